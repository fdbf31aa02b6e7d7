/*
 * Binds the six views of a team score row holder by resource id: layout container, name, score
 * text, plus and minus buttons, and strokes container. reset nulls them again.
 */
package com.renratix.outings.adapters;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TeamsScoreRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeamsScoreRecyclerAdapter.ViewHolder target, Object source) {
    // The field named mainLinearLayout is bound as a RelativeLayout, so the view with that id must
    // be a RelativeLayout or the cast fails.
    target.mainLinearLayout = (RelativeLayout) finder.findRequiredView(source, R.id.mainLinearLayout, "field 'mainLinearLayout'");
    target.nameTextView = (TextView) finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.scoreTextView = (TextView) finder.findRequiredView(source, R.id.score_value, "field 'scoreTextView'");
    target.incrementScore = (ImageButton) finder.findRequiredView(source, R.id.increment_score, "field 'incrementScore'");
    target.decrementScore = (ImageButton) finder.findRequiredView(source, R.id.decrement_score, "field 'decrementScore'");
    target.strokesLayout = (LinearLayout) finder.findRequiredView(source, R.id.strokesLayout, "field 'strokesLayout'");
  }

  public static void reset(TeamsScoreRecyclerAdapter.ViewHolder target) {
    // Clearing the references releases the row's views; the holder must be injected again before
    // use.
    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.incrementScore = null;
    target.decrementScore = null;
    target.strokesLayout = null;
  }
}
