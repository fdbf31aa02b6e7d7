/*
 * Looks up a handicap number on the server and shows the result against the stored courses that
 * have location available. On open, the field is filled with the last saved search, and that value
 * is looked up at once. Pressing send on the keyboard runs the lookup again and saves the typed
 * value as the new last search. The server callback stores the response in ghinResponse, and
 * updateUI rebuilds the course list adapter from that response.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.HdcpCourseRecyclerAdapter;
import com.renratix.outings.adapters.SlopeIndexRecyclerAdapter;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.LastSearchedItem;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/* Handicap Lookup Activity 
 */
public class HandicapLookupActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.ghinLabelTextView)
    TextView ghinLabelTextView;

    @InjectView(R.id.ghinEditText)
    EditText ghinEditText;

    @InjectView(R.id.inner_header_layout)
    RelativeLayout innerLayout;

    @InjectView(R.id.course_recycler_view)
    RecyclerView courseRecyclerView;

    HdcpCourseRecyclerAdapter courseRecyclerAdapter;
    SlopeIndexRecyclerAdapter slopeIndexRecyclerAdapter;
    /**
     * Replaced on every updateUI with a fresh filtered copy of the stored courses.
     */
    ArrayList<CourseObject> coursesArray = new ArrayList<>();

    /**
     * Last successful lookup result; a failed lookup leaves the previous value in place.
     */
    GhinLookupResponseObject ghinResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_handicap_lookup_new_version);
        ButterKnife.inject(this);
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_handicap_lookup, -1,null);
        innerLayout.setBackgroundColor(ViewUtils.getGoClubBgColor(getApplicationContext(), 2));
        toolbar.setNavigationOnClickListener(navIconClick);
        ghinEditText.setOnEditorActionListener(localNumberOnEditorActionListener);
        // Prefills the field so the lookup at the end of onCreate can use the last saved search.
        ghinEditText.setText(Utils.getLastSearchedItem(HandicapLookupActivity.this).getLastSearchedItem(HandicapLookupActivity.this));
        // The label text comes from the configured handicap lookup provider in settings.
        ghinLabelTextView.setText(Utils.getSettings(this).getHandicapLookupProvider());

        // Vertical list of courses
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseRecyclerView.setLayoutManager(linearLayoutManager);

        // With an empty field this takes the updateUI path directly, and because ghinResponse is
        // still null, the not-found alert appears on first open.
        performLookup(ghinEditText.getText().toString());
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    TextView.OnEditorActionListener localNumberOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the send action is handled: hide the keyboard, look up the typed number, and
            // persist it as the last search. Returning true consumes the event.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputMethodManager imm = (InputMethodManager) getSystemService(
                        Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
                performLookup(ghinEditText.getText().toString());
                LastSearchedItem item = new LastSearchedItem();
                item.setLastSearchedItem(ghinEditText.getText().toString());
                Utils.setLastSearchedItem(getApplicationContext(), item);

                return true;
            }
            return false;
        }
    };

    View.OnClickListener courseSpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
        }
    };

    /**
     * Reloads and filters the courses on every call, then builds a new adapter around them and the
     * current response; with no response it shows the not-found alert instead.
     */
    private void updateUI() {
        // The cast holds because getCoursesWithLocationEnabled always builds an ArrayList.
        coursesArray = (ArrayList<CourseObject>)getCoursesWithLocationEnabled(Utils.getCourses(getApplicationContext()));
        if (ghinResponse != null ) {
            courseRecyclerAdapter = new HdcpCourseRecyclerAdapter(this, coursesArray, ghinResponse);
            courseRecyclerView.setAdapter(courseRecyclerAdapter);
        } else {
            // failed conditon...
            AlertHelper.showAlertDialog(HandicapLookupActivity.this, getString(R.string.handicap_not_found_error_message));
        }
    }

    private void performLookup(String hdcpNumber) {
        // Any non-empty text goes to the server with no format check; empty text skips the network
        // call.
        if (hdcpNumber.length() > 0) {
            showProgress();
            GhinLookupReqObject ghinLookupReqObject = new GhinLookupReqObject();
            ghinLookupReqObject.setGhin(hdcpNumber);
            ServerCom.getInstance().ghinLookup(ghinLookupReqObject, searchUserCallback);
        } else {
            updateUI();
        }
    }

   /**
    * Keeps the courses whose location flag is set, in their original order; a null or empty input
    * gives an empty list. Example: three courses with only the second flagged gives a one-item
    * list.
    */
   private List<CourseObject> getCoursesWithLocationEnabled(List<CourseObject> coursesArray){
       List<CourseObject> finalList = new ArrayList<>();
       if (null != coursesArray && coursesArray.size() > 0) {
           for (int i = 0; i < coursesArray.size(); i++) {
               if (coursesArray.get(i).getLocationAvailable()) {
                   finalList.add(coursesArray.get(i));
               }
           }
       }
       return finalList;
   }

    /**
     * Both failure paths show the "number not valid" alert, while updateUI's own alert covers the
     * case of no input and no earlier result.
     */
    retrofit2.Callback<GhinLookupResponseObject> searchUserCallback = new retrofit2.Callback<GhinLookupResponseObject>() {

        @Override
        public void onResponse(final Call<GhinLookupResponseObject> call, final Response<GhinLookupResponseObject> response) {

            hideProgress();
            Log.v("User Search Callback", "Response:"+String.valueOf(response.body()));

            // A response without a body keeps the earlier ghinResponse and leaves the current list
            // unchanged.
            if(response.body()!=null) {

                ghinResponse = response.body();
                updateUI();
            }
            else {
                AlertHelper.showAlertDialog(HandicapLookupActivity.this, getString(R.string.handicap_number_not_valid));
            }
        }
        @Override
        public void onFailure(Call<GhinLookupResponseObject> call, Throwable t) {
            AlertHelper.showAlertDialog(HandicapLookupActivity.this, getString(R.string.handicap_number_not_valid));
            hideProgress();
            Log.v("User Search Callback","Failed");
        }
    };
}
