/*
 * Loads a list of food menu places from the server and shows them in a list, or shows an
 * empty-state layout when the list is empty or the request fails. onCreate binds the views, colors
 * the status bar, sets up the toolbar and the progress dialog, and then calls fetchFoodItems,
 * which shows progress and starts the request. fetchFoodMenuCallback builds a MenuPlacesAdapter
 * from the response and switches visibility through showList and hideList. Tapping a row opens
 * FoodMenuDetailActivity for request code 1, and a RESULT_OK coming back from it closes this
 * screen as well.
 */
package com.renratix.outings.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.MenuPlacesAdapter;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FoodMenuActivity extends FragmentActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.recyclerView)
    ListView listView;
    @InjectView(R.id.noItemsLayout)
    RelativeLayout emptyView;
    @InjectView(R.id.create_new_btn)
    Button createNew;
    private ProgressDialog progressDialog;
    FoodMenuDetailActivity foodItemsFragment;

    /**
     * This is assigned only when the response holds items. The row click listener is attached
     * after that, so clicks always find an adapter.
     */
    private MenuPlacesAdapter mAdapter;

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu);
        ButterKnife.inject(this);
        setStatusBar();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_select_place, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The dialog must exist before fetchFoodItems runs, because showProgress calls into it
        // without a null check.
        progressDialog = new ProgressDialog(this, R.style.ProgressDialogTheme);

        createNew.setText("No items!!!");
        fetchFoodItems();
    }


    private void fetchFoodItems() {
        showProgress();
        ServerCom.getInstance().getFoodMenu(fetchFoodMenuCallback);
    }

    public final void showProgress() {
        showProgress(getString(R.string.progress_message_load));
    }

    public final void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public final void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Dismisses a dialog that is still showing before the activity's window is torn down.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 1 matches the one used when a row is clicked. A RESULT_OK from the detail
        // screen closes this list too.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                finish();
            }
        }
    }

    Callback<ArrayList<FoodMenuListResponse>> fetchFoodMenuCallback = new Callback<ArrayList<FoodMenuListResponse>>() {

        @Override
        public void onResponse(Call<ArrayList<FoodMenuListResponse>> call, Response<ArrayList<FoodMenuListResponse>> response) {
            try {
                Log.v("FoodMenu Callback", "Response:" + response.body());
                ArrayList<FoodMenuListResponse> menuResponse = response.body();
                // A null body, which Retrofit returns for an unsuccessful response, is treated the
                // same as an empty list.
                if (menuResponse != null && menuResponse.size() > 0) {
                    mAdapter = new MenuPlacesAdapter(FoodMenuActivity.this, menuResponse);
                    listView.setAdapter(mAdapter);
                    showList();
                    listView.setOnItemClickListener(itemClickListener);
                } else {
                    hideList();
                }
                hideProgress();
            } catch (Exception e) {
                hideProgress();
                hideList();
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();

            }
        }

        @Override
        public void onFailure(Call<ArrayList<FoodMenuListResponse>> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
            hideList();
        }
    };

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(FoodMenuActivity.this, FoodMenuDetailActivity.class);
            // mAdapter.getItem returns an Object, so the item is cast back to
            // FoodMenuListResponse. The screen title is its name plus " Menu": a name of "Cafe"
            // gives "Cafe Menu".
            intent.putExtra("extra_food_menu", (FoodMenuListResponse) mAdapter.getItem(position));
            intent.putExtra("extra_food_menu_name", ((FoodMenuListResponse) mAdapter.getItem(position)).getName() + " Menu");
            startActivityForResult(intent, 1);
        }
    };

    private void hideList() {
        listView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
    }

    private void showList() {
        listView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
    }

    private void setStatusBar() {
        // The status bar color is set only on Lollipop (API 21) and newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            try {
                int color1 = Color.parseColor(Utils.getSettings(this).getColors().getAColor1());
                ViewUtils.setStatusBar(this, color1);
            }catch (Exception e){

            }
        }
    }
}
