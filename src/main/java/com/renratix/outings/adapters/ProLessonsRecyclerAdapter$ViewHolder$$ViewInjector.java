/*
 * Binds the views of one lesson row to the fields of a ProLessonsRecyclerAdapter.ViewHolder.
 * inject looks up each of the five views by id in the source through the finder and casts it to
 * the field's type, failing with the quoted field name when a view is missing. reset sets the same
 * five fields back to null, so the holder drops its references to the row.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class ProLessonsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProLessonsRecyclerAdapter.ViewHolder target, Object source) {
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.date_tv, "field 'dateTextView'");
    target.timeTextView = (TextView) finder.findRequiredView(source, R.id.time, "field 'timeTextView'");
    target.timeNameTv = (TextView) finder.findRequiredView(source, R.id.time_name_tv, "field 'timeNameTv'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(ProLessonsRecyclerAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.timeNameTv = null;
    target.deleteButton = null;
  }
}
