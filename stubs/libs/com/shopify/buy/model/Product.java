/*
 * Stand-in for the Shopify Buy SDK's product model (the SDK is not served here).
 */
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson fills these product fields; getFirstImageUrl gives null when the image list is null or
 * empty.
 */
public class Product {

    @SerializedName("product_id")
    private Long productId;
    private String title;
    private String vendor;
    private List<String> images;
    private List<ProductVariant> variants;

    public Long getProductId() {
        return productId;
    }

    public String getTitle() {
        return title;
    }

    public String getVendor() {
        return vendor;
    }

    public String getFirstImageUrl() {
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public List<ProductVariant> getVariants() {
        return variants;
    }
}
