/*
 * Keeps every menu item plus a filtered list that rows, counts and getItem all read. filter
 * rebuilds that list by a case-insensitive name match and redraws. While showToolTip is true, the
 * first visible row shows the tooltip; removeToolTip turns it off and redraws only on its first
 * call.
 */
package com.renratix.outings.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.objects.FoodMenuItemObject;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The items of one food menu as cards, narrowed by filter(). The first card carries a tip on how
 * to add items until removeToolTip() hides it.
 */
public class FoodItemAdapter extends RecyclerView.Adapter<FoodItemAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final ArrayList<FoodMenuItemObject> allItems;
    /**
     * Starts holding every item; positions always index this list, not allItems.
     */
    private final ArrayList<FoodMenuItemObject> shownItems = new ArrayList<>();
    private boolean showToolTip = true;

    public FoodItemAdapter(Context context, ArrayList<FoodMenuItemObject> items) {
        inflater = LayoutInflater.from(context);
        // Kept by reference, so the caller's later changes to the list appear only after the next
        // filter call.
        allItems = items;
        shownItems.addAll(items);
    }

    /**
     * Keeps the items whose name contains the text, ignoring case; an empty text shows all.
     */
    public void filter(String text) {
        // A null text throws NullPointerException; an empty text matches every non-null name.
        String query = text.toLowerCase(Locale.getDefault());
        shownItems.clear();
        for (FoodMenuItemObject item : allItems) {
            // Items with a null name drop out after any filter, even an empty one, though the
            // constructor showed them.
            if (item.getName() != null && item.getName().toLowerCase(Locale.getDefault()).contains(query)) {
                shownItems.add(item);
            }
        }
        notifyDataSetChanged();
    }

    /** The item shown at this position, after filtering. */
    public FoodMenuItemObject getItem(int position) {
        return shownItems.get(position);
    }

    public void removeToolTip() {
        // The guard skips the redraw when the tooltip is already hidden.
        if (showToolTip) {
            showToolTip = false;
            notifyDataSetChanged();
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.food_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        FoodMenuItemObject item = shownItems.get(position);
        holder.name.setText(item.getName());
        holder.description.setText(item.getDescription());
        // Locale.US keeps the decimal point whatever the device locale, e.g. 4.5 shows as "$4.50".
        holder.price.setText(String.format(Locale.US, "$%.2f", item.getPrice()));
        // Follows position 0 of the filtered list, whichever item is first. Other rows are set to
        // GONE because holders are recycled.
        holder.toolTip.setVisibility(showToolTip && position == 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return shownItems.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final TextView name;
        final TextView description;
        final TextView price;
        final TextView toolTip;

        ViewHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.food_item_name);
            description = (TextView) itemView.findViewById(R.id.food_item_desc);
            price = (TextView) itemView.findViewById(R.id.food_item_price);
            toolTip = (TextView) itemView.findViewById(R.id.food_item_tooltip);
        }
    }
}
