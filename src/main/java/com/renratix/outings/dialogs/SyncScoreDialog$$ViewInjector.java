/*
 * Binds SyncScoreDialog's match ID field and submit button by id, failing with the quoted
 * description if either view is missing. reset nulls both fields so the dialog keeps no views once
 * its view is destroyed.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class SyncScoreDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.SyncScoreDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.matchIdEditText, "field 'matchIdEditText'");
    target.matchIdEditText = (EditText) view;
    view = finder.findRequiredView(source, R.id.submitButton, "field 'submitButton'");
    target.submitButton = (GoClubButton) view;
  }

  public static void reset(com.renratix.outings.dialogs.SyncScoreDialog target) {
    target.matchIdEditText = null;
    target.submitButton = null;
  }
}
