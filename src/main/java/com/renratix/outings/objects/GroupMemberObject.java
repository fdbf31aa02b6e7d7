package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.renratix.outings.interfaces.MemberOrGuest;

import java.io.Serializable;

/**
 * A member slot of a registration group. A slot starts empty (id 0, no name) until a member is
 * picked for it; objectNumber is its 1-based position among the member slots.
 */
public class GroupMemberObject implements Serializable, MemberOrGuest {
    @SerializedName("member_id")
    @Expose
    private Integer id;

    @SerializedName("name")
    @Expose
    private String memberName;

    private int objectNumber;

    public GroupMemberObject(Integer id, String memberName) {
        this.id = id;
        this.memberName = memberName;
    }

    @Override
    public boolean isMember() {
        return true;
    }

    @Override
    public boolean isGuest() {
        return false;
    }

    /**
     * The member id as text, as the registration's member list sends it; null when none is set.
     */
    public String getId() {
        return id != null ? String.valueOf(id) : null;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public int getObjectNumber() {
        return objectNumber;
    }

    public void setObjectNumber(int objectNumber) {
        this.objectNumber = objectNumber;
    }

    /**
     * True once a member has been picked for the slot (an id above 0).
     */
    public boolean isDataEntered() {
        return id != null && id > 0;
    }
}
