/*
 * Shows the current member's registration details for one outing as a key/value list. onCreate
 * binds the views, reads the outing passed in the launching intent, then sends a registration-info
 * request. The callback hides the progress dialog and fills the list from the response's keys and
 * values lists, or shows a toast or alert when nothing usable comes back.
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
import com.renratix.outings.adapters.BookingInfoAdapter;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegistrationInfoRequestObject;
import com.renratix.outings.objects.RegistrationInfoResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class BookingInfoActivity extends SuperActivity{

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.bookingList)
    ListView bookingList;

    private OutingsResponseObject outingsObject;

    BookingInfoAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_info);
        // Injection must follow setContentView so that toolbar exists before initViews uses it.
        ButterKnife.inject(this);
        initViews();
        fetchData();
    }

    private void initViews(){

        Bundle bundle = getIntent().getExtras();

        // Without this extra, outingsObject stays null and fetchData sends the request with no
        // outing id.
        if (bundle.containsKey("extra_outing_item")) {
            outingsObject = (OutingsResponseObject) bundle.getSerializable("extra_outing_item");
        }

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.booking_info_title , -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    private void fetchData(){
        showProgress("Loading data...");
        RegistrationInfoRequestObject registrationReqObject = new RegistrationInfoRequestObject();
        registrationReqObject.setMemberId(Utils.getUser(this).getId());

        // The member id is always set; the outing id is set only when an outing came with the
        // intent.
        if(outingsObject != null) {
            registrationReqObject.setOutingId(outingsObject.getId());
        }

        ServerCom.getInstance().getRegistrationInfo(registrationReqObject, new RegistrationInfoCallBack());
    }

    private void populateListView(ArrayList<String> keysArray, ArrayList<String> valuesArray){
        // A new adapter replaces any earlier one, so each response rebuilds the list from scratch.
        mAdapter = new BookingInfoAdapter(this, keysArray, valuesArray);
        bookingList.setAdapter(mAdapter);
    }

    View.OnClickListener navIconClick = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    class RegistrationInfoCallBack implements retrofit2.Callback<RegistrationInfoResponseObject>{

        @Override
        public void onResponse(Call<RegistrationInfoResponseObject> call, Response<RegistrationInfoResponseObject> response) {
            hideProgress();

            // Under Retrofit, body() is null for non-successful HTTP statuses, so those end in the
            // toast rather than an empty list.
            if(response != null && response.body() != null) {
                RegistrationInfoResponseObject resObject = response.body();
                populateListView(resObject.getKeys(), resObject.getValues());
            } else {
                Toast.makeText(BookingInfoActivity.this, "No info found.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegistrationInfoResponseObject> call, Throwable t) {
            // Transport and conversion errors arrive here instead of onResponse, so the progress
            // dialog has to be hidden on this path too.
            hideProgress();
            AlertHelper.showAlertDialog(BookingInfoActivity.this, "An error occured");
        }
    }
}
