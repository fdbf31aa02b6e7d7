/*
 * Wraps the id of one menu place, sent under the key id; it stays null until setId runs.
 */
package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Query for food_deliveries/menu_items_by_menu_id: the menu place's id.
 */
public class MenuItemRequestObject implements Serializable {
    @SerializedName("id")
    @Expose
    private Integer id;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
