/*
 * Lists OutingsResponseObject items in a ListView. Each row shows the outing's name, its start
 * date formatted by DateHelper, and a button labelled with the item's reservation title. Every
 * row's button shares one listener and carries its position in the view tag. On a tap, a
 * registered item calls AlertHelper.showReservationCallDialog with the phone from
 * Utils.getSettings, and any other item opens OutingsDetailActivity for a result. In both cases
 * the click is then passed on to the listener given to the constructor.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class OutingDialogListAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<OutingsResponseObject> mData;
	private Activity mActivity;
	private View.OnClickListener mListener;

	public OutingDialogListAdapter(Activity parentActivity, ArrayList<OutingsResponseObject> data, View.OnClickListener listener) {
		mActivity = parentActivity;
		mInflater = LayoutInflater.from(mActivity);
		mListener = listener;
		mData = data;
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

		final OutingsResponseObject item = mData.get(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.event_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		holder.titleTextView.setText(item.getName());
		holder.eventTimeTv.setText(DateHelper.getOutingDateFormat(item.getStartDate()));
		holder.loginOrSubscribe.setText(item.getReservationTitle());
		holder.loginOrSubscribe.setTitleTextColor(Color.WHITE);
		// The position goes in the button's tag because the shared listener has no other way to
		// tell rows apart. The tag is reset on each bind, so a recycled row points at its current
		// item.
		holder.loginOrSubscribe.setTag(position);
		holder.loginOrSubscribe.setOnClickListener(itemOnClickListener);

		return convertView;
	}

	public static class ViewHolder {
		@InjectView(R.id.title)
		public TextView titleTextView;
		@InjectView(R.id.event_desc_tv)
		public TextView eventDescription;
		@InjectView(R.id.event_time)
		public TextView eventTimeTv;
		@InjectView(R.id.event_item_view)
		RelativeLayout mainFrameLayout;
		@InjectView(R.id.login_or_subscribe)
		public GoClubRoundButton loginOrSubscribe;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}


	View.OnClickListener itemOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			// The tag holds the boxed Integer set in getView, and this cast unboxes it.
			int position = (int) v.getTag();
			boolean isRegistered = mData.get(position).isRegister();

			if(isRegistered){
				AlertHelper.showReservationCallDialog(mActivity, Utils.getSettings(mActivity).getPhone());
			} else {
				Intent intent = new Intent(mActivity, OutingsDetailActivity.class);
				intent.putExtra("extra_outing_item", (Serializable) mData.get(position));
				// Request code 1 identifies this launch when the result comes back to the
				// activity's onActivityResult.
				mActivity.startActivityForResult(intent, 1);
			}

			mListener.onClick(v);
		}
	};
}
