/*
 * Backs a RecyclerView of notifications, each row showing a message and a formatted time inside a
 * swipe layout with a delete button. Deleting is left to the listener passed in. Every row's
 * delete button shares that one listener and carries its row position in its tag, so the listener
 * can read which item was tapped. The item count is capped at ten, so entries past the tenth are
 * never bound.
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
import com.renratix.outings.objects.NotificationsResponseObject;

import java.util.ArrayList;

public class NotificatonsRecyclerAdapter extends
        RecyclerView.Adapter<NotificatonsRecyclerAdapter.ViewHolder> {

    private Context mContext;

    private ArrayList<NotificationsResponseObject> mData;

    private View.OnClickListener deleteOnClickListener;

    public NotificatonsRecyclerAdapter(Context context, ArrayList<NotificationsResponseObject> data, View.OnClickListener deleteOnClickListener) {
        mContext = context;
        mData = data;
        this.deleteOnClickListener = deleteOnClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.notifications_list_row, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NotificationsResponseObject object = mData.get(position);
        holder.messageTv.setText(object.getMessage());
        holder.timeTv.setText(object.getFormattedDateTime());

        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        // The tag is the position at bind time. It is rewritten on each bind, so after items move,
        // a button's tag only changes when its row is bound again.
        holder.deleteButton.setTag(position);
    }

    @Override
    public int getItemCount() {
        // Show at most 10 notifications
        if(mData.size() > 10){
            return 10;
        } else {
            return mData.size();
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.swipeLayout)
        SwipeLayout swipeLayout;
        @InjectView(R.id.messageTv)
        TextView messageTv;
        @InjectView(R.id.readTv)
        TextView readTv;
        @InjectView(R.id.timeTv)
        TextView timeTv;
        @InjectView(R.id.deleteButton)
        AppCompatButton deleteButton;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
            // The holder itself becomes the row's click listener, set once when the holder is
            // built.
            itemView.setOnClickListener(this);
        }
        @Override
        public void onClick(View v) {
            final int position = getLayoutPosition();
        }
    }

}
