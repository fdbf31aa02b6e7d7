/*
 * Shows a month calendar with the days that have outings marked, and opens a dialog listing a
 * tapped day's outings. onCreate binds the views and draws the current month, then requests all
 * outings; the callback stores them and redraws. The shown month is today's month shifted by
 * currentMonthIndex, which the left and right buttons change. Each redraw rebuilds outingsHashmap,
 * which groups the shown month's outings by day of month, and the day dialog reads from that map.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.format.DateFormat;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.marcohc.robotocalendar.RobotoCalendarView;
import com.renratix.outings.R;
import com.renratix.outings.dialogs.OutingDialog;
import com.renratix.outings.objects.AllOutingsRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class CalendarActivity extends SuperActivity implements RobotoCalendarView.RobotoCalendarListener {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    private RobotoCalendarView calendarView;
    /**
     * Contains the current Date
     */
    private Date currentDate;

    /**
     * This variable will contain today's date.
     */
    private Calendar todayCalendar;

    /**
     * This variable will contain the calendar for the month currently shown.
     */
    private Calendar currentCalendar;

    /**
     * Offset in months from today's month: 0 is the current month, -1 the one before. It has no
     * bound.
     */
    private int currentMonthIndex;

    private Date selectedDate;

    ArrayList<OutingsResponseObject> outingsArray = new ArrayList<>();

    /**
     * Keyed by day of month, 1 to 31, so its contents hold only for the month on screen;
     * markEvents rebuilds it on every redraw.
     */
    HashMap<Integer, ArrayList<OutingsResponseObject>> outingsHashmap = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_calendar);
        ButterKnife.inject(this);
        initViews();
        // The month is already drawn with no outings; the outings get marked once the callback
        // calls updateCalendar.
        fetchEvents();
    }

    private void fetchEvents(){
        showProgress(getString(R.string.progress_fetch_events));
        AllOutingsRequestObject allOutingReqObj = new AllOutingsRequestObject();
        ServerCom.getInstance().getAllOutings(allOutingReqObj, allOutingsCallBack);
    }

    private void initViews(){
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_calendar_activity , -1, null);
        toolbar.setNavigationOnClickListener(navIconClick);

        calendarView = (RobotoCalendarView) findViewById(R.id.calendarView);
        calendarView.setRobotoCalendarListener(this);
        calendarView.setPrimaryColor(ViewUtils.getGoClubBgColor(getApplicationContext(), 0));
        initializeCalendar();
    }

    private void initializeCalendar(){
        currentMonthIndex = 0;
        todayCalendar = Calendar.getInstance(Locale.getDefault());
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        updateCalendar();
    }

    private void updateCalendar(){
        // Built from now rather than from the previous month, so the shown month is always today's
        // month plus currentMonthIndex; an index of 13 lands one month later next year, since add
        // rolls the year.
        currentCalendar = Calendar.getInstance(Locale.getDefault());
        currentCalendar.add(Calendar.MONTH, currentMonthIndex);
        calendarView.initializeCalendar(currentCalendar);
        currentDate = currentCalendar.getTime();
        markEvents();
    }

    View.OnClickListener navIconClick = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            finish();
        }
    };

    public void showSelectedDaysEvents(View v){
        calendarView.markDayAsSelectedDay(selectedDate);
        int[] xy = new int[2];
        v.getLocationOnScreen(xy);
        // The outings come from outingsHashmap, which markEvents filled for the month on screen.
        OutingDialog dialog = new OutingDialog(this, v, Utils.getOutingsOnDate(outingsHashmap, selectedDate));
        dialog.show();
        // Dismissing the dialog clears the day selection that the first line of this method set.
        dialog.setOnDismissListener(actionsDismissListener);
    }

    DialogInterface.OnDismissListener actionsDismissListener = new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialog) {
            calendarView.clearSelectedDay();
        }
    };

    /**
     * Marks the days of the shown month that have outings and groups the outings by day of month
     */
    private void markEvents(){
        Calendar tempCalendar = Calendar.getInstance();

        outingsHashmap.clear();

        // outingsArray can be null here, because the callback assigns the response body directly.
        if (outingsArray != null && outingsArray.size() > 0){
            for(int i = 0; i < outingsArray.size(); i++){
                Date eventDate = outingsArray.get(i).getUTCDate();
                // An outing counts only when its UTC date falls within the shown month, from the
                // first day at 00:00:00.000 to the last day at 23:59:59. An outing that starts in
                // an earlier month is not marked, even if it runs into this one.
                if((eventDate.after(getStartDate())) || (eventDate.equals(getStartDate()))) {
                    if((eventDate.before(getEndDate())) || (eventDate.equals(getEndDate()))){
                        int dayDiff = getStartAndEndDateDiff(outingsArray.get(i));
                        // Marks dayDiff consecutive days from the event date: an outing from the
                        // 28th to the 30th gives dayDiff 3 and adds itself under the 28th, 29th
                        // and 30th.
                        for(int j = 0; j < dayDiff; j++) {
                            calendarView.markDayAsEventDay(eventDate);
                            ArrayList<OutingsResponseObject> outingsList = Utils.getOutingsOnDate(outingsHashmap, eventDate);
                            if(outingsList == null){
                                outingsList = new ArrayList<>();
                            }
                            outingsList.add(outingsArray.get(i));
                            // Date.getDate gives the day of month in the default time zone, which
                            // is the map key.
                            outingsHashmap.put(eventDate.getDate(), outingsList);
                            eventDate = getNextDate(eventDate);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onDateSelected(Date date, View v) {
        selectedDate = date;
        showSelectedDaysEvents(v);
    }

    @Override
    public void onRightButtonClick() {
        currentMonthIndex++;
        updateCalendar();
    }

    @Override
    public void onLeftButtonClick() {
        currentMonthIndex--;
        updateCalendar();
    }

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the user can't dismiss the dialog while the fetch runs.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null) {
            progressDialog.cancel();
        }
    }

    //return start and end dates based on current month
    private Date getStartDate(){
        Calendar startDate = Calendar.getInstance();
        startDate.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), 1);
        startDate.set(Calendar.HOUR_OF_DAY, 0);
        startDate.set(Calendar.MINUTE, 0);
        startDate.set(Calendar.SECOND, 0);
        startDate.set(Calendar.MILLISECOND, 0);
        return startDate.getTime();
    }

    private Date getEndDate(){
        Calendar endDate = Calendar.getInstance();
        // getActualMaximum gives the length of the shown month, so the end date is the 30th in a
        // 30-day month.
        endDate.set(currentCalendar.get(Calendar.YEAR), currentCalendar.get(Calendar.MONTH), currentCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        endDate.set(Calendar.HOUR_OF_DAY, 23);
        endDate.set(Calendar.MINUTE, 59);
        endDate.set(Calendar.SECOND, 59);
        return endDate.getTime();
    }

    retrofit2.Callback<List<OutingsResponseObject>> allOutingsCallBack = new retrofit2.Callback<List<OutingsResponseObject>>() {
        @Override
        public void onResponse(Call<List<OutingsResponseObject>> call, Response<List<OutingsResponseObject>> response) {
            hideProgress();
            // Clearing first means a null body leaves no outings from an earlier fetch.
            outingsArray.clear();
            outingsHashmap.clear();

            if(response != null) {
                outingsArray = (ArrayList<OutingsResponseObject>) response.body();
                updateCalendar();
            }
        }

        @Override
        public void onFailure(Call<List<OutingsResponseObject>> call, Throwable t) {
            hideProgress();
            // On failure the month is redrawn with whatever outingsArray still holds.
            updateCalendar();
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 1 is passed up with an empty intent, and this screen
        // closes.
        if (requestCode == 1 && resultCode == RESULT_OK){
            Intent resultIntent = new Intent();
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Only the day-of-month numbers are compared, not month or year. A start on the 28th and an
     * end on the 2nd gives 2 - 28 + 1 = -25, clamped to 1. A null end date counts as day 0, so the
     * result is at most 0 and also becomes 1.
     */
    private int getStartAndEndDateDiff(OutingsResponseObject obj){
        Date startDateValue = obj.getStartDate();
        Date endDateValue = obj.getEndDate();
        int startDate =  Integer.valueOf(DateFormat.format("dd", startDateValue).toString());
        int endDate = Integer.valueOf(endDateValue != null ? DateFormat.format("dd", endDateValue).toString() : "0");
        int dayDiff = (endDate - startDate) + 1;
        if(dayDiff <= 0){
            dayDiff = 1;
        }
        return dayDiff;
    }

    private Date getNextDate(Date date){
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // add rolls over month and year ends, so the last day of a month advances to the first of
        // the next.
        cal.add(Calendar.DATE, 1);
        return cal.getTime();
    }
}
