/*
 * Fills KonnectAddaGuestActivity's toolbar and name field from a view source through the Finder,
 * and reset clears both.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;

// Generated code from Butter Knife. Do not modify!
public class KonnectAddaGuestActivity$$ViewInjector {
  /**
   * Both lookups are required, so each id must exist in the layout that is set before inject runs.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.KonnectAddaGuestActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.nameLabelTextView, "field 'nameLabelTextView'");
    target.nameLabelTextView = (LabelEditTextV2) view;
  }

  public static void reset(com.renratix.outings.activities.KonnectAddaGuestActivity target) {
    target.toolbar = null;
    target.nameLabelTextView = null;
  }
}
