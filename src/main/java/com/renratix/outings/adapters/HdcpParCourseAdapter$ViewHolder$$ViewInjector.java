/*
 * Finds the tee row holder's tee name, par, handicap and yardage text views by id and assigns them
 * to its fields; reset nulls all four.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HdcpParCourseAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HdcpParCourseAdapter.ViewHolder target, Object source) {
    target.teeName = (TextView) finder.findRequiredView(source, R.id.tee_name, "field 'teeName'");
    // If the layout has no view with this id, the error message names the field from this string.
    target.parTv = (TextView) finder.findRequiredView(source, R.id.par_tv, "field 'parTv'");
    target.hdcpTv = (TextView) finder.findRequiredView(source, R.id.hdcp_tv, "field 'hdcpTv'");
    target.yardsTv = (TextView) finder.findRequiredView(source, R.id.yards_tv, "field 'yardsTv'");
  }

  public static void reset(HdcpParCourseAdapter.ViewHolder target) {
    target.teeName = null;
    target.parTv = null;
    target.hdcpTv = null;
    target.yardsTv = null;
  }
}
