/*
 * Gson-mapped extra field shown for a membership, with an id, title, field type, option list,
 * value and photo. The title, type and value getters substitute an empty string for null, and the
 * value getter also turns escaped line breaks into real ones; the option list and photo are
 * returned as stored.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.tools.ant.util.StringUtils;

public class MemberShipExtraFields implements Serializable {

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
    @SerializedName("extra_field_options")
    private ArrayList<String> extraInfoOptionsObjects;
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

    public String getFieldType() {
        if (fieldType != null)
            return fieldType;
        else
            return "";
    }

    public void setFieldType(String fieldType) {
        this.fieldType = fieldType;
    }

    public String getExtraFieldValue() {
        // Replaces each two-character backslash-n sequence with a newline, so stored text
        // Line1\nLine2 with a literal backslash comes back on two lines.
        if (extraFieldValue != null)
            return StringUtils.replace(extraFieldValue,"\\n","\n");
        else
            return "";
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

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Sets only the title and value; id stays 0 and the other fields stay null, which getFieldType
     * reports as an empty string.
     */
    public MemberShipExtraFields(String title,
            String extraFieldValue) {
        this.title= title;
        this.extraFieldValue= extraFieldValue;
    }
}
