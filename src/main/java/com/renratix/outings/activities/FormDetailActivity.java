/*
 * Shows a submission screen for a form passed in through the intent extra "extra_form". Its extra
 * fields are sorted by sort value, and each becomes a labelled text box, checkbox or spinner
 * inside containerLinearLayout. The views are kept in tempExtraInfoObjsArray in the same order as
 * extraInfosArray, and validated() and getExtraInfoHashString() walk both lists side by side by
 * index. Tapping the submit item runs validated() and, only on true, submitData(), which sends the
 * form id, the member id and a JSON map of field id to value. A reply without an error body sets
 * RESULT_OK and closes the screen.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.customviews.CheckboxExtraInfo;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.objects.SubmitFormRequestObject;
import com.renratix.outings.objects.SubmitFormResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

public class FormDetailActivity extends SuperActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;
    /**
     * Holds the field views in build order. Entry i belongs to extraInfosArray entry i, so callers
     * cast each entry by that field's kind.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<Object>();

    private FormObject formObject;
    /**
     * Set and sorted in populateData(). The later walks reuse this sorted list, so their indexes
     * line up with the views.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;

    /*
    * Views onClicks and Listeners
    * */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new android.support.v7.widget.Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the submit item reacts. When validated() returns false, the screen stays as it
            // is, and validated() has already shown its toast.
            if (menuItem.getItemId() == R.id.action_submit) {
                if (validated()) {
                    submitData();
                }
            }
            return false;
        }
    };

    //Server callbacks
    retrofit2.Callback<ArrayList<SubmitFormResponseObject>> submitCallback = new retrofit2.Callback<ArrayList<SubmitFormResponseObject>>() {
        @Override
        public void onResponse(Call<ArrayList<SubmitFormResponseObject>> call, Response<ArrayList<SubmitFormResponseObject>> response) {
            // The progress shown by submitData() is hidden before the outcome is checked, on
            // success and on error alike.
            hideProgress();
            Log.v("Submit Callback", "Response:" + response.body());

            // Retrofit leaves errorBody() null for a successful HTTP status. A non-2xx reply
            // therefore takes the error toast, and the screen stays open for another try.
            if (response.errorBody() == null) {
                Toast.makeText(FormDetailActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                Intent mIntent = new Intent();
                // The result intent carries no data; RESULT_OK alone tells a caller waiting for a
                // result that the form went through.
                setResult(RESULT_OK, mIntent);
                finish();
            } else {
                Toast.makeText(FormDetailActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<ArrayList<SubmitFormResponseObject>> call, Throwable t) {
            Log.v("Submit Callback", "Failed");
            // A network failure only logs and hides the progress; the user stays on the form with
            // no toast.
            hideProgress();
        }
    };

    /**
     * OnCreate method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_form_detail);

        // This must follow setContentView, because the views are looked up in the inflated layout.
        // It must also precede initViews(), which uses toolbar straight away.
        ButterKnife.inject(this);

        initViews();
    }

    /**
     * Method to initialize views
     */
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_form, R.menu.menu_form_submit, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);


        Bundle extras = getIntent().getExtras();
        // populateData() reads formObject directly, so the starting intent is expected to carry
        // "extra_form".
        if (extras.containsKey("extra_form")) {
            formObject = (FormObject) extras.getSerializable("extra_form");
        }

        populateData();
    }

    /**
     * Method to populate data
     */
    private void populateData() {
        extraInfosArray = formObject.getExtraFields();
        if (extraInfosArray.size() > 0) {
            // Sorting happens before any view is built, so on-screen order follows getSort()
            // ascending, and the same order drives the later index walks.
            Collections.sort(extraInfosArray, new SortComparator());
            int count = 0;
            for (ExtraInfosObject obj : extraInfosArray) {
                // Type names match ignoring case, so "TEXT_INPUT" still gives a text box. Any type
                // other than text_input or checkbox falls through to the spinner branch.
                if (obj.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(obj.getTitle());
                    labelEditExtraInfo.setRequired(obj.isRequired());

                    // Only the field at the last position gets a done button on its keyboard, and
                    // only if that field is a text input. For example, with four fields only the
                    // one at count 3 qualifies.
                    if (count == extraInfosArray.size() - 1) {
                        labelEditExtraInfo.addDoneBtnToKeyboard();
                    }
                    containerLinearLayout.addView(labelEditExtraInfo);
                    tempExtraInfoObjsArray.add(labelEditExtraInfo);
                } else if (obj.getFieldType().equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo checkboxExtraInfo = new CheckboxExtraInfo(this);
                    checkboxExtraInfo.setLabel(obj.getTitle());
                    checkboxExtraInfo.setRequired(obj.isRequired());

                    containerLinearLayout.addView(checkboxExtraInfo);
                    tempExtraInfoObjsArray.add(checkboxExtraInfo);
                } else {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(this);
                    labelSpinnerExtraInfo.setLabel(obj.getTitle());
                    labelSpinnerExtraInfo.setRequired(obj.isRequired());

                    ArrayList<String> strings = new ArrayList<String>();
                    // The blank first entry gives the spinner an empty starting choice ahead of
                    // the options from getExtraInfoOptionsObjects().
                    strings.add("");
                    strings.addAll(obj.getExtraInfoOptionsObjects());
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                            R.layout.spinner_item, strings);
                    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(adapter);

                    containerLinearLayout.addView(labelSpinnerExtraInfo);
                    tempExtraInfoObjsArray.add(labelSpinnerExtraInfo);
                }
                // count advances for every field whatever its kind, so it always equals obj's
                // position in the sorted list and in tempExtraInfoObjsArray.
                count++;
            }
        }
    }

    /**
     * Method to submit data to server by creating a request object
     */
    private void submitData() {
        // The progress dialog stays up until submitCallback's onResponse or onFailure hides it.
        showProgress("Submitting data...");

        SubmitFormRequestObject requestObject = new SubmitFormRequestObject();
        requestObject.setFormId(formObject.getId());

        // The member id is set only when the stored user has one; otherwise the request goes out
        // without it.
        if (Utils.getUser(this.getApplicationContext()).getId() != null) {
            requestObject.setMember_id(Utils.getUser(this.getApplicationContext()).getId());
        }

        requestObject.setExtraInfo(getExtraInfoHashString());
        ServerCom.getInstance().submitForm(requestObject, submitCallback);
    }

    /**
     * Method to return the extra info hashes
     */
    private String getExtraInfoHashString() {
        // Keys are field ids as strings, and values are each view's current content. HashMap gives
        // no fixed key order in the resulting JSON.
        Map<String, String> collection = new HashMap<String, String>();
        // With no field views the map stays empty, and Gson returns the JSON text {}.
        if (tempExtraInfoObjsArray.size() > 0) {
            int count = 0;
            for (ExtraInfosObject obj : extraInfosArray) {
                // fieldKind() maps the type the same way populateData() does, so each entry
                // matches the view built for it.
                switch (fieldKind(obj)) {
                    case "text_input":
                        LabelEditExtraInfo labelEditExtraInfo = ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(count));
                        // For example, a text field with id 7 holding "blue" adds "7" -> "blue",
                        // which Gson later writes as {"7":"blue"}.
                        collection.put(obj.getId().toString(), labelEditExtraInfo.getText().toString());
                        break;
                    case "checkbox":
                        CheckboxExtraInfo checkboxExtraInfo = ((CheckboxExtraInfo) tempExtraInfoObjsArray.get(count));
                        collection.put(obj.getId().toString(), checkboxExtraInfo.getCheckBoxValue());
                        break;
                    case "select_input":
                        LabelSpinnerExtraInfo labelSpinnerExtraInfo = ((LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(count));
                        collection.put(obj.getId().toString(), labelSpinnerExtraInfo.getValueSelected());
                        break;
                }
                count++;
            }
        }
        Gson gson = new Gson();
        String extraInfoJsonString = gson.toJson(collection);
        return extraInfoJsonString;
    }

    /**
     * Iterates through extra info object items and validates it
     */
    private boolean validated() {
        // With no field views nothing is checked and the method returns true, so a form without
        // extra fields submits straight away.
        if (tempExtraInfoObjsArray.size() > 0) {
            String errorMsg = "";
            boolean flag = true;
            int count = 0;
            // For each field, the flag is taken from its view's isRequired(), and the toast text
            // is built from the field's title before the check below.
            for (ExtraInfosObject obj : extraInfosArray) {
                switch (fieldKind(obj)) {
                    case "text_input":
                        LabelEditExtraInfo labelEditExtraInfo = ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(count));
                        flag = labelEditExtraInfo.isRequired();
                        errorMsg = "Enter " + obj.getTitle() + " data.";
                        break;
                    case "checkbox":
                        CheckboxExtraInfo checkboxExtraInfo = ((CheckboxExtraInfo) tempExtraInfoObjsArray.get(count));
                        flag = checkboxExtraInfo.isRequired();
                        errorMsg = "Enter " + obj.getTitle() + " data.";
                        break;
                    case "select_input":
                        LabelSpinnerExtraInfo labelSpinnerExtraInfo = ((LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(count));
                        flag = labelSpinnerExtraInfo.isRequired();
                        errorMsg = "Enter " + obj.getTitle() + " data.";
                        break;

                }
                count++;
                // The first field whose flag is false shows its toast, such as "Enter Phone
                // data.", and ends the walk with false.
                if (!flag) {
                    Toast.makeText(this, errorMsg, Toast.LENGTH_SHORT).show();
                    return flag;
                }
            }
        }
        return true;
    }

    /**
     * Maps a field type to the kind of view populateData() builds for it
     */
    private String fieldKind(ExtraInfosObject obj) {
        if (obj.getFieldType().equalsIgnoreCase("text_input")) {
            return "text_input";
        }
        if (obj.getFieldType().equalsIgnoreCase("checkbox")) {
            return "checkbox";
        }
        // Any type other than the two above, including an unknown one, is treated as a spinner.
        // This matches the else branch in populateData().
        return "select_input";
    }

    /**
     * Sorts extra info objects by their sort field
     */
    private class SortComparator implements Comparator<ExtraInfosObject> {

        @Override
        public int compare(ExtraInfosObject obj1, ExtraInfosObject obj2) {
            // Orders ascending by getSort(). For sorts 5 and 2 the result is 3, a positive value,
            // so the field with sort 2 comes first.
            return obj1.getSort() - obj2.getSort();
        }
    }
}
