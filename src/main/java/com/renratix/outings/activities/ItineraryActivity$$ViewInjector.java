/*
 * Fills ItineraryActivity's view fields from a view source through the Finder. The toolbar and
 * detailsRecyclerView lookups are optional and leave the field null when the id is absent. Every
 * other lookup is required. The appbar view is assigned to both appBarLayout and appbar, so the
 * two fields point to the same object.
 */
package com.renratix.outings.activities;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ItineraryActivity$$ViewInjector {
  /**
   * The error text for the appbar lookup names both fields because one id fills both of them.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.ItineraryActivity target, Object source) {
    View view;
    view = finder.findOptionalView(source, R.id.toolbar);
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.tablayout, "field 'tabLayout'");
    target.tabLayout = (TabLayout) view;
    view = finder.findRequiredView(source, R.id.viewPager, "field 'viewPager'");
    target.viewPager = (ViewPager) view;
    view = finder.findOptionalView(source, R.id.detailsRecyclerView);
    target.detailsRecyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.collapse_toolbar, "field 'collapsingToolbarLayout'");
    target.collapsingToolbarLayout = (CollapsingToolbarLayout) view;
    view = finder.findRequiredView(source, R.id.appbar, "field 'appBarLayout' and field 'appbar'");
    target.appBarLayout = (AppBarLayout) view;
    target.appbar = (AppBarLayout) view;
    view = finder.findRequiredView(source, R.id.mainImage, "field 'mainImage'");
    target.mainImage = (ImageView) view;
  }

  /**
   * Nulls all eight view fields, including both references to the shared app bar.
   */
  public static void reset(com.renratix.outings.activities.ItineraryActivity target) {
    target.toolbar = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.detailsRecyclerView = null;
    target.collapsingToolbarLayout = null;
    target.appBarLayout = null;
    target.appbar = null;
    target.mainImage = null;
  }
}
