// Stand-in for androidx.fragment.app.DialogFragment (AndroidX, not served here): a fragment shown in its own Dialog.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

public class DialogFragment extends Fragment implements DialogInterface.OnCancelListener, DialogInterface.OnDismissListener {
    private Dialog dialog;
    private boolean cancelable = true, dismissed = true;

    public void show(FragmentManager manager, String tag) {
        dismissed = false;
        manager.beginTransaction().add(this, tag).commit();
    }

    public void dismiss() {
        if (dismissed) return;
        dismissed = true;
        if (dialog != null) { dialog.setOnDismissListener(null); dialog.dismiss(); }
        if (isAdded()) getParentFragmentManager().beginTransaction().remove(this).commit();
    }

    public void dismissAllowingStateLoss() { dismiss(); }

    public Dialog onCreateDialog(Bundle savedInstanceState) { return new Dialog(requireContext(), getTheme()); }

    public int getTheme() { return 0; }

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; if (dialog != null) dialog.setCancelable(cancelable); }

    @Override public void onCancel(DialogInterface d) {}

    @Override public void onDismiss(DialogInterface d) { dialog = null; dismiss(); }

    @Override void performCreateView() {
        dialog = onCreateDialog(null);
        dialog.setCancelable(cancelable);
        dialog.setOnCancelListener(this);
        dialog.setOnDismissListener(this);
        super.performCreateView();
    }

    @Override void attachView() { dialog.setContentView(view); }

    @Override void performStart() { super.performStart(); if (dialog != null) dialog.show(); }

    @Override void performStop() { super.performStop(); if (dialog != null) dialog.hide(); }

    @Override void performDestroyView() {
        if (dialog != null) { dialog.setOnDismissListener(null); dialog.dismiss(); dialog = null; }
        super.performDestroyView();
    }
}
