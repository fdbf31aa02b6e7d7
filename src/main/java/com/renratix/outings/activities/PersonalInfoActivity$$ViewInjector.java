/*
 * Binds the eleven views of a PersonalInfoActivity to its fields and nulls them again in reset.
 * For each field, inject asks the finder for the view with that resource id in source, casts it to
 * the field's declared type and assigns it, with the quoted text naming the field for the lookup.
 * reset clears the same fields in the same order, so a field added to inject needs a line in reset
 * too.
 */
package com.renratix.outings.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.renratix.outings.R;

public class PersonalInfoActivity$$ViewInjector {
  public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.PersonalInfoActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    target.toolbar = (android.support.v7.widget.Toolbar) view;
    view = finder.findRequiredView(source, R.id.user_image, "field 'userImage'");
    target.userImage = (android.widget.ImageView) view;
    // The label text uses the field name, not the id: R.id.daNumberLabelEditText fills daNumber,
    // cast to the custom LabelEditText.
    view = finder.findRequiredView(source, R.id.daNumberLabelEditText, "field 'daNumber'");
    target.daNumber = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.firstNameLabelEditText, "field 'firstName'");
    target.firstName = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.lastNameLabelEditText, "field 'lastName'");
    target.lastName = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.emailLabelEditText, "field 'emailId'");
    target.emailId = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.mobileLabelEditText, "field 'mobileNumber'");
    target.mobileNumber = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.homeLabelEditText, "field 'homeNumber'");
    target.homeNumber = (com.renratix.outings.customviews.LabelEditText) view;
    view = finder.findRequiredView(source, R.id.officeLabelEditText, "field 'officeNumber'");
    target.officeNumber = (com.renratix.outings.customviews.LabelEditText) view;
    // Both password views are bound as plain EditText, unlike the labelled fields above.
    view = finder.findRequiredView(source, R.id.newPasswordEditText, "field 'newPasswordEditText'");
    target.newPasswordEditText = (android.widget.EditText) view;
    view = finder.findRequiredView(source, R.id.confirmPasswordEditText, "field 'confirmPasswordEditText'");
    target.confirmPasswordEditText = (android.widget.EditText) view;
  }

  /**
   * After this, the activity's view fields are null until inject runs again.
   */
  public static void reset(com.renratix.outings.activities.PersonalInfoActivity target) {
    target.toolbar = null;
    target.userImage = null;
    target.daNumber = null;
    target.firstName = null;
    target.lastName = null;
    target.emailId = null;
    target.mobileNumber = null;
    target.homeNumber = null;
    target.officeNumber = null;
    target.newPasswordEditText = null;
    target.confirmPasswordEditText = null;
  }
}
