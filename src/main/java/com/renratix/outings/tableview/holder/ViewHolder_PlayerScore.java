/*
 * Renders one score-card cell: the cell's title goes into a text view, and its subtitle, read as a
 * number of strokes, becomes a row of StrokesImageView icons rebuilt on every bind. setData stores
 * the context and casts the data, then updateView parses the number and draws the whole icons.
 * setHalfCircle then adds one partial icon for any fractional part. The strokes field carries the
 * parsed value from updateView to setHalfCircle.
 */
package com.renratix.outings.tableview.holder;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.customviews.StrokesImageView;
import com.renratix.outings.objects.ScoreCardCellObject;

public class ViewHolder_PlayerScore extends AbstractViewHolder {

    @InjectView(R.id.titleTv)
    public TextView title;

    @InjectView(R.id.strokesLayout)
    public LinearLayout strokesLayout;

    Context mContext;

    private Float strokes;

    public ViewHolder_PlayerScore(View itemView) {
        super(itemView);
        ButterKnife.inject(this,itemView);
    }

    public void setData(Context context, Object data) {

        mContext = context;
        ScoreCardCellObject scoreCardCellObject = (ScoreCardCellObject)data;

        updateView(scoreCardCellObject);
    }

    private void updateView(ScoreCardCellObject scoreCardCellObject) {


        title.setText(scoreCardCellObject.getTitle());
        // Clearing first stops icons from a previously bound cell from piling up when the holder
        // is recycled.
        strokesLayout.removeAllViews();

        try{
            // Float.valueOf throws on null or non-numeric text; the exception is swallowed and
            // strokes is left null so no icons are drawn.
            strokes = Float.valueOf(scoreCardCellObject.getSubTitle());
        }catch (Exception e){
            strokes = null;
        }




        if(strokes!=null){

                // Positive values count up from 1 and others count down from -1: for 2.5 the icons
                // get 1 and 2, for -1.5 only -1, and 0 adds none.
                if(strokes>0){
                    for(int i=1;i<=strokes;i++){
                        StrokesImageView strokesImageView= new StrokesImageView(mContext);
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);

                    }
                }else{
                    for(int i=-1;i>=strokes;i--){
                        StrokesImageView strokesImageView= new StrokesImageView(mContext);
                        strokesImageView.setBackGround(i);
                        strokesLayout.addView(strokesImageView);
                    }
                }

            setHalfCircle();
        }

    }

    private void setHalfCircle() {
        // The fraction keeps the sign of strokes, so 2.5 gives 0.5 and -1.5 gives -0.5; a whole
        // number gives 0 and adds nothing.
        float decimal = strokes-strokes.intValue();

        if(decimal!=0F){
            StrokesImageView strokesImageView= new StrokesImageView(mContext);
            strokesImageView.setHalfCircle(decimal);
            strokesLayout.addView(strokesImageView);
        }
    }


}
