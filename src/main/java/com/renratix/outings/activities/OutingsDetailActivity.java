/*
 * Shows one outing's details and handles registering for it or making it the stored current
 * outing. onCreate reads the outing from the "extra_outing_item" extra. initViews then builds the
 * image pager and sets colours and visibility, and populateData fills the text and calls
 * checkStates, which picks the buttons and their listeners from the registration state and the
 * outing stored through Utils. Registering either opens another screen with request code 1 or
 * posts straight to the server through the application's shared registration object. A successful
 * post, an OK result from the opened screen, or a switch of outing each set RESULT_OK and finish.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.SlidingImage_Adapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.interfaces.PassCodeDialogCallBack;
import com.renratix.outings.objects.ItemImages;
import com.renratix.outings.objects.ModulesObject;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CirclePageIndicator;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;
import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

/**
 * Implements PassCodeDialogCallBack so that a passcode dialog can hand its input back through
 * passCodeEntered.
 */
public class OutingsDetailActivity extends SuperActivity implements PassCodeDialogCallBack {

    private SettingObject settingObject;
    /**
     * The outing on screen. It is assigned in onCreate, and in the pair-button login callback.
     * initViews and populateData dereference it, so it must be set before they run.
     */
    private OutingsResponseObject outingsObject;

    /**
     * Held from the pair-button click so the login dialog is reachable after it is shown.
     */
    private EventLoginDialogForOtherClubs eventLoginDialog;
    @InjectView(R.id.collapse_toolbar)
    CollapsingToolbarLayout collapsingToolbarLayout;
    @InjectView(R.id.appbar)
    AppBarLayout appBarLayout;


    @InjectView(R.id.mainImage)
    ImageView mainImage;
    @InjectView(R.id.pager)
    ViewPager mPager;
    @InjectView(R.id.indicator)
    CirclePageIndicator circlePageIndicator;
    @InjectView(R.id.registrantsCountTextView)
    TextView registrantsCountTextView;
    @InjectView(R.id.viewListTextView)
    TextView viewListTextView;
    @InjectView(R.id.titleTextView)
    public TextView titleTextView;
    @InjectView(R.id.registrantsLayout)
    public LinearLayout registrantsLayout;
    @InjectView(R.id.backBtn)
    public ImageView backBtn;
    @InjectView(R.id.addressTextView)
    public TextView addressTextView;
    @InjectView(R.id.startDateTextView)
    public TextView startDateTextView;
    @InjectView(R.id.startTime)
    public TextView startTime;
    @InjectView(R.id.starting_title)
    public TextView startTitle;
    @InjectView(R.id.endDateLayout)
    public LinearLayout endDateLayout;
    @InjectView(R.id.endDateTextView)
    public TextView endDateTextView;
    @InjectView(R.id.endTime)
    public TextView endTime;
    @InjectView(R.id.ending_title)
    public TextView endTitle;
    @InjectView(R.id.bookingInfoLayout)
    public LinearLayout bookingInfoLayout;
    @InjectView(R.id.bookingInfoTV)
    public TextView bookingInfoTV;
    @InjectView(R.id.descriptionTextView)
    public TextView description;

    @InjectView(R.id.view_itinerary_button)
    public GoClubRoundButton viewItineraryBtn;

    @InjectView(R.id.pairing_id_button)
    public GoClubRoundButton pairIdBtn;

    @InjectView(R.id.already_registered_btn)
    public GoClubRoundButton alreadyRegisteredBtn;
    @InjectView(R.id.active_outing)
    public TextView activeOuting;
    @InjectView(R.id.register_outing_button)
    public GoClubRoundButton registerForOuting;
    /**
     * Set to true while the app bar's collapse offset is at most 120 px and to false beyond that;
     * every offset change also asks for the options menu to be rebuilt.
     */
    private boolean appBarExpanded = true;

