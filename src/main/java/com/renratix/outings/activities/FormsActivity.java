/*
 * Lists the available forms. onCreate() sets up the back-arrow toolbar and starts getAllForms()
 * behind a progress dialog. formsCallback then sorts the returned forms by sort value and binds
 * them to formsList through a FormsListAdapter. When an activity started with request code 1
 * reports RESULT_OK, this screen passes RESULT_OK on to its own caller and closes as well.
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
import com.renratix.outings.adapters.FormsListAdapter;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

public class FormsActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.formsList)
    ListView formsList;
    /**
     * This list is replaced wholesale by the response body, which may be null. No adapter is set
     * until a reply arrives.
     */
    ArrayList<FormObject> forms = new ArrayList<>();
    private FormsListAdapter mAdapter;

    /*
    * Views onClicks and Listeners
    * */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    //Server callback
    retrofit2.Callback<ArrayList<FormObject>> formsCallback = new retrofit2.Callback<ArrayList<FormObject>>() {
        @Override
        public void onResponse(Call<ArrayList<FormObject>> call, Response<ArrayList<FormObject>> response) {
            hideProgress();
            Log.v("Forms Callback", "Response:" + response.body());

            // A reply with an error body shows a toast and leaves the list without an adapter;
            // onFailure only logs.
            if (response.errorBody() == null) {
                forms = response.body();

                // A null or empty body sets no adapter, so the list stays blank with no message.
                if (forms != null && forms.size() > 0) {
                    Collections.sort(forms, new SortComparator());
                    // The adapter is built after sorting, so rows appear in ascending getSort()
                    // order.
                    mAdapter = new FormsListAdapter(FormsActivity.this, forms, null);
                    formsList.setAdapter(mAdapter);
                }
            } else {
                Toast.makeText(FormsActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<FormObject>> call, Throwable t) {
            Log.v("Forms Callback", "Failed");
            hideProgress();
        }
    };

    /**
     * OnCreate method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forms);
        ButterKnife.inject(this);

        initViews();
        fetchForms();
    }

    /**
     * Method to initialize views
     */
    private void initViews() {
        // -1 and null fill the slots where FormDetailActivity passes its submit menu and listener,
        // so this screen hands no menu or listener to the toolbar.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_select_form, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    /**
     * Method to fetch forms
     */
    private void fetchForms() {
        showProgress("Fetching data...");
        ServerCom.getInstance().getAllForms(formsCallback);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // Any other result code, or any other request code, leaves this screen open.
                if (resultCode == RESULT_OK) {
                    Intent mIntent = new Intent();
                    setResult(RESULT_OK, mIntent);
                    finish();
                }
                break;
        }
    }

    /**
     * Sorts form objects by their sort field
     */
    private class SortComparator implements Comparator<FormObject> {

        @Override
        public int compare(FormObject formObject1, FormObject formObject2) {
            // Orders ascending by getSort(). For sorts 1 and 4 the result is -3, so the form with
            // sort 1 comes first.
            return formObject1.getSort() - formObject2.getSort();
        }
    }
}
