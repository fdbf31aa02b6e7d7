/*
 * Copies the four views found by id in the inflated layout into the matching NotificationsFragment
 * fields, and clears them again. inject looks up each view with findRequiredView, whose quoted
 * field name labels the error raised when that id is absent, then casts the view to the field's
 * type. reset sets all four fields back to null.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class NotificationsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.NotificationsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.topLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.notificationsList, "field 'notificationsList'");
    target.notificationsList = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.emptyTextView = (TextView) view;
  }

  public static void reset(com.renratix.outings.fragments.NotificationsFragment target) {
    target.topLayout = null;
    target.toolbar = null;
    target.notificationsList = null;
    target.emptyTextView = null;
  }
}
