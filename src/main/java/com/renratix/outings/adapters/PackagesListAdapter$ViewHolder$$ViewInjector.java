/*
 * Fills the four views of a package row into a PackagesListAdapter.ViewHolder, and reset clears
 * them. Each view is found with findRequiredView, so a layout missing one of these ids fails with
 * the quoted field name. The checkbox must be an AppCompatCheckBox for its cast to work.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.AppCompatCheckBox;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PackagesListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PackagesListAdapter.ViewHolder target, Object source) {
    target.title = (TextView) finder.findRequiredView(source, R.id.title, "field 'title'");
    target.price = (TextView) finder.findRequiredView(source, R.id.price, "field 'price'");
    target.description = (TextView) finder.findRequiredView(source, R.id.description, "field 'description'");
    target.checkBox = (AppCompatCheckBox) finder.findRequiredView(source, R.id.checkBox, "field 'checkBox'");
  }

  public static void reset(PackagesListAdapter.ViewHolder target) {
    target.title = null;
    target.price = null;
    target.description = null;
    target.checkBox = null;
  }
}
