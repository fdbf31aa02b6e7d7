/*
 * Shows court-player time slots in a RecyclerView, one cell per slot, and opens a booking screen
 * when a slot is tapped. The constructor stores the slot list, the chosen player and a highlight
 * colour read from the app settings. onBindViewHolder formats each slot's time for the server time
 * zone and styles it through getFormattedText. The ViewHolder's click handler sends the player and
 * the tapped slot to CourtBookingActivity. The Context must be a SelectCourtSlotsActivity, because
 * the click handler casts it to start the booking for a result.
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
import com.renratix.outings.activities.CourtBookingActivity;
import com.renratix.outings.activities.SelectCourtSlotsActivity;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class CourtPlayerSlotsGridViewAdapter extends RecyclerView.Adapter<CourtPlayerSlotsGridViewAdapter.ViewHolder> {

    private ArrayList<CourtPlayerSlotObject> mData;
    private Context mContext;
    private CourtPlayerObject selectedPlayer;
    private int color;
    private SettingObject settingObject;

    public CourtPlayerSlotsGridViewAdapter(Context context, ArrayList<CourtPlayerSlotObject> slotObjects, CourtPlayerObject courtPlayerObject) {


        mContext = context;
        mData = slotObjects;
        this.selectedPlayer = courtPlayerObject;
        // Color.parseColor throws IllegalArgumentException if the colour setting is not a colour
        // string it can parse.
        this.color = Color.parseColor(Utils.getSettings(context).getColors().getAColor1());
        this.settingObject = Utils.getSettings(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        View view = mInflater.inflate(R.layout.time_slot_cell_view, parent, false);

        final ViewHolder vh = new ViewHolder(view);

        return vh;
    }

    private SpannableString getFormattedText(String timeSlot){

        SpannableString word=new SpannableString(timeSlot);

        // Characters 0 to 4 get the highlight colour at 1.5 times the size, and characters 6 and 7
        // are grey. setSpan throws if the formatted time is shorter than 8 characters.
        word.setSpan(new ForegroundColorSpan(color), 0,5, 0);
        word.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);

        word.setSpan(new ForegroundColorSpan(Color.GRAY), 6,8, 0);


        return word;
    }



    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {


        // Each slot formats its own time using the server time zone read from the settings when
        // the adapter was built.
        SpannableString spannableString = getFormattedText(mData.get(position).getGMTFormattedTime(this.settingObject.getGMTServerTimeZone()));

        holder.timeSlot.setText(spannableString, TextView.BufferType.SPANNABLE);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        @InjectView(R.id.timeSlot) TextView timeSlot;


        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.inject(this, itemView);

            itemView.setOnClickListener(this);

        }

        @Override
            public void onClick(View v) {
            // getLayoutPosition gives the row's current position in the layout, which selects the
            // tapped slot in mData.
            int position = getLayoutPosition();
            Intent intent = new Intent((SelectCourtSlotsActivity)mContext, CourtBookingActivity.class);

            intent.putExtra("extra_court_player_object", selectedPlayer);

            // The slot is cast to Serializable, so a CourtPlayerSlotObject that does not implement
            // it throws ClassCastException here.
            intent.putExtra("extra_court_player_time_slot_object", (Serializable) mData.get(position));

            ((SelectCourtSlotsActivity)mContext).startActivityForResult(intent, SelectCourtSlotsActivity.ACTIVITY_SELECT_COURTBOOKING_ID);



        }



    }


}
