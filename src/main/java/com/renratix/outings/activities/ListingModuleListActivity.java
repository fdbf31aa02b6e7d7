/*
 * Fetches every listing from ServerCom once, in onCreate, under a progress dialog, and shows them
 * in a list whose adapter handles row taps. The callback closes the dialog first. It then either
 * fills the list, with a toast if the list is empty, or shows an error toast. The back icon closes
 * the screen.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.ListingsListAdapter;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The club's listings (home button "loadListing"). A row opens the list's entries in
 * ListingModuleListDetailActivity (the adapter does it).
 */
public class ListingModuleListActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.listingsList)
    ListView listingsList;
    /**
     * Starts empty and is replaced by the server's list when the request succeeds.
     */
    ArrayList<ListObject> lists = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_module_list);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_listings, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllListings(listingsCallBack);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Callback<ArrayList<ListObject>> listingsCallBack = new Callback<ArrayList<ListObject>>() {
        @Override
        public void onResponse(Call<ArrayList<ListObject>> call, Response<ArrayList<ListObject>> response) {
            hideProgress();
            // A response without an error body is treated as success, and its body becomes the
            // list.
            if (response.errorBody() == null) {
                lists = response.body();
                listingsList.setAdapter(new ListingsListAdapter(ListingModuleListActivity.this, lists, null));
                // An empty result still gets an adapter, so the list view is cleared, and a toast
                // says there is nothing to show.
                if (lists.isEmpty()) {
                    Toast.makeText(ListingModuleListActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ListingModuleListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<ListObject>> call, Throwable t) {
            hideProgress();
            // A network failure leaves the list view as it was and shows only the error toast.
            Toast.makeText(ListingModuleListActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };
}
