/*
 * Offers two billing actions in a list: viewing a statement and managing payment methods.
 * initViews sets up the toolbar and list, configures Stripe with the publishable key from the
 * settings, starts a customer session backed by an ephemeral key provider, and fetches the current
 * customer, showing a toast on error. The first row opens BillingStatementActivity. The second
 * opens Stripe's payment method picker for a result, which onActivityResult reads back as a
 * Source.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.BillingInfoAdapter;
import com.renratix.outings.interfaces.ProgressListener;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.objects.BillingByMonthResponseObject;
import com.renratix.outings.support.MyEphemeralKeyProvider;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.stripe.android.CustomerSession;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.model.Customer;
import com.stripe.android.model.Source;
import com.stripe.android.model.SourceCardData;
import com.stripe.android.view.PaymentMethodsActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class BillingInfoActivity extends SuperActivity {

    @InjectView(R.id.recyclerView)
    ListView listView;

    private BillingInfoAdapter mAdapter;



    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private ArrayList<String> billingItems=new ArrayList<>();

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
        setContentView(R.layout.activity_billing_info);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews()
    {
        ViewUtils.initToolbar(this,toolbar, R.drawable.icon_back, R.string.title_select_billing,-1,null);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The click listener maps position 0 to the statement and 1 to payment methods, so this
        // insertion order matters.
        billingItems.add("View Statement");
        billingItems.add("Manage Payment Methods");
        mAdapter=new BillingInfoAdapter(this,billingItems);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(itemClickListener);

        // Stripe is configured before the customer session is created, so the session's calls use
        // this key.
        PaymentConfiguration.init(Utils.getSettings(getApplicationContext()).getPaymentGatewayObject().getStripeKey());

        // The provider supplies the ephemeral keys the session needs; its progress callback
        // ignores the response string.
        CustomerSession.initCustomerSession(new MyEphemeralKeyProvider(getApplicationContext(), new ProgressListener() {
            @Override
            public void onStringResponse(String result) {

            }
        }));

        // Only the error path acts, showing the returned message in a toast; a retrieved customer
        // is not used.
        CustomerSession.getInstance().retrieveCurrentCustomer(
                new CustomerSession.CustomerRetrievalListener() {
                    @Override
                    public void onCustomerRetrieved(@NonNull Customer customer) {

                    }

                    @Override
                    public void onError(int errorCode, @Nullable String errorMessage) {
                        showToast(errorMessage);
                    }
                });
    }

    AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener(){

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            // Any position other than 0 or 1 does nothing.
            switch (position)
            {
                case 0:
                    Intent intent=new Intent(BillingInfoActivity.this,BillingStatementActivity.class);
                    startActivity(intent);
                    break;
                case 1:
                    launchWithCustomer();
                    break;
            }

        }

    };


    /**
     * Tags the picker request so that onActivityResult can recognise its result.
     */
    private static final int REQUEST_CODE_SELECT_SOURCE = 55;


    private void launchWithCustomer() {
        final Intent paymentMethodsIntent =
                PaymentMethodsActivity.newIntent(this);
        startActivityForResult(paymentMethodsIntent, REQUEST_CODE_SELECT_SOURCE);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful picker result is read; a cancel or another request code does nothing
        // beyond the superclass call.
        if(requestCode==REQUEST_CODE_SELECT_SOURCE)
        {
            if(resultCode==RESULT_OK)
            {
                // The picker returns the chosen source as a string under "selected_payment"; a
                // null parse result is skipped next.
                Source source = Source.fromString(data.getStringExtra(
                        "selected_payment"));
                if (source != null) {
                    if ("card".equals(source.getType())) {
                        // Card details exist only for sources of type "card", which is why the
                        // type is checked before this cast.
                        SourceCardData cardData = (SourceCardData) source.getSourceTypeModel();
                    }
                }
            }
        }
    }

    /**
     * Concatenates brand, the localized ending-in text and the last four digits with no added
     * spaces; for last4 "4242" the result ends in "4242".
     */
    private String buildCardString(@NonNull SourceCardData cardData) {
        return cardData.getBrand() + getString(R.string.ending_in) + cardData.getLast4();
    }

    public void showToast(String errorMessage) {
        Toast.makeText(this, errorMessage, Toast.LENGTH_SHORT).show();
    }





}
