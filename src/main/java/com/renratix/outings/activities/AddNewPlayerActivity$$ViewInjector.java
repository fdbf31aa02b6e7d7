/*
 * Connects the add-player screen's toolbar, two LabelSpinner widgets and three LabelEditText
 * widgets to the matching fields of AddNewPlayerActivity, and drops those references again. inject
 * resolves each view id through the ButterKnife finder against the given source and casts it to
 * the field's declared type, so a layout element of another type fails at the cast. reset sets all
 * six fields to null, after which the activity must not touch them until inject runs again.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;

public class AddNewPlayerActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.AddNewPlayerActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.localNumberLabelEditText, "field 'localNumberLabelEditText'");
    target.localNumberLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.teeColorSpinner, "field 'teeColorSpinner'");
    target.teeColorSpinner = (LabelSpinner) view;
    view = finder.findRequiredView(source, R.id.nameLabelEditText, "field 'nameLabelEditText'");
    target.nameLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.hdcpLabelEditText, "field 'hdcpLabelEditText'");
    target.hdcpLabelEditText = (LabelEditText) view;
    view = finder.findRequiredView(source, R.id.genderSpinner, "field 'genderSpinner'");
    target.genderSpinner = (LabelSpinner) view;
  }

  public static void reset(com.renratix.outings.activities.AddNewPlayerActivity target) {
    target.toolbar = null;
    target.localNumberLabelEditText = null;
    target.teeColorSpinner = null;
    target.nameLabelEditText = null;
    target.hdcpLabelEditText = null;
    target.genderSpinner = null;
  }


}
