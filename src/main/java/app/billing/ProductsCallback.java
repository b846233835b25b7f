/*
 * Callback that receives the product details list produced by a billing query.
 */
package app.billing;

import java.util.List;

public interface ProductsCallback {
    void onProductsLoaded(List list);
}
