/*
 * Binds the title and extra text views of a tee list row holder by resource id, and nulls both in
 * reset.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TeeListRecyclerAdapter$ItemViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TeeListRecyclerAdapter.ItemViewHolder target, Object source) {
    // Both ids must be present in the row layout, or findRequiredView fails naming the missing
    // field.
    target.teeBoxTitle = (TextView) finder.findRequiredView(source, R.id.teeBox_title, "field 'teeBoxTitle'");
    target.teeBoxExtra = (TextView) finder.findRequiredView(source, R.id.teeBox_extra, "field 'teeBoxExtra'");
  }

  public static void reset(TeeListRecyclerAdapter.ItemViewHolder target) {
    target.teeBoxTitle = null;
    target.teeBoxExtra = null;
  }
}
