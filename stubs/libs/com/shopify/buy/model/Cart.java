/*
 * Stand-in for the Shopify Buy SDK's cart (the SDK is not served here).
 */
package com.shopify.buy.model;

import java.util.ArrayList;
import java.util.List;

public class Cart {

    private final List<ProductVariant> lineItems = new ArrayList<>();

    public void addVariant(ProductVariant variant) {
        lineItems.add(variant);
    }

    public List<ProductVariant> getLineItems() {
        return lineItems;
    }
}
