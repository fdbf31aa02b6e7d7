/*
 * Maps one parameter_key and parameter_value pair as two Strings, so a typed value such as a
 * number or flag arrives as text for the caller to parse.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One key/value entry of the settings' remote_configs.
 */
public class RemoteConfigObject implements Serializable {
    @SerializedName("parameter_key")
    @Expose
    private String parameterKey;

    /**
     * The value is returned as stored, and is null when the entry has no parameter_value.
     */
    @SerializedName("parameter_value")
    @Expose
    private String parameterValue;

    public String getParameterKey() {
        return parameterKey;
    }

    public void setParameterKey(String parameterKey) {
        this.parameterKey = parameterKey;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }
}
