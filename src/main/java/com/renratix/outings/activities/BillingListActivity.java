/*
 * Lists two billing options and, for the chosen one, fetches data from the server through
 * ServerCom using Retrofit callbacks. The first row requests a billing URL for the current member
 * and opens it in another app. The second row opens a dialog for the billing period; when the
 * dialog reports entry, the screen requests the monthly billing and opens QuickBooksActivity with
 * the response. Each request shows a progress indicator first, and both callbacks hide it before
 * they handle the response or the failure.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.BillingListAdapter;
import com.renratix.outings.dialogs.BillingRequestDialog;
import com.renratix.outings.interfaces.OnBillingDateEntered;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BillingListActivity extends SuperActivity {

    @InjectView(R.id.recyclerView)
    ListView listView;

    private BillingListAdapter mAdapter;



    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<String> billingItems=new ArrayList<>();

    /**
     * Created in showBillingRequestDialog and shared with the dialog; fetchBillingByMonth later
     * sends this same instance.
     */
    BillingByMonthRequestObject requestObject;



    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    static final Type REVIEW_TYPE = new TypeToken<BillingByMonthResponseObject>() {
    }.getType();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_billing);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews()
    {
        ViewUtils.initToolbar(this,toolbar, R.drawable.icon_back, R.string.title_select_billing,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The click listener's positions 0 and 1 depend on this insertion order.
        billingItems.add("Jonas");
        billingItems.add("QuickBooks");
        mAdapter=new BillingListAdapter(this,billingItems);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(itemClickListener);
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            switch (position)
            {
                case 0:
                    fetchJonasURl();
                    break;
                case 1:
                    showBillingRequestDialog();
                    break;
            }

        }

    };

    /**
     * The member id comes from the stored user; the reply arrives asynchronously in
     * fetchJonasURLCallback.
     */
    private void fetchJonasURl()
    {
        showProgress();
        JonasURLRequestObject requestObject=new JonasURLRequestObject();
        requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        ServerCom.getInstance().getJonasUrl(requestObject,fetchJonasURLCallback);
    }

    Callback<JonasURLResponseObject> fetchJonasURLCallback = new Callback<JonasURLResponseObject>() {
        @Override
        public void onResponse(Call<JonasURLResponseObject> call, Response<JonasURLResponseObject> response) {
            // Hidden before any branch, so the indicator clears on success, on an error body and
            // on an exception alike.
            hideProgress();
            try {
                Log.v("billing Callback", "Response:" + String.valueOf(response.body()));

                JonasURLResponseObject fetchResponse = response.body();
                // Retrofit leaves body null for a non-success HTTP status, so the else branch
                // shows the server's error text from Utils.getErrorResponse.
                if(fetchResponse!=null) {

                    // A null URL, or one that no installed app can open, throws here; the catch
                    // below then shows a generic toast.
                    openIntentUrl(fetchResponse.getUrl());

                } else {
                    AlertHelper.showAlertDialog(BillingListActivity.this, Utils.getErrorResponse(response));
                }
            } catch(Exception e)
            {
                Toast.makeText(getApplicationContext(),"An error occured",Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Call<JonasURLResponseObject> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();

        }
    };


    private void openIntentUrl(String url) {
        // ACTION_VIEW lets the system choose which app opens the URL.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);




    }

    /*
* To View Statement
*/


    OnBillingDateEntered billingDateEnteredCallBack = new OnBillingDateEntered() {
        @Override
        public void onClick() {
            fetchBillingByMonth();
        }
    };


    /**
     * A fresh request carrying the member id is made for each dialog; the dialog receives it
     * together with the callback that triggers fetchBillingByMonth.
     */
    private void showBillingRequestDialog() {

        requestObject = new BillingByMonthRequestObject();
        requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());

        BillingRequestDialog billRequestDialog = new BillingRequestDialog(this,requestObject,billingDateEnteredCallBack);
        billRequestDialog.show();



    }

    /**
     * Relies on requestObject from showBillingRequestDialog, so it is reached only through the
     * dialog callback.
     */
    private void fetchBillingByMonth()
    {
        showProgress();

        ServerCom.getInstance().getBillingByMonth(requestObject,fetchBillingByMonthCallback);
    }

    Callback<BillingByMonthResponseObject> fetchBillingByMonthCallback = new Callback<BillingByMonthResponseObject>() {
        @Override
        public void onResponse(Call<BillingByMonthResponseObject> call, Response<BillingByMonthResponseObject> response) {
            hideProgress();
            try {
                Log.v("Billing Callback", "Response:" + String.valueOf(response.body()));

                BillingByMonthResponseObject fetchBillingMonthResponse = response.body();
                if(fetchBillingMonthResponse!=null) {

                    Intent intent=new Intent(BillingListActivity.this,QuickBooksActivity.class);
                    // The whole response goes into the intent as an extra, which requires
                    // BillingByMonthResponseObject to be Serializable or Parcelable.
                    intent.putExtra("extra_quick_books_billing_info", fetchBillingMonthResponse);
                    startActivity(intent);
                } else {
                    AlertHelper.showAlertDialog(BillingListActivity.this, Utils.getErrorResponse(response));
                }
            } catch(Exception e)
            {
                Toast.makeText(getApplicationContext(),"An error occured",Toast.LENGTH_SHORT).show();
            }


        }

        @Override
        public void onFailure(Call<BillingByMonthResponseObject> call, Throwable t) {
            // Network or conversion failure: the progress indicator is cleared and a short toast
            // is shown.
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();

        }
    };


}
