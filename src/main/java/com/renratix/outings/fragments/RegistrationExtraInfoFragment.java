/*
 * Runs the stepper step that shows an outing's extra registration fields, built at run time from a
 * list fetched from the server, and checks and stores the answers. When the page becomes visible
 * with nothing loaded and the outing reports extra fields, fetchExtraItems requests them. The
 * callback keeps the list, and initExtraInfo sorts it and adds one custom view per field to
 * containerLinearLayout, recording each view in tempExtraInfoObjsArray. The sorted list and the
 * view list stay index-aligned, and checkForRequiredValues and getExtraInfoHash rely on that.
 * verifyStep validates the answers, writes them as JSON into the registration object held by the
 * application, then either lets a paid registration continue or sends it now.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.CheckboxExtraInfo;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.MultiselectCustomView;
import com.renratix.outings.interfaces.SendRegistrationToServer;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.ExtraInfosRequestObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Use the {@link RegistrationExtraInfoFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class RegistrationExtraInfoFragment extends SuperRegistrationFragment implements Step {
    // the fragment initialization parameters
    private static final String ARG_POSITION = "position";
    private static final String ARG_OUTING = "outing_object";

    public ProgressDialog progressDialog;
    private OutingRegistrationObject outingRegistrationObject;

    private int position;
    private StepperLayout.StepperListener mListener;
    private SendRegistrationToServer sendRegistrationListener;

    private OutingsResponseObject outingsObject;
    LayoutInflater layoutInflater;
    /**
     * Null until a server response arrives. initExtraInfo sorts it in place, so its order matches
     * the views in tempExtraInfoObjsArray.
     */
    private ArrayList<ExtraInfosObject> extraInfosArray;

    @InjectView(R.id.containerLinearLayout) LinearLayout containerLinearLayout;
    /**
     * Field views in the order they were added, one per entry of extraInfosArray; validation and
     * answer collection read it by the same index.
     */
    ArrayList<Object> tempExtraInfoObjsArray = new ArrayList<>();
    SettingObject setting;

    String errorTitle = "";


    /**
     * Android recreates fragments through this no-argument constructor, which is why the outing
     * travels in the arguments bundle.
     */
    public RegistrationExtraInfoFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment RegistrationExtraInfoFragment.
     */
    public static RegistrationExtraInfoFragment newInstance(int position, OutingsResponseObject outingsResponseObject) {
        RegistrationExtraInfoFragment f = new RegistrationExtraInfoFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putSerializable(ARG_OUTING, outingsResponseObject);

        f.setArguments(b);

        return f;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
        if (context instanceof SendRegistrationToServer) {
            sendRegistrationListener = (SendRegistrationToServer) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        layoutInflater = inflater;
        View v = inflater.inflate(R.layout.fragment_outings_register, container, false);
        ButterKnife.inject(this, v);
        progressDialog = new ProgressDialog(getActivity());
        setting = Utils.getSettings(getContext() );
        outingRegistrationObject = ((GoClub)getContext().getApplicationContext() ).getOutingRegistrationObject();
        // When the view is recreated after fields were loaded, the old view list is dropped and
        // the fields are built again into the new layout, which keeps both lists aligned.
        tempExtraInfoObjsArray.clear();
        if (extraInfosArray != null && extraInfosArray.size() > 0) {
            initExtraInfo();
        }
        return v;
    }

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    Callback<List<ExtraInfosObject>> extraInfoOutingCallBack = new Callback<List<ExtraInfosObject>>() {
        @Override
        public void onResponse(Call<List<ExtraInfosObject>> call, Response<List<ExtraInfosObject>> response) {
            hideProgress();
            if(response != null) {
                // Retrofit gives a null body for an unsuccessful response. An error status
                // therefore leaves extraInfosArray null and builds no fields, and the fetch runs
                // again the next time the page becomes visible.
                extraInfosArray = (ArrayList<ExtraInfosObject>)response.body();
                if( extraInfosArray != null && extraInfosArray.size() > 0){
                    initExtraInfo();
                }
            }
        }

        // On failure only the progress dialog closes, so the fields stay unloaded until the page
        // is shown again.
        @Override
        public void onFailure(Call<List<ExtraInfosObject>> call, Throwable t) {
            hideProgress();
        }
    };

    /**
     * Field types are matched ignoring case. text_input, checkbox and multiselect_input get their
     * own views, and every other type, select_input included, becomes a spinner. Each view is
     * added to the layout and to tempExtraInfoObjsArray in sorted order.
     */
    private void initExtraInfo(){
        if(extraInfosArray.size() > 0) {
            Collections.sort(extraInfosArray, new SortComparator());

            for (ExtraInfosObject extraInfoObj : extraInfosArray) {
                if (extraInfoObj.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(getContext());
                    labelEditExtraInfo.setLabel(extraInfoObj.getTitle());
                    labelEditExtraInfo.setRequired(extraInfoObj.isRequired());
                    labelEditExtraInfo.addDoneBtnToKeyboard();
                    containerLinearLayout.addView(labelEditExtraInfo);
                    tempExtraInfoObjsArray.add(labelEditExtraInfo);
                } else if (extraInfoObj.getFieldType().equalsIgnoreCase("checkbox")) {
                   CheckboxExtraInfo checkboxExtraInfo = new CheckboxExtraInfo(getContext());
                    checkboxExtraInfo.setLabel(extraInfoObj.getTitle());
                    checkboxExtraInfo.setRequired(extraInfoObj.isRequired());
                    containerLinearLayout.addView(checkboxExtraInfo);
                    tempExtraInfoObjsArray.add(checkboxExtraInfo);
                } else if (extraInfoObj.getFieldType().equalsIgnoreCase("multiselect_input")) {
                    MultiselectCustomView multiSelectCustomView = new MultiselectCustomView(getContext());
                    multiSelectCustomView.setTitle(extraInfoObj.getTitle());
                    multiSelectCustomView.setAdapter(extraInfoObj.getExtraInfoOptionsObjects());
                    multiSelectCustomView.setRequired(extraInfoObj.isRequired());
                    containerLinearLayout.addView(multiSelectCustomView);
                    tempExtraInfoObjsArray.add(multiSelectCustomView);
                } else{
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(getContext());
                    labelSpinnerExtraInfo.setLabel(extraInfoObj.getTitle());
                    labelSpinnerExtraInfo.setRequired(extraInfoObj.isRequired());
                    // first entry is blank so that nothing is preselected
                    ArrayList spinnerArrayList = new ArrayList<>();
                    spinnerArrayList.add("");
                    spinnerArrayList.addAll(extraInfoObj.getExtraInfoOptionsObjects());
                    // ArrayAdapter shows each option by its toString(). spinner_item lays out the
                    // closed spinner, and simple_dropdown_item_1line lays out each row of the open
                    // list.
                    ArrayAdapter spinAdapter = new ArrayAdapter<>(getActivity(), R.layout.spinner_item, spinnerArrayList);

                    spinAdapter
                            .setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(spinAdapter);

                    containerLinearLayout.addView(labelSpinnerExtraInfo);
                    tempExtraInfoObjsArray.add(labelSpinnerExtraInfo);
                }

            }
        }
    }

    /**
     * Orders fields by ascending sort value. For sort values 3 and 1 the difference is 2, which is
     * positive, so the field with 1 comes first. Equal values give 0, and since Collections.sort
     * is stable, such fields keep their server order.
     */
    private class SortComparator implements Comparator<ExtraInfosObject> {
        @Override
        public int compare(ExtraInfosObject o1, ExtraInfosObject o2) {
            return o1.getSort() - o2.getSort();
        }
    }

    /**
     * Requests the extra fields for this outing's id; the result arrives in
     * extraInfoOutingCallBack, which hides the progress dialog on both paths.
     */
    private void fetchExtraItems() {
        showProgress("Loading...");
        ExtraInfosRequestObject extraInfosRequestObject = new ExtraInfosRequestObject();
        extraInfosRequestObject.setId(outingsObject.getId());

        ServerCom.getInstance().getExtraInfoFields(extraInfosRequestObject, extraInfoOutingCallBack);

    }

    /**
     * Maps each field's id, as a string, to the value read from the view at the same index; with
     * no views the map is empty. If two fields share an id, only the later value is kept.
     */
    private Map<String, String> getExtraInfoHash(){
        Map<String, String> extraInfoMap = new HashMap<>();

        if(tempExtraInfoObjsArray.size() > 0){
            int i=0;
            for (ExtraInfosObject extraInfoObj : extraInfosArray) {
                if(extraInfoObj.getFieldType().equalsIgnoreCase("text_input") ){
                    extraInfoMap.put(extraInfoObj.getId().toString(), ((LabelEditExtraInfo)tempExtraInfoObjsArray.get(i)).getText().toString());
                }else if(extraInfoObj.getFieldType().equalsIgnoreCase("checkbox") ){
                    extraInfoMap.put(extraInfoObj.getId().toString(), ((CheckboxExtraInfo)tempExtraInfoObjsArray.get(i)).getCheckBoxValue());
                }else if(extraInfoObj.getFieldType().equalsIgnoreCase("multiselect_input") ) {
                    extraInfoMap.put(extraInfoObj.getId().toString(), ((MultiselectCustomView) tempExtraInfoObjsArray.get(i)).getSelectedItems());
                }else{
                    extraInfoMap.put(extraInfoObj.getId().toString(), ((LabelSpinnerExtraInfo)tempExtraInfoObjsArray.get(i)).getValueSelected());
                }

                i++;
            }
        }

        return extraInfoMap;
    }
    /**
     * For entries 7 → Yes and 9 → No it builds { "7" : "Yes",  "9" : "No" }. Entries follow
     * HashMap iteration order, so the key order is not fixed.
     */
    private String createJsonString(Map<String, String> jsonMap){
        try{
            StringBuilder sb = new StringBuilder();
            String json = "";
            sb.append("{ ");
            for(Map.Entry<String,String> entry : jsonMap.entrySet()){
                sb.append("\""+entry.getKey()+"\"");
                sb.append(" : ");
                sb.append(getJsonValue(entry.getValue()));
                sb.append(",  ");
            }
            // drops the trailing separator; an empty map has none and ends up as null
            json = sb.substring(0, sb.lastIndexOf(",")) + " }";
            return json;
        }
        catch (Exception e){
            return null;
        }
    }

    /**
     * Backslashes are doubled before quotes are escaped, so the backslash added in front of a
     * quote is not doubled again; for example, say "hi" becomes "say \"hi\"". Numbers and booleans
     * are written bare.
     */
    private String getJsonValue(Object obj) {
        if (obj == null) {
            return "";
        } else if (obj instanceof Number || obj instanceof Boolean) {
            return obj.toString();
        } else {
            return "\""+obj.toString().replace("\\", "\\\\").replace("\"", "\\\"")+"\"";
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if(isVisibleToUser) {
            // Fetches only while no fields are loaded and the outing has extra fields, so
            // returning to this page after a load does not fetch them again.
            if (extraInfosArray == null || extraInfosArray.size() == 0) {
                if(outingsObject.getExtraFieldsCount() > 0){
                    fetchExtraItems();
                }

            }
        }
    }
    /**
     * A failed required check returns an error with an empty message, because
     * checkForRequiredValues has already shown the toast. Otherwise the answers are stored as JSON
     * in the shared registration object.
     */
    @Override
    public VerificationError verifyStep() {
        if(!checkForRequiredValues()){
            return new VerificationError("");
        }
        //Create a json string
        ((GoClub)getContext().getApplicationContext() ).getOutingRegistrationObject().setExtraInfosObjects(createJsonString(getExtraInfoHash()));
        // A paid registration returns null so the stepper moves on to the payment step, which
        // sends the registration. Any other type sends it now and returns an empty-message error,
        // which keeps the stepper on this step and shows no toast.
        if(outingsObject.getRegistrationType().equals("Paid Registration")){
            return null;
        }
        sendRegistrationListener.sendRegistrationCall();
        return new VerificationError("");
    }

    @Override
    public void onSelected() {
        //update UI when selected
        mListener.onStepSelected(2);
    }

    /**
     * Only messages containing "Error" are shown. The errors verifyStep returns have empty
     * messages and stay silent.
     */
    @Override
    public void onError(@NonNull VerificationError error) {
        //handle error inside of the fragment, e.g. show error on EditText
        String errorMessage = error.getErrorMessage();
        if(errorMessage.contains("Error")){
            Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Walks the sorted fields with the same index as the views and stops at the first view whose
     * isRequired() is false, showing that field's message and returning false. With no views it
     * returns true.
     */
    private boolean checkForRequiredValues(){
        boolean isValid = true;
        if(tempExtraInfoObjsArray.size() > 0) {
            int i=0;
            for (ExtraInfosObject extraInfoObj : extraInfosArray) {

                // Each case takes isRequired() of the field's view as its result and records the
                // field's title for the message. Types are matched ignoring case, and any other
                // type is a spinner, as initExtraInfo builds them.
                switch (extraInfoObj.getFieldType().toLowerCase(Locale.ROOT)){
                    case "text_input":
                        isValid = ((LabelEditExtraInfo)tempExtraInfoObjsArray.get(i)).isRequired();
                        errorTitle = "Enter " + extraInfoObj.getTitle() + " data.";
                        break;
                    case "checkbox":
                        isValid = ((CheckboxExtraInfo)tempExtraInfoObjsArray.get(i)).isRequired();
                        errorTitle = "Enter " + extraInfoObj.getTitle() + " data.";
                        break;
                    case "multiselect_input":
                        isValid = ((MultiselectCustomView)tempExtraInfoObjsArray.get(i))
                                .isRequired();
                        errorTitle = "Enter " + extraInfoObj.getTitle() + " data.";
                        break;
                    case "select_input":
                    default:
                        isValid = ((LabelSpinnerExtraInfo)tempExtraInfoObjsArray.get(i)).isRequired();
                        errorTitle = "Enter " + extraInfoObj.getTitle() + " data.";
                        break;
                }
                if(!isValid){
                    Toast.makeText(getActivity(), errorTitle, Toast.LENGTH_SHORT).show();
                    break;
                }

                i++;
            }

        }
        return isValid;
    }
}
