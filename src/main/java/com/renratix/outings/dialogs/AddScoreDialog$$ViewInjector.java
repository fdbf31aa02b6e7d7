/*
 * Binds AddScoreDialog's seven view fields to views found by id in a source view, and sets them
 * back to null in reset. The dialog calls ButterKnife.inject with its inflated layout in
 * onCreateDialog and ButterKnife.reset in onDestroyView, so these fields are only non-null between
 * those two calls.
 */
package com.renratix.outings.dialogs;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class AddScoreDialog$$ViewInjector {
  /**
   * Each lookup is required: if the layout has no view with that id, the finder fails with the
   * quoted field description rather than leaving the field null. pairingIdBtn is looked up by
   * R.id.pairing_id, whose name differs from the field name.
   */
  public static void inject(ButterKnife.Finder finder, final AddScoreDialog target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.playersListView = (RecyclerView) finder.findRequiredView(source, R.id.playersListView, "field 'playersListView'");
    target.pairingIdBtn = (Button) finder.findRequiredView(source, R.id.pairing_id, "field 'pairingIdBtn'");
    target.doneButton = (GoClubButton) finder.findRequiredView(source, R.id.doneButton, "field 'doneButton'");
    target.playersCardView = (CardView) finder.findRequiredView(source, R.id.playersCardView, "field 'playersCardView'");
    target.endRoundButton = (Button) finder.findRequiredView(source, R.id.endRoundButton, "field 'endRoundButton'");
  }

  public static void reset(AddScoreDialog target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.playersListView = null;
    target.pairingIdBtn = null;
    target.doneButton = null;
    target.playersCardView = null;
    target.endRoundButton = null;
  }
}
