/*
 * Base class for RecyclerView adapters that keep their items in one list of objects and leave
 * creating and binding views to subclasses. Each change method first updates the list and then
 * calls notifyDataSetChanged, so the whole list is redrawn. Stable ids are turned on, and each id
 * is the item's hashCode.
 */
package com.renratix.outings.adapters;

import android.support.v7.widget.RecyclerView;

import com.renratix.outings.objects.TodaysSpecialFoodItemObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public abstract class TodaysRecyclerAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private ArrayList<Object> items = new ArrayList<Object>();

    public TodaysRecyclerAdapter() {
        // RecyclerView only accepts this before an observer registers, which the constructor
        // guarantees.
        setHasStableIds(true);
    }

    public void add(TodaysSpecialFoodItemObject item) {
        items.add(item);
        this.notifyDataSetChanged();
    }

    public void add(int position, Object item) {
        items.add(position, item);
        this.notifyDataSetChanged();
    }

    public void addAll(Collection<? extends Object> data) {
        // A null collection is ignored and nothing is notified.
        if (data != null) {
            items.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    public void addAll(Object... data) {
        addAll(Arrays.asList(data));
    }

    public void clear() {
        items.clear();
        this.notifyDataSetChanged();
    }

    public void remove(String item) {
        // Removes only the first element equal to the given string; if there is none, the list is
        // unchanged but a redraw is still triggered.
        items.remove(item);
        this.notifyDataSetChanged();
    }

    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Equal items, or items whose hash codes collide, get the same id, and stable ids assume
        // ids are unique.
        return getItem(position).hashCode();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