    /**
     * Stores the outing through Utils.setOuting, then starts ItineraryActivity with an intent that
     * carries no extras.
     */
    View.OnClickListener viewItineraryClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Utils.setOuting(OutingsDetailActivity.this, outingsObject);
            Intent i = new Intent(OutingsDetailActivity.this, ItineraryActivity.class);
            startActivity(i);
        }
    };

    View.OnClickListener bookingInfoOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent i = new Intent(OutingsDetailActivity.this, BookingInfoActivity.class);
            // Uses the same extra key that onCreate reads, passing the outing as a Serializable.
            i.putExtra("extra_outing_item", outingsObject);
            startActivity(i);
        }
    };
    View.OnClickListener pairIdBtnOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // On a successful event login, the returned outing replaces the one on screen.
            // outingSelectedOrSwitched then stores it and closes this screen with RESULT_OK.
            // Dismissing the dialog changes nothing.
            eventLoginDialog = Utils.showEventLoginDialogForOtherClubs(OutingsDetailActivity.this, new EventLoginCallBack() {
                @Override
                public void EventLoginSuccessful(OutingsResponseObject outingsObject) {
                    OutingsDetailActivity.this.outingsObject = outingsObject;
                    outingSelectedOrSwitched();
                }

                @Override
                public void dialogDismissed() {
                }
            });
            eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
        }
    };

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // Records the index of the leftmost page visible during a scroll, so mid-swipe from
            // page 2 to 3 it still reads 2.
            currentPage = position;
        }

        @Override
        public void onPageSelected(int position) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    /**
     * Static, so the last recorded page index outlives this activity instance and is shared by
     * every instance.
     */
    private static int currentPage = 0;
    private static int NUM_PAGES = 0;
    View.OnClickListener registerOutingClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // An open registration starts the sign-up flow; a closed one shows a dialog built with
            // the club phone number from the stored settings.
            if (outingsObject.isRegistrationOpen()) {
                openRegisterActivity();
            } else {
                AlertHelper.showReservationCallDialog(OutingsDetailActivity.this, Utils.getSettings(OutingsDetailActivity.this).getPhone());
            }


        }
    };

    View.OnClickListener switchOutingClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // A non-empty pairing id means switching needs confirmation first. "Continue" goes
            // through dialogClickListener to outingSelectedOrSwitched, while with no pairing id
            // the switch happens at once.
            if (Utils.getPairingId(getApplicationContext()) != null && Utils.getPairingId(getApplicationContext()).length() > 0) {
                AlertDialog.Builder builder = new AlertDialog.Builder(OutingsDetailActivity.this);
                builder.setTitle("Alert")
                        .setMessage(getString(R.string.switch_outing_warning))
                        .setNegativeButton("Cancel", dialogClickListener)
                        .setPositiveButton("Continue", dialogClickListener);

                AlertDialog dialog = builder.create();
                dialog.show();


                // The dialog's buttons can only be fetched after show(), so their colours are set
                // here and not on the builder.
                final Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);
                final Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
                negativeButton.setTextColor(Color.BLACK);
                positiveButton.setTextColor(Color.RED);
            } else {
                outingSelectedOrSwitched();
            }
        }
    };

    View.OnClickListener cognitoClickListener = new View.OnClickListener() {


        @Override
        public void onClick(View v) {
            if (outingsObject.getFormUrl().startsWith("http://") || outingsObject.getFormUrl().startsWith("https://")) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(outingsObject.getFormUrl()));
                startActivity(i);
            } else {
                String outingUrl = "http://" + outingsObject.getFormUrl();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(outingUrl));
                startActivity(i);
            }

        }
    };

    View.OnClickListener viewRegistrantsOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the registrants list only when at least one member is registered, and passes
            // only the outing id.
            if (outingsObject.getRegisterMembersCount() > 0) {
                Intent i = new Intent(OutingsDetailActivity.this, EventRegistrantsActivity.class);
                i.putExtra("extra_outing_item_id", outingsObject.getId());
                startActivity(i);
            }
        }
    };
    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Only the positive "Continue" button switches; any other button just closes the
            // dialog.
            if (which == DialogInterface.BUTTON_POSITIVE) {
                outingSelectedOrSwitched();
            } else {
                // no need to do anything
            }
        }
    };


    /**
     * Receives the result of the direct registration post from sendOrderToServer; the progress
     * shown there is hidden on both the response and the failure path.
     */
    Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>() {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response) {
            hideProgress();
            RegisterOutingResponseObject responseObject = response.body();
            // Retrofit gives a null body for an unsuccessful HTTP status, so such responses end in
            // the "Error" toast and the screen stays open.
            if (responseObject != null) {
                // The outing is stored as current only when it has at least one module, the same
                // rule that outingSelectedOrSwitched applies.
                if (responseObject != null && outingsObject.getModulesObjects().size() > 0) {
                    Utils.setOuting(OutingsDetailActivity.this, outingsObject);

                }
                // The member must be read before clearAllData below empties the shared
                // registration object. Without a member there, the stored user is written back
                // unchanged.
                OutingRegistrationObject registrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();

                UserObject user = registrationObject.getMemberObject() != null ? registrationObject.getMemberObject() :
                        Utils.getUser(OutingsDetailActivity.this);
                Utils.setUser(OutingsDetailActivity.this, user);
                Toast.makeText(OutingsDetailActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();
                Intent returnIntent = new Intent();
                // RESULT_OK tells the screen that opened this one that a registration went
                // through.
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            } else {
                Toast.makeText(OutingsDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t) {
            // Network or conversion failures reach here; only a toast is shown and nothing stored
            // changes.
            hideProgress();
            Toast.makeText(OutingsDetailActivity.this, "Error", Toast.LENGTH_SHORT).show();

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order matters. The layout is inflated before injection so the ids exist, and the
        // outing is read before initViews and populateData, which both dereference it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_outings_detail);
        ButterKnife.inject(this);
        // Sets the app-wide default Calligraphy font, which applies to views inflated through the
        // wrapped context set up in attachBaseContext.
        CalligraphyConfig.initDefault(new CalligraphyConfig.Builder()
                .setDefaultFontPath("fonts/JosefinSans_Regular.ttf")
                .setFontAttrId(R.attr.fontPath)
                .build());


        Bundle bundle = getIntent().getExtras();
        // Cached for the colour and flag lookups in initViews, populateData and checkStates.
        settingObject = Utils.getSettings(getApplicationContext());

        if (bundle.containsKey("extra_outing_item")) {
            outingsObject = (OutingsResponseObject) bundle.getSerializable("extra_outing_item");
        }


        initViews();
        populateData();

    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply fonts when views are inflated.
        // attachBaseContext runs before onCreate, so it is in place by setContentView.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }


    private void initViews() {
        collapsingToolbarLayout.setTitle("");
        collapsingToolbarLayout.setTitleEnabled(false);
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException on
        // anything it cannot parse, and the same holds for every colour lookup below.
        collapsingToolbarLayout.setContentScrimColor(Color.parseColor(Utils.getSettings(this).getColors().getAColor1()));
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is zero when fully expanded and grows negative as the bar collapses.
                // An offset of -150 counts as collapsed and -80 as expanded.
                if (Math.abs(i) > 120) {
                    appBarExpanded = false;
                    invalidateOptionsMenu();
                } else {
                    appBarExpanded = true;
                    invalidateOptionsMenu();
                }
            }
        });

        backBtn.setOnClickListener(navIconClick);


        // The banner or main image becomes page 0, followed by the outing's own images.
        ItemImages mainItemImages = new ItemImages(outingsObject.getBannerOrMainImage());

        ArrayList<ItemImages> outingImages = outingsObject.getOutingImages();
        outingImages.add(0, mainItemImages);
        mPager.setVisibility(View.VISIBLE);
        circlePageIndicator.setVisibility(View.VISIBLE);


        mPager.setAdapter(new SlidingImage_Adapter(this, outingImages));
        circlePageIndicator.setViewPager(mPager);

        // Converts the indicator dot radius of 3 dp into pixels; at a density of 2.0 the radius is
        // 6 px.
        final float density = getResources().getDisplayMetrics().density;

        // Pager listener over indicator

        circlePageIndicator.setRadius(3 * density);

        circlePageIndicator.setOnPageChangeListener(pageChangeListener);

        viewListTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));
        viewListTextView.setBackground(ViewUtils.getGoClubBackgroundBoarderRounded(this, 1));
        viewListTextView.setOnClickListener(viewRegistrantsOnClickListener);

        // The registrants row becomes visible only when the club settings allow it; otherwise it
        // keeps its layout visibility.
        if (settingObject.registrantsAllowed()) {
            registrantsLayout.setVisibility(View.VISIBLE);
        }
        // Booking info is shown only for an outing the user is already registered for.
        if (outingsObject.isRegister()) {
            bookingInfoLayout.setVisibility(View.VISIBLE);
        }
        bookingInfoTV.setOnClickListener(bookingInfoOnClickListener);
        pairIdBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        pairIdBtn.setOnClickListener(pairIdBtnOnClickListener);


        // Any module whose action is "loadItinerary" shows the itinerary button; several matches
        // just repeat the same setup.
        for (int i = 0; i < outingsObject.getModulesObjects().size(); i++) {
            if (((ModulesObject) outingsObject.getModulesObjects().get(i)).getAction().equals("loadItinerary")) {
                viewItineraryBtn.setVisibility(View.VISIBLE);
                viewItineraryBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
                viewItineraryBtn.setOnClickListener(viewItineraryClickListener);
            }

        }
    }

    private void populateData() {
        titleTextView.setText(outingsObject.getName());
        titleTextView.setTextColor(Color.parseColor(settingObject.getColors().getAColor1()));

        registrantsCountTextView.setText(outingsObject.getRegisterdMembersCountString());
        startDateTextView.setText(DateHelper.getOutingDateFormat(outingsObject.getStartDate()));
        // Lower-cases the meridiem so that "7:30 PM" shows as "7:30 pm".
        startTime.setText(
                DateHelper.getOutingTimeFormatted(outingsObject.getStartDate()).replace(
                        "AM", "am").replace(
                        "PM", "pm"));

        // The end date and time rows appear only when the outing has an end date.
        if (outingsObject.getEndDate() != null) {
            endDateLayout.setVisibility(View.VISIBLE);
            endTitle.setVisibility(View.VISIBLE);
            endDateTextView.setText(DateHelper.getOutingDateFormat(outingsObject.getEndDate()));
            endTime.setText(
                    DateHelper.getOutingTimeFormatted(outingsObject.getEndDate()).replace(
                            "AM", "am").replace(
                            "PM", "pm"));
        }
        // Removes img tags and HTML comments before rendering, so "<p>Hi<img src=x></p><!-- a\nb
        // -->" becomes "<p>Hi</p>". The (?s) flag lets a comment span line breaks.
        String des = outingsObject.getDescription().replaceAll("\\<img[^>]*>", "").replaceAll("(?s)<!--.*?-->", "");
        description.setText(Html.fromHtml(des));
        description.setMovementMethod(new ScrollingMovementMethod());
        // This replaces the method set just above. LinkMovementMethod is a subclass of
        // ScrollingMovementMethod, so the text still scrolls and its links also respond to taps.
        description.setMovementMethod(LinkMovementMethod.getInstance());

        registerForOuting.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        alreadyRegisteredBtn.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
        // Raises the already-registered button above overlapping siblings in its parent.
        alreadyRegisteredBtn.bringToFront();
        checkStates();

        if (outingsObject.isOutingTypeClubEvents()) {
            pairIdBtn.setVisibility(View.GONE);
        }

    }

    /**
     * Makes two decisions in turn. First, isRegister and the registration type pick which button
     * shows. Second, the already-registered button's label and listener come from the stored
     * current outing, which overrides the text set in the first part. A registered outing with the
     * same id as the stored one shows the active label and a button with no action; any other
     * registered outing offers a switch.
     */
    private void checkStates() {
        if (!outingsObject.isRegister()) {
            // "Cognito Form" outings link to an external form instead of the in-app flow; the
            // exact, case-sensitive string decides this.
            if (outingsObject.getRegistrationType().equals("Cognito Form")) {
                registerForOuting.setVisibility(View.VISIBLE);
                alreadyRegisteredBtn.setVisibility(View.GONE);
                registerForOuting.setText(
                        outingsObject.isRegistrationOpen() ? getString(R.string.register_for_event_text) : getString(R.string.call_club_for_detials));
                registerForOuting.setOnClickListener(cognitoClickListener);
            } else {
                registerForOuting.setVisibility(View.VISIBLE);
                registerForOuting.setOnClickListener(registerOutingClick);
                registerForOuting.setText(outingsObject.isRegistrationOpen() ? getString(R.string.register_for_event_text) : getString(R.string.call_club_for_detials));
                registerForOuting.setTextColor(Color.parseColor(settingObject.getColors().getAColor2()));
                alreadyRegisteredBtn.setVisibility(View.GONE);
            }
        } else {
            registerForOuting.setVisibility(View.GONE);
            alreadyRegisteredBtn.setVisibility(View.VISIBLE);
            alreadyRegisteredBtn.setText(getString(R.string.already_registered));
        }


        // With no stored outing or an unregistered outing, the button is set to switch; for an
        // unregistered outing it is hidden above, so only the label and listener change.
        if (Utils.getOuting(getApplicationContext()) == null || !outingsObject.isRegister()) {
            activeOuting.setVisibility(View.GONE);
            alreadyRegisteredBtn.setText(getString(R.string.switch_outing));
            alreadyRegisteredBtn.setOnClickListener(switchOutingClickListener);
        } else {
            if (outingsObject.getId() == Utils.getOuting(getApplicationContext()).getId()) {
                activeOuting.setVisibility(View.VISIBLE);
                alreadyRegisteredBtn.setText(getString(R.string.already_registered));
                alreadyRegisteredBtn.setOnClickListener(null);
            } else {
                activeOuting.setVisibility(View.GONE);
                alreadyRegisteredBtn.setText(getString(R.string.switch_outing));
                alreadyRegisteredBtn.setOnClickListener(switchOutingClickListener);
            }
        }


    }

    /**
     * Puts the outing on the shared registration object first, because sendOrderToServer takes the
     * outing id from there. With no stored user, account sign-up opens. Otherwise the outing is
     * either registered directly or sent through the full registration screen; both screens use
     * request code 1.
     */
    private void openRegisterActivity() {
        ((GoClub) getApplicationContext().getApplicationContext()).getOutingRegistrationObject().setOutingObject(outingsObject);
        if (Utils.getUser(getApplicationContext()) == null) {
            Intent signUpIntent = new Intent(this, RegisterAccountActivity.class);
            signUpIntent.putExtra("extra_outing_item", outingsObject);
            startActivityForResult(signUpIntent, 1);
        } else {
            if (isDirectRegistration()) {
                register();
            } else {
                Intent signUpIntent = new Intent(this, NewRegistrationActivity.class);
                signUpIntent.putExtra("extra_outing_item", outingsObject);
                startActivityForResult(signUpIntent, 1);
            }

        }

    }

    /**
     * Direct registration needs all three counts to be zero; packages 0, extra fields 0 and
     * members/guests 1 gives false.
     */
    private boolean isDirectRegistration() {
        if (outingsObject.getPackagesTypeCount() == 0
                && outingsObject.getExtraFieldsCount() == 0
                && outingsObject.getMemberAndGuestCount() == 0) {
            return true;
        }
        return false;
    }

    private void register() {
        sendOrderToServer();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 1 closes this screen, passing OK upward; a cancelled
        // sign-up leaves it open.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            Intent returnIntent = new Intent();
            setResult(Activity.RESULT_OK, returnIntent);
            finish();
        }
    }

    /**
     * The member id comes from the shared registration object's member if one is set, else from
     * the stored user. The outing id comes from the registration object's outing that
     * openRegisterActivity assigned, not directly from outingsObject.
     */
    public void sendOrderToServer() {
        showProgress("Sending data...");
        final RegistrationRequestObject registrationRequestObject = new RegistrationRequestObject();
        final OutingRegistrationObject registrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();

        UserObject userObject = registrationObject.getMemberObject() != null ? registrationObject.getMemberObject() :
                Utils.getUser(OutingsDetailActivity.this);
        registrationRequestObject.setMemberId(userObject.getId());
        registrationRequestObject.setOutingId(registrationObject.getOutingObject().getId());
        ServerCom.getInstance().postRegistrationOrder(registrationRequestObject, registrationCallback);
    }

    @Override
    public void passCodeEntered(String passCode) {
        // Matches by exact, case-sensitive equality with the outing's passcode before starting the
        // sign-up flow.
        if (passCode.equals(outingsObject.getPassCode())) {
            openRegisterActivity();
        } else {
            Toast.makeText(this, "Passcode does not match", Toast.LENGTH_SHORT).show();
        }
    }

    private void outingSelectedOrSwitched() {
        // Stores the outing and refreshes the buttons only when it has modules. Either way the
        // screen then finishes with RESULT_OK, so the refreshed buttons are only briefly visible.
        if (outingsObject.getModulesObjects() != null && outingsObject.getModulesObjects().size() > 0) {
            Utils.setOuting(getApplicationContext(), outingsObject);
            checkStates();
        }

        Intent returnIntent = new Intent();
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }
}
