/*
 * Lets the user search courses by club name, optionally narrowed by a state passed in by the
 * caller, and returns the chosen course and tee to the caller. onCreate reads the hole count and
 * state from the launching intent. initViews then sets up the toolbar and vertical list, and when
 * saved settings hold a name it fills the search box and fetches at once. Each fetch goes through
 * ServerCom, and the callback sorts the reply by club name into a fresh adapter. A later result
 * with request code 2 carrying a tee closes the screen with the adapter's selected course and that
 * tee.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.CoursesListRecyclerAdapter;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.CourseRequestObject;
import com.renratix.outings.objects.CourseResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeListObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Controller to view list of Courses
 */
public class CoursesListActivity extends SuperActivity {

    /**
     * Hole count from the launching intent; stays 0 when the extra is absent and is passed to
     * every adapter built in populateData.
     */
    int holes;
    /**
     * Empty means no state filter, since fetchCourseList sets the request's state only when this
     * differs from "".
     */
    String state = "";
    CourseListObject selectedCourse = new CourseListObject();
    TeeListObject teeObject;
    CoursesListRecyclerAdapter adapter;
    /**
     * Last non-empty list received; a reply with a null or empty list leaves the shown adapter
     * unchanged.
     */
    ArrayList<CourseListObject> courseList;
    SettingObject settingObject;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.searchCourseEditText)
    AppCompatEditText searchEditText;
    @InjectView(R.id.courseRecyclerView)
    RecyclerView courseRecyclerView;

    /**
     * The back icon closes the screen without setting a result.
     */
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course);
        // Must follow setContentView so the required views exist to be bound.
        ButterKnife.inject(this);
        Intent intent = getIntent();
        // The hasExtra checks keep the field defaults when the caller sends no hole count or
        // state.
        if (intent.hasExtra("extra_holes")) {
            holes = intent.getIntExtra("extra_holes", 0);
        }
        if (intent.hasExtra("extra_state")) {
            state = intent.getStringExtra("extra_state");
        }
        initViews();
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back,
                R.string.title_courses_list, -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(getApplicationContext());
        //RecyclerView List Layout Setup
        LinearLayoutManager linearlayoutManager = new LinearLayoutManager(this);
        linearlayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        courseRecyclerView.setLayoutManager(linearlayoutManager);

        //Fetch Course List
        if (settingObject != null && settingObject.getName() != null) {
            searchEditText.setText(settingObject.getName());
            fetchCourseList();
        }

        searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action fetches and hides the keyboard; returning
                // false for other actions leaves them to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    fetchCourseList();
                    InputMethodManager imm = (InputMethodManager) getApplication().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(searchEditText.getWindowToken(), 0);
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        ButterKnife.reset(this);
    }

    private void fetchCourseList() {
        // Both callback paths hide this progress indicator, whether the call succeeds or fails.
        showProgress("Fetching Courses...");
        CourseRequestObject courseRequestObject = new CourseRequestObject();
        // The typed text is sent as the club name as-is, so an empty box sends an empty name.
        courseRequestObject.setClubName(searchEditText.getText().toString());
        if (!state.equals("")) {
            courseRequestObject.setState(state);
        }
        ServerCom.getInstance().getCourse(courseRequestObject, coursesCallBack);
    }

    retrofit2.Callback<CourseResponseObject> coursesCallBack = new retrofit2.Callback<CourseResponseObject>() {
        @Override
        public void onResponse(Call<CourseResponseObject> call, Response<CourseResponseObject> response) {
            hideProgress();
            // After onDestroy has reset the injected views this is null, so a reply that arrives
            // late is dropped. It returns before any toast is shown.
            if (courseRecyclerView == null) {
                return;
            }
            // A null body shows the not-found message. A body with a null or empty list changes
            // nothing and shows no message.
            if (response.body() != null) {
                CourseResponseObject courseResponseObject = response.body();
                courseList = courseResponseObject.getCourseList();
                if (courseList != null && courseList.size() > 0) {
                    populateData(courseList);
                }
            } else {
                Toast.makeText(CoursesListActivity.this, "Course not exist with this name", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CourseResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(CoursesListActivity.this, "An Error Occurred", Toast.LENGTH_SHORT).show();
            Log.v("Search Callback", "Failed");
        }
    };

    private void populateData(ArrayList<CourseListObject> courseList) {
        // Sorts the received list in place, ignoring case, so "apple" comes before "Banana".
        Collections.sort(courseList, new ClubNameComparator());
        // A new adapter is built for every result rather than refreshing the old one.
        adapter = new CoursesListRecyclerAdapter(this, courseList, holes);
        courseRecyclerView.setAdapter(adapter);
    }

    public class ClubNameComparator implements Comparator<CourseListObject> {
        @Override
        public int compare(CourseListObject firstClub, CourseListObject secondClub) {
            // Each course must have a non-null club name for this comparison.
            return firstClub.getClubName().compareToIgnoreCase(secondClub.getClubName());
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only on code 2 with RESULT_OK and a tee extra; any other result leaves the screen
        // open.
        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                if (bundle.containsKey("extra_tee")) {
                    teeObject = (TeeListObject) bundle.getSerializable("extra_tee");
                    // The course comes from the adapter's current selection, so an adapter from
                    // populateData must already exist here.
                    selectedCourse = adapter.getSelectedCourse();
                    Intent returnIntent = new Intent();
                    returnIntent.putExtra("extra_course", selectedCourse);
                    returnIntent.putExtra("extra_tee", teeObject);
                    setResult(Activity.RESULT_OK, returnIntent);
                    finish();
                }
            }
        }
    }
}
