/*
 * Adapts score card rows for a TableView. Every cell uses one generic holder tinted with a color
 * from the stored settings, and column headers use a hole number holder. Each row header is chosen
 * by the type string of the ScoreCardCellObject inside its RowHeader: getRowHeaderItemViewType
 * maps that string to an int, onCreateRowHeaderViewHolder inflates a layout for that int, and
 * onBindRowHeaderViewHolder recomputes the same int to cast the holder back. The settings loaded
 * in the constructor are shared by the cell and column header binds, and the corner view finishes
 * the hosting activity when tapped.
 */
package com.renratix.outings.tableview;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.evrencoskun.tableview.adapter.recyclerview.holder.AbstractViewHolder;
import com.renratix.outings.R;
import com.renratix.outings.activities.NewScoreCardActivity;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_Cl;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_DKGR;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_LTGR;
import com.renratix.outings.tableview.holder.RowHeaderViewHolder_PLYR;
import com.renratix.outings.tableview.holder.ViewHolder_Generic;
import com.renratix.outings.tableview.holder.ViewHolder_HoleNumber;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

public class ScoreCardTableViewAdapter extends AbstractTableAdapter<ColumnHeader, RowHeader, Cell> {
    private static final String LOG_TAG = ScoreCardTableViewAdapter.class.getSimpleName();
    /**
     * Each int view type is paired with the string a ScoreCardCellObject carries in its type;
     * strings with no case in getRowHeaderItemViewType, such as hole_number, total or
     * player_score, map to 0 and get the close row header.
     */
    private static final int HOLE_NUMBER = 1;
    private static final String HOLE_NUMBER_S = "hole_number";
    private static final int TOTAL = 2;
    private static final String TOTAL_S = "total";
    private static final int LIGHT_GRAY = 3;
    private static final String LIGHT_GRAY_S = "light_gray";
    private static final int DARK_GRAY = 4;
    private static final String DARK_GRAY_S = "dark_gray";
    private static final int PLAYER = 5;
    private static final String PLAYER_S = "player";
    private static final int CLOSE = 0;
    private static final String CLOSE_S = "close";
    private static final int PLAYER_SCORE = 6;
    private static final String PLAYER_SCORE_S = "player_score";
    /**
     * Loaded once per adapter; both bind methods dereference its colors, so it and its colors must
     * be non-null before the table binds anything.
     */
    SettingObject settingObject;

    public ScoreCardTableViewAdapter(Context p_jContext) {
        super(p_jContext);
        // mContext is set by the super constructor, so the settings can only be read after that
        // call.
        settingObject = Utils.getSettings(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateCellViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder jTestViewHolder;
        View layout;

        // Both branches inflate the same layout and build a ViewHolder_Generic, so every cell
        // holder is generic whatever viewType arrives.
        switch (viewType) {

            case 0:
                // Get cell xml layout
                layout = LayoutInflater.from(mContext).inflate(R.layout.viewholder_scorecard_generic, parent, false);

                // Create a Cell ViewHolder
                jTestViewHolder = new ViewHolder_Generic(layout);
                break;
            default:
                // Get cell xml layout
                layout = LayoutInflater.from(mContext).inflate(R.layout.viewholder_scorecard_generic, parent, false);

                // Create a Cell ViewHolder
                jTestViewHolder = new ViewHolder_Generic(layout);
                break;
        }

        return jTestViewHolder;
    }

    @Override
    public void onBindCellViewHolder(AbstractViewHolder holder, Object p_jValue, int
            p_nXPosition, int p_nYPosition) {
        Cell jCurrentCell = (Cell) p_jValue;


        // The cast holds because onCreateCellViewHolder never builds any other holder type.
        ViewHolder_Generic viewHolder_generic = (ViewHolder_Generic) holder;
        // Cells are colored with the first color from the settings, the same one used for the
        // column headers.
        viewHolder_generic.setData(mContext, jCurrentCell.getData(), settingObject.getColors().getAColor1());
    }


    /////////////////////////////////////////////////// COLUMN HEADER ///////////////////////////////////////////////////

    @Override
    public RecyclerView.ViewHolder onCreateColumnHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Column Header xml Layout
        View layout = LayoutInflater.from(mContext).inflate(R.layout.viewholder_scorecard_hole_number, parent,
                false);

        // Create a ColumnHeader ViewHolder
        return new ViewHolder_HoleNumber(layout);
    }

    @Override
    public void onBindColumnHeaderViewHolder(AbstractViewHolder holder, Object p_jValue, int
            p_nXPosition) {
        ColumnHeader jColumnHeader = (ColumnHeader) p_jValue;

        // Get the holder to update column header item
        ViewHolder_HoleNumber jColumnHeaderViewHolder = (ViewHolder_HoleNumber) holder;
        // The header holder receives the whole ColumnHeader plus the shared color, not just its
        // text.
        jColumnHeaderViewHolder.setColumnHeaderData(jColumnHeader, settingObject.getColors().getAColor1());
    }


    /////////////////////////////////////////////////// ROW HEADER ///////////////////////////////////////////////////

