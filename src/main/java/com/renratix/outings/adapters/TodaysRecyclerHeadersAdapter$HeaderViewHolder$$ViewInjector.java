/*
 * Binds the sticky header holder's single TextView to the headerTextView view found in the source,
 * and nulls it on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.HeaderViewHolder target, Object source) {
    View view;
    // The quoted text only labels the missing-view error; it names the field, not the id.
    view = finder.findRequiredView(source, R.id.headerTextView, "field 'headerText'");
    target.headerText = (TextView) view;
  }

  public static void reset(TodaysRecyclerHeadersAdapter.HeaderViewHolder target) {
    target.headerText = null;
  }
}
