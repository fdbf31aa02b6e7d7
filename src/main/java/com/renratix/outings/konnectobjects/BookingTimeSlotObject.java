/*
 * Gson-mapped slot with getters, setters and three display helpers that turn the raw fields into
 * text: a clock time, a length in minutes, and a comma list of booking types. None of the helpers
 * change the fields.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

/**
 * A free Konnect booking slot. startTime and lengthOfBooking are in seconds, as in
 * BookingResponseObject.
 */
public class BookingTimeSlotObject implements Serializable {

    @Expose
    @SerializedName("startTime")
    private long startTime;
    @Expose
    @SerializedName("lengthOfBooking")
    private long lengthOfBooking;
    @Expose
    @SerializedName("bookingTypesAvailable")
    private ArrayList<String> bookingTypesAvailable;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getLengthOfBooking() {
        return lengthOfBooking;
    }

    public void setLengthOfBooking(long lengthOfBooking) {
        this.lengthOfBooking = lengthOfBooking;
    }

    public ArrayList<String> getBookingTypesAvailable() {
        return bookingTypesAvailable;
    }

    public void setBookingTypesAvailable(ArrayList<String> bookingTypesAvailable) {
        this.bookingTypesAvailable = bookingTypesAvailable;
    }

    /**
     * Always "hh:mm AM" (8 characters, zero-padded hour): BookingTimeSlotAdapter colours
     * characters 0-4 and 6-7 of it.
     */
    public String getFormattedTime() {
        // Seconds are multiplied by 1000 for Date; the time is shown in the device's default time
        // zone, and Locale.US keeps the AM/PM marker in English.
        return new SimpleDateFormat("hh:mm a", Locale.US).format(new Date(startTime * 1000L));
    }

    /**
     * Same as BookingResponseObject: 5400 gives "90 Minutes", 0 gives "".
     */
    public String getTimeSlotMins() {
        if (lengthOfBooking == 0) {
            return "";
        }

        // Integer division drops the remainder: 5430 gives "90 Minutes" and 90 gives "1 Minutes".
        long mins = lengthOfBooking / 60;

        return mins + " Minutes";
    }

    /**
     * The booking types joined with ", ", e.g. "Members, Guests"; "" when there are none.
     */
    public String getBookingTypeAvailableText() {
        StringBuilder text = new StringBuilder();
        if (bookingTypesAvailable != null) {
            for (String type : bookingTypesAvailable) {
                // Null and empty entries are skipped, so ["Members", "", null, "Guests"] still
                // gives "Members, Guests" with no stray commas.
                if (type == null || type.isEmpty()) {
                    continue;
                }
                // A separator is added only before the second and later kept entries.
                if (text.length() > 0) {
                    text.append(", ");
                }
                text.append(type);
            }
        }
        return text.toString();
    }
}
