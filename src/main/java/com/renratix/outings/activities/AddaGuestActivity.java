/*
 * Collects a guest's name and guest class and hands both back to the calling screen. onCreate
 * binds views, wires the toolbar, makes the class label open the spinner, and requests the guest
 * list from the server; the callback fills guestsArrayList and builds the spinner adapter. A
 * spinner selection records its index in guestIndex and mirrors the class name on the label. The
 * add action returns the selected object, renamed to the typed name, once validated() passes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GuestSpinnerAdapter;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.GuestRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class AddaGuestActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.nameLabelTextView)
    LabelEditTextV2 nameLabelTextView;

    @InjectView(R.id.guestClass)
    LabelTextViewV2 guestClassLabel;

    @InjectView(R.id.guestClassSpinner)
    Spinner guestClassSpinner;

    /**
     * -1 means no class chosen, which validated() rejects; a spinner reports its first selection
     * once it has items, so after a non-empty load this typically becomes 0 without a tap.
     */
    int guestIndex = -1;

    /**
     * The same list instance is cleared and refilled on each response, and the spinner adapter and
     * the index lookups all read it.
     */
    ArrayList<GuestObject> guestsArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_adda_guest);

        ButterKnife.inject(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_guest_selection, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The label acts as the visible picker: tapping it opens the spinner's dropdown through
        // performClick.
        guestClassLabel.setOnClickListener(guestOnClickListener);
        guestClassSpinner.setOnItemSelectedListener(guestOnItemSelectedListener);

        fetchGuestsList();
    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (validated()) {
                if (item.getItemId() == R.id.action_add) {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    // Overwrites the chosen class object's name with the typed name before sending
                    // it, e.g. class "Junior" with "Sam" typed leaves that list item named "Sam";
                    // the name is also sent on its own under "extra_selected_guest_name".
                    guestsArrayList.get(guestIndex).setName(nameLabelTextView.getText().toString());
                    intent.putExtra("extra_selected_guest", guestsArrayList.get(guestIndex));
                    intent.putExtra("extra_selected_guest_name", nameLabelTextView.getText());
                    finish();
                }
            }
            return false;
        }
    };


    AdapterView.OnItemSelectedListener guestOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            guestIndex = i;
            guestClassLabel.setText(guestsArrayList.get(guestIndex).getName());
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    View.OnClickListener guestOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            guestClassSpinner.performClick();
        }
    };

    private boolean validated() {
        boolean result = true;
        // Both checks always run, so an empty name and no class give two toasts, and either
        // failure makes the result false.
        if (!(nameLabelTextView.getText().length() > 0)) {
            showToast("Please enter the name");
            result = false;

        }
        if (!(guestIndex > -1)) {
            showToast("Please select a guest class");
            result = false;

        }
        return result;
    }

    private void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    private void setGuestAdapter() {
        GuestSpinnerAdapter adapter = new GuestSpinnerAdapter(this, android.R.layout
                .simple_spinner_item, guestsArrayList);
        adapter.setDropDownViewResource
                (android.R.layout.simple_spinner_dropdown_item);
        guestClassSpinner.setAdapter(adapter);
    }

    private void fetchGuestsList() {
        // The progress indicator is hidden again in both callbacks.
        showProgress();
        GuestRequestObject guestRequestObject = new GuestRequestObject();
        guestRequestObject.setType("guest");
        ServerCom.getInstance().fetchGuestsList(guestRequestObject, getGuestsListCallback);
    }

    retrofit2.Callback<ArrayList<GuestObject>> getGuestsListCallback = new retrofit2.Callback<ArrayList<GuestObject>>() {

        @Override
        public void onResponse(Call<ArrayList<GuestObject>> call, Response<ArrayList<GuestObject>> response) {
            hideProgress();
            // A null body, as on an error status, keeps the old list and only shows "No guests
            // found".
            ArrayList<GuestObject> arrayList = response.body();
            Log.v("Guest Callback", "Response:" + response.body());
            if (arrayList != null) {
                // Clearing before addAll stops a repeated response from duplicating entries; a new
                // adapter is then built over the refilled list.
                guestsArrayList.clear();
                Log.v("Reservations Callback", "Reservations Count:" + arrayList.size());
                guestsArrayList.addAll(arrayList);
                setGuestAdapter();
            } else {
                Toast.makeText(getApplicationContext(), "No guests found", Toast.LENGTH_SHORT).show();
            }

        }

        @Override
        public void onFailure(Call<ArrayList<GuestObject>> call, Throwable t) {
            Log.v("Guest Callback", "Failed");
            hideProgress();
            Toast.makeText(getApplicationContext(), "No guests found", Toast.LENGTH_SHORT).show();
        }
    };


}
