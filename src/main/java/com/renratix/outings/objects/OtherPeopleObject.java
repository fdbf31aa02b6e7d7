package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Wraps the extra players of a tee time booking (members and guests) so that Gson encodes them as
 * {"data": [...]}.
 */
public class OtherPeopleObject implements Serializable {
    @SerializedName("data")
    @Expose
    private ArrayList<Object> data;

    public ArrayList<Object> getData() {
        return data;
    }

    public void setData(ArrayList<Object> data) {
        this.data = data;
    }
}
