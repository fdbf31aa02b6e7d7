/*
 * Shows a registration screen for one outing. It reads the outing passed in the launching intent,
 * asks the server for that outing's extra info fields, and builds one input view per field: a
 * LabelEditExtraInfo for text-input fields and a LabelSpinner for every other type. Each view is
 * added both to the screen and to tempExtraInfoObjsArray. The register menu item starts the
 * registration, and so does a server answer with no fields. register gathers the entered values by
 * field id, turns them into a JSON object string and posts the registration. A successful response
 * stores the outing, returns RESULT_OK to the caller and closes the screen.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterOutingRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OutingsRegisterActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.containerLinearLayout)
    LinearLayout containerLinearLayout;

    /**
     * Fields returned by the server, set in extraInfoOutingCallBack. getExtraInfoHash walks them
     * again and needs them in the same order as when the views were built.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;
    private OutingsResponseObject outingsObject;
    /**
     * Views built for extraInfosArray, one per field at the same index, each either a
     * LabelEditExtraInfo or a LabelSpinner depending on the field type.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings_register);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_register_outings,
                R.menu.menu_outing_registration, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The outing arrives as a Serializable extra under "extra_outing_item"; its id is sent
        // with both the field request and the registration request.
        Bundle extras = getIntent().getExtras();
        if (extras.containsKey("extra_outing_item")) {
            outingsObject = (OutingsResponseObject) extras.getSerializable("extra_outing_item");
        }
        fetchExtraItems();
    }

    private void initExtraInfo() {
        if (extraInfosArray.size() > 0) {
            for (ExtraInfosObject obj : extraInfosArray) {
                // The type match ignores case, so "TEXT_INPUT" also gets a text view; any other
                // value falls to the spinner branch.
                if (obj.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo textView = new LabelEditExtraInfo(getApplicationContext());
                    textView.setLabel(obj.getTitle());
                    containerLinearLayout.addView(textView);
                    tempExtraInfoObjsArray.add(textView);
                } else {
                    LabelSpinner spinner = new LabelSpinner(getApplicationContext());
                    spinner.setLabel(obj.getTitle());
                    ArrayList spinnerArray = new ArrayList<>();
                    // A blank entry goes first so the spinner initially shows an empty choice
                    // ahead of the server's options.
                    spinnerArray.add("");
                    spinnerArray.addAll(obj.getExtraInfoOptionsObjects());
                    ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<>(
                            this, R.layout.spinner_item, spinnerArray);
                    spinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    spinner.setAdapter(spinnerArrayAdapter);
                    containerLinearLayout.addView(spinner);
                    tempExtraInfoObjsArray.add(spinner);
                }
            }
        }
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
            int id = item.getItemId();
            if (id == R.id.action_register) {
                register();
            }

            // Returning false reports the click as not consumed, even after register has been
            // started.
            return false;
        }
    };


    //get Outing ExtraInfo
    private void fetchExtraItems() {
        showProgress();
        ExtraInfosRequestObject extraInfosRequestObject = new ExtraInfosRequestObject();
        extraInfosRequestObject.setId(outingsObject.getId());
        // The request carries only the outing id; the answer arrives in extraInfoOutingCallBack,
        // which hides the progress shown here.
        ServerCom.getInstance().getExtraInfoFields(extraInfosRequestObject, extraInfoOutingCallBack);
    }

    Callback<List<ExtraInfosObject>> extraInfoOutingCallBack = new Callback<List<ExtraInfosObject>>() {
        @Override
        public void onResponse(Call<List<ExtraInfosObject>> call, Response<List<ExtraInfosObject>> response) {
            hideProgress();
            if (response != null) {
                extraInfosArray = (ArrayList<ExtraInfosObject>) response.body();
                // A null or empty field list skips the form and registers at once.
                // tempExtraInfoObjsArray then stays empty, so the extra info string sent becomes
                // null.
                if (extraInfosArray != null && extraInfosArray.size() > 0) {
                    initExtraInfo();
                } else {
                    Toast.makeText(getApplicationContext(), "No Extra Items Found", Toast.LENGTH_SHORT).show();
                    register();
                }
            } else {
                Toast.makeText(getApplicationContext(), "No Extra Items Found", Toast.LENGTH_SHORT).show();
                register();
            }
        }

        @Override
        public void onFailure(Call<List<ExtraInfosObject>> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    //On Register Event
    private void register() {
        showProgress(getString(R.string.progress_registering));
        RegisterOutingRequestObject requestObject = new RegisterOutingRequestObject();
        requestObject.setOutingId(outingsObject.getId());
        requestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        // Values are read from the views when register runs, so the last entries the user made are
        // sent.
        requestObject.setExtraInfosObject(createJsonString(getExtraInfoHash()));
        ServerCom.getInstance().registerOuting(requestObject, registerOutingCallBack);
    }

    Callback<RegisterOutingResponseObject> registerOutingCallBack = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            RegisterOutingResponseObject responseObject = response.body();
            // A null body leaves the screen open with only the progress hidden, and no message is
            // shown.
            if (responseObject != null) {
                Utils.setOuting(getApplicationContext(), outingsObject);
                Toast.makeText(getApplicationContext(), "Registration Successful", Toast.LENGTH_SHORT).show();
                Intent localIntent = new Intent();
                setResult(RESULT_OK, localIntent);
                finish();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    };


    //Maps each extra info field id to the value entered in its view
    private Map<String, String> getExtraInfoHash() {
        Map<String, String> extraInfoHash = new HashMap<String, String>();
        // When no views exist, as after the direct register path, the map stays empty.
        if (tempExtraInfoObjsArray.size() > 0) {
            // i walks tempExtraInfoObjsArray in step with extraInfosArray. Both lists were filled
            // in the same loop order, so each cast matches the view built for that field.
            int i = 0;
            for (ExtraInfosObject obj : extraInfosArray) {
                if (obj.getFieldType().equalsIgnoreCase("text_input")) {
                    extraInfoHash.put(obj.getId().toString(), ((LabelEditExtraInfo) tempExtraInfoObjsArray.get(i)).getText().toString());
                } else {
                    extraInfoHash.put(obj.getId().toString(), ((LabelSpinner) tempExtraInfoObjsArray.get(i)).getValueSelected());
                }
                i++;
            }
        }
        return extraInfoHash;
    }

    //Builds a JSON object string from the map; returns null when the map is empty
    private String createJsonString(Map<String, String> extraInfoHash) {
        try {
            String jsonString = "{ ";
            for (Map.Entry<String, String> pairs : extraInfoHash.entrySet()) {
                jsonString += "\"" + pairs.getKey() + "\"";
                jsonString += " : ";
                jsonString += getJsonValue(pairs.getValue());
                jsonString += ",  ";
            }
            // Cutting at the last comma removes the trailing separator: a map of 7 to Yes first
            // builds { "7" : "Yes",  and then becomes { "7" : "Yes" }. With an empty map there is
            // no comma, so lastIndexOf gives -1, substring throws and the catch returns null.
            jsonString = jsonString.substring(0, jsonString.lastIndexOf(","));
            jsonString += " }";
            return jsonString;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Strings are quoted, with backslashes doubled before quotes are escaped so the backslashes
     * added for quotes are not doubled again; a"b becomes "a\"b". A null value adds nothing after
     * the colon.
     */
    private String getJsonValue(Object value) {
        if (value == null) {
            return "" ;
        } else if (value instanceof Number || value instanceof Boolean) {
            return value.toString();
        } else {
            return "\"" + value.toString().replace("\\", "\\\\").replace("\"", "\\\"") + "\"" ;
        }
    }

}
