/*
 * Feeds a ListView with booking time slots, one row per slot, showing the formatted time, the slot
 * minutes and an availability note. The accent color is read from settings once in the constructor
 * and reused for the time span and the availability text. Rows are recycled through a holder
 * stored as the view tag. A click on a row passes the slot at that position to the callback.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.BookingSlotClickCallBack;
import com.renratix.outings.konnectobjects.BookingTimeSlotObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class BookingTimeSlotAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<BookingTimeSlotObject> mData;
    private int color;
    private BookingSlotClickCallBack mListener;

    /** ViewHolder for the Cell View*/
    public static class ViewHolder{
        @InjectView(R.id.timeSlot)
        TextView timeSlot;

        @InjectView(R.id.timeSlotAvailable)
        TextView timeSlotAvailable;

        @InjectView(R.id.notes)
        TextView notes;

        public ViewHolder(View itemView) {
            ButterKnife.inject(this, itemView);
        }
    }

    public BookingTimeSlotAdapter(Activity activity, ArrayList<BookingTimeSlotObject> listData, BookingSlotClickCallBack listener) {
        mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = listData;
        mListener = listener;
        // The color is parsed once here, so a settings color change after construction shows only
        // in a new adapter.
        color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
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
        // Every row uses the same layout, so any convertView handed back can be reused as is.
        return 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        //Get the Object

        final BookingTimeSlotObject item = mData.get(position);
        View row = convertView;
        ViewHolder holder = null;
        if(row == null)
        {
            row = mInflater.inflate(R.layout.booking_slot_cell_view, parent, false);
            holder = new ViewHolder(row);
            row.setTag(holder);

        } else {
            holder = (ViewHolder)row.getTag();
        }

        //set the info
        holder.timeSlot.setText(getFormattedText(item.getFormattedTime()), TextView.BufferType.SPANNABLE);
        String slotAvailable = item.getTimeSlotMins() + " Slot Available";
        holder.timeSlotAvailable.setText(slotAvailable);
        holder.notes.setText(item.getBookingTypeAvailableText());
        holder.timeSlotAvailable.setTextColor(color);
        // A new listener replaces the old one each time a row is rebound. It reads mData at click
        // time, so it returns whatever slot is then at the bound position.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.itemClicked(mData.get(position));
            }
        });

        return row;
    }


    private SpannableString getFormattedText(String text){
        SpannableString span1 = new SpannableString(text);
        // The spans use fixed character ranges, so the text needs at least 8 characters or setSpan
        // throws. For "09:45 PM", "09:45" gets the accent color at 1.5x size, index 5 stays plain
        // and "PM" turns gray.
        span1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        span1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        span1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return span1;
    }

}
