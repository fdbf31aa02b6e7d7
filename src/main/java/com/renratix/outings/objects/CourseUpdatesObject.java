package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;

/**
 * Class to describe the course updates data
 */
public class CourseUpdatesObject implements Serializable {

    /**
     * Course update messages read by Gson. The times are primitive longs, so a missing key leaves
     * 0, and the text getters return "" for null.
     */
    @Expose
    @SerializedName("driving_message")
    private String drivingMessage;
    @Expose
    @SerializedName("cart_message")
    private String cartMessage;
    @Expose
    @SerializedName("range_closed_time")
    private long rangeClosedTime;
    @Expose
    @SerializedName("general_update_title")
    private String generalUpdateTitle;
    @Expose
    @SerializedName("general_update_message")
    private String generalUpdateMessage;
    @Expose
    @SerializedName("cart_update_time")
    private long cartUpdateTime;
    @Expose
    @SerializedName("general_update_time")
    private long generalUpdateTime;

    private String menuType;

    /**
     * Return the cart message
     * @return Returns the cart message
     */
    public String getCartMessage() {
        return cartMessage != null ? cartMessage : "";
    }

    /**
     * Set the cart message
     * @param cartMessage
     */
    public void setCartMessage(String cartMessage) {
        this.cartMessage = cartMessage;
    }

    /**
     * Return the driving range message
     * @return Returns the driving range message
     */
    public String getDrivingMessage() {
        return drivingMessage != null ? drivingMessage : "";
    }

    /**
     * Set the driving range message
     * @param drivingMessage
     */
    public void setDrivingMessage(String drivingMessage) {
        this.drivingMessage = drivingMessage;
    }

    /**
     * Return the time the driving range closes
     * @return Returns the time the driving range closes
     */
    public Date getRangeClosedTime() {
        // Multiplying the stored value by 1000 gives the milliseconds Date expects, so 90 becomes
        // 90000. The multiplication is done in long and does not overflow int. An unset value of 0
        // yields the epoch Date, never null.
        return new Date(this.rangeClosedTime * 1000);
    }

    /**
     * Set the time the driving range closes, in seconds
     * @param rangeClosedTime
     */
    public void setRangeClosedTime(Long rangeClosedTime) {
        // The Long argument is unboxed into the long field, so passing null throws
        // NullPointerException. The other Long setters behave the same way.
        this.rangeClosedTime = rangeClosedTime;
    }

    /**
     * Return the title of a general course update
     * @return Returns the title of a general course update
     */
    public String getGeneralUpdateTitle() {
        return generalUpdateTitle != null ? generalUpdateTitle : "";
    }

    /**
     * Set the title of a general course update
     * @param generalUpdateTitle
     */
    public void setGeneralUpdateTitle(String generalUpdateTitle) {
        this.generalUpdateTitle = generalUpdateTitle;
    }

    /**
     * Return the content of the general course update
     * @return Returns the content of the general course update
     */
    public String getGeneralUpdateMessage() {
        return generalUpdateMessage != null ? generalUpdateMessage : "";
    }

    /**
     * Set the content of the general course update
     * @param generalUpdateMessage
     */
    public void setGeneralUpdateMessage(String generalUpdateMessage) {
        this.generalUpdateMessage = generalUpdateMessage;
    }

    /**
     * Return the time of the cart update
     * @return Returns the time of the cart update
     */
    public Long getCartUpdateTime() {
        // The field is boxed on return, so this never returns null, only 0 when unset.
        return cartUpdateTime;
    }

    /**
     * Set the time of the cart update
     * @param cartUpdateTime
     */
    public void setCartUpdateTime(Long cartUpdateTime) {
        this.cartUpdateTime = cartUpdateTime;
    }

    /**
     * Return the time of the general course update
     * @return Returns the time of the general course update
     */
    public Long getGeneralUpdateTime() {
        return generalUpdateTime;
    }

    /**
     * Set the time of the general course update
     * @param generalUpdateTime
     */
    public void setGeneralUpdateTime(Long generalUpdateTime) {
        this.generalUpdateTime = generalUpdateTime;
    }

    /**
     * Return the menu type of this object
     * @return Returns the menu type, always "Updates"
     */
    public String getMenuType() {
        // Assigns on every call, so the result is "Updates" whatever the field held before,
        // including after Java deserialization.
        menuType = "Updates";
        return menuType;
    }
}
