/*
 * Lists partner club regions. After the toolbar is set up, it asks the server for all regions and
 * shows them in clubsList through ClubRegionsListAdapter. When exactly one region comes back, it
 * opens that region's club list straight away. Errors and an empty result are reported with a
 * toast.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ClubRegionsListAdapter;
import com.renratix.outings.objects.PartnerClubRegionObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PartnerClubsRegionsActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.clubsList)
    ListView clubsList;
    /**
     * Starts empty and is replaced by the server's list in regionsCallBack.
     */
    ArrayList<PartnerClubRegionObject> clubsRegion = new ArrayList<>();
    ClubRegionsListAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partner_clubs_regions);
        ButterKnife.inject(this);
        initViews();
        fetchAllClubs();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_partners_club, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    
    

    private void fetchAllClubs() {
        // The progress shown here is hidden at the start of both callback methods.
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllRegions(regionsCallBack);
    }

    Callback<ArrayList<PartnerClubRegionObject>> regionsCallBack = new Callback<ArrayList<PartnerClubRegionObject>>() {
        @Override
        public void onResponse(Call<ArrayList<PartnerClubRegionObject>> call, Response<ArrayList<PartnerClubRegionObject>> response) {
            hideProgress();
            // Retrofit leaves errorBody null for a successful status, so only then is the body
            // read as the region list.
            if (response.errorBody() == null) {
                clubsRegion = (ArrayList<PartnerClubRegionObject>) response.body();
                if (clubsRegion.size() > 0) {
                    mAdapter = new ClubRegionsListAdapter(PartnerClubsRegionsActivity.this, clubsRegion, null);
                    clubsList.setAdapter(mAdapter);
                    // The list is filled before moving on, so it is already shown if the user
                    // comes back from the next screen.
                    moveToNextActivity(clubsRegion);
                } else {
                    Toast.makeText(PartnerClubsRegionsActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(PartnerClubsRegionsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<PartnerClubRegionObject>> call, Throwable t) {
            // Failure is logged and a message is shown to the user.
            Log.v("Forms Callback", "Failed");
            hideProgress();
            Toast.makeText(PartnerClubsRegionsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * With exactly one region, PartnersClubListActivity is opened with that region's id under
     * "extra_club_list". With two or more regions nothing happens here and the list stays on
     * screen.
     */
    private void moveToNextActivity(ArrayList<PartnerClubRegionObject> clubsRegion){
        if(clubsRegion.size() == 1){
            Intent localIntent = new Intent(this, PartnersClubListActivity.class);
            localIntent.putExtra("extra_club_list", clubsRegion.get(0).getId());
            startActivity(localIntent);
        }
    }
}
