package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;

import com.renratix.outings.support.ViewUtils;

/**
 * Score card row header of a player: name, and handicap as the subtitle, in the club's colour
 * (view_score_card_player_row).
 */
public class RowHeaderViewHolder_PLYR extends RowHeaderViewHolder_LTGR {

    public RowHeaderViewHolder_PLYR(View itemView) {
        super(itemView);
    }

    @Override
    public void updateUI(Context context) {
        title.setTextColor(ViewUtils.getGoClubTextViewTextColor(context, 1));
    }
}
