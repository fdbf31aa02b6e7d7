/*
 * Binds ListingDetailActivity's toolbar, image view and two text views to the views with the
 * matching ids through ButterKnife's Finder; reset clears those four fields.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

// Generated code from Butter Knife. Do not modify!
public class ListingDetailActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingDetailActivity target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field when the id is not in the
    // source, so the layout must contain all four views.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.listImageView, "field 'listImageView'");
    target.listImageView = (ImageView) view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
    target.subTitle = (TextView) view;
  }

  public static void reset(ListingDetailActivity target) {
    target.toolbar = null;
    target.listImageView = null;
    target.titleTextView = null;
    target.subTitle = null;
  }
}
