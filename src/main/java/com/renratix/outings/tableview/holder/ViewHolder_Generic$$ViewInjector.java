/*
 * Binds ViewHolder_Generic's title to R.id.titleTv and strokesLayout to R.id.strokesLayout through
 * the Butter Knife finder, which throws if either view is missing; reset sets both fields to null.
 */
package com.renratix.outings.tableview.holder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ViewHolder_Generic$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ViewHolder_Generic target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'title'");
        target.strokesLayout = (LinearLayout) finder.findRequiredView(source, R.id.strokesLayout, "field 'strokesLayout'");
    }

    public static void reset(ViewHolder_Generic target) {
        target.title = null;
        target.strokesLayout = null;
    }
}
