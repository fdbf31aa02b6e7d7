/*
 * Carries the one email value sent with the reset password query; Gson writes it under the key
 * email, as its SerializedName sets.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query of club_members/reset_password.
 */
public class ResetPasswordRequestObject implements Serializable {
    @SerializedName("email")
    @Expose
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
