/*
 * Feeds a list of outings to a ListView, one row per outing, and opens the outing detail screen
 * when a row is tapped. getView recycles rows through the ViewHolder kept in each row's tag. It
 * fills the image, title, date and registration mark, and colours the text from the app's
 * settings. The constructor keeps the caller's list itself rather than a copy, so the caller's
 * changes show after notifyDataSetChanged. Detail screens are started for result with request code
 * 1, so the hosting activity receives the result under that code.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.OutingsDetailActivity;
import com.renratix.outings.customviews.CheckableImageView;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.ArrayList;

public class OutingsListAdapter extends BaseAdapter {
    private View.OnClickListener mListener;
    public Activity mActivity;
    private ArrayList<OutingsResponseObject> mData;
    private final LayoutInflater mInflater;
    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            ((Integer) view.getTag()).intValue();
            mListener.onClick(view);
        }
    };

    public OutingsListAdapter(Activity activity, ArrayList<OutingsResponseObject> data) {
        super();
        mActivity = activity;
        mInflater = LayoutInflater.from(mActivity);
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
        // Ids are just positions, so they shift whenever items are inserted or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final OutingsResponseObject outing = mData.get(position);
        final ViewHolder holder;
        // A fresh row is inflated only when no recycled view is offered. The holder is stored in
        // the tag so a later reuse skips the view lookups and font loading.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_outing, parent, false);
            holder = new ViewHolder(convertView, mActivity);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // fit() sizes the download to the image view's measured bounds and centerCrop fills them,
        // cropping the overflow. Picasso also cancels an earlier load into the same recycled view.
        Picasso.with(mActivity).load(outing.getMediumMainOutingImage()).fit().centerCrop().into(holder.iconImageView);
        holder.outingTitle.setText(outing.getName());
        // The colour string is read from settings on every bind. Color.parseColor throws
        // IllegalArgumentException if it is not a recognised colour.
        holder.outingTitle.setTextColor(Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1()));
        holder.dateTextView.setText(DateHelper.getOutingDateFormat(outing.getStartDate()));
        holder.attendBtn.setTextColor(Color.parseColor(Utils.getSettings(mActivity).getColors().getAColor1()));

        // The image, the whole row and the attend button all open the same detail screen. Their
        // listeners are replaced on each bind so a recycled row points at its new position. The
        // outing must be Serializable or the cast throws.
        holder.iconImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outingDetails = new Intent(mActivity, OutingsDetailActivity.class);
                outingDetails.putExtra("extra_outing_item", (Serializable) mData.get(position));
                mActivity.startActivityForResult(outingDetails, 1);
            }
        });

        holder.mainOutingsFrameLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outingDetails = new Intent(mActivity, OutingsDetailActivity.class);
                outingDetails.putExtra("extra_outing_item", (Serializable) mData.get(position));
                mActivity.startActivityForResult(outingDetails, 1);
            }
        });

        holder.attendBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent outingDetails = new Intent(mActivity, OutingsDetailActivity.class);
                outingDetails.putExtra("extra_outing_item", (Serializable) mData.get(position));
                mActivity.startActivityForResult(outingDetails, 1);
            }
        });

        // Recycled rows must not keep the mark of a previously shown outing
        holder.eventMarkIc.setChecked(outing.isRegister());

        // The button background is rebuilt on every bind rather than once per holder.
        holder.attendBtn.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(mActivity,0));
        return convertView;
    }

    /**
     * Holds the views of one row so getView avoids repeated lookups. One holder is built per
     * inflated row.
     */
    public static class ViewHolder {
        @InjectView(R.id.mainOutingsFrameLayout)
        public RelativeLayout mainOutingsFrameLayout;
        @InjectView(R.id.attend_btn)
        public TextView attendBtn;
        @InjectView(R.id.iconImageView)
        public ImageView iconImageView;
        @InjectView(R.id.dateTextView)
        public TextView dateTextView;
        @InjectView(R.id.outing_title)
        public TextView outingTitle;
        @InjectView(R.id.event_mark_ic)
        public CheckableImageView eventMarkIc;

        public ViewHolder(View view, Context context) {
            ButterKnife.inject(this, view);
            // Both fonts are read from assets each time a holder is built, so once per inflated
            // row and not once per bind. A missing font file makes createFromAsset throw.
            Typeface typeface = Typeface.createFromAsset(context.getAssets(),
                    "fonts/JosefinSans_Regular.ttf");
            Typeface typefaceTitle = Typeface.createFromAsset(context.getAssets(),
                    "fonts/JosefinSans_Bold.ttf");
            dateTextView.setTypeface(typeface);
            outingTitle.setTypeface(typefaceTitle);
            attendBtn.setTypeface(typeface);
        }
    }
}
