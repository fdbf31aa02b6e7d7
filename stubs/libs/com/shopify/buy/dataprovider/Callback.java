/*
 * Stand-in for the Shopify Buy SDK's callback (the SDK is not served here).
 */
package com.shopify.buy.dataprovider;

public interface Callback<T> {

    void success(T result);

    void failure(BuyClientError error);
}
