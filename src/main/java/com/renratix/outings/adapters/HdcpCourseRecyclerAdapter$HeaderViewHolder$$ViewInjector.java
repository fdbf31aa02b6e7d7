/*
 * Looks up the header holder's name, handicap index value and handicap index label text views by
 * id and stores them in its fields; reset sets all three back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class HdcpCourseRecyclerAdapter$HeaderViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final HdcpCourseRecyclerAdapter.HeaderViewHolder target, Object source) {
    target.nameTextView = (TextView) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    // The field names differ from the ids here, so the description string is what names the field
    // in a missing-view error.
    target.hdcpIndexValueTv = (TextView) finder.findRequiredView(source, R.id.handicapIndexValueTextView, "field 'hdcpIndexValueTv'");
    target.hdcpIndexLable = (TextView) finder.findRequiredView(source, R.id.handicapIndexLabelTextView, "field 'hdcpIndexLable'");
  }

  public static void reset(HdcpCourseRecyclerAdapter.HeaderViewHolder target) {
    target.nameTextView = null;
    target.hdcpIndexValueTv = null;
    target.hdcpIndexLable = null;
  }
}
