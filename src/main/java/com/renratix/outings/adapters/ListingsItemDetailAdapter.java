/*
 * Fills a ListView with listing rows, each showing a title, a subtitle and a remote image from a
 * ListDetailObject. Tapping a row opens ListingDetailActivity with that item as the
 * "extra_list_detail" extra. Rows are recycled through a ViewHolder stored as the view's tag, and
 * the bottom line is hidden only on the last row.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.ListingDetailActivity;
import com.renratix.outings.objects.ListDetailObject;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingsItemDetailAdapter extends BaseAdapter {
    private ArrayList<ListDetailObject> mData;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private Activity mActivity;

    public ListingsItemDetailAdapter(Activity activity, ArrayList<ListDetailObject> items,
                                     View.OnClickListener listener) {
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
        mListener = listener;
        mData     = items;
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

        final ListDetailObject object = mData.get(position);

        ViewHolder viewHolder;
        // A holder is created once per inflated row; recycled rows reuse it through the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listing_detail_item, parent, false);
            viewHolder  = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        }

        viewHolder = (ViewHolder)convertView.getTag();

        viewHolder.titleTextView.setText(object.getTitle());
        viewHolder.subTitle.setText(object.getSubTitle());
        // Picasso sizes the image to the view with fit and scales it without cropping through
        // centerInside. Loading into a recycled view replaces that view's earlier request.
        Picasso.with(mActivity)
               .load(object.getImage())
               .fit()
               .centerInside()
               .into(viewHolder.listImageView);

        // The listener is set on every bind so that a recycled row opens its current item. The
        // item must be Serializable, or the cast fails when the row is clicked.
        viewHolder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, ListingDetailActivity.class);
                intent.putExtra("extra_list_detail", (Serializable) mData.get(position));
                mActivity.startActivity(intent);
            }
        });

        // INVISIBLE keeps the line's space on the last row. The VISIBLE branch undoes this when a
        // recycled last row is reused at another position.
        if (position == mData.size() -1) {
            viewHolder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.bottomLine.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    public class ViewHolder {
        @InjectView(R.id.mainLayout) public LinearLayout layout;
        @InjectView(R.id.titleTextView) public TextView titleTextView;
        @InjectView(R.id.subTitle) public TextView subTitle;
        @InjectView(R.id.listImageView) public ImageView listImageView;
        @InjectView(R.id.bottomLine) public View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
