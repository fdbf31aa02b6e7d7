/*
 * Shows one food menu as tabs of items, lets the user build an order by tapping items, and submits
 * that order. onCreate reads the menu from the intent extras and calls initViews, which styles the
 * toolbar and tabs and, when a menu was passed, requests its items; fetchFoodMenuCallback then
 * turns each returned FoodMenuObject into a tab page. Item taps arrive through
 * onFragmentInteraction and deletions through rowDeleted, and both rebuild the selected list from
 * hashMap. The toolbar's order action calls orderFood, which sends ids and quantities taken from
 * hashMap in the same order; orderFoodCallBack finishes with RESULT_OK on success.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.FoodMenuFragmentPagerAdapter;
import com.renratix.outings.adapters.SelectedFoodItemsAdapter;
import com.renratix.outings.customviews.CustomTabLayout;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.fragments.FoodItemDetailFragmant;
import com.renratix.outings.interfaces.DeleteRowInterface;
import com.renratix.outings.objects.FoodMenuItemObject;
import com.renratix.outings.objects.FoodMenuListResponse;
import com.renratix.outings.objects.FoodMenuObject;
import com.renratix.outings.objects.MenuItemRequestObject;
import com.renratix.outings.objects.OrderFoodRequestObject;
import com.renratix.outings.objects.OrderFoodResponseObject;
import com.renratix.outings.objects.SelectedFoodItemObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Implements the fragment listener to receive tapped menu items and DeleteRowInterface to receive
 * row removals from SelectedFoodItemsAdapter.
 */
