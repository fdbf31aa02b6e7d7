/*
 * Holds the single boxed outing id whose registered members are requested.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of outings/register_members: id is the outing's id.
 */
public class RegistrantsRequestObject implements Serializable {
    /**
     * The key sent is id, not outing_id as in the other requests in this package.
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
