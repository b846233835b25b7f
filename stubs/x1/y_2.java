// Declaration of Glide's MultiModelLoaderFactory (renamed internal; Glide not served): build(model, data) = b.
package x1;

public class y_2 {
    public s_2 b(Class<?> modelClass, Class<?> dataClass) {
        return null;
    }
}
