/*
 * Fills ItemViewHolder.checkableButton with the view whose id is round_checkablebutton in the
 * source, and reset sets that field back to null.
 */
package com.renratix.outings.adapters;

import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.support.CheckableButton;

public class RoundsRecycleAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final RoundsRecycleAdapter.ItemViewHolder target, Object source) {
    View view;
    // A missing id raises an error naming the quoted field rather than leaving the field null.
    view = finder.findRequiredView(source, R.id.round_checkablebutton, "field 'checkableButton'");
    target.checkableButton = (CheckableButton) view;
  }

  public static void reset(RoundsRecycleAdapter.ItemViewHolder target) {
    target.checkableButton = null;
  }
}
