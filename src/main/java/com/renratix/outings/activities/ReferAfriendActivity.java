/*
 * Collects a friend's contact details and posts them to the server as a referral for the signed-in
 * member. The toolbar's send action runs validation and then builds the request. The retrofit
 * callback hides the progress indicator and shows either a success dialog or a failure dialog. The
 * failure dialog's Retry resends using whatever the fields hold at that moment. A text watcher
 * reformats the phone field on each edit, and the request strips that formatting out again.
 */
package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.objects.CreateReferRequestObject;
import com.renratix.outings.objects.CreateReferResponseObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import retrofit2.Call;
import retrofit2.Response;

public class ReferAfriendActivity extends SuperActivity {

	@InjectView(R.id.toolbar)
	Toolbar toolbar;

	@InjectView(R.id.firstName)
	EditText firstName;
	
	@InjectView(R.id.lastName)
	EditText lastName;
	
	@InjectView(R.id.phoneNumber)
	EditText phoneNumber;
	
	@InjectView(R.id.email)
	EditText email;

	@InjectView(R.id.notes)
	EditText notes;
	
	/**
	 * Both the back icon and a successful dialog path leave the referral form through finish().
	 */
	View.OnClickListener	navIconClick				= new View.OnClickListener() {

															@Override
															public void onClick(View v) {
																finish();
															}
														};
	/**
	 * Returning false reports the menu click as not consumed.
	 */
	Toolbar.OnMenuItemClickListener	menuItemClickListener		= new Toolbar.OnMenuItemClickListener() {

															@Override
															public boolean onMenuItemClick(MenuItem item) {
																// Because of the short-circuit, validated(), which
																// can show a toast, runs only for the send item.
																if (item.getItemId() == R.id.send && validated()) {
																	sendDataToServer();
																}
																return false;
															}
														};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_refer_afriend);
		// This has to follow setContentView, because the views are looked up in the layout that
		// call inflates.
		ButterKnife.inject(this);
		ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_refer_friend, R.menu.menu_refer_a_friend,
								menuItemClickListener);
		toolbar.setNavigationOnClickListener(navIconClick);
		phoneNumber.addTextChangedListener(mobileNumberTextWatcher);
	}
	
	/**
	 * Only the first empty required field gets a toast, since the checks form an else-if chain in
	 * the order first name, last name, phone, email. Notes are optional. A field holding only
	 * spaces counts as filled.
	 */
	private boolean validated() {
		boolean isValid = true;
		
		if(firstName.getText().length()==0){
			showToast("Please enter the first name");
			isValid = false;
		}else if(lastName.getText().length()==0) {
			showToast("Please enter the last name");
			isValid = false;
		} else if(phoneNumber.getText().length()==0) {
			showToast("Please enter the phone number");
			isValid = false;
		} else if(email.getText().length()==0) {
			showToast("Please enter the email address");
			isValid = false;
		}
		
		return isValid;
	}
	
	/**
	 * Reads every field at call time, so a Retry from the failure dialog sends any edits made
	 * since, without validating them again.
	 */
	private void sendDataToServer() {
		showProgress(getString(R.string.progress_refer_send));
		CreateReferRequestObject object = new CreateReferRequestObject();
		object.setFirstName(firstName.getText().toString());
		object.setLastName(lastName.getText().toString());
		// strip the display formatting (spaces, dashes, plus, brackets) before sending
		object.setPhoneNumber(phoneNumber.getText().toString().replaceAll("[\\s\\-+()]",""));
		object.setEmail(email.getText().toString());
		object.setMemberId(Utils.getUser(this.getApplicationContext()).getId());
		object.setNotes(notes.getText().toString());
		ServerCom.getInstance().referAfriend(object, createReferResponseObjectCallback);
	}
	
	private void showToast(String msg){
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}
	/**
	 * Every non-empty change replaces the whole text with the formatted version. An edit that
	 * empties the field is left alone.
	 */
	TextWatcher				mobileNumberTextWatcher			= new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if (s.length() > 0) {
				// detach while reformatting so setText does not re-trigger this watcher
				phoneNumber.removeTextChangedListener(mobileNumberTextWatcher);
				phoneNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(s.toString()));
				phoneNumber.addTextChangedListener(mobileNumberTextWatcher);
				// setText puts the caret back at the start, so it is moved to the end. This means
				// an edit in the middle also leaves the caret at the end.
				phoneNumber.setSelection(phoneNumber.getText().length());

			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
		}
	};
	
	
	/**
	 * The referral counts as successful only when a body came back and its first name matches the
	 * current first-name field exactly. A missing body gives the failure dialog.
	 */
	retrofit2.Callback<CreateReferResponseObject>	createReferResponseObjectCallback			= new retrofit2.Callback<CreateReferResponseObject>() {

		@Override
		public void onResponse(Call<CreateReferResponseObject> call, Response<CreateReferResponseObject> response) {
			hideProgress();
			// If response is null, only the progress indicator is hidden, and no dialog appears.
			if(response!=null) {
				CreateReferResponseObject object = response.body();
				if(object!=null && object.getFirstName().equals(firstName.getText().toString())) {
					showAlertSuccessAlert();
				} else {
					showAlertFailureAlert();
				}
			}
		}

		@Override
		public void onFailure(Call<CreateReferResponseObject> call, Throwable t) {
			hideProgress();
			showAlertFailureAlert();
		}
	};
	
	/**
	 * The success dialog has only a positive OK button, which just closes it.
	 */
	DialogInterface.OnClickListener	successDialogClickListener		= new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				case DialogInterface.BUTTON_POSITIVE:
					dialog.dismiss();
					break;
			}
		}
	};
	
	/**
	 * Shared by both buttons of the failure dialog: OK (negative) closes it, while Retry
	 * (positive) sends the request again.
	 */
	DialogInterface.OnClickListener	failureDialogClickListener		= new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			switch (which) {
				case DialogInterface.BUTTON_NEGATIVE:
					dialog.dismiss();
					break;
				case DialogInterface.BUTTON_POSITIVE:
					sendDataToServer();
					break;
			}
		}
	};
	
	private void showAlertSuccessAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Success").setMessage(getString(R.string.title_successful_refer)).setPositiveButton("OK", successDialogClickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}
	
	
	/**
	 * OK is registered as the negative button and Retry as the positive one, which is what
	 * failureDialogClickListener switches on.
	 */
	private void showAlertFailureAlert() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle("Alert").setMessage("An error occured.Please try again.").setNegativeButton("OK", failureDialogClickListener).setPositiveButton("Retry", failureDialogClickListener);
		AlertDialog alert = builder.create();
		alert.show();
	}
}
