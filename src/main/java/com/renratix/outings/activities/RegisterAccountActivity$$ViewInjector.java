/*
 * Copies view references from the inflated registration layout into the activity's fields, and
 * clears them again. inject looks up each view by its resource id through ButterKnife's Finder,
 * casts it to the field's declared type and assigns it. reset sets the same 25 fields back to
 * null. inject has to run after the layout is set, because it searches the views that layout
 * produced. RegisterAccountActivity meets this by calling ButterKnife.inject(this) right after
 * setContentView.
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
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.rilixtech.CountryCodePicker;

public class RegisterAccountActivity$$ViewInjector {
    /**
     * Each findRequiredView call throws an exception naming the quoted field description when the
     * id is not in the source view tree, so a single missing view stops the whole binding. A view
     * of a different class than its field fails at the cast with a ClassCastException. Fields are
     * assigned in order, so any field bound before the failing one is already set.
     */
    public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.RegisterAccountActivity target, Object source) {
        target.topLayout = (RelativeLayout) finder.findRequiredView(source, R.id.top_layout, "field \'topLayout\'");
        target.toolbar = (Toolbar) finder.findRequiredView(source, R.id.toolbar, "field \'toolbar\'");
        target.userImage = (ImageView) finder.findRequiredView(source, R.id.user_image, "field \'userImage\'");
        // The view with id nameTitleEditText is bound to the field nameTitleTextView, typed as
        // LabelTextView, so searching by the id finds a different name than the field.
        target.nameTitleTextView = (LabelTextView) finder.findRequiredView(source, R.id.nameTitleEditText, "field \'nameTitleTextView\'");
        target.titleSpinner = (Spinner) finder.findRequiredView(source, R.id.titleSpinner, "field \'titleSpinner\'");
        target.firstNameEditText = (LabelEditText) finder.findRequiredView(source, R.id.firstNameEditText, "field \'firstNameEditText\'");
        target.lastNameEditText = (LabelEditText) finder.findRequiredView(source, R.id.lastNameEditText, "field \'lastNameEditText\'");
        // The three pickers are paired in the activity's initViews with the mobile, home and
        // office number fields bound just below, and registerMember reads the numbers through
        // them.
        target.ccp1 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp1, "field \'ccp1\'");
        target.ccp2 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp2, "field \'ccp2\'");
        target.ccp3 = (CountryCodePicker) finder.findRequiredView(source, R.id.ccp3, "field \'ccp3\'");
        target.mobileNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.mobileNumberEditText, "field \'mobileNumberEditText\'");
        target.homeNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.homeNumberEditText, "field \'homeNumberEditText\'");
        target.officeNumberEditText = (AppCompatEditText) finder.findRequiredView(source, R.id.officeNumberEditText, "field \'officeNumberEditText\'");
        target.ghinNumberEditText = (LabelEditText2) finder.findRequiredView(source, R.id.ghinNumberEditText, "field \'ghinNumberEditText\'");
        target.addressEditText = (LabelEditText) finder.findRequiredView(source, R.id.addressEditText, "field \'addressEditText\'");
        target.zipEditText = (LabelEditText) finder.findRequiredView(source, R.id.zipEditText, "field \'zipEditText\'");
        target.cityEditText = (LabelEditText) finder.findRequiredView(source, R.id.cityEditText, "field \'cityEditText\'");
        target.countrySpinner = (Spinner) finder.findRequiredView(source, R.id.countrySpinner, "field \'countrySpinner\'");
        target.countryTextView = (LabelTextView2) finder.findRequiredView(source, R.id.countryTextView, "field \'countryTextView\'");
        target.stateSpinner = (Spinner) finder.findRequiredView(source, R.id.stateSpinner, "field \'stateSpinner\'");
        target.stateTextView = (LabelTextView2) finder.findRequiredView(source, R.id.stateTextView, "field \'stateTextView\'");
        target.emailEditText = (LabelEditText) finder.findRequiredView(source, R.id.emailEditText, "field \'emailEditText\'");
        target.passwordEditText = (LabelEditText) finder.findRequiredView(source, R.id.passwordEditText, "field \'passwordEditText\'");
        target.repeatPasswordEditText = (LabelEditText2) finder.findRequiredView(source, R.id.repeatPasswordEditText, "field \'repeatPasswordEditText\'");
        target.customFieldsLayout = (LinearLayout) finder.findRequiredView(source, R.id.customFieldsLayout, "field \'customFieldsLayout\'");
    }

    /**
     * Drops every reference inject assigned, field by field in the same order. After this, reading
     * any of these fields on target yields null until inject runs again.
     */
    public static void reset(com.renratix.outings.activities.RegisterAccountActivity target) {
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
    }
}
