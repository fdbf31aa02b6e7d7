/*
 * Binds the title and description text views of an update row from source and nulls them in reset.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$UpdatesViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.UpdatesViewHolder target, Object source) {
    // Uses the same ids as the food-item binder, because update rows inflate the food-item layout.
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
  }

  public static void reset(com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.UpdatesViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
