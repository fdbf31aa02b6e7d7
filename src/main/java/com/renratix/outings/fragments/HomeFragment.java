/*
 * Shows a home screen for either the club or a selected outing, with a logo, a background image, a
 * title and a grid of action buttons. updateHomeIcons asks HomeConfigurations for the action list,
 * based on the stored user's player type and the stored outing, and lays it out in a 12-span grid.
 * changeHomeBgIcon loads the logo and background with Picasso, from the stored outing or from the
 * club settings. Each button click is routed by its view tag to a method of the hosting activity's
 * ActivityCallback. The outings dialog stores the chosen outing through Utils, tells the activity,
 * and then rebuilds the grid and the images.
 */
package com.renratix.outings.fragments;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.activities.HomeConfigurations;
import com.renratix.outings.adapters.HomeActionButtonsRecyclerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.ActivityCallback;
import com.renratix.outings.interfaces.FragmentCallback;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.HomeActionButtonObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TodaysResponseObject;
import com.renratix.outings.support.CustomAppBarBehavior;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import jp.wasabeef.picasso.transformations.BlurTransformation;

public class HomeFragment extends Fragment implements FragmentCallback {

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static HomeFragment newInstance() {
        HomeFragment fragment = new HomeFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @InjectView(R.id.logoImageView)
    ImageView logoImageView;

    @InjectView(R.id.nestedScroll)
    NestedScrollView nestedScroll;

    @InjectView(R.id.main_image)
    ImageView homeMainBg;


    @InjectView(R.id.actionButtonsRecyclerView)
    RecyclerView actionsRecyclerView;

    @InjectView(R.id.club_outing_tv)
    TextView clubOrOutingTv;

    @InjectView(R.id.mainClubLayout)
    RelativeLayout mainClubLayout;

    @InjectView(R.id.change_club_outing)
    TextView changeClubOuting;

   CustomAppBarBehavior appBarBehavior;
    /**
     * Outing read from Utils in changeHomeBgIcon; when it is null, the club settings supply the
     * logo and background.
     */
    OutingsResponseObject outings;

    /**
     * Today's object from the GoClub application, refreshed in updateView.
     */
    private TodaysResponseObject todaysObject;

    /**
     * Buttons shown in the grid, reassigned by updateHomeIcons. When no outing can be found for
     * the outing branch, it keeps its previous value.
     */
    private ArrayList<HomeActionButtonObject> homeActionsList;
    HomeActionButtonsRecyclerAdapter homeActionButtonsRecyclerAdapter;

    /**
     * Opens the outings picker when the change text is tapped; onCreateView attaches it.
     */
    View.OnClickListener changeClubOrOutingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            showOutingsDialog();
        }
    };

    /**
     * The clicked view's tag, which must be a String, chooses the ActivityCallback method. A tag
     * that is not a String throws ClassCastException, a null tag makes the switch throw
     * NullPointerException, and an unknown tag does nothing.
     */
    View.OnClickListener actionsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch ((String) v.getTag()) {

                case "loadEvents":
                    mListener.onEvents();
                    break;
                case "loadTodayInfo":
                    mListener.onToday();
                    break;
                case "loadOutingsVC":
                    mListener.onOutings();
                    break;
                case "loadAbout":
                    mListener.onAbout();
                    break;
                case "loadShop":
                    mListener.onProShop();
                    break;
                case "loadExternalShop":
                    mListener.onExternalProShop();
                    break;

                case "loadGallery":
                    mListener.onGalleries();
                    break;

                case "loadDirectory":
                    mListener.onDirectory();
                    break;

                case "loadAuctions":
                    mListener.onAuction();
                    break;
                case "showCourseVC":
                    mListener.onCourseGPS();
                    break;
                case "loadScore":
                    mListener.onScoring();
                    break;
                case "loadLeaderboard":
                    mListener.onLeaderboard();
                    break;
                case "loadItinerary":
                    mListener.onItinerary();
                    break;
                case "loadReferFriend":
                    mListener.onReferAFriend();
                    break;
                case "loadPartnerClubs":
                    mListener.onLoadPartnerClub();
                    break;
                case "loadLessons":
                    mListener.onProLessons();
                    break;
                case "loadReservations":
                    mListener.onReservation();
                    break;
                case "loadHandicap":
                    mListener.onHandicapActivity();
                    break;
                case "loadTeeTimes":
                    mListener.onTeeTimesList();
                    break;
                case "loadKonnectBooking":
                    mListener.onKonnectBookings();
                    break;
                case "loadExternalURL":
                    mListener.onBookExternalTeeTime();
                    break;
                case "loadFoodMenu":
                    mListener.onFood();
                    break;
                case "loadForms":
                    mListener.onForms();
                    break;


                case "loadListing":
                    mListener.onLoadListing();
                    break;

                case "loadCourtsBookings":
                    mListener.onLoadCourtBooking();
                    break;

                case "loadBilling":
                    mListener.onLoadBilling();
                    break;

                case "loadMembershipCard":
                    mListener.onLoadMemberShipCard();
                    break;


            }
        }
    };

    View.OnClickListener homeDetailOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
        }
    };
    /**
     * Hosting activity, set in onAttach; every action click and dialog choice goes through it.
     */
    private ActivityCallback mListener;
