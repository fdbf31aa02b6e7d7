/*
 * Holds one booking confirmation read from JSON through Gson's @Expose and @SerializedName
 * mappings, together with a nested list of the other players in the group. Plain getters return
 * stored fields, but the lead member name, the game description and each other player's id and
 * name come back as empty text instead of null. The display helpers derive text from the raw
 * fields: a comma-joined list of all names, date and time strings built by Utils from startTime,
 * and a minutes label computed from lengthOfBooking.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.support.Utils;

import java.io.Serializable;
import java.util.ArrayList;

public class BookingResponseObject implements Serializable {

    /**
     * The JSON key is confirmationId, so the field name can change freely but the key must match
     * what the server sends.
     */
    @Expose
    @SerializedName("confirmationId")
    private int id;
    @Expose
    @SerializedName("gameDescription")
    private String gameDescription;
    @Expose
    @SerializedName("gameId")
    private String gameId;
    @Expose
    @SerializedName("primaryBookingMemberId")
    private String primaryBookingMemberId;
    @Expose
    @SerializedName("primaryBookingMemberName")
    private String primaryBookingMemberName;
    @Expose
    @SerializedName("startTime")
    private long startTime;
    @Expose
    @SerializedName("lengthOfBooking")
    private long lengthOfBooking;
    @Expose
    @SerializedName("leftHandedPlayerInGroup")
    private boolean leftHandedPlayerInGroup;
    @Expose
    @SerializedName("numberOfPlayers")
    private int numberOfPlayers;
    @Expose
    @SerializedName("otherPlayers")
    private ArrayList<OtherPlayers> otherPlayers;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPrimaryBookingMemberId() {
        return primaryBookingMemberId;
    }

    public void setPrimaryBookingMemberId(String primaryBookingMemberId) {
        this.primaryBookingMemberId = primaryBookingMemberId;
    }

    public String getPrimaryBookingMemberName() {
        return primaryBookingMemberName != null ? primaryBookingMemberName : "";
    }

    public void setPrimaryBookingMemberName(String primaryBookingMemberName) {
        this.primaryBookingMemberName = primaryBookingMemberName;
    }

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

    public boolean isLeftHandedPlayerInGroup() {
        return leftHandedPlayerInGroup;
    }

    public void setLeftHandedPlayerInGroup(boolean leftHandedPlayerInGroup) {
        this.leftHandedPlayerInGroup = leftHandedPlayerInGroup;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    /**
     * Unlike getBookingMemberNames, this returns the list as stored, so it is null when the JSON
     * had no otherPlayers array.
     */
    public ArrayList<OtherPlayers> getOtherPlayers() {
        return otherPlayers;
    }

    public void setOtherPlayers(ArrayList<OtherPlayers> otherPlayers) {
        this.otherPlayers = otherPlayers;
    }

    /**
     * Null entries are skipped, and a missing list gives just the trimmed lead name. Example with
     * lead "Ann" and others "Bob","Cy": "Ann," then "Bob, " then "Cy, " gives "Ann,Bob, Cy, ",
     * which the trim and comma strip turn into "Ann,Bob, Cy"; with only "Bob" the separator is
     * skipped and the result is "Ann,Bob".
     */
    public String getBookingMemberNames() {
        int numOthers = otherPlayers != null ? otherPlayers.size() : 0;
        String leadName = numOthers > 0 ? getPrimaryBookingMemberName() + "," : getPrimaryBookingMemberName();
        for (int i = 0; i < numOthers; i++) {
            OtherPlayers item = otherPlayers.get(i);
            if (item != null) {
                leadName += item.getMemberName();
                if (numOthers > 1) {
                    leadName += ", ";
                }
            }
        }
        // Trimming first turns a trailing ", " into ",", so the single-character strip below can
        // remove it; an empty only-other name leaves "Ann," which becomes "Ann".
        leadName = leadName.trim();
        if (leadName.trim().endsWith(",")) {
            leadName = leadName.substring(0, leadName.length()-1);
        }
        return leadName;
    }

    /**
     * Time and date text both come from startTime, and their format is decided in Utils.
     */
    public String getFormattedTime() {
        return Utils.getNewTimeFromSecondsNonStaticFormat(startTime);
    }

    public String getFormattedDate() {
        return Utils.getPrettyDateFromSecondsForTeeTimes(startTime);
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getGameDescription() {
        return gameDescription != null ? gameDescription : "";
    }

    public void setGameDescription(String gameDescription) {
        this.gameDescription = gameDescription;
    }

    /**
     * Integer division by 60 drops any remainder: 5400 gives "90 Minutes" and 59 gives "0
     * Minutes", while exactly 0 gives empty text.
     */
    public String getTimeSlotMins() {
        if (lengthOfBooking == 0) {
            return "";
        }

        long mins = lengthOfBooking/ 60;

        return mins + " Minutes";
    }

    /**
     * The getters turn null into "", which getBookingMemberNames relies on, since concatenating a
     * null String would append the text "null".
     */
    private class OtherPlayers implements Serializable {
        @Expose
        @SerializedName("memberId")
        private String memberId;
        @Expose
        @SerializedName("memberName")
        private String memberName;

        public String getMemberId() {
            return memberId != null ? memberId : "";
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public String getMemberName() {
            return memberName != null ? memberName : "";
        }

        public void setMemberName(String memberName) {
            this.memberName = memberName;
        }
    }
}
