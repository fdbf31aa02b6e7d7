/*
 * The same two-list, filterable adapter for TeeTimesMemberObject entries, with views left to
 * subclasses. mCompleteData collects every member added and mData the members shown. A search
 * started through filter builds a new list from mCompleteData on the Filter's worker thread, and
 * publishResults installs that list as mData. Matching looks only at the member's name.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;

import com.renratix.outings.objects.TeeTimesMemberObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public abstract class DirectoryRecyclerAdapter2<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> implements Filterable {

    private ArrayList<TeeTimesMemberObject> mCompleteData = new ArrayList<>();
    private ArrayList<TeeTimesMemberObject> mData = new ArrayList<>();
    public DirectoryRecyclerAdapter2() {
        super();
        setHasStableIds(true);
    }

    public void addAll(final Collection<? extends TeeTimesMemberObject> data) {
        if (data != null) {
            // New items go into both lists, so they show even while a search is active that they
            // would not match.
            mCompleteData.addAll(data);
            mData.addAll(data);
            notifyDataSetChanged();
        }
    }


    public void clear() {
        mCompleteData.clear();
        mData.clear();
        notifyDataSetChanged();
    }

    public void remove(final TeeTimesMemberObject member) {
        mCompleteData.remove(member);
        mData.remove(member);
        notifyDataSetChanged();
    }

    public TeeTimesMemberObject getItem(final int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(final int position) {
        // The id is the member's hashCode, which with stable ids must differ between members shown
        // at once.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    private Filter mFilter = new Filter() {


        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            final List<TeeTimesMemberObject> filteredList = new ArrayList<>();


            final FilterResults results = new FilterResults();
            results.values = filteredList;

            // The query is lowercased, trimmed and split on runs of whitespace. Any word that occurs in
            // a member's name selects that member.
            final String[] filterPattern = constraint.toString().toLowerCase().trim().split("\\s+");
            // A blank query, such as "" or "   ", selects every member.
            if(constraint.toString().toLowerCase().trim().isEmpty()){
                filteredList.addAll(mCompleteData);
            }
            else {
                for (TeeTimesMemberObject member : mCompleteData) {
                    // a member matches if any search word is found in its name
                    for (String filter : filterPattern) {
                        if(member.getName().toLowerCase().contains(filter)){
                            filteredList.add(member);
                            // break adds a member once. For example, the query "ann lee" against
                            // the name "Ann Lee" adds it on "ann" and stops.
                            break;
                        }
                    }
                }
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // On the main thread, the new filtered list replaces mData and the list is redrawn.
            // mData is never the same object as mCompleteData.
            if(results.values != null){
                mData = (ArrayList<TeeTimesMemberObject>) results.values;
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public boolean filter(String query) {
        mFilter.filter(query);
        return true;
    }

    /**
     * Returns the shown list itself, not a copy. Changes a caller makes reach the adapter, but a
     * later search swaps in a different list.
     */
    public ArrayList<TeeTimesMemberObject> getmData() {
        return mData;
    }
}
