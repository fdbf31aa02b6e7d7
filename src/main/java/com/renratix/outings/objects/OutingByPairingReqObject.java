/*
 * Holds the pairing id sent to look up an outing; it stays null until setPairId runs.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of outings/outing_by_pairid: the pairing id as typed digits.
 */
public class OutingByPairingReqObject implements Serializable {
    /**
     * A String, so leading zeros in the typed digits are kept, e.g. "0042", where an int would
     * drop them.
     */
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
