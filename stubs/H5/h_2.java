// Declaration of kotlinx.serialization's JsonConfiguration (renamed internal of the served library): the flags ServiceLocator.buildJson copies.
package H5;

public class h_2 {
    public boolean a, b, c, d, e;
    public String f;
    public boolean g, h;

    public h_2(boolean a, boolean b, boolean c, boolean d, boolean e, String f, boolean g, boolean h) {
        this.a = a; this.b = b; this.c = c; this.d = d; this.e = e; this.f = f; this.g = g; this.h = h;
    }
}
