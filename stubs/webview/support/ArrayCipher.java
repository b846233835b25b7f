// Declaration of a renamed androidx.webkit internal (the Callable that makes the JavaScriptReplyProxy peer): members as the first commit calls them, trivial bodies.
package webview.support;

import java.util.concurrent.Callable;

import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;

public final class ArrayCipher implements Callable<Object> {
    public ArrayCipher(JsReplyProxyBoundaryInterface proxy, int kind) {
    }

    @Override
    public Object call() {
        return null;
    }
}
