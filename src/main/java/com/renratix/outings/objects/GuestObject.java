package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A guest of a tee time booking. The guest classes of tee_sheets/all_member_classes come as
 * GuestObjects too; the booking screen then overwrites the name with the guest's own. It goes
 * into an Intent, so it is Serializable.
 */
public class GuestObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
