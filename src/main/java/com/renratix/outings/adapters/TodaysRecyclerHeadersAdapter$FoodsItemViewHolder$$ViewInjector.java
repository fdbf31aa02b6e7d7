/*
 * Wires the food-special holder's title and description TextViews to views looked up by id in the
 * given source, and clears both references again on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$FoodsItemViewHolder$$ViewInjector {
  /**
   * findRequiredView reports the quoted field name when the id is missing, instead of leaving the
   * field null.
   */
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.FoodsItemViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) view;
  }

  /**
   * Drops both view references so the holder no longer points at the old views.
   */
  public static void reset(TodaysRecyclerHeadersAdapter.FoodsItemViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
