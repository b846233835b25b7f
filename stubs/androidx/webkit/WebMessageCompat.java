// Stand-in for androidx.webkit.WebMessageCompat (AndroidX, not served here): a message with string or array-buffer data.
package androidx.webkit;

public class WebMessageCompat {
    private final String data;
    private final byte[] arrayBuffer;

    public WebMessageCompat(String data) {
        this.data = data;
        this.arrayBuffer = null;
    }

    public WebMessageCompat(byte[] arrayBuffer) {
        this.data = null;
        this.arrayBuffer = arrayBuffer;
    }
}
