/*
 * Holds one text cell of a table: the constructor binds cell_data through Butter Knife, and
 * setData writes any value into it as text.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

/**
 * A text cell of a table.
 */
public class CellViewHolder extends AbstractViewHolder {

    @InjectView(R.id.cell_data)
    public TextView cell_data;

    public CellViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void setData(Object data, int column) {
        // Null shows as an empty cell rather than the text "null"; any other value shows its
        // String.valueOf text, so the Integer 12 becomes "12".
        cell_data.setText(data == null ? "" : String.valueOf(data));
    }
}
