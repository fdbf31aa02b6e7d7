/*
 * Binds ProShopActivity's toolbar, collection list and product grid to the views with the matching
 * ids through ButterKnife's Finder, which fails with an error naming the field when a view is
 * missing; reset sets the three fields back to null.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ProShopActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ProShopActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.categoriesList, "field 'categoriesList'");
    target.categoriesList = (ListView) view;
    view = finder.findRequiredView(source, R.id.productsRecyclerView, "field 'productsRecyclerView'");
    target.productsRecyclerView = (RecyclerView) view;
  }

  public static void reset(ProShopActivity target) {
    target.toolbar = null;
    target.categoriesList = null;
    target.productsRecyclerView = null;
  }
}
