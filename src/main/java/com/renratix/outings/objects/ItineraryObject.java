/*
 * Maps one itinerary entry from JSON through Gson: an id, a date kept as epoch seconds, and a list
 * of timed items. getDate and getDay turn the seconds into milliseconds first, and
 * getItineraryLinesCount sizes a display from each item's description through countLines.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.io.LineNumberReader;
import java.io.Serializable;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class ItineraryObject implements Serializable {


    @Expose
    @SerializedName("id")
    private String Id;

    /**
     * Seconds since the epoch; the getters multiply by 1000L, so 1700000000 becomes 1700000000000
     * milliseconds.
     */
    @Expose
    @SerializedName("date")
    private long date;
    @Expose
    @SerializedName("itinerary_times")
    private ArrayList<ItineraryTimeObject> itineraryTimes;

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }


    public void setDate(long date) {
        this.date = date;
    }

    public Date getDate() {
        return new Date(date * 1000L);
    }

    public String getDay() {
        // EE gives the short weekday name in the device's default locale and time zone.
        SimpleDateFormat sdf = new SimpleDateFormat("EE");
        return sdf.format(date * 1000L);
    }

    public ArrayList<ItineraryTimeObject> getItineraryTimes() {
        // The empty list is not stored, so items added to it are lost while the field is null.
        if (itineraryTimes != null)
            return itineraryTimes;
        else return new ArrayList<>();
    }

    /**
     * Reads itineraryTimes directly, so it must be set. Adds each description's line count
     * to a base of 2.
     */
    public int getItineraryLinesCount(){
        // Each item adds its line count plus one, or just one if reading throws; items of 1 and 3
        // lines give 2 + 2 + 4 = 8.
        int linesCount = 2;
        for (int i=0;i<itineraryTimes.size();i++){
            try {
                linesCount+=countLines(itineraryTimes.get(i).getDescription()) + 1;
            } catch (IOException e) {
                linesCount+=1;
            }
        }
        return linesCount;
    }

    public static int countLines(String str) throws IOException {
        LineNumberReader  lnr = new LineNumberReader(new StringReader(str));
        lnr.skip(Long.MAX_VALUE);
        return lnr.getLineNumber();
    }

    public void setItineraryTimes(ArrayList<ItineraryTimeObject> itineraryTimes) {
        this.itineraryTimes = itineraryTimes;
    }

}
