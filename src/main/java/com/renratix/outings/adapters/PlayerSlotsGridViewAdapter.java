/*
 * Shows a pro player's lesson time slots as cells in a RecyclerView and opens the lesson booking
 * screen for the tapped slot. Each cell shows the slot time converted for the server time zone
 * from settings, styled by getFormattedText. A tap passes the selected player and the slot to
 * BookLessonActivity, started for result from the hosting SelectProLessonsActivity. The adapter's
 * context must therefore be that activity.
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
import com.renratix.outings.activities.BookLessonActivity;
import com.renratix.outings.activities.SelectProLessonsActivity;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class PlayerSlotsGridViewAdapter extends RecyclerView.Adapter<PlayerSlotsGridViewAdapter.ViewHolder> {
    private ArrayList<PlayersSlotObject> mData;
    private Context mContext;
    private int color;
    private SettingObject settingObject;
    private ProPlayersObject selectedPlayer;

    public PlayerSlotsGridViewAdapter(Context context
            , ArrayList<PlayersSlotObject> data, ProPlayersObject selectedPlayerObject) {
//        Intialize the data objects
        mContext = context;
        mData = data;
        selectedPlayer = selectedPlayerObject;
        // The highlight colour is parsed once here rather than on each bind. An unrecognised
        // colour string makes Color.parseColor throw, and the adapter cannot be built.
        color = Color.parseColor(Utils.getSettings(mContext).getColors().getAColor1());
        this.settingObject = Utils.getSettings(mContext);
    }

    @Override
    public PlayerSlotsGridViewAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.time_slot_cell_view, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PlayerSlotsGridViewAdapter.ViewHolder holder, int position) {
        PlayersSlotObject playersSlotObject = mData.get(position);

        holder.timeSlot.setText(getFormattedText(playersSlotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Styles fixed character ranges: indices 0 to 5 get the settings colour at 1.5 times size, and
     * 6 to 8 turn gray. For text such as "09:30 AM", "09:30" is highlighted, the space at index 5
     * stays plain and "AM" is gray. The text must be at least 8 characters long, or setSpan throws
     * IndexOutOfBoundsException.
     */
    private SpannableString getFormattedText(String timeString){
        SpannableString spanString = new SpannableString(timeString);
        int startIndex;
        int endIndex;
        startIndex = 0;
        endIndex = 5;
        spanString.setSpan(new ForegroundColorSpan(color), startIndex, endIndex, 0);
        spanString.setSpan(new RelativeSizeSpan(1.5f), startIndex, endIndex, 0);
        startIndex = 6;
        endIndex = 8;
        spanString.setSpan(new ForegroundColorSpan(Color.GRAY), startIndex, endIndex, 0);
        return spanString;
    }
    /**
     * This is the view holder class
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.timeSlot)
        TextView timeSlot;
        public ViewHolder(View view) {
            super(view);
            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            // getLayoutPosition gives the row's position when clicked, so a tap uses the slot
            // shown at that moment rather than one captured during bind.
            int position = getLayoutPosition();
            // Casts the context to SelectProLessonsActivity, so any other context throws
            // ClassCastException here. The slot must be Serializable for its extra.
            Intent selectRoom = new Intent((SelectProLessonsActivity) mContext, BookLessonActivity.class);
            selectRoom.putExtra("extra_pro_player_object",selectedPlayer);
            selectRoom.putExtra("extra_pro_player_time_slot_object",(Serializable) mData.get(position));
            ((SelectProLessonsActivity) mContext).startActivityForResult(selectRoom, SelectProLessonsActivity.ACTIVITY_SELECT_ROOM_ID);
        }
    }
}
