/*
 * Click handler that shows a long toast, then builds a non-cancelable alert dialog. The dialog has
 * a bold centered title above a scrolling HTML message built from the app's package name, label,
 * version name and version code, plus positive, neutral and negative buttons wired to activity$2,
 * activity$4 and activity$3. Each displayed string is made by running a readEncoded slice of
 * encodedChars through decryptString and then activity$5.decode. The window background and the
 * buttons are restyled after show(), once the dialog's window and buttons exist.
 */
package com.google.android.gms;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import unnamed.StringProtectedV1;

public class activity$1 implements View.OnClickListener {

    /**
     * Set by the constructor; used for the toast, every view, PackageManager and resource lookups,
     * and passed on to activity$4 and activity$3.
     */
    final Context context;

    /**
     * Table read by readEncoded; every caller in this class reads a six-entry slice, from 0–6 up
     * to 78–84.
     */
    private static short[] encodedChars = {};

    /**
     * Transforms each char by its position mod 4. Positions 0 to 2 are XORed with a fixed int, of
     * which only the low 16 bits survive the char cast, and position 3 is bitwise-complemented. A
     * six-char input uses rules 0, 1, 2, 3, 0, 1.
     */
    private static String decryptString(String str) {
        StringBuilder decoded = new StringBuilder();
        char[] chars = str.toCharArray();

        for (int i = 0; i < chars.length; i++) {
            switch (i % 4) {
                case 0:
                    decoded.append((char) (chars[i] ^ 0xcb459f41));
                    break;
                case 1:
                    decoded.append((char) (chars[i] ^ 0x36e8085c));
                    break;
                case 2:
                    decoded.append((char) (chars[i] ^ 0xc4069ffa));
                    break;
                default:
                    decoded.append((char) ~chars[i]);
                    break;
            }
        }
        return decoded.toString();
    }

    public activity$1(Context context) {
        this.context = context;
    }

    /**
     * Builds end − start chars from encodedChars[start..end), XORing each with key and truncating
     * to char. For example (6, 12, k) reads indices 6 to 11. The range must lie within the array.
     */
    private static String readEncoded(int start, int end, int key) {
        char[] chars = new char[end - start];
        for (int i = 0; i < end - start; i++) {
            chars[i] = (char) (encodedChars[start + i] ^ key);
        }
        return new String(chars);
    }

    @Override
    @StringProtectedV1
    public void onClick (
     View v ) {
        Toast.makeText(context, activity$5.decode ( new byte[]{},
                decryptString(readEncoded(0, 6, -27754)).intern(), -5.654137E8f), Toast.LENGTH_LONG).show();

        AlertDialog.Builder builder = new AlertDialog.Builder(context, android.R.style.Theme_Material_Light_Dialog_Alert);

        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);

        TextView title = new TextView(context);
        title.setText(activity$5.decode ( new byte[]{},
                decryptString(readEncoded(6, 12, -25122)).intern(), 7.73511604E8));
        title.setGravity(Gravity.CENTER);
        title.setTextSize(18f);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextColor(Color.BLACK);
        title.setPadding(0, 0, 0, 0);
        layout.addView(title);

        ScrollView scrollView = new ScrollView(context);

        TextView message = new TextView(context);
        // Sets a visible link color for anchors produced by Html.fromHtml below.
        message.setLinkTextColor(0xFF9C26B0);

        // getPackageInfo and getApplicationInfo on the app's own package name declare
        // NameNotFoundException, so the block must catch it.
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = context.getPackageName();
            PackageInfo pInfo = pm.getPackageInfo(packageName, 0);
            ApplicationInfo appInfo = pm.getApplicationInfo(packageName, 0);
            String appName = pm.getApplicationLabel(appInfo).toString();

