/*
 * Collects a start date and an end date for a billing request in a full-screen dialog, and writes
 * them into the BillingByMonthRequestObject it was given. Tapping either date label opens a
 * DatePickerDialog seeded from that label's own Calendar. Picking a date updates that calendar,
 * the label and the request object, which stores the date in seconds. The toolbar's add action
 * checks that both stored dates are positive, then calls the OnBillingDateEntered listener and
 * closes. The listener gets no arguments, so the dates reach the caller only through the shared
 * request object.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.interfaces.OnBillingDateEntered;
import com.renratix.outings.objects.BillingByMonthRequestObject;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.ViewUtils;

import java.util.Calendar;
import java.util.Date;

public class BillingRequestDialog extends Dialog implements View.OnClickListener {

    public Activity mActivity;
    OnBillingDateEntered mListener;

    /**
     * Shared with the caller and changed in place by the date listeners. The add action checks the
     * values stored here, not the text in the labels.
     */
    BillingByMonthRequestObject requestObject;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.start_date)
    TextView startDateTv;
    @InjectView(R.id.end_date)
    TextView endDateTv;


    public BillingRequestDialog(Activity activity, BillingByMonthRequestObject requestedMonth, OnBillingDateEntered listener) {
        super(activity, R.style.FullscreenTheme);
        this.mActivity = activity;
        this.requestObject = requestedMonth;
        mListener = listener;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView adds content, which Android
        // requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        setContentView(R.layout.billing_request_dialog_view);
        ButterKnife.inject(this);
        setCanceledOnTouchOutside(true);


        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;

        // initViews uses the injected toolbar and text views, so it runs after inject.
        initViews();
    }


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            dismiss();
        }
    };

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            if (menuItem.getItemId() == R.id.action_add) {
                // Both dates must be positive, whether a picker set them or the caller preset
                // them. Otherwise the dialog stays open and shows a toast.
                if(requestObject.getStartDate() > 0 && requestObject.getEndDate() > 0) {
                    mListener.onClick();
                    dismiss();
                } else {
                    Toast.makeText(mActivity, "Please enter start or end date", Toast.LENGTH_LONG).show();
                }

            }


            // Returns false on every path, including the add action, which reports the item as not
            // handled.
            return false;
        }
    };


    private void initViews() {

        // Sets up the back icon, the title and the add menu, and menuItemClickListener handles the
        // add item.
        ViewUtils.initToolbar(mActivity, toolbar, R.drawable.icon_back, R.string.title_billing_request, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // Both calendars start at the current moment, so each picker first opens on today.
        startCurrentCalendar = Calendar.getInstance();
        endCurrentCalendar = Calendar.getInstance();
        // The labels start empty even if requestObject already holds dates.
        startDateTv.setText("");
        endDateTv.setText("");

        startDateTv.setOnClickListener(startDateOnClickListener);
        endDateTv.setOnClickListener(endDateOnClickListener);
    }


    /**
     * Holds the last picked start date, and is both the picker's initial value and its minimum.
     */
    Calendar startCurrentCalendar;

    View.OnClickListener startDateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int thisYear = startCurrentCalendar.get(Calendar.YEAR);
            int thisMonth = startCurrentCalendar.get(Calendar.MONTH);
            int thisDate = startCurrentCalendar.get(Calendar.DATE);
            Dialog datePickerDialog = new DatePickerDialog(mActivity, R.style.SlideUpPickerDialog,
                    startDateSetListener,
                    thisYear, thisMonth, thisDate);
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((DatePickerDialog) datePickerDialog).getDatePicker().setMinDate(startCurrentCalendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };
    DatePickerDialog.OnDateSetListener startDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only year, month and day are set, so the calendar keeps the time of day from when it
            // was created, and that time is part of the stored seconds.
            startCurrentCalendar.set(Calendar.YEAR, year);
            startCurrentCalendar.set(Calendar.MONTH, monthOfYear);
            startCurrentCalendar.set(Calendar.DATE, dayOfMonth);
            Date selectedDate = startCurrentCalendar.getTime();
            String selectedDateStr = DateHelper.getEventDateFormatted(selectedDate);
            startDateTv.setText(selectedDateStr);
            // Integer division turns milliseconds into whole seconds and drops the remainder. For
            // example, 90,500 ms gives 90.
            long dateCreated = selectedDate.getTime() / 1000;
            requestObject.setStartDate(dateCreated);
        }
    };

    /**
     * Plays the same role for the end date. It is independent of the start calendar, so nothing
     * here keeps the end date after the start date.
     */
    Calendar endCurrentCalendar;
    View.OnClickListener endDateOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int thisYear = endCurrentCalendar.get(Calendar.YEAR);
            int thisMonth = endCurrentCalendar.get(Calendar.MONTH);
            int thisDate = endCurrentCalendar.get(Calendar.DATE);
            Dialog datePickerDialog = new DatePickerDialog(mActivity, R.style.SlideUpPickerDialog,
                    endDateSetListener,
                    thisYear, thisMonth, thisDate);
            if(android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                datePickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((DatePickerDialog) datePickerDialog).getDatePicker().setMinDate(endCurrentCalendar.getTimeInMillis());
            datePickerDialog.show();
        }
    };
    DatePickerDialog.OnDateSetListener endDateSetListener = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            endCurrentCalendar.set(Calendar.YEAR, year);
            endCurrentCalendar.set(Calendar.MONTH, monthOfYear);
            endCurrentCalendar.set(Calendar.DATE, dayOfMonth);
            Date selectedDate = endCurrentCalendar.getTime();
            String selectedDateStr = DateHelper.getEventDateFormatted(selectedDate);
            endDateTv.setText(selectedDateStr);
            long dateCreated = selectedDate.getTime() / 1000;
            // Mirrors the start listener: the label shows the formatted date and the request holds
            // seconds.
            requestObject.setEndDate(dateCreated);
        }
    };



    /**
     * Clicking any view that has this dialog as its listener only closes the dialog. initViews
     * registers this dialog on no view.
     */
    @Override
    public void onClick(View v) {

            dismiss();

    }
}
