/*
 * Binds BillingRequestDialog's toolbar and its two date text views by id from its content view,
 * and nulls them in reset. The dialog reaches inject through ButterKnife.inject(this), which it
 * calls after setContentView.
 */
package com.renratix.outings.dialogs;

import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class BillingRequestDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final BillingRequestDialog target, Object source) {
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.startDateTv = (TextView) finder.findRequiredView(source, R.id.start_date, "field 'startDateTv'");
    target.endDateTv = (TextView) finder.findRequiredView(source, R.id.end_date, "field 'endDateTv'");
  }

  public static void reset(BillingRequestDialog target) {
    target.toolbar = null;
    target.startDateTv = null;
    target.endDateTv = null;
  }
}
