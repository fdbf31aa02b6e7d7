/*
 * Binds a newsletter row's title, detail text and link button by id into the holder, and reset
 * nulls all three.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryRecyclerSimpleAdapter$NewsLetterViewHolder$$ViewInjector {
  /**
   * Each lookup fails, naming the quoted field, when its id is absent. The button is cast to
   * TextView, so any TextView subclass under that id fits.
   */
  public static void inject(final ButterKnife.Finder finder, final ItineraryRecyclerSimpleAdapter.NewsLetterViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.detail = (TextView) finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.linkBtn = (TextView) finder.findRequiredView(source, R.id.link_btn, "field 'linkBtn'");
  }

  public static void reset(ItineraryRecyclerSimpleAdapter.NewsLetterViewHolder target) {
    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
