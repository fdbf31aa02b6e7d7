/*
 * Shows the time slots of one room as a grid of cells, each with a time formatted in the server's
 * time zone. The accent color and settings are read once in the constructor and reused for every
 * cell. Tapping a cell starts ReservationActivity for a result and passes it the room and the
 * tapped slot. For that to work, the context given to the constructor must be a
 * SelectReservationActivity.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.ReservationActivity;
import com.renratix.outings.activities.SelectReservationActivity;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class RoomSlotsGridViewAdapter extends RecyclerView.Adapter<RoomSlotsGridViewAdapter.ViewHolder> {


    private Context mContext;
    private RoomObject selectedRoom;
    private SettingObject settingObject;
    private int color;
    private ArrayList<ReservationScheduleObject> mData;

    public RoomSlotsGridViewAdapter(Context context, ArrayList<ReservationScheduleObject> data, RoomObject roomObject) {
        this.mContext = context;
        this.mData = data;
        this.selectedRoom = roomObject;
        // Color.parseColor throws IllegalArgumentException if the settings color string is not a
        // valid color, in which case the adapter cannot be built.
        this.color = Color.parseColor(Utils.getSettings(mContext).getColors().getAColor1());
        this.settingObject = Utils.getSettings(this.mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.time_slot_cell_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        //Get the string for hour:min AM/PM
        String reservationTime = mData.get(position).getGMTFormattedTime(settingObject.getGMTServerTimeZone());
        //Set the text and populate it
        holder.timeSlot.setText(getFormattedText(reservationTime), TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }



    private SpannableString getFormattedText(String originalText) {
        SpannableString spannableString = new SpannableString(originalText);

        // The spans use fixed indices and assume a time like "09:30 PM": indices 0 to 5 hold
        // "09:30", shown in the accent color at 1.5 times the size, and 6 to 8 hold "PM", shown in
        // gray. Text shorter than 8 characters makes setSpan throw.
        spannableString.setSpan(new ForegroundColorSpan(this.color), 0, 5,0);
        spannableString.setSpan(new RelativeSizeSpan(1.5f),0, 5, 0);
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8,0);


        return spannableString;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.timeSlot)
        TextView timeSlot;

        public ViewHolder(View view) {
            super(view);

            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // getLayoutPosition gives the position currently shown on screen, which indexes mData
            // to find the tapped slot.
            int position = getLayoutPosition();

            //Open the reservation activity on a particular room object passed on
            Intent intent = new Intent(((SelectReservationActivity) mContext), ReservationActivity.class);
            intent.putExtra("extra_room_object", selectedRoom);
            // The slot is cast to Serializable for the extra, so ReservationScheduleObject must
            // implement that interface or this cast throws.
            intent.putExtra("extra_room_time_slot_object", (Serializable) mData.get(position));

            ((SelectReservationActivity) mContext).startActivityForResult(intent, SelectReservationActivity.ACTIVITY_SELECT_ROOM_ID);
        }
    }

}
