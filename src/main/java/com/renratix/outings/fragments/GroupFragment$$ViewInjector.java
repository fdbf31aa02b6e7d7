/*
 * Binds GroupFragment's ListView field to its view by id, and sets it back to null on reset.
 */
package com.renratix.outings.fragments;

import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class GroupFragment$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.GroupFragment target, Object source) {
    // Fails at once if the layout has no group_list_view id.
    target.groupsList = (ListView) finder.findRequiredView(source, R.id.group_list_view, "field 'groupsList'");
  }

  public static void reset(com.renratix.outings.fragments.GroupFragment target) {
    target.groupsList = null;
  }
}
