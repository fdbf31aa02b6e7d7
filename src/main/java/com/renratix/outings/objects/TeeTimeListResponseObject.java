/*
 * Holds one booked tee time read from JSON: its id, date-time value, card id, notes, player count,
 * status and the list of booked entries. Each entry has either a member user or a guest name.
 * getBookingMemberNames joins these into one string, and the formatted time and date getters pass
 * teeDateTime to Utils helpers.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.TimeZone;

public class TeeTimeListResponseObject implements Serializable {
    @Expose
    @SerializedName("id")
    private int id;
    /**
     * Raw value passed unchanged to each Utils formatting helper below.
     */
    @Expose
    @SerializedName("tee_date_time")
    private long teeDateTime;
    @Expose
    @SerializedName("card_id")
    private String cardId;
    @Expose
    @SerializedName("notes")
    private String notes;
    @Expose
    @SerializedName("players")
    private int players;
    @Expose
    @SerializedName("status")
    private boolean status;
    @Expose
    @SerializedName("tee_members")
    private ArrayList<TeeTimeMember> teeMembersArray;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTeeDateTime() {
        return teeDateTime;
    }

    public void setTeeDateTime(long teeDateTime) {
        this.teeDateTime = teeDateTime;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public int getPlayers() {
        return players;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public ArrayList<TeeTimeMember> getTeeMembersArray() {
        return teeMembersArray;
    }

    public void setTeeMembersArray(ArrayList<TeeTimeMember> teeMembersArray) {
        this.teeMembersArray = teeMembersArray;
    }

    /**
     * Each entry adds its member's name, or the guest name when it has no member. Entries with
     * neither add nothing. A ", " is appended after a name only when the list holds more than one
     * entry, so a single entry gives just that name. Requires teeMembersArray to be set.
     */
    public String getBookingMemberNames(){
        String memberNames = "";
        int counter = teeMembersArray.size();

        for(int i = 0; i<counter;i++){
            UserObject user = teeMembersArray.get(i).member;
            if(user!=null){
                memberNames += user.getName();
                if(counter>1)
                    memberNames += ", ";
            } else if(teeMembersArray.get(i).guest_name !=null) {
                memberNames += teeMembersArray.get(i).guest_name;
                if (counter > 1)
                    memberNames += ", ";
            }
        }

        return memberNames;
    }

    public String getFormattedTime(){
        return Utils.getPrettyTimeFromSecondsForTeeTimes(teeDateTime);
    }

    /**
     * Formats in the given zone instead of the one the plain getFormattedTime helper uses. A
     * TimeZone such as SettingObject.getGMTServerTimeZone returns fits here.
     */
    public String getGMTFormattedTime(TimeZone timeZone){ return Utils.getNewTimeFromSecondsForTeeTimes(teeDateTime, timeZone);
    }

    public String getFormattedDate(){
        return Utils.getPrettyDateFromSecondsForTeeTimes(teeDateTime);

    }

    /**
     * Non-static private inner class that Gson fills from each "tee_members" element. member and
     * guest_name are read directly by the enclosing class.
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
