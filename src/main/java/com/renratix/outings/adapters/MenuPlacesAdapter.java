/*
 * Supplies a ListView with one row per FoodMenuListResponse, showing its name and description.
 * getView inflates the food list row only when no recycled view is passed in. It keeps the row's
 * ViewHolder in the view tag and reads it back on later calls, so each later bind only sets the
 * two texts.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.FoodMenuListResponse;

import java.util.ArrayList;

public class MenuPlacesAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private ArrayList<FoodMenuListResponse> mData;
    private Context mContext;

    public MenuPlacesAdapter(Activity parentActivity, ArrayList<FoodMenuListResponse> data) {
        mInflater = LayoutInflater.from(parentActivity);
        // The application context is kept rather than the activity, so this field holds no
        // reference to the activity.
        mContext = parentActivity.getApplicationContext();
        this.mData = data;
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        final FoodMenuListResponse item = mData.get(position);
        ViewHolder holder;

        // The else branch casts the tag set here back to a ViewHolder, so any convertView passed
        // in must come from this adapter.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.food_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.foodMenuName.setText(item.getName());
        holder.foodMenuDesc.setText(item.getDescription());

        return convertView;
    }
    /**
     * The holder is static, so it keeps no reference to the adapter.
     */
    public static class ViewHolder {
        @InjectView(R.id.food_menu_name)
        TextView foodMenuName;
        @InjectView(R.id.food_menu_desc)
        TextView foodMenuDesc;
        @InjectView(R.id.food_menu_layout)
        RelativeLayout foodMenuLayout;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
