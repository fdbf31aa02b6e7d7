/*
 * Looks up the single image view of a menu row by id and stores it in the holder, and reset clears
 * it; lunch and dinner rows share this holder.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$MenuViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerSimpleAdapter.MenuViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.menu_image, "field 'menuImg'");
    target.menuImg = (ImageView) view;
  }

  public static void reset(TodaysRecyclerSimpleAdapter.MenuViewHolder target) {
    target.menuImg = null;
  }
}
