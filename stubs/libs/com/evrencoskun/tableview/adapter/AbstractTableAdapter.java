/*
 * Stand-in for TableView's AbstractTableAdapter (com.evrencoskun.tableview, not served here): holds
 * the column headers, row headers and rows of cells, and on setAllItems lays them out in its
 * TableView through the view holders and the corner view that the subclass creates and binds.
 * Cell view types are asked by column, row header types by row.
 */
package com.evrencoskun.tableview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class AbstractTableAdapter<CH, RH, C> {

    protected Context mContext;
    private TableView mTableView;
    private View mCornerView;
    private List<CH> mColumnHeaderItems = new ArrayList<>();
    private List<RH> mRowHeaderItems = new ArrayList<>();
    private List<List<C>> mCellItems = new ArrayList<>();

    public AbstractTableAdapter(Context context) {
        mContext = context;
    }

    public void setTableView(TableView tableView) {
        mTableView = tableView;
        // Lays out whatever items are already held as soon as the adapter is linked to the table.
        fill();
    }

    public TableView getTableView() {
        return mTableView;
    }

    public void setAllItems(List<CH> columnHeaderItems, List<RH> rowHeaderItems, List<List<C>> cellItems) {
        mColumnHeaderItems = columnHeaderItems;
        mRowHeaderItems = rowHeaderItems;
        mCellItems = cellItems;
        fill();
    }

    public RH getRowHeaderItem(int position) {
        // A position outside the row headers throws here from List.get, while the library returns
        // null.
        return mRowHeaderItems.get(position);
    }

    public View getCornerView() {
        return mCornerView;
    }

    /**
     * Every header and cell view is created and bound anew on each fill, with no recycling, unlike
     * the library's RecyclerView-backed lists.
     */
    private void fill() {
        if (mTableView == null) {
            return;
        }
        TableLayout table = mTableView.getTable();
        table.removeAllViews();
        if (mCornerView == null) {
            mCornerView = onCreateCornerView();
        } else if (mCornerView.getParent() != null) {
            // a refill: the corner leaves the header row of the last fill
            ((ViewGroup) mCornerView.getParent()).removeView(mCornerView);
        }
        TableRow header = new TableRow(mContext);
        header.addView(mCornerView);
        for (int x = 0; x < mColumnHeaderItems.size(); x++) {
            AbstractViewHolder holder = (AbstractViewHolder) onCreateColumnHeaderViewHolder(header, getColumnHeaderItemViewType(x));
            onBindColumnHeaderViewHolder(holder, mColumnHeaderItems.get(x), x);
            header.addView(holder.itemView);
        }
        table.addView(header);
        // Rows of cells show also without row headers (an empty view keeps the cells under their columns).
        for (int y = 0; y < Math.max(mRowHeaderItems.size(), mCellItems.size()); y++) {
            TableRow row = new TableRow(mContext);
            if (y < mRowHeaderItems.size()) {
                AbstractViewHolder holder = (AbstractViewHolder) onCreateRowHeaderViewHolder(row, getRowHeaderItemViewType(y));
                onBindRowHeaderViewHolder(holder, mRowHeaderItems.get(y), y);
                row.addView(holder.itemView);
            } else {
                row.addView(new View(mContext));
            }
            List<C> cells = y < mCellItems.size() ? mCellItems.get(y) : new ArrayList<C>();
            for (int x = 0; x < cells.size(); x++) {
                AbstractViewHolder cell = (AbstractViewHolder) onCreateCellViewHolder(row, getCellItemViewType(x));
                onBindCellViewHolder(cell, cells.get(x), x, y);
                row.addView(cell.itemView);
            }
            table.addView(row);
        }
    }

    public abstract RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindCellViewHolder(AbstractViewHolder holder, Object cellItemModel, int columnPosition, int rowPosition);

    public abstract RecyclerView.ViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object columnHeaderItemModel, int columnPosition);

    public abstract RecyclerView.ViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object rowHeaderItemModel, int rowPosition);

    public abstract View onCreateCornerView();

    public abstract int getColumnHeaderItemViewType(int position);

    public abstract int getRowHeaderItemViewType(int position);

    public abstract int getCellItemViewType(int position);
}
