package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * A tee sheet in the tee_sheets/slots_all reply. Its slots come from the reply's top-level "slots"
 * and are attached with setSlots.
 */
public class TeeTimeObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("slots")
    @Expose
    private List<TeeTimeSlotsObject> slots;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public List<TeeTimeSlotsObject> getSlots() {
        return slots;
    }

    public void setSlots(List<TeeTimeSlotsObject> slots) {
        this.slots = slots;
    }
}
