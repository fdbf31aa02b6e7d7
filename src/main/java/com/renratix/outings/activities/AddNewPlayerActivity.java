/*
 * Lets the user fill in one player for the course held by the GoClub application object and
 * returns that player to the caller. The player is either new or, when the screen is opened with
 * an "extra_player" extra, filled in ahead for editing. A member is found by typing a number in
 * the local-number field and pressing the keyboard's send action, which searches the server and
 * fills the name and gender from the first result. Choosing a tee stores that tee box on the
 * player and fills the handicap field from the tee box and the member's handicap. The toolbar's
 * done item checks the required fields and hands the player and its list index back through
 * setResult.
 */
package com.renratix.outings.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.adapters.TeeSpinnerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.SearchUserRequestObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class AddNewPlayerActivity extends SuperActivity {


    @InjectView(R.id.toolbar)
    Toolbar toolbar;//used in com.renratix.outings.activities.AddNewPlayerActivity

    CourseObject selectedCourse;

    @InjectView(R.id.localNumberLabelEditText)
    LabelEditText localNumberLabelEditText;

    @InjectView(R.id.teeColorSpinner)
    LabelSpinner teeColorSpinner;

    @InjectView(R.id.nameLabelEditText)
    LabelEditText nameLabelEditText;

    @InjectView(R.id.hdcpLabelEditText)
    LabelEditText hdcpLabelEditText;

    @InjectView(R.id.genderSpinner)
    LabelSpinner genderSpinner;


    /**
     * The player being built; it is replaced by the passed-in player when editing and is sent back
     * as the result.
     */
    PlayerObject currentPlayerObject = new PlayerObject();

    UserObject currentUser;

    /**
     * List position of the edited player as given by the caller; it stays -1 for a new player and
     * is returned unchanged.
     */
    int index = -1;
    /**
     * Last tee spinner position chosen. Position 0 is the "Choose Tee" entry and -1 means nothing
     * has been chosen yet; the done check treats both as a missing tee.
     */
    int teeColorIndex = -1;
    int genderIndex = -1;
    /**
     * Course tee boxes, with a "Choose Tee" entry inserted at position 0 by initViews. Spinner
     * position p therefore maps directly to teeBoxesList.get(p), and real tees start at 1.
     */
    ArrayList<TeeBoxObject> teeBoxesList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_new_player);
        ButterKnife.inject(this);

        // A selected course must already be stored in the application object; its tee boxes are
        // copied in before initViews adds the prompt entry.
        selectedCourse = ((GoClub) getApplicationContext()).getSelectedCourse();
        teeBoxesList.addAll(selectedCourse.getTeeBoxes());
        // initViews must run before the edit branch, because setSelection needs the adapter and
        // the prompt at position 0 to be in place already.
        initViews();
        Bundle bundle = getIntent().getExtras();
        if (bundle != null && bundle.containsKey("extra_player")) {
            currentPlayerObject = (PlayerObject) bundle.get("extra_player");
            // -1 when the caller passed no index.
            index = bundle.getInt("extra_index", -1);
            currentUser = currentPlayerObject.getMember();
            // The stored tee index is a spinner position that counts the prompt entry, as saved by
            // teeColorOnItemSelectedListener, so it can be selected directly.
            if (currentPlayerObject.getTeeboxindex() != null)
                teeColorSpinner.setSelection(currentPlayerObject.getTeeboxindex());
            localNumberLabelEditText.setText(currentUser.getLocal());
            hdcpLabelEditText.setText(currentPlayerObject.getHdcp().toString());
            updateUI(currentUser);
        }
        // The listeners are attached after the edit-mode setText calls, so the filled-in text is
        // not reported to the watcher.
        localNumberLabelEditText.addTextChangedListener(localNumberTextWatcher);
        localNumberLabelEditText.setOnEditorActionListener(localNumberOnEditorActionListener);
    }

    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.ic_clear_orange_24dp, R.string.title_new_player, R.menu.menu_new_player, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        TeeSpinnerAdapter teeSpinnerAdapter = new TeeSpinnerAdapter(this, android.R.layout.simple_spinner_item, teeBoxesList);
        teeSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        teeColorSpinner.setAdapter(teeSpinnerAdapter);
        genderSpinner.setOnItemSelectedListener(genderOnItemSelectedListener);
        List<String> genderList = new ArrayList<>();
        genderList.add("Select gender");
        genderList.add("Male");
        genderList.add("Female");
        ArrayAdapter<String> genderSpinnerAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, genderList);
        genderSpinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        genderSpinner.setAdapter(genderSpinnerAdapter);
        TeeBoxObject teeBoxObject = new TeeBoxObject();
        teeBoxObject.setName("Choose Tee");
        // Position 0 becomes the prompt entry and each real tee moves up by one; the course's
        // first tee, for example, is then position 1.
        teeBoxesList.add(0, teeBoxObject);

        teeColorSpinner.setOnItemSelectedListener(teeColorOnItemSelectedListener);
    }

    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            finish();
        }
    };
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem menuItem) {
            // Valid input needs a real tee (position 1 or more), a member that was found or passed
            // in, and a numeric handicap. For example, tee position 2, a found member and handicap
            // "12.4" pass; an empty handicap fails parsing and makes the form invalid.
            if (menuItem.getItemId() == R.id.action_done) {
                boolean valid = true;
                if (teeColorIndex <= 0) valid = false;
                else if (currentUser == null || hdcpLabelEditText.getText() == null)
                    valid = false;
                else {
                    try {
                        // Member, handicap and name are written to the player only on this path,
                        // before the tee-box check below.
                        currentPlayerObject.setMember(currentUser);
                        currentPlayerObject.setHdcp(Float.parseFloat(hdcpLabelEditText.getText().toString()));
                        currentPlayerObject.setName(nameLabelEditText.getText().toString());
                    } catch (NumberFormatException e) {
                        // empty or non-numeric handicap counts as a missing field
                        valid = false;
                    }
                }
                // The tee box comes either from teeColorOnItemSelectedListener or from the player
                // passed in for editing.
                if (currentPlayerObject.getTeeBox() == null) valid = false;
                if (valid) {
                    Intent intent = new Intent();
                    // The caller gets back the player and the same index it sent, which is -1 for
                    // a new player.
                    intent.putExtra("extra_player", currentPlayerObject);
                    intent.putExtra("extra_index", index);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    Toast.makeText(AddNewPlayerActivity.this, "Required fields missing", Toast.LENGTH_SHORT).show();
                }
            }
            return false;
        }
    };


    AdapterView.OnItemSelectedListener teeColorOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            teeColorIndex = position;
            // At position 0, the prompt, the listener only records the index. A real tee stores
            // its position and tee box and refills the handicap field, which is left empty when
            // getHDCPValue gives 0 or less, as it does before any member is known.
            if (position > 0) {
                currentPlayerObject.setTeeboxindex(position);
                currentPlayerObject.setTeeBox(teeBoxesList.get(position));
                int userHDCP = getHDCPValue(position);
                hdcpLabelEditText.setText(userHDCP > 0 ? userHDCP + "" : "");
            }

        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    AdapterView.OnItemSelectedListener genderOnItemSelectedListener = new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            genderIndex = position;
        }


        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
    };

    TextWatcher localNumberTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            Log.v("AddNewPlayer", "Text:" + s.toString());
        }
    };
    TextView.OnEditorActionListener localNumberOnEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Only the send action starts the lookup; returning true consumes it, and any other
            // action returns false and falls through to default handling.
            if (actionId == EditorInfo.IME_ACTION_SEND) {
                InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                // The local-number text is sent as the search value.
                performLookup(localNumberLabelEditText.getText().toString());
                return true;
            }
            return false;
        }
    };

    /**
     * Fills the name and maps gender case-insensitively onto the spinner order built in initViews:
     * male to 1, female to 2, anything else to the "Select gender" prompt at 0.
     */
    private void updateUI(UserObject user) {

        nameLabelEditText.setText(user.getName());

        if (user.getGender().equalsIgnoreCase("male")) {
            genderSpinner.setSelection(1);
        } else if (user.getGender().equalsIgnoreCase("female")) {

            genderSpinner.setSelection(2);
        } else {
            genderSpinner.setSelection(0);
        }
    }

    private void performLookup(String staffId) {
        showProgress();
        SearchUserRequestObject searchObj = new SearchUserRequestObject();
        searchObj.setGhinEq(staffId);
        ServerCom.getInstance().searchUser(searchObj, searchUserCallback);
    }

    /**
     * Takes the first user of a non-empty result as the member, which lets the done check pass its
     * member test. An empty or missing list and a network failure both show the same retry toast
     * and keep any member found earlier.
     */
    retrofit2.Callback<List<UserObject>> searchUserCallback = new retrofit2.Callback<List<UserObject>>() {
        @Override
        public void onResponse(Call<List<UserObject>> call, Response<List<UserObject>> response) {

            hideProgress();
            Log.v("User Search Callback", "Response:" + String.valueOf(response.body()));
            if (response.body() != null && response.body().size() > 0) {
                currentUser = response.body().get(0);
                updateUI(currentUser);

            } else {
                Toast.makeText(AddNewPlayerActivity.this, "Failed to fetch player, please try again.", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<List<UserObject>> call, Throwable t) {
            hideProgress();
            Log.v("User Search Callback", "Failed");
            Toast.makeText(AddNewPlayerActivity.this, "Failed to fetch player, please try again.", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Returns 0 when no member is known, which the tee listener shows as an empty handicap.
     * Otherwise it asks the tee box at this spinner position for a value based on the member's
     * handicap.
     */
    private int getHDCPValue(int teeColor) {
        if (currentUser != null) {
            return teeBoxesList.get(teeColor).userSlopValue(currentUser.getHandicapValue());
        }
        return 0;
    }
}
