/*
 * Shows a sign-up form, sends it to the server as a new member, and then carries the new user on
 * to an outing if one was passed in the intent or is stored. Setup binds the views, pairs each
 * phone field with a country code picker and a reformatting watcher, and fills the title, country
 * and state spinners. Their selections are mirrored into label views, and the request is later
 * built from those label views. Saving runs validate, then registerMember. Its callback stores the
 * user and calls continueToOuting, which either posts a registration order at once or starts
 * NewRegistrationActivity and waits for its result. A gallery picture is compressed in the
 * background, and the compressed file is uploaded with the sign-up if it is ready by then.
 */
package com.renratix.outings.activities;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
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

import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelEditText2;
import com.renratix.outings.customviews.LabelTextView;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.objects.OutingRegistrationObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.RegisterMemberRequestObject;
import com.renratix.outings.objects.RegisterOutingResponseObject;
import com.renratix.outings.objects.RegistrationRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.FileUtil;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;
import com.rilixtech.CountryCodePicker;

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

public class RegisterAccountActivity extends SuperActivity
{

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

    @InjectView(R.id.customFieldsLayout)
    LinearLayout customFieldsLayout;

    private UserObject currentUser;

    /**
     * Replaced by the nameTitles string array in initTitleSpinner, and titleOnItemSelectedListener
     * indexes into it by spinner position.
     */
    String[] titlesArray = new String[5];
    /**
     * Replaced by the manager's country list in initCountrySpinner and read by position in
     * countryOnItemSelectedListener, so it must stay the list the country adapter was built from.
     */
    ArrayList<String> countriesArray = new ArrayList<String>();

    /**
     * Rebuilt for each chosen country in initStatesSpinner. stateOnItemSelectedListener reads it
     * by position, so it must match the current state adapter's contents.
     */
    ArrayList<String> states = new ArrayList<String>();

    /**
     * Set on the main thread when compressImage's background work delivers its file, and set back
     * to null after a successful sign-up. registerMember sends a picture only while this is
     * non-null.
     */
    private File compressedImage;
    private File actualImage;
    /**
     * Request code for the gallery pick, which onActivityResult tells apart from
     * NEWREGISTRATIONACTIVITY (1003).
     */
    private int RESULT_LOAD_IMG = 1;
    private int NEWREGISTRATIONACTIVITY = 1003;
    /**
     * Set to true once a picked image is shown, and to false when a pick is cancelled or throws.
     */
    private boolean profileImageChanged = false;
    /**
     * Becomes true once the server has returned the new user, so a later toolbar save goes to
     * continueToOuting instead of creating a second account.
     */
    private boolean accountCreated = false;
    private String imagePath;

    private int stateIndex = 0;

    private HashMap<Integer, String> customFieldsHash = new HashMap<Integer, String>();
    private ArrayList<Object> editableViewArrayList = new ArrayList<Object>();

