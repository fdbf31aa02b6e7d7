/*
 * Fills a RecyclerView with one row per tee box. Each row shows a left half circle in the tee
 * box's first color, a right half circle in its second color, the player's slope value for the
 * handicap given at construction, and the tee box name. Every row uses the same item_slope_index
 * layout and the same handicap.
 */
package com.renratix.outings.adapters;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.support.LeftSemiCircle;
import com.renratix.outings.support.LeftSemiCircleAnimation;
import com.renratix.outings.support.RightSemiCircle;
import com.renratix.outings.support.RightSemiCircleAnimation;

import java.util.ArrayList;

public class SlopeIndexRecyclerAdapter extends RecyclerView.Adapter<SlopeIndexRecyclerAdapter.ViewHolder>
{
    /**
     * Set once in the constructor and passed to userSlopValue for every row.
     */
    private Float handicapValue;

    private ArrayList<TeeBoxObject> teeBoxList;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.slopeIndexTextView) TextView slopeIndexTextView;
        @InjectView(R.id.leftCircle) LeftSemiCircle leftSemiCircle;
        @InjectView(R.id.rightCircle) RightSemiCircle rightSemiCircle;
        @InjectView(R.id.slopeIndexBottomTextView) TextView slopeIndexBottomTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public SlopeIndexRecyclerAdapter(ArrayList<TeeBoxObject> teeBoxList, Float handicapValue) {
        this.teeBoxList = teeBoxList;
        this.handicapValue = handicapValue;
    }



    @Override
    public SlopeIndexRecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = null;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_slope_index, parent, false);
        ViewHolder viewHolder = new ViewHolder(itemView);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // Color.parseColor throws IllegalArgumentException for strings it cannot read, such as an
        // unknown color name or malformed hex, so both tee box colors must be valid color strings.
        int colorCode1 = Color.parseColor(teeBoxList.get(position).getColor());
        int colorCode2 = Color.parseColor(teeBoxList.get(position).getColor2());


        holder.leftSemiCircle.setColor(colorCode1);
        LeftSemiCircleAnimation leftSemiCircleAnimation = new LeftSemiCircleAnimation(holder.leftSemiCircle, 180);
        // A zero duration makes the animation jump straight to its end state, so the half circle
        // appears fully drawn as soon as the row binds.
        leftSemiCircleAnimation.setDuration(0);
        holder.leftSemiCircle.startAnimation(leftSemiCircleAnimation);


        holder.rightSemiCircle.setColor(colorCode2);
        RightSemiCircleAnimation rightSemiCircleAnimation = new RightSemiCircleAnimation(holder.rightSemiCircle, 180);
        rightSemiCircleAnimation.setDuration(0);
        holder.rightSemiCircle.startAnimation(rightSemiCircleAnimation);

        holder.slopeIndexTextView.setText(getFormattedHCValue(teeBoxList.get(position), handicapValue));
        holder.slopeIndexTextView.setTextColor(android.graphics.Color.BLACK);
        holder.slopeIndexBottomTextView.setText(teeBoxList.get(position).getName());
    }


    @Override
    public int getItemCount() {
        return teeBoxList.size();
    }

    private String getFormattedHCValue(TeeBoxObject teeBox, Float handicapValue) {
        // %d accepts only an integral value, so userSlopValue must return one.
        String slopeCheck = String.format("%d", teeBox.userSlopValue(handicapValue));
        // Replacing the minus sign flips how negative values read: -3 is shown as "+3", while 5
        // stays "5".
        slopeCheck = slopeCheck.replace("-", "+");
        return slopeCheck;
    }
}
