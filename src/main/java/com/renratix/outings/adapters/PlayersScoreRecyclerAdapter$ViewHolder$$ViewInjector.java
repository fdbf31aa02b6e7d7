/*
 * Looks up each view of a score row by id and assigns it, cast to the field's type, to the
 * matching holder field; reset nulls all six fields again. Several fields carry names other than
 * their ids: scoreTextView is read from score_value, and the two buttons from increment_score and
 * decrement_score.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PlayersScoreRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayersScoreRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainLinearLayout, "field 'mainLinearLayout'");
    target.mainLinearLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    // Described to the finder as field scoreTextView, so a missing score_value view is reported
    // under the field name, not the id.
    view = finder.findRequiredView(source, R.id.score_value, "field 'scoreTextView'");
    target.scoreTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.increment_score, "field 'incrementScore'");
    target.incrementScore = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.decrement_score, "field 'decrementScore'");
    target.decrementScore = (ImageButton) view;
    view = finder.findRequiredView(source, R.id.strokesLayout, "field 'strokesLayout'");
    target.strokesLayout = (LinearLayout) view;
  }

  public static void reset(PlayersScoreRecyclerAdapter.ViewHolder target) {
    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.scoreTextView = null;
    target.incrementScore = null;
    target.decrementScore = null;
    target.strokesLayout = null;
  }
}
