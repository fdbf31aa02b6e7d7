/*
 * Drives a form that fills itself from the stored user and settings, lets the person pick a date,
 * hole count, state, course, tee and score type, and sends the score through ServerCom. Spinners
 * stay hidden behind label views: a click on a label opens its spinner, and each selection
 * listener copies the chosen entry back into the label. The request is later built from those
 * label texts. Course and tee are picked in other activities that return through onActivityResult
 * with request code 1. courseObject, teeObject and currentCalendar are the state shared between
 * those pickers, the listeners and postScore. A lookup with the number in ghinEditTextView runs on
 * start and again when the keyboard's Done action fires, and it replaces the first and last names
 * shown.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.CourseListObject;
import com.renratix.outings.objects.GhinLookupReqObject;
import com.renratix.outings.objects.GhinLookupResponseObject;
import com.renratix.outings.objects.NewPostScoreRequestObject;
import com.renratix.outings.objects.NewPostScoreResponseObject;
import com.renratix.outings.objects.TeeListObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.CountryStateJsonManager;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PostScoreActivity extends SuperActivity {

  @InjectView(R.id.toolbar) Toolbar toolbar;
  @InjectView(R.id.firstNameTextView) LabelTextViewV2 firstNameTextView;
  @InjectView(R.id.lastNameTextView) LabelTextViewV2 lastNameTextView;
  @InjectView(R.id.genderTextView) LabelTextViewV2 genderTextView;
  @InjectView(R.id.genderTypeSpinner) Spinner genderTypeSpinner;
  @InjectView(R.id.ghinEditTextView) LabelEditTextV2 ghinEditTextView;
  @InjectView(R.id.dateTextView) LabelTextViewV2 dateTextView;
  @InjectView(R.id.numberOfHolesTextView) LabelTextViewV2 numberOfHolesTextView;
  @InjectView(R.id.holeTypeSpinner) Spinner holeTypeSpinner;
  @InjectView(R.id.stateSpinner) Spinner stateSpinner;
  @InjectView(R.id.stateTextView) LabelTextViewV2 stateTextView;
  @InjectView(R.id.courseTextView) LabelTextViewV2 courseTextView;
  @InjectView(R.id.teeBoxTextView) LabelTextViewV2 teeBoxTextView;
  @InjectView(R.id.scoreTypeTextView) LabelTextViewV2 scoreTypeTextView;
  @InjectView(R.id.scoreTypeSpinner) Spinner scoreTypeSpinner;
  @InjectView(R.id.scoreEditTextView) LabelEditTextV2 scoreEditTextView;
  @InjectView(R.id.btnSubmit) GoClubRoundButton btnSubmit;

  /**
   * The sizes given here do not matter, because initSpinnerValues replaces all three arrays with
   * the resource arrays. The selection listeners index into the arrays by spinner position.
   */
  String[] genderArray = new String[3];
  String[] scoreArray = new String[2];
  String[] holeArray = new String[3];
  /**
   * postScore reads this. It is set to null whenever the course or hole count changes, and the tee
   * text is cleared at the same time, so a non-empty tee text means it holds the tee returned by
   * TeeBoxActivity.
   */
  TeeListObject teeObject = new TeeListObject();
  CourseListObject courseObject;
  private CountryStateJsonManager countryStateJsonManager;
  /**
   * Starts at the current moment and is changed only by dateSetListener. postScore turns it into
   * the score date.
   */
  private Calendar currentCalendar = Calendar.getInstance();
  /**
   * initStatesSpinner replaces this with the list that backs stateSpinner's adapter, so a spinner
   * position is also an index into it.
   */
  ArrayList<String> states = new ArrayList<>();
  UserObject user;
  GhinLookupResponseObject ghinResponse;

  /**
   * setContentView must come before ButterKnife.inject, because injection looks the ids up in the
   * layout it sets. initViews then relies on every field being bound.
   */
  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_post_score);
    ButterKnife.inject(this);
    initViews();
  }

  View.OnClickListener navIconClick = new View.OnClickListener() {
    @Override public void onClick(View v) {

      finish();
    }
  };

  /**
   * Each of these four listeners opens a hidden spinner's dropdown from a click on its label.
   */
  View.OnClickListener genderTypeOnclickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      genderTypeSpinner.performClick();
    }
  };

  View.OnClickListener scoreTypeOnclickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      scoreTypeSpinner.performClick();
    }
  };

  View.OnClickListener holeTypeOnclickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      holeTypeSpinner.performClick();
    }
  };

  View.OnClickListener stateSpinnerOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View v) {
      stateSpinner.performClick();
    }
  };

  //Goes to Courses Listing
  View.OnClickListener courseClick = new View.OnClickListener() {
    // The hole count is parsed from the label that holeTypeOnItemSelectedListener fills from
    // holeArray. It is passed along with the shown state so the course list can be narrowed.
    @Override public void onClick(View view) {
      Intent cRapSearchList = new Intent(PostScoreActivity.this, CoursesListActivity.class);
      cRapSearchList.putExtra("extra_holes",
          Integer.parseInt(numberOfHolesTextView.getText().toString()));
      cRapSearchList.putExtra("extra_state", stateTextView.getText());
      // Request code 1 is shared with the tee picker, and onActivityResult tells the two results
      // apart by their extras keys.
      startActivityForResult(cRapSearchList, 1);
    }
  };

  //Goes to TeeBox Activity
  View.OnClickListener teeboxClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // A tee can only be picked once a course is chosen. The course is handed over together with
      // the current hole count.
      if (courseObject != null) {
        Intent teeIntent = new Intent(PostScoreActivity.this, TeeBoxActivity.class);
        int holes = Integer.parseInt(numberOfHolesTextView.getText().toString());
        teeIntent.putExtra("extra_course", courseObject);
        teeIntent.putExtra("extra_holes", holes);
        startActivityForResult(teeIntent, 1);
      } else {
        AlertHelper.showAlertDialog(PostScoreActivity.this, "Please select a course first.");
      }
    }
  };

  View.OnClickListener dateOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      // The dialog opens on the date currently held, so a second opening shows the last choice.
      int year = currentCalendar.get(Calendar.YEAR);
      int month = currentCalendar.get(Calendar.MONTH);
      int day = currentCalendar.get(Calendar.DAY_OF_MONTH);

      DatePickerDialog dialog =
          new DatePickerDialog(PostScoreActivity.this, R.style.SlideUpPickerDialog, dateSetListener,
              year, month, day);

      // Below Lollipop the dialog window gets a transparent background.
      if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.LOLLIPOP) {
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      }

      dialog.show();
    }
  };

  DatePickerDialog.OnDateSetListener dateSetListener = new DatePickerDialog.OnDateSetListener() {

    @Override public void onDateSet(final DatePicker view, final int year, final int monthOfYear,
        final int dayOfMonth) {
      // Only the year, month and day change, so the time of day taken when the calendar was
      // created stays in the score date.
      currentCalendar.set(Calendar.YEAR, year);
      currentCalendar.set(Calendar.MONTH, monthOfYear);
      currentCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
      dateTextView.setText(Utils.calendarToPrettyDate(currentCalendar));
    }
  };


  /**
   * The order matters here. The user must be loaded before initSpinnerValues reads its gender
   * index, and countryStateJsonManager must exist before initStatesSpinner uses it. The lookup
   * runs last, after every listener and default is in place.
   */
  private void initViews() {

    ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_post_score, -1, null);
    toolbar.setNavigationOnClickListener(navIconClick);

    user = Utils.getUser(this);
    firstNameTextView.setText(user.getFirstName());
    lastNameTextView.setText(user.getLastName());
    ghinEditTextView.setText(user.getGhin());
    ghinEditTextView.setOnEditorActionListener(localNumberOnEditorActionListener);

    dateTextView.setText(Utils.calendarToPrettyDate(currentCalendar));
    dateTextView.setOnClickListener(dateOnClickListener);

    courseTextView.setOnClickListener(courseClick);
    teeBoxTextView.setOnClickListener(teeboxClickListener);

    initSpinnerValues();

    countryStateJsonManager = new CountryStateJsonManager();
    initStatesSpinner(user.getCountry());

    stateTextView.setText(Utils.getSettings(this).getState());
    stateTextView.setOnClickListener(stateSpinnerOnClickListener);

    genderTextView.setOnClickListener(genderTypeOnclickListener);
    scoreTypeTextView.setOnClickListener(scoreTypeOnclickListener);
    numberOfHolesTextView.setOnClickListener(holeTypeOnclickListener);

    btnSubmit.setOnClickListener(submitOnClickListener);
    btnSubmit.setTitleTextColor(Color.WHITE);

    performLookup(ghinEditTextView.getText().toString());
  }

  /**
   * Loads the three resource arrays and attaches an adapter and a selection listener to each
   * spinner. The listeners copy the chosen entry into the matching label.
   */
  private void initSpinnerValues() {

    genderArray = getResources().getStringArray(R.array.genderTypes);
    scoreArray = getResources().getStringArray(R.array.scoreType);
    holeArray = getResources().getStringArray(R.array.holeTypes);

    ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, genderArray);
    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    genderTypeSpinner.setAdapter(adapter);
    genderTypeSpinner.setOnItemSelectedListener(genderTypeOnItemSelectedListener);
    // getGenderIntForm is used as a position in genderArray, so it has to fall within that array's
    // range.
    genderTypeSpinner.setSelection(user.getGenderIntForm());

    adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, scoreArray);
    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    scoreTypeSpinner.setAdapter(adapter);
    scoreTypeSpinner.setOnItemSelectedListener(scoreTypeOnItemSelectedListener);

    adapter = new ArrayAdapter<String>(this, R.layout.spinner_item, holeArray);
    adapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    holeTypeSpinner.setAdapter(adapter);
    // Position 1 makes the second holeTypes entry the default hole count. When this selection is
    // applied, its listener also clears any course and tee.
    holeTypeSpinner.setSelection(1);
    holeTypeSpinner.setOnItemSelectedListener(holeTypeOnItemSelectedListener);
  }

  // Method used to init statesSpinner
  private void initStatesSpinner(String country) {
    // The list is cleared and then replaced by the manager's result for the country, and that
    // result becomes the adapter's data.
    if (states == null) {
      states = new ArrayList<>();
    }
    states.clear();
    states = countryStateJsonManager.getStatesByStateAbbrev(this, country);
    ArrayAdapter<String> stateAdapter =
        new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, states);
    stateAdapter.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
    stateSpinner.setAdapter(stateAdapter);
    // Selects the saved state before the listener is attached. The label is then set straight from
    // the settings, whatever was selected.
    setStateValue(Utils.getSettings(this).getState());
    stateSpinner.setOnItemSelectedListener(stateOnItemSelectedListener);

    // update currentState
    stateTextView.setText(Utils.getSettings(this).getState());
  }

  /**
   * Selects the first adapter entry that equals statename ignoring case, so "texas" matches
   * "Texas". With no match it falls back to position 0.
   */
  public void setStateValue(String statename) {
    boolean stateExist = false;

    for (int i = 0; i < stateSpinner.getAdapter().getCount(); i++) {
      if (((String) (stateSpinner.getAdapter().getItem(i))).equalsIgnoreCase(statename)) {
        stateSpinner.setSelection(i);
        stateExist = true;
        break;
      }
    }

    if (!stateExist) {
      // Default first state of country is set
      stateSpinner.setSelection(0);

      // An empty adapter means the country has no states, so the label is blanked.
      if (stateSpinner.getAdapter().getCount() == 0) {
        //there are no states for this country, set empty
        stateTextView.setText("");
      }
    }
  }

  /**
   * Both pickers return with request code 1, so the extras decide what changes. A new course also
   * clears the tee, so validate blocks submitting until a tee is picked for that course. A result
   * other than RESULT_OK leaves everything as it was.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (requestCode == 1) {
      if (resultCode == Activity.RESULT_OK) {
        Bundle bundle = data.getExtras();
        if (bundle.containsKey("extra_course")) {
          courseObject = (CourseListObject) bundle.getSerializable("extra_course");
          courseTextView.setText(courseObject.getCourseName());
          teeObject = null;
          teeBoxTextView.setText("");
        }
        if (bundle.containsKey("extra_tee")) {
          teeObject = (TeeListObject) bundle.getSerializable("extra_tee");
          teeBoxTextView.setText(teeObject.getName());
        }
      }
    }
  }

  AdapterView.OnItemSelectedListener holeTypeOnItemSelectedListener =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
            final long id) {
          // The course list and the tee screen were both given the hole count, so a new count
          // discards the course and tee chosen under the old one.
          numberOfHolesTextView.setText(holeArray[position]);
          courseObject = null;
          teeObject = null;
          courseTextView.setText("");
          teeBoxTextView.setText("");
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
      };

  AdapterView.OnItemSelectedListener genderTypeOnItemSelectedListener =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
            final long id) {
          // The label text is only for display. postScore does not send a gender.
          genderTextView.setText(genderArray[position]);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
      };

  AdapterView.OnItemSelectedListener scoreTypeOnItemSelectedListener =
      new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(final AdapterView<?> parent, final View view, final int position,
            final long id) {
          // postScore sends this label text as the score type.
          scoreTypeTextView.setText(scoreArray[position]);
        }

        @Override
        public void onNothingSelected(final AdapterView<?> parent) {

        }
      };

  View.OnClickListener submitOnClickListener = new View.OnClickListener() {
    @Override public void onClick(View view) {
      if (validate()) {
        postScore();
      }
    }
  };

  /**
   * Checks course, then tee box, then score, and stops at the first empty field with a toast. Only
   * emptiness is checked.
   */
  private boolean validate() {
    if (courseTextView.getText().length() == 0) {
      showToast("Please select Course");
      return false;
    }

    if (teeBoxTextView.getText().length() == 0) {
      showToast("Please select tee box");
      return false;
    }

    if (scoreEditTextView.getText().length() == 0) {
      showToast("Please enter score");
      return false;
    }
    return true;
  }

  private void showToast(String msg) {
    Toast.makeText(PostScoreActivity.this, msg, Toast.LENGTH_SHORT).show();
  }

  /**
   * showProgress is matched by hideProgress in both paths of postScoreCallBack. The names, hole
   * count and score type come from label texts, so the request carries whatever the form currently
   * shows.
   */
  private void postScore() {
    showProgress();
    NewPostScoreRequestObject newPostScoreRequestObject = new NewPostScoreRequestObject();
    newPostScoreRequestObject.setGhin(ghinEditTextView.getText().toString());
    newPostScoreRequestObject.setFirstName(firstNameTextView.getText().toString());
    newPostScoreRequestObject.setLastName(lastNameTextView.getText().toString());
    newPostScoreRequestObject.setHoles(Integer.valueOf(numberOfHolesTextView.getText().toString()));
    // The calendar's milliseconds are divided by 1000 to give whole seconds, so 5,999 ms becomes
    // 5.
    newPostScoreRequestObject.setScoreDate(currentCalendar.getTimeInMillis() / 1000);
    newPostScoreRequestObject.setScore(Integer.valueOf(scoreEditTextView.getText().toString()));
    newPostScoreRequestObject.setScoreType(scoreTypeTextView.getText().toString());
    // The rating, slope, tee id and side all come from the tee returned by TeeBoxActivity.
    newPostScoreRequestObject.setCourseRating(teeObject.getCourseRating());
    newPostScoreRequestObject.setSlope(teeObject.getSlope());
    newPostScoreRequestObject.setCRPTeeID(teeObject.getCRPTeeID());
    newPostScoreRequestObject.setCrdbSide(teeObject.getCrdbSide());

    ServerCom.getInstance().postNewScores(newPostScoreRequestObject, postScoreCallBack);
  }

  AdapterView.OnItemSelectedListener stateOnItemSelectedListener =
      new AdapterView.OnItemSelectedListener() {

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          // position indexes states, which is the same list that backs the adapter.
          stateTextView.setText(states.get(position));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
          // fall back to the state from the settings
          stateTextView.setText(Utils.getSettings(PostScoreActivity.this).getState());
        }
      };

  Callback<NewPostScoreResponseObject> postScoreCallBack =
      new Callback<NewPostScoreResponseObject>() {
        // A missing error body counts as success. Otherwise the body is parsed as JSON and its
        // "error" string is shown. Bad JSON shows a generic alert, and an IOException while
        // reading the body only prints a stack trace.
        @Override
        public void onResponse(Call<NewPostScoreResponseObject> call,
            Response<NewPostScoreResponseObject> response) {
          hideProgress();
          if (response.errorBody() == null) {
            AlertHelper.showsuccessAlert(PostScoreActivity.this, "Score posted successfully");
          } else if (response.errorBody() != null) {
            try {
              JSONObject jsonObject = new JSONObject(response.errorBody().string());
              AlertHelper.showAlertDialog(PostScoreActivity.this, jsonObject.getString("error"));
            } catch (JSONException e) {
              e.printStackTrace();
              AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
            } catch (IOException e) {
              e.printStackTrace();
            }
          } else {
            AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
          }
        }

        // A failed call hides the progress indicator and shows a generic alert.
        @Override public void onFailure(Call<NewPostScoreResponseObject> call, Throwable t) {
          hideProgress();
          Log.v("Post Score Callback", "Failed");
          AlertHelper.showAlertDialog(PostScoreActivity.this, "An error occured");
        }
      };

  TextView.OnEditorActionListener localNumberOnEditorActionListener =
      new TextView.OnEditorActionListener() {
        @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
          // On Done the keyboard is hidden and the lookup is rerun with the edited number.
          // Returning true consumes the action, while other actions return false and get their
          // default handling.
          if (actionId == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            performLookup(ghinEditTextView.getText().toString());
            return true;
          }
          return false;
        }
      };

  /**
   * An empty number sends nothing and does not show progress, so the matching hideProgress in
   * searchUserCallback is only needed when a call is made.
   */
  private void performLookup(String ghinNumber) {
    if (ghinNumber.length() > 0) {
      showProgress();
      GhinLookupReqObject ghinLookupReqObject = new GhinLookupReqObject();
      ghinLookupReqObject.setGhin(ghinNumber);

      ServerCom.getInstance().ghinLookup(ghinLookupReqObject, searchUserCallback);
    }
  }

  Callback<GhinLookupResponseObject> searchUserCallback =
      new Callback<GhinLookupResponseObject>() {

        // A non-null body is stored and its names are copied into the form. A null body, as with
        // an error response, shows the not-valid alert.
        @Override public void onResponse(Call<GhinLookupResponseObject> call,
            Response<GhinLookupResponseObject> response) {
          hideProgress();
          Log.v("User Search Callback", "Response:" + response.body());
          if (response.body() != null) {
            ghinResponse = response.body();
            updateUI();
          } else {
           AlertHelper.showAlertDialog(PostScoreActivity.this, getString(R.string.ghin_not_valid));
          }
        }

        @Override public void onFailure(Call<GhinLookupResponseObject> call, Throwable t) {
          AlertHelper.showAlertDialog(PostScoreActivity.this, getString(R.string.ghin_not_valid));
          hideProgress();
          Log.v("User Search Callback", "Failed");
        }
      };

  /**
   * postScore reads the names from these views, so a successful lookup decides the names sent with
   * the score.
   */
  private void updateUI() {
    firstNameTextView.setText(ghinResponse.getFirstName());
    lastNameTextView.setText(ghinResponse.getLastName());
  }
}
