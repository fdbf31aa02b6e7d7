/*
 * Stand-in for the Shopify Buy SDK's client builder (the SDK is not served here): it keeps the
 * shop domain; the keys, interceptors and retry policy have nothing to reach and are ignored.
 */
package com.shopify.buy.dataprovider;

import okhttp3.Interceptor;

public class BuyClientBuilder {

    private String shopDomain;

    public BuyClientBuilder shopDomain(String shopDomain) {
        this.shopDomain = shopDomain;
        return this;
    }

    public BuyClientBuilder apiKey(String apiKey) {
        return this;
    }

    public BuyClientBuilder appId(String appId) {
        return this;
    }

    public BuyClientBuilder applicationName(String applicationName) {
        return this;
    }

    public BuyClientBuilder httpInterceptors(Interceptor... interceptors) {
        return this;
    }

    public BuyClientBuilder networkRequestRetryPolicy(int maxCount, long delayBetweenRetriesMillis, float backoffMultiplier) {
        return this;
    }

    public BuyClient build() {
        if (shopDomain == null || shopDomain.isEmpty()) {
            throw new IllegalArgumentException("shopDomain is required");
        }
        return new BuyClient(shopDomain);
    }
}
