/*
 * Keeps the full member list and a shown subset that every adapter method indexes into.
 * filter(String) rebuilds the subset by a case-insensitive substring match on the name, then
 * redraws. The widget's Filter matches nothing itself: performFiltering only reports the current
 * subset size and publishResults only redraws, so typed text narrows the suggestions only through
 * calls to filter. convertResultToString supplies the text the box shows once a member is picked.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;

/**
 * Suggestions for the tee-time member box: the members whose name contains the text given to
 * filter(String). The box's own filtering only publishes that list.
 */
public class AutocompleteCustomAdapter extends BaseAdapter implements Filterable {

    private final Context mContext;
    private final int mLayout;
    /**
     * A null list is replaced by an empty one, so the loops and counts below work with zero
     * members.
     */
    private final ArrayList<TeeTimesMemberObject> mMembers;
    /**
     * Starts as a copy of every member, so all members are suggested until the first filter call.
     */
    private final ArrayList<TeeTimesMemberObject> mShown = new ArrayList<>();

    public AutocompleteCustomAdapter(Context context, int layout, ArrayList<TeeTimesMemberObject> members) {
        mContext = context;
        mLayout = layout;
        mMembers = members != null ? members : new ArrayList<TeeTimesMemberObject>();
        mShown.addAll(mMembers);
    }

    public void filter(String text) {
        mShown.clear();
        for (TeeTimesMemberObject member : mMembers) {
            // Both sides are lowercased in the default locale, e.g. "mit" matches "Smith". An
            // empty text matches every name; a null text or a member with a null name throws
            // NullPointerException.
            if (member.getName().toLowerCase().contains(text.toLowerCase())) {
                mShown.add(member);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * The position indexes the filtered list, not mMembers, so it is valid only until the next
     * filter call.
     */
    public TeeTimesMemberObject getSelectedItem(int position) {
        return mShown.get(position);
    }

    @Override
    public int getCount() {
        return mShown.size();
    }

    @Override
    public Object getItem(int position) {
        return mShown.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        if (view == null) {
            // A recycled view is reused as is. The layout's root must be a TextView because of the
            // cast below.
            view = LayoutInflater.from(mContext).inflate(mLayout, parent, false);
        }
        ((TextView) view).setText(mShown.get(position).getName());
        return view;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Only the count is set and values stays empty, because publishResults reads
                // mShown directly.
                results.count = mShown.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object result) {
                // The member's name becomes the box's text after a pick.
                return ((TeeTimesMemberObject) result).getName();
            }
        };
    }
}
