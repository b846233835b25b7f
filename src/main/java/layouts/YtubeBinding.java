package layouts;

import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

/** Views of the YouTube browser layout (activity_ytube) that YtubeActivity and its web clients use. */
public final class YtubeBinding {
    public final RelativeLayout root;
    public final FloatingActionButton fab;
    public final MaterialToolbar toolbar;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final int kind;

    public YtubeBinding(RelativeLayout root, FloatingActionButton fab, MaterialToolbar toolbar,
            ProgressBar progressBar, WebView webView, int kind) {
        this.root = root;
        this.fab = fab;
        this.toolbar = toolbar;
        this.progressBar = progressBar;
        this.webView = webView;
        this.kind = kind;
    }
}
