/*
 * Wires an itinerary row's time and description TextViews from the source view by id, and clears
 * both on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$ItineraryViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.ItineraryViewHolder target, Object source) {
    View view;
    // The ids time_tv and description_tv feed the fields time and descriptionTVi, so renaming
    // either side needs both kept in step.
    view = finder.findRequiredView(source, R.id.time_tv, "field 'time'");
    target.time = (TextView) view;
    view = finder.findRequiredView(source, R.id.description_tv, "field 'descriptionTVi'");
    target.descriptionTVi = (TextView) view;
  }

  public static void reset(TodaysRecyclerHeadersAdapter.ItineraryViewHolder target) {
    target.time = null;
    target.descriptionTVi = null;
  }
}
