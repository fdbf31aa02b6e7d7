package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Calendar;

/**
 * A lunch or dinner special of the today/itinerary reply. menuType names the meal ("Lunch" or
 * "Dinner") and is the sticky header the item is listed under. The day flags say on which
 * weekdays the special is served.
 */
public class TodaysSpecialFoodItemObject implements Serializable {
    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("menu_type")
    @Expose
    private String menuType;

    @SerializedName("monday")
    @Expose
    private boolean monday;

    @SerializedName("tuesday")
    @Expose
    private boolean tuesday;

    @SerializedName("wednesday")
    @Expose
    private boolean wednesday;

    @SerializedName("thursday")
    @Expose
    private boolean thursday;

    @SerializedName("friday")
    @Expose
    private boolean friday;

    @SerializedName("saturday")
    @Expose
    private boolean saturday;

    @SerializedName("sunday")
    @Expose
    private boolean sunday;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    /**
     * Never null, because the header code reads its length.
     */
    public String getMenuType() {
        return menuType != null ? menuType : "";
    }

    public void setMenuType(String menuType) {
        this.menuType = menuType;
    }

    /**
     * True when the special is served today (the device's day of the week).
     */
    public boolean checkDayBoolean() {
        switch (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
            case Calendar.MONDAY:
                return monday;
            case Calendar.TUESDAY:
                return tuesday;
            case Calendar.WEDNESDAY:
                return wednesday;
            case Calendar.THURSDAY:
                return thursday;
            case Calendar.FRIDAY:
                return friday;
            case Calendar.SATURDAY:
                return saturday;
            default:
                return sunday;
        }
    }
}
