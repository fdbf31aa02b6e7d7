/*
 * Fills ViewHolderScore's holeTextView and mainLayoutForScores from the views with matching ids in
 * the source, cast to TextView and LinearLayout; reset nulls both fields so the holder no longer
 * refers to those views.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ScoreCardRecyclerAdapter$ViewHolderScore$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScoreCardRecyclerAdapter.ViewHolderScore target, Object source) {
    View view;
    // Each lookup is required: an absent id raises an error naming the field.
    view = finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.holeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.mainLayoutForScores, "field 'mainLayoutForScores'");
    target.mainLayoutForScores = (LinearLayout) view;
  }

  public static void reset(ScoreCardRecyclerAdapter.ViewHolderScore target) {
    target.holeTextView = null;
    target.mainLayoutForScores = null;
  }
}
