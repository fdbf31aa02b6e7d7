/*
 * Binds the two view fields of ScoreCardTeamsRecyclerAdapter.ViewHolderIn to the views with
 * matching ids in a summary-row layout, and clears them again in reset; the holder's constructor
 * triggers inject through ButterKnife.inject.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ScoreCardTeamsRecyclerAdapter$ViewHolderIn$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScoreCardTeamsRecyclerAdapter.ViewHolderIn target, Object source) {
    View view;
    // findRequiredView looks the id up in source and fails, using the quoted field description in
    // its error, when the layout lacks it; the cast then assumes the view's type.
    view = finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.holeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.scoreCardInLayout, "field 'scoreCardInLayout'");
    target.scoreCardInLayout = (LinearLayout) view;
  }

  public static void reset(ScoreCardTeamsRecyclerAdapter.ViewHolderIn target) {
    target.holeTextView = null;
    target.scoreCardInLayout = null;
  }
}
