/*
 * Binds the views of SettingsDialog. inject looks up six views by id in the given source, casts
 * each one to the type of its target field and assigns it. reset clears the same six fields.
 * SettingsDialog runs inject through ButterKnife after inflating its layout, and runs reset from
 * onDestroyView.
 */
package com.renratix.outings.dialogs;

import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubButton;

public class SettingsDialog$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.dialogs.SettingsDialog target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the id is missing from the
    // layout, so every field below is non-null once inject returns.
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = (TextView) view;
    view = finder.findRequiredView(source, R.id.playersListView, "field 'playersListView'");
    target.playersListView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.closeButton, "field 'closeButton'");
    target.closeButton = (GoClubButton) view;
    view = finder.findRequiredView(source, R.id.playersCardView, "field 'playersCardView'");
    target.playersCardView = (CardView) view;
    view = finder.findRequiredView(source, R.id.endRoundButton, "field 'endRoundButton'");
    target.endRoundButton = (Button) view;
    view = finder.findRequiredView(source, R.id.syncButton, "field 'syncButton'");
    target.syncButton = (Button) view;
  }

  public static void reset(com.renratix.outings.dialogs.SettingsDialog target) {
    target.titleTextView = null;
    target.playersListView = null;
    target.closeButton = null;
    target.playersCardView = null;
    target.endRoundButton = null;
    target.syncButton = null;
  }
}
