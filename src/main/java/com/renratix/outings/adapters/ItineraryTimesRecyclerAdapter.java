/*
 * Shows itinerary time entries in a RecyclerView with sticky section headers. Every row is an
 * ItineraryTimeObject bound to a time and an expandable description. Rows whose menu type strings
 * are equal share a header id, so adjacent ones sit under one upper-cased header. Item storage and
 * getItem come from TodaysRecyclerAdapter. Collapsing any description triggers a rebind of the
 * whole list.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.ReadMoreTextView;
import com.renratix.outings.interfaces.ReadMoreClickCallback;
import com.renratix.outings.objects.ItineraryTimeObject;
import com.timehop.stickyheadersrecyclerview.StickyRecyclerHeadersAdapter;

public class ItineraryTimesRecyclerAdapter extends TodaysRecyclerAdapter<RecyclerView.ViewHolder>
        implements StickyRecyclerHeadersAdapter<ItineraryTimesRecyclerAdapter.HeaderViewHolder> {


    /**
     * The only view type. onCreateViewHolder returns null for any other value, which
     * getItemViewType never produces.
     */
    private final int ITINERARY = 0;
    Context context;

    public ItineraryTimesRecyclerAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch(viewType){
            case ITINERARY:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.itinerary_view, parent, false);
                viewHolder = new ItineraryViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch(holder.getItemViewType()){
            case ITINERARY:
                configureItineraryViewHolder((ItineraryViewHolder)holder, position);
                break;
        }
    }

    private int getHeaderViewType(int position) {
        return ITINERARY;
    }

    @Override
    public long getHeaderId(int position) {
        String s = "";
        // getMenuType must be non-null here. An empty string leaves the hash at its starting value
        // of 7.
        if (getHeaderViewType(position) == ITINERARY) {s = ((ItineraryTimeObject)getItem(position)).getMenuType();}
        // header id is a string hash of the menu type
        long hash = 7;
        for (int i = 0; i < s.length(); i++) {
            // Polynomial hash kept in a long, which wraps on overflow. For "ab" it gives 7*31+97 =
            // 314, then 314*31+98 = 9832. Two different strings that collide would share one
            // header.
            hash = hash*31 + s.charAt(i);
        }
        return hash;
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        Log.v("StickyHeaderAdapter","onCreateHeaderViewHolder: ");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.header_todays_view, parent, false);
        return new HeaderViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder holder, int position) {
        if (getHeaderViewType(position) == ITINERARY) {
            // toUpperCase uses the default locale, so the header text can vary with the device
            // language.
            String headerText = ((ItineraryTimeObject)getItem(position)).getMenuType().toUpperCase();
            holder.headerText.setText(headerText);
        }
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    private void configureItineraryViewHolder(ItineraryViewHolder itineraryViewHolder, int position) {
        ItineraryTimeObject itineraryTimeObject = (ItineraryTimeObject) getItem(position);
        itineraryViewHolder.time.setText(itineraryTimeObject.getTime());
        itineraryViewHolder.descriptionTVi.setText(itineraryTimeObject.getDescription());
        // Selecting the view lets a marquee run, and a repeat limit of -1 makes it repeat without
        // end.
        itineraryViewHolder.descriptionTVi.setSelected(true);
        itineraryViewHolder.descriptionTVi.setMarqueeRepeatLimit(-1);
    }

    @Override
    public int getItemViewType(int position) {

        return ITINERARY;
    }

    public class ItineraryViewHolder extends RecyclerView.ViewHolder implements ReadMoreClickCallback{

        @InjectView(R.id.time_tv)
        TextView time;

        @InjectView(R.id.description_tv)
        ReadMoreTextView descriptionTVi;

        public ItineraryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

            // The holder registers itself so that a show-less tap reaches onShowLessClick.
            descriptionTVi.setShowLessCallback(this);

        }

        @Override
        public void onShowLessClick() {
            // Rebinds and lays out every row again, so the collapsed description's row can shrink.
            notifyDataSetChanged();
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.headerTextView)
        TextView headerText;
        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }
}
