/*
 * Lists tee boxes for the user to pick one, showing each tee's name and a "CR/Slope: rating /
 * slope" line. Tapping a row returns the chosen TeeListObject to whoever started the activity. It
 * goes into a result intent under "extra_tee", the result is set to RESULT_OK, and the activity
 * finishes.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.TeeListObject;

import java.util.ArrayList;

public class TeeListRecyclerAdapter extends RecyclerView.Adapter<TeeListRecyclerAdapter.ItemViewHolder> {

    ArrayList<TeeListObject> mData;
    Activity context;

    public TeeListRecyclerAdapter(Activity context, ArrayList<TeeListObject> mData) {
        this.context = context;
        this.mData = (ArrayList<TeeListObject>) mData;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        ItemViewHolder viewHolder = null;
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.tee_box_list_item, viewGroup, false);
        viewHolder = new ItemViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder itemViewHolder, final int i) {
        TeeListObject tee = mData.get(i);
        itemViewHolder.teeBoxTitle.setText(tee.getName());
        // For a course rating of 72.1 and a slope of 130 this reads "CR/Slope: 72.1 / 130".
        itemViewHolder.teeBoxExtra.setText("CR/Slope: " + tee.getCourseRating() + " / " + tee.getSlope());
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public TeeListObject getItem(int i) {
        return mData.get(i);
    }

    /**
     * Non-static so the click handler can reach the adapter's getItem and its activity.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @InjectView(R.id.teeBox_title) TextView teeBoxTitle;
        @InjectView(R.id.teeBox_extra) TextView teeBoxExtra;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            int pos = getLayoutPosition();
            Intent returnIntent = new Intent();
            // putExtra accepts this object only if TeeListObject is Serializable or Parcelable;
            // the caller reads it back under the same key.
            returnIntent.putExtra("extra_tee", getItem(pos));
            context.setResult(Activity.RESULT_OK,returnIntent);
            context.finish();
        }
    }
}
