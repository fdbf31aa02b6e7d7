package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One food menu place (food_deliveries/menus). It goes into an Intent, so it is Serializable.
 * tableReq says whether an order must name a table.
 */
public class FoodMenuListResponse implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("description")
    @Expose
    private String description;

    @SerializedName("table_req")
    @Expose
    private boolean tableReq;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isTableReq() {
        return tableReq;
    }

    public void setTableReq(boolean tableReq) {
        this.tableReq = tableReq;
    }
}
