/*
 * Binds the three view fields MemberBookingsListActivity uses for every booking kind (toolbar,
 * bookings list and empty-list text) to the views with the matching ids through ButterKnife's
 * Finder; reset sets them back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MemberBookingsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MemberBookingsListActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.bookingsList = (RecyclerView) finder.findRequiredView(source, R.id.bookingsList, "field 'bookingsList'");
    target.noBookingsTv = (TextView) finder.findRequiredView(source, R.id.no_bookings_tv, "field 'noBookingsTv'");
  }

  public static void reset(MemberBookingsListActivity target) {
    target.toolbar = null;
    target.bookingsList = null;
    target.noBookingsTv = null;
  }
}
