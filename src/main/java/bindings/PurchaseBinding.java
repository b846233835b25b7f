package bindings;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

/** Views of the purchase layout (activity_purchase) that PurchaseActivity uses. */
public final class PurchaseBinding {
    public final CoordinatorLayout root;
    public final MaterialButton restoreButton;
    public final MaterialButton purchaseButton;
    public final TextView privacyText;
    public final TextView termsText;
    public final LottieAnimationView animationView;
    public final LinearLayout pendingLayout;
    public final RecyclerView productsRecycler;
    public final PlanCardBinding selectedCard;
    public final MaterialToolbar toolbar;
    public final TextView pendingDateText;
    public final TextView titleText;

    public PurchaseBinding(CoordinatorLayout root, MaterialButton restoreButton, MaterialButton purchaseButton,
            TextView privacyText, TextView termsText, LottieAnimationView animationView, LinearLayout pendingLayout,
            RecyclerView productsRecycler, PlanCardBinding selectedCard, MaterialToolbar toolbar,
            TextView pendingDateText, TextView titleText) {
        this.root = root;
        this.restoreButton = restoreButton;
        this.purchaseButton = purchaseButton;
        this.privacyText = privacyText;
        this.termsText = termsText;
        this.animationView = animationView;
        this.pendingLayout = pendingLayout;
        this.productsRecycler = productsRecycler;
        this.selectedCard = selectedCard;
        this.toolbar = toolbar;
        this.pendingDateText = pendingDateText;
        this.titleText = titleText;
    }
}
