package app.ads;

import android.content.Context;

/** The screen a dialog was shown from (LoadingExitListener reloads it). */
public final class DialogHost {
    public final Context context;

    public DialogHost(Context context) {
        this.context = context;
    }
}
