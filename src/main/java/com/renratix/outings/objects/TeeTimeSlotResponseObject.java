/*
 * Wraps a response holding two lists: currentSlots of TeeTimeObject and slots of
 * TeeTimeSlotsObject.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class TeeTimeSlotResponseObject implements Serializable {
    @Expose
    @SerializedName("current_slots")
    private ArrayList<TeeTimeObject> currentSlots;

    public ArrayList<TeeTimeObject> getCurrentSlots() {
        return currentSlots;
    }

    public void setCurrentSlots(ArrayList<TeeTimeObject> currentSlots) {
        this.currentSlots = currentSlots;
    }

    public List<TeeTimeSlotsObject> getSlots() {
        return slots;
    }

    public void setSlots(List<TeeTimeSlotsObject> slots) {
        this.slots = slots;
    }

    /**
     * Public and initialised to an empty list, so it is non-null after normal construction, unlike
     * currentSlots, which stays null until set.
     */
    @Expose
    @SerializedName("slots")
    public List<TeeTimeSlotsObject> slots = new ArrayList<>();

}
