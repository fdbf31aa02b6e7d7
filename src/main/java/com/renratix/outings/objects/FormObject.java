package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A club form (forms/all) and the fields it asks for. It goes into an Intent, so it is
 * Serializable. Forms are listed by ascending sort.
 */
public class FormObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("sort")
    @Expose
    private int sort;

    @SerializedName("extra_fields")
    @Expose
    private ArrayList<ExtraInfosObject> extraFields;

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

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Never null: a form without fields gives an empty list.
     */
    public ArrayList<ExtraInfosObject> getExtraFields() {
        if (extraFields == null) {
            extraFields = new ArrayList<>();
        }
        return extraFields;
    }

    public void setExtraFields(ArrayList<ExtraInfosObject> extraFields) {
        this.extraFields = extraFields;
    }
}
