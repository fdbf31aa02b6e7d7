/*
 * Binds FoodItemDetailFragmant's list and search box to views found by id, and sets both back to
 * null on reset.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class FoodItemDetailFragmant$$ViewInjector {
  /**
   * findRequiredView fails at once if either id is missing from the layout. The casts assume the
   * widget types match.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.FoodItemDetailFragmant target, Object source) {
    target.recyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.searchEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
  }

  /**
   * Only the two bound fields are cleared here.
   */
  public static void reset(com.renratix.outings.fragments.FoodItemDetailFragmant target) {
    target.recyclerView = null;
    target.searchEditText = null;
  }
}
