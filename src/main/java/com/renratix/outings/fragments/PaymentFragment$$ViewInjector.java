/*
 * Wires the payment fragment's seven view fields to views in its inflated layout and clears them
 * again. inject looks up each id through the ButterKnife finder, casts the view to the field's
 * type and assigns it. reset nulls the same seven fields, so any later use of them needs a fresh
 * inject.
 */
package com.renratix.outings.fragments;

import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.stripe.android.view.CardInputWidget;

public class PaymentFragment$$ViewInjector {
  /**
   * findRequiredView fails instead of returning null when an id is missing, and the quoted field
   * name goes into that error message.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.fragments.PaymentFragment target, Object source) {
    target.cardInputWidget = (CardInputWidget) finder.findRequiredView(source, R.id.card_input_widget, "field 'cardInputWidget'");
    target.payByCard = (Button) finder.findRequiredView(source, R.id.pay_by_card, "field 'payByCard'");
    target.paymentStripeLabel = (TextView) finder.findRequiredView(source, R.id.payment_by_stripe_label, "field 'paymentStripeLabel'");
    target.bottomInfoLayout = (LinearLayout) finder.findRequiredView(source, R.id.bottom_info_layout, "field 'bottomInfoLayout'");
    target.payByCheck = (Button) finder.findRequiredView(source, R.id.pay_by_check, "field 'payByCheck'");
    target.totalAmount = (TextView) finder.findRequiredView(source, R.id.total_amount, "field 'totalAmount'");
    target.amountPay = (EditText) finder.findRequiredView(source, R.id.amount_pay, "field 'amountPay'");
  }

  public static void reset(com.renratix.outings.fragments.PaymentFragment target) {
    target.cardInputWidget = null;
    target.payByCard = null;
    target.paymentStripeLabel = null;
    target.bottomInfoLayout = null;
    target.payByCheck = null;
    target.totalAmount = null;
    target.amountPay = null;
  }
}
