// Declaration of kotlinx.serialization's JsonBuilder (renamed; library not served): fields as ServiceLocator.buildJson sets them.
package H5;

public class f_2 {
    public boolean a, b, c, d, e;
    public String f;
    public boolean g, h;
    public Object i;
}
