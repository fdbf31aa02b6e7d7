/*
 * Binds the time text view and the expandable description view of an itinerary times row by id,
 * and reset nulls both. The description id must hold a ReadMoreTextView, because the cast fails
 * otherwise and the holder registers a collapse callback on it right after injection.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ReadMoreTextView;

public class ItineraryTimesRecyclerAdapter$ItineraryViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ItineraryTimesRecyclerAdapter.ItineraryViewHolder target, Object source) {
    target.time = (TextView) finder.findRequiredView(source, R.id.time_tv, "field 'time'");
    target.descriptionTVi = (ReadMoreTextView) finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTVi'");
  }

  public static void reset(ItineraryTimesRecyclerAdapter.ItineraryViewHolder target) {
    target.time = null;
    target.descriptionTVi = null;
  }
}
