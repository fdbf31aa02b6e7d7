/*
 * Binds the R.id.cell_data text view to CellViewHolder.cell_data through the Butter Knife finder,
 * which throws if the view is missing; reset clears the field.
 */
package com.renratix.outings.tableview.holder;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class CellViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final CellViewHolder target, Object source) {
        target.cell_data = (TextView) finder.findRequiredView(source, R.id.cell_data, "field 'cell_data'");
    }

    public static void reset(CellViewHolder target) {
        target.cell_data = null;
    }
}
