/*
 * Reports the AuctionObject whose timer ran out.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.AuctionObject;

public interface TimerExpiredCallBack {
    public void timerExpired(AuctionObject item);
}
