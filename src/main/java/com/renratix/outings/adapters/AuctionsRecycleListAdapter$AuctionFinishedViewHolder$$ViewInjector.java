/*
 * Binds the views of a finished-auction row to its holder's fields, and clears them again. inject
 * looks up each view by resource ID in the source and casts it to the field's type. reset drops
 * every reference, so it is meant to follow inject once the holder's views are no longer needed.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelAuctionView;

public class AuctionsRecycleListAdapter$AuctionFinishedViewHolder$$ViewInjector
{
  public static void inject(ButterKnife.Finder finder, AuctionsRecycleListAdapter.AuctionFinishedViewHolder holder, Object source)
  {
    // findRequiredView fails with a message naming the field when the ID is absent from the
    // source, so the row layout must contain all six views.
    holder.mainLayout = ((RelativeLayout)finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'"));
    holder.auctionImageView = ((ImageView)finder.findRequiredView(source, R.id.auctionImageView, "field 'auctionImageView'"));
    holder.title = ((TextView)finder.findRequiredView(source, R.id.titleTextView, "field 'title'"));
    holder.finalBid = ((LabelAuctionView)finder.findRequiredView(source, R.id.finalBid, "field 'finalBid'"));
    holder.circularImage = ((ImageView)finder.findRequiredView(source, R.id.image_view, "field 'circularImage'"));
    holder.winnerName = ((TextView)finder.findRequiredView(source, R.id.winnerName, "field 'winnerName'"));
  }
  
  public static void reset(AuctionsRecycleListAdapter.AuctionFinishedViewHolder holder)
  {
    holder.mainLayout = null;
    holder.auctionImageView = null;
    holder.title = null;
    holder.finalBid = null;
    holder.circularImage = null;
    holder.winnerName = null;
  }
}
