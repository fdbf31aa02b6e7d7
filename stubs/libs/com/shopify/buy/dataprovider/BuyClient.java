/*
 * Stand-in for the Shopify Buy SDK's client (the SDK and Shopify's servers are not reachable
 * here): the shop answers from the small catalog file beside it (catalog.json, on the class path),
 * a page at a time, and a checkout is created for the cart but never paid. Replies come on the
 * main thread, as the SDK delivers them.
 */
package com.shopify.buy.dataprovider;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.shopify.buy.model.Checkout;
import com.shopify.buy.model.Collection;
import com.shopify.buy.model.Product;
import com.shopify.buy.model.Shop;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class BuyClient {

    private static final int PAGE_SIZE = 25;

    private static class Catalog {
        Shop shop;
        List<Collection> collections;
        List<Product> products;
    }

    private final String shopDomain;
    private final Catalog catalog;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int checkouts;

    BuyClient(String shopDomain) {
        this.shopDomain = shopDomain;
        try (Reader reader = new InputStreamReader(BuyClient.class.getResourceAsStream("/com/shopify/buy/catalog.json"), "UTF-8")) {
            catalog = new Gson().fromJson(reader, Catalog.class);
        } catch (Exception e) {
            throw new IllegalStateException("catalog.json could not be read", e);
        }
    }

    public void getShop(Callback<Shop> callback) {
        deliver(callback, catalog.shop);
    }

    public void getProducts(int page, Callback<List<Product>> callback) {
        deliver(callback, page(catalog.products, page));
    }

    /**
     * Tags and sortOrder are ignored here, unlike the SDK, which filters and sorts by them.
     */
    public void getProducts(int page, Long collectionId, Set<String> tags, String sortOrder, Callback<List<Product>> callback) {
        List<Product> inCollection = new ArrayList<>();
        for (Collection collection : catalog.collections) {
            if (collection.getCollectionId().equals(collectionId)) {
                for (Product product : catalog.products) {
                    if (collection.holds(product.getProductId())) {
                        inCollection.add(product);
                    }
                }
            }
        }
        deliver(callback, page(inCollection, page));
    }

    public void getProduct(Long productId, Callback<Product> callback) {
        for (Product product : catalog.products) {
            if (product.getProductId().equals(productId)) {
                deliver(callback, product);
                return;
            }
        }
        fail(callback, "No product " + productId);
    }

    public void getCollections(int page, Callback<List<Collection>> callback) {
        deliver(callback, page(catalog.collections, page));
    }

    public void createCheckout(Checkout checkout, Callback<Checkout> callback) {
        if (checkout.getCart().getLineItems().isEmpty()) {
            fail(callback, "The cart is empty");
            return;
        }
        // The checkout address is built from a local counter, where the SDK takes it from
        // Shopify's reply.
        checkout.open("http://" + shopDomain + "/checkouts/" + (++checkouts));
        deliver(callback, checkout);
    }

    private static <T> List<T> page(List<T> all, int page) {
        int from = Math.min((page - 1) * PAGE_SIZE, all.size());
        return new ArrayList<>(all.subList(from, Math.min(from + PAGE_SIZE, all.size())));
    }

    private <T> void deliver(final Callback<T> callback, final T result) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.success(result);
            }
        });
    }

    private void fail(final Callback<?> callback, final String message) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.failure(new BuyClientError(message));
            }
        });
    }
}
