/*
 * Binds QuickBooksActivity's toolbar and table fields to the views with ids toolbar and tableView,
 * failing if either is absent from the layout; reset sets both fields back to null so no view
 * references are kept.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class QuickBooksActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final QuickBooksActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.mTableView = (TableView) finder.findRequiredView(source, R.id.tableView, "field 'mTableView'");
  }

  public static void reset(QuickBooksActivity target) {
    target.toolbar = null;
    target.mTableView = null;
  }
}
