// Declaration of a Mintegral SDK internal (not served here) that only SdkHelpers' dead helpers use: members as called, trivial bodies.
package com.mbridge.msdk.foundation.tools;

import android.content.Context;

public final class DisplayUtils {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
