/*
 * Binds the seven views of an open-auction row to its holder's fields, and later clears them.
 * inject resolves each resource ID against the source view and casts the result to the field's
 * declared type. reset sets the same fields back to null, releasing the views.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;

public class AuctionsRecycleListAdapter$AuctionOpenViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AuctionsRecycleListAdapter.AuctionOpenViewHolder holder, Object source)
  {
    holder.mainLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"));
    holder.auctionImageView = ((ImageView)finder.findRequiredView(source, R.id.auctionImageView, "field 'auctionImageView'"));
    holder.title = ((TextView)finder.findRequiredView(source, R.id.titleTextView, "field 'title'"));
    holder.startingPrice = ((LabelAuctionView)finder.findRequiredView(source, R.id.startingPrice, "field 'startingPrice'"));
    holder.bids = ((LabelAuctionView)finder.findRequiredView(source, R.id.bids, "field 'bids'"));
    // A found view whose class is not the field's type, here LabelAuctionView, fails at the cast
    // with a ClassCastException rather than at the lookup.
    holder.timeLeft = ((LabelAuctionView)finder.findRequiredView(source, R.id.timeLeft, "field 'timeLeft'"));
    holder.highestBidder = ((TextView)finder.findRequiredView(source, R.id.highestBidder, "field 'highestBidder'"));
  }
  
  public static void reset(AuctionsRecycleListAdapter.AuctionOpenViewHolder holder)
  {
    holder.mainLayout = null;
    holder.auctionImageView = null;
    holder.title = null;
    holder.startingPrice = null;
    holder.bids = null;
    holder.timeLeft = null;
    holder.highestBidder = null;
  }
}
