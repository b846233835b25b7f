// Declaration of Glide's Resource role (renamed internal; Glide not served): members as the first commit calls them.
package resource;

public interface ResourceHandle {
    Object get();

    void recycle();
}
