/*
 * Binds RoundCompleteDialog's four view fields to views found by id in a source view, and clears
 * them again in reset; ButterKnife.inject in the dialog's onCreateDialog reaches inject.
 */
package com.renratix.outings.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RoundCompleteDialog$$ViewInjector {
  /**
   * findRequiredView fails when an id is absent, naming the field in its message, so each id must
   * be present in the source layout.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.RoundCompleteDialog target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btn_submit_score, "field 'btnSubmitScore'");
    target.btnSubmitScore = (Button) view;
    view = finder.findRequiredView(source, R.id.btn_attest_score, "field 'btnAttestScore'");
    target.btnAttestScore = (Button) view;
    view = finder.findRequiredView(source, R.id.playersListView, "field 'playersListView'");
    target.playersListView = (ListView) view;
    view = finder.findRequiredView(source, R.id.pairing_id, "field 'pairingIdBtn'");
    target.pairingIdBtn = (Button) view;
  }

  /**
   * Nulls the same four fields so the dialog stops holding references to its views.
   */
  public static void reset(com.renratix.outings.dialogs.RoundCompleteDialog target) {
    target.btnSubmitScore = null;
    target.btnAttestScore = null;
    target.playersListView = null;
    target.pairingIdBtn = null;
  }
}
