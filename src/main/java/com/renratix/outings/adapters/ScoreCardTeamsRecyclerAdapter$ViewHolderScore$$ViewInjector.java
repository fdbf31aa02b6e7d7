/*
 * Binds the two view fields of ScoreCardTeamsRecyclerAdapter.ViewHolderScore to the views with
 * matching ids in a hole-row layout, and clears them in reset; ButterKnife.inject in the holder's
 * constructor reaches this class.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ScoreCardTeamsRecyclerAdapter$ViewHolderScore$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScoreCardTeamsRecyclerAdapter.ViewHolderScore target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.holeTextView = (TextView) view;
    // A layout without mainLayoutForScores makes findRequiredView fail here, so a hole-row layout
    // must contain both ids.
    view = finder.findRequiredView(source, R.id.mainLayoutForScores, "field 'mainLayoutForScores'");
    target.mainLayoutForScores = (LinearLayout) view;
  }

  public static void reset(ScoreCardTeamsRecyclerAdapter.ViewHolderScore target) {
    target.holeTextView = null;
    target.mainLayoutForScores = null;
  }
}
