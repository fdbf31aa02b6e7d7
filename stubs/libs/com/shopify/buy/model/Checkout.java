/*
 * Stand-in for the Shopify Buy SDK's checkout (the SDK is not served here): it holds the cart and,
 * once the client has created it, the address of its web checkout. It is never paid.
 */
package com.shopify.buy.model;

public class Checkout {

    private final Cart cart;
    private String webUrl;

    public Checkout(Cart cart) {
        this.cart = cart;
    }

    public Cart getCart() {
        return cart;
    }

    public void open(String webUrl) {
        this.webUrl = webUrl;
    }

    public String getWebUrl() {
        return webUrl;
    }
}
