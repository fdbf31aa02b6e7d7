/*
 * Binds the single time slot text view of a slot cell into a
 * PlayerSlotsGridViewAdapter.ViewHolder, and reset clears it. findRequiredView fails with the
 * quoted field name if the cell layout lacks the id.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PlayerSlotsGridViewAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayerSlotsGridViewAdapter.ViewHolder target, Object source) {
    target.timeSlot = (TextView) finder.findRequiredView(source, R.id.timeSlot, "field 'timeSlot'");
  }

  public static void reset(PlayerSlotsGridViewAdapter.ViewHolder target) {
    target.timeSlot = null;
  }
}
