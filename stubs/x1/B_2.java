// Declaration of Glide's UnitModelLoader (renamed internal; Glide not served): the shared instance b.
package x1;

public class B_2 implements s_2 {
    public static final B_2 b = new B_2();
}
