package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of club_members/update_custom_fields. customFields is the member's custom field values
 * already encoded as a JSON string.
 */
public class UpdateExtraInfoRequestObj implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    @SerializedName("custom_fields")
    @Expose
    private String customFields;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCustomFields() {
        return customFields;
    }

    public void setCustomFields(String customFields) {
        this.customFields = customFields;
    }
}
