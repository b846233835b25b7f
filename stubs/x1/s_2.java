// Declaration of Glide's ModelLoader (renamed internal; Glide not served).
package x1;

public interface s_2 {
}
