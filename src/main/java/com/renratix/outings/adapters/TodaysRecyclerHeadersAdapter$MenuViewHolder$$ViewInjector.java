/*
 * Binds the menu holder's ImageView to the menu_image view in the source, and clears it on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$MenuViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.MenuViewHolder target, Object source) {
    View view;
    // The cast is to ImageView, matching the field's type.
    view = finder.findRequiredView(source, R.id.menu_image, "field 'menuImg'");
    target.menuImg = (ImageView) view;
  }

  public static void reset(TodaysRecyclerHeadersAdapter.MenuViewHolder target) {
    target.menuImg = null;
  }
}
