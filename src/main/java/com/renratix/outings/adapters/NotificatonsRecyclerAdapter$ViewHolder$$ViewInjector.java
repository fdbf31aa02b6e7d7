/*
 * Binds the five views of a notification row to a NotificatonsRecyclerAdapter.ViewHolder by
 * resource id: the swipe container, the message, read and time texts, and the delete button. Each
 * view is cast to its field's type, so a missing id, or a view of another type, makes inject fail.
 * reset clears all five fields so the holder keeps no views.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;

public class NotificatonsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NotificatonsRecyclerAdapter.ViewHolder target, Object source) {
    target.swipeLayout = (SwipeLayout) finder.findRequiredView(source, R.id.swipeLayout, "field 'swipeLayout'");
    target.messageTv = (TextView) finder.findRequiredView(source, R.id.messageTv, "field 'messageTv'");
    target.readTv = (TextView) finder.findRequiredView(source, R.id.readTv, "field 'readTv'");
    target.timeTv = (TextView) finder.findRequiredView(source, R.id.timeTv, "field 'timeTv'");
    target.deleteButton = (AppCompatButton) finder.findRequiredView(source, R.id.deleteButton, "field 'deleteButton'");
  }

  public static void reset(NotificatonsRecyclerAdapter.ViewHolder target) {
    target.swipeLayout = null;
    target.messageTv = null;
    target.readTv = null;
    target.timeTv = null;
    target.deleteButton = null;
  }
}
