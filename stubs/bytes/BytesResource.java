// Declaration of Glide's BytesResource (renamed internal; Glide not served): holds the bytes.
package bytes;

import resource.ResourceHandle;

public class BytesResource implements ResourceHandle {
    public final byte[] bytes;

    public BytesResource(byte[] bytes) {
        this.bytes = bytes;
    }

    public Object get() {
        return bytes;
    }

    public void recycle() {
    }
}
