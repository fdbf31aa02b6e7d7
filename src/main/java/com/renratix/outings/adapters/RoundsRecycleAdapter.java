/*
 * Shows a list of RoundObject entries as checkable buttons in a RecyclerView, with one row marked
 * as selected. onBindViewHolder labels each button with the round's name, then styles it checked
 * or unchecked by comparing its position with selectedIndex. Binding the selected row also passes
 * that round to Utils.setRound. setSelectedIndex only stores the index, so the change shows once
 * the adapter is notified and the rows rebind.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.support.CheckableButton;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class RoundsRecycleAdapter extends RecyclerView.Adapter<RoundsRecycleAdapter.ItemViewHolder> {
    private ArrayList<RoundObject> dataSource;
    private Context mContext;
    /**
     * Starts at 0, so the first round is selected until setSelectedIndex is called; an index
     * outside the list selects no row.
     */
    int selectedIndex = 0;

    public RoundsRecycleAdapter(Context context, ArrayList<RoundObject> dataSource) {
        this.dataSource = dataSource;
        this.mContext = context;
    }

    @Override
    public RoundsRecycleAdapter.ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.round_checkable_button_view,
                parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RoundsRecycleAdapter.ItemViewHolder holder, final int position) {
        holder.checkableButton.setText(dataSource.get(position).getName());
        if (selectedIndex==position) {
            holder.checkableButton.setChecked(true);
            holder.checkableButton.setRadius(50);
            holder.checkableButton.setCheckedTextColor(Color.WHITE);
            // The checked background comes from a color string in the settings; Color.parseColor
            // throws if that string is not a valid color.
            holder.checkableButton.setCheckedBackgroundColor(Color.parseColor(Utils.getSettings(mContext).getColors().getAColor2()));
            // This runs on every bind of the selected row, so scrolling that row back into view
            // passes the same round again.
            Utils.setRound(mContext, dataSource.get(position));
        }
        else {
            holder.checkableButton.setChecked(false);
            holder.checkableButton.setChecked(false);
            holder.checkableButton.setBackgroundColor(Color.WHITE);
            holder.checkableButton.setRadius(50);
        }
    }

    @Override
    public int getItemCount() {
        return dataSource.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.round_checkablebutton)
        CheckableButton checkableButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }
}
