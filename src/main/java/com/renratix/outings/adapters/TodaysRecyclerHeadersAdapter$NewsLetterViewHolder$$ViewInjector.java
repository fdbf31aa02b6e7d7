/*
 * Wires the newsletter holder's title, detail and link views from the source by id, and clears all
 * three references on reset.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerHeadersAdapter$NewsLetterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerHeadersAdapter.NewsLetterViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = (TextView) view;
    // linkBtn is cast to TextView, matching its field type; the adapter later attaches the click
    // listener to it.
    view = finder.findRequiredView(source, R.id.link_btn, "field 'linkBtn'");
    target.linkBtn = (TextView) view;
  }

  public static void reset(TodaysRecyclerHeadersAdapter.NewsLetterViewHolder target) {
    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
