/*
 * Shows one score card column header: setColumnHeaderData writes the title of the
 * ScoreCardCellObject the ColumnHeader holds into the bound title and paints it with a hex colour.
 */
package com.renratix.outings.tableview.holder;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.tableview.model.ColumnHeader;

/**
 * Score card column header: the hole number (or Out/In/Total) on the given colour.
 */
public class ViewHolder_HoleNumber extends AbstractViewHolder {

    @InjectView(R.id.titleTv)
    public TextView title;

    public ViewHolder_HoleNumber(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void setColumnHeaderData(ColumnHeader columnHeader, String colorHex) {
        // The header's data must be a ScoreCardCellObject, or the cast throws ClassCastException;
        // colorHex must parse with Color.parseColor, such as "#336699", or it throws.
        title.setText(((ScoreCardCellObject) columnHeader.getData()).getTitle());
        title.setBackgroundColor(Color.parseColor(colorHex));
    }
}
