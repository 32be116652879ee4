package billingquery;

import java.util.List;

/**
 * Stand-in for Play Billing's product-details query builder; the int arguments are unused ids.
 */
public final class ProductListParams {
    public List productList;

    public ProductListParams(int id, int flags) {
    }

    public void setProductList(List productList) {
        this.productList = productList;
    }
}
