/*
 * Finds the sticky header's text view by id and stores it in the header holder, and reset clears
 * the field. A missing id makes the lookup fail, naming the quoted field.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryTimesRecyclerAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ItineraryTimesRecyclerAdapter.HeaderViewHolder target, Object source) {
    target.headerText = (TextView) finder.findRequiredView(source, R.id.headerTextView, "field 'headerText'");
  }

  public static void reset(ItineraryTimesRecyclerAdapter.HeaderViewHolder target) {
    target.headerText = null;
  }
}
