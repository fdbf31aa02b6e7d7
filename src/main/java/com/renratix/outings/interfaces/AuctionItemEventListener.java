/*
 * Reports a tapped auction item; MyBidsFragment opens its detail screen.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionObject;

public interface AuctionItemEventListener {
    public void AuctionItemClicked(AuctionObject item);
}
