/*
 * Fills the four view fields of InitialClubActivity from a view source through the given Finder,
 * and clears them again in reset.
 */
package com.renratix.outings.activities;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class InitialClubActivity$$ViewInjector {
  /**
   * Every lookup here is required, so inject must run after the layout holding all four ids is in
   * place. The quoted field name is used in the library's error message when an id is missing.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.InitialClubActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_select_club, "field 'btnSelectClub'");
    target.btnSelectClub = (Button) view;
    view = finder.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
    target.containerLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.enter_event, "field 'enterEventBtn'");
    target.enterEventBtn = (Button) view;
    view = finder.findRequiredView(source, R.id.welcome_tv, "field 'welcomeTv'");
    target.welcomeTv = (TextView) view;
  }

  /**
   * Drops the view references so the activity no longer holds the views.
   */
  public static void reset(com.renratix.outings.activities.InitialClubActivity target) {
    target.btnSelectClub = null;
    target.containerLayout = null;
    target.enterEventBtn = null;
    target.welcomeTv = null;
  }
}
