/*
 * Describes one extra information field of a club as read from JSON: an id, a title, a field type,
 * a value, a list of option strings and a photo. The title, field type and value getters replace
 * null with empty text, and the value getter also turns escaped newlines into real line breaks for
 * display.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.tools.ant.util.StringUtils;

public class ClubExtraInfo implements Serializable {

    @Expose
    @SerializedName("id")
    private int id;
    @Expose
    @SerializedName("title")
    private String title;
    @Expose
    @SerializedName("field_type")
    private String fieldType;
    @Expose
    @SerializedName("extra_field_value")
    private String extraFieldValue;
    /**
     * Returned as stored, so it is null when the JSON carries no options.
     */
    @Expose
    @SerializedName("extra_field_options")
    private ArrayList<String> extraInfoOptionsObjects;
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
        return title != null ? title : "";
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getFieldType() {
        return fieldType != null ? fieldType : "";
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getExtraFieldValue() {
        // The Java literal "\\n" is the two characters backslash and n, so a stored value such as
        // Open\nDaily comes back split over two lines.
        return extraFieldValue != null ? StringUtils.replace(extraFieldValue, "\\n", "\n") : "";
    }

    public void setExtraFieldValue(String extraFieldValue) {
        this.extraFieldValue = extraFieldValue;
    }

    public ArrayList<String> getExtraInfoOptionsObjects() {
        return extraInfoOptionsObjects;
    }

    public void setExtraInfoOptionsObjects(ArrayList<String> extraInfoOptionsObjects) {
        this.extraInfoOptionsObjects = extraInfoOptionsObjects;
    }

    /**
     * No fallback here, so a missing photo comes back as null.
     */
    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }
}