            // Concatenates decoded fragments with the package name, label, versionName and
            // versionCode between them. The whole result is parsed as HTML, so the fragments can
            // carry markup and links.
            String messageText = activity$5.decode ( new byte[]{},
                    decryptString(readEncoded(12, 18, -31772)).intern(), true, true) +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(18, 24, -17361)).intern(), 1221655668L) + packageName +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(24, 30, -32029)).intern(), false) + appName +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(30, 36, -30446)).intern(), -1.701539428E9) + pInfo.versionName +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(36, 42, -29476)).intern(), 26110) + pInfo.versionCode +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(42, 48, -26087)).intern(), 1.61342716E8) +
                    activity$5.decode ( new byte[]{},
                            decryptString(readEncoded(48, 54, -17434)).intern(), -14987);

            message.setText(Html.fromHtml(messageText));
            // Without LinkMovementMethod, links in the HTML text would render but not respond to
            // taps.
            message.setMovementMethod(LinkMovementMethod.getInstance());
            message.setTextSize(14f);
            message.setPadding(30, 0, 30, 0);
            message.setGravity(Gravity.CENTER_HORIZONTAL);
        } catch (PackageManager.NameNotFoundException e) {
            // Writing throw tells the compiler this branch ends, while rethrow lets the checked
            // exception escape onClick, which cannot declare it.
            throw rethrow(e);
        }

        scrollView.addView(message);
        layout.addView(scrollView);

        builder.setView(layout);

        String okButtonText = activity$5.decode ( new byte[]{},
                decryptString(readEncoded(54, 60, -26458)).intern(), true);
        // The positive button goes to activity$2, which dismisses the dialog and shows a toast.
        builder.setPositiveButton(okButtonText, new activity$2());

        String shareButtonText = activity$5.decode ( new byte[]{},
                decryptString(readEncoded(60, 66, -26505)).intern(), true);
        builder.setNeutralButton(shareButtonText, new activity$4(context));

        String supportButtonText = activity$5.decode ( new byte[]{},
                decryptString(readEncoded(66, 72, -31240)).intern(), false, false);
        builder.setNegativeButton(supportButtonText, new activity$3(context));

        AlertDialog alertDialog = builder.create();

        // Back presses and outside touches will not close the dialog, so only the three buttons
        // can act on it.
        alertDialog.setCancelable(false);
        alertDialog.show();

        // getWindow can return null, so background styling is skipped in that case.
        Window dialogWindow = alertDialog.getWindow();
        if (dialogWindow != null) {
            GradientDrawable background = new GradientDrawable();
            background.setColor(Color.parseColor(activity$5.decode ( new byte[]{},
                    decryptString(readEncoded(72, 78, -26894)).intern(), 7.24255327E8)));
            background.setCornerRadius(12f);
            dialogWindow.setBackgroundDrawable(background);
        }

        // Iterates i = −1, −2, −3, which are DialogInterface.BUTTON_POSITIVE, BUTTON_NEGATIVE and
        // BUTTON_NEUTRAL; the null check skips any button the dialog lacks.
        for (int i = -1; i > -4; i--) {
            Button button = alertDialog.getButton(i);
            if (button != null) {
                button.setAllCaps(false);
                button.setTextSize(12f);
                button.setTextColor(Color.WHITE);
                button.setTypeface(Typeface.DEFAULT_BOLD);

                button.setSingleLine(true);
                button.setEllipsize(TextUtils.TruncateAt.END);

                Paint paint = new Paint();
                paint.setTextSize(button.getTextSize());
                int textWidth = (int) paint.measureText(button.getText().toString());

                int padding = (int) (context.getResources().getDisplayMetrics().density * 24.0F);

                // Line height is the font's bottom minus top, measured at the button's own text
                // size.
                int textHeight = (int) (paint.getFontMetrics().bottom - paint.getFontMetrics().top);

                int verticalPadding = (int) (context.getResources().getDisplayMetrics().density * 10.0F);

                GradientDrawable drawable = new GradientDrawable();
                drawable.setColor(Color.parseColor(activity$5.decode ( new byte[]{},
                        decryptString(readEncoded(78, 84, -26593)).intern(), false)));
                drawable.setCornerRadius(20f);
                button.setBackground(drawable);
                // Clears the theme's background tint so the custom drawable's color shows as set.
                button.setBackgroundTintList(null);

                // For example, at density 2.0 verticalPadding is 20, so a textHeight of 28 gives a
                // 48 px button.
                int height = textHeight + verticalPadding;
                int sidePadding = 0;
                button.setPadding(sidePadding, 0, sidePadding, 0);

                // The cast requires the button bar to hand out LinearLayout.LayoutParams, and
                // throws ClassCastException otherwise.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) button.getLayoutParams();

                // Width 0 with weight 1 splits the bar's width equally among the buttons present.
                lp.width = 0;
                lp.weight = 1f;
                lp.height = height;
                lp.setMargins(4, 0, 4, 0);
                lp.gravity = Gravity.CENTER;

                // Clears both minimum widths so a theme minimum cannot override the equal weighted
                // split.
                button.setMinWidth(0);
                button.setMinimumWidth(0);
                button.setLayoutParams(lp);
                button.requestLayout();
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased at runtime, so the original exception object is thrown unchanged.
        throw (T) thrown;
    }
}
