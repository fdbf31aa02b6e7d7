/*
 * Binds a score card cell to its title and its stroke dots. Because one holder is reused for cell
 * after cell, setData first clears the dots and restores the title's text colours and background
 * as inflated, which the constructor keeps, and only then styles the title by the cell's type.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.objects.ScoreCardCellObject;

/**
 * Any score card cell: its title; a "total" cell on the given colour; a "player_score" cell with
 * a dot per handicap stroke given in its subtitle (red dots for strokes given back).
 */
public class ViewHolder_Generic extends AbstractViewHolder {

    @InjectView(R.id.titleTv)
    public TextView title;

    @InjectView(R.id.strokesLayout)
    public LinearLayout strokesLayout;

    /**
     * The title's colours and background as inflated, kept so that each setData can undo the white
     * text and coloured background a "total" cell left on this holder before it was reused.
     */
    private final ColorStateList defaultTextColors;
    private final Drawable.ConstantState defaultBackground;

    public ViewHolder_Generic(View itemView) {
        super(itemView);
        ButterKnife.inject(this, itemView);
        defaultTextColors = title.getTextColors();
        // The ConstantState is kept instead of the Drawable, so each reset gets a fresh drawable
        // from newDrawable; a title inflated with no background keeps null here and is reset to
        // none.
        defaultBackground = title.getBackground() != null ? title.getBackground().getConstantState() : null;
    }

    public void setData(Context context, Object data, String colorHex) {
        ScoreCardCellObject cell = (ScoreCardCellObject) data;
        title.setText(cell.getTitle());
        // These three resets must come before the type checks: otherwise a recycled holder would
        // keep dots and colours from the cell it showed before.
        strokesLayout.removeAllViews();
        title.setTextColor(defaultTextColors);
        title.setBackgroundDrawable(defaultBackground != null ? defaultBackground.newDrawable() : null);
        if ("total".equals(cell.getType())) {
            // colorHex must be a colour string that Color.parseColor accepts, such as "#336699";
            // null or unknown text throws before the text colour is set.
            title.setBackgroundColor(Color.parseColor(colorHex));
            title.setTextColor(Color.WHITE);
        } else if ("player_score".equals(cell.getType()) && cell.getSubTitle() != null) {
            // The subtitle is parsed as a float and truncated toward zero, so "2.0" gives 2 and
            // "-1.7" gives -1; text that is not a number throws NumberFormatException.
            int strokes = Float.valueOf(cell.getSubTitle()).intValue();
            // One StrokesImageView per stroke, by absolute count, so 0 adds none; positive counts
            // pass 1 to n to setBackGround and negative ones -1 to -n, so -2 passes -1 and then
            // -2.
            for (int i = 1; i <= Math.abs(strokes); i++) {
                StrokesImageView strokesImageView = new StrokesImageView(context);
                strokesImageView.setBackGround(strokes > 0 ? i : -i);
                strokesLayout.addView(strokesImageView);
            }
        }
    }
}
