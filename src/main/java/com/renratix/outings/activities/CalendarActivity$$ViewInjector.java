/*
 * Binds the toolbar of a CalendarActivity from the given source through ButterKnife's finder, and
 * reset sets that field back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class CalendarActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.CalendarActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
  }

  public static void reset(com.renratix.outings.activities.CalendarActivity target) {
    target.toolbar = null;
  }
}
