/*
 * Stores the title, detail and link views of a newsletter row in its holder, looking each up by id
 * in the source, and nulls them in reset. The link view is cast to TextView, so link_btn in the
 * layout must be a TextView or a subclass of it.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class TodaysRecyclerSimpleAdapter$NewsLetterViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final TodaysRecyclerSimpleAdapter.NewsLetterViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.detail, "field 'detail'");
    target.detail = (TextView) view;
    view = finder.findRequiredView(source, R.id.link_btn, "field 'linkBtn'");
    target.linkBtn = (TextView) view;
  }

  public static void reset(TodaysRecyclerSimpleAdapter.NewsLetterViewHolder target) {
    target.titleTextView = null;
    target.detail = null;
    target.linkBtn = null;
  }
}
