/*
 * Wraps the extra_fields array of the reply in a list of field definitions that Gson fills. The
 * getter hands out the stored list itself.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The member's extra (custom) fields, as club_members/extra_fields_by_member_id returns them.
 */
public class ExtraInfoResponseObj implements Serializable {
    @SerializedName("extra_fields")
    @Expose
    private ArrayList<ExtraInfosObject> extraInfosObjectArrayList;

    /**
     * Returns null when the reply has no extra_fields key, so callers must check before iterating.
     */
    public ArrayList<ExtraInfosObject> getExtraInfosObjectArrayList() {
        return extraInfosObjectArrayList;
    }

    public void setExtraInfosObjectArrayList(ArrayList<ExtraInfosObject> extraInfosObjectArrayList) {
        this.extraInfosObjectArrayList = extraInfosObjectArrayList;
    }
}
