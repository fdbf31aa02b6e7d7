/*
 * Binds ViewHolder_Total's title to the view with id titleTv under a source, failing if it is
 * absent, and reset clears it to null.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ViewHolder_Total$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ViewHolder_Total target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'title'");
    }

    public static void reset(ViewHolder_Total target) {
        target.title = null;
    }
}
