/*
 * Binds the twelve views that NewRoundDialog declares with @InjectView to their ids in an inflated
 * layout, and clears them again. inject runs through ButterKnife.inject once the dialog's view
 * exists, and reset runs through ButterKnife.reset when that view is destroyed, so the two methods
 * bracket the view's life.
 */
package com.renratix.outings.dialogs;

import android.support.v7.widget.CardView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class NewRoundDialog$$ViewInjector {
  /**
   * Looks each id up in source through the finder and casts the result to the field's type.
   * findRequiredView fails with the quoted field description when an id is absent, so the layout
   * must contain every one of these ids.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.NewRoundDialog target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.descriptionTextView = (TextView) finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.playersHeadingTextView = (TextView) finder.findRequiredView(source, R.id.playersHeadingTextView, "field 'playersHeadingTextView'");
    target.playersListView = (ListView) finder.findRequiredView(source, R.id.playersListView, "field 'playersListView'");
    target.addPlayerButton = (Button) finder.findRequiredView(source, R.id.addPlayerButton, "field 'addPlayerButton'");
    target.playersCardView = (CardView) finder.findRequiredView(source, R.id.playersCardView, "field 'playersCardView'");
    target.cardIdLabelTextView = (TextView) finder.findRequiredView(source, R.id.cardIdLabelTextView, "field 'cardIdLabelTextView'");
    target.cardIdEditTextView = (EditText) finder.findRequiredView(source, R.id.cardIdEditTextView, "field 'cardIdEditTextView'");
    target.matchLabelTextView = (TextView) finder.findRequiredView(source, R.id.matchLabelTextView, "field 'matchLabelTextView'");
    target.matchSwitch = (Switch) finder.findRequiredView(source, R.id.matchSwitch, "field 'matchSwitch'");
    target.playButton = (Button) finder.findRequiredView(source, R.id.playButton, "field 'playButton'");
    target.matchDetailsCardView = (CardView) finder.findRequiredView(source, R.id.matchDetailsCardView, "field 'matchDetailsCardView'");
  }

  /**
   * Nulls every bound field so the fragment keeps no references to views of a destroyed layout.
   */
  public static void reset(com.renratix.outings.dialogs.NewRoundDialog target) {
    target.titleTextView = null;
    target.descriptionTextView = null;
    target.playersHeadingTextView = null;
    target.playersListView = null;
    target.addPlayerButton = null;
    target.playersCardView = null;
    target.cardIdLabelTextView = null;
    target.cardIdEditTextView = null;
    target.matchLabelTextView = null;
    target.matchSwitch = null;
    target.playButton = null;
    target.matchDetailsCardView = null;
  }
}
