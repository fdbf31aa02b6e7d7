package com.renratix.outings.tableview.holder;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;

/**
 * Score card row header that shows only its title (view_score_row_header_close). The other row
 * header kinds extend it.
 */
public class RowHeaderViewHolder_Cl extends AbstractViewHolder {

    @InjectView(R.id.titleTv)
    public TextView title;

    public RowHeaderViewHolder_Cl(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
    }
}
