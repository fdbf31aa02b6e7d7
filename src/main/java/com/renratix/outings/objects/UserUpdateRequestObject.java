/*
 * Holds the personal-info changes that ServerCom.updateUserInfo hands whole to
 * GoClubAPI.updateUserInfo, for the Gson converter to write under the @SerializedName keys. Only
 * setters fill it, and nothing here checks the values.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of club_members/update_member from the personal info screen. Fields are boxed, so unset
 * values stay null and Gson leaves them out of the request. picture is the new photo as a base64
 * string.
 */
public class UserUpdateRequestObject implements Serializable {
    /**
     * Sent as "id"; being an Integer, an id left unset is omitted instead of going out as 0.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("da")
    @Expose
    private String da;

    @SerializedName("first_name")
    @Expose
    private String firstName;

    @SerializedName("last_name")
    @Expose
    private String lastName;

    @SerializedName("email")
    @Expose
    private String email;

    /**
     * The Java name mobileNo differs from the wire key "mobile_phone"; the field can be renamed
     * freely, but the annotation value must stay as the server expects it.
     */
    @SerializedName("mobile_phone")
    @Expose
    private String mobileNo;

    @SerializedName("home_phone")
    @Expose
    private String homeNo;

    @SerializedName("office_phone")
    @Expose
    private String officeNo;

    /**
     * Goes in the same body as every other set field; leave it null to keep any "password" key out
     * of the request.
     */
    @SerializedName("password")
    @Expose
    private String password;

    /**
     * The base64 text sits inline in the JSON body, so a large photo makes a large request; the
     * multipart routes in ServerCom take a File instead.
     */
    @SerializedName("picture")
    @Expose
    private String picture;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobileNo() {
        return mobileNo;
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getHomeNo() {
        return homeNo;
    }

    public void setHomeNo(String homeNo) {
        this.homeNo = homeNo;
    }

    public String getOfficeNo() {
        return officeNo;
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
}
