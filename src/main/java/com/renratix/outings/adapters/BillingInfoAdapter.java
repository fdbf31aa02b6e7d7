package com.renratix.outings.adapters;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The billing screen's rows (statement, payment methods), shown like the billing choices.
 */
public class BillingInfoAdapter extends BillingListAdapter {

    public BillingInfoAdapter(Activity activity, ArrayList<String> items) {
        super(activity, items);
    }
}
