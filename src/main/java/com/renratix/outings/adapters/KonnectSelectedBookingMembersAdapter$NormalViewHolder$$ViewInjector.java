/*
 * Sets the name row holder's playerNames field to the TextView with id playerNames found in the
 * source, failing if that view is absent; reset nulls the field again.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class KonnectSelectedBookingMembersAdapter$NormalViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KonnectSelectedBookingMembersAdapter.NormalViewHolder target, Object source) {
    target.playerNames = (TextView) finder.findRequiredView(source, R.id.playerNames, "field 'playerNames'");
  }

  public static void reset(KonnectSelectedBookingMembersAdapter.NormalViewHolder target) {
    target.playerNames = null;
  }
}
