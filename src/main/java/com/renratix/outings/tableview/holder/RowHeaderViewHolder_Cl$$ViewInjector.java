/*
 * Binds title to the R.id.titleTv view for RowHeaderViewHolder_Cl; the subclass
 * RowHeaderViewHolder_LTGR's binder calls this inject and reset before it handles its own
 * subtitle.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RowHeaderViewHolder_Cl$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RowHeaderViewHolder_Cl target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'title'");
    }

    public static void reset(RowHeaderViewHolder_Cl target) {
        target.title = null;
    }
}
