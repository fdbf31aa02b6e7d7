/*
 * Shows a map of the selected course one hole at a time, with distances from the player to the
 * hole's center, back and front points. onCreate asks the server for the course's holes, and the
 * holes callback stores them in the application object and calls initViews. initViews sorts the
 * holes, attaches the map fragment, selects the first hole and wires the buttons. Hole changes go
 * through setCurrentHole, which also drives the no-GPS views, the handicap/par list and the map
 * fragment. Location updates arrive via updateDistance from the map side and refresh the distance
 * labels. A slow-play button posts a request and reports the outcome in a toast.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.android.gms.maps.model.LatLng;
import com.renratix.outings.R;
import com.renratix.outings.adapters.HdcpParCourseAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.fragments.CourseMapFragment;
import com.renratix.outings.interfaces.MapCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CreateSlowPlayRequestObject;
import com.renratix.outings.objects.CreateSlowPlayResponseObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseMapActivity extends SuperActivity implements MapCallback {

    /**
     * Request codes that let onActivityResult tell a player-add result from a player-edit result.
     */
    private final static int REQUEST_CODE_ADD_PLAYER = 100;
    private final static int REQUEST_CODE_EDIT_PLAYER = 101;

    @InjectView(R.id.noGPSImageView)
    ImageView noGPSImageView;
    @InjectView(R.id.centerHoleValueTextView)
    TextView centerHoleValueTextView;
    @InjectView(R.id.centerHoleLabelTextView)
    TextView centerHoleLabelTextView;
    @InjectView(R.id.backHoleValueTextView)
    TextView backHoleValueTextView;
    @InjectView(R.id.backHoleLabelTextView)
    TextView backHoleLabelTextView;
    @InjectView(R.id.frontHoleValueTextView)
    TextView frontHoleValueTextView;
    @InjectView(R.id.frontHoleLabelTextView)
    TextView frontHoleLabelTextView;
    @InjectView(R.id.mapFrameLayout)
    FrameLayout mapFrameLayout;
    @InjectView(R.id.overlayImageView)
    ImageView overlayImageView;
    @InjectView(R.id.previousHoleButton)
    ImageButton previousHoleButton;
    @InjectView(R.id.holeTextView)
    TextView holeTextView;
    @InjectView(R.id.nextHoleButton)
    ImageButton nextHoleButton;
    @InjectView(R.id.backImageButton)
    ImageButton backImageButton;

    @InjectView(R.id.distance_measures_layout)
    LinearLayout distanceMeasureLayout;

    @InjectView(R.id.noGPSView)
    LinearLayout noGPSView;
    @InjectView(R.id.slowPlayButton)
    Button slowPlayButton;
    @InjectView(R.id.gameSettingsLinearLayout)
    LinearLayout gameSettingsLinearLayout;
    @InjectView(R.id.holeNavigationLinearLayout)
    LinearLayout holeNavigationLinearLayout;

    /**
     * Created in initViews; setCurrentHole calls it, so holes must not be selected before
     * initViews has run.
     */
    CourseMapFragment courseMapFragment;

    /**
     * Index into holesList of the shown hole, kept within 0 to size - 1 by setCurrentHole.
     */
    int currentHoleIndex = 0;
    int nextHoleIndex = 0;

    /**
     * Last position reported through updateDistance; null until the first report, and while null
     * no distances are shown.
     */
    LatLng mCurrentLocation;

    boolean courseAvaileble = false;

    CourseObject mCourse;

    /**
     * Holes in ascending hole-number order, reloaded from the application object on each initViews
     * call.
     */
    ArrayList<HoleObject> holesList = new ArrayList<HoleObject>();

    HoleObject currentHole;

    @InjectView(R.id.recyclerView)
    RecyclerView hdcpParRecyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_map);
        // Keeps the display on while the map is open.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Views must be bound before fetchCourseHoles, because its callback reaches initViews,
        // which touches them.
        ButterKnife.inject(this);
        fetchCourseHoles();
    }


    /**
     * Built once on first use and then reused for every hole by populateLocationEnabledLayout.
     */
    HdcpParCourseAdapter hdcpParCourseAdapter;

    /**
     * Runs only after holes have been stored in the application object by holesCallback.
     */
    private void initViews() {
        holesList.clear();
        holesList.addAll(((GoClub) getApplicationContext()).getCourseHoles());
        if (holesList.size() <= 0) {
            finish();
        }
        sortHoles(holesList);

        mCourse = ((GoClub) getApplicationContext()).getSelectedCourse();
        courseAvaileble = mCourse.getLocationAvailable();

        // The fragment must exist before setCurrentHole below, which calls onHoleSelected on it.
        courseMapFragment = new CourseMapFragment();
        courseMapFragment = CourseMapFragment.newInstance(mCourse);
        FragmentManager ft = getSupportFragmentManager();
        courseMapFragment.setRetainInstance(true);
        FragmentTransaction transaction = ft.beginTransaction();
        transaction.replace(R.id.mapFrameLayout, courseMapFragment);
        transaction.commitAllowingStateLoss();

        // Sets currentHole, which setLocationEnableDisabled needs; the buttons are wired only
        // afterwards, so navigation is impossible before holes are loaded.
        setCurrentHole(0);

        setLocationEnableDisabled();

        nextHoleButton.setOnClickListener(nextHoleButtonOnClickListener);
        previousHoleButton.setOnClickListener(previousHoleButtonOnClickListener);
        backImageButton.setOnClickListener(backOnClickListener);

        slowPlayButton.setOnClickListener(slowPlayOnClickListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_ADD_PLAYER:
                if (resultCode == Activity.RESULT_OK) {
                    PlayerObject player = (PlayerObject) data.getSerializableExtra("extra_player");

                }
                break;
            case REQUEST_CODE_EDIT_PLAYER:
                if (resultCode == Activity.RESULT_OK) {
                    PlayerObject player = (PlayerObject) data.getSerializableExtra("extra_player");
                    int index = data.getIntExtra("extra_index", -1);

                }
                break;
        }
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
        }
    };

    /**
     * Wraps navigation around the course: with 18 holes, index 18 gives 18 % 18 = 0 (hole 1), and
     * any negative index, such as -1 from the previous button on hole 1, gives 17 (hole 18). The
     * label shows index + 1.
     */
    private void setCurrentHole(int index) {
        if (holesList != null && holesList.size() > 0) {
            if (index < 0) {
                currentHoleIndex = holesList.size() - 1;
            } else {
                currentHoleIndex = index % holesList.size();
            }

            currentHole = holesList.get(currentHoleIndex);

            holeTextView.setText(String.format("%s %d", getString(R.string.hole_label), currentHoleIndex + 1));
            setLocationEnableDisabled();
            populateLocationEnabledLayout();
            courseMapFragment.onHoleSelected(currentHole);
            updateDistanceLabels();
        } else {
            holeTextView.setText("NA");
        }
    }

    /**
     * Needs both a selected hole and a known location; the Location objects are only used to call
     * distanceTo, so the provider text is just a label.
     */
    private void updateDistanceLabels() {
        if (currentHole != null && mCurrentLocation != null) {
            Location mCurrentLocationL = new Location("gps");
            mCurrentLocationL.setLatitude(mCurrentLocation.latitude);
            mCurrentLocationL.setLongitude(mCurrentLocation.longitude);
            Location holeLocation = new Location("gps");
            holeLocation.setLatitude(currentHole.getLatitude());
            holeLocation.setLongitude(currentHole.getLongitude());
            Location backLocation = new Location("gps");
            backLocation.setLatitude(currentHole.getBackLatitude());
            backLocation.setLongitude(currentHole.getBackLongitude());
            Location frontLocation = new Location("gps");
            frontLocation.setLatitude(currentHole.getFrontLatitude());
            frontLocation.setLongitude(currentHole.getFrontLongitude());

            float centerDistance = 0;
            float backDistance = 0;
            float frontDistance = 0;

            // Only a non-zero latitude counts as a known point; otherwise that distance stays 0.
            // distanceTo gives meters, which are converted to yards for display.
            if (holeLocation.getLatitude() != 0) {
                centerDistance = mCurrentLocationL.distanceTo(holeLocation);
            }
            if (backLocation.getLatitude() != 0) {
                backDistance = mCurrentLocationL.distanceTo(backLocation);
            }
            if (frontLocation.getLatitude() != 0) {
                frontDistance = mCurrentLocationL.distanceTo(frontLocation);
            }

            centerHoleValueTextView.setText(Utils.convertMetersToYards(centerDistance));
            backHoleValueTextView.setText(Utils.convertMetersToYards(backDistance));
            frontHoleValueTextView.setText(Utils.convertMetersToYards(frontDistance));
        }
    }

    /**
     * Steps back one hole; setCurrentHole turns index -1 into the last hole.
     */
    OnClickListener previousHoleButtonOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            nextHoleIndex = currentHoleIndex - 1;
            setCurrentHole(nextHoleIndex);
        }
    };

    /**
     * Steps forward one hole; setCurrentHole wraps past the last hole to the first.
     */
    OnClickListener nextHoleButtonOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            nextHoleIndex = currentHoleIndex + 1;
            setCurrentHole(nextHoleIndex);
        }
    };

    OnClickListener backOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    OnClickListener slowPlayOnClickListener = new OnClickListener() {

        @Override
        public void onClick(View v) {
            markSlowPlay();
        }
    };

    /**
     * The progress indicator stays up until createSlowPlayCallback hides it on either outcome.
     */
    private void markSlowPlay() {
        showProgress("Sending...");
        CreateSlowPlayRequestObject slowPlayRequestObject = new CreateSlowPlayRequestObject();
        ServerCom.getInstance().createSlowPlay(slowPlayRequestObject, createSlowPlayCallback);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Retrofit calls onResponse for any HTTP reply, so a non-2xx status is treated as failure
     * here; onFailure covers requests that never got a reply.
     */
    Callback<CreateSlowPlayResponseObject> createSlowPlayCallback = new Callback<CreateSlowPlayResponseObject>() {
        @Override
        public void onResponse(Call<CreateSlowPlayResponseObject> call, Response<CreateSlowPlayResponseObject> response) {
            Log.v("Slow Play Callback", "Response:" + response.body());
            if (response.isSuccessful()) {
                Toast.makeText(CourseMapActivity.this, "Slow Play Successful", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(CourseMapActivity.this, "Slow Play Failed", Toast.LENGTH_SHORT).show();
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<CreateSlowPlayResponseObject> call, Throwable t) {
            Log.v("Slow Play Callback", "Failed");
            Toast.makeText(CourseMapActivity.this, "Slow Play Failed", Toast.LENGTH_SHORT).show();
            hideProgress();
        }
    };

    private void startRound() {
        updateView(true);
    }

    private void endRound() {
        updateView(false);
    }

    /**
     * true hides the game settings and shows hole navigation; false only hides the game settings.
     */
    private void updateView(boolean state) {
        if (state) {
            //round started
            gameSettingsLinearLayout.setVisibility(View.INVISIBLE);
            holeNavigationLinearLayout.setVisibility(View.VISIBLE);
        } else {
            gameSettingsLinearLayout.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Called through MapCallback with each new position; it recomputes the labels for whichever
     * hole is current.
     */
    @Override
    public void updateDistance(LatLng currentLocation) {
        mCurrentLocation = currentLocation;
        updateDistanceLabels();
    }

    /**
     * Compares the long hole numbers directly, so no cast can change their order; a null list is
     * left as is.
     */
    private void sortHoles(List<HoleObject> holes) {
        if (holes != null) {
            Collections.sort(holes, new Comparator<HoleObject>() {
                @Override
                public int compare(HoleObject o1, HoleObject o2) {
                    long h1 = o1.getHoleNumber();
                    long h2 = o2.getHoleNumber();
                    return h1 < h2 ? -1 : h1 == h2 ? 0 : 1;
                }
            });
        }
    }

    /**
     * Reads currentHole without a null check, so it must only run after setCurrentHole has picked
     * a hole. Without GPS the distance row is hidden and the handicap/par list is shown in its
     * place.
     */
    private void setLocationEnableDisabled() {
        if (currentHole.isGPSAvailable()) {
            // If GPS is available
            distanceMeasureLayout.setVisibility(View.VISIBLE);
            noGPSView.setVisibility(View.INVISIBLE);
            noGPSImageView.setVisibility(View.INVISIBLE);
        } else {
            // If GPS is not available
            distanceMeasureLayout.setVisibility(View.INVISIBLE);
            noGPSImageView.setVisibility(View.VISIBLE);
            noGPSView.setVisibility(View.VISIBLE);
            populateLocationEnabledLayout();
        }
    }

    /**
     * The first call sets a vertical layout manager and builds the adapter from the course's tee
     * boxes and the current hole; later calls only pass the new hole. When GPS is missing this
     * runs twice per hole change, once from here via setLocationEnableDisabled and once from
     * setCurrentHole.
     */
    private void populateLocationEnabledLayout() {
        if (hdcpParCourseAdapter == null) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            hdcpParRecyclerView.setLayoutManager(linearLayoutManager);
            hdcpParCourseAdapter = new HdcpParCourseAdapter(this, mCourse.getTeeBoxes(), currentHole);
        } else {
            hdcpParCourseAdapter.setHole(currentHole);
        }
        hdcpParRecyclerView.setAdapter(hdcpParCourseAdapter);
    }

    /**
     * On a destroyed activity the progress is still hidden first, then the method returns before
     * any views are touched.
     */
    Callback<List<HoleObject>> holesCallback = new Callback<List<HoleObject>>() {
        @Override
        public void onResponse(Call<List<HoleObject>> call, Response<List<HoleObject>> response) {
            hideProgress();
            Log.v("Holes Callback", "Response:" + response.body());
            if (isDestroyed()) {
                return;
            }
            List<HoleObject> holeList = response.body();
            if (holeList != null) {
                Collections.sort(holeList, comparator);
            }
            // A null body (as for a failed HTTP status) or an empty list shows the error dialog
            // and leaves the screen without holes.
            if (holeList != null && holeList.size() != 0) {
                ((GoClub) getApplicationContext()).setCourseHoles(holeList);
                initViews();
            } else {
                AlertHelper.showAlertDialog(CourseMapActivity.this, getString(R.string.course_holes_error));
            }
        }

        @Override
        public void onFailure(Call<List<HoleObject>> call, Throwable t) {
            Log.v("Holes Callback", "Failed");
            AlertHelper.showAlertDialog(CourseMapActivity.this, getString(R.string.course_holes_error));
            hideProgress();
        }
    };


    /**
     * Ascending by hole number after narrowing to int; for holes 3 and 10 this returns a negative
     * value, so 3 comes first.
     */
    Comparator<HoleObject> comparator = new Comparator<HoleObject>() {
        @Override
        public int compare(HoleObject h1, HoleObject h2) {
            return Integer.valueOf((int) h1.getHoleNumber()).compareTo(Integer.valueOf((int) h2.getHoleNumber()));
        }
    };

    /**
     * Without a selected course only an alert is shown, no request is sent and initViews never
     * runs.
     */
    private void fetchCourseHoles() {
        if (((GoClub) getApplicationContext()).getSelectedCourse() != null) {
            showProgress("Fetching Holes");
            int selectedCourseId = ((GoClub) getApplicationContext()).getSelectedCourse().getId();
            HolesRequestObject holesRequestObject = new HolesRequestObject(selectedCourseId);

            ServerCom.getInstance().getCourseHoles(holesRequestObject, holesCallback);
        } else {
            AlertHelper.showAlertDialog(this, "No Courses found");
        }
    }

}
