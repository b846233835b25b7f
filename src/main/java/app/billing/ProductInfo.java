package app.billing;

import com.android.billingclient.api.ProductDetails;

public final class ProductInfo {
    public final String productId;
    public final String label;
    public final String category;
    public final ProductDetails details;
    public boolean selected;
    public Integer badgeResId;

    public ProductInfo(String productId, String label, String category, ProductDetails details) {
        this.productId = productId;
        this.label = label;
        this.category = category;
        this.details = details;
    }
}
