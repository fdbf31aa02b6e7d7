/*
 * Lists shop collections as title rows and reports the tapped collection's id to a
 * CategoryClickListenerInterface. getView binds the title and stores the row's position as the
 * view's tag. One shared click listener reads that tag back to find the collection in mData.
 */
package com.renratix.outings.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.CategoryClickListenerInterface;
import com.shopify.buy.model.Collection;

import java.util.ArrayList;
import java.util.List;

public class ProshopCategoriesListAdapter extends BaseAdapter {
    private final LayoutInflater mInflater;
    private ArrayList<Collection> mData;
    private Activity mActivity;
    private CategoryClickListenerInterface mListener;

    public ProshopCategoriesListAdapter(Activity activity, List<Collection> data, CategoryClickListenerInterface listener) {
        this.mActivity = activity;
        mInflater = LayoutInflater.from(this.mActivity);
        this.mListener = listener;
        // The cast requires the caller to pass an ArrayList; any other List type throws
        // ClassCastException here.
        this.mData = (ArrayList<Collection>) data;
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position serves as the id, so ids stay stable only while the list is unchanged.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Collection data = mData.get(position);
        ViewHolder holder;

        if(convertView == null) {
            convertView = mInflater.inflate(R.layout.category_item, parent, false);
            holder = new ViewHolder(convertView);
        } else {
            // the tag holds the position, so the holder is rebound on reuse
            holder = new ViewHolder(convertView);
        }
        convertView.setTag(position);

        holder.titleTextView.setText(data.getTitle());

        convertView.setOnClickListener(itemOnClickListener);

        return convertView;
    }

    View.OnClickListener itemOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in getView is an Integer, unboxed here. Because the tag is rewritten on
            // every bind, a recycled row reports its current position.
            int position = (int) v.getTag();

            Collection collection = mData.get(position);
            // Only the collection id reaches the listener, not the Collection itself.
            mListener.categorySelected(collection.getCollectionId());
        }
    };

    public static class ViewHolder {
        @InjectView(R.id.title) public TextView titleTextView;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
