/*
 * Binds an RowHeaderViewHolder_LTGR in two steps: the inherited title goes through
 * RowHeaderViewHolder_Cl's binder first, then subTitle is bound to R.id.subTitleTv. The view must
 * contain both ids, or the finder throws. reset clears the two fields in the same order.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RowHeaderViewHolder_LTGR$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RowHeaderViewHolder_LTGR target, Object source) {
        RowHeaderViewHolder_Cl$$ViewInjector.inject(finder, target, source);
        target.subTitle = (TextView) finder.findRequiredView(source, R.id.subTitleTv, "field 'subTitle'");
    }

    public static void reset(RowHeaderViewHolder_LTGR target) {
        RowHeaderViewHolder_Cl$$ViewInjector.reset(target);
        target.subTitle = null;
    }
}
