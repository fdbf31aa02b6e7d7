/*
 * Binds the single menu image view from source and nulls it in reset; this one holder class serves
 * both lunch and dinner menu rows.
 */
package com.renratix.outings.adapters;

import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$MenuViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.MenuViewHolder target, Object source) {
    target.menuImg = (ImageView) finder.findRequiredView(source, R.id.menu_image, "field 'menuImg'");
  }

  public static void reset(com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.MenuViewHolder target) {
    target.menuImg = null;
  }
}
