/*
 * Shows the net leaderboard in a headered table, following the same flow as the gross view but
 * reading the response's net rows. onCreateView inflates the shared leaderboard layout and binds
 * the views. It then sets up the adapter, variable column widths and the selection color once.
 * setData posts to the UI thread and either shows the empty message or calls loadData. loadData
 * builds headers and cells from the net rows and titles and passes them to the adapter. Views and
 * adapter come from onCreateView, so data must not arrive before it has run.
 */
package com.renratix.outings.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.renratix.outings.R;
import com.renratix.outings.interfaces.LeaderBoardDataCallBack;
import com.renratix.outings.objects.NewLeaderBoardResponseObject;
import com.renratix.outings.tableview.MyTableViewAdapter;
import com.renratix.outings.tableview.model.Cell;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class LeaderBoardNetFragment extends Fragment implements LeaderBoardDataCallBack{
    private static final String ARG_POSITION = "position";
    private static final String ARG_LEADERBOARDS = "leaderboards";


    @InjectView(R.id.tableView)
    TableView mTableView;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    private AbstractTableAdapter mTableViewAdapter;

    private List<ColumnHeader> mColumnHeaderList;
    private List<RowHeader> mRowHeaderList;
    private List<List<Cell>> mCellList;

    private int position;
    /**
     * The position goes into the arguments bundle, which is kept when the fragment is recreated,
     * and onCreate copies it into the field.
     */
    public static LeaderBoardNetFragment newInstance(int position) {
        LeaderBoardNetFragment fragment = new LeaderBoardNetFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }
    LayoutInflater layoutInflater;
    public LeaderBoardNetFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;

        // Uses the same layout resource as the gross fragment, so both the tableView and the
        // emptyTextView ids bind.
        View v = inflater.inflate(R.layout.leader_board_gross_fragment, container, false);
        ButterKnife.inject(this, v);

        mTableViewAdapter = new MyTableViewAdapter(getActivity());
        mTableView.setAdapter(mTableViewAdapter);
        mTableView.setHasFixedWidth(false);

        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));


        return v;
    }

    @Override
    public void setData(final NewLeaderBoardResponseObject responseObject) {


        // Posting to the UI thread lets the caller deliver data from any thread. getActivity must
        // be non-null, so the fragment has to be attached.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (responseObject == null || responseObject.getTitles() == null) {
                    mTableView.setVisibility(View.GONE);
                    emptyTextView.setVisibility(View.VISIBLE);
                    return;
                }

                loadData(responseObject);
            }
        });


    }

    private void loadData(final NewLeaderBoardResponseObject response) {
        mTableView.setVisibility(View.VISIBLE);
        emptyTextView.setVisibility(View.GONE);

        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();




        // Pre-creates one cell row per net entry so that each built row can be appended by index.
        for (int k=0; k<response.getNet().size(); k++) {

            mCellList.add(new ArrayList<Cell>());
        }


        List<RowHeader> rowHeaderList = getRowHeaderList(response);
        List<List<Cell>> cellList = getCellList(response);
        List<ColumnHeader> columnHeaderList = getColumnHeaderList(response);

        mRowHeaderList.addAll(rowHeaderList);
        for (int k=0; k<cellList.size(); k++) {
            mCellList.get(k).addAll(cellList.get(k));
        }
        mColumnHeaderList.addAll(columnHeaderList);




        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);



        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

        isHashPresent(response);

    }

    /**
     * Row k gets the id "k" and the net row's "#" value as its text, which is null when that key
     * is missing. For example, a third row {"#":"3"} gives ("2","3").
     */
    public static List<RowHeader> getRowHeaderList(NewLeaderBoardResponseObject response) {

        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < response.getNet().size(); i++) {

            String hash = response.getNet().get(i).get("#");
            RowHeader header = new RowHeader(String.valueOf(i),hash);
            list.add(header);
        }

        return list;
    }

    /**
     * For each net row, walks the titles in order, skipping "#" in any letter case, and reads that
     * column; null or the literal text "null" shows as blank. The id counter c is not reset per
     * row, so with two data columns row 1 starts at 2-1, after 0-0 and 1-0.
     */
    private List<List<Cell>> getCellList(NewLeaderBoardResponseObject response) {

        ArrayList<HashMap<String,String>> arrayWithSameOrdering = new ArrayList<>();
        arrayWithSameOrdering = response.getNet();
        List<List<Cell>> list = new ArrayList<>();
        int c=0;
        for (int i = 0; i < arrayWithSameOrdering.size(); i++) {
            List<Cell> cellList = new ArrayList<>();


            for(String header : response.getTitles()){
                if(header.equalsIgnoreCase("#")){
                    continue;
                }

                String name = arrayWithSameOrdering.get(i).get(header);
                Cell cell = new Cell(String.valueOf(c)+"-"+String.valueOf(i),name!=null && !name.equals("null") ? (name):"");
                cellList.add(cell);
                c++;
            }


            list.add(cellList);
        }

        return list;
    }

    /**
     * Ids keep each title's original index, so with "#" first the headers are numbered from 1.
     * Skipping uses the same case-insensitive test as getCellList, so the headers line up with the
     * cells.
     */
    private List<ColumnHeader> getColumnHeaderList(NewLeaderBoardResponseObject response) {

        List<ColumnHeader> list = new ArrayList<>();

        for (int i = 0; i < response.getTitles().size(); i++) {
            String name = response.getTitles().get(i);

            if(name.equalsIgnoreCase("#")){
                continue;
            }
            ColumnHeader header = new ColumnHeader(String.valueOf(i),name);
            list.add(header);
        }

        return list;
    }


    /**
     * Returns true only when there is at least one net row and the first one holds a "#" entry. An
     * empty net list gives false without indexing into it.
     */
    private boolean isHashPresent(NewLeaderBoardResponseObject response){

        String value = null;
        if(response.getNet().size() > 0)
        {
            value = response.getNet().get(0).get("#");
        }

        if(value!=null){
            return true;
        }

        else return false;

    }
}
