/*
 * Supplies tee-time slot rows to an AdapterView in two layouts, one for fully booked slots and one
 * for the rest. getView reuses a recycled row with the holder kept in its tag, or inflates a new
 * row by type. It then sets the styled time, the booked member names or "Available", and the
 * notes, and attaches a click listener that passes the slot to the callback. The accent colour and
 * the settings used for the time zone are read once in the constructor and shared by every row.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.TimeSlotItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class TimeSlotAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<TeeTimeSlotsObject> mData;
    private TimeSlotItemClickCallBack mListener;
    private SettingObject settingObject;
    /**
     * Parsed once from the settings colours; an invalid colour string makes the constructor throw.
     */
    private int color;

    public TimeSlotAdapter(Activity activity, ArrayList<TeeTimeSlotsObject> data, TimeSlotItemClickCallBack listener) {
        mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = data;
        mListener = listener;
        color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
        settingObject = Utils.getSettings(mContext);
    }

    /**
     * mData must not be null here; no null check is made, unlike TeeTimeListAdapter.
     */
    public int getCount() {
        return mData.size();
    }

    public Object getItem(int position) {
        return mData.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Matches the two values from getItemViewType. The framework only passes back a recycled
        // view of the same type, so the holder from its tag always fits the layout.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {

        TeeTimeSlotsObject itemInfo = mData.get(position);
        // Type 0 uses the fully booked layout and type 1 the other; getView picks the layout from
        // this same value.
        if (itemInfo.isFullyBooked()) {
            return 0;
        } else
            return 1;
    }


    public View getView(final int position, View view, ViewGroup parent) {

        TeeTimeSlotsObject item = mData.get(position);
        ViewHolder holder;
        int gridType = getItemViewType(position);
        if (view == null) {
            if (gridType == 0) {
                view = mInflater.inflate(R.layout.time_slot_booking_cell_view_1, parent, false);
            } else {
                view = mInflater.inflate(R.layout.time_slot_booking_cell_view_2, parent, false);
            }

            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            // A recycled row already carries the holder that was stored as its tag when it was
            // inflated.
            holder = (ViewHolder) view.getTag();
        }


        holder.timeSlot.setText(getFormattedText(item.getFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);
        String nameStr = item.isBooked() ? item.getBookingMemberNames() : "Available";
        holder.timeSlotAvailable.setText(nameStr);
        // The accent colour is set first and then replaced with black for booked slots, so a
        // recycled row never keeps the other state's colour.
        holder.timeSlotAvailable.setTextColor(color);

        if (item.isBooked())
            holder.timeSlotAvailable.setTextColor(mContext.getResources().getColor(R.color.black));

        // Booked slots show the note and its label whenever the note is not null, even when it is
        // empty. Free slots always hide both but still set the text, so a recycled row holds no
        // old note. INVISIBLE keeps the space, so rows stay the same height.
        if (item.isBooked()) {
            String noteText = item.getNotes() != null ? "" + item.getNotes() : "";
            holder.notes.setText(noteText);
            holder.notes.setVisibility(item.getNotes() != null ? View.VISIBLE : View.INVISIBLE);
            holder.notesLable.setVisibility(item.getNotes() != null ? View.VISIBLE : View.INVISIBLE);
        } else {
            String noteText = item.getNotes() != null ? "" + item.getNotes() : "";
            holder.notes.setText(noteText);
            holder.notes.setVisibility(View.INVISIBLE);
            holder.notesLable.setVisibility(View.INVISIBLE);
        }

        // A new listener is made on each bind. It captures this position and rereads mData when
        // tapped, so it reports the slot at that index at tap time.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.itemClicked(mData.get(position));
            }
        });

        return view;
    }

    /**
     * Uses the same spans as TeeTimeListAdapter: characters 0 to 4 get the accent colour at 1.5
     * times the size, and 6 and 7 are grey. Text shorter than eight characters makes setSpan
     * throw, and no exception is caught here.
     */
    private SpannableString getFormattedText(String text) {

        SpannableString s1 = null;
        s1 = new SpannableString(text);
        s1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        s1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        s1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return s1;
    }

    /**
     * Bolds the first nameStr.length() characters of textToSet, so nameStr must be no longer than
     * textToSet or setSpan throws.
     */
    private SpannableString doFirstNameBold(String nameStr, String textToSet) {


        SpannableString s1 = null;
        s1 = new SpannableString(textToSet);
        s1.setSpan(new StyleSpan(Typeface.BOLD), 0, nameStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return s1;

    }

    /**
     * A plain holder object, not RecyclerView's, kept in each row view's tag.
     */
    public static class ViewHolder {

        @InjectView(R.id.timeSlot)
        TextView timeSlot;

        @InjectView(R.id.timeSlotAvailable)
        TextView timeSlotAvailable;

        @InjectView(R.id.notes)
        TextView notes;

        @InjectView(R.id.notesLable)
        TextView notesLable;

        public ViewHolder(View holder) {
            ButterKnife.inject(this, holder);
        }
    }

}
