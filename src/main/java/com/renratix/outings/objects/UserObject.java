/*
 * Holds a member profile parsed by Gson, covering identity, contact numbers, address, handicap,
 * member type, an auth token and a list of extra club fields. Most text getters replace null with
 * an empty string so screens can display them directly. Others, such as getGender, getPicture and
 * getAuthenticationToken, return the stored value unchanged. Derived methods build a display name
 * and initials, map gender to an integer, and look up specific extra fields by title or by
 * content.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UserObject implements Serializable {

    @SerializedName("id")
    @Expose
    private Integer id;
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
    @SerializedName("gender")
    @Expose
    private String gender;
    @SerializedName("da")
    @Expose
    private String da;
    @SerializedName("player_type")
    @Expose
    private String playerType;
    @SerializedName("ghin")
    @Expose
    private String ghin;
    @SerializedName("local")
    @Expose
    private String local;
    /**
     * Boxed Boolean, so staff and notifications stay null when the JSON omits them and are
     * returned as stored; unboxing them directly would then throw.
     */
    @SerializedName("staff")
    @Expose
    private Boolean staff;
    @SerializedName("mobile_phone")
    @Expose
    private String mobileNo;
    @SerializedName("home_phone")
    @Expose
    private String homeNo;
    @SerializedName("office_phone")
    @Expose
    private String officeNo;
    @SerializedName("notifications")
    @Expose
    private Boolean notifications;
    @SerializedName("picture")
    @Expose
    private String picture;
    @SerializedName("authentication_token")
    @Expose
    private String authenticationToken;
    /**
     * A primitive float, so it reads 0 when never set, unlike the boxed fields, which stay null.
     */
    @SerializedName("handicap_value")
    @Expose
    private float handicapValue;
    @SerializedName("member_type")
    @Expose
    private MemberTypeObject memberType;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("zip")
    @Expose
    private String zip;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("address")
    @Expose
    private String address;

    /**
     * Extra club fields searched by title or value in the methods at the end of the class; left
     * null when the JSON omits the key.
     */
    @SerializedName("club_extra_infos")
    @Expose
    private ArrayList<ClubExtraInfo> clubExtraInfos;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns "" for a missing title; the name, email, phone and address getters below follow the
     * same null-to-empty pattern.
     */
    public String getTitle() {
        if(title!=null){
            return title;
        }else{
            return "";
        }

    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFirstName() {
        if(firstName!=null){
            return firstName;
        }else{
            return "";
        }

    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        if(lastName!=null){
            return lastName;
        }else{
            return "";
        }

    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        if(email!=null){
            return email;
        }else{
            return "";
        }

    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Maps "male" in any letter case to 0, and everything else to 1, including null and unknown
     * values. For example, "MALE" gives 0, while "female" or a missing gender gives 1.
     */
    public int getGenderIntForm() {

        if(gender!=null){
            if(gender.equalsIgnoreCase("male")){
                return 0;
            } else {
                return 1;
            }
        }
        return 1;

    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getDa() {
        return da;
    }

    public void setDa(String da) {
        this.da = da;
    }

    public String getPlayerType() {
        return playerType;
    }

    public void setPlayerType(String playerType) {
        this.playerType = playerType;
    }

    /**
     * The ghin and local values also default to "" when absent.
     */
    public String getGhin() {
        if(ghin==null){
            return "";
        }
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }

    public String getLocal() {
        if(local==null){
            return "";
        }
        return local;
    }

    public void setLocal(String local) {
        this.local = local;
    }

    public Boolean getStaff() {
        return staff;
    }

    public void setStaff(Boolean staff) {
        this.staff = staff;
    }

    public String getMobileNo() {
        if(mobileNo!=null){
            return mobileNo;
        }else{
            return "";
        }
    }

    public void setMobileNo(String mobileNo) {
        this.mobileNo = mobileNo;
    }

    public String getHomeNo() {
        if(homeNo!=null){
            return homeNo;
        }else{
            return "";
        }
    }

    public void setHomeNo(String homeNo) {
        this.homeNo = homeNo;
    }

    public String getOfficeNo() {
        if(officeNo!=null){
            return officeNo;
        }else{
            return "";
        }
    }

    public void setOfficeNo(String officeNo) {
        this.officeNo = officeNo;
    }

    public Boolean getNotifications() {
        return notifications;
    }

    public void setNotifications(Boolean notifications) {
        this.notifications = notifications;
    }

    public String getPicture() {
        return picture;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }
    public String getAuthenticationToken() {
        return authenticationToken;
    }

    public void setAuthenticationToken(String authenticationToken) {
        this.authenticationToken = authenticationToken;
    }

    public float getHandicapValue() {
        return handicapValue;
    }

    public void setHandicapValue(float handicapValue) {
        this.handicapValue = handicapValue;
    }

    public MemberTypeObject getMemberType() {
        return memberType;
    }

    public void setMemberType(MemberTypeObject memberType) {
        this.memberType = memberType;
    }

    /**
     * Joins the null-safe first and last names with one space, so a missing part leaves stray
     * spaces. First name "Ann" with no last name gives "Ann ", and neither name gives " ".
     */
    public String getName(){
        return String.format("%s %s", getFirstName(), getLastName());

    }

    /**
     * Returns the first character of the raw first name as a one-character string, or "" when the
     * name is null or empty; no case change is applied. The last-name variant below works the same
     * way.
     */
    public String getFirstNameFirstLetter(){
        if(firstName!=null&&firstName.length()>0){
           return firstName.subSequence(0,1).charAt(0)+"";
        }else {
            return "";
        }
    }

    public String getLastNameFirstLetter(){
        if(lastName!=null&&lastName.length()>0){
            return lastName.subSequence(0,1).charAt(0)+"";
        }else {
            return "";
        }
    }

    public String getState() {
        if(state==null){
            return "";
        }
        return state;
    }

    /**
     * Upper-cases with the default locale and returns "" for a null or empty state, while getState
     * keeps the stored casing.
     */
    public String getStateUpperCase(){
        if(state!=null&&state.length()!=0){
            return state.toUpperCase();
        }
        return "";
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        if(country!=null){
            return country;
        }
        return "";
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getZip() {

        if(zip==null){
            return "";
        }
        return zip;
    }

    public void setZip(String zip) {
        this.zip = zip;
    }

    public String getCity() {
        if (city==null){  return "";}
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        if (address==null){ return "";}
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public ArrayList<ClubExtraInfo> getClubExtraInfos() {
        return clubExtraInfos;
    }

    public void setClubExtraInfos(ArrayList<ClubExtraInfo> clubExtraInfos) {
        this.clubExtraInfos = clubExtraInfos;
    }

    /**
     * Lower-cases each extra field value and tests whether it contains fieldToMatch as given, so
     * the argument must already be lower case to match. For example, "gold" matches a value "Gold
     * Member" but "Gold" never will. An empty argument matches whenever the list has any entry,
     * and a null or empty list returns false.
     */
    public boolean fieldsMatch(String fieldToMatch){
        if(clubExtraInfos==null||clubExtraInfos.size()==0){
            return false;
        }
        for(int i=0;i<clubExtraInfos.size();i++){
            if(clubExtraInfos.get(i).getExtraFieldValue().toLowerCase().contains(fieldToMatch)){
                return true;
            }
        }
        return false;
    }

    /**
     * Scans the extra fields for the first one whose title equals the exact, case-sensitive string
     * below and returns its value. With no match or no list it returns null, unlike getExpiryDate
     * and getRegion, which return "".
     */
    public String getKonnectUserId(){
        if(clubExtraInfos!=null && clubExtraInfos.size()>0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
               if(clubExtraInfo.getTitle().equals("Konnectgolf ID")){
                   return clubExtraInfo.getExtraFieldValue();
               }
            }
        }
        return null;
    }

    /**
     * Same lookup by exact title, returning the first match's value, or "" when none is found.
     */
    public String getExpiryDate(){
        if(clubExtraInfos!=null && clubExtraInfos.size()>0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
                if(clubExtraInfo.getTitle().equals("Expiry Date")){
                    return clubExtraInfo.getExtraFieldValue();
                }
            }
        }
        return "";
    }
    /**
     * Same title lookup for the region entry, with "" as the fallback.
     */
    public String getRegion(){
        if(clubExtraInfos!=null && clubExtraInfos.size()>0){
            for(ClubExtraInfo clubExtraInfo : clubExtraInfos){
                if(clubExtraInfo.getTitle().equals("Region")){
                    return clubExtraInfo.getExtraFieldValue();
                }
            }
        }
        return "";
    }
}
