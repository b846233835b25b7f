package app.util;

import app.billing.BillingManager;
import app.billing.ProductInfo;

import java.util.Comparator;

/** Orders plans weekly, monthly, yearly, lifetime. */
public final class ProductComparator implements Comparator<ProductInfo> {
    public final BillingManager manager;
    public final int kind;

    public ProductComparator(BillingManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public int compare(ProductInfo a, ProductInfo b) {
        return Integer.compare(BillingManager.productSortIndex(a.productId), BillingManager.productSortIndex(b.productId));
    }
}
