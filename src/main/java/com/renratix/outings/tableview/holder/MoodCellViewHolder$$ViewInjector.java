/*
 * Binds the R.id.cell_image image view to MoodCellViewHolder.cell_image through the Butter Knife
 * finder, which throws if the view is missing; reset clears the field.
 */
package com.renratix.outings.tableview.holder;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MoodCellViewHolder$$ViewInjector {
    public static void inject(ButterKnife.Finder finder, final MoodCellViewHolder target, Object source) {
        target.cell_image = (ImageView) finder.findRequiredView(source, R.id.cell_image, "field 'cell_image'");
    }

    public static void reset(MoodCellViewHolder target) {
        target.cell_image = null;
    }
}