    @Override
    public RecyclerView.ViewHolder onCreateRowHeaderViewHolder(ViewGroup parent, int viewType) {
        // Get Row Header xml Layout
        switch (viewType) {
            // These literals match the constants CLOSE, LIGHT_GRAY, DARK_GRAY and PLAYER returned
            // by getRowHeaderItemViewType; for example a type of "dark_gray" gives 4 and the dark
            // gray layout.
            case 0:

                View close = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_close, parent, false);
                return new RowHeaderViewHolder_Cl(close);

            case 3:

                View lightGray = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_lt_gray, parent, false);
                return new RowHeaderViewHolder_LTGR(lightGray);

            case 4:
                View darkGray = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_dark_gray, parent, false);
                return new RowHeaderViewHolder_DKGR(darkGray);
            case 5:
                View player = LayoutInflater.from(mContext).inflate(R.layout.view_score_card_player_row, parent, false);
                return new RowHeaderViewHolder_PLYR(player);

        }

        // Create a Row Header ViewHolder
        View holeNumber = LayoutInflater.from(mContext).inflate(R.layout.table_view_row_header_layout, parent, false);
        // Any type outside 0, 3, 4 and 5 ends here with a close holder on the plain row header
        // layout; getRowHeaderItemViewType itself only returns those four values.
        return new RowHeaderViewHolder_Cl(holeNumber);
    }

    @Override
    public void onBindRowHeaderViewHolder(AbstractViewHolder holder, Object p_jValue, int p_nYPosition) {
        RowHeader jRowHeader = (RowHeader) p_jValue;
        // Every RowHeader handed to this adapter must hold a ScoreCardCellObject, or this cast
        // throws ClassCastException.
        ScoreCardCellObject cellObject = (ScoreCardCellObject) jRowHeader.getData();

        // Get the holder to update row header item text
        int viewType = getRowHeaderItemViewType(p_nYPosition);
        RowHeaderViewHolder_Cl rowHeaderViewHolder_cl;
        RowHeaderViewHolder_DKGR rowHeaderViewHolder_dkgr;
        RowHeaderViewHolder_LTGR rowHeaderViewHolder_ltgr;
        RowHeaderViewHolder_PLYR rowHeaderViewHolder_plyr;

        // The holder was built for the type of the row it was created for, so each cast assumes
        // the row at this position still has that type; a row whose type string changed without a
        // refresh would fail the cast.
        switch (viewType) {
            case 3:
                rowHeaderViewHolder_ltgr = (RowHeaderViewHolder_LTGR) holder;
                rowHeaderViewHolder_ltgr.title.setText(cellObject.getTitle());
                rowHeaderViewHolder_ltgr.subTitle.setText(cellObject.getSubTitle());
                rowHeaderViewHolder_ltgr.updateUI(mContext);
                break;

            case 4:
                // Dark gray rows show only a title; their subtitle is not set.
                rowHeaderViewHolder_dkgr = (RowHeaderViewHolder_DKGR) holder;
                rowHeaderViewHolder_dkgr.title.setText(cellObject.getTitle());
                rowHeaderViewHolder_dkgr.updateUI(mContext);
                break;

            case 5:
                rowHeaderViewHolder_plyr = (RowHeaderViewHolder_PLYR) holder;
                rowHeaderViewHolder_plyr.title.setText(cellObject.getTitle());
                rowHeaderViewHolder_plyr.subTitle.setText(cellObject.getSubTitle());
                rowHeaderViewHolder_plyr.updateUI(mContext);
                break;

            default:
                // Close rows, including unknown types, get only a title and no updateUI call.
                rowHeaderViewHolder_cl = (RowHeaderViewHolder_Cl) holder;
                rowHeaderViewHolder_cl.title.setText(cellObject.getTitle());
                break;

        }
    }


    /////////////////////////////////////////////////// CORNER ///////////////////////////////////////////////////

    @Override
    public View onCreateCornerView() {
        // The corner reuses the close row header layout and is inflated without a parent.
        View corner = LayoutInflater.from(mContext).inflate(R.layout.view_score_row_header_close, null);
        corner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter must be built with a NewScoreCardActivity as its context, otherwise
                // tapping the corner throws ClassCastException; finishing it closes the score card
                // screen.
                NewScoreCardActivity activity = (NewScoreCardActivity) mContext;
                activity.finish();

            }
        });
        return corner;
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

    @Override
    public int getRowHeaderItemViewType(int position) {
        // Reads the row header model at this position; the type string must be non-null because a
        // switch on a null String throws NullPointerException. For example "player" returns 5 and
        // "total" falls to 0.
        RowHeader jRowHeader = (RowHeader) getRowHeaderItem(position);
        ScoreCardCellObject cellObject = (ScoreCardCellObject) jRowHeader.getData();
        String cellType = cellObject.getType();
        switch (cellType) {
            case CLOSE_S:
                return CLOSE;
            case LIGHT_GRAY_S:
                return LIGHT_GRAY;
            case DARK_GRAY_S:
                return DARK_GRAY;
            case PLAYER_S:
                return PLAYER;
            default:
                return 0;
        }
    }

    /**
     * All cells share type 0, matching onCreateCellViewHolder, which builds the same holder for
     * every type.
     */
    @Override
    public int getCellItemViewType(int position) {
        // The unique ID for this type of cell item
        // If you have different items for Cell View by X (Column) position,
        // then you should fill this method to be able create different
        // type of CellViewHolder on "onCreateCellViewHolder"
        return 0;

    }


}
