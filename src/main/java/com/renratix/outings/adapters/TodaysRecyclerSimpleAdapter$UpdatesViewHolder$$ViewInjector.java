/*
 * Looks up the title and description views of a course-update row and stores them in its holder,
 * and reset nulls them. It uses the same two ids as the food-item holder because both rows inflate
 * the same layout.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$UpdatesViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerSimpleAdapter.UpdatesViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) view;
  }

  public static void reset(TodaysRecyclerSimpleAdapter.UpdatesViewHolder target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
  }
}
