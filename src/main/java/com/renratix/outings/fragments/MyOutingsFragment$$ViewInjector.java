/*
 * Binds outingsListView and emptyTextView of a MyOutingsFragment from the given source;
 * findRequiredView throws if either id is missing, naming the field in its message.
 */
package com.renratix.outings.fragments;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MyOutingsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MyOutingsFragment target, Object source) {
        target.outingsListView = (ListView) finder.findRequiredView(source, R.id.outingsListView, "field 'outingsListView'");
        target.emptyTextView = (TextView) finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    }

    /**
     * Nulls both views so no reference to a destroyed view is held.
     */
    public static void reset(MyOutingsFragment target) {
        target.outingsListView = null;
        target.emptyTextView = null;
    }
}
