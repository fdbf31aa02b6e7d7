/*
 * Binds the three ViewHolderMember fields to views found by id under the source, casting
 * mainLayout to LinearLayout and the other two to TextView. reset nulls the same three fields.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class GroupsListAdapter$ViewHolderMember$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final GroupsListAdapter.ViewHolderMember target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainLayout, "field 'mainLayout'");
    target.mainLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.memberNumberCount, "field 'memberNumberCount'");
    target.memberNumberCount = (TextView) view;
    view = finder.findRequiredView(source, R.id.memberNameTextView, "field 'memberNameTextView'");
    target.memberNameTextView = (TextView) view;
  }

  /**
   * Releases the holder's references to the member row's views.
   */
  public static void reset(GroupsListAdapter.ViewHolderMember target) {
    target.mainLayout = null;
    target.memberNumberCount = null;
    target.memberNameTextView = null;
  }
}
