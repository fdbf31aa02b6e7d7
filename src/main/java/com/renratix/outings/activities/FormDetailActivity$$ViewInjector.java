/*
 * Points a FormDetailActivity's toolbar and containerLinearLayout fields at the views with
 * matching ids, found through the given finder and source, and sets both fields back to null in
 * reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class FormDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.FormDetailActivity target, Object source) {
    View view;
    // Each lookup passes a description of the field, which Butter Knife uses to name the field
    // when a required view is absent.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.containerLinearLayout, "field 'containerLinearLayout'");
    target.containerLinearLayout = (LinearLayout) view;
  }

  public static void reset(com.renratix.outings.activities.FormDetailActivity target) {
    target.toolbar = null;
    target.containerLinearLayout = null;
  }
}
