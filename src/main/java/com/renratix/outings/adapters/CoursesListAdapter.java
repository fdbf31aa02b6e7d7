package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;
import android.widget.Filter;
import android.widget.Filterable;

import com.renratix.outings.objects.UserObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Abstract RecyclerView adapter over UserObject items that can be narrowed by a text query;
 * subclasses supply the view holders. It keeps two lists: mCompleteData holds everything added,
 * and mData holds what is shown. addAll, clear and remove change both lists. The filter builds a
 * new shown list on a background thread from a locked copy of the full list, then swaps it in when
 * results are published.
 */
public abstract class CoursesListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
        implements Filterable {

    /**
     * Rows are read from this list. After a filter has run, it is the list the filter built, not a
     * view of mCompleteData.
     */
    private ArrayList<UserObject> mData = new ArrayList<>();


    /**
     * Holds every item added and not yet removed. It is guarded by its own monitor because
     * performFiltering copies it off the main thread.
     */
    private ArrayList<UserObject> mCompleteData = new ArrayList<>();

    private Filter mFilter = new Filter() {
        // Runs on a background thread, as Filter does. The query is lowercased and trimmed, and an
        // empty query restores the full list. Otherwise it is split on runs of spaces. An item is
        // kept if any token is a substring of any listed field (lowercased) or if fieldsMatch
        // accepts it. Two spaces in a row act as a single separator.
        @Override
        protected FilterResults performFiltering(CharSequence charSequence) {
            List<UserObject> list = new ArrayList<>();
            FilterResults filterResults = new FilterResults();
            filterResults.values = list;
            String query = charSequence.toString().toLowerCase().trim();
            List<UserObject> snapshot;
            // Copying under the lock lets the matching loop run without holding it while addAll,
            // clear or remove change the list.
            synchronized (mCompleteData) {
                snapshot = new ArrayList<>(mCompleteData);
            }
            if (query.isEmpty()) {
                list.addAll(snapshot);
            } else {
                String[] queryTokens = query.split(" +");
                for (UserObject item : snapshot) {
                    for (String token : queryTokens) {
                        if (matchItem(item.getName(), token)
                                || matchItem(item.getEmail(), token)
                                || matchItem(item.getAddress(), token)
                                || matchItem(item.getCity(), token)
                                || matchItem(item.getState(), token)
                                || matchItem(item.getGhin(), token)
                                || item.fieldsMatch(token)) {
                            list.add(item);
                            // Stops at the first matching token, so an item that matches several
                            // tokens is added only once.
                            break;
                        }
                    }
                }
            }
            return filterResults;
        }

        @Override
        protected void publishResults(CharSequence charSequence, FilterResults results) {
            // publishResults runs on the main thread, so replacing mData and notifying here stays
            // in step with the RecyclerView.
            if (results.values != null) {
                mData = (ArrayList<UserObject>) results.values;
                CoursesListAdapter.this.notifyDataSetChanged();
            }
        }
    };

    /**
     * Turns on stable ids, which getItemId backs with hash codes. It only takes effect if called,
     * and RecyclerView throws if it is called after an observer has been registered.
     */
    public void CoursesListActivity() {
        setHasStableIds(true);
    }

    public void addAll(Collection<? extends UserObject> items) {
        if (items != null) {
            synchronized (mCompleteData) {
                mCompleteData.addAll(items);
            }
            // Items also go into the shown list, so a new item appears even when it would not pass
            // the current query, until the next filter call.
            mData.addAll(items);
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

    public void remove(UserObject item) {
        synchronized (mCompleteData) {
            mCompleteData.remove(item);
        }
        mData.remove(item);
        notifyDataSetChanged();
    }

    public UserObject getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public Filter getFilter() {
        return mFilter;
    }

    public boolean filter(String constraint) {
        mFilter.filter(constraint);
        return true;
    }

    /**
     * item must not be null, since toLowerCase would throw. query is compared as given;
     * performFiltering has already lowercased it.
     */
    private boolean matchItem(String item, String query) {
        item = item.toLowerCase();
        if (item.contains(query)) {
            return true;
        }
        return false;
    }
}
