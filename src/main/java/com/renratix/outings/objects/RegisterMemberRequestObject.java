/*
 * Collects every value of a member form as one flat object that Gson writes key for key, using the
 * names given in @SerializedName. All fields are Strings except the Boolean staff flag, and no
 * getter or setter checks or changes a value. The id is a String here, while other requests in
 * this package send their ids as Integers.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of club_members/create_member and club_members/update_member. ServerCom also sends these
 * fields as the multipart text parts of create_member, under the same names. Fields are boxed, so
 * unset values stay null and Gson leaves them out of the request. customFields is the custom field
 * values already encoded as a JSON string.
 */
public class RegisterMemberRequestObject implements Serializable {
    /**
     * The id is a String, so Gson writes it as a quoted JSON value even when it holds only digits.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("title")
    @Expose
    private String title;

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
     * This holds the plain String the setter receives, and nothing here transforms it before Gson
     * writes it.
     */
    @SerializedName("password")
    @Expose
    private String password;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    /**
     * The three phone numbers are sent as separate keys: mobile_phone, home_phone and
     * office_phone.
     */
    @SerializedName("mobile_phone")
    @Expose
    private String mobilePhone;

    @SerializedName("home_phone")
    @Expose
    private String homePhone;

    /**
     * In Java this field is named office, but its JSON key is office_phone, so any code that
     * builds keys from field names must use the annotation's name instead.
     */
    @SerializedName("office_phone")
    @Expose
    private String office;

    /**
     * This is a String, so whatever is typed is sent unchanged, leading zeros included.
     */
    @SerializedName("ghin")
    @Expose
    private String ghin;

    /**
     * Both gender and player_type are free Strings, and no set of allowed values is checked here.
     */
    @SerializedName("gender")
    @Expose
    private String gender;

    @SerializedName("player_type")
    @Expose
    private String playerType;

    /**
     * This is the only Boolean field, so null and false reach the server differently: null leaves
     * staff out, while false is written as false.
     */
    @SerializedName("staff")
    @Expose
    private Boolean staff;

    /**
     * The value is written as a JSON string, so the encoded object arrives quoted and escaped,
     * e.g. {"a":1} is sent as "{\"a\":1}".
     */
    @SerializedName("custom_fields")
    @Expose
    private String customFields;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getZip() {
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getHomePhone() {
        return homePhone;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public String getOffice() {
        return office;
    }

    public void setOffice(String office) {
        this.office = office;
    }

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    /**
     * This returns null when staff was never set, and unboxing that into a boolean would throw a
     * NullPointerException.
     */
    public Boolean getStaff() {
        return staff;
    }

    public void setStaff(Boolean staff) {
        this.staff = staff;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }
}
