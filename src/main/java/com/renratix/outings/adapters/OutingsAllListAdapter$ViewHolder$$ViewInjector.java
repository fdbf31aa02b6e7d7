/*
 * Fills an OutingsAllListAdapter.ViewHolder with the row's form name text view and its bottom line
 * view, both required by id. reset clears both references.
 */
package com.renratix.outings.adapters;

import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class OutingsAllListAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final OutingsAllListAdapter.ViewHolder target, Object source) {
    target.formName = (TextView) finder.findRequiredView(source, R.id.form_name, "field 'formName'");
    target.bottomLine = finder.findRequiredView(source, R.id.bottom_line, "field 'bottomLine'");
  }

  public static void reset(OutingsAllListAdapter.ViewHolder target) {
    target.formName = null;
    target.bottomLine = null;
  }
}
