/*
 * Sets the timeSlot field of a RoomSlotsGridViewAdapter.ViewHolder from the view with that id,
 * failing with the field name if the view is absent; reset clears the field to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RoomSlotsGridViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RoomSlotsGridViewAdapter.ViewHolder target, Object source) {
    target.timeSlot = (TextView) finder.findRequiredView(source, R.id.timeSlot, "field 'timeSlot'");
  }

  public static void reset(RoomSlotsGridViewAdapter.ViewHolder target) {
    target.timeSlot = null;
  }
}
