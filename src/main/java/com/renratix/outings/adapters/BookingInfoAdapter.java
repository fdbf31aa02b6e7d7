/*
 * Feeds a ListView from two parallel string lists, showing the key as a title and the value beside
 * it at each position. Row views are recycled: a new row is inflated only when none is given. Its
 * holder is stored as the view's tag, and later calls read it back.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;

import java.util.ArrayList;

public class BookingInfoAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Activity mActivity;
    private ArrayList<String> keys;
    private ArrayList<String> values;

    /** ViewHolder for the Cell View*/
    public class ViewHolder{
        @InjectView(R.id.titleTextView)
        public TextView titleTextView;

        @InjectView(R.id.valueTextView)
        public TextView valueTextView;

        @InjectView(R.id.bottomLine)
        public View bottomLine;


        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }

    public BookingInfoAdapter(Activity activity, ArrayList<String> keyList, ArrayList<String>valueList) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        // Both lists are kept by reference. The row count comes from keys alone, so values needs
        // at least as many entries or getView throws IndexOutOfBoundsException.
        this.keys = keyList;
        this.values = valueList;
    }


    @Override
    public int getCount() {
        return keys.size();
    }

    @Override
    public Object getItem(int position) {
        return keys.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        //Get the Object
        final String key = keys.get(position);
        final String value = values.get(position);

        View row = convertView;
        ViewHolder holder = null;
        if(row == null)
        {
            row = mInflater.inflate(R.layout.booking_info_cell_view, parent, false);
            holder = new ViewHolder(row);
            row.setTag(holder);

        } else {
            // The tag was set when this row was first inflated, so a reused row carries its
            // holder.
            holder = (ViewHolder)row.getTag();
        }
        holder.titleTextView.setText(key);
        holder.valueTextView.setText(value);

        return row;
    }

}
