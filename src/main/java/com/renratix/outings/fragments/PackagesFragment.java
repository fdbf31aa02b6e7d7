/*
 * Acts as one step of a stepper flow that loads and lists the packages of a given outing.
 * newInstance stores a position and the outing in the arguments, onCreate reads them back, and
 * onCreateView binds the views, sets up the list and fetches packages for the outing's id. A
 * non-empty reply is written into the registration object held by the GoClub application and then
 * shown from there, so the list on screen and verifyStep work from the same shared object.
 * verifyStep lets the step pass when there are no packages, and otherwise requires a non-zero
 * member and guest count.
 */
package com.renratix.outings.fragments;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.PackagesListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.PackageRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PackagesFragment extends Fragment implements Step {

    private static final String ARG_POSITION = "position";

    private int position;

    /**
     * Set only when the host context implements StepperListener. onSelected calls it without a
     * check, so the host must implement that interface.
     */
    private StepperLayout.StepperListener mListener;

    LayoutInflater layoutInflater;
    public ProgressDialog progressDialog;

    private ArrayList<PackageObject> mData;
    SettingObject setting;
    private static final String ARG_OUTING = "outing_object";
    OutingsResponseObject outingsObject;

    /**
     * Passing the values as arguments keeps them across fragment recreation, since onCreate reads
     * them back from the bundle.
     */
    public static PackagesFragment newInstance(int position, OutingsResponseObject outingsObject) {
        PackagesFragment f = new PackagesFragment();
        Bundle b = new Bundle();
        b.putInt(ARG_POSITION, position);
        b.putSerializable(ARG_OUTING, outingsObject);
        f.setArguments(b);

        return f;
    }

    public PackagesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(ARG_POSITION);
            // The fragment must be created through newInstance, because fetchItems reads the id of
            // outingsObject.
            outingsObject = (OutingsResponseObject) getArguments().getSerializable(ARG_OUTING);
        }
    }

    @InjectView(R.id.packagesListView)
    RecyclerView packagesListView;

    @InjectView(R.id.emptyTextView)
    TextView emptyTextView;

    private PackagesListAdapter mAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        layoutInflater = inflater;
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.packages_fragment, container, false);
        ButterKnife.inject(this, rootView);

        // Cancels any dialog left from an earlier view of this fragment before a new one replaces
        // the field. On first creation the field is null and nothing happens.
        hideProgress();
        progressDialog = new ProgressDialog(getActivity());
        setting = Utils.getSettings(getContext());

        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        packagesListView.setLayoutManager(llm);

        fetchItems();
        return rootView;
    }

    Callback<List<PackageObject>> getAllPackagesCallBack = new Callback<List<PackageObject>>() {
        @Override
        public void onResponse(Call<List<PackageObject>> call,
                               Response<List<PackageObject>> response) {
            hideProgress();
            // The reply can arrive after the fragment is detached. Without a context the
            // application object cannot be reached, so the reply is dropped.
            if (getContext() == null) {
                return;
            }
            // The body is cast to ArrayList. A null body falls through to the empty branch below.
            mData = (ArrayList<PackageObject>) response.body();

            Log.v("Packages Callback", "Response:" + String.valueOf(response.body()));

            if(mData != null && mData.size() > 0) {
                ((GoClub) PackagesFragment.this.getContext().getApplicationContext()).getOutingRegistrationObject().setPackageObjects(mData);
                // Shows the list read back from the registration object, which is the list just
                // stored there.
                setData(((GoClub) PackagesFragment.this.getContext().getApplicationContext()).getOutingRegistrationObject().getPackageObjects());
            } else {
                packagesListView.setVisibility(View.GONE);
                emptyTextView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onFailure(Call<List<PackageObject>> call, Throwable t) {
            hideProgress();
            packagesListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        }
    };


    private void fetchItems() {
        // The dialog is cancelled by both getAllPackagesCallBack outcomes.
        showProgress(getString(R.string.progress_message_load));
        PackageRequestObject request = new PackageRequestObject();
        request.setOutingId(outingsObject.getId());
        ServerCom.getInstance().getAllPackagesForOuting(request, getAllPackagesCallBack);

    }

    public void  showProgress(String message){
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    public void hideProgress(){
        if(progressDialog != null)
            progressDialog.cancel();
    }


    /**
     * Replaces the adapter on each call. An empty list shows the empty text instead, and data must
     * not be null because isEmpty is called on it.
     */
    public void setData(ArrayList<PackageObject> data) {


        if (data.isEmpty()) {
            packagesListView.setVisibility(View.GONE);
            emptyTextView.setVisibility(View.VISIBLE);
        } else {
            packagesListView.setVisibility(View.VISIBLE);
            emptyTextView.setVisibility(View.GONE);

            mAdapter = new PackagesListAdapter(getContext(), data);
            packagesListView.setAdapter(mAdapter);
        }
    }

    @Override
    public VerificationError verifyStep() {

        // Reads the shared registration object that the packages callback fills. The member and
        // guest count is kept there, not in this fragment.
        OutingRegistrationObject outingRegistrationObject = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject();

        // An empty package list lets the step pass with no selection.
        if(outingRegistrationObject.getPackageObjects().size() == 0){
            return  null;
        }

        // When packages exist, a count of zero blocks the step, and onError shows the message.
        if(outingRegistrationObject.getMemberAndGuestCount() == 0){
            return new VerificationError("Select a package first");
        }

        return null;
    }

    @Override
    public void onSelected() {

        // Reports step index 0 whatever the position argument was.
        mListener.onStepSelected(0);
    }

    @Override
    public void onError(@NonNull final VerificationError error) {
        // Shows the message of the error returned by verifyStep.
        Toast.makeText(getActivity(), error.getErrorMessage(), Toast.LENGTH_SHORT).show();
    }
}
