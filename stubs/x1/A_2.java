// Declaration of Glide's ModelCache (renamed internal; Glide not served): a cache of the given size.
package x1;

public class A_2 {
    public A_2(int size) {
    }
}
