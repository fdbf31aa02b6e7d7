/*
 * Binds DirectoryFragment's four view fields to views looked up by id in its layout, and sets them
 * back to null when the fragment's view is torn down.
 */
package com.renratix.outings.fragments;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.futuremind.recyclerviewfastscroll.FastScroller;
import com.renratix.outings.R;

public class DirectoryFragment$$ViewInjector {
  /**
   * findRequiredView fails at once if an id is missing and uses the quoted field name in its
   * message. Each cast assumes the layout declares that id with that widget type. Note that the id
   * recyclerView fills the field actionButtonsRecyclerView.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.DirectoryFragment target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.searchEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.searchEditText, "field 'searchEditText'");
    target.actionButtonsRecyclerView = (RecyclerView) finder.findRequiredView(source, R.id.recyclerView, "field 'actionButtonsRecyclerView'");
    target.fastScroller = (FastScroller) finder.findRequiredView(source, R.id.fastscroll, "field 'fastScroller'");
  }

  /**
   * After this, the server callback's null check on actionButtonsRecyclerView sees null and skips
   * its update.
   */
  public static void reset(com.renratix.outings.fragments.DirectoryFragment target) {
    target.toolbar = null;
    target.searchEditText = null;
    target.actionButtonsRecyclerView = null;
    target.fastScroller = null;
  }
}
