/*
 * Binds the toolbar and booking list of a BookingInfoActivity by finding their ids in the given
 * source through ButterKnife's finder and casting them; reset sets both fields back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class BookingInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.BookingInfoActivity target, Object source) {
    View view;
    // findRequiredView fails, naming the field in its message, when the id is absent, so both
    // views must exist in the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.bookingList, "field 'bookingList'");
    target.bookingList = (ListView) view;
  }

  public static void reset(com.renratix.outings.activities.BookingInfoActivity target) {
    target.toolbar = null;
    target.bookingList = null;
  }
}
