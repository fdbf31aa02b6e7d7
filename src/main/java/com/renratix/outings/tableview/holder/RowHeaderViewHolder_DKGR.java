package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;

import com.renratix.outings.support.ViewUtils;

/**
 * Score card row header on the club's dark colour, e.g. the par row
 * (view_score_row_header_dark_gray).
 */
public class RowHeaderViewHolder_DKGR extends RowHeaderViewHolder_Cl {

    public RowHeaderViewHolder_DKGR(View itemView) {
        super(itemView);
    }

    public void updateUI(Context context) {
        itemView.setBackgroundColor(ViewUtils.getGoClubBgColor(context, 0));
    }
}
