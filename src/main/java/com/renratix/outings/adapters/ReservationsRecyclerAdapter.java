/*
 * Shows reservations, one row per ReservationObject, with a date, a time, a description of people
 * and room, and a delete button. Settings are loaded once in the constructor and supply the server
 * time zone used for every row's time. All rows share the caller's delete listener. Each button
 * carries its row position as its tag, so that listener can tell entries apart.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import java.util.List;

public class ReservationsRecyclerAdapter extends RecyclerView.Adapter<ReservationsRecyclerAdapter.ViewHolder> {
    private Context mContext;
    private SettingObject settingObject;

    private View.OnClickListener deleteOnClickListener;
    private List<ReservationObject> mData;

    public ReservationsRecyclerAdapter(Context context, List<ReservationObject> data, View.OnClickListener listener) {
        this.mContext = context;
        this.mData = data;
        this.deleteOnClickListener = listener;
        this.settingObject = Utils.getSettings(mContext);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_reservation, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ReservationObject object = mData.get(position);

        // Utils formats the schedule time, which is passed in seconds, into the date text.
        holder.dateTextView.setText(Utils.getPrettyMonthDateFromSeconds(object.getReservationSchedule().getScheduleDateTime()));
        holder.timeTextView.setText(object.getReservationSchedule().getGMTFormattedTime(settingObject.getGMTServerTimeZone()));
        // With a room, the text reads like "4 people, at Bay 2"; without one, the format ends in
        // an empty string and gives "4 people " with a trailing space. %d requires getPeople to
        // return an integer type, or format throws.
        if (object.getRoom() != null) {
            String roomTypeName = object.getRoom().getName();
            String descriptionString = String.format("%d people, at %s", object.getPeople(), roomTypeName);
            holder.descriptionTextView.setText(descriptionString);
        } else {
            String descriptionString = String.format("%d people %s", object.getPeople(), "");
            holder.descriptionTextView.setText(descriptionString);
        }
        // The tag is set on every bind because recycled holders change position.
        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        holder.deleteButton.setTag(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.swipeLayout) SwipeLayout swipeLayout;
        @InjectView(R.id.dateTextView) TextView dateTextView;
        @InjectView(R.id.descriptionTextView) TextView descriptionTextView;
        @InjectView(R.id.timeTextView) TextView timeTextView;
        @InjectView(R.id.deleteButton) AppCompatButton deleteButton;


        /**
         * ButterKnife fills the annotated fields here, so each holder looks up its views once and
         * reuses them on every later bind.
         */
        public ViewHolder(View view) {
            super(view);

            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            getLayoutPosition();
        }
    }
}
