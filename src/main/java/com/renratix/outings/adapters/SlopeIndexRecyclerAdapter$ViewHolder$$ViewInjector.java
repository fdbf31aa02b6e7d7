/*
 * Binds the slope index row holder's two text views and two semicircle views by resource id, and
 * clears them in reset.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.support.LeftSemiCircle;
import com.renratix.outings.support.RightSemiCircle;

public class SlopeIndexRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SlopeIndexRecyclerAdapter.ViewHolder target, Object source) {
    target.slopeIndexTextView = (TextView) finder.findRequiredView(source, R.id.slopeIndexTextView, "field 'slopeIndexTextView'");
    // The views are cast to LeftSemiCircle and RightSemiCircle, so the row layout must declare
    // those custom views under these ids or the cast fails.
    target.leftSemiCircle = (LeftSemiCircle) finder.findRequiredView(source, R.id.leftCircle, "field 'leftSemiCircle'");
    target.rightSemiCircle = (RightSemiCircle) finder.findRequiredView(source, R.id.rightCircle, "field 'rightSemiCircle'");
    target.slopeIndexBottomTextView = (TextView) finder.findRequiredView(source, R.id.slopeIndexBottomTextView, "field 'slopeIndexBottomTextView'");
  }

  public static void reset(SlopeIndexRecyclerAdapter.ViewHolder target) {
    // Drops all four view references; the holder must be injected again before use.
    target.slopeIndexTextView = null;
    target.leftSemiCircle = null;
    target.rightSemiCircle = null;
    target.slopeIndexBottomTextView = null;
  }
}
