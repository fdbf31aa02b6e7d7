/*
 * Binds the seven view fields of SelectReservationActivity to views looked up by resource id, and
 * clears them again. inject fills each field through a ButterKnife Finder and must run after the
 * layout holding those ids is in place. reset nulls the same fields so the target stops holding
 * the views.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

import devs.mulham.horizontalcalendar.HorizontalCalendarView;

public class SelectReservationActivity$$ViewInjector {
  /**
   * Every lookup is required, so a missing id makes the Finder fail with the quoted field
   * description instead of leaving the field null. Each cast assumes the layout declares that id
   * with the matching widget type.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.SelectReservationActivity target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.horizontalCalendarView = (HorizontalCalendarView) finder.findRequiredView(source, R.id.calendarView, "field 'horizontalCalendarView'");
    target.roomLayout = (RelativeLayout) finder.findRequiredView(source, R.id.room_layout, "field 'roomLayout'");
    target.roomName = (TextView) finder.findRequiredView(source, R.id.room_name, "field 'roomName'");
    target.slotsListView = (RecyclerView) finder.findRequiredView(source, R.id.slotsList, "field 'slotsListView'");
    target.noSlotsTv = (TextView) finder.findRequiredView(source, R.id.no_slots_tv, "field 'noSlotsTv'");
    target.noSlotsLayout = (LinearLayout) finder.findRequiredView(source, R.id.no_slots_layout, "field 'noSlotsLayout'");
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order.
   */
  public static void reset(com.renratix.outings.activities.SelectReservationActivity target) {
    target.toolbar = null;
    target.horizontalCalendarView = null;
    target.roomLayout = null;
    target.roomName = null;
    target.slotsListView = null;
    target.noSlotsTv = null;
    target.noSlotsLayout = null;
  }
}
