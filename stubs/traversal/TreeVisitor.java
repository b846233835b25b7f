// Declaration of jsoup's NodeVisitor over the renamed node types: members as the first commit calls them.
package traversal;

import org.jsoup.nodes.o_2;

public interface TreeVisitor {
    void head(o_2 node, int depth);

    void tail(o_2 node, int depth);
}
