/*
 * Looks up the food menu row's layout, name and description views by resource id and stores them
 * in a MenuPlacesAdapter.ViewHolder. Each lookup is required, so a row layout lacking any of the
 * three ids fails at inject time. reset nulls all three fields.
 */
package com.renratix.outings.adapters;

import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class MenuPlacesAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final MenuPlacesAdapter.ViewHolder target, Object source) {
    target.foodMenuLayout = (RelativeLayout) finder.findRequiredView(source, R.id.food_menu_layout, "field 'foodMenuLayout'");
    target.foodMenuName = (TextView) finder.findRequiredView(source, R.id.food_menu_name, "field 'foodMenuName'");
    target.foodMenuDesc = (TextView) finder.findRequiredView(source, R.id.food_menu_desc, "field 'foodMenuDesc'");
  }

  public static void reset(MenuPlacesAdapter.ViewHolder target) {
    target.foodMenuLayout = null;
    target.foodMenuName = null;
    target.foodMenuDesc = null;
  }
}
