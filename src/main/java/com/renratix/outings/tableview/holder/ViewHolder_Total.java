/*
 * Holds a table cell that shows a total: setData casts the data to a ScoreCardCellObject, shows
 * its title, and paints the title background with a color from ViewUtils.getGoClubBgColor.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.support.ViewUtils;

public class ViewHolder_Total extends AbstractViewHolder {

    @InjectView(R.id.titleTv)
    public TextView title;

    public ViewHolder_Total(View itemView) {
        super(itemView);
        // Fills title through the generated injector; this must happen before setData, which
        // dereferences title.
        ButterKnife.inject(this,itemView);
    }

    public void setData(Context context, Object data) {

        ScoreCardCellObject scoreCardCellObject = (ScoreCardCellObject)data;
        title.setText(scoreCardCellObject.getTitle());

        int goClubColor = ViewUtils.getGoClubBgColor(context,0);
        title.setBackgroundColor(goClubColor);

    }
}
