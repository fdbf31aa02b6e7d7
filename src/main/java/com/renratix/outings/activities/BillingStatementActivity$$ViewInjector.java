/*
 * Binds the billing activity's view fields to views in its inflated layout and clears them again.
 * inject looks up each id through the finder, casts the view to the field's type and stores it on
 * the target. reset nulls the same eight fields so the target stops holding those views.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatSpinner;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubTextView;

public class BillingStatementActivity$$ViewInjector
{
  /**
   * The description string passed with each id lets findRequiredView report a missing view by its
   * field name. Each cast assumes the layout view has that type. monthsSpinner is found under
   * spinner_nav, not under an id named after the field.
   */
  public static void inject(final butterknife.ButterKnife.Finder finder, final BillingStatementActivity target, Object source)
  {
    target.toolbar = ((Toolbar)finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'"));
    target.amountTv = ((GoClubTextView)finder.findRequiredView(source, R.id.amountTv, "field 'amountTv'"));
    target.paymentMethodTv = ((GoClubTextView)finder.findRequiredView(source, R.id.paymentMethodTv, "field 'paymentMethodTv'"));
    target.monthsSpinner = ((AppCompatSpinner)finder.findRequiredView(source, R.id.spinner_nav, "field 'monthsSpinner'"));
    target.mTableView = ((TableView)finder.findRequiredView(source, R.id.tableView, "field 'mTableView'"));
    target.mPaynow = ((TextView) finder.findRequiredView(source, R.id.pay_now_tv, "field 'mPaynow'"));
    target.mPayWith = ((TextView) finder.findRequiredView(source, R.id.pay_with_tv, "field 'mPayWith'"));
    target.mPayWithGoogleButton = ((LinearLayout) finder.findRequiredView(source, R.id.btn_buy_pwg, "field 'mPayWithGoogleButton'"));

  }

  /**
   * Clears every field that inject assigns. Rebind with inject before any of these views are used
   * again.
   */
  public static void reset(BillingStatementActivity target)
  {
    target.toolbar = null;
    target.amountTv = null;
    target.paymentMethodTv = null;
    target.monthsSpinner = null;
    target.mTableView = null;
    target.mPaynow = null;
    target.mPayWith = null;
    target.mPayWithGoogleButton = null;
  }
}
