/*
 * Shows the current user's club extra-info form, built at run time from field definitions fetched
 * from the server, and sends the edited values back. onCreate binds the views and calls
 * fetchExtraItems. Its callback stores the definitions and has initExtraInfo sort them and create
 * one input view per field, kept in the same order in tempExtraInfoObjsArray. The toolbar's update
 * item runs updateExtraInfos, which packs the inputs into JSON through getCustomFields and posts
 * them; the reply replaces the stored user. An update sent before the fetch has filled both lists
 * carries an empty JSON object, "{}".
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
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
import com.renratix.outings.customviews.MultiselectCustomView;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.ExtraInfoResponseObj;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.UpdateExtraInfoRequestObj;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AccountOtherInfoActivity extends SuperActivity {

    @InjectView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;

    /**
     * Stored user read through Utils in initViews; its id is sent with both the fetch request and
     * the update request.
     */
    private UserObject currentUser;

    /**
     * Field definitions from the server, null until a fetch succeeds; initExtraInfo sorts this
     * list in place, so its order afterwards matches tempExtraInfoObjsArray.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;

    /**
     * Map from field id to entered value that is reused across calls; getCustomFields clears and
     * refills it each time before turning it into JSON.
     */
    private HashMap<Long, String> customFieldsHash = new HashMap<>();

    private ArrayList<Object> editableViewArrayList = new ArrayList<>();

    @InjectView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;//used in com.renratix.outings.activities.AccountOtherInfoActivity

    /**
     * Input views in the same order as extraInfosArray after sorting: index i holds the view built
     * for definition i, and getCustomFields relies on that pairing.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_other_info);
        ButterKnife.inject(this);
        // The toolbar and container must be bound by ButterKnife.inject before initViews touches
        // them.
        initViews();
    }

    private void initViews() {
        // Routes the update menu item to menuItemClickListener; the back icon, set just below,
        // closes the screen without sending anything.
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_other_info, R.menu.menu_my_account_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Read before fetchExtraItems, which needs the user's id for its request.
        currentUser = Utils.getUser(this);
        fetchExtraItems();
    }

    private void fetchExtraItems() {
        // The progress dialog stays up until one of the two methods of extraInfoOutingCallBack
        // hides it.
        showProgress("Loading...");
        ExtraInfosRequestObject requestObject = new ExtraInfosRequestObject();
        requestObject.setId(currentUser.getId());
        ServerCom.getInstance().fetchExtraInfoFields(requestObject, extraInfoOutingCallBack);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the update item starts work; returning false reports the click as not consumed.
            if (menuItem.getItemId() == R.id.action_update) {
                updateExtraInfos();
            }
            return false;
        }
    };

    /**
     * Receives the field definitions; on success it hands them to initExtraInfo, which builds the
     * form.
     */
    Callback<ExtraInfoResponseObj> extraInfoOutingCallBack = new Callback<ExtraInfoResponseObj>() {

        @Override
        public void onResponse(Call<ExtraInfoResponseObj> call, Response<ExtraInfoResponseObj> response) {
            // Hides the dialog before any check, so it is gone on every path. A missing body or an
            // empty list leaves the form blank with no message.
            hideProgress();
            if (response != null && response.body() != null) {
                ExtraInfoResponseObj extraInfoResponseObj = response.body();
                extraInfosArray = extraInfoResponseObj.getExtraInfosObjectArrayList();
                if (extraInfosArray != null && extraInfosArray.size() > 0)
                    initExtraInfo();
            }
        }

        @Override
        public void onFailure(Call<ExtraInfoResponseObj> call, Throwable t) {
            hideProgress();
            // A network or parsing failure shows a generic alert and builds no fields.
            AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
        }


    };

    /**
     * Creates one input view per definition, choosing it by field type compared
     * case-insensitively: text_input gives an edit field with a Done key, checkbox gives a check
     * box, multiselect_input gives a multi-select list, and any other type gives a drop-down. Each
     * view is added both to containerLinearLayout and to tempExtraInfoObjsArray, so
     * getCustomFields can read it back by the same index.
     */
    private void initExtraInfo() {
        if (extraInfosArray.size() > 0) {
            // Sorting comes before the loop so that screen order, view-list order and definition
            // order agree. For sort values 3 and 1, compare(3,1) returns 2, which places the field
            // with sort value 1 first.
            Collections.sort(extraInfosArray, new SortComparator());
            for (ExtraInfosObject extraInfosObject : extraInfosArray) {
                if (extraInfosObject.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(extraInfosObject.getTitle());
                    labelEditExtraInfo.setRequired(extraInfosObject.isRequired());
                    labelEditExtraInfo.addDoneBtnToKeyboard();
                    containerLinearLayout.addView(labelEditExtraInfo);
                    tempExtraInfoObjsArray.add(labelEditExtraInfo);
                } else if (extraInfosObject.getFieldType().equalsIgnoreCase("checkbox")) {
                    CheckboxExtraInfo checkboxExtraInfo = new CheckboxExtraInfo(this);
                    checkboxExtraInfo.setLabel(extraInfosObject.getTitle());
                    checkboxExtraInfo.setRequired(extraInfosObject.isRequired());
                    containerLinearLayout.addView(checkboxExtraInfo);
                    tempExtraInfoObjsArray.add(checkboxExtraInfo);
                } else if (extraInfosObject.getFieldType().equalsIgnoreCase("multiselect_input")) {
                    MultiselectCustomView multiselectView = new MultiselectCustomView(this);
                    multiselectView.setTitle(extraInfosObject.getTitle());
                    multiselectView.setAdapter(extraInfosObject.getExtraInfoOptionsObjects());
                    multiselectView.setRequired(extraInfosObject.isRequired());
                    containerLinearLayout.addView(multiselectView);
                    tempExtraInfoObjsArray.add(multiselectView);
                } else {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(this);
                    labelSpinnerExtraInfo.setLabel(extraInfosObject.getTitle());
                    labelSpinnerExtraInfo.setRequired(extraInfosObject.isRequired());

                    ArrayList<String> spinnerList = new ArrayList<>();
                    // The leading empty entry becomes the drop-down's first item. Options Yes and
                    // No become "", Yes, No, so a new form starts on a blank choice.
                    spinnerList.add("");
                    spinnerList.addAll(extraInfosObject.getExtraInfoOptionsObjects());
                    ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, spinnerList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(arrayAdapter);
                    containerLinearLayout.addView(labelSpinnerExtraInfo);
                    tempExtraInfoObjsArray.add(labelSpinnerExtraInfo);
                }
            }

        }

    }

    /**
     * Orders definitions by ascending getSort value by subtracting the two values. Equal values
     * compare as 0, and because Collections.sort is stable they keep the order the server sent.
     */
    private class SortComparator implements Comparator<ExtraInfosObject> {

        @Override
        public int compare(ExtraInfosObject ob1, ExtraInfosObject ob2) {
            return (ob1.getSort() - ob2.getSort());
        }
    }

    /**
     * Handles the reply to updateExtraInfos. A body is a fresh user object: it replaces the stored
     * user through Utils.setUser, and a short toast confirms the update.
     */
    Callback<UserObject> updateExtraInfosCallBack = new Callback<UserObject>() {

        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject userObject = response.body();
                if (userObject != null) {
                    Utils.setUser(AccountOtherInfoActivity.this, userObject);
                    Toast.makeText(AccountOtherInfoActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                } else {
                    // With no body, an error body is turned into a message by
                    // Utils.getErrorResponse; if there is no error body either, a generic alert is
                    // shown.
                    if (response.errorBody() != null)
                        AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, Utils.getErrorResponse(response));
                    else
                        AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // A failed request leaves the stored user unchanged; the alert appears and the
            // progress dialog is then closed.
            AlertHelper.showAlertDialog(AccountOtherInfoActivity.this, "An error occured");
            hideProgress();
        }


    };

    /**
     * Sends the user's id together with the JSON string from getCustomFields. The progress dialog
     * opened here is closed by either method of updateExtraInfosCallBack.
     */
    private void updateExtraInfos() {
        showProgress();
        UpdateExtraInfoRequestObj requestObject = new UpdateExtraInfoRequestObj();
        requestObject.setId(currentUser.getId());
        requestObject.setCustomFields(getCustomFields());

        ServerCom.getInstance().updateExtraInfo(requestObject, updateExtraInfosCallBack);
    }

    private void populateExtraFields() {
        if (currentUser.getClubExtraInfos() != null && currentUser.getClubExtraInfos().size() > 0) {
            customFieldsLayout.setVisibility(View.VISIBLE);
            int i = 0;
            for (ClubExtraInfo extraInfo : currentUser.getClubExtraInfos()) {
                if (extraInfo.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(extraInfo.getTitle());
                    labelEditExtraInfo.setValue(extraInfo.getExtraFieldValue());
                    if (i == currentUser.getClubExtraInfos().size() - 1)
                        labelEditExtraInfo.addDoneBtnToKeyboard();
                    customFieldsLayout.addView(labelEditExtraInfo);
                    editableViewArrayList.add(labelEditExtraInfo);

                } else if (extraInfo.getFieldType().equalsIgnoreCase("select_input")) {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(this);
                    labelSpinnerExtraInfo.setLabel(extraInfo.getTitle());
                    ArrayList<String> arrayList = new ArrayList<>();
                    arrayList.add("");
                    arrayList.addAll(extraInfo.getExtraInfoOptionsObjects());
                    ArrayAdapter arrayAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, arrayList);
                    arrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(arrayAdapter);
                    labelSpinnerExtraInfo.setValue(extraInfo.getExtraFieldValue());
                    customFieldsLayout.addView(labelSpinnerExtraInfo);
                    editableViewArrayList.add(labelSpinnerExtraInfo);
                }
                i++;
            }
        }

    }

    /**
     * Index i reads both the field list and the view list, which relies on the order set in
     * initExtraInfo. Text views give their typed text, check boxes "1"/"0", multi-selects their
     * items joined by ", " and drop-downs their selected value. Gson writes the Long keys as
     * strings, for example {"12":"abc","15":"Yes"}. With no fields loaded, the result is "{}".
     */
    private String getCustomFields() {
        customFieldsHash.clear();
        if (extraInfosArray != null && extraInfosArray.size() > 0) {
            // The loop is driven by the definitions list, and each step reads the view at the same
            // position, so both lists must have the same length.
            for (int i = 0; i < extraInfosArray.size(); i++) {
                // Two definitions with the same id would leave only the later value, since put
                // replaces an existing key.
                long key = extraInfosArray.get(i).getId();
                String value = "";
                // The last branch has no type check: any view that is not one of the first three
                // types is cast to LabelSpinnerExtraInfo, matching the default branch of
                // initExtraInfo.
                if (tempExtraInfoObjsArray.get(i) instanceof LabelEditExtraInfo)
                    value = ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(i)).getText().toString();
                else if (tempExtraInfoObjsArray.get(i) instanceof CheckboxExtraInfo)
                    value = ((CheckboxExtraInfo) tempExtraInfoObjsArray.get(i)).getCheckBoxValue();
                else if (tempExtraInfoObjsArray.get(i) instanceof MultiselectCustomView)
                    value = ((MultiselectCustomView) tempExtraInfoObjsArray.get(i)).getSelectedItems();
                else
                    value = ((LabelSpinnerExtraInfo) tempExtraInfoObjsArray.get(i)).getValueSelected().toString();
                customFieldsHash.put(key, value);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(customFieldsHash);
    }
}
