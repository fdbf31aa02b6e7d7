/*
 * Binds the four FormsListAdapter.ViewHolder fields to views found by id under the given source,
 * and reset clears them again. Each findRequiredView call gets a description naming the field,
 * which ButterKnife puts in its error if that id is absent. Each result is cast to the field's
 * declared type.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class FormsListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final FormsListAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.event_item_view, "field 'layout'");
    target.layout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.form_name, "field 'formName'");
    target.formName = (TextView) view;
    view = finder.findRequiredView(source, R.id.descriptionTextView, "field 'descriptionTextView'");
    target.descriptionTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
    // bottomLine is declared as a plain View, so it needs no cast.
    target.bottomLine = view;
  }

  /**
   * Nulls every bound field so the holder stops referencing the row's views.
   */
  public static void reset(FormsListAdapter.ViewHolder target) {
    target.layout = null;
    target.formName = null;
    target.descriptionTextView = null;
    target.bottomLine = null;
  }
}
