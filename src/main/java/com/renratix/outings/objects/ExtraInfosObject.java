package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The definition of one extra (custom) field of an outing registration, a form or a member:
 * its type ("text_input", "checkbox", "multiselect_input", "select_input"...), title, whether it
 * must be filled, its sort position and the options of the choice types. Answers are sent keyed
 * by the field's id.
 */
public class ExtraInfosObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Long id;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("field_type")
    @Expose
    private String fieldType;

    @SerializedName("is_required")
    @Expose
    private boolean required;

    @SerializedName("sort")
    @Expose
    private int sort;

    @SerializedName("extra_field_options")
    @Expose
    private ArrayList<String> extraInfoOptionsObjects;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Null becomes "", so callers can compare or switch on it without a null check.
     */
    public String getFieldType() {
        return fieldType != null ? fieldType : "";
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public boolean isRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Never null: a field without options gives an empty list.
     */
    public ArrayList<String> getExtraInfoOptionsObjects() {
        if (extraInfoOptionsObjects == null) {
            extraInfoOptionsObjects = new ArrayList<>();
        }
        return extraInfoOptionsObjects;
    }

    public void setExtraInfoOptionsObjects(ArrayList<String> extraInfoOptionsObjects) {
        this.extraInfoOptionsObjects = extraInfoOptionsObjects;
    }
}
