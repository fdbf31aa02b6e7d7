/*
 * Binds the auction detail screen's views to the activity's fields, and clears those fields again.
 * inject looks up each view by its resource id through the ButterKnife finder on the given source,
 * then casts it to the field's declared type. reset sets the same fields back to null, so the two
 * methods must cover the same set of fields. Each lookup passes a label naming the field, so a
 * failed lookup can be reported against that field.
 */
package com.renratix.outings.activities;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AuctionDetailActivity$$ViewInjector {
  /**
   * Assigns every field in one pass. The source is whatever the finder searches, such as the
   * activity's content view after setContentView. A cast fails if the layout's view under that id
   * is of a different class than the field.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AuctionDetailActivity target, Object source
  ) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(
        source, R.id.toolbar, "field 'toolbar'");
    target.auctionImageView = (android.widget.ImageView) finder.findRequiredView(
        source, R.id.auctionImageView, "field 'auctionImageView'");
    target.title = (android.widget.TextView) finder.findRequiredView(
        source, R.id.titleTextView, "field 'title'");
    target.startingPrice = (com.renratix.outings.customviews.LabelAuctionView) finder.findRequiredView(
        source, R.id.startingPrice, "field 'startingPrice'");
    target.bids = (com.renratix.outings.customviews.LabelAuctionView) finder.findRequiredView(
        source, R.id.bids, "field 'bids'");
    target.timeLeft = (com.renratix.outings.customviews.LabelAuctionView) finder.findRequiredView(
        source, R.id.timeLeft, "field 'timeLeft'");
    target.minimumBidValue = (android.widget.TextView) finder.findRequiredView(
        source, R.id.minimum_bid_value, "field 'minimumBidValue'");
    target.lastBidderName = (android.widget.TextView) finder.findRequiredView(
        source, R.id.last_bidder_name, "field 'lastBidderName'");
    target.bidValue = (me.grantland.widget.AutofitTextView) finder.findRequiredView(
        source, R.id.bid_value, "field 'bidValue'");
    target.auctionDescription = (android.widget.TextView) finder.findRequiredView(
        source, R.id.auction_description, "field 'auctionDescription'");
    target.lastBidsLayout = (android.widget.LinearLayout) finder.findRequiredView(
        source, R.id.last_bids_layout, "field 'lastBidsLayout'");
    // The layout id is recyclerView while the field is spelled recycleView; the string label
    // follows the field name.
    target.recycleView = (android.support.v7.widget.RecyclerView) finder.findRequiredView(
        source, R.id.recyclerView, "field 'recycleView'");
    target.placeMyBidBtn = (com.renratix.outings.customviews.GoClubButton) finder.findRequiredView(
        source, R.id.place_my_bid, "field 'placeMyBidBtn'");
    target.decrementBid = (android.widget.ImageButton) finder.findRequiredView(
        source, R.id.decrement_bid, "field 'decrementBid'");
    target.incrementBid = (android.widget.ImageButton) finder.findRequiredView(
        source, R.id.increment_bid, "field 'incrementBid'");
  }

  /**
   * Nulls exactly the fields that inject fills, in the same order, so no view reference stays held
   * by the target.
   */
  public static void reset(com.renratix.outings.activities.AuctionDetailActivity target) {
    target.toolbar = null;
    target.auctionImageView = null;
    target.title = null;
    target.startingPrice = null;
    target.bids = null;
    target.timeLeft = null;
    target.minimumBidValue = null;
    target.lastBidderName = null;
    target.bidValue = null;
    target.auctionDescription = null;
    target.lastBidsLayout = null;
    target.recycleView = null;
    target.placeMyBidBtn = null;
    target.decrementBid = null;
    target.incrementBid = null;
  }
}
