/*
 * Binds the swipe layout, date, time, time-and-name and delete button views of a court booking row
 * holder by id. reset sets all five fields back to null.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class CourtMemberBookingsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final CourtMemberBookingsAdapter.ViewHolder target, Object source) {
    // Field names differ from the ids here, such as dateTextView for date_tv. A missing id makes
    // findRequiredView throw with the field name in its message.
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.date_tv, "field 'dateTextView'");
    target.timeTextView = (TextView) finder.findRequiredView(source, R.id.time, "field 'timeTextView'");
    target.timeNameTv = (TextView) finder.findRequiredView(source, R.id.time_name_tv, "field 'timeNameTv'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(CourtMemberBookingsAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.dateTextView = null;
    target.timeTextView = null;
    target.timeNameTv = null;
    target.deleteButton = null;
  }
}
