package detail;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;

/** Closes the given dialog when its button is tapped; kind 0 (the watch-ad sheet's upgrade button) then opens the purchase screen. */
public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public DismissClickListener(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        if (kind == 0) dialog.getContext().startActivity(new Intent(dialog.getContext(), PurchaseActivity.class));
    }
}
