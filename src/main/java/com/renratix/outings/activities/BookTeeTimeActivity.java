/*
 * Shows a screen for reserving a tee time slot, then sends the reservation to the server.
 * initViews takes the slot from the intent, points the three add-player fields at one choice
 * dialog, and fills in the date and time. onResume refreshes the member name. The dialog starts
 * either a member picker or a guest form for a result. onActivityResult appends each returned
 * member or guest to playersArray, and setPlayers redraws the fields from it. The toolbar's done
 * action packs playersArray, the notes and the slot into a ReserveTeeTimeRequestObject and posts
 * it through ServerCom. reserveTeeTimeCallback then reports the outcome.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.objects.OtherPeopleObject;
import com.renratix.outings.objects.ReserveTeeTimeRequestObject;
import com.renratix.outings.objects.ReservedTeeTimeObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.TeeTimeSlotsObject;
import com.renratix.outings.objects.TeeTimesMemberObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class BookTeeTimeActivity extends SuperActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.nameLabelTextView)
    LabelTextViewV2 nameLabelTextView;
    @InjectView(R.id.dateLabelTextView)
    LabelTextViewV2 dateLabelTextView;
    @InjectView(R.id.timeLabelTextView)
    LabelTextViewV2 timeLabelTextView;
    @InjectView(R.id.addMorePlayers1)
    TextView addMorePlayers1;
    @InjectView(R.id.addMorePlayers2)
    TextView addMorePlayers2;
    @InjectView(R.id.addMorePlayers3)
    TextView addMorePlayers3;
    @InjectView(R.id.notesLabelEditText)
    LabelEditTextV2 notesLabelEditText;

    private TeeTimeSlotsObject slotObject;
    private UserObject currentUser;
    private SettingObject settingObject;
    private Calendar currentCalendar = Calendar.getInstance();
    ArrayList<TeeTimeSlotsObject> slotsList = new ArrayList<>();

    /**
     * Holds TeeTimesMemberObject and GuestObject entries mixed together, in the order they were
     * added. Indexes 0 to 2 map to the three add-player fields.
     */
    ArrayList<Object> playersArray = new ArrayList<>();
    /**
     * Request codes passed to startActivityForResult and checked in onActivityResult to tell a
     * member pick from a guest entry.
     */
    public static int SELECT_MEMBER_ACTIVITY = 100;
    public static int ADD_GUEST_ACTIVITY = 101;
    /**
     * Kept as a field so the item listener, created before the dialog exists, can dismiss it.
     */
    AlertDialog memberOrGuestDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_tee_time);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        // init toolbar
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_book_teetime, R.menu.menu_new_reservation, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        Bundle extras = getIntent().getExtras();
        // slotObject is set only when this extra is present. The date and time lines below
        // dereference it, so the launching intent has to carry "extra_time_slot".
        if (extras.containsKey("extra_time_slot")) {
            slotObject = (TeeTimeSlotsObject) extras.getSerializable("extra_time_slot");
        }

        settingObject = Utils.getSettings(this);

        // All three fields share one listener, so tapping any of them opens the same dialog.
        // setPlayers removes the listener from each field it fills.
        addMorePlayers1.setOnClickListener(addPlayerClickListener);
        addMorePlayers2.setOnClickListener(addPlayerClickListener);
        addMorePlayers3.setOnClickListener(addPlayerClickListener);

        dateLabelTextView.setText(Utils.calendarToPrettyDate(slotObject.getTime()));
        timeLabelTextView.setText(slotObject.getFormattedTime(settingObject.getGMTServerTimeZone()));
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    View.OnClickListener addPlayerClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showGuestOrMemberSelectionDialog();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            switch (menuItem.getItemId()) {
                case R.id.action_done:
                    bookTeeTime();
                    break;

            }
            return false;
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reading the user here rather than in onCreate refreshes the name each time the screen
        // returns to the foreground, such as after the member or guest screens close.
        currentUser = Utils.getUser(getApplicationContext());
        nameLabelTextView.setText(currentUser.getName());
    }

    private void bookTeeTime() {
        ReserveTeeTimeRequestObject reserveTeeTimeRequest = new ReserveTeeTimeRequestObject();
        String notes = notesLabelEditText.getText().toString();
        timeLabelTextView.getText().toString();

        reserveTeeTimeRequest.setMemberId(Utils.getUser(this).getId());
        if (playersArray != null) {
            OtherPeopleObject peopleObject = new OtherPeopleObject();
            // The mixed list is wrapped in an OtherPeopleObject and turned into a JSON string by
            // Gson, so all players travel as one text value. With no players added, the wrapper's
            // data is an empty list.
            peopleObject.setData(playersArray);
            reserveTeeTimeRequest.setOtherPeopleObject(new Gson().toJson(peopleObject));
        }
        reserveTeeTimeRequest.setTeeDateTime(slotObject.getTime());
        // Notes are set only when non-empty, so a blank field leaves the request's notes unset
        // rather than sending an empty string.
        if (!"".equals(notes)) {
            reserveTeeTimeRequest.setNotes(notes);
        }
        if (slotObject != null) {
            reserveTeeTimeRequest.setSlotId(slotObject.getSlotId());
        }
        // Progress is shown right before the call. Both callback methods hide it.
        showProgress("Booking...");

        ServerCom.getInstance().reserveTeeTime(reserveTeeTimeRequest, reserveTeeTimeCallback);
    }

    retrofit2.Callback<ReservedTeeTimeObject> reserveTeeTimeCallback = new retrofit2.Callback<ReservedTeeTimeObject>() {
        @Override
        public void onResponse(Call<ReservedTeeTimeObject> call, Response<ReservedTeeTimeObject> response) {
            Log.v("reserv spot Callback", "Response:" + response.body());
            hideProgress();
            // A non-null body means success. Otherwise, when Retrofit supplies an error body, it
            // is parsed as JSON and its "error" field is shown.
            if (response.body() != null) {
                Toast.makeText(BookTeeTimeActivity.this, "Tee Sheet Successful", Toast.LENGTH_SHORT).show();
                Intent result = new Intent();
                setResult(BookTeeTimeActivity.RESULT_OK, result);
                finish();
            } else if (response.errorBody() != null) {
                // Any failure while reading or parsing the error body is caught, including a
                // missing "error" key, which makes getString throw. Its message is shown instead.
                try {
                    JSONObject errorObject = null;
                    errorObject = new JSONObject(response.errorBody().string());
                    Toast.makeText(getApplicationContext(), errorObject.getString("error"), Toast.LENGTH_LONG).show();
                } catch (Exception e) {
                    Toast.makeText(getApplicationContext(), e.getMessage(), Toast.LENGTH_LONG).show();
                }
            }
        }

        @Override
        public void onFailure(Call<ReservedTeeTimeObject> call, Throwable t) {
            Log.v("reserv spot Callback", "Failed");
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured.", Toast.LENGTH_LONG).show();

        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result code other than RESULT_OK, as when the user backs out, leaves playersArray
        // unchanged.
        if (requestCode == SELECT_MEMBER_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("extra_selected_players")) {
                    // Each member result adds one entry. The cast requires the extra to be a
                    // TeeTimesMemberObject.
                    playersArray.add((TeeTimesMemberObject) extras.getSerializable("extra_selected_players"));
                    setPlayers();
                }
            }
        } else if (requestCode == ADD_GUEST_ACTIVITY) {
            if (resultCode == RESULT_OK) {
                Bundle extras = data.getExtras();
                if (extras.containsKey("extra_selected_guest")) {
                    playersArray.add((GuestObject) extras.getSerializable("extra_selected_guest"));
                    setPlayers();
                }
            }
        }
    }

    /**
     * Redraws from the start of the list each time. Field i gets entry i, and its icon and click
     * listener are cleared so a filled field no longer opens the dialog. Entries past index 2 are
     * not shown: with four entries, only the first three names appear.
     */
    private void setPlayers() {
        for (int i = 0; i < playersArray.size(); i++) {
            switch (i) {
                case 0:
                    addMorePlayers1.setText(getPlayerOrGuestName(playersArray.get(i)));
                    addMorePlayers1.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    addMorePlayers1.setOnClickListener(null);
                    break;
                case 1:
                    addMorePlayers2.setText(getPlayerOrGuestName(playersArray.get(i)));
                    addMorePlayers2.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    addMorePlayers2.setOnClickListener(null);
                    break;
                case 2:
                    addMorePlayers3.setText(getPlayerOrGuestName(playersArray.get(i)));
                    addMorePlayers3.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    addMorePlayers3.setOnClickListener(null);
                    break;
            }
        }
    }

    /**
     * Any entry that is not a GuestObject is cast to TeeTimesMemberObject, matching the two kinds
     * onActivityResult adds. Any other type would throw ClassCastException.
     */
    private String getPlayerOrGuestName(Object object) {
        if (object instanceof GuestObject) {
            return ((GuestObject) object).getName();
        } else
            return ((TeeTimesMemberObject) object).getName();
    }

    /**
     * Builds a single-choice dialog from the player_guest_array resource. Item 0 opens the member
     * picker, item 1 the guest form, and item 2 only closes the dialog.
     */
    public void showGuestOrMemberSelectionDialog() {

        List<String> selected_datastr = Arrays.asList(getResources().getStringArray(R.array.player_guest_array));
        // setSingleChoiceItems takes a CharSequence array, so the resource strings are copied into
        // one of the same length.
        final CharSequence[] charSequenceItems = new CharSequence[selected_datastr.size()];
        int i = 0;
        for (String str : selected_datastr) {
            charSequenceItems[i] = str.toString();
            i = i + 1;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(BookTeeTimeActivity.this);
        builder.setTitle("Select:");
        // A checked index of -1 preselects nothing, so the first tap on any item reaches onClick.
        builder.setSingleChoiceItems(charSequenceItems, -1,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int item) {
                        switch (item) {
                            case 0:
                                Intent selectMemberIntent = new Intent(BookTeeTimeActivity.this, AddTeeTimeMemberActivity.class);
                                // Passes how many of the three add-player fields are still free.
                                // For example, with one player already added, the picker receives
                                // 2.
                                selectMemberIntent.putExtra("extra_players_count", 3 - playersArray.size());
                                startActivityForResult(selectMemberIntent, SELECT_MEMBER_ACTIVITY);
                                break;
                            case 1:
                                Intent addAGuestIntent = new Intent(BookTeeTimeActivity.this, AddaGuestActivity.class);
                                startActivityForResult(addAGuestIntent, ADD_GUEST_ACTIVITY);
                                break;
                            case 2:
                                memberOrGuestDialog.dismiss();
                                break;
                            default:
                                break;
                        }
                        // Closes the dialog after any choice, so it does not stay open behind the
                        // screen just started.
                        memberOrGuestDialog.dismiss();
                    }
                });
        memberOrGuestDialog = builder.create();

        // Back or an outside tap cannot close the dialog, so it ends only through a list choice.
        memberOrGuestDialog.setCancelable(false);
        memberOrGuestDialog.show();
    }
}
