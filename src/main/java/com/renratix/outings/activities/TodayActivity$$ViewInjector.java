/*
 * Binds each view field of a TodayActivity to the view with the matching resource id in the given
 * source, and clears those fields again. inject must run after the layout holding these ids is in
 * place, because every lookup reads from that source. reset sets every field bound by inject back
 * to null. Each id is read once, and the result is cast to the field's declared type, so a view of
 * a different class in the layout fails at the cast.
 */
package com.renratix.outings.activities;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubImageView;

import me.grantland.widget.AutofitTextView;

public class TodayActivity$$ViewInjector {
  /**
   * finder is the lookup strategy for whatever source holds the views; for an activity the source
   * is the activity itself. Optional lookups (toolbar, detailsRecyclerView, parentLayout) leave
   * the field null when the id is absent and raise no error. Each required lookup passes a field
   * description, so a missing view can be reported under the field's name.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.TodayActivity target, Object source) {
    View view;
    // Toolbar is looked up as optional, so target.toolbar may be null for a layout without that
    // id.
    view = finder.findOptionalView(source, R.id.toolbar);
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = (AutofitTextView) view;
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.statusLayout, "field 'statusLayout'");
    target.statusLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.updateLayout, "field 'updateLayout'");
    target.updateLayout = (LinearLayout) view;
    // The welcomeTitleTextView id feeds the eventTextView field, and the welcomeMessageTextView id
    // below feeds timingsTextView, so the field names don't match the ids.
    view = finder.findRequiredView(source, R.id.welcomeTitleTextView, "field 'eventTextView'");
    target.eventTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.welcomeMessageTextView, "field 'timingsTextView'");
    target.timingsTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cartsImageView, "field 'cartsImageView'");
    target.cartsImageView = (GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.cartsLabelTextView, "field 'cartsLabelTextView'");
    target.cartsLabelTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.cartsValueTextView, "field 'cartsValueTextView'");
    target.cartsValueTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.drivingRangeIconImageView, "field 'drivingRangeIconImageView'");
    target.drivingRangeIconImageView = (GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.drivingRangeLabelTextView, "field 'drivingRangeLabelTextView'");
    target.drivingRangeLabelTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.drivingRangeValueTextView, "field 'drivingRangeValueTextView'");
    target.drivingRangeValueTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.drivingRangeClosesAt, "field 'drivingRangeClosesAt'");
    target.drivingRangeClosesAt = (TextView) view;
    // The recycler view is optional here, so a layout without detailsRecyclerView leaves this
    // field null.
    view = finder.findOptionalView(source, R.id.detailsRecyclerView);
    target.detailsRecyclerView = (RecyclerView) view;
    // The parentLayout id fills dinnerParentLayout, and unlike lunchParentLayout below it is
    // looked up as optional.
    view = finder.findOptionalView(source, R.id.parentLayout);
    target.dinnerParentLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.dinner, "field 'dinnerTextView'");
    target.dinnerTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dinner_name, "field 'dinnerNameTextView'");
    target.dinnerNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.dinner_thumbnail, "field 'dinnerThumbnail'");
    target.dinnerThumbnail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.lunchParentLayout, "field 'lunchParentLayout'");
    target.lunchParentLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.lunch, "field 'lunchTextView'");
    target.lunchTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.lunch_name, "field 'lunchNameTextView'");
    target.lunchNameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.lunch_thumbnail, "field 'lunchThumbnail'");
    target.lunchThumbnail = (ImageView) view;
    view = finder.findRequiredView(source, R.id.food_layout, "field 'foodLayout'");
    target.foodLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appbar'");
    target.appbar = (AppBarLayout) view;
  }

  /**
   * Nulls exactly the fields inject assigns, in the same order, so the target no longer holds
   * references to views from its old layout.
   */
  public static void reset(com.renratix.outings.activities.TodayActivity target) {
    target.toolbar = null;
    target.title = null;
    target.topLayout = null;
    target.statusLayout = null;
    target.updateLayout = null;
    target.eventTextView = null;
    target.timingsTextView = null;
    target.cartsImageView = null;
    target.cartsLabelTextView = null;
    target.cartsValueTextView = null;
    target.drivingRangeIconImageView = null;
    target.drivingRangeLabelTextView = null;
    target.drivingRangeValueTextView = null;
    target.drivingRangeClosesAt = null;
    target.detailsRecyclerView = null;
    target.dinnerParentLayout = null;
    target.dinnerTextView = null;
    target.dinnerNameTextView = null;
    target.dinnerThumbnail = null;
    target.lunchParentLayout = null;
    target.lunchTextView = null;
    target.lunchNameTextView = null;
    target.lunchThumbnail = null;
    target.foodLayout = null;
    target.appbar = null;
  }
}
