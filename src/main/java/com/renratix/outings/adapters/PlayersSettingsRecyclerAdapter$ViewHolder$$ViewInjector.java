/*
 * Assigns the container, name, ghin and local views of a settings row to the holder's fields,
 * looking each up by id and casting it to the field's type. reset nulls the same four fields so
 * the holder stops referring to the row's views.
 */
package com.renratix.outings.adapters;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PlayersSettingsRecyclerAdapter$ViewHolder$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final PlayersSettingsRecyclerAdapter.ViewHolder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.mainLinearLayout, "field 'mainLinearLayout'");
    target.mainLinearLayout = (RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.nameTextView, "field 'nameTextView'");
    target.nameTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.ghinTextView, "field 'ghinTextView'");
    target.ghinTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.localTextView, "field 'localTextView'");
    target.localTextView = (TextView) view;
  }

  public static void reset(PlayersSettingsRecyclerAdapter.ViewHolder target) {
    target.mainLinearLayout = null;
    target.nameTextView = null;
    target.ghinTextView = null;
    target.localTextView = null;
  }
}
