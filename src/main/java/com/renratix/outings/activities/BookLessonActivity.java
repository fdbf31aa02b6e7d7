/*
 * Shows a screen for booking a lesson with a pro player in a given time slot, then sends the
 * booking to the server. onCreate reads the player and slot from the launching intent. initViews
 * then fills the name, date and time labels and builds the 30/60-minute length spinner. The
 * spinner listener keeps selectedLength in step with the choice. The toolbar's book action builds
 * a BookRequestObject from the slot, notes, current user, player and length, and sends it through
 * ServerCom. bookCallBack hides the progress shown before the call, then either returns RESULT_OK
 * and closes or shows an error toast.
 */
package com.renratix.outings.activities;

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
import com.renratix.outings.objects.BookRequestObject;
import com.renratix.outings.objects.BookResponseObject;
import com.renratix.outings.objects.PlayersSlotObject;
import com.renratix.outings.objects.ProPlayersObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class BookLessonActivity extends SuperActivity {
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.proLabelEditText)
    LabelTextView proLabelEditText;
    @InjectView(R.id.dateLabelTextView)
    LabelTextView dateLabelTextView;
    @InjectView(R.id.timeLabelTextView)
    LabelTextView timeLabelTextView;
    @InjectView(R.id.notesLabelEditText)
    LabelEditText notesLabelEditText;
    @InjectView(R.id.lengthSpinner)
    LabelSpinner lengthSpinner;

    private ProPlayersObject selectedPlayer;
    private PlayersSlotObject slotObject;
    SettingObject settingObject;
    /**
     * Starts at 30 to match the spinner's first entry, so a booking sent without touching the
     * spinner still carries 30.
     */
    private int selectedLength=30; // in mins

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_book_lesson);
        ButterKnife.inject(this);
        Bundle extras = getIntent().getExtras();
        // Player and slot are read only when the player key is present. initViews dereferences
        // both, so the launching intent has to supply both extras.
        if (extras.containsKey("extra_pro_player_object")) {
            selectedPlayer = (ProPlayersObject) extras.getSerializable("extra_pro_player_object");
            slotObject = (PlayersSlotObject) extras.getSerializable("extra_pro_player_time_slot_object");
        }

        initViews();
    }

    private void initViews() {
        // init toolbar
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_book_lesson, R.menu.menu_book_lesson, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        settingObject = Utils.getSettings(this);
        proLabelEditText.setText(selectedPlayer.getName());
        // Date takes milliseconds, so the schedule value is scaled by 1000L. The long literal
        // keeps the product out of int range: 1,500,000,000 × 1000 = 1,500,000,000,000, far above
        // the int limit.
        dateLabelTextView.setText(DateHelper.getOutingDateFormat(new Date(slotObject.getScheduleDatetime() * 1000L)));
        // Formats the time with the server's GMT time zone taken from the settings, which is why
        // settingObject is loaded first.
        timeLabelTextView.setText(slotObject.getGMTFormattedTime(settingObject.getGMTServerTimeZone()));
        initLessonLengthSpinner();
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only the book action does anything. Returning false reports every click as not
            // consumed.
            switch (menuItem.getItemId()) {
                case R.id.action_book:
                    bookProLesson();
                    break;

            }
            return false;
        }
    };

    private void initLessonLengthSpinner() {
        List<String> lengthList = new ArrayList<String>();

        lengthList.add("30 mins");
        lengthList.add("60 mins");


        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, R.layout.spinner_item, lengthList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        lengthSpinner.setAdapter(dataAdapter);
        // The text matches list entry 0, which the listener below maps to 30 minutes.
        lengthSpinner.setValue("30 mins");
        lengthSpinner.setOnItemSelectedListener(addressOnItemSelectedListener);
    }

    AdapterView.OnItemSelectedListener addressOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            // The mapping goes by position, not by text: position 0 gives 30 and every later
            // position gives 60.
            if(position==0){
                selectedLength=30;
            }else{
                selectedLength=60;
            }
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * Progress is shown before the asynchronous call. bookCallBack hides it on both the response
     * and the failure path.
     */
    private void bookProLesson() {
        showProgress("Please wait...");
        BookRequestObject bookRequestObject = new BookRequestObject();
        bookRequestObject.setProScheduleId(slotObject.getId());
        bookRequestObject.setNotes(notesLabelEditText.getText().toString());
        // The member id comes from the stored current user, and the player id comes from the pro
        // passed in by the caller.
        bookRequestObject.setMemberId(Utils.getUser(this).getId());
        bookRequestObject.setPlayerId(selectedPlayer.getPlayerId());
        bookRequestObject.setLength(selectedLength);
        ServerCom.getInstance().bookLesson(bookRequestObject, bookCallBack);
    }

    retrofit2.Callback<BookResponseObject> bookCallBack = new retrofit2.Callback<BookResponseObject>() {
        @Override
        public void onResponse(Call<BookResponseObject> call, Response<BookResponseObject> response) {
            hideProgress();
            // A non-null body is the only sign of success. Retrofit leaves the body null for
            // non-2xx responses, so those fall through to the generic toast.
            if (response.body() != null) {
                Toast.makeText(BookLessonActivity.this, "Booking successful.", Toast.LENGTH_SHORT).show();
                Intent result = new Intent();
                // RESULT_OK with an empty intent tells the screen that started this one for a
                // result that the booking went through.
                setResult(BookLessonActivity.RESULT_OK, result);
                finish();
            } else {
                Toast.makeText(BookLessonActivity.this, "An error occured.Try again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<BookResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(BookLessonActivity.this, "An error occured.", Toast.LENGTH_SHORT).show();
        }
    };
}
