// Declaration of ExoPlayer's TrackSelectionDialogBuilder (not served here): its renamed positive-button lambda as ChoiceClickListener calls it.
package com.google.android.exoplayer2.ui;

import android.content.DialogInterface;

public final class TrackSelectionDialogBuilder {
    public static void b(TrackSelectionDialogBuilder builder, TrackSelectionView view, DialogInterface dialog, int which) {
    }
}
