package databinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/** Views of the orphan ShareFragment, built in code (it has no layout in this app). */
public final class ShareBinding {
    public final LinearLayout root;
    public final Part icPrimary;
    public final Countdown icProgress;
    public final EditText idEtUrl;
    public final Button idBtClear, idBtMic, idBtEditor, idBtVlc, idBtMx, idBtGo, idBtKmp, idBtDownload, idBtDash;

    private ShareBinding(Context context) {
        root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        icPrimary = new Part(new TextView(context));
        icProgress = new Countdown(context);
        idEtUrl = new EditText(context);
        Button[] buttons = new Button[9];
        for (int i = 0; i < buttons.length; i++) {
            buttons[i] = new Button(context);
        }
        idBtClear = buttons[0];
        idBtMic = buttons[1];
        idBtEditor = buttons[2];
        idBtVlc = buttons[3];
        idBtMx = buttons[4];
        idBtGo = buttons[5];
        idBtKmp = buttons[6];
        idBtDownload = buttons[7];
        idBtDash = buttons[8];
        root.addView(icPrimary.root);
        root.addView(icProgress.root);
        root.addView(idEtUrl);
        for (Button button : buttons) {
            root.addView(button);
        }
    }

    public static ShareBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attach) {
        ShareBinding binding = new ShareBinding(inflater.getContext());
        if (attach) {
            parent.addView(binding.root);
        }
        return binding;
    }

    public static class Part {
        public final View root;

        Part(View root) {
            this.root = root;
        }
    }

    public static final class Countdown extends Part {
        public final TextView h;
        public final TextView m;
        public final TextView s;

        Countdown(Context context) {
            super(new LinearLayout(context));
            h = new TextView(context);
            m = new TextView(context);
            s = new TextView(context);
            ((LinearLayout) root).addView(h);
            ((LinearLayout) root).addView(m);
            ((LinearLayout) root).addView(s);
        }
    }
}
