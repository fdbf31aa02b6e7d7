/*
 * Fills a MembershipCardsRecyclerAdapter.ViewHolder's label and value text views from a row view
 * by resource id, failing if either id is missing. reset sets both fields back to null.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MembershipCardsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MembershipCardsRecyclerAdapter.ViewHolder target, Object source) {
    target.titleLable = (TextView) finder.findRequiredView(source, R.id.titleLable, "field 'titleLable'");
    target.titleValue = (TextView) finder.findRequiredView(source, R.id.titleValue, "field 'titleValue'");
  }

  public static void reset(MembershipCardsRecyclerAdapter.ViewHolder target) {
    target.titleLable = null;
    target.titleValue = null;
  }
}
