/*
 * Binds each view field of a TeeTimeListAdapter row holder to the view with the matching resource
 * id found under the given source, and reset sets those same six fields back to null. The fields
 * handled in inject and in reset must stay the same, or a holder would keep a stale view or leave
 * a field unfilled.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class TeeTimeListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeeTimeListAdapter.ViewHolder target, Object source) {
    // findRequiredView fails, naming the quoted field, when the id is absent, so the row layout
    // must contain every id listed here.
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.slotDate = (TextView) finder.findRequiredView(source, R.id.slotDate, "field 'slotDate'");
    target.slotTime = (TextView) finder.findRequiredView(source, R.id.slotTime, "field 'slotTime'");
    target.slotMembers = (TextView) finder.findRequiredView(source, R.id.slotMembers, "field 'slotMembers'");
    target.notes = (TextView) finder.findRequiredView(source, R.id.notes, "field 'notes'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(TeeTimeListAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.slotDate = null;
    target.slotTime = null;
    target.slotMembers = null;
    target.notes = null;
    target.deleteButton = null;
  }
}
