/*
 * Wraps the single partner_clubs array of the reply so that Gson can decode it into a list of
 * PartnerClubObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of partner_lists/partner_list_by_id: the partner clubs of one region.
 */
public class PartnerClubListObject implements Serializable {
    /**
     * This is null, not empty, when the reply has no partner_clubs key, and the getter returns the
     * list itself.
     */
    @SerializedName("partner_clubs")
    @Expose
    private ArrayList<PartnerClubObject> partnerClubObjects;

    public ArrayList<PartnerClubObject> getPartnerClubObjects() {
        return partnerClubObjects;
    }

    public void setPartnerClubObjects(ArrayList<PartnerClubObject> partnerClubObjects) {
        this.partnerClubObjects = partnerClubObjects;
    }
}
