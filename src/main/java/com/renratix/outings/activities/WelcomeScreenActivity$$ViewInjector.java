/*
 * Binds the welcome screen's layout views to the activity's fields, and clears them again. inject
 * looks up each view id through the ButterKnife Finder against source and casts it to the type of
 * the matching field. reset nulls the same thirteen fields. The activity reaches inject through
 * ButterKnife.inject(this) in onCreate, after setContentView, so the ids can be found in the
 * inflated layout.
 */
package com.renratix.outings.activities;

import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;

public class WelcomeScreenActivity$$ViewInjector {
	/**
	 * Each findRequiredView call passes a description that names the field, which is reported if
	 * that id is absent. Each cast must match the view's class in the layout, or the cast throws a
	 * ClassCastException.
	 */
	public static void inject(ButterKnife.Finder finder, final com.renratix.outings.activities.WelcomeScreenActivity target, Object source) {
		target.bottomLayout = (LinearLayout) finder.findRequiredView(source, R.id.bottomLayout, "field 'bottomLayout'");
		target.containerLayout = (RelativeLayout) finder.findRequiredView(source, R.id.containerLayout, "field 'containerLayout'");
		target.btnLogin = (GoClubRoundButton) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
		target.btnSignUp = (GoClubRoundButton) finder.findRequiredView(source, R.id.btn_sign_up, "field 'btnSignUp'");
		target.mainBg = (ImageView) finder.findRequiredView(source, R.id.main_bg, "field 'mainBg'");
		target.scrollView = (ScrollView) finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
		target.forgotPassWordTV = (TextView) finder.findRequiredView(source, R.id.forgot_password_tv, "field 'forgotPassWordTV'");
		target.clubsTv = (TextView) finder.findRequiredView(source, R.id.clubs_tv, "field 'clubsTv'");
		target.enterEventBtn = (Button) finder.findRequiredView(source, R.id.enter_event, "field 'enterEventBtn'");
		target.accessCodeTv = (TextView) finder.findRequiredView(source, R.id.have_access_code_tv, "field 'accessCodeTv'");
		target.welcomeTv = (TextView) finder.findRequiredView(source, R.id.welcome_tv, "field 'welcomeTv'");
		target.emailId = (EditText) finder.findRequiredView(source, R.id.email_id, "field 'emailId'");
		target.password = (EditText) finder.findRequiredView(source, R.id.password, "field 'password'");
	}

	/**
	 * Undoes inject for every one of the thirteen fields, so the activity no longer holds its
	 * views. The activity's view fields must not be used again until inject runs.
	 */
	public static void reset(com.renratix.outings.activities.WelcomeScreenActivity target) {
		target.bottomLayout = null;
		target.containerLayout = null;
		target.btnLogin = null;
		target.btnSignUp = null;
		target.mainBg = null;
		target.scrollView = null;
		target.forgotPassWordTV = null;
		target.clubsTv = null;
		target.enterEventBtn = null;
		target.accessCodeTv = null;
		target.welcomeTv = null;
		target.emailId = null;
		target.password = null;
	}
}
