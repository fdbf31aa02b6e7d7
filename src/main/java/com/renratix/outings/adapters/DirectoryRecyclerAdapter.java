/*
 * Base adapter for a searchable list of UserObject entries; subclasses create and bind the views.
 * It keeps two lists: mCompleteData holds every item added, and mData holds the items now shown.
 * addAll, remove and clear change both lists, while a search replaces mData. A search started
 * through filter runs performFiltering on the Filter's worker thread, which copies mCompleteData
 * under its lock. publishResults then swaps the matching list into mData on the main thread. Item
 * ids come from each item's hashCode, with stable ids switched on.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;

import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DirectoryRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    /**
     * Every item added so far, and the source that each search filters. Its lock guards it against
     * the filter's worker thread.
     */
    private ArrayList<UserObject> mCompleteData = new ArrayList<>();
    /**
     * The items shown now. A published search replaces it with a new list.
     */
    private ArrayList<UserObject> mData = new ArrayList<>();
    public DirectoryRecyclerAdapter() {
        super();
        setHasStableIds(true);
    }

    public void addAll(final Collection<? extends UserObject> data) {
        if (data != null) {
            synchronized (mCompleteData) {
                mCompleteData.addAll(data);
            }
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    public void clear() {
        synchronized (mCompleteData) {
            mCompleteData.clear();
        }
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(final UserObject member) {
        synchronized (mCompleteData) {
            mCompleteData.remove(member);
        }
        mData.remove(member);
        notifyDataSetChanged();
    }

    public UserObject getItem(final int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the item's hashCode. With stable ids on, RecyclerView expects the id to differ
        // between items shown at the same time.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private Filter mFilter = new Filter() {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final List<UserObject> filteredList = new ArrayList<>();


            final FilterResults results = new FilterResults();
            results.values = filteredList;

            // The query is lowercased, trimmed and split on runs of whitespace, so no word is
            // empty.
            final String[] filterPattern = constraint.toString().toLowerCase().trim().split("\\s+");
            final List<UserObject> snapshot;
            // The copy lets the matching loop run without holding the lock while addAll, clear or
            // remove change the list.
            synchronized (mCompleteData) {
                snapshot = new ArrayList<>(mCompleteData);
            }
            // A blank query shows every item. For example, "   " trims to "", so the whole
            // snapshot is copied.
            if(constraint.toString().toLowerCase().trim().isEmpty()){
                filteredList.addAll(snapshot);
            }
            else {
                for (UserObject user : snapshot) {
                    // a user matches if any search word is found in one of its fields
                    for (String filter : filterPattern) {
                        if (matchItem(user.getName(), filter) ||
                                matchItem(user.getEmail(), filter) ||
                                matchItem(user.getAddress(), filter) ||
                                matchItem(user.getCity(), filter) ||
                                matchItem(user.getState(), filter) ||
                                matchItem(user.getGhin(), filter) ||
                                user.fieldsMatch(filter)) {
                            // break adds each user once, even when several search words match it.
                            filteredList.add(user);
                            break;
                        }
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // Runs on the main thread, and from here on getItem and getItemCount read the filtered
            // list.
            if(results.values != null){
                mData = (ArrayList<UserObject>) results.values;
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    /**
     * Starts an asynchronous search and always returns true. The result reaches mData only later,
     * in publishResults.
     */
    public boolean filter(String query) {
        mFilter.filter(query);
        return true;
    }

    /**
     * Lowercases the field and checks whether it contains the query, which the caller has already
     * lowercased. A null field throws NullPointerException.
     */
    private boolean matchItem(String found,String query){
        String cast = found.toLowerCase();
        String lowercaseQuery = query;
        if(cast.toLowerCase().contains(lowercaseQuery)){
            return true;
        }
        return false;
    }


}
