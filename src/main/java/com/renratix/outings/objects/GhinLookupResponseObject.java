package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of the handicap lookup: the golfer's names and handicap index. A plus handicap comes as a
 * negative value.
 */
public class GhinLookupResponseObject implements Serializable {
    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("handicap_value")
    @Expose
    private Float handicapValue;

    public String getFirstName() {
        return firstName != null ? firstName : "";
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName != null ? lastName : "";
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * First and last name with one space between, e.g. "Ann Lee"; a missing part is left out.
     */
    public String getName() {
        return (getFirstName() + " " + getLastName()).trim();
    }

    public Float getHandicapValue() {
        return handicapValue;
    }

    public void setHandicapValue(Float handicapValue) {
        this.handicapValue = handicapValue;
    }
}
