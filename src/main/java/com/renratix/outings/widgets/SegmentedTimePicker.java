/*
 * Extends the platform time picker dialog so its minute spinner steps by TIME_PICKER_INTERVAL. The
 * constructors give the superclass a null listener and keep the callback here, so onClick alone
 * reports the chosen time after turning the spinner index back into minutes. onAttachedToWindow
 * finds the TimePicker and relabels its minute spinner. mTimePicker stays null until then, so
 * updateTime and onClick depend on the dialog having been attached.
 */
package com.renratix.outings.widgets;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TimePicker;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public class SegmentedTimePicker extends TimePickerDialog {

    private static final int TIME_PICKER_INTERVAL=1;
    private TimePicker mTimePicker;
    private final OnTimeSetListener mTimeSetListener;

    public SegmentedTimePicker(Context context, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        // Minutes become a spinner index by dividing by the interval; with an interval of 1,
        // minute 37 stays index 37.
        super(context,3, null, hourOfDay, minute / TIME_PICKER_INTERVAL, is24HourView);
        mTimeSetListener=callBack;
    }

    public SegmentedTimePicker(Context context, int theme, OnTimeSetListener callBack, int hourOfDay, int minute, boolean is24HourView) {
        super(context, theme, null, hourOfDay, minute / TIME_PICKER_INTERVAL, is24HourView);
        mTimeSetListener = callBack;
    }

    public void updateTime(int hourOfDay, int minuteOfHour) {
        mTimePicker.setCurrentHour(hourOfDay);
        mTimePicker.setCurrentMinute(minuteOfHour/TIME_PICKER_INTERVAL);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case BUTTON_POSITIVE:
                if (mTimeSetListener != null) {
                    // Multiplying the index by the interval gives minutes back, the inverse of the
                    // division in the constructors and updateTime.
                    mTimeSetListener.onTimeSet(mTimePicker,
                            mTimePicker.getCurrentHour(),
                            mTimePicker.getCurrentMinute() * TIME_PICKER_INTERVAL);
                }
                break;
            case BUTTON_NEGATIVE:
                cancel();
                break;
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        try
        {
            // Internal ids are looked up by reflection, and any failure lands in the catch below.
            Class<?> classForID = Class.forName("com.android.internal.R$id");
            Field timePickerField = classForID.getField("timePicker");
            mTimePicker = (TimePicker) findViewById(timePickerField.getInt(null));
            Field field = classForID.getField("minute");

            NumberPicker mMinuteSpinner = (NumberPicker) mTimePicker.findViewById(field.getInt(null));
            mMinuteSpinner.setMinValue(0);
            // The range 0..59 has 60 slots, and the loop below makes 60 labels from "00" to "59",
            // one per slot, as setDisplayedValues expects.
            mMinuteSpinner.setMaxValue((60 / TIME_PICKER_INTERVAL) - 1);
            List<String> displayedValues = new ArrayList<String>();
            for(int i = 0; i<60; i+=TIME_PICKER_INTERVAL) {
                displayedValues.add(String.format("%02d", i));
            }
            mMinuteSpinner.setDisplayedValues(displayedValues.toArray(new String[displayedValues.size()]));
        }
        catch (Exception e)
        {
            e.printStackTrace();
            // If reflection failed before mTimePicker was set, a search of the window's views
            // supplies it, but the minute spinner keeps its default labels.
            if (mTimePicker == null) {
                mTimePicker = findTimePicker(getWindow().getDecorView());
            }
        }
    }

    /**
     * Searches depth-first and returns the first TimePicker in child order, or null when the tree
     * has none.
     */
    private static TimePicker findTimePicker(View view) {
        if (view instanceof TimePicker) {
            return (TimePicker) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TimePicker found = findTimePicker(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
