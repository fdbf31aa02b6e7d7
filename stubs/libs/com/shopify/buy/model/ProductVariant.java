/*
 * Stand-in for the Shopify Buy SDK's product variant model (the SDK is not served here).
 */
package com.shopify.buy.model;

public class ProductVariant {

    private String title;
    private String price;

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }
}
