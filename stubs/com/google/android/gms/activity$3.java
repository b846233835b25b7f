// Declaration of the injected popup's "Support" button listener (not Google code): does nothing.
package com.google.android.gms;

import android.content.Context;
import android.content.DialogInterface;

final class activity$3 implements DialogInterface.OnClickListener {
    activity$3(Context context) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
    }
}
