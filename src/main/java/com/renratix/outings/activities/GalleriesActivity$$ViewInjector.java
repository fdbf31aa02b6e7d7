/*
 * Points a GalleriesActivity's toolbar, recyclerView and emptyImagesTv fields at the views found
 * by id through the finder, and sets all three to null in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class GalleriesActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.GalleriesActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    // The field name emptyImagesTv differs from the id tv_empty_images. The description string
    // carries the field name, so a missing-view report names the field rather than the id.
    view = finder.findRequiredView(source, R.id.tv_empty_images, "field 'emptyImagesTv'");
    target.emptyImagesTv = (TextView) view;
  }

  public static void reset(com.renratix.outings.activities.GalleriesActivity target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.emptyImagesTv = null;
  }
}
