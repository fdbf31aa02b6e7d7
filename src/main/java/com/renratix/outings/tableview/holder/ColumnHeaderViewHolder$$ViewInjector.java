/*
 * Binds the R.id.column_header_textView text view to ColumnHeaderViewHolder.column_header_textView
 * through the Butter Knife finder, which throws if the view is missing; reset sets the field back
 * to null.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ColumnHeaderViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final ColumnHeaderViewHolder target, Object source) {
        target.column_header_textView = (TextView) finder.findRequiredView(source, R.id.column_header_textView, "field 'column_header_textView'");
    }

    public static void reset(ColumnHeaderViewHolder target) {
        target.column_header_textView = null;
    }
}
