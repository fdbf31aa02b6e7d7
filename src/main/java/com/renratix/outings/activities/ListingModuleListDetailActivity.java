/*
 * Reads the chosen listing from the intent, titles the toolbar with its name, and asks ServerCom
 * for that listing's entries by its id, showing a progress dialog until the callback answers. On
 * success the entries fill the list, whose adapter opens an entry when tapped, and a toast appears
 * when there are none. An error response or a network failure shows an error toast.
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
import com.renratix.outings.adapters.ListingsItemDetailAdapter;
import com.renratix.outings.objects.ListDetailObject;
import com.renratix.outings.objects.ListItemRequestObject;
import com.renratix.outings.objects.ListObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The entries of one listing (extra "extra_list", a ListObject), titled with its name. A row opens
 * ListingDetailActivity (the adapter does it).
 */
public class ListingModuleListDetailActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.listItemsList)
    ListView listItemsList;
    /**
     * The listing this screen belongs to, taken from the "extra_list" extra; its id selects the
     * entries and its name titles the toolbar.
     */
    ListObject listObject;
    ArrayList<ListDetailObject> items = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_listing_module_list_detail);
        ButterKnife.inject(this);
        // The extra must be present; otherwise listObject is null and the toolbar setup throws.
        listObject = (ListObject) getIntent().getSerializableExtra("extra_list");
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, listObject.getName(), -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        showProgress("Fetching data...");
        // The request carries only the listing's id.
        ListItemRequestObject request = new ListItemRequestObject();
        request.setListId(listObject.getId());
        ServerCom.getInstance().getListItem(request, itemsCallBack);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Callback<ArrayList<ListDetailObject>> itemsCallBack = new Callback<ArrayList<ListDetailObject>>() {
        @Override
        public void onResponse(Call<ArrayList<ListDetailObject>> call, Response<ArrayList<ListDetailObject>> response) {
            // The dialog is closed before the result is handled, so it closes on every outcome.
            hideProgress();
            // A response without an error body counts as success, and its body replaces items.
            if (response.errorBody() == null) {
                items = response.body();
                listItemsList.setAdapter(new ListingsItemDetailAdapter(ListingModuleListDetailActivity.this, items, null));
                // An empty result still sets an adapter, which clears the list view, and a toast
                // is added.
                if (items.isEmpty()) {
                    Toast.makeText(ListingModuleListDetailActivity.this, "No data Available.", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(ListingModuleListDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<ListDetailObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(ListingModuleListDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    };
}
