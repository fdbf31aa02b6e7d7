/*
 * Binds the views of one reservation row to the fields of a
 * ReservationsRecyclerAdapter.ViewHolder. inject finds each of the five views by id in the source
 * through the finder, casts it to the field's type, and fails with the quoted field name if a view
 * is missing. reset sets those five fields back to null, dropping the holder's references to the
 * row.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class ReservationsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ReservationsRecyclerAdapter.ViewHolder target, Object source) {
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.timeTextView = (TextView) finder.findRequiredView(source, R.id.timeTextView, "field 'timeTextView'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(ReservationsRecyclerAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.dateTextView = null;
    target.descriptionTextView = null;
    target.timeTextView = null;
    target.deleteButton = null;
  }
}
