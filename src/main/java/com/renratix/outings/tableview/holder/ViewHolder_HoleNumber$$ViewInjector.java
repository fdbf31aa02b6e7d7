/*
 * Binds ViewHolder_HoleNumber's title to the R.id.titleTv text view through the Butter Knife
 * finder, which throws if it is missing; reset clears the field.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ViewHolder_HoleNumber$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ViewHolder_HoleNumber target, Object source) {
        target.title = (TextView) finder.findRequiredView(source, R.id.titleTv, "field 'title'");
    }

    public static void reset(ViewHolder_HoleNumber target) {
        target.title = null;
    }
}
