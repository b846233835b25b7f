package app.ads;

import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Small UI helpers: feature rows and edge-to-edge windows. */
public final class UiUtils {
    public static void populateFeatures(LinearLayout container, String[] features) {
        container.removeAllViews();
        for (String feature : features) {
            TextView row = new TextView(container.getContext());
            row.setText("\u2713  " + feature);
            row.setPadding(0, 8, 0, 8);
            container.addView(row);
        }
    }

    public static void setEdgeToEdge(Window window, boolean decorFitsSystemWindows) {
        window.setDecorFitsSystemWindows(decorFitsSystemWindows);
    }
}
