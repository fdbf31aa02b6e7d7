/*
 * Stand-in for the Shopify Buy SDK's error (the SDK is not served here).
 */
package com.shopify.buy.dataprovider;

public class BuyClientError extends Exception {

    public BuyClientError(String message) {
        super(message);
    }
}
