/*
 * Binds OutingDialog's single list view by id and clears it again; injection fails if the layout
 * lacks that id.
 */
package com.renratix.outings.dialogs;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class OutingDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.OutingDialog target, Object source) {
    target.outingsListView = (ListView) finder.findRequiredView(source, R.id.outingsListView, "field 'outingsListView'");
  }

  public static void reset(com.renratix.outings.dialogs.OutingDialog target) {
    target.outingsListView = null;
  }
}
