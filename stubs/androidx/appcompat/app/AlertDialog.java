// Stand-in for androidx.appcompat.app.AlertDialog (AndroidX, not served here): the platform AlertDialog built from this Builder.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

public class AlertDialog extends android.app.AlertDialog {
    protected AlertDialog(Context context, int themeResId) { super(context, themeResId); }

    public static class Builder {
        private final Context context;
        private final int theme;
        private CharSequence title, message, positive, negative, neutral;
        private DialogInterface.OnClickListener positiveListener, negativeListener, neutralListener;
        private View view;
        private boolean cancelable = true;
        private DialogInterface.OnDismissListener dismissListener;

        public Builder(Context context) { this(context, 0); }

        public Builder(Context context, int themeResId) { this.context = context; this.theme = themeResId; }

        public Context getContext() { return context; }

        public Builder setTitle(int titleId) { return setTitle(context.getText(titleId)); }

        public Builder setTitle(CharSequence title) { this.title = title; return this; }

        public Builder setMessage(int messageId) { return setMessage(context.getText(messageId)); }

        public Builder setMessage(CharSequence message) { this.message = message; return this; }

        public Builder setView(View view) { this.view = view; return this; }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener l) { return setPositiveButton(context.getText(textId), l); }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener l) { positive = text; positiveListener = l; return this; }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener l) { return setNegativeButton(context.getText(textId), l); }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener l) { negative = text; negativeListener = l; return this; }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener l) { neutral = text; neutralListener = l; return this; }

        public Builder setCancelable(boolean cancelable) { this.cancelable = cancelable; return this; }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener l) { dismissListener = l; return this; }

        public AlertDialog create() {
            AlertDialog d = new AlertDialog(context, theme);
            if (title != null) d.setTitle(title);
            if (message != null) d.setMessage(message);
            if (view != null) d.setView(view);
            if (positive != null) d.setButton(BUTTON_POSITIVE, positive, positiveListener);
            if (negative != null) d.setButton(BUTTON_NEGATIVE, negative, negativeListener);
            if (neutral != null) d.setButton(BUTTON_NEUTRAL, neutral, neutralListener);
            d.setCancelable(cancelable);
            d.setOnDismissListener(dismissListener);
            return d;
        }

        public AlertDialog show() { AlertDialog d = create(); d.show(); return d; }
    }
}
