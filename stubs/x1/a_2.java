// Declaration of a Glide factory/provider type (renamed internal; Glide not served): get() as the first commit calls it.
package x1;

public interface a_2 {
    Object get();
}
