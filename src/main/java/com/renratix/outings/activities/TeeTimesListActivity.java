/*
 * Keeps one list of the member's tee times, loaded on open and reloaded when TimeSheetActivity
 * returns RESULT_OK. TeeTimeListAdapter draws that list and reports delete taps through
 * deleteOnClickListener, which asks the server to cancel and removes the row on success. Each
 * request shows the shared progress dialog, and its callback hides it before updating the list or
 * showing an alert.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeTimeListAdapter;
import com.renratix.outings.interfaces.TeeTimesListItemClickCallBack;
import com.renratix.outings.objects.TeeTimeListResponseObject;
import com.renratix.outings.objects.TeeTimeRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The signed-in member's booked tee times. A row swiped open offers cancelling it; the toolbar
 * action opens the day's tee sheet, and a booking made there reloads the list.
 */
public class TeeTimesListActivity extends SuperActivity implements TeeTimesListItemClickCallBack {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Request code for the tee sheet, matched again in onActivityResult.
     */
    private static int TIME_SHEET_ACTIVITY = 1;
    /**
     * The list handed to the adapter; it is only cleared, refilled or trimmed in place, never
     * reassigned, and each change is followed by notifyDataSetChanged.
     */
    ArrayList<TeeTimeListResponseObject> teeTimesList = new ArrayList<>();
    private TeeTimeListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tee_times_list);
        ButterKnife.inject(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_tee_times,
                R.menu.menu_tee_times, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The activity itself is the item-click callback; the delete listener goes in as a
        // separate argument.
        mAdapter = new TeeTimeListAdapter(this, teeTimesList, this, deleteOnClickListener);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(mAdapter);
        fetchTeeTimes();
    }

    private void fetchTeeTimes() {
        // Shown here and hidden by both outcomes of teeTimesCallback.
        showProgress();
        TeeTimeRequestObject requestObject = new TeeTimeRequestObject();
        // A signed-in member is required: getUser's id is read without a null check.
        requestObject.setMemberId(Utils.getUser(this).getId());
        ServerCom.getInstance().getTeeTimesListbyMember(requestObject, teeTimesCallback);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_add) {
                // Opened for a result so that a booking made there can trigger a reload.
                startActivityForResult(new Intent(TeeTimesListActivity.this, TimeSheetActivity.class), TIME_SHEET_ACTIVITY);
            }
            // Returning false marks the menu click as not handled.
            return false;
        }
    };

    /**
     * The button's tag is the row's position (set by the adapter).
     */
    View.OnClickListener deleteOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the row's position at bind time; the tee time is captured now and
            // later removed by object, not by that index.
            final TeeTimeListResponseObject teeTime = teeTimesList.get((Integer) v.getTag());
            TeeTimeRequestObject requestObject = new TeeTimeRequestObject();
            requestObject.setMemberId(Utils.getUser(TeeTimesListActivity.this).getId());
            // Member id and tee time id together identify the booking to cancel.
            requestObject.setId(teeTime.getId());
            showProgress();
            ServerCom.getInstance().deleteTeeTimes(requestObject, new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    hideProgress();
                    // Only the HTTP status is checked; the JSON body of a successful reply is not
                    // read.
                    if (response.isSuccessful()) {
                        teeTimesList.remove(teeTime);
                        mAdapter.notifyDataSetChanged();
                        Toast.makeText(TeeTimesListActivity.this, "Tee time cancelled", Toast.LENGTH_SHORT).show();
                    } else {
                        AlertHelper.showAlertDialog(TeeTimesListActivity.this, Utils.getErrorResponse(response));
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    hideProgress();
                    AlertHelper.showAlertDialog(TeeTimesListActivity.this, "An error occured");
                }
            });
        }
    };

    /**
     * Replaces the whole list with the server's, so an empty array empties the screen; a missing
     * body keeps the old rows and shows the error text.
     */
    retrofit2.Callback<List<TeeTimeListResponseObject>> teeTimesCallback = new retrofit2.Callback<List<TeeTimeListResponseObject>>() {
        @Override
        public void onResponse(Call<List<TeeTimeListResponseObject>> call, Response<List<TeeTimeListResponseObject>> response) {
            hideProgress();
            if (response.body() != null) {
                teeTimesList.clear();
                teeTimesList.addAll(response.body());
                mAdapter.notifyDataSetChanged();
            } else {
                AlertHelper.showAlertDialog(TeeTimesListActivity.this, Utils.getErrorResponse(response));
            }
        }

        @Override
        public void onFailure(Call<List<TeeTimeListResponseObject>> call, Throwable t) {
            hideProgress();
            AlertHelper.showAlertDialog(TeeTimesListActivity.this, "An error occured");
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the tee sheet, keeps the current list without a
        // server call.
        if (requestCode == TIME_SHEET_ACTIVITY && resultCode == RESULT_OK) {
            fetchTeeTimes();
        }
    }
}
