/*
 * Binds the timesheet activity's toolbar, horizontal calendar view and slot list to its fields by
 * resource id, and nulls the same three fields again in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class TimeSheetActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeSheetActivity target, Object source) {
    // findRequiredView fails with the quoted field name if the id is absent from the layout.
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.horizontalCalendarView = (HorizontalCalendarView) finder.findRequiredView(source, R.id.calendarView, "field 'horizontalCalendarView'");
    target.slotsListView = (ListView) finder.findRequiredView(source, R.id.slotsList, "field 'slotsListView'");
  }

  public static void reset(TimeSheetActivity target) {
    // Releases view references so the activity no longer holds the views.
    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.slotsListView = null;
  }
}
