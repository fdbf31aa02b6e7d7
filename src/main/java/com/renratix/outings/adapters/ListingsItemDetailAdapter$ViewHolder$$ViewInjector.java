/*
 * Binds the listing row holder's container, title and subtitle text, image and bottom line to
 * views found by id in the source, each lookup required. reset nulls those five fields so the
 * holder no longer keeps the row's views.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ListingsItemDetailAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final ListingsItemDetailAdapter.ViewHolder target, Object source) {
    // The layout field is bound to the view whose id is mainLayout.
    target.layout = (LinearLayout) finder.findRequiredView(source, R.id.mainLayout, "field 'layout'");
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.subTitle = (TextView) finder.findRequiredView(source, R.id.subTitle, "field 'subTitle'");
    target.listImageView = (ImageView) finder.findRequiredView(source, R.id.listImageView, "field 'listImageView'");
    target.bottomLine = finder.findRequiredView(source, R.id.bottomLine, "field 'bottomLine'");
  }

  public static void reset(ListingsItemDetailAdapter.ViewHolder target) {
    target.layout = null;
    target.titleTextView = null;
    target.subTitle = null;
    target.listImageView = null;
    target.bottomLine = null;
  }
}
