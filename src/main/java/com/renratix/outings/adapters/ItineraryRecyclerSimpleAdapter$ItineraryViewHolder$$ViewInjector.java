/*
 * Binds the five views of an itinerary timeline row (layout, timeline marker, title, time and
 * description) into the holder's fields by resource id, and reset sets each one back to null.
 */
package com.renratix.outings.adapters;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.github.vipulasri.timelineview.TimelineView;
import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$ItineraryViewHolder$$ViewInjector {
  /**
   * The holder's constructor reads parentLayout and timelineView right after this call, so both
   * must be found here. Each lookup fails, naming the quoted field, if its id is missing from the
   * inflated layout.
   */
  public static void inject(final ButterKnife.Finder finder, final ItineraryRecyclerSimpleAdapter.ItineraryViewHolder target, Object source) {
    target.parentLayout = (LinearLayout) finder.findRequiredView(source, R.id.itinerary_parent_lay, "field 'parentLayout'");
    target.timelineView = (TimelineView) finder.findRequiredView(source, R.id.timeline, "field 'timelineView'");
    target.titleTv = (TextView) finder.findRequiredView(source, R.id.title_tv, "field 'titleTv'");
    target.time = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time'");
    target.descriptionTVi = (TextView) finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTVi'");
  }

  public static void reset(ItineraryRecyclerSimpleAdapter.ItineraryViewHolder target) {
    target.parentLayout = null;
    target.timelineView = null;
    target.titleTv = null;
    target.time = null;
    target.descriptionTVi = null;
  }
}
