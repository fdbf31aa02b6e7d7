package com.renratix.outings.adapters;

import android.app.Activity;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

/**
 * The billing choices as one line of text each.
 */
public class BillingListAdapter extends ArrayAdapter<String> {

    public BillingListAdapter(Activity activity, ArrayList<String> items) {
        super(activity, android.R.layout.simple_list_item_1, items);
    }
}
