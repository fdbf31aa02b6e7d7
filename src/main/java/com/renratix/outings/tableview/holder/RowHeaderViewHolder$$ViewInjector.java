/*
 * Binds the R.id.row_header_textview text view to RowHeaderViewHolder.row_header_textview through
 * the Butter Knife finder, which throws if the view is missing; reset sets the field back to null.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class RowHeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final RowHeaderViewHolder target, Object source) {
        target.row_header_textview = (TextView) finder.findRequiredView(source, R.id.row_header_textview, "field 'row_header_textview'");
    }

    public static void reset(RowHeaderViewHolder target) {
        target.row_header_textview = null;
    }
}
