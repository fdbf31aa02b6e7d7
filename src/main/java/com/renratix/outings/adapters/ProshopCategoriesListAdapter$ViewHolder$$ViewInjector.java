/*
 * Sets the title field of a ProshopCategoriesListAdapter.ViewHolder from the row view with that
 * id, failing with the field name if the view is absent; reset clears the field to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ProshopCategoriesListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProshopCategoriesListAdapter.ViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
  }

  public static void reset(ProshopCategoriesListAdapter.ViewHolder target) {
    target.titleTextView = null;
  }
}
