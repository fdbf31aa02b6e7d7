// Stand-in for Google Pay (com.google.android.gms.wallet.PaymentDataRequest): built and passed on.
package com.google.android.gms.wallet;

public final class PaymentDataRequest {

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder setTransactionInfo(TransactionInfo info) {
            return this;
        }

        public Builder addAllowedPaymentMethod(int paymentMethod) {
            return this;
        }

        public Builder setCardRequirements(CardRequirements requirements) {
            return this;
        }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters parameters) {
            return this;
        }

        /**
         * Every setting is dropped here; the real builder keeps them in the request.
         */
        public PaymentDataRequest build() {
            return new PaymentDataRequest();
        }
    }
}
