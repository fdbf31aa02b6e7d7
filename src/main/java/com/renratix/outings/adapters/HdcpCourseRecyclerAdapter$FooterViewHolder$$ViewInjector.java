/*
 * Binds the footer holder's course handicap and slope text views from its layout, and reset clears
 * both fields so the holder no longer references those views.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$FooterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HdcpCourseRecyclerAdapter.FooterViewHolder target, Object source) {
    // The last argument names the field in the error raised if no view with this id is found.
    target.courseHdcpTv = (TextView) finder.findRequiredView(source, R.id.courseHdcpTv, "field 'courseHdcpTv'");
    target.slopeTv = (TextView) finder.findRequiredView(source, R.id.slopeTv, "field 'slopeTv'");
  }

  public static void reset(HdcpCourseRecyclerAdapter.FooterViewHolder target) {
    target.courseHdcpTv = null;
    target.slopeTv = null;
  }
}
