/*
 * Copies the toolbar and region list views from a source into a PartnerClubsRegionsActivity's
 * fields, and clears both in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PartnerClubsRegionsActivity$$ViewInjector {
  /**
   * findRequiredView fails if an id is absent from source, and the quoted text names the field in
   * that failure.
   */
  public static void inject(ButterKnife.Finder finder, final PartnerClubsRegionsActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.clubsList, "field 'clubsList'");
    target.clubsList = (ListView) view;
  }

  public static void reset(PartnerClubsRegionsActivity target) {
    target.toolbar = null;
    target.clubsList = null;
  }
}
