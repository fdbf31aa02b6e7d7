/*
 * Stand-in for TableView (com.evrencoskun.tableview, not served here): a table that scrolls both
 * ways and shows its adapter's corner, column headers, row headers and cells in aligned columns
 * (one TableLayout row for the corner and column headers, then one per row header and its cells).
 */
package com.evrencoskun.tableview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TableLayout;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;

public class TableView extends ScrollView {

    private final TableLayout mTable;
    private AbstractTableAdapter mAdapter;
    private boolean mHasFixedWidth;
    private int mSelectedColor;

    public TableView(Context context) {
        this(context, null);
    }

    public TableView(Context context, AttributeSet attrs) {
        super(context, attrs);
        HorizontalScrollView horizontal = new HorizontalScrollView(context);
        mTable = new TableLayout(context);
        horizontal.addView(mTable);
        addView(horizontal);
    }

    public void setAdapter(AbstractTableAdapter adapter) {
        mAdapter = adapter;
        adapter.setTableView(this);
    }

    public AbstractTableAdapter getAdapter() {
        return mAdapter;
    }

    /** The table the adapter lays its rows out in. */
    public TableLayout getTable() {
        return mTable;
    }

    public void setHasFixedWidth(boolean hasFixedWidth) {
        mHasFixedWidth = hasFixedWidth;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }
}
