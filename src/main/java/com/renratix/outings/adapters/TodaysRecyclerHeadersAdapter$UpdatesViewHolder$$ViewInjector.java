/*
 * Wires the update holder's title and description TextViews by the same ids the food-special
 * holder uses, and clears both on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$UpdatesViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.UpdatesViewHolder target, Object source) {
    View view;
    // Both update and food rows inflate the same layout, so these ids must exist there.
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) view;
  }

  public static void reset(TodaysRecyclerHeadersAdapter.UpdatesViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
