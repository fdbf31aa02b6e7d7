package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of club_members/search: members whose ghin (or staff number) equals the given value.
 */
public class SearchUserRequestObject implements Serializable {
    @SerializedName("ghin_eq")
    @Expose
    private String ghinEq;

    public String getGhinEq() {
        return ghinEq;
    }

    public void setGhinEq(String ghinEq) {
        this.ghinEq = ghinEq;
    }
}
