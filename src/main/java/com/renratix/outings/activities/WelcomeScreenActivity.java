/*
 * Welcome and sign-in screen. It shows the club name from stored settings and lets a member log in
 * with email and password. It can also open sign-up, forgot-password or an event-login dialog, and
 * it moves to MainActivity on success. onCreate binds views, reads settingObject and wires the
 * listeners; login runs validate, then loginMember, whose asynchronous loginCallback stores the
 * user and calls loginSuccessful. Sign-up returns through onActivityResult, and the event dialog
 * answers through EventLoginSuccessful or dialogDismissed.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.dialogs.EventLoginDialogForOtherClubs;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.picasso.transformations.BlurTransformation;
import jp.wasabeef.picasso.transformations.gpu.BrightnessFilterTransformation;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import retrofit2.Call;
import retrofit2.Response;

public class WelcomeScreenActivity extends SuperActivity implements
		EventLoginCallBack {
	@InjectView(R.id.bottomLayout)
	LinearLayout bottomLayout;
	@InjectView(R.id.containerLayout)
	RelativeLayout containerLayout;
	@InjectView(R.id.btn_login)
	GoClubRoundButton btnLogin;
	@InjectView(R.id.btn_sign_up)
	GoClubRoundButton btnSignUp;
	@InjectView(R.id.main_bg)
	ImageView mainBg;
	@InjectView(R.id.scrollView)
	ScrollView scrollView;
	@InjectView(R.id.forgot_password_tv)
	TextView forgotPassWordTV;
	@InjectView(R.id.clubs_tv)
	TextView clubsTv;
	@InjectView(R.id.enter_event)
	Button enterEventBtn;
	@InjectView(R.id.have_access_code_tv)
	TextView accessCodeTv;
	@InjectView(R.id.welcome_tv)
	TextView welcomeTv;
	@InjectView(R.id.email_id)
	EditText emailId;
	@InjectView(R.id.password)
	EditText password;

	/**
	 * Handle for the keyboard listener, non-null only between onResume and onPause.
	 */
	private Unregistrar keyboardEventListener;
	/**
	 * Built once in onCreate and shown again each time the event button is pressed. The keyboard
	 * listener forwards open/close changes to it while its dialog is showing.
	 */
	private EventLoginDialogForOtherClubs eventLoginDialog;

	SettingObject settingObject;
	/**
	 * Request code for the sign-up screen, matched again in onActivityResult.
	 */
	private static int SIGN_UP_ACTIVITY = 1000;
	final Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_welcome_screen);
		ButterKnife.inject(this);
		// Read before any other use, because the welcome text, sign-up visibility and background
		// all depend on it.
		settingObject = Utils.getSettings(getApplicationContext());
		welcomeTv.setText(this.getString(R.string.welcome_to_the_club) + " "
				+ settingObject.getName());
		btnLogin.setOnClickListener(loginClickListener);
		btnLogin.setTitleTextColor(Color.parseColor("#ffffff"));
		// Only turns the button on; when sign-up is not allowed it keeps whatever visibility the
		// layout gives it.
		if (settingObject.isSignUpAllowed()) {
			btnSignUp.setVisibility(View.VISIBLE);
		}
		btnSignUp.setOnClickListener(signUpOnClickListener);
		forgotPassWordTV.setOnClickListener(forgotPasswordOnClickListener);
		if ("proam".equals("goclub")) {
			clubsTv.setVisibility(View.VISIBLE);
			clubsTv.setOnClickListener(clubsOnClickListener);
		}
		eventLoginDialog = Utils.showEventLoginDialogForOtherClubs(this, this);
		enterEventBtn.setOnClickListener(loginHereClickListener);
		setMainBg();
	}

	/**
	 * Loads the background image from settings with a placeholder, then blurs and darkens it. With
	 * no image URL, nothing is loaded and the layout's own background stays. Any exception ends in
	 * a short toast instead of a crash.
	 */
	private void setMainBg() {
		try {
			// not all devices / emulators support opengl 2.0
			if (Utils.supportsOpenGLES20(this)) {
				List<Transformation> transformationList = getTransformationList();
				if (settingObject.getBgImage() != null) {
					Picasso.with(this)
							.load(settingObject.getBgImage())
							.placeholder(R.drawable.home_screen_bg)
							.transform(transformationList).fit().centerCrop()
							.into(mainBg);
				}

			}
		} catch (Exception e) {
			Toast.makeText(this, "error", Toast.LENGTH_SHORT).show();
		}

	}

	View.OnClickListener forgotPasswordOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Closes the soft keyboard before leaving, so it does not stay open over the next
			// screen.
			hideKeyboard();
			Intent i = new Intent(
					WelcomeScreenActivity.this,
					ForgotPasswordActivity.class);
			startActivity(i);
		}
	};


	View.OnClickListener loginHereClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
		}
	};

	View.OnClickListener clubsOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Clears the stored base URL and the ServerCom instance before restarting
			// SplashActivity. NEW_TASK with CLEAR_TASK removes the current task's activities, so
			// Back cannot return here.
			Utils.setBaseUrl(WelcomeScreenActivity.this, "");
			ServerCom.setInstanceAsNull();
			Intent intent = new Intent(WelcomeScreenActivity.this,
					SplashActivity.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
					| Intent.FLAG_ACTIVITY_CLEAR_TASK);
			startActivity(intent);

		}
	};

	View.OnClickListener loginClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// validate shows its own toast on failure, so only non-empty input reaches the network
			// call.
			if (validate()) {
				loginMember();
			}
		}
	};

	View.OnClickListener signUpOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent i = new Intent(WelcomeScreenActivity.this,
					RegisterAccountActivity.class);
			// The result returns through onActivityResult; RESULT_OK goes straight to
			// MainActivity.
			startActivityForResult(i, SIGN_UP_ACTIVITY);

		}
	};

	retrofit2.Callback<UserObject> loginCallback = new retrofit2.Callback<UserObject>() {
		@Override
		public void onResponse(Call<UserObject> call,
				Response<UserObject> response) {
			// Hidden first, so the progress indicator closes on every response path.
			hideProgress();
			if (response != null) {
				UserObject userObject = response.body();
				// Retrofit gives a null body for unsuccessful responses. The server's error body
				// is then turned into a message, with a generic alert when there is none.
				if (userObject != null) {
					Log.v("Login Callback",
							"Response:" + userObject.getEmail());
					Utils.setUser(WelcomeScreenActivity.this, userObject);
					Toast.makeText(WelcomeScreenActivity.this,
							"Login Successful", Toast.LENGTH_SHORT).show();
					loginSuccessful();
				} else {
					if (response != null && response.errorBody() != null) {
						String error = Utils.getErrorResponse(response);
						AlertHelper.showAlertDialog(
								WelcomeScreenActivity.this, error);
					} else {
						AlertHelper.showAlertDialog(
								WelcomeScreenActivity.this, "An error occured");
					}
				}
			}
		}

		@Override
		public void onFailure(Call<UserObject> call, Throwable t) {
			// Reached on network or conversion failures; the user gets a generic alert.
			Log.v("Login Callback", "Failed");
			AlertHelper.showAlertDialog(WelcomeScreenActivity.this,
					"An error occured");
			hideProgress();
		}
	};

	/**
	 * finish drops the welcome screen, so Back from MainActivity does not return to login.
	 */
	public void loginSuccessful() {
		Intent intent = new Intent(WelcomeScreenActivity.this,
				MainActivity.class);
		startActivity(intent);
		finish();
	}

	@Override
	public void EventLoginSuccessful(OutingsResponseObject ouingResponseObject) {
		// The outing is stored first, and the extra tells MainActivity that entry came from event
		// login rather than a member account.
		Utils.setOuting(this, ouingResponseObject);
		Intent intent = new Intent(WelcomeScreenActivity.this,
				MainActivity.class);
		intent.putExtra("extra_login_via_pairing_id", true);
		startActivity(intent);
		finish();
	}

	@Override
	public void dialogDismissed() {
		containerLayout.setVisibility(View.VISIBLE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == SIGN_UP_ACTIVITY
				&& resultCode == Activity.RESULT_OK) {
			Intent intent = new Intent(WelcomeScreenActivity.this,
					MainActivity.class);
			startActivity(intent);
			finish();
		}
		// Request code 1 proceeds only when a user is already stored, so RESULT_OK alone is not
		// enough.
		if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
			if (Utils.getUser(getApplicationContext()) != null) {
				Intent intent = new Intent(WelcomeScreenActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		}
	}

	private void loginMember() {
		// Shown before the asynchronous request; loginCallback hides it on both success and
		// failure.
		showProgress("Signing in...");
		LoginRequestObject loginRequestObject = new LoginRequestObject();
		loginRequestObject.setEmail(emailId.getText().toString());
		loginRequestObject.setPassword(password.getText().toString());
		ServerCom.getInstance().login(loginRequestObject, loginCallback);

	}

	private boolean validate() {
		boolean valid = true;
		// Email is checked first, so when both fields are empty only the email toast appears. Only
		// emptiness is checked, not format.
		if (emailId.getText().length() == 0) {
			Toast.makeText(this, "Please enter the email", Toast.LENGTH_SHORT)
					.show();
			valid = false;
		} else if (password.getText().length() == 0) {
			Toast.makeText(this, "Please enter the password",
					Toast.LENGTH_SHORT).show();
			valid = false;
		}
		return valid;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// A new listener is registered on each resume and removed in onPause, so registrations do
		// not pile up.
		keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(
				this, new KeyboardVisibilityEventListener() {

					@Override
					public void onVisibilityChanged(boolean isOpen) {
						if (eventLoginDialog != null
								&& eventLoginDialog.getDialog() != null
								&& eventLoginDialog.getDialog().isShowing()) {
							eventLoginDialog.keyboardIsOpenOrClosed(isOpen);
						}
						if (isOpen) {
							// When the keyboard opens, the view scrolls to the bottom to keep the
							// fields in view, and bottomLayout is hidden until the keyboard
							// closes.
							scrollView.smoothScrollTo(0,
									scrollView.getMaxScrollAmount());
						}
						if (isOpen) {
							bottomLayout.setVisibility(View.INVISIBLE);
						} else {
							bottomLayout.setVisibility(View.VISIBLE);
						}
					}
				});
	}

	@Override
	protected void onPause() {
		// Unregistered and nulled before super.onPause, so no keyboard events arrive while paused.
		if (keyboardEventListener != null) {
			keyboardEventListener.unregister();
			keyboardEventListener = null;
		}
		super.onPause();
	}

	private void hideKeyboard() {
		View view = this.getCurrentFocus();
		// With no focused view there is no window token, and nothing to hide.
		if (view != null) {
			InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			inputManager.hideSoftInputFromWindow(view.getWindowToken(), 0);

		}
	}

	private List<Transformation> getTransformationList() {
		List<Transformation> transformationList = new ArrayList<Transformation>();
		// Blur radius 25 with sampling 1, which is no downscaling, followed by a brightness shift
		// of -0.1 that darkens slightly. The list order sets the order Picasso applies them: blur
		// first.
		BlurTransformation blurTransformation = new BlurTransformation(this, 25,
				1);
		BrightnessFilterTransformation brightnessTransformation = new BrightnessFilterTransformation(
				this, -.1f);
		transformationList.add(blurTransformation);
		transformationList.add(brightnessTransformation);
		return transformationList;
	}
}
