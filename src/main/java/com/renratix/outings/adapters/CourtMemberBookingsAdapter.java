package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Date;

/**
 * Shows a member's court bookings in a RecyclerView, one swipeable row per
 * CourtMemberBookingsResponse. Settings are read once in the constructor and supply the server
 * time zone used for each row's time. onBindViewHolder writes the date, the zone-adjusted time and
 * a styled length-and-player line. It gives every delete button the caller's shared listener, with
 * the row position as the button's tag.
 */
public class CourtMemberBookingsAdapter extends RecyclerView.Adapter<CourtMemberBookingsAdapter.ViewHolder> {
    private ArrayList<CourtMemberBookingsResponse> mData;
    private View.OnClickListener deleteOnClickListener;
    private Context mContext;
    private SettingObject settingObject;

    public CourtMemberBookingsAdapter(Context context, ArrayList<CourtMemberBookingsResponse> data, View.OnClickListener deleteOnClickListener) {
        mContext = context;
        mData = data;
        this.deleteOnClickListener = deleteOnClickListener;
        settingObject = Utils.getSettings(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View v = LayoutInflater.from(mContext)
                .inflate(R.layout.court_members_list_row, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewholder, int i) {
        CourtMemberBookingsResponse item = mData.get(i);
        // The schedule value is in seconds and Date expects milliseconds. The 1000L keeps the
        // multiplication in long arithmetic; in int, 1,700,000,000 times 1000 would overflow.
        viewholder.dateTextView.setText(DateHelper.getOutingDateFormat(new Date(item.getCourtSchedule().getScheduleDatetime() * 1000L)));
        // The time is formatted for the GMT server zone held in settingObject. That object was
        // read when the adapter was built, so later settings changes only show in a new adapter.
        viewholder.timeTextView.setText(item.getCourtSchedule().getGMTFormattedTime(settingObject.getGMTServerTimeZone()));
        // Built as "<length> mins. <name>" so getFormattedText can split it at the first ".".
        viewholder.timeNameTv.setText(getFormattedText(item.getCourtsLengthMins() + " mins. " + item.getCourtPlayer().getName()));
        viewholder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The shared delete listener reads this tag to tell which booking's button was pressed. It
        // holds the position at bind time.
        viewholder.deleteButton.setTag(i);
    }

    /**
     * Everything before the first "." goes bold grey, and everything after it goes light grey. With
     * a length of 60 the first span covers "60 mins", with 120 it covers "120 mins", and "." stays
     * plain. Text without a "." makes setSpan throw.
     */
    private SpannableString getFormattedText(String text) {
        SpannableString spanString = new SpannableString(text);

        int end = text.indexOf('.');
        spanString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, end, 0);
        spanString.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanString.setSpan(new ForegroundColorSpan(Color.LTGRAY), end + 1, text.length(), 0);
        return spanString;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @InjectView(R.id.date_tv)
        TextView dateTextView;
        @InjectView(R.id.time)
        TextView timeTextView;
        @InjectView(R.id.time_name_tv)
        TextView timeNameTv;
        @InjectView(R.id.deleteButton)
        AppCompatButton deleteButton;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The whole row gets this holder as its click listener, separate from the delete
            // button's listener set in onBindViewHolder.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int position = getLayoutPosition();
        }
    }

}
