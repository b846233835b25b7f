package ratingdialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.widget.RatingBar;
import android.widget.TextView;

/** Rate-us dialog: shown once every sessionCount calls until the user rates; a rating under the threshold goes to feedback. */
public final class RatingDialog {
    public final int kind;
    public String prefsName;
    public boolean enabled;
    public Context hostContext;
    public RatingDialogConfig config;
    public int sessionCount;
    public float ratingThreshold;

    public RatingDialog(Context context, int kind) {
        this.hostContext = context;
        this.kind = kind;
    }

    public void show() {
        SharedPreferences prefs = hostContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        if (!enabled || prefs.getBoolean("rated", false)) return;
        int sessions = prefs.getInt("session_count", 0) + 1;
        if (sessions < sessionCount) {
            prefs.edit().putInt("session_count", sessions).apply();
            return;
        }
        prefs.edit().putInt("session_count", 0).apply();
        TextView title = new TextView(hostContext);
        title.setText(config.title);
        title.setTextSize(18f);
        title.setPadding(48, 48, 48, 0);
        title.setTextColor(hostContext.getColor(config.titleTextColor));
        RatingBar bar = new RatingBar(hostContext);
        bar.setNumStars(5);
        bar.setStepSize(1f);
        bar.setProgressTintList(ColorStateList.valueOf(hostContext.getColor(config.ratingBarColor)));
        AlertDialog dialog = new AlertDialog.Builder(hostContext)
                .setCustomTitle(title)
                .setView(bar)
                .setPositiveButton(config.positiveButtonText, (d, which) -> submit(prefs, bar.getRating()))
                .setNegativeButton(config.negativeButtonText, null)
                .show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(hostContext.getColor(config.positiveButtonTextColor));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(hostContext.getColor(config.negativeButtonTextColor));
    }

    private void submit(SharedPreferences prefs, float rating) {
        if (rating <= 0f) return;
        prefs.edit().putBoolean("rated", true).apply();
        boolean cleared = rating >= ratingThreshold;
        if (config.ratingListener != null) config.ratingListener.onRating(this, rating, cleared);
        if (!cleared && config.feedbackHandler != null) config.feedbackHandler.onFeedback(rating);
    }
}
