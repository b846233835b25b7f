/*
 * Runs the purchase screen: it binds the layout by hand, wires click handlers, attaches to the
 * shared BillingManager and counts how often the screen has been opened. Product lists arrive
 * through the static handleProductsReady, which either shows a pending-purchase view or hands off
 * to showProducts. showProducts changes each product in place, submits the list to the adapter,
 * picks a default product and calls bindProductDetails to fill the summary card. selectedProduct,
 * products and the adapter's selected id are shared by these methods and are kept in step by them.
 * finish may open another screen before this one closes.
 */
package com.galmeVia.videodownloadermastersaver.newui;

import app.ui.adapter.Dispatcher;

import bindings.PurchaseBinding;

import app.ui.PurchaseClickListener;
import app.ui.BillingHandler;

import views.ViewFinder;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.f_2;
import androidx.recyclerview.widget.h_2;

import app.billing.ProductInfo;
import app.billing.BillingManager;
import app.billing.PurchaseAdapter;

import insets.InsetsListener;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import bindings.PlanCardBinding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;

import app.ads.UiUtils;
import app.ads.AppBootstrap;
import app.ads.AppUtils;

public class PurchaseActivity extends AppCompatActivity {

    /**
     * Assigned in onCreate only after every required view is found; every other method
     * dereferences it, so none of them may run before onCreate.
     */
    public PurchaseBinding binding;

    /**
     * Static entry for a loaded product list that takes the activity explicitly. The list is
     * stored in products first, then one of three paths runs: showProducts when pendingRefresh is
     * set, the pending-purchase view when a purchase flow is active, and showProducts otherwise.
     */
    public static void handleProductsReady(PurchaseActivity activity, ArrayList productList) {
        List products = productList;
        activity.products = products;
        Log.d("BillingV7", "onProductsReady size=" + products.size());

        // pendingRefresh is checked before the purchase flow, so while it is true the normal list
        // is shown even if a purchase is still active.
        if (activity.pendingRefresh) {
            activity.showProducts(productList);
            return;
        }

        // Pending path: animation, title and pending panel are shown, and further down the product
        // list and purchase button are hidden.
        if (activity.billingManager != null && activity.billingManager.purchaseFlowActive) {
            ((LottieAnimationView) activity.binding.animationView).setAnimation(2131886082);
            ((TextView) activity.binding.titleText).setText(2131952113);
            ((LinearLayout) activity.binding.pendingLayout).setVisibility(android.view.View.VISIBLE);

            // Show the pending date, or a note when it is unknown
            Long timestamp = activity.billingManager != null ? activity.billingManager.pendingTimestamp : null;
            // new Date reads pendingTimestamp as epoch milliseconds; the date is formatted in the
            // device locale's medium style and inserted into a format string, while a null
            // timestamp selects another string that has no date.
            if (timestamp != null) {
                java.text.DateFormat df = java.text.DateFormat.getDateInstance(
                        java.text.DateFormat.MEDIUM, Locale.getDefault());
                String dateStr = df.format(new Date(timestamp));
                ((TextView) activity.binding.pendingDateText).setText(activity.getString(2131951881, dateStr));
            } else {
                ((TextView) activity.binding.pendingDateText).setText(activity.getString(2131952140));
            }

            ((RecyclerView) activity.binding.productsRecycler).setVisibility(android.view.View.GONE);
            ((MaterialButton) activity.binding.purchaseButton).setVisibility(android.view.View.GONE);
            
            // Match the pending product by id: pendingProductId sub_monthly with products
            // [sub_yearly, sub_monthly] selects sub_monthly, while an id missing from the list
            // falls back to the first item, sub_yearly.
            String expectedId = activity.billingManager != null ? activity.billingManager.pendingProductId : null;
            ProductInfo syncSelected = null;
            if (expectedId != null) {
                for (ProductInfo product : (List<ProductInfo>) products) {
                    if (expectedId.equals(product.productId)) {
                        syncSelected = product;
                        break;
                    }
                }
            }
            // With an empty list and no match, selectedProduct becomes null and bindProductDetails
            // returns at once, so the card keeps its previous contents.
            if (syncSelected == null && !products.isEmpty()) {
                 syncSelected = (ProductInfo) products.get(0);
            }
            activity.selectedProduct = syncSelected;
            activity.bindProductDetails(activity.selectedProduct);
        } else {
            activity.showProducts(productList);
        }
    }
    /**
     * Either the existing singleton or a new instance, chosen in onCreate.
     */
    public BillingManager billingManager;
    /**
     * Assigned only when an existing BillingManager singleton is reused; stays null when onCreate
     * has to construct a new manager.
     */
    public BillingHandler purchaseListener;

