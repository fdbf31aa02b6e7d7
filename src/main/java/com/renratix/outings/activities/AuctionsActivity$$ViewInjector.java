/*
 * Binds the auctions screen's toolbar, tab strip and pager onto the activity's fields by id, and
 * reset sets them back to null. findRequiredView fails with the quoted field name when an id is
 * absent from the inflated layout.
 */
package com.renratix.outings.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class AuctionsActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final AuctionsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
  }

  public static void reset(AuctionsActivity target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
  }
}
