/*
 * Copies the seven views SelectCourtSlotsActivity uses from a layout source into its fields, and
 * clears them again. inject looks each id up through ButterKnife's Finder, which fails with the
 * quoted field description if the view is missing, and casts the result to the field's type,
 * including the third-party HorizontalCalendarView; reset sets all seven fields back to null so
 * the activity holds no views afterwards.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class SelectCourtSlotsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.SelectCourtSlotsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    // The calendarView id fills horizontalCalendarView, whose id the activity later passes to the
    // HorizontalCalendar builder.
    view = finder.findRequiredView(source, R.id.calendarView, "field 'horizontalCalendarView'");
    target.horizontalCalendarView = (HorizontalCalendarView) view;
    view = finder.findRequiredView(source, R.id.player_layout, "field 'playerLayout'");
    target.playerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.player_name, "field 'playerName'");
    target.playerName = (TextView) view;
    view = finder.findRequiredView(source, R.id.slotsList, "field 'slotsListView'");
    target.slotsListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.no_slots_tv, "field 'noSlotsTv'");
    target.noSlotsTv = (TextView) view;
    view = finder.findRequiredView(source, R.id.no_slots_layout, "field 'noSlotsLayout'");
    target.noSlotsLayout = (LinearLayout) view;
  }

  public static void reset(com.renratix.outings.activities.SelectCourtSlotsActivity target) {
    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.playerLayout = null;
    target.playerName = null;
    target.slotsListView = null;
    target.noSlotsTv = null;
    target.noSlotsLayout = null;
  }
}
