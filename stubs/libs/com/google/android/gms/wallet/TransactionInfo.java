// Stand-in for Google Pay (com.google.android.gms.wallet.TransactionInfo): built and passed on.
package com.google.android.gms.wallet;

public final class TransactionInfo {

    public static TransactionInfo newBuilder() {
        return new TransactionInfo();
    }

    public TransactionInfo setTotalPriceStatus(int status) {
        return this;
    }

    /**
     * The price is ignored here, unlike the real builder.
     */
    public TransactionInfo setTotalPrice(String price) {
        return this;
    }

    public TransactionInfo setCurrencyCode(String currencyCode) {
        return this;
    }

    public TransactionInfo build() {
        return this;
    }
}
