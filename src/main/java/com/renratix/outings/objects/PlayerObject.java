package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A player of a pairing: the member, the tee box played and the handicap. Scores are matched to
 * players by email. teeboxindex is the tee spinner position picked on the add player screen. It
 * travels in Intents and inside ScoreCardObject, so it is Serializable; every field is @Expose, so
 * the score card payload sent to the server keeps the players.
 */
public class PlayerObject implements Serializable {
    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("member")
    @Expose
    private UserObject member;

    @SerializedName("tee_box")
    @Expose
    private TeeBoxObject teeBox;

    @SerializedName("tee_box_index")
    @Expose
    private Integer teeboxindex;

    @SerializedName("hdcp")
    @Expose
    private Float hdcp;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserObject getMember() {
        return member;
    }

    public void setMember(UserObject member) {
        this.member = member;
    }

    public TeeBoxObject getTeeBox() {
        return teeBox;
    }

    public void setTeeBox(TeeBoxObject teeBox) {
        this.teeBox = teeBox;
    }

    public Integer getTeeboxindex() {
        return teeboxindex;
    }

    public void setTeeboxindex(Integer teeboxindex) {
        this.teeboxindex = teeboxindex;
    }

    /**
     * A player without a handicap reads as 0.
     */
    public Float getHdcp() {
        return hdcp != null ? hdcp : 0.0f;
    }

    public void setHdcp(Float hdcp) {
        this.hdcp = hdcp;
    }
}
