/*
 * Binds the six row views of an outing list item into an OutingsListAdapter.ViewHolder and clears
 * them again. inject is what ButterKnife.inject in the holder's constructor reaches. reset drops
 * every view reference so the holder no longer keeps the row alive.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.CheckableImageView;

public class OutingsListAdapter$ViewHolder$$ViewInjector {
  /**
   * Each view is found with findRequiredView, which fails with the quoted field name when the
   * layout lacks that id. A cast fails if the view found has a different type.
   */
  public static void inject(ButterKnife.Finder finder, final OutingsListAdapter.ViewHolder target, Object source) {
    target.mainOutingsFrameLayout = (RelativeLayout) finder.findRequiredView(source, R.id.mainOutingsFrameLayout, "field 'mainOutingsFrameLayout'");
    target.attendBtn = (TextView) finder.findRequiredView(source, R.id.attend_btn, "field 'attendBtn'");
    target.iconImageView = (ImageView) finder.findRequiredView(source, R.id.iconImageView, "field 'iconImageView'");
    target.eventMarkIc = (CheckableImageView) finder.findRequiredView(source, R.id.event_mark_ic, "field 'eventMarkIc'");
    target.outingTitle = (TextView) finder.findRequiredView(source, R.id.outing_title, "field 'outingTitle'");
    target.dateTextView = (TextView) finder.findRequiredView(source, R.id.dateTextView, "field 'dateTextView'");
  }

  public static void reset(OutingsListAdapter.ViewHolder target) {
    target.mainOutingsFrameLayout = null;
    target.attendBtn = null;
    target.iconImageView = null;
    target.eventMarkIc = null;
    target.outingTitle = null;
    target.dateTextView = null;
  }
}
