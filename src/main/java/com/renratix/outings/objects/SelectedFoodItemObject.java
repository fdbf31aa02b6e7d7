package com.renratix.outings.objects;

import java.io.Serializable;

/**
 * A food item picked for an order and how many of it. It lives on the device only.
 */
public class SelectedFoodItemObject implements Serializable {
    private FoodMenuItemObject itemObject;
    private int count;

    public FoodMenuItemObject getItemObject() {
        return itemObject;
    }

    public void setItemObject(FoodMenuItemObject itemObject) {
        this.itemObject = itemObject;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void incrementCount() {
        count++;
    }
}
