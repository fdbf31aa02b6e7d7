/*
 * Stand-in for the Shopify Buy SDK's BuildConfig (the SDK is not served here).
 */
package com.shopify.buy;

import okhttp3.logging.HttpLoggingInterceptor;

public final class BuildConfig {
    public static final HttpLoggingInterceptor.Level OKHTTP_LOG_LEVEL = HttpLoggingInterceptor.Level.BODY;
}
