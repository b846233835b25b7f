// Stand-in for com.airbnb.lottie.LottieAnimationView (not served here): loads the composition's frame rate and frames from the raw JSON and runs its progress; the shapes are not drawn.
package com.airbnb.lottie;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import androidx.core.content.res.TypedArrayUtils;
import java.io.InputStream;
import java.util.Scanner;
import org.json.JSONObject;

public class LottieAnimationView extends ImageView {
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);

    public LottieAnimationView(Context context) { this(context, null); }

    public LottieAnimationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        int raw = TypedArrayUtils.getNamedResourceId(attrs, "lottie_rawRes");
        if (raw != 0) setAnimation(raw);
        if (TypedArrayUtils.getNamedBoolean(context, attrs, "lottie_loop", false)) setRepeatCount(ValueAnimator.INFINITE);
        if (TypedArrayUtils.getNamedBoolean(context, attrs, "lottie_autoPlay", false)) playAnimation();
    }

    public void setAnimation(int rawRes) {
        try (InputStream in = getResources().openRawResource(rawRes); Scanner s = new Scanner(in, "UTF-8")) {
            JSONObject json = new JSONObject(s.useDelimiter("\\A").next());
            double fr = json.optDouble("fr", 30), frames = json.optDouble("op", 0) - json.optDouble("ip", 0);
            animator.setDuration((long) (frames / fr * 1000));
        } catch (Exception e) {
            throw new IllegalStateException("Unable to parse composition", e);
        }
    }

    public void setRepeatCount(int count) { animator.setRepeatCount(count); }

    public void playAnimation() { animator.start(); }

    public void cancelAnimation() { animator.cancel(); }

    public void setProgress(float progress) { animator.setCurrentFraction(progress); }
}
