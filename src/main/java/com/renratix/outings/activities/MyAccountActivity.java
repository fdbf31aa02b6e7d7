/*
 * Lets the signed-in member view and edit their profile and send the changes to the server.
 * onCreate takes the locally stored user, and fetchMemberById asks for the server copy; only when
 * getMemberCallBack gets a body does it replace currentUser and call initViews, which sets up the
 * toolbar, spinners, phone pickers, photo and club extra fields. The toolbar's update item runs
 * validate and then registerMember, which reads every field into one request and sends it with or
 * without the compressed photo. Picking a photo goes through an optional permission check, the
 * gallery, onActivityResult and compressImage, which fills compressedImage in the background.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.ClubExtraInfo;
import com.renratix.outings.objects.MemberByIdRequestObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.ImageTrans_CircleTransform;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.rilixtech.CountryCodePicker;
import com.squareup.picasso.Picasso;

import id.zelory.compressor.Compressor;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Overrides showProgress and hideProgress from SuperActivity so that one shared ProgressDialog
 * covers both the load and the update requests.
 */
public class MyAccountActivity extends SuperActivity {

    @InjectView(R.id.top_layout)
    RelativeLayout topLayout;
    @InjectView(R.id.toolbar)
    Toolbar toolbar;
    @InjectView(R.id.user_image)
    ImageView userImage;
    @InjectView(R.id.nameTitleEditText)
    LabelTextView nameTitleTextView;
    @InjectView(R.id.titleSpinner)
    Spinner titleSpinner;
    @InjectView(R.id.firstNameEditText)
    LabelEditText firstNameEditText;
    @InjectView(R.id.lastNameEditText)
    LabelEditText lastNameEditText;
    @InjectView(R.id.ccp1)
    CountryCodePicker ccp1;
    @InjectView(R.id.ccp2)
    CountryCodePicker ccp2;
    @InjectView(R.id.ccp3)
    CountryCodePicker ccp3;
    @InjectView(R.id.mobileNumberEditText)
    AppCompatEditText mobileNumberEditText;
    @InjectView(R.id.homeNumberEditText)
    AppCompatEditText homeNumberEditText;
    @InjectView(R.id.officeNumberEditText)
    AppCompatEditText officeNumberEditText;
    @InjectView(R.id.ghinNumberEditText)
    LabelEditText2 ghinNumberEditText;
    @InjectView(R.id.addressEditText)
    LabelEditText addressEditText;
    @InjectView(R.id.zipEditText)
    LabelEditText zipEditText;
    @InjectView(R.id.cityEditText)
    LabelEditText cityEditText;
    @InjectView(R.id.countrySpinner)
    Spinner countrySpinner;
    @InjectView(R.id.countryTextView)
    LabelTextView2 countryTextView;
    @InjectView(R.id.stateSpinner)
    Spinner stateSpinner;
    @InjectView(R.id.stateTextView)
    LabelTextView2 stateTextView;
    @InjectView(R.id.emailEditText)
    LabelEditText emailEditText;
    @InjectView(R.id.passwordEditText)
    LabelEditText passwordEditText;
    @InjectView(R.id.repeatPasswordEditText)
    LabelEditText2 repeatPasswordEditText;
    /**
     * Starts as five null entries and is replaced by the nameTitles string array in
     * initTitleSpinner; the title listener indexes it by spinner position.
     */
    String[] titlesArray = new String[5];
    /**
     * countriesArray and states are the same lists handed to the country and state adapters, so a
     * spinner position indexes straight into them.
     */
    ArrayList<String> countriesArray = new ArrayList<>();
    ArrayList<String> states = new ArrayList<>();
    @InjectView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;
    /**
     * Request code given to startActivityForResult and checked in onActivityResult to recognise
     * the gallery result.
     */
    private int RESULT_LOAD_IMG = 1;
    private String imagePath;
    private boolean profileImageChanged = false;
    private int stateIndex = 0;
    private CountryStateJsonManager countryStateJsonManager;
    /**
     * Reused by getCustomFields, which clears it on each call.
     */
    private HashMap<Integer, String> customFieldsHash = new HashMap<>();
    /**
     * Holds one entry per club extra info, in the same order as currentUser.getClubExtraInfos(),
     * with null for a type that gets no view; getCustomFields depends on this index alignment.
     */
    private ArrayList<Object> editableViewArrayList = new ArrayList<>();
    private File actualImage;
    /**
     * Set by the background callback in compressImage and cleared after a successful update; while
     * it is non-null, registerMember uploads it with the profile.
     */
    private File compressedImage;
    public ProgressDialog progressDialog;
    @InjectView(R.id.view_club_card)
    public GoClubRoundButton viewClubCard;
    /**
     * Starts as the stored user and is replaced by the server copy in getMemberCallBack;
     * initViews, the spinner setup and the request builder all read it.
     */
    private UserObject currentUser;
    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };

    /**
     * Only the update item is handled, and it sends nothing unless validate passes. Returning
     * false reports the click as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {
            if (item.getItemId() == R.id.action_update) {
                if (validate())
                    registerMember();
            }
            return false;
        }
    };
    /**
     * The label views are what the user sees; a click on one opens the matching spinner's dropdown
     * through performClick, and that spinner's item listener writes the choice back into the
     * label.
     */
    View.OnClickListener titleSpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            titleSpinner.performClick();
        }
    };
    View.OnClickListener countrySpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            countrySpinner.performClick();
        }
    };
    View.OnClickListener stateSpinnerOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            stateSpinner.performClick();
        }
    };
    /**
     * position indexes titlesArray, the same array the title adapter shows, so the label text
     * always matches the picked row.
     */
    AdapterView.OnItemSelectedListener titleOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            nameTitleTextView.setText(titlesArray[position]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    /**
     * Picking a country rebuilds the state list for it and reselects the member's saved state
     * there; if the saved state is not in the new list, position 0 is selected instead.
     */
    AdapterView.OnItemSelectedListener countryOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            countryTextView.setText(countriesArray.get(position));
            initStatesSpinner(countriesArray.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };
    AdapterView.OnItemSelectedListener stateOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            stateTextView.setText(states.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    /**
     * On API levels above LOLLIPOP_MR1 the storage read permission is requested at run time first;
     * on older levels the gallery opens directly.
     */
    View.OnClickListener userImageClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (canMakeSmores()) {
                checkpermission();
            } else {
                loadImagefromGallery();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account);
        ButterKnife.inject(this);
        // The dialog has to exist before fetchMemberById calls showProgress.
        progressDialog = new ProgressDialog(this);
        currentUser = Utils.getUser(this);
        // The form stays unwired until this fetch succeeds, because initViews is called only from
        // getMemberCallBack.
        fetchMemberById();
    }

    /**
     * Runs once for each successful fetch. The toolbar is set up before the null check; when
     * currentUser is null the form stays empty, with no extra fields and no click listeners on the
     * labels or the photo.
     */
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_my_account, R.menu.menu_my_account_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The GHIN field's hint is the handicap lookup provider taken from the stored settings.
        ghinNumberEditText.setHint(Utils.getSettings(this).getHandicapLookupProvider());
        if (currentUser != null) {
            // Each picker is linked to its own number field and starts on the device's country
            // code; a stored number loaded below can replace that code.
            ccp1.registerPhoneNumberTextView(mobileNumberEditText);
            ccp1.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));
            ccp2.registerPhoneNumberTextView(homeNumberEditText);
            ccp2.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));
            ccp3.registerPhoneNumberTextView(officeNumberEditText);
            ccp3.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));
            countryStateJsonManager = new CountryStateJsonManager();
            // The country spinner is built first; its item listener in turn builds the state
            // spinner for the chosen country.
            initCountrySpinner();
            mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
            homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
            officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);
            if (currentUser != null) {
                initTitleSpinner();
                // Sets the label from the stored title, while setTitleValue above only moves the
                // spinner.
                nameTitleTextView.setText(currentUser.getTitle());
                firstNameEditText.setText(currentUser.getFirstName());
                lastNameEditText.setText(currentUser.getLastName());
                emailEditText.setText(currentUser.getEmail());
                addressEditText.setText(currentUser.getAddress());
                zipEditText.setText(currentUser.getZip());
                cityEditText.setText(currentUser.getCity());
                // A null number is skipped. If any number throws, for example one the picker
                // cannot parse, the numbers after it are skipped and keep the default country code.
                try {
                    if (currentUser.getMobileNo() != null && currentUser.getMobileNo().length() > 0)
                        ccp1.setFullNumber(currentUser.getMobileNo());
                    if (currentUser.getHomeNo() != null && currentUser.getHomeNo().length() > 0)
                        ccp2.setFullNumber(currentUser.getHomeNo());
                    if (currentUser.getOfficeNo() != null && currentUser.getOfficeNo().length() > 0)
                        ccp3.setFullNumber(currentUser.getOfficeNo());
                } catch (Exception ex) {
                }
                ghinNumberEditText.setText(currentUser.getGhin());
                // The placeholder is a grey round drawable of the two initials, for example "J"
                // and "S" give "JS", shown until the picture loads.
                final String firstNameFirstLetter = currentUser.getFirstNameFirstLetter();
                final String lastNameFirstLetter = currentUser.getLastNameFirstLetter();
                TextDrawable temp = TextDrawable.builder()
                        .buildRound(firstNameFirstLetter + lastNameFirstLetter, Color.GRAY);
                mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);

                // Picasso fits and centre-crops the picture to the view and rounds it with
                // ImageTrans_CircleTransform.
                Picasso.with(this)
                        .load(currentUser.getPicture())
                        .placeholder(temp).fit()
                        .centerCrop()
                        .transform(new ImageTrans_CircleTransform()).into(userImage);
            }
            userImage.setOnClickListener(userImageClickListener);
            nameTitleTextView.setOnClickListener(titleSpinnerOnClickListener);
            countryTextView.setOnClickListener(countrySpinnerOnClickListener);
            stateTextView.setOnClickListener(stateSpinnerOnClickListener);
            // Runs after the server copy is loaded, so the extra fields come from currentUser as
            // the server returned it.
            populateExtraFields();
        }
    }

    /**
     * setTitleValue searches the adapter's items, so the adapter has to be set before it; the
     * listener is attached last.
     */
    private void initTitleSpinner() {
        this.titlesArray = this.getResources().getStringArray(R.array.nameTitles);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                this.titlesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        titleSpinner.setAdapter(adapter);
        setTitleValue(currentUser.getTitle());
        titleSpinner.setOnItemSelectedListener(titleOnItemSelectedListener);
    }

    /**
     * The names come from CountryStateJsonManager; the same list is kept in countriesArray so that
     * the listener's position lookup matches the adapter.
     */
    private void initCountrySpinner() {
        this.countriesArray = countryStateJsonManager.getCountriesStringList(this);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                this.countriesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countrySpinner.setAdapter(adapter);
        setCountryValue(currentUser.getCountry());
        countrySpinner.setOnItemSelectedListener(countryOnItemSelectedListener);
    }

    /**
     * Called from the country listener each time a country is selected. states is replaced by the
     * list for country before the adapter is built, so the state listener's position lookups match
     * it. If that list is empty, setStateValue clears the state label.
     */
    private void initStatesSpinner(String country) {
        if (states == null)
            states = new ArrayList<>();
        states.clear();
        states = countryStateJsonManager.getStates(this, country);
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item,
                this.states);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter);
        setStateValue(currentUser.getState());
        stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);
    }

    private void showToast(String message) {
        Toast.makeText(MyAccountActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in order and the first failure shows its toast. Both password fields empty
     * passes, and the password is then left out of the request; "abc" in both fails the length
     * check (3 < 8); "abcdefgh" against "abcdefgi" fails the match check first. No other field is
     * checked.
     */
    private boolean validate() {
        if (this.currentUser == null) {
            showToast("No user found");
            return false;
        }

        if (!passwordEditText.getText().toString().equals(repeatPasswordEditText.getText().toString())) {
            showToast("Passwords do not match");
            return false;
        }


        if (passwordEditText.getText().length() > 0 && passwordEditText.getText().length() < 8) {
            showToast("Passwords length must be atleast 8 characters");
            return false;
        }

        return true;
    }

    /**
     * The member id comes from the stored user rather than from currentUser. Title and password
     * are set only when non-empty, so blank fields leave them unset on the request. The progress
     * dialog stays up until registerMemberCallback hides it.
     */
    private void registerMember() {
        if (validate()) {
            showProgress("Registering member...");
            final RegisterMemberRequestObject registerMemberRequestObject = new RegisterMemberRequestObject();
            registerMemberRequestObject.setId(Utils.getUser(MyAccountActivity.this).getId().toString());
            if (nameTitleTextView.getText().toString().length() > 0)
                registerMemberRequestObject.setTitle(nameTitleTextView.getText().toString());
            registerMemberRequestObject.setFirstName(firstNameEditText.getText().toString());
            registerMemberRequestObject.setLastName(lastNameEditText.getText().toString());
            registerMemberRequestObject.setEmail(emailEditText.getText().toString());
            if (passwordEditText.getText().toString().length() > 0)
                registerMemberRequestObject.setPassword(passwordEditText.getText().toString());
            registerMemberRequestObject.setAddress(addressEditText.getText().toString());
            registerMemberRequestObject.setZip(zipEditText.getText().toString());
            registerMemberRequestObject.setCountry(countryTextView.getText().toString());
            registerMemberRequestObject.setCity(cityEditText.getText().toString());
            registerMemberRequestObject.setState(stateTextView.getText().toString());
            registerMemberRequestObject.setMobilePhone(ccp1.getNumber());
            registerMemberRequestObject.setHomePhone(ccp2.getNumber());
            registerMemberRequestObject.setOffice(ccp3.getNumber());
            registerMemberRequestObject.setGhin(ghinNumberEditText.getText().toString());
            // Gender, player type and staff are copied from the loaded user, since the form has no
            // field for them.
            registerMemberRequestObject.setGender(this.currentUser.getGender());
            registerMemberRequestObject.setPlayerType(this.currentUser.getPlayerType());
            registerMemberRequestObject.setStaff(this.currentUser.getStaff());
            registerMemberRequestObject.setCustomFields(getCustomFields());
            // compressedImage is filled asynchronously by compressImage, so an update sent before
            // compression finishes goes without the picture.
            if (compressedImage != null)
                ServerCom.getInstance().updateMemberWithPicture(compressedImage, registerMemberRequestObject, registerMemberCallback);
            else {
                ServerCom.getInstance().updateMember(registerMemberRequestObject, registerMemberCallback);
            }
        }
    }

    public void loadImagefromGallery() {
        // Create intent to Open Image applications like Gallery, Google Photos
        Intent galleryIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Start the Intent
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    /**
     * Any result other than an OK pick with data, a cancel included, shows a toast and sets
     * profileImageChanged to false. An exception from FileUtil.from, compression start-up or the
     * rotation step shows a generic toast instead.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK
                    && null != data) {
                // Get the Image from data

                actualImage = FileUtil.from(this,data.getData());
                imagePath = actualImage.getPath();

                // Compression only starts here and finishes later; the preview below is drawn from
                // the uncompressed file, rotated by Utils.getCorrectlyRotatedImage.
                compressImage();
                // Set the Image in ImageView
                userImage.setBackground(null);
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(this,imagePath));
                profileImageChanged = true;
            } else {
                Toast.makeText(this, "You haven't picked Image",
                        Toast.LENGTH_LONG).show();
                profileImageChanged = false;
            }
        } catch (Exception e) {
            Toast.makeText(this, "Something went wrong", Toast.LENGTH_LONG).show();
            profileImageChanged = false;
        }
    }

    /**
     * Reformats the whole number on every change with Utils.FormatStringAsPhoneNumberOutPlus. It
     * removes itself before setText and adds itself back after, because setText fires
     * onTextChanged again and would otherwise recurse without end. The cursor is moved to the end
     * since setText resets it. Empty text is left alone, so the field can be cleared.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.length() > 0) {
                mobileNumberEditText.removeTextChangedListener(this);
                mobileNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(charSequence.toString()));
                mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
                mobileNumberEditText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };

    /**
     * Same pattern as mobileNumberTextWatcher, for the home number field.
     */
    TextWatcher homeNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.length() > 0) {
                homeNumberEditText.removeTextChangedListener(this);
                homeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(charSequence.toString()));
                homeNumberEditText.setSelection(homeNumberEditText.getText().length());
                homeNumberEditText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };
    /**
     * Same pattern as mobileNumberTextWatcher, for the office number field.
     */
    TextWatcher officeNumberTextWatcher = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            if (charSequence.length() > 0) {
                officeNumberEditText.removeTextChangedListener(this);
                officeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(charSequence.toString()));
                officeNumberEditText.setSelection(officeNumberEditText.getText().length());
                officeNumberEditText.addTextChangedListener(this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    };


    /**
     * A response with a body counts as success: the returned user is stored locally and both image
     * files are dropped, so the next update goes without a picture unless a new one is chosen.
     * Without a body, the server's error body is shown when present, else a generic message.
     */
    Callback<UserObject> registerMemberCallback = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject user = response.body();
                if (user != null) {
                    Utils.setUser(MyAccountActivity.this,user);
                    compressedImage = null;
                    actualImage = null;
                    Toast.makeText(MyAccountActivity.this, "Successful", Toast.LENGTH_SHORT).show();
                } else {
                    if (response.errorBody() != null)
                        AlertHelper.showAlertDialog(MyAccountActivity.this, Utils.getErrorResponse(response));
                    else
                        AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
                }
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // Network or conversion failures show a generic alert and then hide the progress
            // dialog.
            AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
            hideProgress();
        }
    };

    @Override
    public void showProgress(String message) {
        progressDialog.setMessage(message);
        // Not cancelable, so the dialog stays up and blocks the form until hideProgress is called.
        progressDialog.setCancelable(false);
        progressDialog.show();
    }

    @Override
    public void hideProgress() {
        if (progressDialog != null)
            progressDialog.cancel();
    }

    /**
     * True on API level 23 and later, where the storage read permission must be granted at run
     * time; LOLLIPOP_MR1 is level 22.
     */
    private boolean canMakeSmores() {
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    /**
     * Opens the gallery only once READ_EXTERNAL_STORAGE is granted. When a rationale is due, the
     * request just continues without showing one; a denial only shows a toast.
     */
    private void checkpermission() {
        Dexter.withActivity(this).
                withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).
                withListener(new PermissionListener() {
                    @Override
                    public void onPermissionGranted(PermissionGrantedResponse response) {
                        loadImagefromGallery();
                    }

                    @Override
                    public void onPermissionDenied(PermissionDeniedResponse response) {
                        Toast.makeText(MyAccountActivity.this, "Permission denied!", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token) {
                        token.continuePermissionRequest();
                    }
                }).check();

    }

    /**
     * Selects the first state whose name equals value, ignoring case, else position 0. A null
     * value matches nothing, since equalsIgnoreCase(null) is false. For example "texas" in
     * ["Alaska", "Texas"] selects 1 and "Ontario" selects 0. With an empty list no item can be
     * selected, so the label is cleared here instead of by the listener.
     */
    public void setStateValue(final String value) {
        boolean noValueSelected = true;
        for (int i = 0; i < stateSpinner.getAdapter().getCount(); i++) {
            if (((String) stateSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                stateSpinner.setSelection(i);
                noValueSelected = false;
                break;
            }
        }
        if (noValueSelected) {
            stateSpinner.setSelection(0);
            if (stateSpinner.getAdapter().getCount() == 0){
                stateTextView.setText("");
            }
        }
    }

    /**
     * Same case-insensitive search as setStateValue over the country list; an unmatched or null
     * country selects the first entry.
     */
    public void setCountryValue(final String value) {
        boolean noValueSelected = true;
        for (int i = 0; i < countrySpinner.getAdapter().getCount(); i++) {
            if (((String) countrySpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                countrySpinner.setSelection(i);
                noValueSelected = false;
                break;
            }
        }
        if (noValueSelected) {
            countrySpinner.setSelection(0);
        }
    }

    /**
     * Same search over the title list; an unmatched or null title selects position 0.
     */
    public void setTitleValue(final String value) {
        boolean noValueSelected = true;
        for (int i = 0; i < titleSpinner.getAdapter().getCount(); i++) {
            if (((String) titleSpinner.getAdapter().getItem(i)).equalsIgnoreCase(value)) {
                titleSpinner.setSelection(i);
                noValueSelected = false;
                break;
            }
        }
        if (noValueSelected)
            titleSpinner.setSelection(0);
    }

    /**
     * Builds one view for each club extra info whose type is "text_input" or "select_input",
     * compared ignoring case, and adds it to both customFieldsLayout and editableViewArrayList.
     * Any other type gets a null entry and no view, which keeps list positions equal to info
     * positions for getCustomFields. With no infos the layout keeps the visibility set in the
     * layout file.
     */
    private void populateExtraFields() {
        if (currentUser.getClubExtraInfos() != null && currentUser.getClubExtraInfos().size() > 0) {
            customFieldsLayout.setVisibility(View.VISIBLE);
            int counter = 0;
            for (ClubExtraInfo item : currentUser.getClubExtraInfos()) {
                if (item.getFieldType().equalsIgnoreCase("text_input")) {
                    LabelEditExtraInfo labelEditExtraInfo = new LabelEditExtraInfo(this);
                    labelEditExtraInfo.setLabel(item.getTitle());
                    labelEditExtraInfo.setValue(item.getExtraFieldValue());
                    // counter counts every info, skipped ones included, so the keyboard Done
                    // button goes only on a text field that is the very last info; if the last
                    // info is a select or another type, no field gets it.
                    if (counter == currentUser.getClubExtraInfos().size() - 1)
                        labelEditExtraInfo.addDoneBtnToKeyboard();
                    customFieldsLayout.addView(labelEditExtraInfo);
                    editableViewArrayList.add(labelEditExtraInfo);
                } else if (item.getFieldType().equalsIgnoreCase("select_input")) {
                    LabelSpinnerExtraInfo labelSpinnerExtraInfo = new LabelSpinnerExtraInfo(this);
                    labelSpinnerExtraInfo.setLabel(item.getTitle());
                    // An empty first option lets the member leave the choice blank; options
                    // ["Red", "Blue"] become ["", "Red", "Blue"].
                    ArrayList<Object> objectList = new ArrayList<>();
                    objectList.add("");
                    objectList.addAll(item.getExtraInfoOptionsObjects());
                    final ArrayAdapter<Object> adapter = new ArrayAdapter<Object>(this, android.R.layout.simple_spinner_item,
                            objectList);
                    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
                    labelSpinnerExtraInfo.setAdapter(adapter);
                    labelSpinnerExtraInfo.setValue(item.getExtraFieldValue());
                    customFieldsLayout.addView(labelSpinnerExtraInfo);
                    editableViewArrayList.add(labelSpinnerExtraInfo);
                } else {
                    editableViewArrayList.add(null);
                }
                counter++;
            }
        }
    }

    /**
     * Pairs each extra info with the view at the same index in editableViewArrayList.
     * populateExtraFields adds one entry per info, in list order, null for a type it does not
     * show; those are skipped. The result is a JSON object keyed by field id, for example
     * {"12":"Blue","15":""}. Gson writes the Integer keys as strings.
     */
    private String getCustomFields() {
        // Cleared so that entries from an earlier call do not carry over.
        customFieldsHash.clear();
        if (currentUser.getClubExtraInfos() != null) {
            for (int i = 0; i < currentUser.getClubExtraInfos().size(); i++) {
                if (editableViewArrayList.get(i) == null)
                    continue;
                final int customField_ID = currentUser.getClubExtraInfos().get(i).getId();
                final String customField_Value;
                // Any non-null entry that is not a text field is taken to be a spinner, matching
                // the two view kinds populateExtraFields adds.
                if (editableViewArrayList.get(i) instanceof LabelEditExtraInfo)
                    customField_Value = ((LabelEditExtraInfo) editableViewArrayList.get(i)).getText().toString();
                else
                    customField_Value = ((LabelSpinnerExtraInfo) editableViewArrayList.get(i)).getValueSelected().toString();
                customFieldsHash.put(customField_ID, customField_Value);
            }
        }
        Gson gson = new Gson();
        return gson.toJson(customFieldsHash);
    }

    /**
     * The subscription's Disposable is not kept, which is what the CheckResult suppression covers.
     * With no chosen image, only a toast is shown.
     */
    @SuppressLint("CheckResult")
    public void compressImage() {
        if (actualImage == null) {
            Toast.makeText(this, "Please choose an image!", Toast.LENGTH_SHORT).show();
        } else {
            // Compress image using RxJava in background thread
            new Compressor(this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>() {
                        @Override
                        public void accept(File file) {
                            compressedImage = file;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            throwable.printStackTrace();
                            Toast.makeText(MyAccountActivity.this, throwable.getMessage(), Toast.LENGTH_SHORT).show();
                        }
                    });
        }
    }

    /**
     * A body replaces currentUser with the server copy and builds the form from it; no body shows
     * an alert and leaves the form unwired.
     */
    Callback<UserObject> getMemberCallBack = new Callback<UserObject>() {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response) {
            hideProgress();
            if (response != null) {
                UserObject newUser = response.body();
                if (newUser != null) {
                    currentUser = newUser;
                    initViews();
                } else
                    AlertHelper.showAlertDialog(MyAccountActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t) {
            // A failure only hides the dialog and logs, so the screen stays without toolbar
            // actions or filled fields.
            hideProgress();
            Log.v("User Search Callback", "Failed");
        }
    };

    /**
     * Needs a stored user, since currentUser.getId() is read without a null check. The request
     * runs asynchronously, and getMemberCallBack carries on the setup.
     */
    private void fetchMemberById() {
        showProgress("Loading...");
        final MemberByIdRequestObject requestObject = new MemberByIdRequestObject();
        requestObject.setId(currentUser.getId());
        ServerCom.getInstance().getMemberById(requestObject, getMemberCallBack);
    }

}
