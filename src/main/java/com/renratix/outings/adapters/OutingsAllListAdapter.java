/*
 * Shows a ListView of OutingResponseObject entries by name, hiding the divider under the last row.
 * Tapping a name opens OutingsActivity for a result, with that entry's id as an extra. Row views
 * are recycled through a ViewHolder kept in each view's tag, so a new view is inflated only when
 * the list passes no convertView.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsActivity;
import com.renratix.outings.objects.OutingResponseObject;

import java.util.ArrayList;

public class OutingsAllListAdapter extends BaseAdapter {

	private final LayoutInflater mInflater;
	private ArrayList<OutingResponseObject> mData;
	private Activity mActivity;
	private View.OnClickListener mListener;

	public OutingsAllListAdapter(Activity parentActivity, ArrayList<OutingResponseObject> data, View.OnClickListener listener) {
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

		final OutingResponseObject item = mData.get(position);
		ViewHolder holder;

		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.outings_list_item, parent, false);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.formName.setText(item.getName());

        // Only the name text view reacts to taps, not the whole row. The listener is rebuilt on
        // every bind so it captures the current position.
        holder.formName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, OutingsActivity.class);
                intent.putExtra("extra_outing_list", mData.get(position).getId());
                // Request code 3 is what the launching activity receives in onActivityResult for
                // this screen.
                mActivity.startActivityForResult(intent, 3);
            }
        });

        // With 5 entries, position 4 gets INVISIBLE, which keeps the line's space so the last row
        // is as tall as the rest. Every other position is set back to VISIBLE, because a recycled
        // row may still be hidden.
        if(position == mData.size()-1){
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

		return convertView;
	}

	public static class ViewHolder {
		@InjectView(R.id.form_name)
		public TextView formName;
        @InjectView(R.id.bottom_line)
        public View bottomLine;

		public ViewHolder(View view) {
			ButterKnife.inject(this, view);
		}
	}
}
