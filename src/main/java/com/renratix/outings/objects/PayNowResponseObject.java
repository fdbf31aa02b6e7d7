/*
 * Maps the reply's single message string through a getter and a setter, and decodes nothing else.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Reply of billings/pay_now: the message shown to the member.
 */
public class PayNowResponseObject implements Serializable {
    /**
     * This is null if the reply carries no message key.
     */
    @SerializedName("message")
    @Expose
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
