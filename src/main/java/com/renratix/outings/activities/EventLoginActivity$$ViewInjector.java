/*
 * Binds the event login screen's views to the fields of EventLoginActivity by layout id, and reset
 * clears those bindings again. inject looks up each id in the source, casts the view to the
 * field's type and assigns it. It must run after the layout has been set, because the views have
 * to exist; EventLoginActivity reaches it through ButterKnife.inject in onCreate.
 */
package com.renratix.outings.activities;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class EventLoginActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final EventLoginActivity target, Object source) {
    // The description string only labels the field in the error ButterKnife raises when the id is
    // missing from the layout.
    target.cancel = (TextView) finder.findRequiredView(source, R.id.cancel_txt, "field 'cancel'");
    target.accessCode = (TextView) finder.findRequiredView(source, R.id.access_code, "field 'accessCode'");
    target.signUp = (TextView) finder.findRequiredView(source, R.id.member_sign_up, "field 'signUp'");
    target.eventLoginTv = (TextView) finder.findRequiredView(source, R.id.event_login_tv, "field 'eventLoginTv'");
    target.prbSignInTv = (TextView) finder.findRequiredView(source, R.id.prb_signin_txt, "field 'prbSignInTv'");
    target.contactTheClubTv = (TextView) finder.findRequiredView(source, R.id.contact_the_club_tv, "field 'contactTheClubTv'");
    target.useAccessCodeTv = (TextView) finder.findRequiredView(source, R.id.use_access_code_tv, "field 'useAccessCodeTv'");
    target.goBtn = (GoClubRoundButton) finder.findRequiredView(source, R.id.btn_event_go, "field 'goBtn'");
    // emptyView is declared as a plain View, so no cast is needed.
    target.emptyView = finder.findRequiredView(source, R.id.empty_view, "field 'emptyView'");
  }

  /**
   * Sets all nine bound fields back to null so the activity no longer holds its views.
   */
  public static void reset(EventLoginActivity target) {
    target.cancel = null;
    target.accessCode = null;
    target.signUp = null;
    target.eventLoginTv = null;
    target.prbSignInTv = null;
    target.contactTheClubTv = null;
    target.useAccessCodeTv = null;
    target.goBtn = null;
    target.emptyView = null;
  }
}
