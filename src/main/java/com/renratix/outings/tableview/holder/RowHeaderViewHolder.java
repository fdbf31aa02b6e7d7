/*
 * Holds a table row header: the constructor binds row_header_textview through Butter Knife, and
 * the text is written from outside through that public field.
 */
package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

/**
 * A row header of a table; its adapter sets the text.
 */
public class RowHeaderViewHolder extends AbstractViewHolder {

    @InjectView(R.id.row_header_textview)
    public TextView row_header_textview;

    public RowHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
