/*
 * Lists forms by name and description, recycling rows through a ViewHolder kept in each row view's
 * tag. Tapping a row starts FormDetailActivity for result with request code 1, passing the tapped
 * form as the "extra_form" extra, so the result returns to the activity given to the constructor.
 * The divider under the final row is hidden.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.FormDetailActivity;
import com.renratix.outings.objects.FormObject;

import java.io.Serializable;
import java.util.ArrayList;

public class FormsListAdapter extends BaseAdapter{
	
	/**
	 * Held by reference, not copied, so size and items always reflect the caller's current list.
	 */
	private ArrayList<FormObject> mData;
	private final LayoutInflater mInflater;
	private Activity mActivity;
	private View.OnClickListener mListener;
	
	public FormsListAdapter(Activity mActivity,ArrayList<FormObject> mData,View.OnClickListener mListener){
        this.mActivity = mActivity;
        this.mInflater = LayoutInflater.from(this.mActivity);
        this.mListener = mListener;
        this.mData = mData;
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
		// Ids are just positions, so an id is only meaningful for the current list order.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
	
		FormObject object =  mData.get(position);
		ViewHolder viewHolder;
		
		// A new row is inflated only when there is no recycled view; otherwise the holder cached
		// in the tag is reused, which avoids repeated id lookups.
		if(convertView == null){
			
			convertView = mInflater.inflate(R.layout.form_item, parent,false);
			
			viewHolder = new ViewHolder(convertView);
			
			convertView.setTag(viewHolder);
			
		}else
		{
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		viewHolder.formName.setText(object.getName());
		viewHolder.descriptionTextView.setText(object.getDescription());
		
		// The listener is replaced on every bind because a recycled row would otherwise keep the
		// position of whichever item it showed before.
		viewHolder.layout.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				
			Intent i = new Intent(mActivity,FormDetailActivity.class);
				// The form is sent as a Serializable extra, so FormObject must implement
				// Serializable or this cast throws ClassCastException.
				i.putExtra("extra_form", (Serializable)mData.get(position));
				mActivity.startActivityForResult(i, 1);
			}
		});
		
		// The else branch matters as much as this one: a recycled row may have been the last row
		// earlier and still have its divider hidden.
		if(position == mData.size()-1)
		{
			viewHolder.bottomLine.setVisibility(View.INVISIBLE);
		}
		else
		{
			viewHolder.bottomLine.setVisibility(View.VISIBLE);
		}
		
		return convertView;
	}
	

	/**
	 * ButterKnife.inject fills the annotated fields from the row view once per inflation.
	 */
	public class ViewHolder
	{
		@InjectView(R.id.event_item_view)
		public RelativeLayout layout;

		@InjectView(R.id.form_name)
		public TextView formName;
		
		@InjectView(R.id.descriptionTextView)
		public TextView descriptionTextView;

		@InjectView(R.id.bottom_line)
		public View bottomLine;

		public ViewHolder(View v){
			ButterKnife.inject(this, v);
		}
	}
}
