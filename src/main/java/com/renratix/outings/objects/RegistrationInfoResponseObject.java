/*
 * Decodes two parallel string arrays in which entry i of keys belongs with entry i of values, e.g.
 * keys[0] labels values[0]. Nothing here checks that both lists have the same length.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of outings/registration_info: labels and values of the member's booking, index for
 * index.
 */
public class RegistrationInfoResponseObject implements Serializable {
    @SerializedName("keys")
    @Expose
    private ArrayList<String> keys;

    /**
     * This is null, not empty, when the reply lacks the values key.
     */
    @SerializedName("values")
    @Expose
    private ArrayList<String> values;

    public ArrayList<String> getKeys() {
        return keys;
    }

    public void setKeys(ArrayList<String> keys) {
        this.keys = keys;
    }

    public ArrayList<String> getValues() {
        return values;
    }

    public void setValues(ArrayList<String> values) {
        this.values = values;
    }
}
