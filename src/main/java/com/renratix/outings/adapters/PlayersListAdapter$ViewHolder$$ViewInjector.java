/*
 * Binds the name view, number view and options button of a players list row to the holder's fields
 * by id, casting each to its field type. reset sets all three back to null so the holder no longer
 * refers to the row's views.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PlayersListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayersListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.numberTextView, "field 'numberTextView'");
    target.numberTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.optionsButton, "field 'optionsButton'");
    target.optionsButton = (ImageButton) view;
  }

  public static void reset(PlayersListAdapter.ViewHolder target) {
    target.nameTextView = null;
    target.numberTextView = null;
    target.optionsButton = null;
  }
}
