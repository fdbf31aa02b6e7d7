package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.crashlytics.android.Crashlytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.renratix.outings.R;
import com.renratix.outings.adapters.PlayersScoreRecyclerAdapter;
import com.renratix.outings.adapters.TeamsScoreRecyclerAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.IconButton;
import com.renratix.outings.dialogs.NewRoundDialogRevised;
import com.renratix.outings.dialogs.RoundCompleteDialog;
import com.renratix.outings.interfaces.PairingCallBack;
import com.renratix.outings.interfaces.RetrySubmitCompletedRound;
import com.renratix.outings.interfaces.ScoreAddedCallBack;
import com.renratix.outings.interfaces.SubmitScoreDialogCallBack;
import com.renratix.outings.objects.CompletedRoundRequestObject;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.NewScoreCardObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.ParingRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.RoundObject;
import com.renratix.outings.objects.ScoreByHoleRequestObject;
import com.renratix.outings.objects.ScoreByHoleResponseObject;
import com.renratix.outings.objects.ScoreCardCellObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.objects.ScorecardTeamObject;
import com.renratix.outings.objects.SubmitScoreByHoleReqObject;
import com.renratix.outings.objects.SubmitScoreCardRequestObject;
import com.renratix.outings.objects.SubmitScoreCardResponseObject;
import com.renratix.outings.objects.SubmitScoreRequestObject;
import com.renratix.outings.objects.TeamTotalObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;
import com.renratix.outings.support.ViewUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Score Activity
 * Users can enter scores on this page
 */
