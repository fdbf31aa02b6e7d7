/*
 * Shows every outing fetched from the server, or an empty-state message when there are none.
 * onCreate sets up the toolbar and starts the request with a progress indicator. The callback
 * fills the list adapter and, when exactly one outing comes back, opens OutingsActivity for it. A
 * RESULT_OK from that screen finishes this one with RESULT_OK as well.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.OutingsAllListAdapter;
import com.renratix.outings.objects.OutingResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AllOutingsListActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.outingsList)
    ListView outingsList;

    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    OutingsAllListAdapter mAdapter;

    ArrayList<OutingResponseObject> outingResponseObjects = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outing_all_activity);

        ButterKnife.inject(this);

        initViews();
        fetchAllOutings();
    }

    private void initViews() {
        // Passes -1 and null where other screens pass a menu resource and its listener; only the
        // back icon gets a listener here.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_outing, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void fetchAllOutings() {
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllOutings(outingsCallBack);
    }

    retrofit2.Callback<ArrayList<OutingResponseObject>> outingsCallBack = new retrofit2.Callback<ArrayList<OutingResponseObject>>() {
        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public void onResponse(Call<ArrayList<OutingResponseObject>> call, Response<ArrayList<OutingResponseObject>> response) {
            // The progress indicator is hidden first in both callbacks, whatever the outcome.
            hideProgress();
            Log.v("Events Callback", "Response:" + response.body());
            ArrayList<OutingResponseObject> arrayList = response.body();
            // Success needs no error body and a non-empty list; a null body, an error status or
            // zero outings all swap the list for the empty-state text.
            if (response.errorBody() == null && arrayList != null && arrayList.size() > 0) {
                mAdapter = new OutingsAllListAdapter(AllOutingsListActivity.this, arrayList, null);
                outingsList.setAdapter(mAdapter);
                // Called after the adapter is set, so with two or more outings the list simply
                // stays on screen.
                moveToNextActivity(arrayList);

            } else {
                Toast.makeText(AllOutingsListActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                outingsList.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<ArrayList<OutingResponseObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(AllOutingsListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            outingsList.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };

    // With a single outing, open its details directly (request code 3)
    private void moveToNextActivity(ArrayList<OutingResponseObject> arrayList) {
        if (arrayList.size() == 1) {
            Intent outingTabIntent = new Intent(this, OutingsActivity.class);
            // Only the outing's id is passed, under "extra_outing_list".
            outingTabIntent.putExtra("extra_outing_list", arrayList.get(0).getId());
            startActivityForResult(outingTabIntent, 3);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 3 with RESULT_OK is handled: this screen then also finishes with
        // RESULT_OK and an empty intent, passing the success to its own caller; any other result
        // leaves the list open.
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
        }
    }
}
