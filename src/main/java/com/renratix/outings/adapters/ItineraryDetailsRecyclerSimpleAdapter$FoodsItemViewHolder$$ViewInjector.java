/*
 * Copies the two text views of a food-item row from source into the holder's fields, and reset
 * nulls them again. findRequiredView fails when an id is missing from source, naming the field
 * from its message string.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$FoodsItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.FoodsItemViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
  }

  public static void reset(com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.FoodsItemViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
