/*
 * Fills the five view fields of a timeline row holder from source by resource id, and reset nulls
 * all five so the holder drops its view references. inject must run before the holder's
 * constructor uses timelineView.
 */
package com.renratix.outings.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$ItineraryViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.ItineraryViewHolder target, Object source) {
    target.parentLayout = (LinearLayout) finder.findRequiredView(source, R.id.itinerary_parent_lay, "field 'parentLayout'");
    // The holder sets its timeline marker and line colours right after inject, so this lookup must
    // succeed first.
    target.timelineView = (TimelineView) finder.findRequiredView(source, R.id.timeline, "field 'timelineView'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time'");
    target.descriptionTVi = (TextView) finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTVi'");
  }

  public static void reset(com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.ItineraryViewHolder target) {
    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}
