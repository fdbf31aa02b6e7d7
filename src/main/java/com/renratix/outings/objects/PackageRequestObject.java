/*
 * Gson-mapped request body carrying only an outing id, written under the JSON key outing_id.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageRequestObject implements Serializable {
    @SerializedName("outing_id")
    @Expose
    private int outingId;

    public int getOutingId() {
        return outingId;
    }

    public void setOutingId(int outingId) {
        this.outingId = outingId;
    }
}
