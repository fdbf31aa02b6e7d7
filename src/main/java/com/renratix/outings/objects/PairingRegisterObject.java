/*
 * Holds the four values sent when this device's push token is tied to a pairing, each a plain
 * String set through its setter.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of notfications/update_device_token_for_pair: registers this device's FCM token for a
 * pairing id.
 */
public class PairingRegisterObject implements Serializable {
    @SerializedName("device_type")
    @Expose
    private String deviceType;

    @SerializedName("physical_address")
    @Expose
    private String physicalAddress;

    @SerializedName("fcm_token")
    @Expose
    private String fcmToken;

    /**
     * Unlike RegisterRequestObject, which sends an Integer member_id, this body is keyed by a
     * String pair_id, so Gson writes it as a quoted JSON string.
     */
    @SerializedName("pair_id")
    @Expose
    private String pairId;

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public String getPhysicalAddress() {
        return physicalAddress;
    }

    public void setPhysicalAddress(String physicalAddress) {
        this.physicalAddress = physicalAddress;
    }

    public String getFcmToken() {
        return fcmToken;
    }

    public void setFcmToken(String fcmToken) {
        this.fcmToken = fcmToken;
    }

    public String getPairId() {
        return pairId;
    }

    public void setPairId(String pairId) {
        this.pairId = pairId;
    }
}
