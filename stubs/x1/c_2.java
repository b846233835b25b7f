// Declaration of a Glide model loader over a ModelCache (renamed internal; Glide not served).
package x1;

public class c_2 implements s_2 {
    public c_2(A_2 cache, int kind) {
    }
}
