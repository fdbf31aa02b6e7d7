package com.renratix.outings.tableview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.tableview.holder.CellViewHolder;
import com.renratix.outings.tableview.holder.ColumnHeaderViewHolder;
import com.renratix.outings.tableview.holder.GenderCellViewHolder;
import com.renratix.outings.tableview.holder.MoodCellViewHolder;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

/**
 * Table adapter for the billing screen. Default cells use the bill layout, and the column header,
 * row header and corner each use a billing layout.
 */
public class BillingTableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    private static final String LOG_TAG = BillingTableViewAdapter.class.getSimpleName();

    /**
     * Cell view type 1 picks the mood image holder and 2 the gender image holder. Zero or any
     * other value falls through to the default CellViewHolder.
     */
    private static final int MOOD_CELL_TYPE = 1;
    private static final int GENDER_CELL_TYPE = 2;

    public BillingTableViewAdapter(Context p_jContext) {
        super(p_jContext);

    }

    /////////////////////////////////////////////////// CELL ///////////////////////////////////////////////////


    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder jTestViewHolder;
        View layout;

        // viewType comes from getCellItemViewType, so only values returned there can reach these
        // cases.
        switch (viewType) {

            case MOOD_CELL_TYPE:
                // Get cell xml layout
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_image_cell_layout, parent, false);

                // Create a Cell ViewHolder
                jTestViewHolder = new MoodCellViewHolder(layout);
                break;

            case GENDER_CELL_TYPE:
                // Get cell xml layout
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_image_cell_layout, parent, false);

                // Create a Cell ViewHolder
                jTestViewHolder = new GenderCellViewHolder(layout);
                break;

            default:
                // Get cell xml layout
                layout = LayoutInflater.from(mContext).inflate(R.layout.table_view_for_bill_layout, parent, false);

                // Create a Cell ViewHolder
                jTestViewHolder = new CellViewHolder(layout);
                break;
        }

        return jTestViewHolder;
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object p_jValue, int
            p_nXPosition, int p_nYPosition) {
        Cell jCurrentCell = (Cell) p_jValue;

        // Gender and mood holders return early, so the CellViewHolder cast below only sees the
        // remaining holders. Any other holder type would throw ClassCastException there.
        if (holder instanceof GenderCellViewHolder) {
            GenderCellViewHolder genderCellViewHolder = (GenderCellViewHolder) holder;
            genderCellViewHolder.setData(jCurrentCell.getData());
            return;
        } else if (holder instanceof MoodCellViewHolder) {
            MoodCellViewHolder moodCellViewHolder = (MoodCellViewHolder) holder;
            moodCellViewHolder.setData(jCurrentCell.getData());
            return;
        }

        // Get the holder to update cell item text
        CellViewHolder cellViewHolder = (CellViewHolder) holder;
        // The column index is passed along so the holder knows which column it is bound to.
        cellViewHolder.setData(jCurrentCell.getData(),p_nXPosition);
    }


    /////////////////////////////////////////////////// COLUMN HEADER ///////////////////////////////////////////////////

    @Override
    public RecyclerView.ViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.table_billling_column_header_layout, parent,
                false);

        // Create a ColumnHeader ViewHolder
        return new ColumnHeaderViewHolder(layout, getTableView());
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object p_jValue, int
            p_nXPosition) {
        // A value that isn't a ColumnHeader throws ClassCastException here.
        ColumnHeader jColumnHeader = (ColumnHeader) p_jValue;

        // Get the holder to update column header item text
        ColumnHeaderViewHolder jColumnHeaderViewHolder = (ColumnHeaderViewHolder) holder;
        jColumnHeaderViewHolder.setColumnHeader(jColumnHeader, p_nXPosition);
    }


    /////////////////////////////////////////////////// ROW HEADER ///////////////////////////////////////////////////

    @Override
    public RecyclerView.ViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.table_billing_row_header_layout, parent, false);

        // Create a Row Header ViewHolder
        return new RowHeaderViewHolder(layout);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object p_jValue,
                                          int p_nYPosition) {
        // The value is cast but never displayed. A value of the wrong type still throws
        // ClassCastException.
        RowHeader jRowHeader = (RowHeader) p_jValue;

        // The billing row header shows no text
        RowHeaderViewHolder jRowHeaderViewHolder = (RowHeaderViewHolder) holder;
    }


    /////////////////////////////////////////////////// CORNER ///////////////////////////////////////////////////

    @Override
    public View onCreateCornerView() {
        // Get Corner xml layout
        return LayoutInflater.from(mContext).inflate(R.layout.table_billing_corner_layout, null);
    }


    /////////////////////////////////////////////////// Item Type ///////////////////////////////////////////////////

    @Override
    public int getColumnHeaderItemViewType(int position) {
        // The unique ID for this type of column header item
        // If you have different items for Column Header View by X (Column) position,
        // then you should fill this method to be able create different
        // type of ColumnHeaderViewHolder on "onCreateColumnHeaderViewHolder"
        return 0;
    }

    /**
     * Every row header shares one type, so onCreateRowHeaderViewHolder never needs to look at
     * viewType.
     */
    @Override
    public int getRowHeaderItemViewType(int position) {
        // The unique ID for this type of row header item
        // If you have different items for Row Header View by Y (Row) position,
        // then you should fill this method to be able create different
        // type of RowHeaderViewHolder on "onCreateRowHeaderViewHolder"
        return 0;
    }

    /**
     * Every column maps to 0, so all cells get the default CellViewHolder. Returning
     * MOOD_CELL_TYPE or GENDER_CELL_TYPE for a column is what would select an image cell.
     */
    @Override
    public int getCellItemViewType(int position) {
        // The unique ID for this type of cell item
        // If you have different items for Cell View by X (Column) position,
        // then you should fill this method to be able create different
        // type of CellViewHolder on "onCreateCellViewHolder"
        switch (position) {
            // Columns 3 and 4 have their own cases but still return the same type as every other
            // column.
            case 3:
                return 0;

            case 4:
                return 0;

            default:
                return 0;
        }

    }


}
