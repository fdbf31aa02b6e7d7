package com.renratix.outings.objects;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One menu of a food place (food_deliveries/menu_items_by_menu_id) with its dishes. It goes into
 * a fragment's arguments, so it is Serializable.
 */
public class FoodMenuObject implements Serializable {
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("menu_items")
    @Expose
    private ArrayList<FoodMenuItemObject> foodMenuItems;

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

    /**
     * Never null: a menu without dishes gives an empty list.
     */
    public ArrayList<FoodMenuItemObject> getFoodMenuItems() {
        if (foodMenuItems == null) {
            foodMenuItems = new ArrayList<>();
        }
        return foodMenuItems;
    }

    public void setFoodMenuItems(ArrayList<FoodMenuItemObject> foodMenuItems) {
        this.foodMenuItems = foodMenuItems;
    }
}
