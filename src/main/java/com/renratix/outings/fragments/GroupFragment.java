/*
 * A registration step that lists one form row per player, as member rows and guest rows, using the
 * registration object shared through the application. Each time the step becomes visible,
 * initViews asks isDataDirty whether that shared object has changed. Only then is the row list
 * cleared and rebuilt from the outing's member and guest counts, or from package counts. The
 * rebuilt list is shown through a new adapter and written back to the shared object. verifyStep
 * blocks moving on until every row reports its data as entered, and a toast names the first
 * incomplete row.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.GroupsListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.GroupGuestObject;
import com.renratix.outings.objects.GroupMemberObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PackageObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.Step;
import com.stepstone.stepper.StepperLayout;
import com.stepstone.stepper.VerificationError;

import java.util.ArrayList;

public class GroupFragment extends SuperRegistrationFragment implements Step {

    private static final String ARG_POSITION = "position";

    private int position;
    LayoutInflater layoutInflater;
    private static final String ARG_OUTING = "outing_object";
    private GroupsListAdapter mAdapter;
    OutingsResponseObject outingsObject;

    /**
     * Left null when the host does not implement StepperListener. onSelected calls it without a
     * check.
     */
    private StepperLayout.StepperListener mListener;

    /**
     * Holds a mix of GroupMemberObject and GroupGuestObject rows. The same list instance goes to
     * the adapter and to the shared registration object.
     */
    ArrayList<Object> groupObjectsArray = new ArrayList<Object>();
    /**
     * Taken from the shared object only while this list is empty.
     */
    ArrayList<PackageObject> packagesObsArray = new ArrayList<PackageObject>();

    private OutingRegistrationObject outingRegistrationObject;

    @InjectView(R.id.group_list_view)
    ListView groupsList;

    TextView addMorePlayers;

    public static GroupFragment newInstance(int position, OutingsResponseObject outingsObj) {
        GroupFragment fragment = new GroupFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_POSITION, position);
        args.putSerializable(ARG_OUTING , outingsObj);
        fragment.setArguments(args);
        return fragment;
    }

    public GroupFragment()
    {

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host without the interface is accepted here and leaves mListener null.
        if (context instanceof StepperLayout.StepperListener) {
            mListener = (StepperLayout.StepperListener) context;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        layoutInflater = inflater;
        View view = inflater.inflate(R.layout.group_fragment, container, false);
        // Only binds the views. The list is filled later, from setUserVisibleHint when the step
        // becomes visible.
        ButterKnife.inject(this,view);

        return view;
    }

    private   void initViews() {
        UserObject user = Utils.getUser(getContext()) ;
        outingRegistrationObject = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject();

        // Rows are rebuilt only when the shared object is flagged dirty; otherwise the current
        // rows and adapter stay as they are.
        if(isDataDirty())
        {
            if(packagesObsArray == null || packagesObsArray.size() == 0) {
                // Replaces the row list with the shared object's list, so the rows added below go
                // into that list.
                groupObjectsArray = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().getGroupMemberGuestObject();
                packagesObsArray = ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().getPackageObjects();
            }

            int totalPlayers = getTotalPlayerCount();
            GroupMemberObject groupMemberObject;
            GroupGuestObject groupGuestObj;

            // For each index i, adds a member row while i is below the member count and a guest
            // row while i is below the guest count. With 2 members and 1 guest, totalPlayers is 3
            // and the rows are Member 1, Guest 1, Member 2.
            for (int i = 0; i < totalPlayers; i++) {

                if (i < outingRegistrationObject.getOutingObject().isNumberOfMembers()) {
                    // The first member row is filled with the signed-in user's id and name. Later
                    // member rows start blank with id 0.
                    if (i == 0) {
                        groupMemberObject = new GroupMemberObject(user.getId(), user.getName());
                    } else {
                        groupMemberObject = new GroupMemberObject(0, "");
                    }
                    groupMemberObject.setObjectNumber(i + 1);
                    groupObjectsArray.add(groupMemberObject);
                }

                if (i < outingRegistrationObject.getOutingObject().isNumberOfGuests()) {
                    // Guest rows start empty and carry the outing's handicap setting.
                    groupGuestObj = new GroupGuestObject("", "", 0.0f, "", "", outingRegistrationObject.getOutingObject().isHandicap());
                    groupGuestObj.setObjectNumber(i + 1);
                    groupObjectsArray.add(groupGuestObj);
                }
            }

            // A non-empty total with no rows means both outing counts were zero, so the loop above
            // added nothing. When counts come from packages, every slot becomes a guest row
            // instead.
            if(totalPlayers > 0 && groupObjectsArray.size() == 0 && outingRegistrationObject.isCountTypeFromPackages()) {
                for (int i = 0; i < totalPlayers; i++) {
                    groupGuestObj = new GroupGuestObject("", "", 0.0f, "", "", outingRegistrationObject.getOutingObject().isHandicap());
                    groupGuestObj.setObjectNumber(i + 1);
                    groupObjectsArray.add(groupGuestObj);
                }
            }
            setData();
        }
    }


    private int getTotalPlayerCount() {
        // Uses the outing's member plus guest counts. Only when that sum is zero does it add count
        // times golfers over every package and then subtract one. For example, packages of 2×4 and
        // 1×2 give 10, returned as 9.
        int totalPlayers = outingRegistrationObject.getOutingObject().isNumberOfGuests() + outingRegistrationObject.getOutingObject().isNumberOfMembers();
        if(totalPlayers == 0) {
            for(PackageObject packageObject : packagesObsArray) {
                totalPlayers+= (packageObject.getCount() * packageObject.getNoOfGolfers());
            }
            if(totalPlayers > 0)
                totalPlayers --;
        }
        return totalPlayers;
    }

    public void setData() {
        groupsList.setVisibility(View.VISIBLE);
        // A new adapter is built on every call, over the current row list.
        mAdapter = new GroupsListAdapter(getActivity(),groupObjectsArray);
        groupsList.setAdapter(mAdapter);

        ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().setGroupMemberGuestObject(groupObjectsArray);
    }


    @Override
    public void setUserVisibleHint(boolean visible) {
        super.setUserVisibleHint(visible);
        // initViews runs on every visibility change to visible; isDataDirty decides whether it
        // changes anything.
        if(visible) {
            initViews();
        }
    }

    @Override
    public VerificationError verifyStep() {
        //return null if the user can go to the next step, create a new VerificationError instance otherwise

        if(!checkForRequiredValues())
            return  new VerificationError("");
        else
            return null;

    }

    @Override
    public void onSelected() {
        // Reports step index 1 to the host.
        mListener.onStepSelected(1);
    }

    @Override
    public void onError(@NonNull VerificationError verificationError) {

    }

    private boolean isDataDirty()
    {
        // The flag is cleared on every call, even when it was false, so each change causes one
        // rebuild only.
        boolean dirty =((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().isDirty();
        if(dirty)
        {
            // Clearing the rows and notifying the old adapter empties the visible list first.
            // Setting mAdapter to null then lets setData create a new one.
            if(groupObjectsArray != null)
                groupObjectsArray.clear();
            if(mAdapter != null) {
                mAdapter.notifyDataSetChanged();
                mAdapter = null;
            }
        }
        ((GoClub) getContext().getApplicationContext()).getOutingRegistrationObject().setDirty(false);
        return dirty;
    }

    private boolean checkForRequiredValues()
    {
        // Checks rows in list order and stops at the first one whose data is missing. An empty
        // list passes, and objects of any other type count as valid.
        for(Object object : groupObjectsArray) {
            boolean valid = true;
            String name = "";
            if(object instanceof GroupGuestObject)
            {
                valid =  ((GroupGuestObject) object).isDataEntered();
                name = "Guest " +((GroupGuestObject) object).getObjectNumber();
            }
            if(object instanceof  GroupMemberObject)
            {
                valid =  ((GroupMemberObject) object).isDataEntered();
                name = "Member " +((GroupMemberObject) object).getObjectNumber();
            }

            if(!valid)
            {
                // The label uses the row's objectNumber, for example "Guest 2" for the second
                // guest row.
                Toast.makeText(getActivity(), "Please enter " + name + " required data.",Toast.LENGTH_SHORT).show();
                return valid;
            }
        }

        return true;
    }
}
