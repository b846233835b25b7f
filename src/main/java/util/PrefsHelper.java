package util;

import android.view.View;

import views.ViewFinder;

/** View lookup of the downloads/hint fragments (same as ViewFinder.findChildView). */
public final class PrefsHelper {
    public static View findChildViewById(int id, View root) {
        return ViewFinder.findChildView(id, root);
    }
}
