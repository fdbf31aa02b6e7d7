/*
 * Binds the views of the member detail screen to the activity's fields and clears them again.
 * inject looks up each view by its resource id in the given source, casts it to the field's
 * declared type and stores it on the target. reset sets the same fields back to null. inject has
 * to run after the layout holding these ids is in place, and reset drops the references once the
 * views are no longer needed.
 */
package com.renratix.outings.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

/**
 * Holds no state; both methods are static and work only on the target passed in.
 */
public class DirectoryDetailActivity$$ViewInjector {
  /**
   * Assigns the fields in a fixed order, one lookup per id, while the finder decides how source is
   * searched. A missing id stops the binding at that point with an error naming the field, and the
   * fields after it stay unassigned.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.DirectoryDetailActivity target, Object source) {
    // One local is reused for every lookup, since each view is cast and stored right after it is
    // found.
    View view;
    // The third argument only describes the field for the error raised when the id is absent from
    // the layout.
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    // The cast is checked only at runtime, so if the layout declares a different widget type for
    // this id, a ClassCastException is thrown here.
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.memberImage, "field 'memberImage'");
    target.memberImage = (android.widget.ImageView) view;
    view = finder.findRequiredView(source, R.id.memberName, "field 'memberName'");
    target.memberName = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.detail_view, "field 'detailView'");
    target.detailView = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.mobileLabel, "field 'mobileLabel'");
    target.mobileLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.mobilePhoneIcon, "field 'mobilePhoneIcon'");
    // The phone, message and email icons are bound as the app's own image view type, so the layout
    // must declare that class for these ids.
    target.mobilePhoneIcon = (com.renratix.outings.customviews.GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.mobileNumber, "field 'mobileNumber'");
    target.mobileNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.messageIcon, "field 'messageIcon'");
    target.messageIcon = (com.renratix.outings.customviews.GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.mobileLayout, "field 'mobileLayout'");
    target.mobileLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.homeLabel, "field 'homeLabel'");
    target.homeLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.homePhoneIcon, "field 'homePhoneIcon'");
    target.homePhoneIcon = (com.renratix.outings.customviews.GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.homeNumber, "field 'homeNumber'");
    target.homeNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.homeLayout, "field 'homeLayout'");
    target.homeLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.officeLabel, "field 'officeLabel'");
    target.officeLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.officePhoneIcon, "field 'officePhoneIcon'");
    target.officePhoneIcon = (com.renratix.outings.customviews.GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.officeNumber, "field 'officeNumber'");
    target.officeNumber = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.officeLayout, "field 'officeLayout'");
    target.officeLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.emailLabel, "field 'emailLabel'");
    target.emailLabel = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.emailIcon, "field 'emailIcon'");
    target.emailIcon = (com.renratix.outings.customviews.GoClubImageView) view;
    view = finder.findRequiredView(source, R.id.emailId, "field 'emailId'");
    target.emailId = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.emailLayout, "field 'emailLayout'");
    target.emailLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.cityLayout, "field 'cityLayout'");
    target.cityLayout = (android.widget.RelativeLayout) view;
    // Here the resource id and the field name differ (city_value is stored in city), so renaming
    // either side must keep this pairing. Country and state below follow the same pattern.
    view = finder.findRequiredView(source, R.id.city_value, "field 'city'");
    target.city = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.countryLayout, "field 'countryLayout'");
    target.countryLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.country_value, "field 'country'");
    target.country = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.stateLayout, "field 'stateLayout'");
    target.stateLayout = (android.widget.RelativeLayout) view;
    view = finder.findRequiredView(source, R.id.state_value, "field 'state'");
    target.state = (android.widget.TextView) view;
    view = finder.findRequiredView(source, R.id.description, "field 'description'");
    target.description = (android.widget.TextView) view;
    // The container for the member's extra fields is bound last; the activity later adds child
    // views to it.
    view = finder.findRequiredView(source, R.id.customFieldsLayout, "field 'customFieldsLayout'");
    target.customFieldsLayout = (android.widget.LinearLayout) view;
  }

  /**
   * Nulls exactly the fields that inject assigned, in the same order, so the activity no longer
   * holds the views. Those fields must not be used again until inject runs once more.
   */
  public static void reset(com.renratix.outings.activities.DirectoryDetailActivity target) {
    target.toolbar = null;
    target.memberImage = null;
    target.memberName = null;
    target.detailView = null;
    target.mobileLabel = null;
    target.mobilePhoneIcon = null;
    target.mobileNumber = null;
    target.messageIcon = null;
    target.mobileLayout = null;
    target.homeLabel = null;
    target.homePhoneIcon = null;
    target.homeNumber = null;
    target.homeLayout = null;
    target.officeLabel = null;
    target.officePhoneIcon = null;
    target.officeNumber = null;
    target.officeLayout = null;
    target.emailLabel = null;
    target.emailIcon = null;
    target.emailId = null;
    target.emailLayout = null;
    target.cityLayout = null;
    target.city = null;
    target.countryLayout = null;
    target.country = null;
    target.stateLayout = null;
    target.state = null;
    target.description = null;
    target.customFieldsLayout = null;
  }
}
