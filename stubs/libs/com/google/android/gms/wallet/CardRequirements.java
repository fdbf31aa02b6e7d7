// Stand-in for Google Pay (com.google.android.gms.wallet.CardRequirements): built and passed on.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class CardRequirements {

    public static CardRequirements newBuilder() {
        return new CardRequirements();
    }

    public CardRequirements addAllowedCardNetworks(Collection<Integer> networks) {
        return this;
    }

    public CardRequirements build() {
        return this;
    }
}
