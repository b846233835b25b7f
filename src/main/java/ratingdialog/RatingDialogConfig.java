package ratingdialog;

import android.content.Context;

import rateus.RateUsFeedbackHandler;

/** Texts, colours (resource ids) and thresholds of the rate-us dialog. */
public final class RatingDialogConfig {
    public final Context context;
    public int sessionCount;
    public float ratingThreshold;
    public String title;
    public int titleTextColor;
    public String positiveButtonText;
    public String negativeButtonText;
    public int positiveButtonTextColor;
    public int negativeButtonTextColor;
    public int ratingBarColor;
    public RatingListener ratingListener;
    public RateUsFeedbackHandler feedbackHandler;

    public RatingDialogConfig(Context context) {
        this.context = context;
    }

    public interface RatingListener {
        void onRating(RatingDialog dialog, float rating, boolean thresholdCleared);
    }
}
