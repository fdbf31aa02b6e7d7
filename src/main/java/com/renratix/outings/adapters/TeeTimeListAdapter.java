/*
 * Shows a list of tee-time bookings in a RecyclerView, followed by one footer row. getItemCount
 * reports the booking count plus one, getItemViewType marks the position equal to the list size as
 * the footer, and onCreateViewHolder inflates a footer or a booking row by that type.
 * onBindViewHolder fills booking rows from the shared list and colours the date and the start of
 * the time with an accent colour read from settings at construction. Deleting is left to the
 * caller's click listener, which reads the row position from the button's tag.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.daimajia.swipe.SwipeLayout;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.TeeTimesListItemClickCallBack;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeListResponseObject;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;

public class TeeTimeListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The footer's view type; booking rows keep the superclass default of 0.
     */
    private static final int FOOTER_VIEW = 1;
    private final LayoutInflater mInflater;
    private Context mContext;
    private ArrayList<TeeTimeListResponseObject> mData;
    private TeeTimesListItemClickCallBack mListener;
    private View.OnClickListener deleteOnClickListener;
    private SettingObject settingObject;
    /**
     * Parsed once in the constructor; Color.parseColor throws if the settings string is not a
     * valid colour, so the adapter is never built then.
     */
    private int color;

    public TeeTimeListAdapter(Activity activity, ArrayList<TeeTimeListResponseObject> data, TeeTimesListItemClickCallBack listener, View.OnClickListener _deleteOnClickListener) {
        mInflater = LayoutInflater.from(activity);
        mContext = activity.getApplicationContext();
        mData = data;
        mListener = listener;
        deleteOnClickListener = _deleteOnClickListener;
        color = Color.parseColor(Utils.getSettings(activity).getColors().getAColor1());
        settingObject = Utils.getSettings(mContext);
    }

    /**
     * A null list hides the footer too, because the count is 0. Otherwise three bookings give four
     * rows: positions 0 to 2 are bookings and 3 is the footer.
     */
    public int getItemCount() {
        if (mData == null) {
            return 0;
        } else {
            // An empty list still shows the footer
            if (mData.size() == 0)
                return 1;
            else return mData.size() + 1;
        }
    }

    public int getItemViewType(int position) {
        // Only the position one past the last booking is the footer. The list is never null here,
        // because a null list gives a count of 0 and no positions are asked for.
        if (position == mData.size()) {
            return FOOTER_VIEW;
        }
        return super.getItemViewType(position);
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;

        // This local inflater uses the application context held in mContext and hides the field of
        // the same name, which was built from the activity.
        LayoutInflater mInflater = LayoutInflater.from(mContext);

        if (viewType == FOOTER_VIEW) {
            v = mInflater.inflate(R.layout.tee_time_list_footer, parent, false);
            FooterViewHolder vh = new FooterViewHolder(v);
            return vh;
        }

        v = mInflater.inflate(R.layout.item_teetimes, parent, false);
        TeeTimeListAdapter.ViewHolder vh = new TeeTimeListAdapter.ViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Any exception while binding is printed and the row keeps the text from its last bind,
        // since holders are reused.
        try {
            if (holder instanceof ViewHolder) {
                ViewHolder Viewholder = (ViewHolder) holder;
                TeeTimeListResponseObject object = mData.get(position);
                // The booking's time, converted with the server time zone from settings, is styled
                // by getFormattedText.
                Viewholder.slotTime.setText(getFormattedText(object.getGMTFormattedTime(settingObject.getGMTServerTimeZone())), TextView.BufferType.SPANNABLE);
                Viewholder.slotDate.setText(object.getFormattedDate());
                Viewholder.slotDate.setTextColor(color);
                String membersNames = object.getBookingMemberNames();
                Viewholder.slotMembers.setText(membersNames);
                // A null note gives empty text. The visibility check below also hides an empty
                // note, so "Notes: " never shows on its own.
                Viewholder.notes.setText(object.getNotes() != null ? "Notes: " + object.getNotes() : "");
                Viewholder.notes.setVisibility(object.getNotes() != null && object.getNotes().length() > 0 ? TextView.VISIBLE : TextView.GONE);

                Viewholder.deleteButton.setOnClickListener(deleteOnClickListener);
                // The tag holds the position at bind time so the shared delete listener can tell
                // which booking was tapped. It is set on every bind because holders are reused for
                // other positions.
                Viewholder.deleteButton.setTag(position);

            } else if ((holder instanceof FooterViewHolder)) {
                FooterViewHolder Viewholder = (FooterViewHolder) holder;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Gives characters 0 to 4 the accent colour at 1.5 times the size, and characters 6 and 7
     * grey. For example "07:30 AM" shows "07:30" large and coloured and "AM" grey. Text shorter
     * than eight characters makes setSpan throw, which onBindViewHolder catches.
     */
    private SpannableString getFormattedText(String text) {

        SpannableString s1 = null;
        s1 = new SpannableString(text);
        s1.setSpan(new ForegroundColorSpan(color), 0, 5, 0);
        s1.setSpan(new RelativeSizeSpan(1.5f), 0, 5, 0);
        s1.setSpan(new ForegroundColorSpan(Color.GRAY), 6, 8, 0);
        return s1;
    }

    /**
     * Ids equal positions, so a booking's id changes when rows above it are added or removed.
     */
    public long getItemId(int position) {
        return position;
    }

    /**
     * Holder for one booking row; ButterKnife.inject in the constructor fills every annotated
     * field from the row view.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.swipeLayout)
        SwipeLayout swipeLayout;

        @InjectView(R.id.slotDate)
        TextView slotDate;

        @InjectView(R.id.slotTime)
        TextView slotTime;

        @InjectView(R.id.slotMembers)
        TextView slotMembers;

        @InjectView(R.id.notes)
        TextView notes;

        @InjectView(R.id.deleteButton)
        AppCompatButton deleteButton;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.inject(this, itemView);
        }
    }


    /**
     * Holder for the footer row; its click listener has an empty body, so a tap on the footer has
     * no effect.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(@NonNull View itemView) {
            super(itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }
}
