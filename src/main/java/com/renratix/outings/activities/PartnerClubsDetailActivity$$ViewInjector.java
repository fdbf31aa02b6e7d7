/*
 * Copies seven views of a PartnerClubsDetailActivity from a source into its fields, casting each
 * to the field's type, and clears all seven again in reset.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.GoClubTextView;
import com.renratix.outings.customviews.PartnerClubsCustomFieldsViews;

public class PartnerClubsDetailActivity$$ViewInjector {
  /**
   * Each id is looked up with findRequiredView, which fails when the id is absent from source; the
   * quoted text names the target field in that failure. For example, detail_tv fills detailTv as a
   * PartnerClubsCustomFieldsViews.
   */
  public static void inject(ButterKnife.Finder finder, final PartnerClubsDetailActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (Toolbar) view;
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = (RecyclerView) view;
    view = finder.findRequiredView(source, R.id.detail_tv, "field 'detailTv'");
    target.detailTv = (PartnerClubsCustomFieldsViews) view;
    view = finder.findRequiredView(source, R.id.club_title, "field 'clubTitle'");
    target.clubTitle = (TextView) view;
    view = finder.findRequiredView(source, R.id.btn_coincerge, "field 'btnCoincerge'");
    target.btnCoincerge = (GoClubRoundButton) view;
    view = finder.findRequiredView(source, R.id.address_text, "field 'addressText'");
    target.addressText = (GoClubTextView) view;
    view = finder.findRequiredView(source, R.id.address_value, "field 'addressValue'");
    target.addressValue = (TextView) view;
  }

  /**
   * reset sets every field that inject assigned back to null, so the activity keeps no reference
   * to those views after the call.
   */
  public static void reset(PartnerClubsDetailActivity target) {
    target.toolbar = null;
    target.recyclerView = null;
    target.detailTv = null;
    target.clubTitle = null;
    target.btnCoincerge = null;
    target.addressText = null;
    target.addressValue = null;
  }
}
