/*
 * Shows pro lesson entries, one row per element of the given list, each with a date, a time, the
 * length with the pro's name, and a delete button. Settings are read once in the constructor, so
 * every bind formats times in the same server time zone. onCreateViewHolder creates rows whose
 * ViewHolder wires its views through ButterKnife, and onBindViewHolder fills them. The caller's
 * delete listener is shared by all rows, which are told apart by the button's tag.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.objects.ProLessonResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.util.Date;
import java.util.List;

public class ProLessonsRecyclerAdapter extends RecyclerView.Adapter<ProLessonsRecyclerAdapter.ViewHolder> {

    private List<ProLessonResponseObject> mData;
    private SettingObject settingObject;
    private Context mContext;

    private View.OnClickListener deleteOnClickListener;


    public ProLessonsRecyclerAdapter(Context context, List<ProLessonResponseObject> data, View.OnClickListener listener)  {
        this.mContext = context;
        this.mData = data;
        this.deleteOnClickListener = listener;
        this.settingObject = Utils.getSettings(mContext);

    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.prolesson_list_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ProLessonResponseObject data = mData.get(position);

        // The schedule time is in seconds; multiplying by 1000L does the math in long and gives
        // the milliseconds that Date expects.
        holder.dateTextView.setText(DateHelper.getOutingDateFormat(new Date(data.getProPlayersScheduleObject().getScheduleDatetime() * 1000L)));
        holder.timeTextView.setText(data.getProPlayersScheduleObject().getGMTFormattedTime(settingObject.getGMTServerTimeZone()));
        // The text always holds " mins. ", so getFormattedText can split it at the first ".".
        holder.timeNameTv.setText(getFormattedText(data.getLength() + " mins. " + data.getProPlayer().getName() ));
        // The same listener is set on every row's button, so the position stored as the tag is
        // what ties a tap to its list entry. The tag is reset on each bind because recycled
        // holders move between positions.
        holder.deleteButton.setOnClickListener(deleteOnClickListener);
        holder.deleteButton.setTag(position);
    }

    /**
     * Everything before the first "." is gray and bold, and everything after it is light gray. In
     * "45 mins. Pro" that is "45 mins" and " Pro"; in "120 mins. Pro", "120 mins" and " Pro".
     */
    private SpannableString getFormattedText(String originalText) {
        SpannableString spannableString = new SpannableString(originalText);

        // indexOf finds the first ".", so in "45 mins. Pro" end is 7. The gray and bold spans then
        // cover indices 0 to 6, and the light gray span starts at 8, so the dot itself gets no
        // color.
        int end = originalText.indexOf('.');
        spannableString.setSpan(new ForegroundColorSpan(Color.GRAY), 0, end, 0);
        spannableString.setSpan(new StyleSpan(Typeface.BOLD), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ForegroundColorSpan(Color.LTGRAY), end + 1, originalText.length(), 0);
        return spannableString;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @InjectView(R.id.swipeLayout) SwipeLayout swipeLayout;

        @InjectView(R.id.date_tv)
        TextView dateTextView;

        @InjectView(R.id.time)
        TextView timeTextView;

        @InjectView(R.id.time_name_tv)
        TextView timeNameTv;

        @InjectView(R.id.deleteButton)
        AppCompatButton deleteButton;

        /**
         * ButterKnife fills the annotated fields from this row's views, so they are ready before
         * onBindViewHolder uses them.
         */
        public ViewHolder(View view) {
            super(view);

            ButterKnife.inject(this, view);
            view.setOnClickListener(this);
        }


        @Override
        public void onClick(View view) {
            getLayoutPosition();
        }
    }
}
