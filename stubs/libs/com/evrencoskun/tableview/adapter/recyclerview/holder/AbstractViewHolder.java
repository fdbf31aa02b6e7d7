/*
 * Stand-in for TableView's AbstractViewHolder (com.evrencoskun.tableview, not served here): the
 * base of the view holders that a table adapter creates for its headers and cells.
 */
package com.evrencoskun.tableview.adapter.recyclerview.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public abstract class AbstractViewHolder extends RecyclerView.ViewHolder {

    public AbstractViewHolder(View itemView) {
        super(itemView);
    }
}
