/*
 * Shows a handicap screen as one list: a header with the golfer's name and handicap index, one
 * card per course with its tee boxes in a nested horizontal list, and a footer whose slope slider
 * recomputes the course handicap. getItemViewType maps positions to the three view types,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills it from the course
 * list and the lookup response. The slopeValue field is shared state: the footer's seek bar
 * listener writes it, and both that listener and the footer bind read it.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.support.Utils;
import com.warkiz.widget.IndicatorSeekBar;

import java.util.ArrayList;

public class HdcpCourseRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private ArrayList<CourseObject> mData;
    private Context context;
    private GhinLookupResponseObject ghinResponse;
    /**
     * Replaced on every course card bind, so it refers only to the nested adapter of the card
     * bound most recently.
     */
    SlopeIndexRecyclerAdapter slopeIndexRecyclerAdapter;
    /**
     * Slope used for the footer's course handicap until the seek bar reports a progress value.
     */
    private float slopeValue = 120f;


    private static final int TYPE_HEADER = 0;  // Declaring Variable to Understand which View is being worked on
    // IF the view under inflation and population is header or Item
    private static final int TYPE_ITEM = 2;
    /**
     * The three values only need to be distinct; getItemViewType returns them and
     * onCreateViewHolder branches on them.
     */
    private static final int TYPE_FOOTER = 1;


    public HdcpCourseRecyclerAdapter(Context context, ArrayList<CourseObject> data, GhinLookupResponseObject ghinResponse) {
        this.context = context;
        this.mData = data;
        this.ghinResponse = ghinResponse;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_handicap, parent, false);
            return new HdcpCourseRecyclerAdapter.ItemViewHolder(view);
        } else if (viewType == TYPE_HEADER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_handicap_header_item, parent, false);
            return new HdcpCourseRecyclerAdapter.HeaderViewHolder(view);
        } else if (viewType == TYPE_FOOTER) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.card_handicap_footer_item, parent, false);
            return new HdcpCourseRecyclerAdapter.FooterViewHolder(view);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HdcpCourseRecyclerAdapter.HeaderViewHolder) {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;

            headerViewHolder.nameTextView.setText(ghinResponse.getName());
            // One decimal place, with a minus sign shown as a plus: -2.34 formats to "-2.3" and
            // displays "+2.3", while 12.06 displays "12.1". String.format uses the default locale,
            // so the decimal separator can be a comma.
            String hdcpStr = String.format("%.1f", ghinResponse.getHandicapValue()).replace("-", "+");
            headerViewHolder.hdcpIndexValueTv.setText(hdcpStr);
            // Color.parseColor throws IllegalArgumentException if the color string from settings
            // is not a valid color.
            headerViewHolder.hdcpIndexValueTv.setTextColor(Color.parseColor(Utils.getSettings(context).getColors().getAColor1()));
            return;
        } else if (holder instanceof HdcpCourseRecyclerAdapter.FooterViewHolder) {
            FooterViewHolder footerViewHolder = (FooterViewHolder) holder;
            // Rebinding the footer keeps the last slider value, because slopeValue lives on the
            // adapter rather than on the holder.
            footerViewHolder.courseHdcpTv.setText("Course HDCP: " + Utils.calculateCourseHdcpValueString(slopeValue, ghinResponse.getHandicapValue()));
        } else if (holder instanceof HdcpCourseRecyclerAdapter.ItemViewHolder) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            // Position 0 is the header, so the card at position p shows course p - 1.
            CourseObject data = mData.get(position - 1);

            final HdcpCourseRecyclerAdapter.ItemViewHolder itemViewHolder = (HdcpCourseRecyclerAdapter.ItemViewHolder) holder;
            itemViewHolder.courseTitle.setText(data.getName());
            itemViewHolder.slopesRecyclerView.setLayoutManager(layoutManager);
            // A new nested adapter is built on each bind because a recycled holder may have shown
            // another course's tee boxes.
            slopeIndexRecyclerAdapter = new SlopeIndexRecyclerAdapter(data.getTeeBoxes(), ghinResponse.getHandicapValue());
            itemViewHolder.slopesRecyclerView.setAdapter(slopeIndexRecyclerAdapter);

            // The arrows show only when there are more than four tee boxes: five shows them and
            // four hides them. Both branches set visibility, so a recycled card does not keep the
            // previous course's arrow state.
            if (data.getTeeBoxes().size() > 4) {
                itemViewHolder.arrowLeft.setVisibility(View.VISIBLE);
                itemViewHolder.arrowRight.setVisibility(View.VISIBLE);
            } else {
                itemViewHolder.arrowLeft.setVisibility(View.GONE);
                itemViewHolder.arrowRight.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        // One header, one row per course and one footer; an empty course list still gives two
        // rows.
        return (1 + mData.size() + 1);
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_HEADER;
        if (position == 0) {
            type = TYPE_HEADER;
            return type;
        } else if (position == mData.size() + 1) {
            type = TYPE_FOOTER;
            return type;
        } else {
            type = TYPE_ITEM;
        }
        return type;
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.course_title)
        TextView courseTitle;

        @InjectView(R.id.arrowLeft)
        ImageView arrowLeft;

        @InjectView(R.id.arrowRight)
        ImageView arrowRight;

        @InjectView(R.id.slopesRecyclerView)
        RecyclerView slopesRecyclerView;

        public ItemViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
        }

    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.nameTextView)
        TextView nameTextView;

        @InjectView(R.id.handicapIndexValueTextView)
        TextView hdcpIndexValueTv;

        @InjectView(R.id.handicapIndexLabelTextView)
        TextView hdcpIndexLable;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);

        }
    }

    /**
     * Footer holder that listens to its own seek bar; of the four callbacks, only
     * onProgressChanged does anything.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder implements IndicatorSeekBar.OnSeekBarChangeListener {

        @InjectView(R.id.courseHdcpTv)
        TextView courseHdcpTv;

        @InjectView(R.id.slopeTv)
        TextView slopeTv;

        IndicatorSeekBar seekBar;

        public FooterViewHolder(View v) {
            super(v);
            ButterKnife.inject(this, v);
            // The seek bar is looked up directly rather than injected, and then this holder
            // registers itself as its listener.
            seekBar = (IndicatorSeekBar) v.findViewById(R.id.seekBar);
            seekBar.setOnSeekChangeListener(this);

        }

        @Override
        public void onSectionChanged(IndicatorSeekBar seekBar, int thumbPosOnTick, String textBelowTick, boolean fromUserTouch) {

        }

        @Override
        public void onStartTrackingTouch(IndicatorSeekBar seekBar, int thumbPosOnTick) {

        }

        @Override
        public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(IndicatorSeekBar seekBar, int progress, float progressFloat, boolean fromUserTouch) {
            // Writes the adapter's shared slope and then refreshes both labels; for example,
            // progress 130 shows "Slope: 130" and a course handicap that Utils computes from slope
            // 130 and the handicap index.
            slopeValue = progress;
            slopeTv.setText("Slope: " + progress);
            courseHdcpTv.setText("Course HDCP: " + Utils.calculateCourseHdcpValueString(slopeValue, ghinResponse.getHandicapValue()));
        }
    }

}
