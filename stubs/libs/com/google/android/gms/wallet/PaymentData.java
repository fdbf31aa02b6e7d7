// Stand-in for Google Pay (com.google.android.gms.wallet.PaymentData): what a payment sheet returns,
// read from the result intent (extra "payment_method_token"); no card or address details.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {

    static final String EXTRA_TOKEN = "payment_method_token";

    private final String token;

    private PaymentData(String token) {
        this.token = token;
    }

    public static PaymentData getFromIntent(Intent data) {
        return new PaymentData(data.getStringExtra(EXTRA_TOKEN));
    }

    public Object getCardInfo() {
        return null;
    }

    public Object getShippingAddress() {
        return null;
    }

    public PaymentMethodToken getPaymentMethodToken() {
        return new PaymentMethodToken(token);
    }
}