    public BillingManager getPurchaseManager() {
        return billingManager;
    }
    public PurchaseAdapter adapter;

    /**
     * Product shown in the summary card; written by showProducts and handleProductsReady, and null
     * when they received an empty list.
     */
    public ProductInfo selectedProduct;
    /**
     * Number of openings including the current one, persisted under purchase_show_count.
     */
    public int purchaseShowCount;
    public static final int INITIAL_VALUE = 0;

    public boolean pendingRefresh = false;
    /**
     * Starts as an empty immutable list so size and isEmpty work before any list has been
     * delivered.
     */
    public List products = Collections.emptyList();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Inflates without a parent, binds and sets the content, then wires insets, listeners,
        // adapter and billing, and finally increments the open counter.
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        View view = getLayoutInflater().inflate(2131558439, null, false);
        PurchaseBinding inflated = null;
        int missingId;
        // Each lookup first stores its id in missingId and leaves the block on a null result, so
        // after the block inflated is null exactly when a view was absent and missingId names the
        // first absent one.
        bind: {
            missingId = 2131361965;
            MaterialButton restoreButton = (MaterialButton) ViewFinder.findChildView(missingId, view);
            if (restoreButton == null) {
                break bind;
            }
            missingId = 2131361980;
            MaterialButton purchaseButton = (MaterialButton) ViewFinder.findChildView(missingId, view);
            if (purchaseButton == null) {
                break bind;
            }
            missingId = 2131362343;
            TextView privacyText = (TextView) ViewFinder.findChildView(missingId, view);
            if (privacyText == null) {
                break bind;
            }
            missingId = 2131362344;
            TextView termsText = (TextView) ViewFinder.findChildView(missingId, view);
            if (termsText == null) {
                break bind;
            }
            missingId = 2131362359;
            LottieAnimationView animationView = (LottieAnimationView) ViewFinder.findChildView(missingId, view);
            if (animationView == null) {
                break bind;
            }
            missingId = 2131362688;
            LinearLayout pendingLayout = (LinearLayout) ViewFinder.findChildView(missingId, view);
            if (pendingLayout == null) {
                break bind;
            }
            missingId = 2131362755;
            RecyclerView productsRecycler = (RecyclerView) ViewFinder.findChildView(missingId, view);
            if (productsRecycler == null) {
                break bind;
            }
            missingId = 2131362763;
            // This view, like the text view checked further down, only has to exist; neither is
            // kept in the binding.
            if ((NestedScrollView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = 2131362783;
            View cardView = ViewFinder.findChildView(missingId, view);
            if (cardView == null) {
                break bind;
            }

            // The included product card is looked up inside its own root
            PlanCardBinding selectedCard = null;
            int cardMissingId;
            // Same pattern scoped to cardView: a missing card child throws right away with the
            // child's id, not the outer missingId.
            bindCard: {
                cardMissingId = 2131362212;
                LinearLayout featuresLayout = (LinearLayout) ViewFinder.findChildView(cardMissingId, cardView);
                if (featuresLayout == null) {
                    break bindCard;
                }
                cardMissingId = 2131362957;
                TextView subtitleText = (TextView) ViewFinder.findChildView(cardMissingId, cardView);
                if (subtitleText == null) {
                    break bindCard;
                }
                cardMissingId = 2131362958;
                TextView cardTitleText = (TextView) ViewFinder.findChildView(cardMissingId, cardView);
                if (cardTitleText == null) {
                    break bindCard;
                }
                cardMissingId = 2131362959;
                TextView priceText = (TextView) ViewFinder.findChildView(cardMissingId, cardView);
                if (priceText == null) {
                    break bindCard;
                }
                selectedCard = new PlanCardBinding(featuresLayout, subtitleText, cardTitleText, priceText);
            }
            if (selectedCard == null) {
                String resourceName = cardView.getResources().getResourceName(cardMissingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            missingId = 2131362905;
            MaterialToolbar toolbar = (MaterialToolbar) ViewFinder.findChildView(missingId, view);
            if (toolbar == null) {
                break bind;
            }
            missingId = 2131362925;
            TextView pendingDateText = (TextView) ViewFinder.findChildView(missingId, view);
            if (pendingDateText == null) {
                break bind;
            }
            missingId = 2131362926;
            if ((TextView) ViewFinder.findChildView(missingId, view) == null) {
                break bind;
            }
            missingId = 2131362965;
            TextView titleText = (TextView) ViewFinder.findChildView(missingId, view);
            if (titleText == null) {
                break bind;
            }
            // The root is cast to CoordinatorLayout, so the inflated layout's root must be one,
            // otherwise a ClassCastException is thrown.
            inflated = new PurchaseBinding((CoordinatorLayout) view, restoreButton, purchaseButton, privacyText,
                    termsText, animationView, pendingLayout, productsRecycler, selectedCard, toolbar,
                    pendingDateText, titleText);
        }
        if (inflated == null) {
            String resourceName = view.getResources().getResourceName(missingId);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        binding = inflated;
        setContentView((CoordinatorLayout) binding.root);

        ViewCompat.setOnApplyWindowInsetsListener(
                (CoordinatorLayout) binding.root,
                new InsetsListener(13));

        // --- Listeners ---
        ((MaterialToolbar) binding.toolbar).setNavigationOnClickListener(new PurchaseClickListener(this, 0));
        // Menu item clicks go to Dispatcher with code 5, while navigation, terms, privacy,
        // purchase and restore each get a PurchaseClickListener with its own code from 0 to 4.
        binding.toolbar.setOnMenuItemClickListener(new Dispatcher(5, this));
        ((TextView) binding.termsText).setOnClickListener(new PurchaseClickListener(this, 1));
        ((TextView) binding.privacyText).setOnClickListener(new PurchaseClickListener(this, 2));

        // --- RecyclerView ---
        binding.productsRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is created with this activity in both arguments; showProducts later writes
        // its differ and selectedProductId directly.
        adapter = new PurchaseAdapter(this, this);
        ((RecyclerView) binding.productsRecycler).setAdapter(adapter);

        ((MaterialButton) binding.purchaseButton).setOnClickListener(new PurchaseClickListener(this, 3));

        ((MaterialButton) binding.restoreButton).setOnClickListener(new PurchaseClickListener(this, 4));

        // --- Billing ---
        BillingManager manager = BillingManager.instance;
        // A live singleton is reused: it is pointed at this activity, gets a new BillingHandler as
        // listener and is asked to refresh its products.
        if (manager != null) {
            billingManager = manager;
            manager.activity = this;
            manager.addListener(purchaseListener = new BillingHandler(this, 0));
            billingManager.refreshProducts();

        } else {
            // Without a singleton a new manager is built for this activity; no listener is added
            // and no refresh is requested on this path.
            billingManager = new BillingManager(this);
        }

        // The counter defaults to 0 when absent, so the first opening stores 1 and the fifth
        // stores 5; apply writes the value in the background.
        SharedPreferences prefs = AppBootstrap.instance.getPrefs();
        int count = prefs.getInt("purchase_show_count", INITIAL_VALUE);
        purchaseShowCount = count + 1;
        prefs.edit().putInt("purchase_show_count", purchaseShowCount).apply();
    }

    /**
     * Puts the screen in list mode and rebuilds it from allProducts. The ProductInfo objects are
     * changed in place, so anyone else holding the same objects sees the new selected and badge
     * values.
     */
    public final void showProducts(ArrayList allProducts) {

        // 1 Ui elements
        ((TextView) binding.titleText).setText(2131952457);
        ((LinearLayout) binding.pendingLayout).setVisibility(android.view.View.GONE);
        ((RecyclerView) binding.productsRecycler).setVisibility(android.view.View.VISIBLE);
        ((MaterialButton) binding.purchaseButton).setVisibility(android.view.View.VISIBLE);

        // 2 Mark the lifetime product and set the badges of the subscriptions
        for (ProductInfo product : (ArrayList<ProductInfo>) allProducts) {

            // The lifetime product is marked selected and loses its badge; the three subscriptions
            // get a badge but keep their selected value, and any other id is left unchanged.
            if ("lifetime_unlock".equals(product.productId)) {
                product.selected = true;
                product.badgeResId = null;
                continue;
            }

            if ("sub_yearly".equals(product.productId)) {
                product.badgeResId = 2131951717;
            } else if ("sub_monthly".equals(product.productId)) {
                product.badgeResId = 2131951715;
            } else if ("sub_weekly".equals(product.productId)) {
                product.badgeResId = 2131951716;
            }
        }

        // 3 Submit the list to the adapter's differ
        h_2 differ = adapter.differ;
        // Every call bumps the differ's counter and passes the new value to the background task
        // together with the old and new lists. Passing the same list object as last time skips
        // submission entirely; when nothing was stored yet the list is stored directly with a
        // read-only view, otherwise the work runs on the differ's ExecutorService.
        int generation = ++differ.g;
        ArrayList currentList = differ.e;
        if (allProducts != currentList) {
            if (currentList == null) {
                differ.e = allProducts;
                differ.f = Collections.unmodifiableList(allProducts);
                int size = allProducts.size();
                differ.a.a(0, size);
                differ.a();
            } else {
                ((ExecutorService) differ.b.a).execute(new f_2(differ, currentList, allProducts, generation));
            }
        }

        // 4 Auto select best: lifetime, then yearly, monthly, weekly, else the first product
        ProductInfo bestProduct = null;
        // Priority follows fixed ids, not list order: [sub_weekly, sub_monthly] yields
        // sub_monthly, and [promo_a, promo_b] with none of the four ids yields promo_a. If an id
        // appears twice the later item wins, and items or ids that are null are skipped.
        if (!allProducts.isEmpty()) {
            ProductInfo lifetime = null;
            ProductInfo yearly = null;
            ProductInfo monthly = null;
            ProductInfo weekly = null;
            for (ProductInfo product : (ArrayList<ProductInfo>) allProducts) {
                if (product == null || product.productId == null) {
                    continue;
                }
                switch (product.productId) {
                    case "sub_weekly":
                        weekly = product;
                        break;
                    case "sub_yearly":
                        yearly = product;
                        break;
                    case "lifetime_unlock":
                        lifetime = product;
                        break;
                    case "sub_monthly":
                        monthly = product;
                        break;
                    default:
                        break;
                }
            }
            if (lifetime != null) {
                bestProduct = lifetime;
            } else if (yearly != null) {
                bestProduct = yearly;
            } else if (monthly != null) {
                bestProduct = monthly;
            } else if (weekly != null) {
                bestProduct = weekly;
            } else {
                bestProduct = (ProductInfo) allProducts.get(0);
            }
        }

        // The adapter's selected id mirrors selectedProduct, and notifyDataSetChanged redraws
        // every row, including when the differ step above was skipped.
        selectedProduct = bestProduct;
        adapter.selectedProductId = selectedProduct != null ? selectedProduct.productId : null;
        adapter.notifyDataSetChanged();

        // 5 Bind product details
        bindProductDetails(selectedProduct);
    }

    /**
     * Fills the summary card from one product; null does nothing. productId must be non-null,
     * because a switch on a null String throws NullPointerException.
     */
    public final void bindProductDetails(ProductInfo product) {

        if (product == null)
            return;

        PlanCardBinding card = (PlanCardBinding) binding.selectedCard;

        // Title
        String title;
        switch (product.productId) {
            case "lifetime_unlock":
                title = getString(2131952185);
                break;
            case "sub_yearly":
                title = getString(2131952188);
                break;
            case "sub_monthly":
                title = getString(2131952186);
                break;
            case "sub_weekly":
                title = getString(2131952187);
                break;
            default:
                // Unknown ids show the raw product id as the title.
                title = product.productId;
        }
        ((TextView) card.titleText).setText(title);

        // Price
        ((TextView) card.priceText).setText(product.price);

        // Subtitle
        String priceString;
        // The subtitle is the formatted weekly price, or is cleared to an empty string so the text
        // of an earlier product does not stay.
        if (product.weeklyPrice != null && !product.weeklyPrice.isEmpty()) {
            priceString = getString(2131952180, product.weeklyPrice);
        } else {
            priceString = "";
        }
        ((TextView) card.subtitleText).setText(priceString);

        // Feature list
        int length;
        // Two-step mapping: the id becomes an index and the index a string-array resource;
        // sub_weekly and any unknown id share the default array.
        switch (product.productId) {
            case "sub_yearly":
                length = 0;
                break;
            case "lifetime_unlock":
                length = 1;
                break;
            case "sub_monthly":
                length = 2;
                break;
            default:
                length = -1;
                break;
        }
        int arrayResId;
        switch (length) {
            case 0: // yearly
                arrayResId = 2130903048;
                break;
            case 1: // lifetime
                arrayResId = 2130903045;
                break;
            case 2: // monthly
                arrayResId = 2130903046;
                break;
            default: // weekly and others
                arrayResId = 2130903047;
        }
        String[] features = getResources().getStringArray(arrayResId);

        UiUtils.populateFeatures((LinearLayout) card.featuresLayout, features);
    }

    /**
     * Before closing it may open manager.returnClass, but only when the singleton exists,
     * isSaleOffActive is true, no purchase flow is active, a return class is set, the user is not
     * premium and this screen is not itself that class.
     */
    @Override
    public final void finish() {
        // Any Throwable from the check or the launch is swallowed, so super.finish is always
        // reached.
        try {
            BillingManager manager = BillingManager.instance;
            if (manager != null && manager.isSaleOffActive()) {
                if (!manager.purchaseFlowActive && manager.returnClass != null
                        && !AppUtils.isPremium() && getClass() != manager.returnClass) {
                    Intent intent = new Intent(this, manager.returnClass);
                    // FLAG_ACTIVITY_CLEAR_TOP brings an existing instance of the target forward
                    // and closes the activities above it; the from_purchase extra marks where the
                    // launch came from.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("from_purchase", true);
                    startActivity(intent);
                }
            }
        } catch (Throwable e) {
        }
        super.finish();
    }
}
