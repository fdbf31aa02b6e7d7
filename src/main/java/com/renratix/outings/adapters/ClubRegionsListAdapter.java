/*
 * Fills a ListView-style list of partner club regions, one row per PartnerClubRegionObject.
 * getView reuses recycled rows through a ViewHolder stored in the row's tag, and writes the name
 * and description. It also wires the name so that a tap opens PartnersClubListActivity with that
 * region's id as an extra. The last row hides its divider line.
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
import com.renratix.outings.activities.PartnersClubListActivity;
import com.renratix.outings.objects.PartnerClubRegionObject;

import java.util.ArrayList;

public class ClubRegionsListAdapter extends BaseAdapter {

    private Activity mActivity;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private ArrayList<PartnerClubRegionObject> mData;

    public ClubRegionsListAdapter(Activity cont, ArrayList<PartnerClubRegionObject> data, View.OnClickListener listener) {
        mActivity = cont;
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
    public View getView(final int position, View theConvertView, ViewGroup parent) {
        View v = theConvertView;
        ViewHolder holder;
        final PartnerClubRegionObject data = mData.get(position);
        // A null convert view means there is nothing to recycle. So a row is inflated, its holder
        // is bound and stored in the tag, and later reuse fetches the holder instead of looking
        // the views up again.
        if (v == null) {
            v = mInflater.inflate(R.layout.region_item, parent, false);
            holder = new ViewHolder(v);
            v.setTag(holder);
        } else {
            holder = (ViewHolder) v.getTag();
        }

        holder.name.setText(data.getName());
        // A new listener is set on each bind, replacing the one from the row's previous position.
        // It captures position and looks the region up again in mData when tapped.
        holder.name.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent i = new Intent(mActivity, PartnersClubListActivity.class);
                i.putExtra(
                        "extra_club_list", mData.get(position).getId());
                mActivity.startActivity(i);
            }
        });
        holder.descriptionTextView.setText(data.getDescription());

        // The else branch is needed because a recycled row may have been the last one before and
        // still have its line hidden.
        if (position == mData.size() - 1) {
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }

        return v;
    }

    public static class ViewHolder {
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.descriptionTextView)
        public TextView descriptionTextView;
        @InjectView(R.id.bottom_line)
        public View bottomLine;

        public ViewHolder(View v) {
            ButterKnife.inject(this, v);
        }
    }
}
