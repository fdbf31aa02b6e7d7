/*
 * Sets the footer holder's addMorePlayers field to the TextView with id addMorePlayers found in
 * the source, failing if that view is absent; reset sets the field back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class KonnectSelectedBookingMembersAdapter$FooterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final KonnectSelectedBookingMembersAdapter.FooterViewHolder target, Object source) {
    target.addMorePlayers = (TextView) finder.findRequiredView(source, R.id.addMorePlayers, "field 'addMorePlayers'");
  }

  public static void reset(KonnectSelectedBookingMembersAdapter.FooterViewHolder target) {
    target.addMorePlayers = null;
  }
}
