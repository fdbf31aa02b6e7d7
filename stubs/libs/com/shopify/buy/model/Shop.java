/*
 * Stand-in for the Shopify Buy SDK's shop model (the SDK is not served here).
 */
package com.shopify.buy.model;

public class Shop {

    private String name;

    public String getName() {
        return name;
    }
}
