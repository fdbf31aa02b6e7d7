// Stand-in for Google Pay (com.google.android.gms.wallet.IsReadyToPayRequest): built and passed on.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {

    public static IsReadyToPayRequest newBuilder() {
        return new IsReadyToPayRequest();
    }

    public IsReadyToPayRequest addAllowedPaymentMethod(int paymentMethod) {
        return this;
    }

    public IsReadyToPayRequest build() {
        return this;
    }
}
