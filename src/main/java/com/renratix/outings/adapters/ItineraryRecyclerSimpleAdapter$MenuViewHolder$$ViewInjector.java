/*
 * Finds the menu image view by id and stores it in the menu holder, and reset clears it. One
 * binding serves both lunch and dinner rows, which share this holder.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$MenuViewHolder$$ViewInjector {
  public static void inject(final ButterKnife.Finder finder, final ItineraryRecyclerSimpleAdapter.MenuViewHolder target, Object source) {
    target.menuImg = (ImageView) finder.findRequiredView(source, R.id.menu_image, "field 'menuImg'");
  }

  public static void reset(ItineraryRecyclerSimpleAdapter.MenuViewHolder target) {
    target.menuImg = null;
  }
}
