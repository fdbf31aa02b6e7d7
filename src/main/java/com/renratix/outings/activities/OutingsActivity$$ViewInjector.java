/*
 * Binds OutingsActivity's toolbar, tab layout, pager and filter label by id, with casts to the
 * field types, and clears them again. Each view is required, so a missing id fails with an
 * exception naming the field.
 */
package com.renratix.outings.activities;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.FontAwareTabLayout;

public class OutingsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OutingsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (FontAwareTabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findRequiredView(source, R.id.events_filter, "field 'eventsFilter'");
    target.eventsFilter = (TextView) view;
  }

  /**
   * Nulls the same four fields inject sets, releasing the activity's references to its views.
   */
  public static void reset(OutingsActivity target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.eventsFilter = null;
  }
}
