package com.renratix.outings.support;

import android.os.Handler;
import android.view.View;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;
import com.renratix.outings.interfaces.TimerExpiredCallBack;
import com.renratix.outings.objects.AuctionObject;

/**
 * The running countdown of one list row: shows the item's time left every second until it runs
 * out, then tells the callback (which redraws the row as finished). It stops when the label was
 * rebound: a newer task took the label over or the label's tag no longer names this row.
 */
public class UpdateClockTask implements Runnable {

    private final Handler handler = new Handler();
    private final LabelAuctionView timeLeft;
    private final String tag;
    private final AuctionObject item;
    private final TimerExpiredCallBack callBack;

    public UpdateClockTask(LabelAuctionView timeLeft, String tag, AuctionObject item, TimerExpiredCallBack callBack) {
        this.timeLeft = timeLeft;
        this.tag = tag;
        this.item = item;
        this.callBack = callBack;
        timeLeft.setTag(R.id.timeLeft, this);
    }

    @Override
    public void run() {
        if (timeLeft.getTag(R.id.timeLeft) != this || !tag.equals(String.valueOf(timeLeft.getTag()))) {
            return;
        }
        if (timeLeft.getWindowToken() == null) {
            timeLeft.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    v.removeOnAttachStateChangeListener(this);
                    run();
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
            return;
        }
        if (Utils.hasItemExpired(item.getFinalDate())) {
            callBack.timerExpired(item);
            return;
        }
        timeLeft.setTexttop(Utils.hourAndMinutesStringFromInterval(item.getFinalDate()));
        handler.postDelayed(this, 1000);
    }
}
