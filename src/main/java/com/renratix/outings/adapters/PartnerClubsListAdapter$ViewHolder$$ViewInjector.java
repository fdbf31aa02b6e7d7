/*
 * Fills the three views of a partner club row into a PartnerClubsListAdapter.ViewHolder, and reset
 * clears them. The frame is looked up under the mainOutingsFrameLayout id, so the club row layout
 * must put that id on a FrameLayout. A missing id makes findRequiredView fail with the quoted
 * field name.
 */
package com.renratix.outings.adapters;

import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PartnerClubsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PartnerClubsListAdapter.ViewHolder target, Object source) {
    target.mainClubsFrameLayout = (FrameLayout) finder.findRequiredView(source, R.id.mainOutingsFrameLayout, "field 'mainClubsFrameLayout'");
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.address = (TextView) finder.findRequiredView(source, R.id.address_text, "field 'address'");
  }

  public static void reset(PartnerClubsListAdapter.ViewHolder target) {
    target.mainClubsFrameLayout = null;
    target.titleTextView = null;
    target.address = null;
  }
}
