/*
 * Books a court time slot for a chosen player. onCreate reads the player and slot from the intent
 * extras. initViews then shows the player name, the slot's date and time, and a 30 or 60 minute
 * length picker. The toolbar's book action sends the request through ServerCom. On a non-null
 * reply the screen closes with RESULT_OK; otherwise it shows an error and stays open so the user
 * can try again.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.objects.BookCourtRequestObject;
import com.renratix.outings.objects.CourtMemberBookingsResponse;
import com.renratix.outings.objects.CourtPlayerObject;
import com.renratix.outings.objects.CourtPlayerSlotObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Response;

public class CourtBookingActivity extends SuperActivity {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.playerLabelEditText)
    LabelTextView playerLabelEditText;

    @InjectView(R.id.dateLabelTextView)
    LabelTextView dateLabelTextView;

    @InjectView(R.id.timeLabelTextView)
    LabelTextView timeLabelTextView;

    @InjectView(R.id.notesLabelEditText)
    LabelEditText notesLabelEditText;

    @InjectView(R.id.lengthSpinner)
    LabelSpinner lengthSpinner;

    private CourtPlayerObject selectedPlayer;
    private CourtPlayerSlotObject slotObject;
    /**
     * Default of 30 matches the picker's initial "30 mins" entry; the item listener overwrites it
     * on each selection.
     */
    private int selectedLength = 30;
    /**
     * Loaded in initViews and used for the server time zone when formatting the slot time.
     */
    SettingObject settingObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_court_booking);
        ButterKnife.inject(this);
        // The extras bundle must be present. Player and slot are read only when the player key
        // exists, yet initViews dereferences both, so callers must send both.
        Bundle bundle = getIntent().getExtras();
        if (bundle.containsKey("extra_court_player_object")) {
            selectedPlayer = (CourtPlayerObject) bundle.getSerializable("extra_court_player_object");
            slotObject = (CourtPlayerSlotObject)bundle.getSerializable("extra_court_player_time_slot_object");
        }
        initViews();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the book item acts; the click is reported as unhandled for every item.
            if (menuItem.getItemId() == R.id.action_book) {
                bookCourt();
            }
            return false;
        }
    };

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.book_court_title, R.menu.menu_book_court, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        settingObject = Utils.getSettings(this);

        playerLabelEditText.setText(selectedPlayer.getName());
        // The schedule time is in seconds. Multiplying by 1000L keeps the product in long
        // arithmetic, so 1,500,000,000 s becomes 1,500,000,000,000 ms, beyond int range.
        dateLabelTextView.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getScheduleDatetime() * 1000L)));
        timeLabelTextView.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone()));

        initLessonLengthSpinner();
    }

    private void initLessonLengthSpinner() {
        // Entry order is significant: position 0 maps to 30 minutes and position 1 to 60 in the
        // item listener below.
        ArrayList<String> ageList = new ArrayList<>();
        ageList.add("30 mins");
        ageList.add("60 mins");
        ArrayAdapter<String> duration = new ArrayAdapter<>(this, R.layout.spinner_item, ageList);
        duration.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        lengthSpinner.setAdapter(duration);
        // Starts on the 30-minute entry, matching the default in selectedLength.
        lengthSpinner.setValue("30 mins");
        lengthSpinner.setOnItemSelectedListener(addressOnItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener addressOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Any position other than 0 is treated as 60 minutes.
            if (position == 0) {
                selectedLength = 30;
            } else {
                selectedLength = 60;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    private void bookCourt() {
        showProgress("Please wait...");
        BookCourtRequestObject request = new BookCourtRequestObject();
        request.setCourtScheduleId(slotObject.getId());
        request.setPlayerId(selectedPlayer.getId());
        // The member id comes from the stored user, while the player id comes from the player
        // passed in by the caller.
        request.setMemberId(Utils.getUser(this).getId());
        request.setLength(selectedLength);
        // Notes are sent as typed, including an empty string when nothing was entered.
        request.setNotes(notesLabelEditText.getText().toString());

        ServerCom.getInstance().bookCourt(request, bookCourtCallBack);
    }

    retrofit2.Callback<CourtMemberBookingsResponse> bookCourtCallBack = new retrofit2.Callback<CourtMemberBookingsResponse>() {
        @Override
        public void onResponse(Call<CourtMemberBookingsResponse> call, Response<CourtMemberBookingsResponse> response) {
            hideProgress();
            CourtMemberBookingsResponse bookingList = response.body();
            // Both checks test the same reply body; any non-null body counts as success.
            if (bookingList != null && response.body() != null) {
                Toast.makeText(CourtBookingActivity.this, "Booking successful.", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent();
                // The result intent carries no data, so the caller learns only that a booking
                // succeeded.
                setResult(Activity.RESULT_OK, intent);
                finish();
            } else {
                Toast.makeText(CourtBookingActivity.this, "An error occured.Try again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<CourtMemberBookingsResponse> call, Throwable t) {
            hideProgress();
            // A failed call leaves the screen open with its fields intact so the user can book
            // again.
            Toast.makeText(CourtBookingActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };
}
