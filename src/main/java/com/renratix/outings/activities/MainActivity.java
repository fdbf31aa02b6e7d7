/*
 * Hosts the main screen: a navigation drawer that swaps the home, account and notifications
 * fragments into one container, and an ActivityCallback implementation whose methods start the
 * other screens. On create it reads the stored user, outing and settings through Utils, then asks
 * ServerCom for the member's outings and for courses. The Retrofit callbacks write their results
 * back through Utils and the GoClub application, and some of them call into the home fragment
 * through homeFragmentCallback. The course pickers share a selected course index on GoClub: while
 * it is null the user must choose a course, and clubChanged and logout reset it. A switch in the
 * drawer mirrors the system notification setting, and turning it on or off sends the user to the
 * app's system settings.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.MenuItemCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.fragments.HomeFragment;
import com.renratix.outings.fragments.MyAccountFragment;
import com.renratix.outings.fragments.NotificationsFragment;
import com.renratix.outings.interfaces.ActivityCallback;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.FragmentCallback;
import com.renratix.outings.interfaces.PerformRegistrationInterface;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.CoursesByOutingIdRequestObject;
import com.renratix.outings.objects.JonasURLRequestObject;
import com.renratix.outings.objects.JonasURLResponseObject;
import com.renratix.outings.objects.MemberOutingsRequestObject;
import com.renratix.outings.objects.NoticeBoardObject;
import com.renratix.outings.objects.NoticeBoardRequestObject;
import com.renratix.outings.objects.NotificationsCountObject;
import com.renratix.outings.objects.NotificationsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PairingRegisterObject;
import com.renratix.outings.objects.PairingRegisterResponseObject;
import com.renratix.outings.objects.RegisterRequestObject;
import com.renratix.outings.objects.RegisterResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class MainActivity extends MainSuperActivity implements NavigationView.OnNavigationItemSelectedListener, ActivityCallback {
    /**
     * Fragment most recently placed in the container by showFragment; nothing else assigns it.
     */
    Fragment currentFragment;
    SwitchCompat switchBtn;
    UserObject userObject;
    OutingsResponseObject outing;
    SettingObject settingObject;
    /**
     * Assigned only when showFragment builds a home fragment. The outings callback and the
     * event-login success handler call into it, so the home fragment must have been shown before
     * they run.
     */
    FragmentCallback homeFragmentCallback;
    /**
     * Action view of the notifications drawer item, used as the unread-count badge;
     * initializeCountDrawer fills it.
     */
    TextView notificationsCount;

    /**
     * Courses listed by the picker. showCoursesPicker reloads it from Utils storage, and
     * setSelectedCourse indexes into it, so it must be filled before a dialog item can be chosen.
     */
    List<CourseObject> coursesList = null;
    NavigationView navigationView;
    TextView navClubName;
    ImageView clubImage;
    /**
     * Kept as a field so the dialog's own item click handler can dismiss it after a choice.
     */
    AlertDialog levelDialog;
    CourseObject selectedCourse;

    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    private EventLoginDialogForOtherClubs eventLoginDialog;
    private static final int REQUEST_READ_PHONE_STATE_PERMISSION = 100;

    /**
     * Both directions lead to app settings. Turning the switch on opens them directly; turning it
     * off first asks for confirmation. checkNotificationsAccess removes this listener while it
     * sets the switch from code, so only user toggles reach it.
     */
    CompoundButton.OnCheckedChangeListener onNotificationToggleListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (isChecked){
                openAppLevelSettings();
            }else{
                disableNotifications();
            }
        }
    };

    /**
     * The switch does not change the system setting itself, so this dialog only decides whether to
     * leave for app settings. Choosing No resyncs the switch to the real system state, which
     * undoes the toggle the user just made.
     */
    private void disableNotifications() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Are you sure you want to disable notifications?");
        builder.setMessage("You will be taken to application settings.");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                openAppLevelSettings();
            }
        });

        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                checkNotificationsAccess();
            }
        });
        // The dialog cannot be dismissed by back or by an outside tap, so one of the two buttons
        // always runs: either the settings open or the switch is resynced.
        builder.setCancelable(false);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Opens the system details screen for this package, where notification access is managed.
     * onResume resyncs the switch when the user comes back.
     */
    private void openAppLevelSettings() {
        Intent intent = new Intent();
        intent.setAction(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The bind must happen before setToolBarPadding, because that call reads the toolbar
        // field.
        ButterKnife.inject(this);

        setToolBarPadding(toolbar);

        // The user can be null when no one is signed in, and later code checks for that.
        // settingObject is read further down without a null check, so settings must already be
        // stored before this activity starts.
        userObject = Utils.getUser(getApplicationContext());
        outing = Utils.getOuting(getApplicationContext());
        settingObject = Utils.getSettings(getApplicationContext());

        // Device pairing registration runs only when the launching intent carries the
        // extra_login_via_pairing_id extra.
        checkPairingIdRegistration();

        // With no stored user, -1 is sent as the member id.
        getAllMemberOutings( userObject != null ? userObject.getId() : -1 );

        // Courses for the stored outing take priority; without an outing the club-wide list is
        // fetched. Both requests report to coursesCallback.
        if (outing != null){
            getCoursesForOutingId();
        }else{
            getCoursesForClub();
        }

        // This is the same view as the bound field, looked up again by id and made the support
        // action bar so the drawer toggle can attach to it.
        final Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Ties the drawer to the toolbar's navigation button. syncState sets the icon to match the
        // drawer's current open or closed state.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        toggle.syncState();

        navigationView = (NavigationView) findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);
        navigationView.setItemTextColor(ColorStateList.valueOf(Color.parseColor("#808080")));
        navigationView.setItemIconTintList(ColorStateList.valueOf(Color.parseColor("#808080")));
        // The action view of the notifications menu item is a TextView that serves as the unread
        // badge.
        notificationsCount = (TextView) MenuItemCompat.getActionView(navigationView.getMenu().findItem(R.id.nav_my_notifications));

        toolbar.setNavigationIcon(R.drawable.ic_menu);

        // The club logo and name views live in the first header view of the drawer.
        View headerView = navigationView.getHeaderView(0);

        clubImage = (ImageView) headerView.findViewById(R.id.imageView);
        navClubName = (TextView) headerView.findViewById(R.id.club_name);

        // Picasso loads the logo from the settings into the header image asynchronously.
        Picasso.with(getApplicationContext()).load(settingObject.getLogo()).into(clubImage);

        // On a first login with a stored user, the account screen opens instead of home. The
        // matching menu item is checked by position, so index 0 is taken as home and index 1 as
        // account.
        if (userObject != null && Utils.isFirstLogin(this)) {
            showFragment(R.id.nav_my_account, false);
            navigationView.getMenu().getItem(1).setChecked(true);
        } else {
            showFragment(R.id.nav_home, false);
            navigationView.getMenu().getItem(0).setChecked(true);
        }

        // The fifth menu item's action view is the notifications switch. It is set to the system's
        // current state before the listener is attached, so this first setChecked does not fire
        // the listener.
        switchBtn = (SwitchCompat) navigationView.getMenu().getItem(4).getActionView();
        switchBtn.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
        switchBtn.setOnCheckedChangeListener(onNotificationToggleListener);
    }

    private void checkPairingIdRegistration() {
        Bundle bundle = getIntent().getExtras();

        // A null extras bundle means the activity was not started from a pairing login, so nothing
        // is registered.
        if (bundle != null) {
            if (bundle.containsKey("extra_login_via_pairing_id")) {
                updateForPair();
            }
        }
    }

    /**
     * Registers this device for the stored pairing id, sending an empty string when no FCM token
     * is stored. updateDeviceTokenForPairCallBack hides the progress indicator on success and on
     * failure.
     */
    private void updateForPair() {
        String fcmToken = Utils.getFCMToken(getApplicationContext());

        showProgress("Registring...");
        PairingRegisterObject registerObject = new PairingRegisterObject();
        registerObject.setDeviceType("android");
        registerObject.setPhysicalAddress(Utils.GetDeviceUniqueID(getApplicationContext()));
        registerObject.setFcmToken(fcmToken == null ? "" : fcmToken);
        registerObject.setPairId(Utils.getPairingId(getApplicationContext()));
        ServerCom.getInstance().updateDeviceTokenForPair(registerObject, updateDeviceTokenForPairCallBack);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // The user is read again on every resume because it may have been stored or cleared while
        // this screen was in the background.
        userObject = Utils.getUser(getApplicationContext());

        // Resyncs the switch, for example after the user returns from the app settings screen.
        checkNotificationsAccess();

        if (userObject != null) {
            // The notice board is fetched only for a stored user, because the request needs the
            // member id.
            fetchNoticaBoard();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Hides the soft keyboard of whichever view has focus, so it does not stay open over the
        // next screen. With no focused view there is nothing to hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Back closes an open drawer first; only a closed drawer lets back act normally on the
        // activity.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Detach, set, reattach. Without removing the listener first, setChecked would fire it and
     * open settings or the disable dialog whenever the state is only being refreshed.
     */
    private void checkNotificationsAccess() {
        switchBtn.setOnCheckedChangeListener(null);
        switchBtn.setChecked(NotificationManagerCompat.from(this).areNotificationsEnabled());
        switchBtn.setOnCheckedChangeListener(onNotificationToggleListener);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        int id = item.getItemId();
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);

        showFragment(id, true);
        return true;
    }

    /**
     * Maps a drawer id to a fragment, sets the toolbar visibility for it and replaces the
     * container content. Unknown ids fall back to home. Log out builds no fragment, so the replace
     * block is skipped and the activity finishes after starting the welcome screen.
     */
    private void showFragment(int id, boolean shouldAddToStack) {
        Fragment fragment = null;
        String title = null;
        switch (id) {
            case R.id.nav_home:
                String type = "";
                // The player type stays an empty string when there is no stored user or the user
                // has no player type.
                if (Utils.getUser(getApplicationContext()) != null && Utils.getUser(getApplicationContext()).getPlayerType() != null) {
                    type = Utils.getUser(getApplicationContext()).getPlayerType();
                }

                // A signed-in player who is not a guest drops the stored outing and reloads
                // club-wide courses through clubChanged when going home. For example, type
                // "member" clears the outing, while "guest" or "" keeps it.
                if (type.length() > 0 && !type.equals("guest")) {
                    Utils.setOuting(getApplicationContext(), null);
                    clubChanged(true, null);
                }

                fragment = HomeFragment.newInstance();
                // Keeps the new home fragment as the callback target for outings and event-login
                // updates.
                homeFragmentCallback = (HomeFragment) fragment;
                title = "";
                // Only the home screen shows the toolbar. The account and notifications screens
                // hide it, so each home visit makes it visible again.
                toolbar.setVisibility(View.VISIBLE);
                setTranslucentToolbar();
                // The unread badge is refreshed each time home is shown.
                fetchUnreadNotifications();
                break;
            case R.id.nav_my_account:
                fragment = MyAccountFragment.newInstance();
                title = "";
                toolbar.setVisibility(View.GONE);
                break;
            case R.id.nav_my_notifications:
                fragment = NotificationsFragment.newInstance();
                title = "";
                toolbar.setVisibility(View.GONE);
                break;
            case R.id.nav_logOut:
                // Logging out clears every stored piece of session state: user, outing, score
                // card, pairing id, course id, outings list and last search.
                Utils.setUser(getApplicationContext(), null);
                Utils.setOuting(getApplicationContext(), null);
                Utils.setScoreCard(getApplicationContext(), null);

                Utils.setPairingId(getApplicationContext(),"");
                Utils.setCourseId(getApplicationContext(),-1);
                Utils.setOutingsArray(getApplicationContext(), null);
                Utils.setLastSearchedItem(getApplicationContext(), null);


                ((GoClub) getApplicationContext()).setSelectedCourseIndex(null);
                ((GoClub) getApplicationContext()).setSelectedCourse(null);
                Intent welcomeIntent = new Intent(this, WelcomeScreenActivity.class);
                startActivity(welcomeIntent);
                finish();
                break;

            default:
                fragment = HomeFragment.newInstance();
                title = "";
                break;
        }

        if (fragment != null) {
            currentFragment = fragment;
            FragmentManager fragmentManager = getSupportFragmentManager();
            // The fragment is retained across configuration changes instead of being rebuilt.
            fragment.setRetainInstance(true);
            FragmentTransaction ft = fragmentManager.beginTransaction();
            ft.replace(R.id.container, fragment);
            ft.commit();

            // title is set in every branch that builds a fragment, so the empty-title fallback
            // only guards the null case.
            if (null != title) {
                setTitle(title);
            } else {
                setTitle("");
            }
        }
    }

    @Override
    public void onEvents() {
        Intent intent;
        // More than one outing in the settings opens the full outings list; a null count or a
        // count of 0 or 1 opens OutingsActivity directly. Both use request code 1, which
        // onActivityResult handles.
        if (settingObject.getOutingsCount() != null && settingObject.getOutingsCount() > 1) {
            intent = new Intent(MainActivity.this, AllOutingsListActivity.class);
        } else {
            intent = new Intent(MainActivity.this, OutingsActivity.class);
        }
        startActivityForResult(intent, 1);
    }

    @Override
    public void onToday() {
        Intent intent = new Intent(MainActivity.this, TodayActivity.class);
        startActivity(intent);
    }

    @Override
    public void onTeeTimesList() {
        Intent intent = new Intent(MainActivity.this, TeeTimesListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onKonnectBookings() {
        // The bookings screen opens only when the user has a non-empty Konnect id; otherwise an
        // alert explains that the id is missing.
        if (userObject!=null && userObject.getKonnectUserId()!=null && userObject.getKonnectUserId().length()>0) {
            Intent intent = new Intent(MainActivity.this, KonnectBookingsListActivity.class);
            startActivity(intent);
        }else{
            AlertHelper.showAlertDialog(this, "Konnect Id of the user is missing.");
        }
    }

    @Override
    public void onFood() {
        Intent intent = new Intent(MainActivity.this, FoodMenuActivity.class);
        startActivity(intent);
    }

    @Override
    public void onScoring() {
        Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
        startActivity(intent);
    }

    @Override
    public void onReservation() {
        Intent intent = new Intent(MainActivity.this, ReservationsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onHandicapActivity() {
        // A provider equal to iGolf, in any letter case, opens the lookup screen. Every other
        // provider gets the post-or-lookup dialog.
        if (settingObject.getHandicapLookupProvider().equalsIgnoreCase("iGolf")) {
            Intent intent = new Intent(MainActivity.this, HandicapLookupActivity.class);
            startActivity(intent);
        }else{
            AlertHelper.showPostOrLookupDialog(MainActivity.this);
        }
    }

    @Override
    public void onForms() {
        Intent intent = new Intent(MainActivity.this, FormsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBookExternalTeeTime() {
        // The URL from the settings is parsed as it is, with no scheme added, unlike
        // onExternalProShop.
        String url = settingObject.getExternalTeeTimesURL();
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Clears the app-wide course selection so the next picker asks again, then reloads courses.
     * When the club changed, the club-wide list is fetched; otherwise nextObject becomes the
     * current outing and its courses are fetched.
     */
    @Override
    public void clubChanged(boolean isClubChanged, OutingsResponseObject nextObject) {
        ((GoClub) getApplicationContext()).setSelectedCourseIndex(null);
        ((GoClub) getApplicationContext()).setSelectedCourse(null);
        if (isClubChanged) {
            getCoursesForClub();
        } else {
            outing = nextObject;
            getCoursesForOutingId();
        }
    }

    @Override
    public void SwitchToEvent() {
        // Shows the event login dialog. On success the chosen outing is stored and made current,
        // its courses are fetched, and the home fragment is refreshed. Dismissing the dialog does
        // nothing.
        eventLoginDialog = Utils.showEventLoginDialogForOtherClubs(MainActivity.this, new EventLoginCallBack() {
            @Override
            public void EventLoginSuccessful(OutingsResponseObject objects) {
                Utils.setOuting(MainActivity.this, objects);
                clubChanged(false, objects);
                homeFragmentCallback.updateViaPairingId();
            }

            @Override
            public void dialogDismissed() {

            }
        });

        eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
    }

    @Override
    public void onLoadPartnerClub() {
        Intent intent = new Intent(MainActivity.this, PartnerClubsRegionsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadListing() {
        Intent intent = new Intent(MainActivity.this, ListingModuleListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadCourtBooking() {
        Intent intent = new Intent(MainActivity.this, CourtBookingsListActivity.class);
        startActivity(intent);
    }

    @Override
    public void onLoadBilling() {
        // Clubs with Jonas or NorthStar enabled get an external billing URL from the server. All
        // others open the in-app billing screen.
        if (settingObject.isJonasEnabled() || settingObject.isNorthStarEnabled()) {
            fetchJonasURl();
        }else {
            Intent intent = new Intent(MainActivity.this, BillingInfoActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onLoadMemberShipCard() {
        Intent intent = new Intent(MainActivity.this, MembershipCardActivity.class);
        startActivity(intent);
        // The membership card slides up, instead of using the default transition.
        overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_down);
    }

    @Override
    public void onOutings() {
        Intent intent = new Intent(this, OutingsActivity.class);
        // Uses request code 1, like onEvents, so onActivityResult picks up a newly chosen outing.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onProLessons() {
        Intent intent = new Intent(MainActivity.this, ProlessonsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAbout() {
        Intent intent = new Intent(MainActivity.this, NewsLettersActivity.class);
        startActivity(intent);
    }

    @Override
    public void onProShop() {
        Intent intent = new Intent(MainActivity.this, ProShopActivity.class);
        startActivity(intent);
    }

    @Override
    public void onExternalProShop() {
        String url = settingObject.getShopDomainName();
        if (!url.startsWith("http://") && !url.startsWith("https://"))
            url = "http://" + url;
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(browserIntent);
    }

    @Override
    public void onGalleries() {
        Intent intent = new Intent(MainActivity.this, GalleriesActivity.class);
        startActivity(intent);
    }

    @Override
    public void onDirectory() {
        Intent intent = new Intent(MainActivity.this, DirectoryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onAuction() {
        /**
         * If outing is null then please register an event
         * If user is null then please login or register
         * If both are non null proceed for auction
         */
        if( Utils.getOuting(getApplicationContext()) == null ){
            Toast.makeText( getApplicationContext(), "Please register an event first", Toast.LENGTH_SHORT ).show();
        }else {
            // The registration prompt returns early, so the auction screen opens only when a user
            // is stored.
            if( userObject == null ){
                AlertHelper.showUserRegistrationDialog(this, new PerformRegistrationInterface() {
                    @Override
                    public void Register() {
                        Intent intent = new Intent(MainActivity.this, RegisterAccountActivity.class);
                        startActivity(intent);
                    }
                } );
                return;
            }

            Intent intent = new Intent(MainActivity.this, AuctionsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onCourseGPS() {
        // The showCourseVC key makes the picker end on the course map screen.
        showCoursesPicker("showCourseVC");
    }

    @Override
    public void onLeaderboard() {
        // The leaderboard needs a stored outing; without one the user is asked to register for an
        // event first.
        if( Utils.getOuting(getApplicationContext()) == null ){
            Toast.makeText( getApplicationContext(), "Please register an event first", Toast.LENGTH_SHORT ).show();
        }else {
            Intent intent = new Intent(MainActivity.this, NewLeaderboardActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onItinerary() {
        Intent intent = new Intent(MainActivity.this, ItineraryActivity.class);
        startActivity(intent);
    }

    @Override
    public void onReferAFriend() {
        Intent intent = new Intent(MainActivity.this, ReferAfriendActivity.class);
        startActivity(intent);
    }

    /**
     * Lists coursesList by each course's toString, with no row preselected. Tapping a row stores
     * that course, then opens the map for showCourseVC, handicap lookup for loadHandicap, and
     * scoring for any other key. coursesList must be non-null here, as showCoursesPicker ensures.
     */
    public void showCoursesDialog(final String selection) {

        final CharSequence[] items = new CharSequence[coursesList.size()];
        int count = 0;
        for (CourseObject course : coursesList) {
            items[count] = course.toString();
            count++;
        }

        int selectedPosition = -1;
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.title_select_course));
        builder.setSingleChoiceItems(items, selectedPosition, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                setSelectedCourse(item);
                if (selection.equals("showCourseVC")) {
                    Intent intent = new Intent(MainActivity.this, CourseMapActivity.class);
                    startActivity(intent);
                } else if (selection.equals("loadHandicap")) {
                    Intent intent = new Intent(MainActivity.this, HandicapLookupActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
                    startActivity(intent);
                }
                levelDialog.dismiss();
            }
        });
        levelDialog = builder.create();
        // The dialog cannot be cancelled, so it closes only when a course is chosen and the item
        // handler dismisses it.
        levelDialog.setCancelable(false);
        levelDialog.show();
    }

    /**
     * Stores both the index and the course on GoClub. showCoursesPicker checks that index to skip
     * the picker later. The activity also keeps its own copy in selectedCourse.
     */
    private void setSelectedCourse(int item) {
        CourseObject course = coursesList.get(item);

        ((GoClub) getApplicationContext()).setSelectedCourseIndex(item);
        ((GoClub) getApplicationContext()).setSelectedCourse(course);

        selectedCourse = course;
    }


    retrofit2.Callback<PairingRegisterResponseObject> updateDeviceTokenForPairCallBack = new retrofit2.Callback<PairingRegisterResponseObject>() {
        @Override
        public void onResponse(Call<PairingRegisterResponseObject> call, Response<PairingRegisterResponseObject> response) {
            // The response is only logged; the pairing result does not change any stored state.
            Log.v("Update Callback", "Response:" + String.valueOf(response.body()));
            hideProgress();
        }

        @Override
        public void onFailure(Call<PairingRegisterResponseObject> call, Throwable t) {
            Log.v("Update Callback", "Failed");
            hideProgress();
        }
    };

    /**
     * Marks the device as registered only when the server returns a body. Until then, each courses
     * response calls registerMe again.
     */
    retrofit2.Callback<RegisterResponseObject> updateDeviceTokenCallBack = new retrofit2.Callback<RegisterResponseObject>() {
        @Override
        public void onResponse(Call<RegisterResponseObject> call, Response<RegisterResponseObject> response) {
            Log.v("Update Callback", "Response:" + String.valueOf(response.body()));
            RegisterResponseObject responseObject = response.body();

            if (responseObject != null) {
                Utils.setDeviceRegistered(getApplicationContext(), true);
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<RegisterResponseObject> call, Throwable t) {
            Log.v("Update Callback", "Failed");
            hideProgress();
        }
    };

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Yes registers the device and No closes the activity. Other button values do nothing.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    registerMe();

                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    MainActivity.this.finish();
                    break;
            }
        }
    };

    /**
     * Does nothing, with no message, when there is no FCM token or no stored user. The member id
     * is read again from storage rather than from the userObject field.
     */
    private void registerMe() {
        String fcmToken = Utils.getFCMToken(getApplicationContext());
        if (fcmToken != null && !fcmToken.isEmpty()) {
            if(userObject != null) {

                RegisterRequestObject registerObject = new RegisterRequestObject();
                registerObject.setDeviceType("android");
                registerObject.setPhysicalAddress(Utils.GetDeviceUniqueID(getApplicationContext()));
                registerObject.setFcmToken(fcmToken);
                registerObject.setMemberId(Utils.getUser(getApplicationContext()).getId());

                showProgress("Registering...");
                ServerCom.getInstance().updateDeviceToken(registerObject, updateDeviceTokenCallBack);
            }
        }
    }

    //OPEN NAVIGATION DRAWER
    public void openDrawer() {
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        drawer.openDrawer(GravityCompat.START);
    }


    /**
     * A remembered course index on GoClub skips choosing entirely. Otherwise the stored courses
     * are sorted by name: several courses show the dialog, exactly one is selected automatically,
     * and none shows a toast. The single-course path only tells the map apart from scoring, so any
     * other key, such as loadHandicap, opens scoring there.
     */
    private void showCoursesPicker(final String selection) {

        Integer selectedCourseIndex = ((GoClub) getApplicationContext()).getSelectedCourseIndex();
        if (selectedCourseIndex == null) {
            coursesList = Utils.getCourses(getApplicationContext());
            if (coursesList != null && coursesList.size() > 0) {
                Collections.sort(coursesList, new CourseNameComparator());

                if (coursesList.size() > 1) {
                    showCoursesDialog(selection);
                } else {
                    setSelectedCourse(0);
                    if (selection.equals("showCourseVC")) {
                        Intent intent = new Intent(MainActivity.this, CourseMapActivity.class);
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
                        startActivity(intent);
                    }
                }
            } else {
                Toast.makeText(this, "Course not available", Toast.LENGTH_SHORT).show();
            }
        } else {
            Log.v("Selected Course", "CourseIndex:" + selectedCourseIndex);
            if (selection.equals("showCourseVC")) {
                Intent intent = new Intent(MainActivity.this, CourseMapActivity.class);
                startActivity(intent);
            } else {
                Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
                startActivity(intent);
            }
        }
    }

    /**
     * Orders courses by name, ignoring letter case, so "alpha" sorts before "Beta".
     */
    public class CourseNameComparator implements Comparator<CourseObject> {
        @Override
        public int compare(CourseObject c1, CourseObject c2) {
            return c1.getName().compareToIgnoreCase(c2.getName());
        }
    }

    /**
     * Needs a non-null outing field; the callers check that it exists or set it first.
     */
    private void getCoursesForOutingId() {
        CoursesByOutingIdRequestObject coursesObject = new CoursesByOutingIdRequestObject();
        coursesObject.setOutingId(outing.getId());
        ServerCom.getInstance().getCoursesByOutingId(coursesObject, coursesCallback);
    }

    private void getCoursesForClub() {
        ServerCom.getInstance().getCourses(coursesCallback);
    }

    /**
     * Keeps only courses with location available, stores them and sets the selected course to 0.
     * An empty or missing body stores an empty list instead. Each response also retries device
     * registration until it has succeeded. On failure the stored courses are left as they were.
     */
    retrofit2.Callback<List<CourseObject>> coursesCallback = new retrofit2.Callback<List<CourseObject>>() {
        @Override
        public void onResponse(Call<List<CourseObject>> call, Response<List<CourseObject>> response) {
            hideProgress();

            List<CourseObject> courses = getCoursesWithLocationEnabled(response);
            if (!Utils.getDeviceRegistered(getApplicationContext())) {
                registerMe();
            }
            Log.v("Courses Callback", "Response:" + String.valueOf(response.body()));
            if (courses != null && courses.size() > 0) {
                Log.v("Courses Callback", "Course List:" + courses.size());
                Utils.setCourses(getApplicationContext(), courses);
                Utils.setSelectedCourse(getApplicationContext(), 0);
            } else {
                Utils.setCourses(getApplicationContext(), new ArrayList<CourseObject>());
            }
        }

        @Override
        public void onFailure(Call<List<CourseObject>> call, Throwable t) {
            t.printStackTrace();
            Log.v("Courses Callback", "Failed");
            hideProgress();
        }
    };

    DialogInterface.OnClickListener retryDialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Retry fetches the outing's courses again, so it assumes a current outing is set.
            // Exit closes the activity.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    //Yes button clicked
                    getCoursesForOutingId();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:
                    //No button clicked
                    MainActivity.this.finish();
                    break;
            }
        }
    };

    public void showRetryDialog() {
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_connection_error))
                .setMessage(getString(R.string.description_connection_error))
                .setPositiveButton(getString(R.string.btn_retry), retryDialogClickListener)
                .setNegativeButton(getString(R.string.btn_exit), retryDialogClickListener)
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only request code 1 with RESULT_OK is handled. The stored outing is adopted and saved to
        // preferences only when it has at least one module. Courses are then fetched for whichever
        // outing is current, which may be the earlier one.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            if (Utils.getOuting(getApplicationContext()) != null && Utils.getOuting(getApplicationContext()).getModulesObjects().size() > 0) {
                outing = Utils.getOuting(getApplicationContext());

                Utils.addOutingToPreferences(getApplicationContext(), outing);
            }
            if (outing != null) {
                getCoursesForOutingId();
            }
        }
    }

    /**
     * The outings request is sent even for -1, and the result goes to outingsResponseCallBack.
     */
    private void getAllMemberOutings(int memberID) {
        MemberOutingsRequestObject object = new MemberOutingsRequestObject();
        object.setMemberId(memberID);
        ServerCom.getInstance().getAllMemberOutings(object, outingsResponseCallBack);
    }

    /**
     * Stores the returned outings. On a first login with a stored user, it clears the first-login
     * flag; otherwise it refreshes the home icons. A null body changes nothing, and a failure only
     * clears the first-login flag.
     */
    retrofit2.Callback<List<OutingsResponseObject>> outingsResponseCallBack = new retrofit2.Callback<List<OutingsResponseObject>>() {

        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            List<OutingsResponseObject> objectList = new ArrayList<>();
            List<OutingsResponseObject> outings;
            objectList = response.body();

            if (objectList != null) {
                outings = objectList;

                Utils.setOutingsArray(getApplicationContext(), (ArrayList) outings);

                if( userObject != null && Utils.isFirstLogin(MainActivity.this) ){
                    Utils.setFirstLogin(MainActivity.this,false);
                }else{
                    homeFragmentCallback.updateHomeIcons();
                }
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            Utils.setFirstLogin(MainActivity.this,false);
        }
    };

    private void fetchUnreadNotifications() {
        // Without a stored user no request is sent, and the badge keeps its current text.
        if (userObject != null) {
            NotificationsRequestObject requestObject = new NotificationsRequestObject();
            requestObject.setId(userObject.getId());
            ServerCom.getInstance().getNotificationCount(requestObject, notificationsCountObjectCallback);
        }
    }

    /**
     * A missing body or a failed request is treated as a count of zero.
     */
    retrofit2.Callback<NotificationsCountObject> notificationsCountObjectCallback = new retrofit2.Callback<NotificationsCountObject>() {
        @Override
        public void onResponse(Call<NotificationsCountObject> call, Response<NotificationsCountObject> response) {
            if (response != null && response.body() != null) {
                NotificationsCountObject notificationsCountObject = response.body();
                initializeCountDrawer(notificationsCountObject.getCount());
            } else {
                initializeCountDrawer(0);
            }
        }

        @Override
        public void onFailure(Call<NotificationsCountObject> call, Throwable t) {
            initializeCountDrawer(0);
        }
    };

    /**
     * Styles the badge on every call. The text changes only for a positive count, and counts above
     * 99 are capped: 5 shows "5" and 150 shows "99+". A count of zero leaves any earlier text in
     * place.
     */
    private void initializeCountDrawer(int count) {
        //Gravity property aligns the text
        notificationsCount.setGravity(Gravity.CENTER_VERTICAL);
        notificationsCount.setTypeface(null, Typeface.BOLD);
        notificationsCount.setTextColor(getResources().getColor(R.color.red));
        if(count>0) {
            notificationsCount.setText((count > 99) ? "99+" : count + "");
        }
    }


    /**
     * Returns a new list holding only the courses whose location is available. A null or empty
     * body gives an empty list, never null.
     */
    private List<CourseObject> getCoursesWithLocationEnabled(Response<List<CourseObject>> response) {
        List<CourseObject> courses = new ArrayList<>();
        List<CourseObject> validCourses = new ArrayList<>();

        courses = response.body();

        if (courses != null && courses.size() > 0) {
            for (int a = 0; a < courses.size(); a++) {
                if (courses.get(a).getLocationAvailable()) {
                    validCourses.add(courses.get(a));
                }
            }
        }

        return validCourses;
    }

    /**
     * Needs a stored user, because the member id is read from storage without a null check.
     */
    private void fetchJonasURl() {
        showProgress();
        JonasURLRequestObject jonasURLRequestObject = new JonasURLRequestObject();
        jonasURLRequestObject.setMemberId(Utils.getUser(getApplicationContext()).getId());
        ServerCom.getInstance().getJonasUrl(jonasURLRequestObject, fetchJonasURLCallback);
    }

    /**
     * A body with a URL opens it in an external viewer. A null body shows the server's error text
     * from Utils.getErrorResponse. Any exception while handling the response falls back to a
     * generic toast.
     */
    retrofit2.Callback<JonasURLResponseObject> fetchJonasURLCallback = new retrofit2.Callback<JonasURLResponseObject>() {
        @Override
        public void onResponse(Call<JonasURLResponseObject> call, Response<JonasURLResponseObject> response) {
            hideProgress();
            try {
                Log.v("billing Callback", "Response:" + String.valueOf(response.body()));
                JonasURLResponseObject jonasURLResponseObject = response.body();
                if (jonasURLResponseObject != null) {
                    openIntentUrl(jonasURLResponseObject.getUrl());
                } else {
                        AlertHelper.showAlertDialog(MainActivity.this, Utils.getErrorResponse(response));
                }
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<JonasURLResponseObject> call, Throwable t) {
            hideProgress();
            Log.v("Callback", "Failed");
            Toast.makeText(getApplicationContext(), "Failed to fetch food items", Toast.LENGTH_SHORT).show();
        }
    };



    /**
     * Hands the URL to any app that can view it, without checking its scheme.
     */
    private void openIntentUrl(String url) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Sends the current time in whole seconds. The division by 1000 truncates, so 12,345 ms
     * becomes 12.
     */
    private void fetchNoticaBoard() {
        NoticeBoardRequestObject noticeBoardRequestObject = new NoticeBoardRequestObject();
        noticeBoardRequestObject.setMemberId(userObject.getId());
        noticeBoardRequestObject.setNoticeDatetime(Calendar.getInstance().getTimeInMillis()/1000);
        ServerCom.getInstance().getNoticeBoard(noticeBoardRequestObject, noticeBoardCallBack);
    }

    private void showNoticeBoard(NoticeBoardObject object){
        // A null notice shows nothing; otherwise the notice board dialog is shown over this
        // activity.
        if (object!=null) {
            Utils.showNoticeBoardDialog(this, object).show(getSupportFragmentManager(), "Notice Board");
        }
    }


    /**
     * A notice is shown only for a non-null response with a body. Failures are ignored without any
     * message.
     */
    retrofit2.Callback<NoticeBoardObject> noticeBoardCallBack = new retrofit2.Callback<NoticeBoardObject>() {
        @Override
        public void onResponse(Call<NoticeBoardObject> call, Response<NoticeBoardObject> response) {
            if (response!=null && response.body()!=null) {
                NoticeBoardObject noticeBoardObject = response.body();
                showNoticeBoard(noticeBoardObject);
            }
        }

        @Override
        public void onFailure(Call<NoticeBoardObject> call, Throwable t) {

        }
    };
}
