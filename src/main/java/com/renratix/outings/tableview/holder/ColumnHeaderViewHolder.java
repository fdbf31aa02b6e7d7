/*
 * Holds a table column header: the constructor binds column_header_textView through Butter Knife,
 * and setColumnHeader writes the header's value into that view as text.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.tableview.model.ColumnHeader;

/**
 * A column header of a table: the header's text.
 */
public class ColumnHeaderViewHolder extends AbstractViewHolder {

    @InjectView(R.id.column_header_textView)
    public TextView column_header_textView;

    public ColumnHeaderViewHolder(View itemView, TableView tableView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }

    public void setColumnHeader(ColumnHeader columnHeader, int column) {
        // String.valueOf shows a null value as the text "null", while a null header itself throws
        // NullPointerException.
        column_header_textView.setText(String.valueOf(columnHeader.getData()));
    }
}
