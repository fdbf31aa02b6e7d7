/*
 * Lists partner clubs in a ListView with each club's name and address, and opens the club detail
 * screen when a row's frame is tapped. The constructor copies the given list into the adapter's
 * own list, so later changes to the caller's list are not seen here. Rows are recycled through a
 * ViewHolder kept in each row's tag. The detail screen is started without asking for a result.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.PartnerClubsDetailActivity;
import com.renratix.outings.objects.PartnerClubObject;

import java.io.Serializable;
import java.util.ArrayList;

public class PartnerClubsListAdapter extends BaseAdapter {
    private View.OnClickListener mListener;
    private Activity mActivity;
    /**
     * Starts empty and is filled once in the constructor. Nothing else in the adapter changes it.
     */
    private ArrayList<PartnerClubObject> mData = new ArrayList<PartnerClubObject>();
    private final LayoutInflater mInflater;
    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((Integer) view.getTag()).intValue();
            mListener.onClick(view);
        }
    };

    public PartnerClubsListAdapter(Activity activity, ArrayList<PartnerClubObject> data) {
        super();
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        // addAll copies only the references, so the club objects themselves are still shared with
        // the caller.
        mData.addAll(data);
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
        final PartnerClubObject club = mData.get(position);
        final ViewHolder holder;
        // Only a new row is inflated and given a holder. A recycled row reuses the holder from its
        // tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_partner_club, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        holder.titleTextView.setText(club.getClubName());
        holder.address.setText(club.getListAddress());
        String address = club.getListAddress();
        // An empty address hides the line with GONE so the row collapses instead of showing a
        // blank gap. Visibility is set on every bind, so a recycled row never keeps the previous
        // club's state.
        holder.address.setVisibility(address.length() == 0 ? View.GONE : View.VISIBLE);
        holder.mainClubsFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outingDetails = new Intent(mActivity, PartnerClubsDetailActivity.class);
                // The club must be Serializable for the cast to work. The detail screen reads it
                // under this extra key.
                outingDetails.putExtra("extra_partner_club_object", (Serializable) mData.get(position));
                mActivity.startActivity(outingDetails);
            }
        });

        return convertView;
    }

    public static class ViewHolder {
        @InjectView(R.id.mainOutingsFrameLayout)
        public FrameLayout mainClubsFrameLayout;
        @InjectView(R.id.titleTextView)
        public TextView titleTextView;
        @InjectView(R.id.address_text)
        public TextView address;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
