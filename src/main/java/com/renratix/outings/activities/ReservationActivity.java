/*
 * Confirms a reservation for a room and time slot passed in through the launching intent. onCreate
 * reads the room and slot from the extras, then initViews shows them in fields that cannot be
 * edited. The people spinner offers 1 to 12, and each selection is copied into the people label
 * that makeReservation later parses. The toolbar's done action builds the request and posts it
 * through ServerCom. On a successful response the activity returns RESULT_OK to its caller and
 * closes.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.ReservationObject;
import com.renratix.outings.objects.ReservationRequestObject;
import com.renratix.outings.objects.ReservationScheduleObject;
import com.renratix.outings.objects.RoomObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class ReservationActivity extends SuperActivity {
	@InjectView(R.id.toolbar)
	Toolbar						toolbar;
	@InjectView(R.id.roomLabelEditText)
	LabelEditTextV2				roomLabelEditText;
	@InjectView(R.id.dateLabelEditText)
	LabelTextViewV2				dateLabelEditText;
	@InjectView(R.id.timeLabelEditText)
	LabelTextViewV2				timeLabelEditText;
	@InjectView(R.id.peopleLabelTextView)
	LabelTextViewV2				peopleLabelTextView;
	@InjectView(R.id.notesLabelEditText)
	LabelEditTextV2				notesLabelEditText;
	@InjectView(R.id.peopleSpinner)
	Spinner						peopleSpinner;

	/**
	 * slotObject and selectedRoom are set only when the extras hold the room key. initViews and
	 * makeReservation read both, so the launching intent must supply the room and the slot.
	 */
	private ReservationScheduleObject		slotObject;
	private RoomObject			selectedRoom;
	private Calendar			currentCalendar				= Calendar.getInstance();
	/**
	 * Reloaded in each onResume.
	 */
	private UserObject			currentUser;

	SettingObject				settingObject;

	AdapterView.OnItemSelectedListener	noOfPeopleOnItemSelectedListener	= new AdapterView.OnItemSelectedListener() {

																				@Override
																				public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
																					// Spinner positions start at zero, so position 0
																					// writes "1", which matches the entries built in
																					// initViews.
																					peopleLabelTextView.setText(position + 1 + "");
																				}

																				@Override
																				public void onNothingSelected(AdapterView<?> parent) {
																				}
																			};

	Toolbar.OnMenuItemClickListener				menuItemClickListener				= new Toolbar.OnMenuItemClickListener() {

																				@Override
																				public boolean onMenuItemClick(MenuItem item) {
																					if (item.getItemId() == R.id.action_done) {
																						makeReservation();
																					}
																					return false;
																				}
																			};
	View.OnClickListener				navIconClick						= new View.OnClickListener() {

																				@Override
																				public void onClick(View v) {
																					finish();
																				}
																			};

	/**
	 * Tapping the people label opens the hidden spinner's dropdown.
	 */
	View.OnClickListener				peopleLabelOnClickListener			= new View.OnClickListener() {

																				@Override
																				public void onClick(View v) {
																					peopleSpinner.performClick();
																				}
																			};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_reservation);
		ButterKnife.inject(this);
		Bundle extras = getIntent().getExtras();
		if (extras.containsKey("extra_room_object")) {
			selectedRoom = (RoomObject) extras.getSerializable("extra_room_object");
			slotObject = (ReservationScheduleObject) extras.getSerializable("extra_room_time_slot_object");
		}
		ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_new_reservation, R.menu.menu_new_reservation, menuItemClickListener);
		toolbar.setNavigationOnClickListener(navIconClick);
		initViews();
		// Room, date and time come from the intent and are only displayed, so these three fields
		// are disabled.
		roomLabelEditText.setEnableOrDisable(false);
		dateLabelEditText.setEnableOrDisable(false);
		timeLabelEditText.setEnableOrDisable(false);
		peopleLabelTextView.setOnClickListener(peopleLabelOnClickListener);
		peopleSpinner.setOnItemSelectedListener(noOfPeopleOnItemSelectedListener);

	}

	private void initViews() {
		settingObject = Utils.getSettings(this);
		roomLabelEditText.setText(selectedRoom.getName());

		// schedule time is in seconds
		dateLabelEditText.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getScheduleDateTime().longValue() * 1000)));
		// The slot time is shown in the server's time zone, taken from the stored settings.
		timeLabelEditText.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone()));

		// The entries "1" through "12" fix the party size at 1 to 12.
		List<String> spinnerList = new ArrayList<>();
		for (int x = 1; x <= 12; x++)
			spinnerList.add(x + "");
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, spinnerList);
		dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		peopleSpinner.setAdapter(dataAdapter);
	}

	@Override
	protected void onResume() {
		super.onResume();
		currentUser = Utils.getUser(getApplicationContext());
	}

	/**
	 * The party size is parsed from the people label. If that text is not a number, people stays
	 * null, and the user gets "Incomplete Data" instead of a request.
	 */
	private void makeReservation() {

		ReservationRequestObject requestObject = new ReservationRequestObject();

		Integer people = null;
		String notes = null;
		try {
			people = Integer.parseInt(peopleLabelTextView.getText().toString());
		} catch (NumberFormatException ex) {
		}
		currentUser.getDa();

		notes = notesLabelEditText.getText().toString();

		requestObject.setMemberId(Utils.getUser(this).getId());
		requestObject.setReservScheduleId(slotObject.getId());
		requestObject.setRoomId(selectedRoom.getId());

		boolean goAhead = false;
		if (people != null) {
			requestObject.setPeople(people);
			goAhead = true;
		}
		// An empty notes field leaves notes unset on the request, so it is not sent as an empty
		// string.
		if (!"".equals(notes))
			requestObject.setNotes(notes);

		if (goAhead) {
			showProgress(getString(R.string.making_reservation_text));
			ServerCom.getInstance().makeReservation(requestObject, reserveTeeTimeCallback);
		} else {
			Toast.makeText(this, "Incomplete Data", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Retrofit fills errorBody only for unsuccessful HTTP statuses, so a null errorBody is treated
	 * as a confirmed booking. In that case the caller gets RESULT_OK with an empty intent, and
	 * this screen closes. Otherwise a toast is shown and the form stays open for another try.
	 */
	retrofit2.Callback<ReservationObject>	reserveTeeTimeCallback	= new retrofit2.Callback<ReservationObject>() {

																		@Override
																		public void onResponse(Call<ReservationObject> call, Response<ReservationObject> response) {
																			hideProgress();
																			Log.v("Holes Callback", "Response:" + response.body());
																			if (response.errorBody() == null) {
																				Toast.makeText(ReservationActivity.this, "Slot has been booked", Toast.LENGTH_SHORT).show();
																				Intent intent = new Intent();
																				setResult(RESULT_OK, intent);
																				finish();
																			} else {
																				Toast.makeText(ReservationActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
																				
																			}
																		}

																		@Override
																		public void onFailure(Call<ReservationObject> call, Throwable t) {
																			Log.v("Holes Callback", "Failed");
																			hideProgress();
																		}
																	};
}
