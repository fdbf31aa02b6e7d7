/*
 * Binds the two text views of a food-item row in TodaysRecyclerSimpleAdapter: inject looks each
 * one up by id in the source and stores it in the holder, and reset sets both fields back to null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$FoodsItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerSimpleAdapter.FoodsItemViewHolder target, Object source) {
    View view;
    // The string names the field in the error findRequiredView raises when the source has no view
    // with this id.
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) view;
  }

  public static void reset(TodaysRecyclerSimpleAdapter.FoodsItemViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
