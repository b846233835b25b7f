// Declaration of Glide's ArrayPool (renamed internal): no members called.
package u1;

public interface f_2 {
}
