/*
 * Carries the GHIN number as a String under the key ghin, so leading zeros survive. Nothing here
 * checks its format.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for the handicap lookup by GHIN number.
 */
public class GhinLookupReqObject implements Serializable {
    @SerializedName("ghin")
    @Expose
    private String ghin;

    public String getGhin() {
        return ghin;
    }

    public void setGhin(String ghin) {
        this.ghin = ghin;
    }
}
