/*
 * Binds the score card screen's spinner container, format spinner and table view into the
 * activity's fields through ButterKnife's finder; reset nulls all three references.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatSpinner;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.evrencoskun.tableview.TableView;
import com.renratix.outings.R;

public class NewScoreCardActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final NewScoreCardActivity target, Object source) {
    View view;
    // Each lookup is required: a missing id makes the finder fail, naming the quoted field.
    view = finder.findRequiredView(source, R.id.spinner_lay, "field 'spinnerLayout'");
    target.spinnerLayout = (LinearLayout) view;
    view = finder.findRequiredView(source, R.id.format_spinner, "field 'formatSpinner'");
    target.formatSpinner = (AppCompatSpinner) view;
    view = finder.findRequiredView(source, R.id.tableView, "field 'mTableView'");
    target.mTableView = (TableView) view;
  }

  public static void reset(NewScoreCardActivity target) {
    target.spinnerLayout = null;
    target.formatSpinner = null;
    target.mTableView = null;
  }
}
