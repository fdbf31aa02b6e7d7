/*
 * Feeds a list view of selected food items: each row shows the item's name, its count drawn as a
 * round light-grey text badge, and a delete icon whose click hands that row's item to the
 * DeleteRowInterface listener. The last row uses a separate bottom layout, so the adapter splits
 * rows into two view types. getView inflates the matching layout when no recycled view is given,
 * and otherwise reuses the ViewHolder kept in the view's tag. The caller's list is stored by
 * reference, not copied.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.DeleteRowInterface;
import com.renratix.outings.objects.SelectedFoodItemObject;

import java.util.ArrayList;

public class SelectedFoodItemsAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private ArrayList<SelectedFoodItemObject> mData;
    private Context mContext;
    private DeleteRowInterface mListener;

    public SelectedFoodItemsAdapter(Activity context, ArrayList<SelectedFoodItemObject> list, DeleteRowInterface listener) {
        mInflater = LayoutInflater.from(context);
        mContext = context.getApplicationContext();
        mData = list;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position is type 1: with three items, position 2 gets 1 and positions 0
        // and 1 get 0, so a recycled view comes back with the layout it was inflated with.
        return position == mData.size()-1 ? 1 : 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final SelectedFoodItemObject eachItem = mData.get(position);

        final ViewHolder holder;
        if (view == null) {
            // Must agree with getItemViewType, because the layout is chosen only when a view is
            // first inflated and reused views keep it.
            if (position == mData.size()-1) {
                view = mInflater.inflate(R.layout.selected_food_item_bottom, viewGroup, false);
            } else {
                view = mInflater.inflate(R.layout.selected_food_item_top, viewGroup, false);
            }
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        holder.foodMenuName.setText(eachItem.getItemObject().getName());
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .fontSize(50)
                .endConfig()
                .buildRound(eachItem.getCount() + "", Color.LTGRAY);
        holder.foodCount.setImageDrawable(drawable);

        // The listener is replaced on every bind and reads mData only when clicked, so it reports
        // whatever item sits at that index at tap time.
        holder.deleteRow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.rowDeleted(mData.get(position));
            }
        });
        return view;
    }

    public static class ViewHolder {
        @InjectView(R.id.food_menu_name) TextView foodMenuName;
        @InjectView(R.id.count) ImageView foodCount;
        @InjectView(R.id.delete_row) ImageView deleteRow;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
