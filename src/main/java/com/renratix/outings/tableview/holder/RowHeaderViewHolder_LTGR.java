package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.support.ViewUtils;

/**
 * Score card row header with a title and a subtitle on the club's light colour, e.g. a handicap
 * or net row (view_score_row_header_lt_gray).
 */
public class RowHeaderViewHolder_LTGR extends RowHeaderViewHolder_Cl {

    @InjectView(R.id.subTitleTv)
    public TextView subTitle;

    public RowHeaderViewHolder_LTGR(View itemView) {
        super(itemView);
    }

    public void updateUI(Context context) {
        itemView.setBackgroundColor(ViewUtils.getGoClubBgColor(context, 1));
    }
}
