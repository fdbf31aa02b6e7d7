/*
 * Carries the email and password of a login attempt; the setters fill them before the object is
 * sent, and both stay null if not set.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of club_members/member_login.
 */
public class LoginRequestObject implements Serializable {
    /**
     * Sent under the key email; this class makes no check on its format.
     */
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
