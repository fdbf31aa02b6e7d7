/*
 * Shows a list of home screen action buttons, each with a title and a background image. Every
 * row's root view shares one click listener supplied by the caller, and the tag set on that root
 * during binding tells the listener which action the row stands for.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.HomeActionButtonObject;

import java.util.ArrayList;
import java.util.List;

public class HomeActionButtonsRecyclerAdapter extends RecyclerView.Adapter<HomeActionButtonsRecyclerAdapter.ViewHolder> {

    private List<HomeActionButtonObject> mData;
    private Context mContext;
    private View.OnClickListener actionOnclicklListener;

    public HomeActionButtonsRecyclerAdapter(Context context, ArrayList<HomeActionButtonObject> mData, View.OnClickListener actionOnclicklListener) {
        mContext = context;
        this.mData = mData;
        this.actionOnclicklListener = actionOnclicklListener;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the context given to the constructor rather than the parent's context.
        LayoutInflater mInflater = LayoutInflater.from(mContext);
        View view = mInflater.inflate(R.layout.item_home_action_button, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HomeActionButtonObject homeActionButtonObject = mData.get(position);
        // The container's tag holds the adapter position, while the root's tag below holds the
        // action, and the root is the view the shared listener receives as clicked.
        holder.containerLinearLayout.setTag(position);
        holder.titleTextView.setText(homeActionButtonObject.getTitle());
        holder.imageButton.setBackgroundResource(homeActionButtonObject.getDrawableId());
        holder.itemView.setTag(homeActionButtonObject.getAction());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.imageButton)
        ImageButton imageButton;

        @InjectView(R.id.titleTextView)
        TextView titleTextView;

        @InjectView(R.id.containerLinearLayout)
        LinearLayout containerLinearLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // The listener is attached once, when the holder is created; rebinding changes only
            // the tags, so a recycled row reports its new item's action.
            itemView.setOnClickListener(actionOnclicklListener);
        }

    }
}
