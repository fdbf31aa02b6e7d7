/*
 * Copies the toolbar and container views from a source into an OutingsRegisterActivity's fields,
 * and clears both again in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class OutingsRegisterActivity$$ViewInjector {
  /**
   * Each lookup uses findRequiredView, which fails if the id is absent from source; the quoted
   * text names the field in that failure.
   */
  public static void inject(ButterKnife.Finder finder, final OutingsRegisterActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.containerLinearLayout, "field 'containerLinearLayout'");
    target.containerLinearLayout = (LinearLayout) view;
  }

  public static void reset(OutingsRegisterActivity target) {
    target.toolbar = null;
    target.containerLinearLayout = null;
  }
}
