/*
 * Shows a sign-up form for the event that is held by the application object, pre-filled with the
 * saved user's name and da value, and sends a subscription request when the toolbar's done action
 * is pressed. onCreate binds the views, then initViews loads the event and the user, wires the
 * listeners and fills two spinners, and then populateViews writes the texts. The spinner listeners
 * copy each choice into a label view and into selectedseatId. subscribToEvent reads those values
 * back to build the request. The callback then hides the progress dialog and either marks the
 * event subscribed and closes the screen, or shows an error toast.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.EventSeatingObject;
import com.renratix.outings.objects.EventSignUpRequestObject;
import com.renratix.outings.objects.EventSignUpResponseObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventSignUpActivity extends SuperActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.event_title)
    TextView eventTitleTextView;
    @InjectView(R.id.event_desc_tv)
    TextView eventDescTextView;
    @InjectView(R.id.nameLabelEditText)
    LabelEditText nameLabelEditText;
    @InjectView(R.id.daLabelEditText)
    LabelEditText daLabelEditText;
    @InjectView(R.id.peopleLabelTextView)
    LabelTextView peopleLabelTextView;
    @InjectView(R.id.seatingLabelTextView)
    LabelTextView seatingLabelTextView;
    @InjectView(R.id.peopleSpinner)
    Spinner peopleSpinner;
    @InjectView(R.id.seatingSpinner)
    Spinner seatingSpinner;


    /**
     * This is the stored user, loaded in initViews. It may be null, and both populateViews and
     * subscribToEvent check for that.
     */
    UserObject currentObject;
    EventObject eventObject;
    /**
     * initViews replaces this list with the event's own list, which may be null. Its indices line
     * up with seatingsNames because the names are added in the same order.
     */
    private ArrayList<EventSeatingObject> seatingObjectsArray = new ArrayList<>();
    private ArrayList<String> seatingsNames = new ArrayList<>();
    /**
     * This is 0 until initViews picks the first seating or a spinner selection sets it. It is sent
     * unchanged in the request.
     */
    private long selectedseatId;

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_done) {
                subscribToEvent();
            }
            // Returning false reports the click as not consumed, even after it has started the
            // sign-up.
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };
    AdapterView.OnItemSelectedListener noOfPeopleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // The position is 0-based, and the spinner lists "1" to "12", so position + 1 matches
            // the item text: position 4 gives "5". subscribToEvent later parses this text.
            peopleLabelTextView.setText(i + 1 + "");
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {
        }
    };

    AdapterView.OnItemSelectedListener seatingsOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
            // Indexing the seating list by the spinner position only works because the adapter was
            // built from seatingsNames in the same order as the list.
            seatingLabelTextView.setText(seatingObjectsArray.get(i).getTitle());
            selectedseatId = seatingObjectsArray.get(i).getSeatingId();
        }

        @Override
        public void onNothingSelected(AdapterView<?> adapterView) {

        }
    };

    View.OnClickListener peopleLabelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Clicking the label opens the hidden spinner's drop-down, so the label acts as the
            // visible picker.
            peopleSpinner.performClick();

        }
    };
    View.OnClickListener seatingLabelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            seatingSpinner.performClick();
        }
    };

    Callback<EventSignUpResponseObject> subscribeEventResponseHandler =
            new Callback<EventSignUpResponseObject>() {
                @Override
                public void onResponse(Call<EventSignUpResponseObject> call, Response<EventSignUpResponseObject> response) {
                    hideProgress();
                    // Only the response status is checked; the body is not read. The event
                    // is marked subscribed before the screen closes.
                    if (response.isSuccessful()) {
                        eventObject.setSubscribed(true);
                        finish();
                    } else {
                        Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onFailure(Call<EventSignUpResponseObject> call, Throwable t) {
                    hideProgress();
                    Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
                }
            };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_sign_up);
        // Views must be injected after setContentView, so that they exist, and before initViews
        // uses them.
        ButterKnife.inject(this);

        // initViews has to run first because it sets eventObject and currentObject, which
        // populateViews reads.
        initViews();
        populateViews();
    }

    private void initViews() {
        // Every later use of eventObject calls into it without a null check, so the application
        // object must hold an event before this screen starts.
        eventObject = ((GoClub) getApplicationContext()).getEventSignUpObject();
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, DateHelper.getSignUpTitleFormattedDate(eventObject), R.menu.menu_event_sign_up, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        currentObject = Utils.getUser(getApplicationContext());
        peopleLabelTextView.setOnClickListener(peopleLabelOnClickListener);
        peopleSpinner.setOnItemSelectedListener(noOfPeopleOnItemSelectedListener);

        seatingLabelTextView.setOnClickListener(seatingLabelOnClickListener);
        seatingSpinner.setOnItemSelectedListener(seatingsOnItemSelectedListener);

        List<String> noOfPeopleList = new ArrayList<>();
        // Fills the people choices with the values 1 to 12.
        for (int i = 1; i <= 12; i++) {
            noOfPeopleList.add(i + "");
        }
        // Creating adapter for spinner
        ArrayAdapter<String> noOfPeopleAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, noOfPeopleList);
        noOfPeopleAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // attaching data adapter to spinner
        peopleSpinner.setAdapter(noOfPeopleAdapter);

        seatingObjectsArray=eventObject.getSeatings();
        // A null seating list leaves seatingsNames empty, so the seating spinner shows no items.
        if (seatingObjectsArray != null) {
            for (EventSeatingObject eventSeatingObject :seatingObjectsArray){
                seatingsNames.add(eventSeatingObject.getTitle());
            }
        }

        ArrayAdapter<String> seatingsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, seatingsNames);
        seatingsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        seatingSpinner.setAdapter(seatingsAdapter);
        // Pre-selects the first seating's id, so a request sent before any seating callback still
        // carries a valid id.
        if (seatingObjectsArray!=null && seatingObjectsArray.size()>0){
        selectedseatId=seatingObjectsArray.get(0).getSeatingId();
        }
    }

    private void populateViews() {
        // Without a stored user the name and da fields stay empty.
        if (currentObject != null) {
            nameLabelEditText.setText(currentObject.getName());
            daLabelEditText.setText(currentObject.getDa());
        }
        eventTitleTextView.setText(eventObject.getTitle());
        eventDescTextView.setText(eventObject.getDescription());
    }

    private void subscribToEvent() {
        // Without a user there is no member id, so no request is sent and only a toast is shown.
        if (currentObject == null) {
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
            return;
        }
        showProgress(getString(R.string.progress_event_subscribe));
        EventSignUpRequestObject eventSignUpRequestObject = new EventSignUpRequestObject();
        eventSignUpRequestObject.setEventId(eventObject.getId());
        // intValue narrows the user's boxed id to the int the request expects.
        eventSignUpRequestObject.setMemberId(currentObject.getId().intValue());
        eventSignUpRequestObject.setSeatingId(selectedseatId);
        // The people count comes from the label text written by the people spinner listener:
        // choosing position 2 leaves "3", which is sent as 3.
        eventSignUpRequestObject.setPeopleNo(Integer.parseInt(peopleLabelTextView.getText().toString()));
        // The call is asynchronous. The progress dialog shown above is hidden only in
        // subscribeEventResponseHandler.
        ServerCom.getInstance().subscribeEvent(eventSignUpRequestObject, subscribeEventResponseHandler);
    }


    @Override
    public void showProgress(String message) {
        // progressDialog is an inherited field, and it is not created in this class.
        progressDialog.setMessage(message);
        // Making the dialog non-cancelable keeps the user from dismissing it while the request is
        // pending.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }
}
