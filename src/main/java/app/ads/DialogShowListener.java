/*
 * Show listener with an empty callback, so showing a dialog triggers nothing.
 */
package app.ads;

import android.content.DialogInterface;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    @Override
    public final void onShow(DialogInterface dialog) {
    }
}
