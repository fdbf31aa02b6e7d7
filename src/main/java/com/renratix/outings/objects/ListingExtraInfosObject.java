/*
 * Gson-mapped extra field for a listing: its id, title, whether it is required, its field type,
 * the options to choose from, the entered value and a photo. It holds data only; the title and
 * value getters turn null into an empty string, while the type, options and photo getters return
 * the raw field, which may be null.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class ListingExtraInfosObject implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("is_required")
    private boolean is_required;
    @Expose
    @SerializedName("field_type")
    private String fieldType;
    @Expose
    @SerializedName("extra_field_options")
    private ArrayList<String> extraFieldOptions;
    @Expose
    @SerializedName("extra_field_value")
    private String extraFieldValue;
    @Expose
    @SerializedName("photo")
    private String photo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        if (title != null)
            return title;
        else
            return "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Unlike getTitle there is no null guard, so a missing field_type comes back as null.
     */
    public String getFieldType() {
        return fieldType;
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public ArrayList<String> getExtraFieldOptions() {
        return extraFieldOptions;
    }

    public void setExtraFieldOptions(ArrayList<String> extraFieldOptions) {
        this.extraFieldOptions = extraFieldOptions;
    }

    public String getExtraFieldValue() {
        if (extraFieldValue != null)
            return extraFieldValue;
        else
            return "";
    }

    public void setExtraFieldValue(String extraFieldValue) {
        this.extraFieldValue = extraFieldValue;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    public boolean isIs_required() {
        return is_required;
    }

    public void setIs_required(boolean is_required) {
        this.is_required = is_required;
    }
}
