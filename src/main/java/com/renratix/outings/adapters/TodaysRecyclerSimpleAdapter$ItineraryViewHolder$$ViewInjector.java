/*
 * Fills the five view fields of an itinerary row holder by looking up each id in the source and
 * casting it to the field's type, and reset nulls them all. The holder's constructor reads
 * parentLayout's default background and padding right after injection, so that field must be set
 * here first.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$ItineraryViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerSimpleAdapter.ItineraryViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.itinerary_parent_lay, "field 'parentLayout'");
    target.parentLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.timeline, "field 'timelineView'");
    target.timelineView = (TimelineView) view;
    view = finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.titleTv = (TextView) view;
    // The time field's id is time_tv. A layout that lacks it stops at injection instead of binding
    // later.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTVi'");
    target.descriptionTVi = (TextView) view;
  }

  public static void reset(TodaysRecyclerSimpleAdapter.ItineraryViewHolder target) {
    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}
