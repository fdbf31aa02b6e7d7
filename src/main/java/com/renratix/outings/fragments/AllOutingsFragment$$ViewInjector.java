/*
 * Binds and releases the two views AllOutingsFragment reads: inject resolves each by layout id
 * through the ButterKnife finder, which fails with the quoted field name if one is missing, and
 * reset nulls both.
 */
package com.renratix.outings.fragments;

import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

/**
 * ButterKnife Injector
 */
public class AllOutingsFragment$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, AllOutingsFragment target, Object source) {
        target.outingsListView = (ListView) finder.findRequiredView(source, R.id.outingsListView, "field 'outingsListView'");
        target.emptyTextView = (TextView) finder.findRequiredView(source, R.id.emptyTextView, "field 'emptyTextView'");
    }

    public static void reset(AllOutingsFragment target) {
        target.outingsListView = null;
        target.emptyTextView = null;
    }
}
