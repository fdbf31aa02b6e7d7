/*
 * Binds the views of the account screen's layout to the matching fields of a MyAccountActivity,
 * and later clears those fields. inject looks up each view by its resource id through the
 * ButterKnife Finder, casts it to the field's declared type and stores it on the target. reset
 * sets the same 26 fields back to null, so the target no longer holds the views. The lookups only
 * succeed once the activity's content view holds these ids, which is why the activity calls
 * ButterKnife.inject(this) right after setContentView.
 */
package com.renratix.outings.activities;

import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.rilixtech.CountryCodePicker;

/**
 * Has only static methods and keeps no state of its own; the target object carries every bound
 * view.
 */
public class MyAccountActivity$$ViewInjector {
  /**
   * source is the object the Finder searches, which is the activity itself when reached through
   * ButterKnife.inject(this). findRequiredView stops with an error naming the quoted field if an
   * id is absent from the inflated layout, so a layout without any of these ids fails at start
   * instead of leaving a null field. Each cast must match the view class used in the layout, or a
   * ClassCastException is thrown.
   */
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.MyAccountActivity target, Object source) {
    target.topLayout = (RelativeLayout) finder.findRequiredView(source, R.id.top_layout, "field 'topLayout'");
    target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.userImage = (ImageView) finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    // The field nameTitleTextView is filled from the id nameTitleEditText; the field name and the
    // id differ, so renaming either side must keep this pairing.
    target.nameTitleTextView = (LabelTextView) finder.findRequiredView(source, R.id.nameTitleEditText, "field 'nameTitleTextView'");
    target.titleSpinner = (Spinner) finder.findRequiredView(source, R.id.titleSpinner, "field 'titleSpinner'");
    target.firstNameEditText = (LabelEditText) finder.findRequiredView(source, R.id.firstNameEditText, "field 'firstNameEditText'");
    target.lastNameEditText = (LabelEditText) finder.findRequiredView(source, R.id.lastNameEditText, "field 'lastNameEditText'");
    // The activity pairs ccp1 with the mobile field, ccp2 with home and ccp3 with office, so these
    // three ids must stay tied to the matching number fields.
    target.ccp1 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp1, "field 'ccp1'");
    target.ccp2 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp2, "field 'ccp2'");
    target.ccp3 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp3, "field 'ccp3'");
    target.mobileNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.mobileNumberEditText, "field 'mobileNumberEditText'");
    target.homeNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.homeNumberEditText, "field 'homeNumberEditText'");
    target.officeNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.officeNumberEditText, "field 'officeNumberEditText'");
    target.ghinNumberEditText = (LabelEditText2) finder.findRequiredView(source, R.id.ghinNumberEditText, "field 'ghinNumberEditText'");
    target.addressEditText = (LabelEditText) finder.findRequiredView(source, R.id.addressEditText, "field 'addressEditText'");
    target.zipEditText = (LabelEditText) finder.findRequiredView(source, R.id.zipEditText, "field 'zipEditText'");
    target.cityEditText = (LabelEditText) finder.findRequiredView(source, R.id.cityEditText, "field 'cityEditText'");
    target.countrySpinner = (Spinner) finder.findRequiredView(source, R.id.countrySpinner, "field 'countrySpinner'");
    target.countryTextView = (LabelTextView2) finder.findRequiredView(source, R.id.countryTextView, "field 'countryTextView'");
    target.stateSpinner = (Spinner) finder.findRequiredView(source, R.id.stateSpinner, "field 'stateSpinner'");
    target.stateTextView = (LabelTextView2) finder.findRequiredView(source, R.id.stateTextView, "field 'stateTextView'");
    target.emailEditText = (LabelEditText) finder.findRequiredView(source, R.id.emailEditText, "field 'emailEditText'");
    target.passwordEditText = (LabelEditText) finder.findRequiredView(source, R.id.passwordEditText, "field 'passwordEditText'");
    target.repeatPasswordEditText = (LabelEditText2) finder.findRequiredView(source, R.id.repeatPasswordEditText, "field 'repeatPasswordEditText'");
    target.customFieldsLayout = (LinearLayout) finder.findRequiredView(source, R.id.customFieldsLayout, "field 'customFieldsLayout'");
    target.viewClubCard = (GoClubRoundButton) finder.findRequiredView(source, R.id.view_club_card, "field 'viewClubCard'");
  }

  /**
   * Mirrors inject field for field; a field added to inject but not here would keep its view
   * reachable after reset.
   */
  public static void reset(com.renratix.outings.activities.MyAccountActivity target) {
    target.topLayout = null;
    target.toolbar = null;
    target.userImage = null;
    target.nameTitleTextView = null;
    target.titleSpinner = null;
    target.firstNameEditText = null;
    target.lastNameEditText = null;
    target.ccp1 = null;
    target.ccp2 = null;
    target.ccp3 = null;
    target.mobileNumberEditText = null;
    target.homeNumberEditText = null;
    target.officeNumberEditText = null;
    target.ghinNumberEditText = null;
    target.addressEditText = null;
    target.zipEditText = null;
    target.cityEditText = null;
    target.countrySpinner = null;
    target.countryTextView = null;
    target.stateSpinner = null;
    target.stateTextView = null;
    target.emailEditText = null;
    target.passwordEditText = null;
    target.repeatPasswordEditText = null;
    target.customFieldsLayout = null;
    target.viewClubCard = null;
  }
}