    /**
     * Null when the intent carries no outing and none is stored. In that case the sign-up callback
     * finishes the screen instead of going on to an outing.
     */
    private OutingsResponseObject outingsObject;
    private CountryStateJsonManager countryStateJsonManager;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_account);
        // Must follow setContentView, because the injector looks the fields up in the layout just
        // set and initViews dereferences them right away.
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews()
    {
        // The toolbar's save item is handled by menuItemClickListener and its navigation icon by
        // navIconClick, which simply finishes the screen.
        ViewUtils.initToolbar(RegisterAccountActivity.this, toolbar, R.drawable.icon_back, R.string.title_my_account, R.menu.menu_my_account_update, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
        // The outing to register for: the one outing detail passes, else the stored one (none
        // after a fresh start).
        outingsObject = getIntent().hasExtra("extra_outing_item") ? (OutingsResponseObject) getIntent().getSerializableExtra("extra_outing_item") : Utils.getOuting(RegisterAccountActivity.this);

        ghinNumberEditText.setHint(Utils.getSettings(this).getHandicapLookupProvider());

        // register country codes with edittext views
        ccp1.registerPhoneNumberTextView(mobileNumberEditText);
        // Each picker is bound to its number field first and then given the same default country
        // from Utils.getCountryCode. The getNumber calls in registerMember read the full number
        // back from these pickers.
        ccp1.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

        ccp2.registerPhoneNumberTextView(homeNumberEditText);
        ccp2.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

        ccp3.registerPhoneNumberTextView(officeNumberEditText);
        ccp3.setDefaultCountryUsingNameCode(Utils.getCountryCode(this));

        countryStateJsonManager = new CountryStateJsonManager();
        // These watchers reformat each number as it is typed (see mobileNumberTextWatcher).
        mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
        homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
        officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);
        userImage.setOnClickListener(userImageClickListener);
        // Tapping one of these label views opens the matching spinner's dropdown through
        // performClick, and the chosen item comes back through that spinner's selection listener.
        nameTitleTextView.setOnClickListener(titleSpinnerOnClickListener);
        countryTextView.setOnClickListener(countrySpinnerOnClickListener);
        stateTextView.setOnClickListener(stateSpinnerOnClickListener);
        // countryStateJsonManager has to exist before this call, since the country spinner's first
        // selection builds the state list through it.
        initCountrySpinner();
        initTitleSpinner();
    }

    /**
     * After the adapter is set, the Spinner reports its initial selection to
     * countryOnItemSelectedListener. That callback fills countryTextView and builds the matching
     * state list, so no explicit first call is needed here.
     */
    private void initCountrySpinner()
    {
        countriesArray = countryStateJsonManager.getCountriesStringList(this);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, countriesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        countrySpinner.setAdapter(adapter);
        countrySpinner.setOnItemSelectedListener(countryOnItemSelectedListener);
    }

    /**
     * Called on every country selection. It swaps in that country's states, resets the selection
     * through setStateValue, and only then attaches the listener that writes the chosen state into
     * stateTextView.
     */
    private void initStatesSpinner(String currentCountry)

    {
        if (states == null) states = new ArrayList<String>();
        states.clear();
        states = countryStateJsonManager.getStates(this, currentCountry);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, states);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        stateSpinner.setAdapter(adapter);
        // Unless a listed state equals the empty string, this selects index 0. For a country with
        // no states it also blanks stateTextView, so the previous country's state name is not left
        // showing.
        setStateValue("");
        stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);
    }

    /**
     * Loads the titles from the nameTitles array resource and starts at the first entry. Each
     * selection is copied into nameTitleTextView, which registerMember reads.
     */
    private void initTitleSpinner()
    {
        titlesArray = getResources().getStringArray(R.array.nameTitles);
        ArrayAdapter<CharSequence> adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, titlesArray);
        adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        titleSpinner.setAdapter(adapter);
        setTitleValue("");

        titleSpinner.setOnItemSelectedListener(titleOnItemSelectedListener);
    }

    private void showToast(String message)
    {
        Toast.makeText(RegisterAccountActivity.this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Checks run in a fixed order and stop at the first failure, showing one toast: first name,
     * last name and email must be non-empty, both password fields must be equal, and the password
     * must be at least 8 characters. Equality is checked before length, so two empty password
     * fields pass the match and then fail on length; a password is therefore always required. For
     * example, 'secret1' typed twice fails the length check (7 < 8).
     */
    private boolean validate()
    {
        if (firstNameEditText.getText().length() == 0)
        {
            showToast("Please enter the first name");
            return false;
        }
        else if (lastNameEditText.getText().length() == 0)
        {
            showToast("Please enter the last name");
            return false;
        }
        else if (emailEditText.getText().length() == 0)
        {
            showToast("Please enter the email");
            return false;
        }
        else if (!passwordEditText.getText().toString().equals(repeatPasswordEditText.getText().toString()))
        {
            showToast("Passwords do not match");
            return false;
        }
        else if (passwordEditText.getText().length() < 8)
        {
            showToast("Passwords length must be atleast 8 characters");
            return false;
        }


        return true;
    }

    /**
     * Builds the request from the form and posts it. When validate fails, it does nothing further,
     * since validate has already shown its toast. showProgress here is matched by hideProgress in
     * registerMemberCallback.
     */
    private void registerMember()
    {
        if (validate())
        {
            showProgress("Registering member...");
            RegisterMemberRequestObject requestMember = new RegisterMemberRequestObject();
            // The title is left unset when no title text is shown. Address, zip, city, country and
            // state are set whatever their text, including empty text.
            if (nameTitleTextView.getText().toString().length() > 0)
                requestMember.setTitle(nameTitleTextView.getText().toString());
            requestMember.setFirstName(firstNameEditText.getText().toString());
            requestMember.setLastName(lastNameEditText.getText().toString());
            requestMember.setEmail(emailEditText.getText().toString());
            if (passwordEditText.getText().toString().length() > 0)
                requestMember.setPassword(passwordEditText.getText().toString());
            requestMember.setAddress(addressEditText.getText().toString());
            requestMember.setZip(zipEditText.getText().toString());
            requestMember.setCountry(countryTextView.getText().toString());
            requestMember.setCity(cityEditText.getText().toString());
            requestMember.setState(stateTextView.getText().toString());
            // The phone numbers come from the country code pickers registered with the phone
            // fields in initViews, not from the text fields directly.
            requestMember.setMobilePhone(ccp1.getNumber());
            requestMember.setHomePhone(ccp2.getNumber());
            requestMember.setOffice(ccp3.getNumber());
            requestMember.setGhin(ghinNumberEditText.getText().toString());
            // Gender and the staff flag are fixed values here, not taken from the form.
            requestMember.setGender("Male");
            /*
                If signup is allowed via settings, use member. Else use guest.
             */
            if (Utils.getSettings(getApplicationContext()).isSignUpAllowed())
            {
                requestMember.setPlayerType("member");
            }
            else
            {
                requestMember.setPlayerType("guest");
            }
            requestMember.setStaff(true);

            // The upload with a picture is chosen only when compression has already delivered its
            // file at the moment of saving. Otherwise the plain registration call is used.
            if (compressedImage != null)
            {
                ServerCom.getInstance().registerMemberWithPicture(compressedImage, requestMember, registerMemberCallback);
            }
            else
            {
                ServerCom.getInstance().registerMember(requestMember, registerMemberCallback);
            }
        }
    }

    /**
     * A parsed body means the account exists: the user is stored, both image files are forgotten,
     * and the screen either finishes with RESULT_OK or moves on to the outing. Without a body, the
     * server's error body is shown if there is one, else a generic message.
     */
    Callback<UserObject> registerMemberCallback = new Callback<UserObject>()
    {
        @Override
        public void onResponse(Call<UserObject> call, Response<UserObject> response)
        {
            hideProgress();
            if (response != null)
            {
                UserObject newUser = response.body();
                if (newUser != null)
                {
                    Utils.setUser(RegisterAccountActivity.this, newUser);
                    // Set before branching, so a later save press does not register the same
                    // person again.
                    accountCreated = true;
                    compressedImage = null;
                    actualImage = null;
                    if (outingsObject == null)
                    {
                        // No outing to register for: the sign-up is done.
                        setResult(RESULT_OK, new Intent());
                        finish();
                    }
                    else
                    {
                        continueToOuting();
                    }

                }
                else if (response.errorBody() != null)
                {

                    // Utils.getErrorResponse builds the alert text from the response. A response
                    // with neither a body nor an error body gets the generic message in the next
                    // branch.
                    AlertHelper.showAlertDialog(RegisterAccountActivity.this, Utils.getErrorResponse(response));
                }
                else
                {
                    AlertHelper.showAlertDialog(RegisterAccountActivity.this, "An error occured");
                }
            }

        }

        @Override
        public void onFailure(Call<UserObject> call, Throwable t)
        {
            // A network-level failure leaves accountCreated false, so the next save tries the
            // whole registration again.
            AlertHelper.showAlertDialog(RegisterAccountActivity.this, "An error occured");
            hideProgress();
        }
    };

    View.OnClickListener navIconClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    View.OnClickListener userImageClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // On API levels above LOLLIPOP_MR1, the gallery opens only after the storage read
            // permission is granted through checkpermission. On older levels it opens at once.
            if (canMakeSmores())
            {
                checkpermission();
            }
            else
                loadImagefromGallery();

        }
    };

    /**
     * Save goes to continueToOuting when the account already exists, else to registerMember, which
     * runs validate a second time itself. The listener returns false for every item, including the
     * one it handles.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener()
    {
        @Override
        public boolean onMenuItemClick(MenuItem item)
        {
            switch (item.getItemId())
            {
                case R.id.action_update:
                {
                    if (accountCreated)
                    {
                        continueToOuting();
                    }
                    else if (validate())
                    {
                        registerMember();
                    }
                    break;
                }
            }
            return false;
        }
    };

    public void loadImagefromGallery()
    {
        // The picked image comes back to onActivityResult under request code RESULT_LOAD_IMG.
        Intent galleryIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(galleryIntent, RESULT_LOAD_IMG);
    }

    /**
     * Handles two request codes. A RESULT_OK from NewRegistrationActivity (1003) finishes this
     * screen with RESULT_OK as well, passing success up to the caller; any other result for 1003
     * does nothing. A gallery pick that returns data loads and shows the image. Every other case,
     * such as a cancelled pick, shows the 'not picked' toast.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);

        try
        {
            if (requestCode == NEWREGISTRATIONACTIVITY)
            {
                if (resultCode == RESULT_OK)
                {
                    Intent intent = new Intent();
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
            else if (requestCode == RESULT_LOAD_IMG && resultCode == RESULT_OK && null != data)
            {
                // The returned URI is turned into a File through FileUtil. Its path feeds the
                // preview below, while compressImage works on the same File in the background.
                actualImage = FileUtil.from(this, data.getData());
                imagePath = actualImage.getPath();
                compressImage();
                userImage.setBackground(null);
                userImage.setImageBitmap(Utils.getCorrectlyRotatedImage(this, imagePath));
                profileImageChanged = true;
            }
            else
            {
                showToast("You haven't picked Image");
                profileImageChanged = false;
            }
        }
        catch (Exception e)
        {
            // An exception from loading or showing the image ends here with a generic toast.
            // Compression errors arrive separately, in compressImage's error consumer.
            showToast("Something went wrong");
            profileImageChanged = false;
        }
    }

    private boolean canMakeSmores()
    {
        // True from API 23 upward, the levels where the storage read permission must be granted at
        // runtime.
        return (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1);
    }

    private void checkpermission()
    {


        // Dexter requests READ_EXTERNAL_STORAGE and calls back: a grant opens the gallery, a
        // denial shows a toast.
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_EXTERNAL_STORAGE).withListener(new PermissionListener()
        {
            @Override
            public void onPermissionGranted(PermissionGrantedResponse response)
            {
                loadImagefromGallery();
            }

            @Override
            public void onPermissionDenied(PermissionDeniedResponse response)
            {

                showToast("Permission denied");
            }

            @Override
            public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
            {
                // Continues the request without showing any explanation first.
                token.continuePermissionRequest();
            }
        }).check();


    }

    AdapterView.OnItemSelectedListener countryOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // Fires for the initial selection and for each user choice. The text view gets the
            // country name, and the state list is rebuilt for it, which resets the state to its
            // first entry.
            countryTextView.setText(countriesArray.get(position));
            initStatesSpinner(countriesArray.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };
    AdapterView.OnItemSelectedListener stateOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            // position indexes the states list, which must be the list the current state adapter
            // was built from.
            stateTextView.setText(states.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };
    /*
        Init action listener for Title spinner
     */
    View.OnClickListener titleSpinnerOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            // performClick on a Spinner opens its dropdown, and the choice then comes back through
            // titleOnItemSelectedListener. The country and state listeners below work the same
            // way.
            titleSpinner.performClick();
        }
    };
    /*
        Init action listener for country spinner
     */
    View.OnClickListener countrySpinnerOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            countrySpinner.performClick();
        }
    };
    /*
        Init action listener for state spinner
     */
    View.OnClickListener stateSpinnerOnClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            stateSpinner.performClick();
        }
    };

    AdapterView.OnItemSelectedListener titleOnItemSelectedListener = new AdapterView.OnItemSelectedListener()
    {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
        {
            nameTitleTextView.setText(titlesArray[position]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent)
        {

        }
    };

    /**
     * Reformats the mobile number on every change through Utils.FormatStringAsPhoneNumberOutPlus.
     * The watcher removes itself before setText and re-adds itself after, because setText would
     * otherwise call onTextChanged again without end. The cursor is then moved to the end so
     * typing continues after the last character.
     */
    TextWatcher mobileNumberTextWatcher = new TextWatcher()
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            // Empty text is left alone, so clearing the field does not trigger a reformat.
            if (s.length() > 0)
            {
                mobileNumberEditText.removeTextChangedListener(mobileNumberTextWatcher);
                mobileNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                mobileNumberEditText.setSelection(mobileNumberEditText.getText().length());
                mobileNumberEditText.addTextChangedListener(mobileNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * Follows the same remove, reformat, move-cursor and re-add sequence as
     * mobileNumberTextWatcher, for the home number field.
     */
    TextWatcher homeNumberTextWatcher = new TextWatcher()
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (s.length() > 0)
            {
                homeNumberEditText.removeTextChangedListener(homeNumberTextWatcher);
                homeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                homeNumberEditText.setSelection(homeNumberEditText.getText().length());
                homeNumberEditText.addTextChangedListener(homeNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };

    /**
     * Follows the same remove, reformat, move-cursor and re-add sequence as
     * mobileNumberTextWatcher, for the office number field.
     */
    TextWatcher officeNumberTextWatcher = new TextWatcher()
    {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after)
        {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            if (s.length() > 0)
            {
                officeNumberEditText.removeTextChangedListener(officeNumberTextWatcher);
                officeNumberEditText.setText(Utils.FormatStringAsPhoneNumberOutPlus(s.toString()));
                officeNumberEditText.setSelection(officeNumberEditText.getText().length());
                officeNumberEditText.addTextChangedListener(officeNumberTextWatcher);
            }
        }

        @Override
        public void afterTextChanged(Editable s)
        {

        }
    };


    /**
     * Searches the adapter's items in order, ignoring case, and selects the first match; for
     * example, 'texas' matches an entry 'Texas'. With no match it selects index 0. When the
     * adapter is empty, no selection callback will overwrite stateTextView, so the text is blanked
     * here instead.
     */
    public void setStateValue(String state)
    {
        boolean stateFound = false;
        for (int i = 0; i < stateSpinner.getAdapter().getCount(); i++)
        {
            if (stateSpinner.getAdapter().getItem(i).toString().equalsIgnoreCase(state))
            {
                stateSpinner.setSelection(i);
                stateFound = true;
                break;
            }
        }
        if (!stateFound)
        {
            stateSpinner.setSelection(0);
            if (stateSpinner.getAdapter().getCount() == 0)
            {
                stateTextView.setText("");
            }
        }
    }

    /**
     * Uses the same search as setStateValue over the country adapter and falls back to index 0,
     * but it leaves countryTextView as it is. A changed selection rebuilds the state list through
     * countryOnItemSelectedListener.
     */
    public void setCountryValue(String country)
    {
        boolean countryFound = false;
        for (int i = 0; i < countrySpinner.getAdapter().getCount(); i++)
        {
            if (countrySpinner.getAdapter().getItem(i).toString().equalsIgnoreCase(country))
            {
                countrySpinner.setSelection(i);
                countryFound = true;
                break;
            }
        }
        if (!countryFound)
        {
            countrySpinner.setSelection(0);

        }
    }

    /**
     * Uses the same case-insensitive search over the titles, falling back to the first title.
     */
    public void setTitleValue(String title)
    {
        boolean spinnerTitleFound = false;
        for (int i = 0; i < titleSpinner.getAdapter().getCount(); i++)
        {
            if (titleSpinner.getAdapter().getItem(i).toString().equalsIgnoreCase(title))
            {
                titleSpinner.setSelection(i);
                spinnerTitleFound = true;
                break;
            }
        }
        if (!spinnerTitleFound)
        {
            titleSpinner.setSelection(0);
        }
    }

    /**
     * Compresses actualImage on an IO thread and hands the file back on the main thread, where it
     * becomes compressedImage. Until then, compressedImage keeps its previous value. Errors are
     * printed and their message shown as a toast.
     */
    public void compressImage()
    {
        if (actualImage == null)
        {
            showToast("Please choose an image");
        }
        else
        {
            // compress image in background thread
            new Compressor(RegisterAccountActivity.this)
                    .compressToFileAsFlowable(actualImage)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<File>()
                    {
                        @Override
                        public void accept(File file)
                        {
                            compressedImage = file;
                        }
                    }, new Consumer<Throwable>()
                    {
                        @Override
                        public void accept(Throwable throwable)
                        {
                            throwable.printStackTrace();
                            showToast(throwable.getMessage());
                        }
                    });
        }
    }

    /**
     * Opens the outing's registration while it is open; otherwise offers a call to the club.
     */
    private void continueToOuting()
    {
        if (outingsObject.isRegistrationOpen())
        {
            openRegisterActivity();
        }
        else
        {
            AlertHelper.showEventReservationCallDialog(RegisterAccountActivity.this, Utils.getSettings(RegisterAccountActivity.this).getPhone());
        }
    }

    /**
     * Puts the outing into the application-wide registration object first, because
     * sendOrderToServer reads the outing id back from there. Outings with nothing to choose are
     * ordered at once. All others go through NewRegistrationActivity, and onActivityResult passes
     * its RESULT_OK on to this screen's caller.
     */
    private void openRegisterActivity()
    {
        ((GoClub) getApplicationContext().getApplicationContext()).getOutingRegistrationObject().setOutingObject(outingsObject);

        if (isDirectRegistration())
        {
            register();
        }
        else
        {
            Intent intent = new Intent(this, NewRegistrationActivity.class);
            intent.putExtra("extra_outing_item", outingsObject);
            startActivityForResult(intent, NEWREGISTRATIONACTIVITY);
        }
    }

    /**
     * Direct only when the outing has no package types, no extra fields and no member-and-guest
     * count. For example, counts 0, 0, 0 give true, while 0, 2, 0 send the user through
     * NewRegistrationActivity.
     */
    private boolean isDirectRegistration()
    {
        //Here call order registration api directly
        return ((outingsObject.getPackagesTypeCount() == 0) && (outingsObject.getExtraFieldsCount() == 0) &&
                (outingsObject.getMemberAndGuestCount() == 0));
    }

    private void register()
    {
        sendOrderToServer();
    }

    /**
     * The member id comes from a member already set on the shared registration object, otherwise
     * from the stored user that registerMemberCallback has just saved. The outing id comes from
     * the object filled in openRegisterActivity.
     */
    public void sendOrderToServer()
    {
        showProgress("Sending data...");
        RegistrationRequestObject registrationRequestObject = new RegistrationRequestObject();
        OutingRegistrationObject outingRegistrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
        UserObject user = null;
        if (outingRegistrationObject.getMemberObject() != null)
        {
            user = outingRegistrationObject.getMemberObject();
        }
        else
        {
            user = Utils.getUser(RegisterAccountActivity.this);
        }
        registrationRequestObject.setMemberId(user.getId());
        registrationRequestObject.setOutingId(outingRegistrationObject.getOutingObject().getId());

        ServerCom.getInstance().postRegistrationOrder(registrationRequestObject, registrationCallback);
    }

    /**
     * Any parsed body counts as success: the outing is stored locally only when it has modules,
     * the same user is saved again, the shared registration data is cleared for the next order,
     * and the screen finishes with RESULT_OK. An empty body or a failed call shows an 'Error'
     * toast and keeps the screen open.
     */
    Callback<RegisterOutingResponseObject> registrationCallback = new Callback<RegisterOutingResponseObject>()
    {
        @Override
        public void onResponse(Call<RegisterOutingResponseObject> call, Response<RegisterOutingResponseObject> response)
        {
            hideProgress();
            RegisterOutingResponseObject registerOutingResponseObject = response.body();

            UserObject user;
            if (registerOutingResponseObject != null)
            {

                if (registerOutingResponseObject != null && outingsObject.getModulesObjects().size() > 0)
                {
                    Utils.setOuting(RegisterAccountActivity.this, outingsObject);
                }
                OutingRegistrationObject outingRegistrationObject = ((GoClub) getApplicationContext()).getOutingRegistrationObject();
                if (outingRegistrationObject.getMemberObject() != null)
                {
                    user = outingRegistrationObject.getMemberObject();
                }
                else
                {
                    user = Utils.getUser(RegisterAccountActivity.this);
                }
                Utils.setUser(RegisterAccountActivity.this, user);
                Toast.makeText(RegisterAccountActivity.this, "Registration Successful", Toast.LENGTH_SHORT).show();
                ((GoClub) getApplicationContext()).getOutingRegistrationObject().clearAllData();
                Intent intent = new Intent();
                setResult(RESULT_OK, intent);
                finish();
            }
            else
            {
                Toast.makeText(RegisterAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<RegisterOutingResponseObject> call, Throwable t)
        {
            hideProgress();
            Toast.makeText(RegisterAccountActivity.this, "Error", Toast.LENGTH_SHORT).show();
        }
    };
}
