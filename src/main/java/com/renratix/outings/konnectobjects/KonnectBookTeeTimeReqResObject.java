/*
 * Plain Gson-mapped holder with getters and setters and no logic. One class serves as both request
 * body and parsed reply, so fields the server fills stay at their defaults when a new booking is
 * sent.
 */
package com.renratix.outings.konnectobjects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A Konnect booking as sent to the server and as it comes back. The keys are those of
 * BookingResponseObject; confirmationId is 0 in a new booking and set by the server.
 * leftHandedPlayerInGroup travels as the text "true" or "false".
 */
public class KonnectBookTeeTimeReqResObject implements Serializable {

    /**
     * Primitive, so a reply without this key leaves it at 0.
     */
    @Expose
    @SerializedName("confirmationId")
    private int confirmationId;
    @Expose
    @SerializedName("gameId")
    private String gameId;
    @Expose
    @SerializedName("primaryBookingMemberId")
    private String primaryBookingMemberId;
    @Expose
    @SerializedName("primaryBookingMemberName")
    private String primaryBookingMemberName;
    /**
     * Same key and type as BookingTimeSlotObject's startTime, which holds seconds.
     */
    @Expose
    @SerializedName("startTime")
    private long startTime;
    @Expose
    @SerializedName("lengthOfBooking")
    private long lengthOfBooking;
    /**
     * A String, so Gson writes the JSON value as quoted text, not as a boolean; a null here is
     * left out by Gson unless it is set to serialise nulls.
     */
    @Expose
    @SerializedName("leftHandedPlayerInGroup")
    private String leftHandedPlayerInGroup;
    /**
     * Primitive int and long fields are always written; an unset one goes out as 0 rather than
     * being left out.
     */
    @Expose
    @SerializedName("numberOfPlayers")
    private int numberOfPlayers;
    /**
     * Null until set; the getter returns this list itself, so changes to it change this object.
     */
    @Expose
    @SerializedName("otherPlayers")
    private ArrayList<OtherPlayer> otherPlayers;

    public int getConfirmationId() {
        return confirmationId;
    }

    public void setConfirmationId(int confirmationId) {
        this.confirmationId = confirmationId;
    }

    public String getGameId() {
        return gameId;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public String getPrimaryBookingMemberId() {
        return primaryBookingMemberId;
    }

    public void setPrimaryBookingMemberId(String primaryBookingMemberId) {
        this.primaryBookingMemberId = primaryBookingMemberId;
    }

    public String getPrimaryBookingMemberName() {
        return primaryBookingMemberName;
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

    public String getLeftHandedPlayerInGroup() {
        return leftHandedPlayerInGroup;
    }

    public void setLeftHandedPlayerInGroup(String leftHandedPlayerInGroup) {
        this.leftHandedPlayerInGroup = leftHandedPlayerInGroup;
    }

    public int getNumberOfPlayers() {
        return numberOfPlayers;
    }

    public void setNumberOfPlayers(int numberOfPlayers) {
        this.numberOfPlayers = numberOfPlayers;
    }

    public ArrayList<OtherPlayer> getOtherPlayers() {
        return otherPlayers;
    }

    public void setOtherPlayers(ArrayList<OtherPlayer> otherPlayers) {
        this.otherPlayers = otherPlayers;
    }
}
