/*
 * Finds the billing list screen's toolbar and list by id and assigns them to the activity's
 * fields; reset nulls both. The list is looked up under the id recyclerView and cast to ListView.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class BillingListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillingListActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'listView'");
    target.listView = (ListView) view;
  }

  public static void reset(BillingListActivity target) {
    target.toolbar = null;
    target.listView = null;
  }
}
