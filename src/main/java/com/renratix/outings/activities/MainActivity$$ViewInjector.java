/*
 * Binds the activity's toolbar field to the required toolbar view through the ButterKnife finder,
 * and sets that field back to null on reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MainActivity$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, MainActivity target, Object source) {
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    }

    public static void reset(MainActivity target) {
        target.toolbar = null;
    }
}
