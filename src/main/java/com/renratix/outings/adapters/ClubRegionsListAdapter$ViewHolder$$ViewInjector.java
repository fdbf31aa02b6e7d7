/*
 * Binds the name, description and bottom-line views of a club-region row holder by id, and reset
 * nulls all three again. findRequiredView throws if an id is missing from the layout. bottomLine
 * is kept as a plain View, so no cast is made for it.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ClubRegionsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ClubRegionsListAdapter.ViewHolder target, Object source) {
    target.name = (TextView) finder.findRequiredView(source, R.id.name, "field 'name'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  public static void reset(ClubRegionsListAdapter.ViewHolder target) {
    target.name = null;
    target.descriptionTextView = null;
    target.bottomLine = null;
  }
}
