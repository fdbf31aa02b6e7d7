/*
 * Binds the pictures screen's toolbar, pager and page indicator to the activity's fields by layout
 * id through the ButterKnife finder. reset nulls the same three fields, which keeps the two
 * methods in step.
 */
package com.renratix.outings.activities;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AuctionPicturesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AuctionPicturesActivity target, Object source
  ) {
    target.toolbar = (android.support.v7.widget.Toolbar) finder.findRequiredView(
        source, R.id.toolbar, "field 'toolbar'");
    target.mPager = (android.support.v4.view.ViewPager) finder.findRequiredView(
        source, R.id.pager, "field 'mPager'");
    target.circlePageIndicator = (com.renratix.outings.support.CirclePageIndicator) finder.findRequiredView(
        source, R.id.indicator, "field 'circlePageIndicator'");
  }

  public static void reset(com.renratix.outings.activities.AuctionPicturesActivity target) {
    target.toolbar = null;
    target.mPager = null;
    target.circlePageIndicator = null;
  }
}
