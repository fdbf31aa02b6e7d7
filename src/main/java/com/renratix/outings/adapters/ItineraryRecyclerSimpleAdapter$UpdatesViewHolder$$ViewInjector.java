/*
 * Binds the title and description text views of a course update row by id, and reset nulls them.
 * The ids match the food item binding because both holders are inflated from the same row layout.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$UpdatesViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ItineraryRecyclerSimpleAdapter.UpdatesViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
  }

  public static void reset(ItineraryRecyclerSimpleAdapter.UpdatesViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
