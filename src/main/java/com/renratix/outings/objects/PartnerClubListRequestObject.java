/*
 * Holds the single boxed id of the region whose clubs are requested.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of partner_lists/partner_list_by_id: id is the region's id.
 */
public class PartnerClubListRequestObject implements Serializable {
    /**
     * The id is boxed, so it stays null until setId is called.
     */
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
