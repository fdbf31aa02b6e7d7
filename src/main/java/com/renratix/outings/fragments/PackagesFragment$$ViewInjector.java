/*
 * Looks up the packages RecyclerView and the empty-text TextView by id in the given source and
 * assigns them to the PackagesFragment fields, failing through findRequiredView when either id is
 * missing. reset nulls both fields.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PackagesFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.PackagesFragment target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.packagesListView, "field 'packagesListView'");
    target.packagesListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    target.emptyTextView = (TextView) view;
  }

  public static void reset(com.renratix.outings.fragments.PackagesFragment target) {
    target.packagesListView = null;
    target.emptyTextView = null;
  }
}
