/*
 * Assigns the views of an outing row to an OutingDialogListAdapter.ViewHolder: the title,
 * description and time texts, the login-or-subscribe GoClubRoundButton and the row's
 * RelativeLayout. Each is found by resource id and cast to its field's type. Every lookup is
 * required, so inject fails on the first missing id. reset sets all five fields to null.
 */
package com.renratix.outings.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class OutingDialogListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OutingDialogListAdapter.ViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.eventDescription = (TextView) finder.findRequiredView(source, R.id.event_desc_tv, "field 'eventDescription'");
    target.eventTimeTv = (TextView) finder.findRequiredView(source, R.id.event_time, "field 'eventTimeTv'");
    target.loginOrSubscribe = (GoClubRoundButton) finder.findRequiredView(source, R.id.login_or_subscribe, "field 'loginOrSubscribe'");
    target.mainFrameLayout = (RelativeLayout) finder.findRequiredView(source, R.id.event_item_view, "field 'mainFrameLayout'");
  }

  public static void reset(OutingDialogListAdapter.ViewHolder target) {
    target.titleTextView = null;
    target.eventDescription = null;
    target.eventTimeTv = null;
    target.loginOrSubscribe = null;
    target.mainFrameLayout = null;
  }
}
