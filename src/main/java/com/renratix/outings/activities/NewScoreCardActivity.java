/*
 * Shows a score card for one pairing, named by the "extra_pair_id" extra, in a TableView; without
 * that extra the activity closes at once. The card is requested from the server, the JSON reply is
 * parsed into a map of string row keys to cell lists, and a new table adapter is filled from it.
 * Row "1" supplies the column headers; in every later row the first entry becomes the row header
 * and the rest become cells. A format spinner, once filled from the round format reply, reloads
 * the card on each selection. One non-cancelable progress dialog covers each request.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatSpinner;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrencoskun.tableview.TableView;
import com.evrencoskun.tableview.adapter.AbstractTableAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.objects.CurrentFormatResponseObject;
import com.renratix.outings.objects.NewScoreCardObject;
import com.renratix.outings.objects.OutingIdRequestObject;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoringFormat;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.tableview.ScoreCardTableViewAdapter;
import com.renratix.outings.tableview.model.ColumnHeader;
import com.renratix.outings.tableview.model.RowHeader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class NewScoreCardActivity extends AppCompatActivity {

    @InjectView(R.id.spinner_lay)
    LinearLayout spinnerLayout;
    @InjectView(R.id.format_spinner)
    AppCompatSpinner formatSpinner;

    @InjectView(R.id.tableView)
    TableView mTableView;
    /**
     * Starts empty and is replaced by each parsed reply; loadData reads only this field.
     */
    NewScoreCardObject scoreCard = new NewScoreCardObject();
    NewScoreCardObject currentScoreCard;
    CurrentFormatResponseObject currentRoundFormat;
    private AbstractTableAdapter mTableViewAdapter;
    private List<RowHeader> mRowHeaderList;
    private List<ColumnHeader> mColumnHeaderList;
    private List<List<com.renratix.outings.tableview.model.Cell>> mCellList;
    /**
     * Pairing id sent with every score card request.
     */
    private String pairingId = "";
    SettingObject settingObject;
    public ProgressDialog progressDialog;
    /**
     * Id of the format last picked in the spinner.
     */
    int selectedFormat = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score_card_new);
        ButterKnife.inject(this);

        // Created before any request so showProgress and hideProgress can use it.
        progressDialog = new ProgressDialog(this);
        Bundle extras = getIntent().getExtras();
        settingObject = Utils.getSettings(NewScoreCardActivity.this);
        if (extras.containsKey("extra_pair_id")) {
            pairingId = extras.getString("extra_pair_id");
            attachUI();
        } else {
            finish();
        }

    }

    private void attachUI(){
        // Colours the spinner bar with the first settings accent, then requests the card.
        spinnerLayout.setBackgroundColor(Color.parseColor(settingObject.getColors().getAColor1()));
        syncBeforeViewScoreCard();
    }

    private void loadData() {

        mTableView.setVisibility(View.VISIBLE);
        mTableView.setHasFixedWidth(false);

        // Fresh lists on every load so a reload never appends to the previous card.
        mRowHeaderList = new ArrayList<>();
        mColumnHeaderList = new ArrayList<>();
        mCellList = new ArrayList<>();

        // Pre-creates one empty row list per data row, map size minus one, since key "1" is the
        // header row. Example: keys "1" to "5" give four rows.
        for (int i = 1; i < scoreCard.getData().keySet().size(); i++) {
            mCellList.add(new ArrayList<com.renratix.outings.tableview.model.Cell>());
        }

        List<RowHeader> list = getRowHeaderList();
        List<List<com.renratix.outings.tableview.model.Cell>> cellList = getCellList();
        List<ColumnHeader> columnHeaderList = getColumnHeaderList();

        mRowHeaderList.addAll(list);
        // Copies each parsed row into its pre-created list; both come to size minus one rows when
        // keys run consecutively from "1".
        for (int i = 0; i < cellList.size(); i++) {
            mCellList.get(i).addAll(cellList.get(i));
        }
        mColumnHeaderList.addAll(columnHeaderList);
        // The table expects each cell row to have as many entries as there are column headers,
        // which holds when every list in the map has the same length.
        mTableViewAdapter.setAllItems(mColumnHeaderList, mRowHeaderList, mCellList);
        mTableView.setHasFixedWidth(false);
        mTableView.setSelectedColor(getResources().getColor(R.color.white_pure));

        // The corner title is tinted with the accent colour; this relies on the adapter set in
        // populateScoreCard.
        TextView title = (TextView) mTableView.getAdapter().getCornerView().findViewById(R.id.titleTv);
        title.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));

    }

    public List<RowHeader> getRowHeaderList() {
        List<RowHeader> list = new ArrayList<>();
        // Rows are read by string key from "2" up to the map size, so keys must run consecutively
        // from "1"; entry 0 of each row is its header. Example: keys "1" to "3" build headers "2"
        // and "3".
        for (int i = 2; i <= scoreCard.getData().keySet().size(); i++) {
            ScoreCardCellObject score = scoreCard.getData().get(i + "").get(0);
            RowHeader header = new RowHeader(String.valueOf(i), score);
            list.add(header);
        }
        return list;
    }

    private List<List<com.renratix.outings.tableview.model.Cell>> getCellList() {
        HashMap<String, ArrayList<ScoreCardCellObject>> map = new HashMap<>();
        map = scoreCard.getData();

        List<List<com.renratix.outings.tableview.model.Cell>> list = new ArrayList<>();

        for (int i = 2; i <= map.size(); i++) {
            List<com.renratix.outings.tableview.model.Cell> cellList = new ArrayList<>();
            // Index 0 is the row header, so cells start at index 1; each cell id is "column-row",
            // so the third cell of row "4" gets "3-4".
            for (int j = 1; j < map.get(i + "").size(); j++) {
                ScoreCardCellObject obj = map.get(i + "").get(j);
                String str = obj.getTitle();
                String compoundID = j + "-" + i;
                if (str == null || str.equals("null")) {
                    str = "";
                }
                com.renratix.outings.tableview.model.Cell cell = new com.renratix.outings.tableview.model.Cell(compoundID, obj);
                cellList.add(cell);
            }
            list.add(cellList);

        }
        return list;
    }

    private List<ColumnHeader> getColumnHeaderList() {
        List<ColumnHeader> list = new ArrayList<>();
        // Row "1" holds the column titles and its index 0 is skipped as in data rows, so a row of
        // length 10 yields nine column headers with ids "1" to "9".
        for (int i = 1; i < scoreCard.getData().get("1").size(); i++) {
            ScoreCardCellObject object = scoreCard.getData().get("1").get(i);
            ColumnHeader header = new ColumnHeader(String.valueOf(i), object);
            list.add(header);
        }
        return list;
    }

    /**********************************
     * This is the callback for the getCurrRoundFormat request.
     **********************************/

    retrofit2.Callback<CurrentFormatResponseObject> currRoundFormatCallBack = new retrofit2.Callback<CurrentFormatResponseObject>() {
        // A null body (non-2xx or empty reply) leaves the spinner empty; otherwise the reply is
        // kept so the spinner listener can map positions back to format ids.
        @Override
        public void onResponse(Call<CurrentFormatResponseObject> call, Response<CurrentFormatResponseObject> response) {
            hideProgress();
            CurrentFormatResponseObject formatObject = response.body();
            if (formatObject != null) {
                currentRoundFormat = formatObject;
                initFormatSpinner(currentRoundFormat.getScoringFormat());
            }
        }

        @Override
        public void onFailure(Call<CurrentFormatResponseObject> call, Throwable t) {
            // Failures only close the dialog and log; the spinner stays unfilled.
            hideProgress();
            t.printStackTrace();
        }
    };

    /**********************************
     * Fetch Round Format
     **********************************/

    private void fetchRoundFormat() {

        // Requests the formats for the outing stored through Utils; the reply goes to
        // currRoundFormatCallBack.
        showProgress(getString(R.string.progress_message_load));
        OutingIdRequestObject requestObject = new OutingIdRequestObject();
        requestObject.setOutingId(Utils.getOuting(NewScoreCardActivity.this).getId());
        ServerCom.getInstance().getCurrRoundFormat(requestObject, currRoundFormatCallBack);
    }

    private void initFormatSpinner(ArrayList<ScoringFormat> formatsList) {
        ArrayList<String> spinnerArray = new ArrayList<>();

        // Spinner positions follow list order, which onItemSelected relies on to find the format
        // id.
        for (int i = 0; i < formatsList.size(); i++) {
            spinnerArray.add(formatsList.get(i).getName());
        }

        ArrayAdapter<String> spinnerArrayAdapter = new ArrayAdapter<String>(
                this, R.layout.support_simple_spinner_dropdown_item, spinnerArray) {

            // White text for the item shown in the closed spinner on the coloured bar; dropdown
            // rows use their own layout.
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = super.getView(position, convertView, parent);

                ((TextView) v).setTextColor(Color.WHITE);

                return v;
            }
        };
        spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        formatSpinner.setAdapter(spinnerArrayAdapter);
        formatSpinner.setOnItemSelectedListener(formatSpinnerOnItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener formatSpinnerOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // The position indexes the same list the spinner was built from, so currentRoundFormat
            // must still hold that list.
            int formatID = currentRoundFormat.getScoringFormat().get(position).getId();
            selectedFormat = formatID;
            // Each pick fetches the card again and rebuilds the table.
            syncBeforeViewScoreCard();
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }

    };


    /**
     * This callback is used to handle the server result of get scoring details
     */

    retrofit2.Callback<JsonObject> getScoreCardForNextActivityNew = new retrofit2.Callback<JsonObject>() {
        @Override
        public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
            hideProgress();
            // The reply can arrive after the activity is destroyed, when the table views must not
            // be touched.
            if (isDestroyed()) {
                return;
            }
            // Retrofit sets errorBody only for non-2xx responses; those show the server message in
            // an alert.
            if (response.errorBody() == null) {
                try {
                    Log.v("Sync Callback", "Response:" + response.body());

                    JsonObject obj = response.body();
                    if (obj != null) {

                        NewScoreCardObject scoreCardObject = new NewScoreCardObject();
                        HashMap<String, ArrayList<ScoreCardCellObject>> datamap;
                        Gson gson = new Gson();

                        // Gson needs the TypeToken to keep the generic map type; a reply that does
                        // not fit it throws and is logged below.
                        datamap = gson.fromJson(obj.toString(), new TypeToken<HashMap<String, ArrayList<ScoreCardCellObject>>>() {
                        }.getType());
                        scoreCardObject.setData(datamap);
                        currentScoreCard = scoreCardObject;
                        // Both fields point to the same parsed card; populateScoreCard then builds
                        // a new adapter around it.
                        scoreCard = currentScoreCard;
                        populateScoreCard();

                    }

                } catch (Exception e) {

                    // Failures in parsing or in building the table are logged without telling the
                    // user.
                    Log.e("Sync Callback", "Score card could not be loaded", e);
                    hideProgress();
                }

            } else {
                AlertHelper.showAlertDialog(NewScoreCardActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<JsonObject> call, Throwable t) {
            // Network or conversion failures only close the dialog; nothing is shown to the user.
            Log.v("Sync Callback", "Failed");
            hideProgress();
        }
    };

    /**********************************
     * Loading dialog
     **********************************/

    @Override
    protected void onDestroy() {
        // Closing the dialog here keeps it from outliving the activity's window.
        super.onDestroy();
        hideProgress();
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user cannot dismiss it while a request runs; only hideProgress
        // closes it.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    private void syncBeforeViewScoreCard(){
        // Sends the pairing id; the reply is handled in getScoreCardForNextActivityNew.
        showProgress();
        ScoreCardRequestObject scoreCardParams = new ScoreCardRequestObject();
        scoreCardParams.setPairId(pairingId);
        ServerCom.getInstance().getScoreCardNew(scoreCardParams, getScoreCardForNextActivityNew);
    }

    private void populateScoreCard(){
        // A new adapter for each reply replaces any earlier one before loadData fills it.
        mTableViewAdapter = new ScoreCardTableViewAdapter(NewScoreCardActivity.this);
        mTableView.setAdapter(mTableViewAdapter);
        loadData();
    }
}
