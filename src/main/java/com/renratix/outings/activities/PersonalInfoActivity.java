/*
 * Lets the user edit the stored profile: the da number, names, email, three phone numbers, an
 * optional new password and a picture chosen from the gallery. initViews fills the fields from
 * Utils.getUser and attaches watchers that reformat each phone number as it is typed. The done
 * menu item checks that the two password fields match, then savePersonalInfo strips the phone
 * formatting, builds a UserUpdateRequestObject and sends it; a successful response is saved with
 * Utils.setUser and closes the screen. A picked image's file path is kept in imagePath and, once
 * set, its encoded form goes out with every save.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.objects.UserUpdateRequestObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.squareup.picasso.Picasso;

import retrofit2.Call;
import retrofit2.Response;

public class PersonalInfoActivity extends SuperActivity {

    @InjectView(R.id.toolbar) Toolbar toolbar;
    @InjectView(R.id.user_image) ImageView userImage;
    @InjectView(R.id.daNumberLabelEditText) LabelEditText daNumber;
    @InjectView(R.id.firstNameLabelEditText) LabelEditText firstName;
    @InjectView(R.id.lastNameLabelEditText) LabelEditText lastName;
    @InjectView(R.id.emailLabelEditText) LabelEditText emailId;
    @InjectView(R.id.mobileLabelEditText) LabelEditText mobileNumber;
    @InjectView(R.id.homeLabelEditText) LabelEditText homeNumber;
    @InjectView(R.id.officeLabelEditText) LabelEditText officeNumber;
    @InjectView(R.id.newPasswordEditText) EditText newPasswordEditText;
    @InjectView(R.id.confirmPasswordEditText) EditText confirmPasswordEditText;

    /**
     * Loaded once in initViews; when null, the fields stay empty and the request goes out without
     * an id.
     */
    private UserObject currentUser;

    /**
     * Request code of the gallery pick, checked again in onActivityResult.
     */
    private int RESULT_LOAD_IMG = 1;
    /**
     * File path of the last successful pick from the media store; non-null means the next save
     * includes a picture.
     */
    private String imagePath;
    private int keyDel = 0;
    private boolean profileImageChanged=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_info);
        ButterKnife.inject(this);
        // Adds the update menu to the toolbar, with its clicks routed to menuItemClickListener.
        ViewUtils.initToolbar(this,toolbar,R.drawable.icon_back,R.string.title_personal_info,R.menu.menu_personal_info_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        initViews();
    }

    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Only action_done does anything, and false is returned in every case, leaving the
            // click unconsumed.
            switch (menuItem.getItemId()) {
                case R.id.action_done:
                    // Two empty password fields also match, so a save without a password change
                    // passes.
                    if(validated()){
                        savePersonalInfo();
                    }
                    break;
            }
            return false;
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    private void initViews(){
        currentUser = Utils.getUser(getApplicationContext());
        if(currentUser != null){
            daNumber.setText(currentUser.getDa());
            firstName.setText(currentUser.getFirstName());
            lastName.setText(currentUser.getLastName());
            emailId.setText(currentUser.getEmail());
            // Numbers are shown formatted by Utils.FormatStringAsPhoneNumberWithPlus;
            // savePersonalInfo strips that formatting before sending.
            mobileNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getMobileNo()));
            homeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getHomeNo()));
            officeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(currentUser.getOfficeNo()));
            String firstNameFirstLetter = currentUser.getFirstNameFirstLetter();
            String lastNameFirstLetter = currentUser.getLastNameFirstLetter();
            int grey = Color.GRAY;
            // Grey round badge of the two initials, shown by Picasso until the picture loads.
            TextDrawable defaultDrawable = TextDrawable.builder().buildRound(firstNameFirstLetter + lastNameFirstLetter,grey);

            // Watchers are attached after the setText calls above, so filling the fields does not
            // reformat them again; with no user they are never attached.
            mobileNumber.addTextChangedListener(mobileNumberTextWatcher);
            homeNumber.addTextChangedListener(homeNumberTextWatcher);
            officeNumber.addTextChangedListener(officeNumberTextWatcher);

            // The picture is resized to 80 by 80 pixels and then passed through
            // ImageTrans_CircleTransform.
            Picasso.with(getApplicationContext()).load(currentUser.getPicture()).placeholder(defaultDrawable).resize(80, 80).transform(new ImageTrans_CircleTransform()).into(userImage);
        }
        // Attached even when no user was loaded, so the gallery can still be opened.
        userImage.setOnClickListener(userImageClickListener);
    }

    View.OnClickListener userImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            loadImagefromGallery();
        }
    };

    public void loadImagefromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    /**
     * Only a RESULT_OK pick with data reads the image; a cancelled pick shows a toast and leaves
     * imagePath as it was. Any exception while resolving or showing the image, such as from a null
     * cursor, is caught and reported with a toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == RESULT_LOAD_IMG && resultCode == Activity.RESULT_OK
                    && null != data) {
                // Get the Image from data

                Uri selectedImage = data.getData();
                // The DATA column holds the file path of the picked item in the media store.
                String[] filePathColumn = { MediaStore.Images.Media.DATA };

                // Get the cursor
                Cursor cursor = getContentResolver().query(selectedImage,
                        filePathColumn, null, null, null);
                try {
                    // Move to first row
                    cursor.moveToFirst();

                    // imagePath comes from the first row; finally closes the cursor even when
                    // reading throws.
                    int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                    imagePath = cursor.getString(columnIndex);
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }

                //correct the Rotation before loading the image
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(this,imagePath));
                profileImageChanged=true;

            } else {
                profileImageChanged=false;
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
            }
        } catch (Exception e) {
            profileImageChanged=false;
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * Reformats the number on each change. The watcher removes itself before setText so its own
     * edit does not re-enter onTextChanged, passes the new text to LabelEditText.setSelection,
     * then re-attaches. Clearing the field skips all of this because of the length check.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable c) {
        }

        public void beforeTextChanged(CharSequence c, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(s.length() > 0) {
                mobileNumber.removeTextChangedListener(this);
                mobileNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(s.toString()));
                mobileNumber.setSelection(mobileNumber.getText().toString());
                mobileNumber.addTextChangedListener(mobileNumberTextWatcher);
            }
        }
    };

    /**
     * Same remove, format, select and re-attach steps as mobileNumberTextWatcher, applied to
     * homeNumber.
     */
    TextWatcher homeNumberTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable c) {
        }

        public void beforeTextChanged(CharSequence c, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(s.length() > 0) {
                homeNumber.removeTextChangedListener(this);
                homeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(s.toString()));
                homeNumber.setSelection(homeNumber.getText().toString());
                homeNumber.addTextChangedListener(homeNumberTextWatcher);
            }
        }
    };

    /**
     * Same steps again for officeNumber.
     */
    TextWatcher officeNumberTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable c) {
        }

        public void beforeTextChanged(CharSequence c, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

            if(s.length() > 0) {
                officeNumber.removeTextChangedListener(this);
                officeNumber.setText(Utils.FormatStringAsPhoneNumberWithPlus(s.toString()));
                officeNumber.setSelection(officeNumber.getText().toString());
                officeNumber.addTextChangedListener(officeNumberTextWatcher);
            }
        }
    };

    TextWatcher dummyTextWatcher = new TextWatcher() {
        public void afterTextChanged(Editable c) {
        }

        public void beforeTextChanged(CharSequence c, int start, int count,
                                      int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }
    };

    /**
     * Reads every field at call time, so the request holds what is on screen, except for the
     * formatting stripped from the phone numbers.
     */
    private void savePersonalInfo(){
        showProgress(getString(R.string.progress_update_user));
        UserUpdateRequestObject userUpdateRequestObject = new UserUpdateRequestObject();
        if(currentUser != null){
            userUpdateRequestObject.setId(currentUser.getId());
        }
        userUpdateRequestObject.setDa(daNumber.getText().toString());
        userUpdateRequestObject.setFirstName(firstName.getText().toString());
        userUpdateRequestObject.setLastName(lastName.getText().toString());
        userUpdateRequestObject.setEmail(emailId.getText().toString());
        // The class removes whitespace, '-', '+', '(' and ')': "+1 (555) 123-4567" becomes
        // "15551234567".
        userUpdateRequestObject.setMobileNo(mobileNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        userUpdateRequestObject.setHomeNo(homeNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        userUpdateRequestObject.setOfficeNo(officeNumber.getText().toString().replaceAll("[\\s\\-+()]", ""));
        // An empty new-password field leaves the password unset in the request.
        if(newPasswordEditText.getText().length() > 0){
            userUpdateRequestObject.setPassword(newPasswordEditText.getText().toString());
        }
        if(imagePath != null){
            // Utils.getStringImage turns the image at imagePath into the string sent as the
            // picture.
            userUpdateRequestObject.setPicture(Utils.getStringImage(this,imagePath));
        }

        // The progress dialog shown above stays up until updateUserInfoResponseHandler hides it.
        ServerCom.getInstance().updateUserInfo(userUpdateRequestObject,updateUserInfoResponseHandler);
    }
    private boolean validated(){
        // Compares the full text of both fields exactly, with no trimming.
        if(!(newPasswordEditText.getText().toString().equals(confirmPasswordEditText.getText().toString()))){
            showToast("Passwords do not match");
            return false;
        }else{
            return true;
        }
    }

    retrofit2.Callback<UserObject> updateUserInfoResponseHandler = new retrofit2.Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();

            // Success needs a 2xx response with a body; the returned user replaces the stored one
            // before the screen closes, while on any error the screen stays open.
            if(response != null && response.isSuccessful() && response.body() != null){
                UserObject userObject = response.body();
                Utils.setUser(PersonalInfoActivity.this,userObject);
                finish();
            } else {
                Toast.makeText(getApplicationContext(),"An error occured",Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            hideProgress();
            // Network or conversion failure: the dialog closes and the form stays filled for
            // another try.
            Toast.makeText(getApplicationContext(),"An error occured",Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Uses the inherited progressDialog and makes it non-cancelable, so the back key cannot
     * dismiss it while the update runs.
     */
    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        // The null check lets hideProgress run before any dialog exists.
        if(progressDialog != null)
            progressDialog.cancel();
    }

    private void showToast(String message){
        Toast.makeText(PersonalInfoActivity.this, message, Toast.LENGTH_SHORT).show();
    }
}
