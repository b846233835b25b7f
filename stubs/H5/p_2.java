// Declaration of kotlinx.serialization's JsonImpl (renamed internal of the served library): configuration and module.
package H5;

public class p_2 extends b_2 {
    public p_2(h_2 configuration, Object module) {
        super(configuration, module);
    }
}
