/*
 * Feeds a ListView with one row per ListObject, showing each item's name and hiding the divider
 * under the last row. Tapping a row opens a detail screen for that item. getView reuses recycled
 * row views through a ViewHolder stored in the view's tag, so a row view is inflated and its views
 * looked up only once. The list is kept by reference, so changes the caller makes to it show up
 * the next time the list view calls getCount or getView.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.ListingModuleListDetailActivity;
import com.renratix.outings.objects.ListObject;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingsListAdapter extends BaseAdapter{
    private Activity mActivity;
    private final LayoutInflater mInflater;
    private View.OnClickListener mListener;
    private ArrayList<ListObject> mData;

    public ListingsListAdapter(Activity parentActivity, ArrayList<ListObject> data, View.OnClickListener listener){
        this.mActivity = parentActivity;
        mInflater = LayoutInflater.from(mActivity);
        this.mListener = listener;
        this.mData = data;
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
        // The position serves as the id, so an item's id changes when items before it are inserted
        // or removed.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ListObject item = mData.get(position);
        ViewHolder holder;

        // A null convertView means no recycled row is available, so a new row is inflated and its
        // holder attached with setTag. Otherwise the tag set here earlier gives the holder back.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.listing_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.listName.setText(item.getName());

        // A new listener is set on every bind, so a recycled row opens the item at its current
        // position and not the one it first showed.
        holder.layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, ListingModuleListDetailActivity.class);
                // The item is cast to Serializable to fit the extra. If ListObject does not
                // implement it, the cast throws ClassCastException when the row is tapped.
                intent.putExtra("extra_list", (Serializable) mData.get(position));
                mActivity.startActivity(intent);
            }
        });

        // Only the last row hides its line. With 3 items, position 2 becomes INVISIBLE and
        // positions 0 and 1 are set back to VISIBLE, because a recycled row may still carry the
        // hidden state from an earlier last position. INVISIBLE keeps the line's space, so all
        // rows stay the same height.
        if(position == mData.size()-1){
            holder.bottomLine.setVisibility(View.INVISIBLE);
        } else {
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return convertView;
    }

    /**
     * The constructor fills the annotated fields through ButterKnife, which matches each field to
     * the id in its annotation within the given row view.
     */
    public class ViewHolder {
        @InjectView(R.id.listName)
        public TextView listName;
        @InjectView(R.id.event_item_view)
        public RelativeLayout layout;
        @InjectView(R.id.bottom_line)
        public View bottomLine;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
