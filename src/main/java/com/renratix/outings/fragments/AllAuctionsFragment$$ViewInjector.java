/*
 * Binds AllAuctionsFragment's auction list and empty-state text by id, failing with the quoted
 * description if either view is missing. reset nulls both fields. inject is run from the
 * fragment's onCreateView.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AllAuctionsFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.AllAuctionsFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.auctionsListView, "field 'auctionsListView'");
    target.auctionsListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.emptyTextView = (TextView) view;
  }

  public static void reset(com.renratix.outings.fragments.AllAuctionsFragment target) {
    target.auctionsListView = null;
    target.emptyTextView = null;
  }
}
