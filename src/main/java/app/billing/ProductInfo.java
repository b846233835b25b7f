/*
 * Holds one purchasable product for display: its id, preformatted price strings and the billing
 * library's ProductDetails, plus two mutable display fields, one for selection and one for an
 * optional badge.
 */
package app.billing;

import com.android.billingclient.api.ProductDetails;

public final class ProductInfo {
    public final String productId;
    public final String price;
    public final String weeklyPrice;
    public final ProductDetails details;
    public boolean selected;
    public Integer badgeResId;

    public ProductInfo(String productId, String price, String weeklyPrice, ProductDetails details) {
        this.productId = productId;
        this.price = price;
        this.weeklyPrice = weeklyPrice;
        this.details = details;
    }
}
