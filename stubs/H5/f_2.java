// Declaration of kotlinx.serialization's JsonBuilder (renamed internal of the served library): fields as ServiceLocator.buildJson sets them.
package H5;

public class f_2 {
    public boolean a, b, c, d, e;
    public String f;
    public boolean g, h;
    public Object i;
}
