/*
 * Fills ViewHolderIn's holeTextView and scoreCardInLayout with the views of the same ids in the
 * source, casting each one to its field type; reset sets both fields to null.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ScoreCardRecyclerAdapter$ViewHolderIn$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ScoreCardRecyclerAdapter.ViewHolderIn target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when either id is missing, so
    // neither field is ever left null after inject.
    view = finder.findRequiredView(source, R.id.holeTextView, "field 'holeTextView'");
    target.holeTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.scoreCardInLayout, "field 'scoreCardInLayout'");
    target.scoreCardInLayout = (LinearLayout) view;
  }

  public static void reset(ScoreCardRecyclerAdapter.ViewHolderIn target) {
    target.holeTextView = null;
    target.scoreCardInLayout = null;
  }
}
