package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A partner club (partner_lists/partner_list_by_id and partner_by_id). The list passes it to the
 * detail screen in an Intent, so it is Serializable. The list sorts by state, then club name, so
 * those two getters, like getDetail, return "" instead of null.
 */
public class PartnerClubObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("club_name")
    @Expose
    private String clubName;

    @SerializedName("address")
    @Expose
    private String address;

    @SerializedName("city")
    @Expose
    private String city;

    @SerializedName("state")
    @Expose
    private String state;

    @SerializedName("country")
    @Expose
    private String country;

    @SerializedName("detail")
    @Expose
    private String detail;

    @SerializedName("partner_images")
    @Expose
    private ArrayList<PartnerImages> partnerImages;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getClubName() {
        return clubName != null ? clubName : "";
    }

    public void setClubName(String clubName) {
        this.clubName = clubName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state != null ? state : "";
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDetail() {
        return detail != null ? detail : "";
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public ArrayList<PartnerImages> getPartnerImages() {
        return partnerImages;
    }

    public void setPartnerImages(ArrayList<PartnerImages> partnerImages) {
        this.partnerImages = partnerImages;
    }

    /**
     * The address line of the list row: the non-empty parts of city and state joined by ", ",
     * e.g. "Sydney, NSW". Never null; "" when both are missing.
     */
    public String getListAddress() {
        StringBuilder listAddress = new StringBuilder();
        for (String part : new String[]{city, state}) {
            if (part != null && part.length() > 0) {
                if (listAddress.length() > 0) {
                    listAddress.append(", ");
                }
                listAddress.append(part);
            }
        }
        return listAddress.toString();
    }
}
