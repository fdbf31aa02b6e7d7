/*
 * Looks up the title and description text views of a food item row by resource id and stores them
 * in the holder's fields, and reset sets both fields back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$FoodsItemViewHolder$$ViewInjector {
  /**
   * findRequiredView fails with the quoted field name in its message when the id is missing from
   * the row layout.
   */
  public static void inject(final ButterKnife.Finder finder, final ItineraryRecyclerSimpleAdapter.FoodsItemViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
  }

  public static void reset(ItineraryRecyclerSimpleAdapter.FoodsItemViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
