/*
 * Binds NewRoundDialogRevised's four views from a layout by id and clears them again. The cancel
 * field is found under cancel_txt and centerLayout under center_layout, so here field names and
 * ids differ.
 */
package com.renratix.outings.dialogs;

import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class NewRoundDialogRevised$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.NewRoundDialogRevised target, Object source) {
    target.cancel = (TextView) finder.findRequiredView(source, R.id.cancel_txt, "field 'cancel'");
    target.paringIdEditTextView = (EditText) finder.findRequiredView(source, R.id.paringIdEditTextView, "field 'paringIdEditTextView'");
    target.centerLayout = (LinearLayout) finder.findRequiredView(source, R.id.center_layout, "field 'centerLayout'");
    target.playButton = (GoClubButton) finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
  }

  /**
   * Runs through ButterKnife.reset in onDestroyView and drops the view references.
   */
  public static void reset(com.renratix.outings.dialogs.NewRoundDialogRevised target) {
    target.cancel = null;
    target.paringIdEditTextView = null;
    target.centerLayout = null;
    target.playButton = null;
  }
}
