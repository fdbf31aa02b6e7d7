/*
 * Reports a deleted row as its SelectedFoodItemObject.
 */
package com.renratix.outings.interfaces;

import com.renratix.outings.objects.SelectedFoodItemObject;

public interface DeleteRowInterface {
    public void rowDeleted(SelectedFoodItemObject object);
}
