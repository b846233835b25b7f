// Declaration of a renamed androidx.core internal (WindowInsetsAnimationCompat.Impl21 dispatch): members as the first commit calls them, trivial bodies.
package androidx.core.view;

import android.view.View;

import com.tortatia.mutils.downloads.TaskCompletionHandler;

public final class p0_2 {
    public static void h(View view, TaskCompletionHandler handler) {
    }
}
