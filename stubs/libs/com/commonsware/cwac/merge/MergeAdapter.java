// Stand-in for cwac-merge's MergeAdapter (com.commonsware.cwac:merge), which is not served here:
// one ListAdapter that shows its pieces (adapters and single views) one after another.
package com.commonsware.cwac.merge;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

public class MergeAdapter extends BaseAdapter {

    private final List<Object> pieces = new ArrayList<>();

    public void addAdapter(ListAdapter adapter) {
        pieces.add(adapter);
        notifyDataSetChanged();
    }

    public void addView(View view) {
        pieces.add(view);
        notifyDataSetChanged();
    }

    private int sizeOf(Object piece) {
        return piece instanceof ListAdapter ? ((ListAdapter) piece).getCount() : 1;
    }

    /** The piece holding the row, and the row's position inside it. */
    private Object[] locate(int position) {
        for (Object piece : pieces) {
            int size = sizeOf(piece);
            if (position < size) {
                return new Object[]{piece, position};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getCount() {
        int count = 0;
        for (Object piece : pieces) {
            count += sizeOf(piece);
        }
        return count;
    }

    @Override
    public Object getItem(int position) {
        Object[] at = locate(position);
        return at[0] instanceof ListAdapter ? ((ListAdapter) at[0]).getItem((Integer) at[1]) : at[0];
    }

    @Override
    public long getItemId(int position) {
        // Returns the merged position itself, where the library asks the piece's adapter for the
        // row's id.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        return IGNORE_ITEM_VIEW_TYPE;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object[] at = locate(position);
        // Passes null in place of convertView, so rows are never reused here, unlike the library.
        return at[0] instanceof ListAdapter
                ? ((ListAdapter) at[0]).getView((Integer) at[1], null, parent)
                : (View) at[0];
    }
}
