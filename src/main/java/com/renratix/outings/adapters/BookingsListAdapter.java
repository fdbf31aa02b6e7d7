/*
 * Shows a list of bookings in a RecyclerView, one swipeable row per BookingResponseObject.
 * onCreateViewHolder inflates each row, and the holder binds its views through ButterKnife.
 * onBindViewHolder then fills the row from the shared list the caller passed in. An accent colour
 * is read from settings once in the constructor and colours the date and the first part of the
 * time. Every delete button shares one caller listener, and a position tag tells the buttons
 * apart.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.AppCompatButton;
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

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.konnectobjects.BookingResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class BookingsListAdapter extends RecyclerView.Adapter<BookingsListAdapter.ViewHolder> {

	private final LayoutInflater mInflater;
	private Context mContext;
	private ArrayList<BookingResponseObject> mData;
	private int color;
	private View.OnClickListener deleteOnClickListener;

	public BookingsListAdapter(Activity activity, ArrayList<BookingResponseObject> data, View.OnClickListener deleteOnClickListener) {
		mInflater = LayoutInflater.from(activity);
		mContext = activity.getApplicationContext();
		mData = data;
		this.deleteOnClickListener = deleteOnClickListener;
		// Color.parseColor throws IllegalArgumentException for a string it can't parse, so
		// construction fails on a bad colour setting.
		color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(mContext)
				.inflate(R.layout.booking_list_cell, parent, false);
		ViewHolder vh = new ViewHolder(v);
		return vh;
	}

	@Override
	public void onBindViewHolder(BookingsListAdapter.ViewHolder holder, int position) {
		BookingResponseObject data = mData.get(position);
		holder.slotTime.setText(getFormattedText(data.getFormattedTime()), TextView.BufferType.SPANNABLE);
		holder.slotDate.setText(data.getFormattedDate());
		holder.slotDate.setTextColor(color);
		String slotMembers = data.getBookingMemberNames();
		holder.slotMembers.setText(slotMembers);
		holder.gameDesc.setText(data.getGameDescription());
		holder.gameTime.setText(data.getTimeSlotMins());
		holder.deleteButton.setOnClickListener(deleteOnClickListener);
		// The shared delete listener reads this tag to find which booking the button belongs to.
		// The value is the position at bind time.
		holder.deleteButton.setTag(position);
	}

	/**
	 * Styles by fixed offsets: characters 0 to 4 get the accent colour at 1.5 times size,
	 * characters 6 and 7 go grey, and character 5 stays plain. The text must be at least 8
	 * characters long, because setSpan throws for an end past the text.
	 */
	private SpannableString getFormattedText(String text) {
		SpannableString spanString = new SpannableString(text);

		spanString.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
		spanString.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
		spanString.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
		return spanString;
	}

	@Override
	public int getItemCount() {
		return mData.size();
	}

	@Override
	public long getItemId(int i) {
		return i;
	}


	public class ViewHolder extends RecyclerView.ViewHolder {
		@InjectView(R.id.swipeLayout)
		SwipeLayout swipeLayout;
		@InjectView(R.id.slotDate)
		TextView slotDate;
		@InjectView(R.id.slotTime)
		TextView slotTime;
		@InjectView(R.id.slotMembers)
		TextView slotMembers;
		@InjectView(R.id.gameDesc)
		TextView gameDesc;
		@InjectView(R.id.gameTime)
		TextView gameTime;
		@InjectView(R.id.deleteButton)
		AppCompatButton deleteButton;

		public ViewHolder(View v) {
			super(v);
			ButterKnife.inject(this, v);
		}
	}
}
