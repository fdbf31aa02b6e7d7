/*
 * Binds the four row views of the add-score player item to the holder's fields. Each view is
 * looked up by id in the source and cast to its field's type; a missing view is reported through
 * the finder under the quoted field name. reset clears the same fields to null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PlayersAddScoreRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayersAddScoreRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainLinearLayout, "field 'mainLinearLayout'");
    target.mainLinearLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.scoreTextView, "field 'scoreTextView'");
    target.scoreTextView = (EditText) view;
    view = finder.findRequiredView(source, R.id.marksTextView, "field 'marksTextView'");
    target.marksTextView = (EditText) view;
  }

  public static void reset(PlayersAddScoreRecyclerAdapter.ViewHolder target) {
    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.marksTextView = null;
  }
}
