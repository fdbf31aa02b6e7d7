package com.renratix.outings.objects;

import android.app.Activity;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.interfaces.MemberOrGuest;
import com.renratix.outings.support.Utils;

import java.io.Serializable;

/**
 * Class to handle a guest for a group
 */
public class GroupGuestObject implements Serializable, MemberOrGuest {

    /**
     * Guest entered for a group. The constructor does not set objectNumber, so it stays 0 until
     * setObjectNumber is called.
     */
    @Expose
    @SerializedName("name")
    private String guestName;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("hdcp")
    private float hdcp;

    @Expose
    @SerializedName("ghin")
    private String ghin;

    @Expose
    @SerializedName("gender")
    private String gender;

    private int objectNumber;
    private boolean isHdcp;

    /**
     * Constructor for this class
     * @param guestName
     * @param email
     * @param hdcp
     * @param ghin
     * @param gender
     * @param isHdcp
     */
    public GroupGuestObject(String guestName, String email, float hdcp, String ghin, String gender, boolean isHdcp) {
        this.email = email;
        this.guestName = guestName;
        this.hdcp = hdcp;
        this.ghin = ghin;
        this.gender = gender;
        this.isHdcp = isHdcp;
    }

    @Override
    public boolean isMember() {
        return false;
    }

    @Override
    public boolean isGuest() {
        return true;
    }

    public String getEmail() {
        return email;
    }

    /**
     * Return the text for the E-Mail input field
     * @return Returns the guest's E-Mail, or "Email" if none is entered
     */
    public String getEmailDisplayName()
    {
        String displayText = "";

        // trim() is called on the field directly, so a null email throws NullPointerException, and
        // a whitespace-only email shows "Email". getGuestDisplayName and getGenderDisplayName
        // behave the same way.
        if (email.trim().length() > 0)
        {
            displayText = email;
        }
        else
        {
            displayText = "Email";
        }

        return displayText;
    }

    /**
     * Set a guest's E-Mail address
     * @param email Guest's E-Mail address
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public String getGuestName() {
        return guestName;
    }

    /**
     * Return the text for the guest name input field
     *
     * @return Returns the guest's name, or "Guest Name" if none is entered
     */
    public String getGuestDisplayName() {
        String displayText = "";

        if (guestName.trim().length() > 0) {
            displayText = guestName;
        } else {
            displayText = "Guest Name";
        }

        return displayText;
    }

    /**
     * Set a guest's (the object's) name
     *
     * @param guestName The guest's name
     */
    public void setGuestName(String guestName) {
        this.guestName = guestName;
    }

    public float getHdcp() {
        return hdcp;
    }

    public String getHdcpString() {
        // A handicap of exactly 0 is treated as not entered and shown as blank, and -0.0f compares
        // equal too. Other values use Float's text form, so 12 prints as "12.0".
        if (hdcp == 0.0f) {
            return "";
        } else {
            return String.valueOf(hdcp);
        }
    }

    /**
     * Fetch the hdcp display name for guests
     *
     * @return Returns the HDCP display name for guests
     */
    public String getHdcpDisplayName() {
        String displayText = "";

        if (hdcp == 0.0f) {
            displayText = "HDCP";
        } else {
            displayText = String.valueOf(hdcp);
        }

        return displayText;
    }

    /**
     * Set the guest player's HDCP
     *
     * @param hdcp Guest player's HDCP
     */
    public void setHdcp(float hdcp) {
        this.hdcp = hdcp;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Fetch the gender button display name for guests
     *
     * @return Returns the gender button display name for guests
     */
    public String getGenderDisplayName() {
        String displayText = "";

        if (gender.trim().length() > 0) {
            displayText = gender;
        } else {
            displayText = "Gender";
        }

        return displayText;
    }

    /**
     * Set the guest player's gender
     *
     * @param gender Guest player's gender
     */
    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * Return a guest object's object no.
     *
     * @return Returns the object number assigned to the guest object
     */
    public int getObjectNumber() {
        return objectNumber;
    }

    /**
     * Return the gender of players as a number where 0 = N/A, 1 = Male and 2 = female
     *
     * @return Returns the gender of players as a number where 0 = N/A, 1 = Male and 2 = female
     */
    public int gender() {
        // The match ignores case, so "MALE" gives 1. Empty or any other text gives 0, and a null
        // gender throws NullPointerException.
        if (gender.equalsIgnoreCase("male")) {
            return 1;
        } else if (gender.equalsIgnoreCase("female")) {
            return 2;
        } else {
            return 0;
        }
    }

    /**
     * Set a guest object's object no.
     *
     * @param objectNumber The object number assigned to the guest object
     */
    public void setObjectNumber(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    public String getGhin() {
        return ghin != null ? ghin : "";
    }

    public String getGhinDisplayName(Activity mActivity) {
        String displayText = "";
        // Reads the field, not getGhin(), so a null ghin throws NullPointerException here even
        // though getGhin returns "". Only an empty string falls back to the lookup provider, and
        // whitespace is shown as it is.
        if (ghin.equalsIgnoreCase("")) {
            displayText = Utils.getSettings(mActivity).getHandicapLookupProvider();
        } else {
            displayText = ghin;
        }
        return displayText;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    /**
     * See if a guest name has been entered for this object.
     *
     * @return Returns true if the guest name is present and not blank
     */
    public boolean isDataEntered() {
        boolean dataIsEntered = true;

        // Unlike the display-name methods this check handles null, and a blank name counts as not
        // entered.
        if (guestName == null || guestName.trim().length() == 0) {
            dataIsEntered = false;
        }

        return dataIsEntered;
    }

    public boolean isHdcp() {
        return isHdcp;
    }

    /**
     * This overloads setHdcp(float): a boolean sets the isHdcp flag, and a number sets the
     * handicap. An int argument widens to float and reaches the other overload.
     */
    public void setHdcp(boolean hdcp) {
        isHdcp = hdcp;
    }
}