public class FoodMenuDetailActivity extends SuperActivity implements FoodItemDetailFragmant.OnFragmentInteractionListener, DeleteRowInterface {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.tablayout)
    CustomTabLayout tabLayout;
    @InjectView(R.id.viewPager)
    ViewPager viewPager;
    @InjectView(R.id.listView)
    ListView listView;
    /**
     * Replaced with a new adapter each time the selection changes, never updated in place.
     */
    SelectedFoodItemsAdapter mAdapter;
    @InjectView(R.id.no_items)
    TextView noItems;
    /**
     * Holds hashMap's values in hashMap's key order and is cleared and refilled after every
     * change; it backs the list adapter and decides whether the empty message shows.
     */
    ArrayList<SelectedFoodItemObject> selectedFoodItems = new ArrayList<>();
    /**
     * Keyed by item name, so two menu items with the same name share one entry and one count.
     * LinkedHashMap keeps the order of first selection, which getMenuItemIds and getItemCounts
     * both depend on to keep ids and quantities in matching positions.
     */
    LinkedHashMap<String, SelectedFoodItemObject> hashMap = new LinkedHashMap<>();
    @InjectView(R.id.memberNameLabelEditText)
    LabelEditTextV2 memberNameLabelEditText;
    @InjectView(R.id.tableNumberLabelEditText)
    LabelEditTextV2 tableNumberLabelEditText;
    @InjectView(R.id.notesLabelEditText)
    LabelEditTextV2 notesLabelEditText;
    /**
     * Replaced wholesale by the body of the items response.
     */
    ArrayList<FoodMenuObject> foodMenuObjects = new ArrayList<>();
    private FoodMenuFragmentPagerAdapter mSectionsPagerAdapter;
    FoodMenuObject foodMenuObject = new FoodMenuObject();
    /**
     * The menu passed as "extra_food_menu". It stays null when that extra is absent; then no items
     * are fetched and the table number field is hidden. orderFood reads its id.
     */
    private FoodMenuListResponse foodMenuListItemObject;
    String title;
    @InjectView(R.id.collapse_toolbar)
    public CollapsingToolbarLayout collapsingToolbarLayout;
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            // The order is only sent when at least one item has been selected; otherwise a toast
            // asks for a selection.
            if (item.getItemId() == R.id.action_order) {
                if (hashMap.size() > 0) {
                    orderFood();
                } else {
                    Toast.makeText(FoodMenuDetailActivity.this, "Please select an item first", Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
    };
    /**
     * A non-null body counts as success: the activity returns RESULT_OK with an empty intent and
     * closes. A null body, as for a non-2xx reply, only shows "Error" and leaves the selection in
     * place so the user can retry.
     */
    retrofit2.Callback<OrderFoodResponseObject> orderFoodCallBack = new retrofit2.Callback<OrderFoodResponseObject>() {
        @Override
        public void onResponse(Call<OrderFoodResponseObject> call, Response<OrderFoodResponseObject> response) {
            hideProgress();
            if (response.body() != null) {
                Toast.makeText(FoodMenuDetailActivity.this, getString(R.string.order_subscription_successful), Toast.LENGTH_SHORT).show();
                Intent i = new Intent();
                setResult(RESULT_OK, i);
                finish();
            } else {
                Toast.makeText(FoodMenuDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Call<OrderFoodResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(FoodMenuDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_food_menu_detail);
        ButterKnife.inject(this);
        Bundle b = getIntent().getExtras();
        // The menu and its name are read only when the menu extra is present; without it, title
        // stays null.
        if (b.containsKey("extra_food_menu")) {
            foodMenuListItemObject = (FoodMenuListResponse) b.getSerializable("extra_food_menu");
            title = b.getString("extra_food_menu_name");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, title, R.menu.menu_food_delivery, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The table number field is shown only for a menu that reports it needs a table.
        if (foodMenuListItemObject == null || !foodMenuListItemObject.isTableReq()) {
            tableNumberLabelEditText.setVisibility(View.GONE);
        } else {
            tableNumberLabelEditText.setVisibility(View.VISIBLE);
        }
        collapsingToolbarLayout.setContentScrimColor(getResources().getColor(R.color.colorPrimary));
        // Tab indicator and background colours come from the stored settings as strings, which
        // Color.parseColor must be able to parse (for example "#RRGGBB").
        tabLayout.setSelectedTabIndicatorColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor2()));
        tabLayout.setBackgroundColor(Color.parseColor(Utils.getSettings(getApplicationContext()).getColors().getAColor1()));
        if (foodMenuListItemObject != null) {
            fetchMenuItemsByID();
        }
        // Pre-fills the member name with the logged-in user's name.
        memberNameLabelEditText.setText(Utils.getUser(this).getName());
    }

    /**
     * A null or empty body leaves the pager without an adapter. Otherwise the offscreen limit
     * equals the page count, so the pager keeps every tab's fragment alive instead of destroying
     * pages that scroll out of range. Any exception during setup is caught and reported with a
     * toast.
     */
    retrofit2.Callback<ArrayList<FoodMenuObject>> fetchFoodMenuCallback = new retrofit2.Callback<ArrayList<FoodMenuObject>>() {
        @Override
        public void onResponse(Call<ArrayList<FoodMenuObject>> call, Response<ArrayList<FoodMenuObject>> response) {
            hideProgress();
            try {
                Log.v("FoodMenu Callback", "Response:" + response.body());
                foodMenuObjects = response.body();
                if (foodMenuObjects != null && foodMenuObjects.size() > 0) {

                    mSectionsPagerAdapter = new FoodMenuFragmentPagerAdapter(getSupportFragmentManager(), foodMenuObjects);
                    viewPager.setOffscreenPageLimit(foodMenuObjects.size());
                    viewPager.setAdapter(mSectionsPagerAdapter);

                    tabLayout.setupWithViewPager(viewPager);
                }
                hideProgress();
            } catch (Exception ex) {
                hideProgress();
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<ArrayList<FoodMenuObject>> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
        }
    };

    @Override
    public void onFragmentInteraction(FoodMenuItemObject object) {
        updateListView(object);

    }


    /**
     * Adds one unit of the tapped item. A first tap creates an entry with count 1, and later taps
     * increment it in place. For example, tapping A, A, B gives hashMap {A:2, B:1} and the list
     * [A, B]. Putting an existing key again does not move it in a LinkedHashMap, so the order
     * stays as first selected.
     */
    private void updateListView(FoodMenuItemObject object) {
        SelectedFoodItemObject itemObject = hashMap.get(object.getName());
        if (itemObject == null) {
            itemObject = new SelectedFoodItemObject();
            itemObject.setCount(1);
            itemObject.setItemObject(object);
            hashMap.put(object.getName(), itemObject);
        } else {
            itemObject.incrementCount();

        }
        hashMap.put(object.getName(), itemObject);
        selectedFoodItems.clear();
        for (String key : hashMap.keySet()) {
            selectedFoodItems.add(hashMap.get(key));
        }

        mAdapter = new SelectedFoodItemsAdapter(this, selectedFoodItems, this);
        listView.setAdapter(mAdapter);
        // The list height is recomputed after each adapter swap so the rows shown match the new
        // row count.
        Utils.setListViewHeightBasedOnChildren(listView);
        hideShowListView();
    }

    @Override
    public void rowDeleted(SelectedFoodItemObject object) {
        hashMap.remove(object.getItemObject().getName());
        selectedFoodItems.clear();
        for (String key : hashMap.keySet()) {
            selectedFoodItems.add(hashMap.get(key));
        }

        mAdapter = new SelectedFoodItemsAdapter(this, selectedFoodItems, this);
        listView.setAdapter(mAdapter);
        Utils.setListViewHeightBasedOnChildren(listView);
        hideShowListView();
    }


    /**
     * The progress dialog shown here is hidden in both callback paths. The table number is sent
     * only when typed, while notes are always sent, possibly empty.
     */
    private void orderFood() {
        showProgress(getString(R.string.order_submit_text));
        OrderFoodRequestObject object = new OrderFoodRequestObject();
        object.setId(Utils.getUser(getApplicationContext()).getId());
        if (tableNumberLabelEditText.getText().length() > 0) {
            object.setTableNumber(tableNumberLabelEditText.getText().toString());
        }
        object.setMenuId(foodMenuListItemObject.getId());
        object.setMenuItemIds(getMenuItemIds());
        object.setItemQuantities(getItemCounts());
        object.setNotes(notesLabelEditText.getText().toString());
        ServerCom.getInstance().orderFood(object, orderFoodCallBack);
    }


    /**
     * Joins item ids in hashMap order. The counter leaves the comma off the last key, so ids 7 and
     * 12 give "7,12", a single id 7 gives "7", and an empty map gives "".
     */
    private String getMenuItemIds() {
        String commaSep = "";
        int size = hashMap.keySet().size();
        int counter = 1;
        for (String key : hashMap.keySet()) {
            if (counter < size) {
                commaSep += hashMap.get(key).getItemObject().getId() + ",";
            } else {
                commaSep += hashMap.get(key).getItemObject().getId();
            }
            counter++;
        }
        return commaSep;
    }

    /**
     * Joins quantities with the same loop and order as getMenuItemIds, so each position matches
     * its id: {A:2, B:1} gives "2,1".
     */
    private String getItemCounts() {
        String commaSep = "";
        int size = hashMap.keySet().size();
        int counter = 1;
        for (String key : hashMap.keySet()) {
            if (counter < size) {
                commaSep += hashMap.get(key).getCount() + ",";
            } else {
                commaSep += hashMap.get(key).getCount();
            }
            counter++;
        }
        return commaSep;
    }

    /**
     * Reads selectedFoodItems, so it must run after that list is rebuilt; it shows either the list
     * or the no-items message, never both.
     */
    private void hideShowListView() {
        if (selectedFoodItems.size() > 0) {
            listView.setVisibility(View.VISIBLE);
            noItems.setVisibility(View.GONE);
        } else {
            listView.setVisibility(View.GONE);
            noItems.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Requests the items of the passed menu by its id, with progress shown until
     * fetchFoodMenuCallback runs.
     */
    private void fetchMenuItemsByID() {
        showProgress();
        MenuItemRequestObject object = new MenuItemRequestObject();
        object.setId(foodMenuListItemObject.getId());
        ServerCom.getInstance().getFoodMenuItemById(object, fetchFoodMenuCallback);
    }


}