/**
 * Course read from the GoClub application in updateView.
 */
private CourseObject selectedCourse;
    public HomeFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        View view = inflater.inflate(R.layout.fragment_home, container, false);


        // Binds the @InjectView fields; every later line here uses them, so this must come first.
        ButterKnife.inject(this, view);

        changeClubOuting.setOnClickListener(changeClubOrOutingClickListener);

        // Starts the page at the top of the scroll content.
        nestedScroll.scrollTo(0, 0);

        // Keeps the grid from taking focus inside the scroll view.
        actionsRecyclerView.setFocusable(false);


        // Fills the grid and title now; onResume loads the logo and background and rebuilds the
        // grid again.
        updateHomeIcons();
        updateView();


        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement ActivityCallback fails here, before any click could reach
        // a null mListener.
        if (context instanceof ActivityCallback) {
            mListener = (ActivityCallback) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound views once the layout is gone; the next onCreateView binds fresh ones.
        ButterKnife.reset(this);
    }

    /*
    * CALLBACK FOR ACTIVITY
    *
    * */

    @Override
    public void updateView() {

        // The course and today's object both come from the GoClub application.
        selectedCourse = ((GoClub) getActivity().getApplicationContext()).getSelectedCourse();
        todaysObject = ((GoClub) getActivity().getApplication()).getCourseTodaysObject();

        int statuses = 0;

        if (todaysObject != null)

        {
            if (todaysObject.getCourseStatuses() != null) {
                statuses = todaysObject.getCourseStatuses().size();
            }
        }


    }


    @Override
    public void updateHomeIcons() {


        // Player type of the stored user, or an empty string when there is no user or no type.
        // This keeps the equalsIgnoreCase calls below off null.
        String playerType = Utils.getUser(getContext()) != null
                &&
                (Utils.getUser(getContext()).getPlayerType() != null)
                ?
                Utils.getUser(getContext()).getPlayerType()
                :
                "";


        // Because && binds tighter than ||, this reads as guest OR (not guest AND an outing is
        // stored). A non-guest with no stored outing, including the case with no user at all, gets
        // the club home in the else branch.
        if (playerType.equalsIgnoreCase("guest") || (!playerType.equalsIgnoreCase("guest")) && Utils.getOuting(getContext()) != null) {
            // For a guest with no stored outing, getSelectedOuting stores the first listed outing
            // and returns it.
            OutingsResponseObject outingsResponseObject = getSelectedOuting();

            // When no outing can be found, the title and the action list keep their previous
            // values.
            if(outingsResponseObject!=null){
                HomeConfigurations homeConfigurations = HomeConfigurations.getInstance(getActivity());
                // false together with the outing asks for outing actions; the club branch passes
                // true and null.
                homeActionsList = HomeConfigurations.getHomeActions(getContext(), false, outingsResponseObject);
                clubOrOutingTv.setText(outingsResponseObject.getName());
            }


        } else {
            HomeConfigurations homeConfigurations = HomeConfigurations.getInstance(getActivity());
            homeActionsList = HomeConfigurations.getHomeActions(getContext(), true, null);
            // In club mode the title reads HOME, the same label as the club entry in the outings
            // dialog.
            clubOrOutingTv.setText("HOME");

        }


        // A missing or empty list leaves whatever adapter the grid already had.
        if (homeActionsList != null) {
            if (homeActionsList.size() > 0) {

                homeActionButtonsRecyclerAdapter = new HomeActionButtonsRecyclerAdapter(getActivity(), homeActionsList, actionsOnClickListener);
                // Twelve spans divide evenly by 1, 2 and 3, so a row of one, two or three buttons
                // fills the full width.
                int COLUMNS = 12;
                GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), COLUMNS, GridLayoutManager.VERTICAL, false);

                actionsRecyclerView.setLayoutManager(gridLayoutManager);
                actionsRecyclerView.setAdapter(homeActionButtonsRecyclerAdapter);
                // Scrolling is left to the enclosing NestedScrollView.
                actionsRecyclerView.setNestedScrollingEnabled(false);
                // Full rows hold three buttons; the remainder in the last row share its width
                gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                    // Captured when the lookup is created; a later list size is seen only when
                    // updateHomeIcons builds a new lookup.
                    int totalSize = homeActionsList.size();

                    @Override
                    public int getSpanSize(int position) {
                        Log.v("Home", "Span index:" + position);
                        int spanSize = 4;
                        // A position lies in a full row when the items up to the end of its row
                        // fit in totalSize. With 7 items, positions 0-5 get 12/3 = 4 spans.
                        // Position 6 gives 7 - 9 = -2, so it gets 12/(7%3) = 12 and fills its row
                        // alone. With 8 items, positions 6 and 7 each get 12/2 = 6. The else
                        // branch is reached only in a partial last row, so totalSize % 3 is never
                        // zero there.
                        if (totalSize - ((position / 3) + 1) * 3 >= 0) {
                            spanSize = COLUMNS / 3;
                        } else {
                            spanSize = COLUMNS / (totalSize % 3);
                        }

                        return spanSize;
                    }
                });


            }
        }

        // Returns to the top after the grid's height may have changed.
        nestedScroll.scrollTo(0, 0);
    }

    @Override
    public void updateViaPairingId() {
        if (homeActionsList != null) {
            homeActionsList.clear();
        }
        // Rebuilds the grid and reloads the images, as the outings dialog does after a choice.
        updateHomeIcons();
        changeHomeBgIcon();

    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on each return to the fragment, so the images and buttons follow any outing or
        // settings change made elsewhere.
        changeHomeBgIcon();
        updateHomeIcons();

    }

    public void changeHomeBgIcon() {
        try {
            SettingObject settingObject = Utils.getSettings(getContext());

            // With no stored outing, every image comes from settingObject. That object must then
            // be non-null, or the NullPointerException ends in the catch toast.
            outings = Utils.getOuting(getActivity());

            // The background is blurred only when the device reports OpenGL ES 2.0 support.
            boolean isSupported = Utils.supportsOpenGLES20(getActivity());

            String logoUrl = outings != null ? outings.getLogo() : settingObject.getLogo();

            String homeBg = outings != null ? outings.getBackground() : settingObject.getDefaultBackgroundImage();

            // The outing_logo drawable shows while loading and when loading fails.
            Picasso.with(getContext())
                    .load(logoUrl)
                    .placeholder(R.drawable.outing_logo)
                    .error(R.drawable.outing_logo)
                    .fit()
                    .centerInside()
                    .into(logoImageView);


            // A null background URL falls back to the bundled home_bg drawable, under the same
            // OpenGL check.
            if (homeBg != null) {
                if (isSupported) {

                    Picasso.with(getContext())
                            .load(homeBg)
                            .transform(new BlurTransformation(getContext(), 25, 1))
                            .fit()
                            .centerCrop()
                            .into(homeMainBg);

                } else {
                    Picasso.with(getContext())
                            .load(homeBg)
                            .fit()
                            .centerCrop()
                            .into(homeMainBg);

                }
            } else {
                if (isSupported) {
                    Picasso.with(getContext())
                            .load(R.drawable.home_bg)
                            .transform(new BlurTransformation(getContext(), 25, 1))
                            .fit()
                            .centerCrop()
                            .into(homeMainBg);
                } else {
                    Picasso.with(getContext())
                            .load(R.drawable.home_bg)

                            .fit()
                            .centerCrop()
                            .into(homeMainBg);

                }
            }
        } catch (Exception ex) {
            // Any exception while reading settings or starting a load ends in this short toast.
            Toast.makeText(getActivity(), "Error occured when loading background...", Toast.LENGTH_SHORT).show();
        }
    }



    /**
     * Kept in a field so the item click listener can dismiss the dialog after handling a choice.
     */
    AlertDialog outingDialog;

    public void showOutingsDialog() {

        try {

            ArrayList<OutingsResponseObject> outings = Utils.getOutingsArray(getContext());
            // Sorts the list in place by name, ignoring case. memberOutings refers to this same
            // sorted list, so dialog positions map back to it.
            Collections.sort(outings, new OutingNameComparator());
            int position = 0;
            final ArrayList<OutingsResponseObject> memberOutings = outings;

            boolean userExist = Utils.getUser(getContext()) != null;
            String playerType = userExist && Utils.getUser(getContext()).getPlayerType() != null ? Utils.getUser(getContext()).getPlayerType() : "";

            // One slot for each outing plus Switch Event, and one more for HOME when a non-guest
            // user exists. Example: three outings and a member user give 5 items: HOME, three
            // names, Switch Event.
            CharSequence items[] = new CharSequence[(userExist && !playerType.equalsIgnoreCase("guest")) ? (outings.size() + 2) : (outings.size() + 1)];


            if (userExist && !playerType.equalsIgnoreCase("guest")) {
                items[position] = "HOME";
                position++;
            }

            for (OutingsResponseObject courseObject : outings) {
                items[position] = courseObject.getName();
                position++;
            }
            items[position] = "Switch Event";

            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());


            // -1 leaves no item checked when the dialog opens.
            builder.setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {

                    // == compares references, so only the entries built from these same literals
                    // match, not outing names with equal text.
                    if (items[which] == "Switch Event") {
                        mListener.SwitchToEvent();
                    } else {
                        if (items[which] == "HOME") {
                            // Clearing the stored outing puts the screen back in club mode for the
                            // non-guest user.
                            Utils.setOuting(getContext(), null);
                            mListener.clubChanged(true, null);

                        } else {
                            // When HOME takes slot 0, each outing sits one slot later in items, so
                            // which - 1 is its index in memberOutings. Example: with HOME first,
                            // which = 2 picks memberOutings.get(1).
                            if (items[0] == "HOME") {
                                Utils.setOuting(getContext(), memberOutings.get(which - 1));
                            } else {
                                Utils.setOuting(getContext(), memberOutings.get(which));
                            }
                            // The activity receives the outing just stored, read back through
                            // Utils.
                            mListener.clubChanged(false, Utils.getOuting(getContext()));
                        }
                        // Rebuilds the grid and images for the new choice; Switch Event skips this
                        // and only tells the activity.
                        homeActionsList.clear();
                        updateHomeIcons();
                        changeHomeBgIcon();
                    }
                    // The dialog closes after any choice, including Switch Event.
                    outingDialog.dismiss();
                }
            });


            outingDialog = builder.create();

            outingDialog.setCancelable(true);
            outingDialog.show();

        } catch (Exception ex) {
            // Any failure, such as a null outings list from Utils, ends in this toast instead of a
            // dialog.
            Toast.makeText(getActivity(), "No outings found", Toast.LENGTH_SHORT).show();
        }
    }


    // COMPARING OUTINGS BY NAME
    public class OutingNameComparator implements Comparator<OutingsResponseObject> {
        @Override
        public int compare(OutingsResponseObject lhs, OutingsResponseObject rhs) {
            // Orders by name, ignoring case. A null name throws, and the dialog's catch turns that
            // into its toast.
            return lhs.getName().compareToIgnoreCase(rhs.getName());
        }

    }


    /**
     * Returns the stored outing, or else stores and returns the first outing in the list. An empty
     * or missing list ends in the catch and yields null.
     */
    private OutingsResponseObject getSelectedOuting() {
        try {

            OutingsResponseObject outing =

                    Utils.getOuting(getContext());
            if (outing == null) {
                // This list is not sorted here, so the default is the first outing in its stored
                // order, which may differ from the first name shown in the dialog.
                outing = Utils.getOutingsArray(getContext()).get(0);

                Utils.setOuting(getContext(), outing);
            }

            return outing;
        } catch (Exception ex) {
            return null;
        }
    }
}
