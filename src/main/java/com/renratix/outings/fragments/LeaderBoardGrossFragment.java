/*
 * Shows the gross leaderboard as a table with row and column headers. onCreateView inflates the
 * layout, binds the views and attaches an empty table adapter. setData, the callback entry point,
 * posts work to the UI thread and either shows the empty message or hands the response to
 * loadData. loadData builds row headers, cells and column headers from the response's gross rows
 * and titles, then gives all three to the adapter. Because the views and adapter come from
 * onCreateView, it must have run before any data arrives.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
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

public class LeaderBoardGrossFragment extends Fragment implements LeaderBoardDataCallBack{
    LayoutInflater layoutInflater;
    private static final String ARG_POSITION = "position";
    private static final String ARG_LEADERBOARDS = "leaderboards";


    private List<ColumnHeader> mColumnHeaderList;
    private List<RowHeader> mRowHeaderList;
    private List<List<Cell>> mCellList;

    private AbstractTableAdapter mTableViewAdapter;
    @InjectView(R.id.tableView)
    TableView mTableView;
    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;



    private int position;
    public ProgressDialog progressDialog;
    /**
     * Stores the position in the argument bundle so the value is restored with the fragment;
     * onCreate reads it back.
     */
    public static LeaderBoardGrossFragment newInstance(int position) {
        LeaderBoardGrossFragment fragment = new LeaderBoardGrossFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    public LeaderBoardGrossFragment() {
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
        View v = inflater.inflate(R.layout.leader_board_gross_fragment, container, false);
        ButterKnife.inject(this, v);
        // The dialog is created with each view, so showProgress only works once onCreateView has
        // run.
        progressDialog=new ProgressDialog(getActivity());
        mTableViewAdapter = new MyTableViewAdapter(getActivity());
        mTableView.setAdapter(mTableViewAdapter);
        return v;
    }

    /**
     * The dialog is non-cancelable, so it stays until hideProgress is called; the null check in
     * hideProgress covers a call made before the view exists.
     */
    public void showProgress(String msg){

        progressDialog.setMessage(msg);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
    public void hideProgress(){
        if(progressDialog != null){
            progressDialog.cancel();
        }
    }


    @Override
    public void setData(final NewLeaderBoardResponseObject responseObject) {


        // View changes are posted to the UI thread, so setData can be called from any thread. The
        // fragment must still be attached for getActivity to return an activity.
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
        // Adds one empty cell row per gross entry. Each row is later filled by index from
        // getCellList's result, which has the same row count.
        for (int k=0; k<response.getGross().size(); k++) {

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
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

    }

    /**
     * Makes one header per gross row: the id is the row index and the text is the row's "#" value,
     * which is null when that key is absent. Example: rows [{"#":"1"},{"#":"T2"}] give ("0","1")
     * and ("1","T2").
     */
    public static List<RowHeader> getRowHeaderList(NewLeaderBoardResponseObject response) {

        List<RowHeader> list = new ArrayList<>();
        for (int i = 0; i < response.getGross().size(); i++) {

           String hash = response.getGross().get(i).get("#");
             RowHeader header = new RowHeader(String.valueOf(i),hash);
            list.add(header);
        }

        return list;
    }

    /**
     * Builds one cell row per gross entry. It takes each title except "#" in title order and reads
     * that key from the row; a missing value or the text "null" becomes an empty string. Cell ids
     * join a counter that runs across all rows with the row index. For example, titles
     * ["#","Name","Thru"] over two rows give ids 0-0, 1-0, then 2-1, 3-1.
     */
    private List<List<Cell>> getCellList(NewLeaderBoardResponseObject response) {

        ArrayList<HashMap<String,String>> arrayWithSameOrdering = new ArrayList<>();
        arrayWithSameOrdering = response.getGross();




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
     * Column ids are indices into the full titles list, so skipping "#" leaves a gap:
     * ["#","Name","Thru"] gives ("1","Name") and ("2","Thru"). The "#" test is case-insensitive,
     * as in getCellList, which keeps the headers aligned with the cell columns.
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



}
