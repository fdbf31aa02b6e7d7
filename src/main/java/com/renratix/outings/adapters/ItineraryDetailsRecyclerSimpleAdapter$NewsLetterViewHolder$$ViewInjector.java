/*
 * Binds the title, detail and link views of a newsletter row from source, and reset nulls all
 * three.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class ItineraryDetailsRecyclerSimpleAdapter$NewsLetterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.NewsLetterViewHolder target, Object source) {
    target.titleTextView = (TextView) finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.detail = (TextView) finder.findRequiredView(source, R.id.detail, "field 'detail'");
    // linkBtn is looked up as a TextView, so the element with link_btn must be a TextView or a
    // subclass, or the cast throws ClassCastException.
    target.linkBtn = (TextView) finder.findRequiredView(source, R.id.link_btn, "field 'linkBtn'");
  }

  public static void reset(com.renratix.outings.adapters.ItineraryDetailsRecyclerSimpleAdapter.NewsLetterViewHolder target) {
    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
