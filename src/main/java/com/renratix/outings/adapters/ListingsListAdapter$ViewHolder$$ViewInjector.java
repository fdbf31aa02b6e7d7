/*
 * Binds the three views of a listing row to a ListingsListAdapter.ViewHolder by resource id, and
 * reset clears them again. inject must run before the holder's fields are read.
 */
package com.renratix.outings.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ListingsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingsListAdapter.ViewHolder target, Object source) {
    target.layout = (RelativeLayout) finder.findRequiredView(source, R.id.event_item_view, "field 'layout'");
    target.listName = (TextView) finder.findRequiredView(source, R.id.listName, "field 'listName'");
    // bottomLine is kept as a plain View, so it needs no cast, unlike the other two.
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  public static void reset(ListingsListAdapter.ViewHolder target) {
    target.layout = null;
    target.listName = null;
    target.bottomLine = null;
  }
}
