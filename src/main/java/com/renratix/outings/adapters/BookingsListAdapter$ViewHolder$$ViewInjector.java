/*
 * Binds the seven view fields of a bookings row holder to views found by id under a root, and
 * clears them again. The holder's constructor runs inject through ButterKnife.inject. reset sets
 * every field back to null, so the holder no longer refers to the row's views.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class BookingsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BookingsListAdapter.ViewHolder target, Object source) {
    // findRequiredView throws if the id is absent from the inflated layout, so every id here must
    // exist in the row layout. The string names the field in that error.
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.slotDate = (TextView) finder.findRequiredView(source, R.id.slotDate, "field 'slotDate'");
    target.slotTime = (TextView) finder.findRequiredView(source, R.id.slotTime, "field 'slotTime'");
    target.slotMembers = (TextView) finder.findRequiredView(source, R.id.slotMembers, "field 'slotMembers'");
    target.gameDesc = (TextView) finder.findRequiredView(source, R.id.gameDesc, "field 'gameDesc'");
    target.gameTime = (TextView) finder.findRequiredView(source, R.id.gameTime, "field 'gameTime'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(BookingsListAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.slotDate = null;
    target.slotTime = null;
    target.slotMembers = null;
    target.gameDesc = null;
    target.gameTime = null;
    target.deleteButton = null;
  }
}
