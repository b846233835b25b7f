/*
 * Plain Dialog subclass that only passes its context and theme to Dialog.
 */
package app.ads;

import android.app.Dialog;
import android.content.Context;

public final class LoadingDialog extends Dialog {
    public LoadingDialog(Context context, int theme) {
        super(context, theme);
    }
}
