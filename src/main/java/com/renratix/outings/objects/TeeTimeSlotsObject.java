/*
 * Holds one tee-time slot read from JSON: ids, a time value, notes, usage and registrant counts,
 * capacity and its list of bookings. Each booking holds a member user or a guest name. The name
 * getters build display text from the bookings, and isFullyBooked combines the usage count with
 * whether the slot time has passed.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.DateHelper;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class TeeTimeSlotsObject implements Serializable  {
    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("slot_id")
    private int slotId;
    @Expose
    @SerializedName("time")
    private long time;
    @Expose
    @SerializedName("notes")
    private String notes;

    /**
     * Read from the JSON key "total_used" although the field is named reserved. isFullyBooked
     * compares it with registrants.
     */
    @Expose
    @SerializedName("total_used")
    private int reserved;

    @Expose
    @SerializedName("registrants")
    private int registrants;

    @Expose
    @SerializedName("bookings")
    private ArrayList<TeeTimeMember> bookingMembers;
    /**
     * Boxed, so it is null when the JSON omits capacity.
     */
    @Expose
    @SerializedName("capacity")
    private Integer capacity;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSlotId() {
        return slotId;
    }

    public void setSlotId(int slotId) {
        this.slotId = slotId;
    }

    public Integer getCapacity() {
        return capacity;
    }

    public void setCapacity(Integer capacity) {
        this.capacity = capacity;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getFormattedTime(TimeZone timeZone){
        return Utils.getNewTimeFromSecondsForTeeTimes(time, timeZone);
    }

    public String getNotes() {
        // Treats an empty string the same as missing, so callers only need a null check.
        return notes != null && notes.length() > 0 ? notes : null;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public ArrayList<TeeTimeMember> getBookingMembers() {
        return bookingMembers;
    }

    public void setBookingMembers(ArrayList<TeeTimeMember> bookingMembers) {
        this.bookingMembers = bookingMembers;
    }

    public boolean hasBookings(){
        return bookingMembers != null && bookingMembers.size() > 0;
    }

    public int getReserved() {
        return reserved;
    }

    public void setReserved(int reserved) {
        this.reserved = reserved;
    }

    public int getRegistrants() {
        return registrants;
    }

    public void setRegistrants(int registrants) {
        this.registrants = registrants;
    }
    /**
     * Reads only the first booking and only its member. A first booking that is a guest, or no
     * bookings at all, gives an empty string.
     */
    public String getFirstBookingMemberName(){
        String memberName = "";

        if(isBooked()){
            UserObject user = bookingMembers.get(0).member;
            memberName = user != null ? user.getName() :"";
        }

        return memberName;
    }

    /**
     * Joins every booking's member name, or its guest name, or an empty string when both are null.
     * The separator goes only between entries, so member A, a nameless guest and guest G give "A,
     * , G". Requires bookingMembers to be set.
     */
    public String getBookingMemberNames(){

        int num = bookingMembers.size();
        ArrayList<String> memberNames = new ArrayList<>();
        StringBuilder memberNamesString = new StringBuilder();

        for(int i=0; i < num; i++){

            UserObject user = bookingMembers.get(i).member;
            String guestName  = bookingMembers.get(i).guest_name;

            if(user != null){
                memberNamesString.append(user.getName());

            }else{
                //this is a guest name
                if(guestName == null)
                    guestName = "";

                memberNamesString.append(guestName);
            }

            if(i + 1 < num){
                memberNamesString.append(", ");
            }
        }

        return memberNamesString.toString();
    }

    /**
     * True when usage has reached the registrant count or the slot time is already past. For
     * example, 4 used of 4 gives true, and 2 of 4 at a future time gives false. With registrants
     * 0, even 0 used gives true.
     */
    public boolean isFullyBooked(){

        boolean isBookedOut = reserved >= registrants;

        Date currentDate = new Date();
        // DateHelper converts the stored time value into a Date so it can be compared with the
        // current moment.
        Date teeDate = DateHelper.dateFromTimeInterval(this.time);
        boolean isLateCancellation = currentDate.after(teeDate);

        // Prevent booking on a tee time if the time has already passed (i.e. a late cancellation)
        return isBookedOut || isLateCancellation;
    }

    /**
     * Same check as hasBookings. getFirstBookingMemberName relies on it before reading index 0.
     */
    public boolean isBooked(){
        return bookingMembers != null && bookingMembers.size() > 0;
    }


    /**
     * Separate private copy of the booking entry type, with the same two JSON keys as in
     * TeeTimeListResponseObject. The enclosing class reads its fields directly.
     */
    private class TeeTimeMember implements Serializable{

        @Expose
        @SerializedName("member")
        private UserObject member;
        @Expose
        @SerializedName("guest_name")
        private String guest_name;
    }
}
