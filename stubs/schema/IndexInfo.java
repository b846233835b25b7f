// Declaration of a library internal (renamed or not served here) that only a dead library role of AppUtils uses: members as called.
package schema;

import java.util.List;

/** Room TableInfo.Index. */
public class IndexInfo {
    public final String name;
    public final List<String> columns;
    public final List<String> orders;
    public final boolean unique;

    public IndexInfo(String name, List<String> columns, List<String> orders, boolean unique) {
        this.name = name;
        this.columns = columns;
        this.orders = orders;
        this.unique = unique;
    }
}
