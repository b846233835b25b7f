/*
 * Shows billing plans as selectable cards in a RecyclerView. Items come from the differ built in
 * the constructor, which also sets up its background executor. Each bind maps the product ID to a
 * title, fills in subtitle and price, and highlights the card whose ID matches selectedProductId.
 * It then attaches one DispatchClickListener to the card and to all of its child views.
 * onCreateViewHolder looks those views up once per holder, so binding only sets their contents.
 */
package app.billing;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.L_2;
import androidx.recyclerview.widget.RecyclerView;

import com.galmeVia.videodownloadermastersaver.R;
import com.galmeVia.videodownloadermastersaver.newui.PurchaseActivity;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.radiobutton.MaterialRadioButton;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PurchaseAdapter extends RecyclerView.Adapter {

    /** List differ holding the displayed {@link ProductInfo}s. */
    public final androidx.recyclerview.widget.h_2 differ;
    public final LayoutInflater inflater;
    /**
     * Null means no card is checked; otherwise it is compared with equals against each item's
     * productId.
     */
    public String selectedProductId;
    public final PurchaseActivity activity;
    public final PurchaseActivity clickHost;

    public PurchaseAdapter(PurchaseActivity activity, PurchaseActivity clickHost) {
        L_2 listListener = new L_2(this);
        Object mainThreadExecutor = androidx.recyclerview.widget.h_2.h;
        androidx.recyclerview.widget.c_2 updateCallback = new androidx.recyclerview.widget.c_2(this);
        // Lazily create the shared background executor used for list diffing.
        synchronized (androidx.recyclerview.widget.d_2.a) {
            // The null check runs inside the lock, so adapters built on different threads share
            // one pool of two threads instead of each creating its own.
            if (androidx.recyclerview.widget.d_2.b == null) {
                androidx.recyclerview.widget.d_2.b = Executors.newFixedThreadPool(2);
            }
        }
        ExecutorService diffExecutor = androidx.recyclerview.widget.d_2.b;
        androidx.recyclerview.widget.c_2 diffConfig = new androidx.recyclerview.widget.c_2(diffExecutor);
        differ = new androidx.recyclerview.widget.h_2(updateCallback, diffConfig);
        differ.d.add(listListener);
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.clickHost = clickHost;
    }

    @Override
    public final int getItemCount() {
        // Counts the list the differ currently holds rather than a list kept by the adapter.
        return differ.f.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        PurchaseViewHolder holder2 = (PurchaseViewHolder) holder;
        ProductInfo item3 = (ProductInfo) this.differ.f.get(i);
        PurchaseActivity context = this.activity;
        TextView textView = holder2.titleText;
        String title;
        // Known IDs map to localized plan names; any other ID, such as tube_saleoff, shows the raw
        // ID as its title.
        switch (item3.productId) {
            case "sub_weekly":
                title = context.getString(R.string.plan_weekly);
                break;
            case "sub_monthly":
                title = context.getString(R.string.plan_monthly);
                break;
            case "sub_yearly":
                title = context.getString(R.string.plan_yearly);
                break;
            case "lifetime_unlock":
                title = context.getString(R.string.plan_lifetime);
                break;
            default:
                title = item3.productId;
                break;
        }
        textView.setText(title);
        boolean isLifetime = "lifetime_unlock".equals(item3.productId);
        TextView subtitleView = holder2.subtitleText;
        // Lifetime shows a fixed string. Other plans wrap the weekly price in
        // billing_period_format, and a null weekly price leaves the subtitle empty.
        if (isLifetime) {
            subtitleView.setText(R.string.lifetime_subtitle);
        } else {
            String weeklyPrice = item3.weeklyPrice;
            subtitleView.setText(weeklyPrice != null ? context.getString(R.string.billing_period_format, weeklyPrice) : "");
        }
        TextView priceView = holder2.priceText;
        priceView.setText(item3.price);
        // The generic badge is hidden on every bind; the lifetime label appears only for
        // lifetime_unlock.
        holder2.badgeText.setVisibility(View.GONE);
        holder2.lifetimeBadge.setVisibility(isLifetime ? View.VISIBLE : View.GONE);
        // The check state and stroke are set on every bind because recycled holders keep the
        // previous item's state.
        boolean selected = this.selectedProductId != null && this.selectedProductId.equals(item3.productId);
        MaterialRadioButton radioButton = holder2.radioButton;
        radioButton.setChecked(selected);
        MaterialCardView card = holder2.card;
        // Colors are theme attributes resolved against the card, so they follow the Activity
        // theme; the stroke is 2 px when selected and 1 px otherwise.
        int unselectedStroke = com.google.android.material.color.MaterialColors.getColor(card, R.attr.purchase_native_card_color);
        int selectedStroke = com.google.android.material.color.MaterialColors.getColor(card, R.attr.purchase_native_selected_stroke_color);
        card.setStrokeColor(selected ? selectedStroke : unselectedStroke);
        card.setStrokeWidth(selected ? 2 : 1);
        // A new listener on each bind ties clicks to this item; otherwise a recycled holder would
        // keep the old item's listener. One listener on every view makes a tap anywhere on the row
        // act the same.
        app.ui.DispatchClickListener dispatchClickListener = new app.ui.DispatchClickListener(2, this, item3);
        card.setOnClickListener(dispatchClickListener);
        holder2.firstRow.setOnClickListener(dispatchClickListener);
        holder2.secondRow.setOnClickListener(dispatchClickListener);
        holder2.thirdRow.setOnClickListener(dispatchClickListener);
        holder2.titleText.setOnClickListener(dispatchClickListener);
        holder2.subtitleText.setOnClickListener(dispatchClickListener);
        holder2.priceText.setOnClickListener(dispatchClickListener);
        radioButton.setOnClickListener(dispatchClickListener);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because the RecyclerView adds the view itself.
        View inflate = this.inflater.inflate(R.layout.item_native_plan, parent, false);
        PurchaseViewHolder holder = new PurchaseViewHolder(inflate);
        // The layout's root must be a MaterialCardView, or this cast throws ClassCastException.
        holder.card = (MaterialCardView) inflate;
        // Views are looked up once here, so onBindViewHolder only sets their contents.
        holder.firstRow = inflate.findViewById(R.id.first_row);
        holder.secondRow = inflate.findViewById(R.id.second_row);
        holder.thirdRow = inflate.findViewById(R.id.third_row);
        holder.radioButton = (MaterialRadioButton) inflate.findViewById(R.id.select_radio_button);
        holder.titleText = (TextView) inflate.findViewById(R.id.native_title_text_view);
        holder.subtitleText = (TextView) inflate.findViewById(R.id.native_subtitle_text_view);
        holder.priceText = (TextView) inflate.findViewById(R.id.price_text_view);
        holder.badgeText = (TextView) inflate.findViewById(R.id.item_plan_badge_text_view);
        holder.lifetimeBadge = (TextView) inflate.findViewById(R.id.lifetime_text_view);
        return holder;
    }
}
