/*
 * Binds EventDialog's only view field, eventsListView, to R.id.eventsListView, and clears it in
 * reset.
 */
package com.renratix.outings.dialogs;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class EventDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventDialog target, Object source) {
    target.eventsListView = (ListView) finder.findRequiredView(source, R.id.eventsListView, "field 'eventsListView'");
  }

  public static void reset(EventDialog target) {
    target.eventsListView = null;
  }
}
