// Declaration of Glide's ModelLoaderFactory (renamed internal; Glide not served): build = p.
package x1;

public interface t_2 {
    s_2 p(y_2 factory);
}
