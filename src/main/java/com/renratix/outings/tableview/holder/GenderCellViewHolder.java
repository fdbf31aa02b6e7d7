/*
 * Holds a table cell that shows only a colour: the constructor binds cell_image through Butter
 * Knife, and setData fills it with a blue or magenta ColorDrawable chosen from the value.
 */
package com.renratix.outings.tableview.holder;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

/**
 * An image cell for a gender: blue for "male", magenta otherwise.
 */
public class GenderCellViewHolder extends AbstractViewHolder {

    @InjectView(R.id.cell_image)
    public ImageView cell_image;

    public GenderCellViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void setData(Object data) {
        // The match is exact on String.valueOf of the value, so "Male" gives magenta, and so does
        // null, which becomes "null".
        cell_image.setImageDrawable(new ColorDrawable("male".equals(String.valueOf(data)) ? Color.BLUE : Color.MAGENTA));
    }
}
