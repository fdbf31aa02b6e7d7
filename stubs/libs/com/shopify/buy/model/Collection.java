/*
 * Stand-in for the Shopify Buy SDK's collection model (the SDK is not served here).
 */
package com.shopify.buy.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Collection {

    @SerializedName("collection_id")
    private Long collectionId;
    private String title;
    @SerializedName("product_ids")
    private List<Long> productIds;

    public Long getCollectionId() {
        return collectionId;
    }

    public String getTitle() {
        return title;
    }

    public boolean holds(Long productId) {
        return productIds != null && productIds.contains(productId);
    }
}
