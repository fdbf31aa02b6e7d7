/*
 * Binds KonnectBookingsListActivity's five view fields (toolbar, bookings list, empty-list text,
 * date strip and slot list) to the views with the matching ids, found through ButterKnife's Finder
 * in the given source. The quoted field names appear only in the error raised when a required view
 * is missing.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class KonnectBookingsListActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KonnectBookingsListActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.bookingsList = (RecyclerView) finder.findRequiredView(source, R.id.bookingsList, "field 'bookingsList'");
    target.noBookingsTv = (TextView) finder.findRequiredView(source, R.id.no_bookings_tv, "field 'noBookingsTv'");
    target.horizontalCalendarView = (HorizontalCalendarView) finder.findRequiredView(source, R.id.calendarView, "field 'horizontalCalendarView'");
    target.slotsListView = (ListView) finder.findRequiredView(source, R.id.slotsList, "field 'slotsListView'");
  }

  /**
   * Sets every bound field back to null, so the activity holds no view references.
   */
  public static void reset(KonnectBookingsListActivity target) {
    target.toolbar = null;
    target.bookingsList = null;
    target.noBookingsTv = null;
    target.horizontalCalendarView = null;
    target.slotsListView = null;
  }
}
