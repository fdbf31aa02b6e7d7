// Stand-in for Google Pay (com.google.android.gms.wallet.PaymentMethodTokenizationParameters):
// built and passed on.
package com.google.android.gms.wallet;

public final class PaymentMethodTokenizationParameters {

    public static PaymentMethodTokenizationParameters newBuilder() {
        return new PaymentMethodTokenizationParameters();
    }

    public PaymentMethodTokenizationParameters setPaymentMethodTokenizationType(int type) {
        return this;
    }

    /**
     * Parameters are dropped here; the real builder stores them.
     */
    public PaymentMethodTokenizationParameters addParameter(String name, String value) {
        return this;
    }

    public PaymentMethodTokenizationParameters build() {
        return this;
    }
}
