// Stand-in for androidx.webkit.JavaScriptReplyProxy (AndroidX, not served here): the reply handle of a web message.
package androidx.webkit;

public abstract class JavaScriptReplyProxy {
}
