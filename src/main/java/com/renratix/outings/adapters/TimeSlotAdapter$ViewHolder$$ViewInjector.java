/*
 * Looks up the four text views of a TimeSlotAdapter row by resource id and stores them in the
 * holder's fields, and reset sets the same four fields to null. Both slot layouts must hold all
 * four ids, since either layout can be bound to this holder.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TimeSlotAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TimeSlotAdapter.ViewHolder target, Object source) {
    target.timeSlot = (TextView) finder.findRequiredView(source, R.id.timeSlot, "field 'timeSlot'");
    target.timeSlotAvailable = (TextView) finder.findRequiredView(source, R.id.timeSlotAvailable, "field 'timeSlotAvailable'");
    target.notes = (TextView) finder.findRequiredView(source, R.id.notes, "field 'notes'");
    target.notesLable = (TextView) finder.findRequiredView(source, R.id.notesLable, "field 'notesLable'");
  }

  public static void reset(TimeSlotAdapter.ViewHolder target) {
    target.timeSlot = null;
    target.timeSlotAvailable = null;
    target.notes = null;
    target.notesLable = null;
  }
}
