/*
 * Keeps direct references to one plan row's card, its three rows, the radio button and the text
 * views. PurchaseAdapter fills these fields once in onCreateViewHolder and reads them on every
 * bind.
 */
package app.billing;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class PurchaseViewHolder extends RecyclerView.ViewHolder {
    public MaterialCardView card;
    public View firstRow;
    public View secondRow;
    public View thirdRow;
    public MaterialRadioButton radioButton;
    public TextView titleText;
    public TextView subtitleText;
    public TextView priceText;
    public TextView badgeText;
    public TextView lifetimeBadge;

    public PurchaseViewHolder(View itemView) {
        super(itemView);
    }
}