public class ScoreActivity extends SuperActivity implements PairingCallBack,
        ScoreAddedCallBack,
        RetrySubmitCompletedRound {

    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.btn_show_score_card)
    IconButton btnShowScoreCard;

    @InjectView(R.id.btn_show_leaderboard)
    IconButton btnShowLeaderboard;

    @InjectView(R.id.btn_save_score)
    Button btnSaveScore;

    @InjectView(R.id.score_list)
    RecyclerView scoreList;

    @InjectView(R.id.team_list)
    RecyclerView teamsList;

    @InjectView(R.id.nextHoleButton)
    ImageButton nextHoleButton;

    @InjectView(R.id.previousHoleButton)
    ImageButton previousHoleButton;

    float LowestHDCP;

    /**
     * Holes from the latest holes response, sorted by hole number before they are stored in the
     * application object.
     */
    List<HoleObject> holes;
    HoleObject currentHole;
    /**
     * Course whose holes are requested. initViews sets it from the stored course id when that is
     * not -1, and each pairing response replaces it; if neither supplies one it stays null and
     * fetchCourseHoles reports that no course was found.
     */
    Integer mCourseId;

    //views
    @InjectView(R.id.holeTextView)
    TextView holeTextView;

    @InjectView(R.id.yards_value)
    TextView yardsValue;

    @InjectView(R.id.yards_tv)
    TextView yardsTv;

    /**
     * Same id as handicapTv below, so both fields refer to one view; updateUI writes the handicap
     * through this field.
     */
    @InjectView(R.id.handicap_value)
    TextView handicapValue;

    @InjectView(R.id.handicap_value)
    TextView handicapTv;

    @InjectView(R.id.par_value)
    TextView parValue;

    @InjectView(R.id.par_tv)
    TextView parTv;

    private PlayersScoreRecyclerAdapter playersScoreRecyclerAdapter;
    private TeamsScoreRecyclerAdapter teamScoreRecyclerAdapter;
    /**
     * Scores for the hole on screen, one ScoreObject per player. HoleScoreData swaps in a new list
     * for each hole and SaveHoleData refills it in place; getPayload, scoreTextOf and
     * isScoreEntered read it.
     */
    private ArrayList<ScoreObject> scoresArray = new ArrayList<>();
    /**
     * Handle for the keyboard listener, registered in onResume and released in onPause.
     */
    private Unregistrar keyboardEventListener;

    /**
     * Scorecard of the active pairing. pairingCallBack replaces it, holesCallback and endRound may
     * set it to null, and the hole buttons return early while it is null.
     */
    ScoreCardObject currentScoreCard = new ScoreCardObject();

    /**
     * Every hole of the course, sorted by number in populateData.
     */
    ArrayList<HoleObject> holesList = new ArrayList<>();
    /**
     * Holes that the previous and next buttons step through; currentHoleIndex is a position in
     * this list, not a hole number. For more than 9 holes it is the holesList object itself, for 9
     * holes a nine-entry copy.
     */
    ArrayList<HoleObject> navigationArray = new ArrayList<>();

    /**
     * Read by onStop to decide whether the scorecard is stored on the device; updateView sets it.
     */
    boolean isRoundGoing = false;
    int currentHoleIndex = 0;
    int nextHoleIndex = 0;
    /**
     * Number of holes in the round. pairingCallBack replaces it from the round object and falls
     * back to 18 when the round gives none.
     */
    Integer holeCount = 18;
    /**
     * Server id of the pairing. A null or empty value means no pairing, which sends the hole
     * buttons and the save button down their local-only branches.
     */
    private String pairingId = "";

    NewRoundDialogRevised newRoundDialog;
    RoundCompleteDialog roundCompleteDialog;

    /**
     * The refresh action reloads the pairing through refreshParingData with the stored pairing id.
     * Returning false reports the click as not consumed.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener =
            new Toolbar.OnMenuItemClickListener() {

                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    if(item.getItemId() == R.id.action_refresh){
                        refreshParingData(Integer.valueOf(Utils.getPairingId(ScoreActivity.this)));
                    }
                    return false;
                }
            };


    View.OnClickListener navIconClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Closes the screen; onStop still stores the scorecard if a round is marked as going.
            finish();
        }
    };

    /*listener for previous hole button*/
    View.OnClickListener previousHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {

            // Returns early on the null scorecard that a failed holes load or a finished round
            // leaves behind.
            if (currentScoreCard == null) return;

            if (currentScoreCard.getTeams() != null && pairingId != null && pairingId.length() > 0) {

                // Stepping back from the first entry wraps to the last: with 9 holes in
                // navigationArray, index 0 becomes 8.
                if (currentHoleIndex == 0) {
                    currentHoleIndex = navigationArray.size() - 1;
                } else {
                    currentHoleIndex--;
                }

                setCurrentHole(currentHoleIndex);
                if (pairingId != null && pairingId.length() > 0) {
                    // With a live pairing and teams, the new hole's scores are loaded from the
                    // server; the else branch only moves the hole locally.
                    getScoreByHole(currentHole.getHoleId());

                }
            } else {

                if (currentHoleIndex == 0) {
                    currentHoleIndex = navigationArray.size() - 1;
                } else {
                    currentHoleIndex--;
                }

                setCurrentHole(currentHoleIndex);
            }

            // Refreshes yards, par and handicap for the hole now shown.
            updateUI();
        }
    };




    /*listener for "show scorecard" button click*/
    View.OnClickListener btnScoreCardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The scorecard screen opens only when a pairing exists, and it receives the pairing
            // id rather than the scorecard.
            if(pairingId!=null && pairingId.length()>0) {
                Intent intent = new Intent(ScoreActivity.this, NewScoreCardActivity.class);
                intent.putExtra("extra_pair_id", pairingId);
                startActivity(intent);
            }
        }
    };

    /*listener for "show leaderboard" button click*/
    View.OnClickListener btnShowLeaderBoardOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent intent = new Intent(ScoreActivity.this, NewLeaderboardActivity.class);
            startActivity(intent);
        }
    };

    /*listener for "save" button click */
    View.OnClickListener btnSaveOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            saveScoreForCurrentHole();
        }
    };

    /*listener for "next hole" button click but with condition for team*/
    View.OnClickListener nextHoleButtonOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (currentScoreCard == null) return;
            // Team-scoring rounds check the team adapter's score status before moving on; other
            // rounds check the player adapter's.
            if (currentScoreCard.isTeamScoringAllowed) {
                gotoNextHoleWithConditionForTeams();
            } else {
                gotoNextHoleWithConditionForPlayers();
            }
        }
    };

    /*callback for holes*/
    Callback<List<HoleObject>> holesCallback = new Callback<List<HoleObject>>() {
        @Override
        public void onResponse(Call<List<HoleObject>> call,
                               Response<List<HoleObject>> response) {

            Log.v("Holes Callback", "Response:" + response.body());
            // Sorting with comparator before the list is stored in the application object gives
            // later readers the holes in ascending number.
            holes = response.body();

            if (holes != null) {
                Collections.sort(holes, comparator);
            }

            // A null or empty list counts as a failure. The scorecard is nulled only when no
            // scorecard is stored on the device.
            if (holes == null
                    || (holes != null && holes.size() == 0)) {

                AlertHelper.showAlertDialog(ScoreActivity.this,
                        getString(R.string.course_holes_error));

                if (Utils.getScoreCard(getApplicationContext()) == null) {
                    currentScoreCard = null;
                }

            } else {
                ((GoClub) getApplicationContext()).setCourseHoles(holes);
                // Continues the startup chain: populateData builds navigation and loads the first
                // hole's scores.
                populateData();
                //start round
            }

            hideProgress();
        }

        @Override
        public void onFailure(Call<List<HoleObject>> call, Throwable t) {
            Log.v("Holes Callback", "Failed");
            AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.course_holes_error));
            // Same fallback as an empty response.
            if (Utils.getScoreCard(getApplicationContext()) == null) {
                currentScoreCard = null;
            }
            hideProgress();
        }

    };

    /*callback for scorehole needed for saving and retrieving the score*/
    Callback<PairScoreResponseObject> pairingCallBack = new Callback<PairScoreResponseObject>() {

        @Override
        public void onResponse(Call<PairScoreResponseObject> call,
                               Response<PairScoreResponseObject> response) {

            // A successful body replaces the scorecard with a fresh one built from the response,
            // including team list, round flags and starting hole.
            PairScoreResponseObject pairResponse = response.body();
            if (pairResponse != null) {
                currentScoreCard = new ScoreCardObject();
                // The server's index is one-based and the card keeps it zero-based, so a server
                // index of 1 becomes 0. currentHoleIndex below gets the same conversion.
                currentScoreCard.setCurrentIndex(pairResponse.getCurrentIndex() - 1);
                currentScoreCard.setPairID(pairResponse.getPairId());
                currentScoreCard.setRoundObject(pairResponse.getRoundObject());
                currentScoreCard.setOutingObject(pairResponse.getOuting());
                currentScoreCard.teams = pairResponse.getTeamObjects();
                currentScoreCard.updatePlayersList();
                currentScoreCard.setIslocal(true);
                currentScoreCard.setStartingHole(pairResponse.getStartingHole());
                currentScoreCard.isTeamScoringAllowed = pairResponse.getRoundObject().isTeamScoringAllowed();
                currentScoreCard.isCross9 = pairResponse.getRoundObject().isCross9Enabled();
                mCourseId = pairResponse.getCourseId();

                // If the new round dialog is still showing, it is closed once a pairing has
                // loaded.
                if(newRoundDialog!=null && newRoundDialog.getDialog() != null
                        && newRoundDialog.getDialog().isShowing()){

                    newRoundDialog.dismiss();

                }

                pairingId = pairResponse.getPairId();
                // Storing the pairing id lets initViews reload this pairing next time instead of
                // showing the new round dialog.
                Utils.setPairingId(getApplicationContext(), pairingId);

                if(pairResponse.getRoundObject().getHolesCount()!=null) {
                    holeCount = pairResponse.getRoundObject().getHolesCount();
                }else{
                    holeCount = 18;
                }

                currentHoleIndex = pairResponse.getCurrentIndex()-1;

                // The holes of the pairing's course are fetched (the cached ones may be another
                // course's, e.g. Course GPS's) and holesCallback then runs populateData.
                fetchCourseHoles();

            } else if (response.errorBody() != null) {
                hideProgress();
                try {
                    hideProgress();
                    // The error body is read as JSON with an "error" string, which is shown as is;
                    // a body that cannot be read or has another shape falls back to a generic
                    // message.
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    AlertHelper.showAlertDialog(ScoreActivity.this, errorObject.getString("error"));
                } catch (JSONException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                } catch (IOException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                }
            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call<PairScoreResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };


    /*callback for scoreholes after refreshing */
    Callback<PairScoreResponseObject> refreshPairingCallBack = new Callback<PairScoreResponseObject>() {
        @Override
        public void onResponse(Call<PairScoreResponseObject> call, Response<PairScoreResponseObject> response) {
            // Unlike pairingCallBack, a refresh updates the existing scorecard in place and keeps
            // the current hole and navigation; holes are not fetched again.
            hideProgress();
            PairScoreResponseObject pairResponse = response.body();
            if (pairResponse != null) {
                ArrayList<HoleObject> holesList = (ArrayList<HoleObject>) ((GoClub) getApplicationContext()).getCourseHoles();
                currentScoreCard.setPairID(pairResponse.getPairId());
                currentScoreCard.setRoundObject(pairResponse.getRoundObject());
                currentScoreCard.setOutingObject(pairResponse.getOuting());
                currentScoreCard.setIslocal(true);
                currentScoreCard.teams = pairResponse.getTeamObjects();
                currentScoreCard.updatePlayersList();
                currentScoreCard.setIslocal(true);
                mCourseId = pairResponse.getCourseId();
                pairingId = pairResponse.getPairId();
                Utils.setPairingId(getApplicationContext(), pairingId);
                /*populating player list with initial scores*/
                playersScoreRecyclerAdapter = new PlayersScoreRecyclerAdapter(currentScoreCard.getPlayersArray(), scoresArray,
                        "" + currentHole.getHoleNumber(), ScoreActivity.this,
                        currentScoreCard.isTeamScoringAllowed, currentHole);
                scoreList.setAdapter(playersScoreRecyclerAdapter);

                if (pairingId != null && pairingId.length() > 0) {
                    // Reloading the hole's scores builds the adapters again through HoleScoreData,
                    // this time with server values.
                    getScoreByHole(currentHole.getHoleId());
                }
            } else if (response.errorBody() != null) {
                hideProgress();
                try {
                    hideProgress();
                    JSONObject errorObject = new JSONObject(response.errorBody().string());
                    AlertHelper.showAlertDialog(ScoreActivity.this, errorObject.getString("error"));
                } catch (JSONException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                } catch (IOException e) {
                    AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
                    e.printStackTrace();
                }
            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call<PairScoreResponseObject> call, Throwable t) {
            hideProgress();
            Toast.makeText(getApplicationContext(), "An error occured", Toast.LENGTH_SHORT).show();
        }
    };

    /*callback for getting score card */
    retrofit2.Callback<ScoreCardResponseObject> getScoreCardPlayCallback =
            new retrofit2.Callback<ScoreCardResponseObject>() {
                @Override
                public void onResponse(Call<ScoreCardResponseObject> call, Response<ScoreCardResponseObject> response) {
                    try {
                        Log.v("Sync Callback", "Response:" + response.body());
                        ScoreCardResponseObject r = response.body();

                        if (r != null) {

                            // Runs when HoleScoreData finds that the round's hole count has been
                            // reached. The scores go onto the card, and the round complete dialog
                            // is shown with it.
                            currentScoreCard.setScoresArray(r.getScores());

                            // isAdded means the dialog fragment is already attached, so a second
                            // response does not show it twice.
                            if (roundCompleteDialog.isAdded()) {
                                hideProgress();
                                return;
                            }

                            roundCompleteDialog.setCurrentScoreCard(currentScoreCard);
                            roundCompleteDialog.showDialog(getSupportFragmentManager());
                        }
                        hideProgress();

                    } catch (Exception e) {
                        // Any exception while handling the response, like a network failure below,
                        // falls back to startRound, which shows the card's current hole again.
                        hideProgress();
                        startRound();
                    }

                }

                @Override
                public void onFailure(Call<ScoreCardResponseObject> call, Throwable t) {
                    hideProgress();
                    Log.v("Sync Callback", "Failed");
                    startRound();
                }

            };


    /*callback for saving scorecard*/
    retrofit2.Callback<SubmitScoreCardResponseObject> submitScoreCardPlayCallback =
            new retrofit2.Callback<SubmitScoreCardResponseObject>() {
                @Override
                public void onResponse(Call<SubmitScoreCardResponseObject> call,
                                       Response<SubmitScoreCardResponseObject> response) {

                    // Only logs and hides progress; the response body is not applied anywhere.
                    Log.v("Submit score Callback", "Response:" + response.body());
                    hideProgress();
                }

                @Override
                public void onFailure(Call<SubmitScoreCardResponseObject> call,
                                      Throwable t) {

                    Log.v("Submit score Callback", "Failed");
                    Toast.makeText(ScoreActivity.this, "Failed to submit", Toast.LENGTH_SHORT).show();
                    hideProgress();
                }

            };


    /*callback for score dialog*/
    SubmitScoreDialogCallBack submitScoreDialogCallBack = new SubmitScoreDialogCallBack() {

        @Override
        public void submitScore() {
            // Final submission sends the pairing id and a JSON list of team ids;
            // SubmitFinalScoresCallback handles the result.
            SubmitScoreRequestObject request = new SubmitScoreRequestObject();
            request.setPairId(pairingId);
            request.setTeamsids(getTeamIds());
            ServerCom.getInstance().submitFinalScores(request, new SubmitFinalScoresCallback());
        }
    };

    /*callback for completed rounds */
    Callback<ArrayList<JSONObject>> roundCompletedCallback = new Callback<ArrayList<JSONObject>>() {
        @Override
        public void onResponse(Call<ArrayList<JSONObject>> call,
                               Response<ArrayList<JSONObject>> response) {
            Log.v("Round Comple Callback", "Response:" + response.body());
            // A response without an error body ends the round. An error body, like a network
            // failure, offers the retry dialog, whose retry and cancel choices come back to this
            // activity.
            if (response.errorBody() == null) {
                endRound();
            } else {
                AlertHelper.retrySubmitRoundCompleted(ScoreActivity.this, ScoreActivity.this);
            }
            hideProgress();
        }

        @Override
        public void onFailure(Call<ArrayList<JSONObject>> call, Throwable t) {
            Log.v("Submit score Callback", "Failed");
            AlertHelper.retrySubmitRoundCompleted(ScoreActivity.this, ScoreActivity.this);
        }


    };

    /*callback for score card to view scores*/
    retrofit2.Callback<ScoreCardResponseObject> getScoreCardForNextActivity =
            new retrofit2.Callback<ScoreCardResponseObject>() {
                @Override
                public void onResponse(Call<ScoreCardResponseObject> call,
                                       Response<ScoreCardResponseObject> response) {
                    hideProgress();
                    try {
                        Log.v("Sync Callback", "Response:" + response.body());
                        ScoreCardResponseObject r = response.body();

                        if (r != null) {

                            // Merges tee boxes, scores and team scores onto the card, then copies
                            // each matching team's totals before handing the card to
                            // ScoreCardActivity.
                            currentScoreCard.setTeeBoxesArray(r.getTeeBoxes());
                            currentScoreCard.setScoresArray(r.getScores());
                            currentScoreCard.setTeamsScoresArray(r.getTeamScores());

                            currentScoreCard.updatePlayersList();

                            // Teams are matched by id. A total whose id matches no team is
                            // skipped, and a team with no total keeps its old values. Gross and
                            // net figures are copied for the front 9, the back 9 and the whole
                            // round.
                            for (TeamTotalObject teamTotal : r.getTeamTotals()) {

                                for (ScorecardTeamObject team : currentScoreCard.getTeamsArray()) {
                                    if (teamTotal.getTeamId() == team.getId()) {
                                        team.back9GorssScore = teamTotal.getBack9GorssScore();
                                        team.front9GorssScore = teamTotal.getFront9GrossScore();
                                        team.totalGorssScore = teamTotal.getTotalGrossScore();

                                        team.back9NetScore = teamTotal.getBack9NetScore();
                                        team.front9NetScore = teamTotal.getFront9NetScore();
                                        team.totalNetScore = teamTotal.getTotalNetScore();

                                        team.front9Gorss = teamTotal.getFront9Gorss();
                                        team.back9Gorss = teamTotal.getBack9Gorss();
                                        team.totalGorss = teamTotal.getTotalGross();

                                        team.front9Net = teamTotal.getFront9Net();
                                        team.back9Net = teamTotal.getBack9Net();
                                        team.totalNet = teamTotal.getTotalNet();
                                    }

                                }

                            }


                            Intent i = new Intent(ScoreActivity.this, ScoreCardActivity.class);
                            i.putExtra("extra_score", currentScoreCard);

                            startActivity(i);
                        }

                    } catch (Exception e) {
                        hideProgress();
                    }

                }

                @Override
                public void onFailure(Call<ScoreCardResponseObject> call, Throwable t) {
                    Log.v("Sync Callback", "Failed");
                    hideProgress();
                }

            };

    retrofit2.Callback<JsonObject> getScoreCardForNextActivityNew =
            new retrofit2.Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call,
                                       Response<JsonObject> response) {
                    hideProgress();
                    // An error body is shown through Utils.getErrorResponse, and handling stops
                    // there.
                    if (response.errorBody() != null) {
                        AlertHelper.showAlertDialog(ScoreActivity.this,
                                Utils.getErrorResponse(response));
                        return;
                    }

                    try {
                        Log.v("Sync Callback", "Response:" + response.body());
                        JsonObject r = response.body();

                        if (r != null) {

                            NewScoreCardObject newScoreCard = new NewScoreCardObject();
                            // The body is read as a map from string keys to lists of score card
                            // cells. The TypeToken keeps the generic types, so Gson builds
                            // ScoreCardCellObject lists rather than plain maps.
                            newScoreCard.setData((HashMap) new Gson().fromJson(r.toString(),
                                    new TypeToken<HashMap<String,
                                            ArrayList<ScoreCardCellObject>>>() {
                                    }.getType()));

                            Intent i = new Intent(ScoreActivity.this,
                                    NewScoreCardActivity.class);
                            i.putExtra("extra_score", newScoreCard);
                            startActivity(i);
                        }

                    } catch (Exception e) {
                        // A body that does not fit that shape ends up here, and no screen is
                        // opened.
                        hideProgress();
                    }

                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.v("Sync Callback", "Failed");
                    hideProgress();
                }

            };


    /**
     * Orders holes by number, smallest first; each number is cast to int before boxing.
     */
    Comparator<HoleObject> comparator = new Comparator<HoleObject>() {
        @Override
        public int compare(HoleObject lhs, HoleObject rhs) {
            return Integer.valueOf((int) (lhs).getHoleNumber())
                    .compareTo(Integer.valueOf((int) (rhs).getHoleNumber()));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_score);
        // Injection must come after setContentView, so the views exist, and before initViews,
        // which uses the injected fields.
        ButterKnife.inject(this);
        initViews();
    }

    /*init all views; ButterKnife takes care of calling findViewById for the injected fields*/
    private void initViews() {
        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_scores,
                R.menu.menu_leaderboard_activity, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);

        // The stored pairing id decides which start path is taken below.
        pairingId = Utils.getPairingId(getApplicationContext());

        // -1 marks that no course is stored; mCourseId then stays null until a pairing response
        // sets it.
        if (Utils.getCourseId(getApplicationContext()) != -1) {
            mCourseId = Utils.getCourseId(getApplicationContext());
        }

        btnShowScoreCard.setOnClickListener(btnScoreCardOnClickListener);
        btnShowLeaderboard.setOnClickListener(btnShowLeaderBoardOnClickListener);
        btnSaveScore.setOnClickListener(btnSaveOnClickListener);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        scoreList.setLayoutManager(llm);
        nextHoleButton.setOnClickListener(nextHoleButtonOnClickListener);
        previousHoleButton.setOnClickListener(previousHoleButtonOnClickListener);
        // The new round dialog reports its choice through startPairing on this activity; the round
        // complete dialog reports through submitScoreDialogCallBack.
        newRoundDialog = NewRoundDialogRevised.newInstance();
        newRoundDialog.setLetsPlayOnClickListener(ScoreActivity.this);
        roundCompleteDialog = RoundCompleteDialog.newInstance();
        roundCompleteDialog.setDialogCallBack(submitScoreDialogCallBack);

        // Without a pairing the user picks one in the new round dialog; with one, its data loads
        // at once. The stored id must parse as an integer here.
        if (pairingId == null || pairingId.length() == 0) {
            newRoundDialog.show(getSupportFragmentManager(), "");
        } else {
            fetchParingData(Integer.valueOf(Utils.getPairingId(this)));
        }

        // Attaches the user, the outing and the pairing to crash reports when they are stored.
        UserObject user = Utils.getUser(this);

        if (user != null) {
            Crashlytics.setUserName(user.getName());
            Crashlytics.setUserEmail(user.getEmail());
        }

        if (Utils.getOuting(this) != null) {
            Crashlytics.setString("Outing", Utils.getOuting(this).getName());
        }

        if (Utils.getPairingId(this) != null) {
            Crashlytics.setString("Pair id", Utils.getPairingId(this));
        }

    }

    /**
     * populate data for this screen, basically the sorted Holes list and storing the scorecard
     * in the application object
     */


    private void populateData() {

        // Clearing first keeps holes from an earlier load from piling up, since holesList may also
        // be navigationArray.
        holesList.clear();
        holesList.addAll(((GoClub) getApplicationContext()).getCourseHoles());
        // An empty hole list asks for the screen to finish.
        if (holesList.size() <= 0) {
            finish();
        }
        sortHoles(holesList);
        //Storing hole list in json array so it can be retrieved for later reference
        Bundle b = new Bundle();
        // The sorted holes reach the scorecard as a JSON string in an intent extra named
        // extra_holes, the form that setHolesArrayWithIntent reads.
        b.putSerializable("extra_holes", new Gson().toJson(holesList));
        Intent intent = new Intent();
        intent.putExtras(b);
        currentScoreCard.setHolesArrayWithIntent(getApplicationContext(), intent);
        ((GoClub) getApplicationContext()).setScoreCardObject(currentScoreCard);

        if(newRoundDialog!=null && newRoundDialog.getDialog() != null
                && newRoundDialog.getDialog().isShowing() ){
            newRoundDialog.dismiss();
        }

        // setupHolesNavigations may turn currentHoleIndex into a position within a nine-hole list,
        // so it must run before setCurrentHole reads the index.
        setupHolesNavigations();
        setCurrentHole(currentHoleIndex);
        updateUI();
        Utils.setPairingId(getApplicationContext(), pairingId);
        startRound();
        // Loads the scores of the hole now on screen, which rebuilds the score lists.
        getScoreByHole(currentHole.getHoleId());
    }

    private void saveScoreForCurrentHole() {

        // With a live pairing and teams, the hole's scores are posted. Without them, the button
        // only advances, wrapping at the end of navigationArray.
        if (pairingId != null && pairingId.length() > 0
                && currentScoreCard.getTeams() != null) {

            saveScore(currentHoleIndex);

        } else {

            currentHoleIndex++;
            currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
            setCurrentHole(currentHoleIndex);
        }

        updateUI();

    }

    private void gotoNextHoleWithConditionForPlayers() {

        if (pairingId != null && pairingId.length() > 0 && currentScoreCard.getTeams() != null) {

            // Three outcomes: if no score is submitted on the hole, a warning is shown; if a score
            // is submitted and the adapter's score status is set (SaveHoleData clears it after a
            // save), the user is asked whether to move on anyway; otherwise the screen moves
            // straight to the next hole.
            if (!isScoreEntered()) {
                AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.save_warning_text));
            } else if (isScoreEntered() && playersScoreRecyclerAdapter.getScoreStatus()) {
                showSaveOrMoveToNextHoleAlert();
            } else {
                goToNextHole();
            }

        } else {
            // Without a pairing, this only advances locally with wraparound, and no scores are
            // fetched.
            currentHoleIndex++;
            currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
            setCurrentHole(currentHoleIndex);
        }

        updateUI();

    }

    /**
     * Same rules as gotoNextHoleWithConditionForPlayers, but the score status comes from the team
     * adapter.
     */
    private void gotoNextHoleWithConditionForTeams() {

        if (pairingId != null && pairingId.length() > 0 && currentScoreCard.getTeams() != null) {
            if (!isScoreEntered()) {
                AlertHelper.showAlertDialog(ScoreActivity.this, getString(R.string.save_warning_text));
            } else if (isScoreEntered() && teamScoreRecyclerAdapter.getScoreStatus()) {
                showSaveOrMoveToNextHoleAlert();
            } else {
                goToNextHole();
            }
        } else {

            currentHoleIndex++;
            currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
            setCurrentHole(currentHoleIndex);
        }

        updateUI();
    }

    private void goToNextHole(){

        // Advances with wraparound, so index 8 in a nine-hole list becomes 0, then loads that
        // hole's scores.
        currentHoleIndex++;
        currentHoleIndex = calculateCurrentIndex(currentHoleIndex);
        setCurrentHole(currentHoleIndex);
        getScoreByHole(currentHole.getHoleId());

    }

    // The hole shown is always taken from the currentHoleIndex field
    private void setCurrentHole(int holeIndex) {

        // An empty navigationArray shows NA and leaves currentHole as it was.
        if (!(navigationArray == null || navigationArray.size() <= 0)) {
            currentHole = navigationArray.get(currentHoleIndex);
            holeTextView.setText(String.format("%s %d", getString(R.string.hole_label), currentHole.getDisplayNumber()));

            // The card keeps the same index, so the position is stored along with the scorecard.
            if (currentScoreCard != null)
                currentScoreCard.setCurrentIndex(currentHoleIndex);

        } else {
            holeTextView.setText("NA");
        }

    }

    private void fetchCourseHoles() {

        // On success, holesCallback hides the progress; without a course id, this method hides it
        // itself and alerts.
        if (mCourseId != null) {
            updateProgressMessage("Fetching Holes");
            HolesRequestObject holesRequestObject = new HolesRequestObject(mCourseId);
            ServerCom.getInstance().getCourseHoles(holesRequestObject, holesCallback);
        } else {
            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "No Courses found");
        }
    }

    /**
     * Sorts in ascending hole number, comparing the numbers as long values; a null list is left
     * alone.
     */
    private void sortHoles(List<HoleObject> holes) {

        if (holes != null) {

            Collections.sort(holes, new Comparator<HoleObject>() {
                @Override
                public int compare(HoleObject hole1, HoleObject hole2) {
                    long en1 = hole1.getHoleNumber();
                    long en2 = hole2.getHoleNumber();
                    return (en1 < en2) ? -1 : ((en1 == en2) ? 0 : 1);
                }
            });

        }

    }


    /**
     * Called by the new round dialog with the chosen pairing id; loading then follows the same
     * path as a stored pairing.
     */
    @Override
    public void startPairing(int pairingId) {
        fetchParingData(pairingId);
        Crashlytics.setString("Pair id", "" + this.pairingId);
    }

    /**
     * API call to get score card
     */
    public void getScoreCard(String pairId) {

        // The result goes to getScoreCardPlayCallback, which shows the round complete dialog.
        updateProgressMessage("Fetching Scorecard...");
        ScoreCardRequestObject requestObject = new ScoreCardRequestObject();
        requestObject.setPairId(pairId);
        ServerCom.getInstance().getScoreCard(requestObject, getScoreCardPlayCallback);

    }

    /**
     * Needs a stored outing, whose id goes into the request; the response rebuilds the scorecard
     * in pairingCallBack.
     */
    private void fetchParingData(int id) {

        showProgress("Pairing data...");
        ParingRequestObject requestObject = new ParingRequestObject();
        requestObject.setPairId(id);
        requestObject.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getPairingScoreData(requestObject, pairingCallBack);

    }

    /**
     * Sends the same request as fetchParingData, but refreshPairingCallBack keeps the existing
     * scorecard and hole.
     */
    private void refreshParingData(int id) {

        showProgress("Pairing data...");
        ParingRequestObject requestObject = new ParingRequestObject();
        requestObject.setPairId(id);
        requestObject.setOutingId(Utils.getOuting(this).getId());
        ServerCom.getInstance().getPairingScoreData(requestObject, refreshPairingCallBack);

    }


    /**
     * Method called when round starts
     * sets current hole and update UI
     */
    private void startRound() {

        // Shows the card's current hole again when it has an index, then refreshes the hole
        // details.
        if (currentScoreCard.getCurrentIndex() != null) {

            setCurrentHole(currentScoreCard.getCurrentIndex());
        }

        updateUI();
    }

    /**
     * updates whether the round is going
     */
    private void updateView(boolean started) {

        // onStop reads this flag to decide whether to store the scorecard.
        isRoundGoing = started;
        if (isRoundGoing) {
            boolean islocal = false;
            if (currentScoreCard.getIslocal() != null) {
                islocal = currentScoreCard.getIslocal();
            }
        }
    }

    private void updateUI() {

        try {
            if (holesList != null && holesList.size() > 0) {

                TeeBoxObject teebox = new TeeBoxObject();
                // Yards, par and handicap are looked up for the first player's tee box, so every
                // shown value follows that player's tee. Any exception, such as from an empty
                // player list, is swallowed and leaves the previous text in place.
                teebox = currentScoreCard.getPlayers().get(0).getTeeBox();

                yardsValue.setText("" + currentHole.yardsForTeeBox(teebox.getId()));
                parValue.setText("" + currentHole.parForTeeBox(teebox.getId()));

                handicapValue.setText("" + currentHole.hdcpForTeeBox(teebox.getId()));
            }
        } catch (Exception e) {
        }
    }


    /**
     * method to save score given for current hole
     */
    private boolean saveScore(int index) {

        // The validation rule depends on the scoring mode: team rounds check one score per team,
        // other rounds check every player. Invalid input shows a toast and returns false without
        // sending a request.
        if (currentScoreCard.isTeamScoringAllowed) {

            if (checkScoresGreaterThanZeroForTeams()) {
                Toast.makeText(ScoreActivity.this, "Score cannot be zero", Toast.LENGTH_SHORT).show();
                return false;
            }

        } else {

            if (checkScoresGreaterThanZero()) {
                Toast.makeText(ScoreActivity.this, "Score cannot be zero", Toast.LENGTH_SHORT).show();
                return false;
            }
        }


        showProgress();
        SubmitScoreByHoleReqObject request = new SubmitScoreByHoleReqObject();
        request.setHoleId(currentHole.getHoleId());
        request.setPairId(pairingId);
        // The payload maps player ids to scores from scoresArray; SaveHoleData applies the
        // server's reply.
        request.setPayload(getPayload());
        ServerCom.getInstance().postScores(request, new SaveHoleData());

        return true;
    }

    /**
     * @return payload for saving score
     */
    private HashMap<String, String> getPayload() {

        // Keys and values are both strings: player 12 with score 4 gives {"12":"4"}. A repeated
        // player id keeps the last score.
        HashMap<String, String> payload = new HashMap<>();

        for (ScoreObject score : scoresArray) {
            payload.put("" + score.getPlayerId(), "" + score.getScore());
        }

        return payload;
    }


    /**
     * checks whether score entered is zero or not a number for teams
     */
    private boolean checkScoresGreaterThanZeroForTeams() {

        // Returns true when the entry is invalid, despite the name: true means a zero or
        // non-numeric score. Each team's entry is its first player's score, which its row writes.
        ArrayList<ScorecardTeamObject> teams = currentScoreCard.getTeamsArray();

        boolean isScoreNotNumberic = false;
        // A zero stops the check at once. A non-numeric entry, including "" for a player with no
        // score, is remembered and the loop goes on. An empty team list gives false.
        for (int i = 0; i < teams.size(); i++) {

            try {

                String scoreString = scoreTextOf(teams.get(i).getPlayers().get(0));
                int score = Integer.parseInt(scoreString);

                if (score == 0) {
                    return true;
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                isScoreNotNumberic = true;
            }
        }

        return isScoreNotNumberic;

    }

    /**
     * checks whether score entered is zero or not a number for players
     */
    private boolean checkScoresGreaterThanZero() {

        // Same rule as the team check, for each player's score.
        ArrayList<PlayerObject> players = currentScoreCard.getPlayersArray();

        boolean isScoreNotNumberic = false;
        // Scores 4, "" and 5 give true because of the empty entry; an empty player list gives
        // false.
        for (int i = 0; i < players.size(); i++) {

            try {
                String scoreString = scoreTextOf(players.get(i));
                int score = Integer.parseInt(scoreString);

                if (score == 0) {
                    return true;
                }

            } catch (NumberFormatException ex) {
                ex.printStackTrace();
                isScoreNotNumberic = true;
            }
        }

        return isScoreNotNumberic;

    }


    /**
     * The score a player's row shows and writes back, read from scoresArray because rows scrolled
     * off the list have no view. "" when the player has no score.
     */
    private String scoreTextOf(PlayerObject player) {
        // Players are matched to scores by email, and the first matching score is used.
        for (ScoreObject score : scoresArray) {
            if (score.getPlayerEmail().equals(player.getEmail())) {
                return score.getScoreAsString();
            }
        }
        return "";
    }

    /**
     * Api call to save scores
     */
    public void onSync(String matchId) {

        // Only fields marked with Gson's Expose annotation go into the JSON payload.
        SubmitScoreCardRequestObject requestObject = new SubmitScoreCardRequestObject();
        requestObject.setMatchId(matchId);
        requestObject.setPayload(new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create()
                .toJson(currentScoreCard));
        ServerCom.getInstance().submitScoreCard
                (requestObject, submitScoreCardPlayCallback);

    }


    private void completedRoundByTeam() {

        // Outing and round ids come from storage and the pair id from the scorecard; the result
        // goes to roundCompletedCallback.
        CompletedRoundRequestObject request = new CompletedRoundRequestObject();
        request.setOutingId(Utils.getOuting(getApplicationContext()).getId());
        request.setCompleted(true);
        request.setRoundId(Utils.getRound(getApplicationContext()).getId());
        request.setPairId(currentScoreCard.getPairID());
        ServerCom.getInstance().postRoundCompleted(request, roundCompletedCallback);

    }

    @Override
    protected void onStop() {
        super.onStop();
        // The scorecard is stored on the device only while a round is marked as going.
        if (isRoundGoing) {
            Utils.setScoreCard(getApplicationContext(), currentScoreCard);
        }
    }


    /**
     * Retry and cancel come from the dialog shown by AlertHelper.retrySubmitRoundCompleted: retry
     * posts the completion again, and cancel ends the round without it.
     */
    @Override
    public void retry() {
        completedRoundByTeam();
    }

    @Override
    public void cancel() {
        endRound();
    }


    private void endRound() {
        // Clears the round flag first so the onStop that follows finish does not store the card,
        // then empties the players, drops the card and closes the screen.
        updateView(false);
        currentScoreCard.getPlayersArray().clear();
        currentScoreCard = null;
        finish();
    }

    private void syncBeforeViewScoreCard() {

        // The new scorecard screen opens once getScoreCardForNextActivityNew has parsed the
        // response.
        showProgress();
        ScoreCardRequestObject requestObject = new ScoreCardRequestObject();
        requestObject.setPairId(pairingId);
        ServerCom.getInstance().getScoreCardNew
                (requestObject, getScoreCardForNextActivityNew);

    }

    @Override
    public void scoreAdded() {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Released on pause and registered again on resume, so one keyboard listener is active
        // while the screen is in front.
        if (keyboardEventListener != null) {
            keyboardEventListener.unregister();
            keyboardEventListener = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this,
                new KeyboardVisibilityEventListener() {
                    @Override
                    public void onVisibilityChanged(boolean isOpen) {

                        // Keyboard changes are passed on only while the new round dialog is
                        // showing.
                        if(newRoundDialog!=null && newRoundDialog.getDialog() != null
                                && newRoundDialog.getDialog().isShowing()) {
                            newRoundDialog.keyboardIsOpenOrClosed(isOpen);
                        }
                    }
                });
    }


    /**
     * gets score for the current hole from players
     */
    private void getScoreByHole(int holeId) {

        // Each hole change shows progress until HoleScoreData or its failure handler hides it.
        showProgress();
        ScoreByHoleRequestObject requestObject = new ScoreByHoleRequestObject();
        requestObject.setPairId(pairingId);
        requestObject.setHoleId(holeId);
        ServerCom.getInstance().getScoreByHole(requestObject, new HoleScoreData());

    }

    /**
     * Receiving the score back from server response and refreshing adapter
     */
    private class HoleScoreData implements retrofit2.Callback {

        @Override
        public void onResponse(Call call, Response response) {
            hideProgress();
            if (response != null && response.body() != null) {

                ScoreByHoleResponseObject rspObject = (ScoreByHoleResponseObject) response.body();

                // When the response's pair hole count equals holeCount (18 and 18, say), the
                // scorecard is also fetched, which leads to the round complete dialog.
                if (rspObject.getPair().getHoleCount() == holeCount ) {
                    getScoreCard(pairingId);
                }

                scoresArray.clear();
                // The old list is emptied and the field then points at the response's list, so
                // later reads use the new hole's scores.
                scoresArray = rspObject.getScoreObjects();

                // A new player adapter is built for every hole from the current players, scores
                // and hole.
                playersScoreRecyclerAdapter = new PlayersScoreRecyclerAdapter(currentScoreCard.getPlayersArray(),
                        scoresArray, "" + currentHole.getHoleNumber(), ScoreActivity.this, currentScoreCard.isTeamScoringAllowed, currentHole);

                scoreList.setAdapter(playersScoreRecyclerAdapter);

                // Team rounds hide the player list and show a team list whose adapter is given the
                // player adapter and the same scores.
                if (currentScoreCard.isTeamScoringAllowed) {
                    scoreList.setVisibility(View.GONE);
                    teamsList.setVisibility(View.VISIBLE);
                    LinearLayoutManager llm = new LinearLayoutManager(ScoreActivity.this);
                    llm.setOrientation(LinearLayoutManager.VERTICAL);
                    teamsList.setLayoutManager(llm);
                    //Populating team list with default values
                    teamScoreRecyclerAdapter = new TeamsScoreRecyclerAdapter(currentScoreCard.teams,
                            scoresArray, playersScoreRecyclerAdapter, currentHole);
                    teamsList.setAdapter(teamScoreRecyclerAdapter);
                }

            } else {
                hideProgress();
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {
            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");

        }
    }

    /**
     * Saving the score and receiving the values back from server.
     */
    private class SaveHoleData implements retrofit2.Callback {

        @Override
        public void onResponse(Call call, Response response) {

            hideProgress();
            if (response != null && response.body() != null) {

                ScoreByHoleResponseObject rspObject = (ScoreByHoleResponseObject) response.body();
                //Set scores in the ScoreObject for saving in the shared pref.
                currentScoreCard.setScoresArray(rspObject.getScoreObjects());
                scoresArray.clear();
                // scoresArray is refilled in place rather than replaced, so the field keeps
                // pointing at the same list object.
                scoresArray.addAll(rspObject.getScoreObjects());

                // Clearing the score status after a save lets the next-hole buttons move on
                // without the save prompt.
                if (teamScoreRecyclerAdapter != null) {
                    teamScoreRecyclerAdapter.setScoreStatus(false);
                }
                if (playersScoreRecyclerAdapter != null) {
                    playersScoreRecyclerAdapter.setScoreStatus(false);
                }

            } else {
                AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

            hideProgress();
            AlertHelper.showAlertDialog(ScoreActivity.this, "An error occured");
        }
    }

    class SubmitFinalScoresCallback implements retrofit2.Callback {

        @Override
        public void onResponse(Call call, Response response) {

            hideProgress();
            // Success clears the stored pairing id, so the next start of this screen shows the new
            // round dialog, and then closes the screen.
            if (response != null && response.isSuccessful()) {

                Toast.makeText(ScoreActivity.this,
                        "Score submission successful.", Toast.LENGTH_SHORT).show();
                Utils.setPairingId(getApplicationContext(), null);
                finish();
            } else {
                Toast.makeText(ScoreActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call call, Throwable t) {

            hideProgress();
            Toast.makeText(ScoreActivity.this, "An error occured", Toast.LENGTH_SHORT).show();
        }
    }

    DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // Yes moves on without saving; No leaves the hole as it is.
            switch (which) {
                case DialogInterface.BUTTON_POSITIVE:
                    goToNextHole();
                    break;

                case DialogInterface.BUTTON_NEGATIVE:

                    break;
            }
        }
    };

    private boolean isScoreEntered() {

        // Only the first score decides, since the loop returns or breaks on its first pass; an
        // empty list gives false.
        for (ScoreObject so : scoresArray) {
            if (so.getIsScoreSubmitted()) {
                return true;
            }
            break;
        }

        return false;
    }

    public void showSaveOrMoveToNextHoleAlert() {


        // Both buttons use dialogClickListener.
        AlertDialog.Builder builder = new AlertDialog.Builder(ScoreActivity.this);
        builder.setTitle(getString(R.string.warning_lable))
                .setMessage(getString(R.string.save_or_move_next_hole_text)).setPositiveButton(getString(R.string.yes_lable), dialogClickListener)
                .setNegativeButton(getString(R.string.no_lable), dialogClickListener).show();


    }

    /*sets navigation array for next and pre hole or
     start from the starting index or reaches to 18*/
    private void setupHolesNavigations() {

        // The local currentHoleIndex is the card's index; the field of the same name is set
        // further down.
        RoundObject round = currentScoreCard.getRoundObject();
        Integer startingHoleIndex = currentScoreCard.getStartingHole() - 1;
        Integer currentHoleIndex = currentScoreCard.getCurrentIndex();

        // More than 9 holes uses the full sorted list; fewer than 9 leaves navigationArray
        // unchanged.
        if (holeCount > 9) {

            navigationArray = holesList;

        } else if (holeCount == 9) {

            /*for Front 9 and Back 9 and Cross 9 */
            if (round.isCross9Enabled()) {

                // Cross 9 takes nine holes from the starting hole: starting hole 3 (index 2) gives
                // holes 3 to 11. holesList needs 18 sorted holes here.
                if (startingHoleIndex < 9) {
                    navigationArray = new ArrayList<>(holesList.subList(startingHoleIndex, startingHoleIndex + 9));
                } else {

                    // A start past the ninth hole wraps round: starting hole 14 gives index 13 and
                    // temp 5, then holes 14 to 18 followed by holes 1 to 4.
                    Integer temp = 18 - startingHoleIndex;
                    ArrayList<HoleObject> subList = new ArrayList<>(holesList.subList(startingHoleIndex,
                            18));
                    ArrayList<HoleObject> subList2 = new ArrayList<>(holesList.subList(0,
                            9 - temp));
                    ArrayList<HoleObject> finalList = new ArrayList<>();
                    finalList.addAll(subList);
                    finalList.addAll(subList2);
                    navigationArray = finalList;

                }

            } else {

                // Without cross 9, a start within holes 1 to 9 plays the front nine, and any later
                // start plays the back nine.
                if (startingHoleIndex < 9) {
                    navigationArray = new ArrayList<>(holesList.subList(0, 9));
                } else if (startingHoleIndex >= 9) {
                    navigationArray = new ArrayList<>(holesList.subList(9, 18));
                }

            }

            /* calculating current index */
            int countIndex = 0;
            // Turns the card's hole index into a position in the nine: card index 11 means hole
            // 12, which is position 2 in holes 10 to 18.
            for (HoleObject hole : navigationArray) {

                if (currentHoleIndex + 1 == hole.getHoleNumber()) {
                    this.currentHoleIndex = countIndex;
                }

                countIndex++;
            }

        }

    }

    private String getTeamIds() {

        // Returns the team ids as a JSON array string, such as "[4,9]".
        ArrayList<Integer> ids = new ArrayList<>();

        for (ScorecardTeamObject team : currentScoreCard.teams) {
            ids.add(team.getId());

        }
        return new Gson().toJson(ids).toString();
    }

    private int calculateCurrentIndex(int currentIndex) {

        try {
            // Wraps the index, so with 9 holes, 9 becomes 0. An empty list makes the modulo throw,
            // and the index is then returned unchanged.
            currentIndex = currentIndex % navigationArray.size();
        } catch (Exception e) {
        }

        return currentIndex;
    }

}
