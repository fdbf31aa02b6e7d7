/*
 * Four live auction callbacks: items added, deleted or finished arrive as AuctionObject, and bid
 * updates arrive as AuctionBidObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionBidObject;
import com.renratix.outings.objects.AuctionObject;

public interface PusherCallBacks {
    public void itemAdded(AuctionObject itemAdded);
    public void itemDeleted(AuctionObject itemDeleted);
    public void itemUpdated(AuctionBidObject itemUpdated);
    public void itemFinished(AuctionObject itemFinished);
}
