package app.billing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.galmeVia.videodownloadermastersaver.R;

/** The gift prompt on Home ("GiftReceivedDialog"): accept starts the 24 h sale-off, close dismisses. */
public final class PurchaseDialog extends DialogFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_received, container, false);
        view.findViewById(R.id.btn_gift_accept).setOnClickListener(new SaleOffClickListener(this, 0));
        view.findViewById(R.id.btn_gift_close).setOnClickListener(new SaleOffClickListener(this, 1));
        return view;
    }
}
