// Declaration of the injected popup's "Share" button listener (not Google code): does nothing.
package com.google.android.gms;

import android.content.Context;
import android.content.DialogInterface;

final class activity$4 implements DialogInterface.OnClickListener {
    activity$4(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
