// Declaration of kotlinx.serialization's Json (renamed internal of the served library): Default (d) with its configuration (a) and module (b).
package H5;

public class b_2 {
    public static final b_2 d = new b_2(new h_2(false, false, false, false, false, "    ", false, false), null);
    public final h_2 a;
    public final Object b;

    public b_2(h_2 a, Object b) {
        this.a = a;
        this.b = b;
    }
}
