/*
 * Called with the AuctionBidObject of a bid, through bidSuccessful.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionBidObject;

public interface BidSuccesssfulCallback {
    public void bidSuccessful(AuctionBidObject auctionBidObject);
}
