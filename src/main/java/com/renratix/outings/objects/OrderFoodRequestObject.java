/*
 * Collects the parts of one food order through setters before it is sent as the request body; the
 * getters return each part unchanged.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Body of food_deliveries/order. id is the ordering member's id. menuItemIds and itemQuantities are
 * parallel comma-separated lists ("12,7" and "3,1"). Fields are boxed, so unset values stay null
 * and Gson leaves them out of the request.
 */
public class OrderFoodRequestObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    /**
     * Kept as text, so it is sent as entered and not parsed as a number.
     */
    @SerializedName("table_number")
    @Expose
    private String tableNumber;

    /**
     * Sent under menu_id; boxed, so it stays null until setMenuId runs.
     */
    @SerializedName("menu_id")
    @Expose
    private Integer menuId;

    /**
     * The n-th id goes with the n-th quantity: ids "12,7" with quantities "3,1" order three of
     * item 12 and one of item 7. Both strings must list the same number of entries, and this class
     * does not check that.
     */
    @SerializedName("menu_item_ids")
    @Expose
    private String menuItemIds;

    @SerializedName("item_quantities")
    @Expose
    private String itemQuantities;

    /**
     * Free text sent under notes; it stays null if never set.
     */
    @SerializedName("notes")
    @Expose
    private String notes;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getTableNumber() {
        return tableNumber;
    }

    public void setTableNumber(String tableNumber) {
        this.tableNumber = tableNumber;
    }

    public Integer getMenuId() {
        return menuId;
    }

    public void setMenuId(Integer menuId) {
        this.menuId = menuId;
    }

    public String getMenuItemIds() {
        return menuItemIds;
    }

    public void setMenuItemIds(String menuItemIds) {
        this.menuItemIds = menuItemIds;
    }

    public String getItemQuantities() {
        return itemQuantities;
    }

    public void setItemQuantities(String itemQuantities) {
        this.itemQuantities = itemQuantities;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }
}
