/*
 * Binds the name, count and delete views of a SelectedFoodItemsAdapter row holder by resource id,
 * and clears them again in reset.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class SelectedFoodItemsAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final SelectedFoodItemsAdapter.ViewHolder target, Object source) {
    // findRequiredView fails with the quoted field description when an id is absent, so the row
    // layout needs all three ids.
    target.foodMenuName = (TextView) finder.findRequiredView(source, R.id.food_menu_name, "field 'foodMenuName'");
    target.foodCount = (ImageView) finder.findRequiredView(source, R.id.count, "field 'foodCount'");
    target.deleteRow = (ImageView) finder.findRequiredView(source, R.id.delete_row, "field 'deleteRow'");
  }

  public static void reset(SelectedFoodItemsAdapter.ViewHolder target) {
    target.foodMenuName = null;
    target.foodCount = null;
    target.deleteRow = null;
  }
}
