/*
 * Robolectric tests of the scoring screens, run against a stub server whose in-memory Store the
 * tests also read and edit directly. Setup signs in and stores outing 1 as the current outing.
 * Each test then builds an activity, clicks its views and uses waitUntil to wait for the
 * asynchronous server replies. The test checks both what is shown and the "scores" rows the server
 * keeps, each keyed by pair id, hole id and member id. Helpers seed those rows, fold them into a
 * per-member map, and collect the visible text under a view. Dialogs are found either as the
 * latest ShadowDialog or by fragment tag, so the click order inside a test matters.
 */
package com.renratix.outings.scoring;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.CourseMapActivity;
import com.renratix.outings.activities.NewLeaderboardActivity;
import com.renratix.outings.activities.NewScoreCardActivity;
import com.renratix.outings.activities.ScoreActivity;
import com.renratix.outings.activities.ScoreCardActivity;
import com.renratix.outings.dialogs.AddScoreDialog;
import com.renratix.outings.dialogs.NewRoundDialog;
import com.renratix.outings.dialogs.RoundCompleteDialog;
import com.renratix.outings.dialogs.SettingsDialog;
import com.renratix.outings.dialogs.SyncScoreDialog;
import com.renratix.outings.adapters.LeaderBoardGrossRecyclerAdapter;
import com.renratix.outings.adapters.LeaderBoardNetListAdapter;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.interfaces.AddScoreDialogCallback;
import com.renratix.outings.interfaces.SettingsDialogCallback;
import com.renratix.outings.objects.HoleObject;
import com.renratix.outings.objects.HolesRequestObject;
import com.renratix.outings.objects.NewLeaderBoardObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.PairScoreResponseObject;
import com.renratix.outings.objects.ParingRequestObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.objects.ScoreCardObject;
import com.renratix.outings.objects.ScoreCardRequestObject;
import com.renratix.outings.objects.ScoreCardResponseObject;
import com.renratix.outings.objects.ScoreObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import retrofit2.Callback;

import static com.renratix.outings.TestSupport.call;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ScoringTest {

    /**
     * The Robolectric application; it is cast to GoClub to read the course holes that Course GPS
     * loads.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Taken from TestSupport.server() before each test; tests add or remove its rows to stand for
     * scores posted from elsewhere or a round the server no longer knows.
     */
    private Store store;

    @Before
    public void signInToTheOuting() {
        TestSupport.signIn(context);
        store = TestSupport.server();
        // Outing row 1 is turned into an OutingsResponseObject with Gson and saved as the current
        // outing, so every scoring screen built later opens on it.
        Utils.setOuting(context, new Gson().fromJson(store.find("outings", "id", 1), OutingsResponseObject.class));
    }

    @Test
    public void scoresAHoleOfThePairingAndMovesOn() {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // No pairing id is stored yet, so the test expects the activity's first fragment to be the
        // dialog that asks for one.
        Dialog pairing = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        ((EditText) pairing.findViewById(R.id.paringIdEditTextView)).setText("1234");
        pairing.findViewById(R.id.playButton).performClick();
        RecyclerView players = activity.findViewById(R.id.score_list);
        TextView hole = activity.findViewById(R.id.holeTextView);
        // Loading the pairing goes through the server asynchronously, so the test polls until both
        // player rows are bound and the pairing dialog has closed.
        waitUntil("hole 1's players", () -> players.getChildCount() == 2 && !pairing.isShowing());
        assertEquals("Hole 1", hole.getText().toString());
        assertEquals("360", ((TextView) activity.findViewById(R.id.yards_value)).getText().toString());
        assertEquals("Jane Doe", text(players.getChildAt(0), R.id.nameTextView));
        assertEquals("4", text(players.getChildAt(0), R.id.score_value)); // par to start
        // On hole 1, Jane's row holds exactly one child in its strokes layout.
        assertEquals(1, ((ViewGroup) players.getChildAt(0).findViewById(R.id.strokesLayout)).getChildCount());

        // One increment moves Jane from par 4 to 5, while the other player stays at 4, giving the
        // expected map {1=5, 2=4}.
        players.getChildAt(0).findViewById(R.id.increment_score).performClick();
        activity.findViewById(R.id.btn_save_score).performClick();
        // The save counts as done once both members have rows for the pair and the latest dialog
        // has closed.
        waitUntil("the saved hole", () -> scores("1234").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("{1=5, 2=4}", scores("1234").toString());

        activity.findViewById(R.id.nextHoleButton).performClick();
        // Moving to hole 2 waits until the header changes and both rows have been rebound, with
        // the second row showing 5 for the new hole.
        waitUntil("hole 2", () -> "Hole 2".equals(hole.getText().toString()) && players.getChildCount() == 2
                && "5".equals(text(players.getChildAt(1), R.id.score_value)));
        // Two steps back from hole 2: the first lands on hole 1 and the second goes round to the
        // last hole.
        activity.findViewById(R.id.previousHoleButton).performClick();
        activity.findViewById(R.id.previousHoleButton).performClick();
        assertEquals("Hole 9", hole.getText().toString()); // wraps from the first hole to the last
    }

    @Test
    public void aCorrectionAfterASaveIsSent() {
        // With the pairing id already stored, the screen loads pairing 1234 directly and shows no
        // entry dialog.
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView players = activity.findViewById(R.id.score_list);
        waitUntil("hole 1", () -> players.getChildCount() == 2);
        // The first save posts both players at their starting values. The correction then raises
        // Jane by one and saves again.
        activity.findViewById(R.id.btn_save_score).performClick();
        waitUntil("the saved hole", () -> scores("1234").size() == 2 && !ShadowDialog.getLatestDialog().isShowing());

        players.getChildAt(0).findViewById(R.id.increment_score).performClick();
        activity.findViewById(R.id.btn_save_score).performClick();
        waitUntil("the corrected hole", () -> !ShadowDialog.getLatestDialog().isShowing());
        // The wait above covers only the dialog closing, so settle lets the correction's pending
        // work finish before the store is read.
        TestSupport.settle();
        // scores() keeps the last row per member, so this passes whether the correction updated
        // Jane's row or added a new one.
        assertEquals("{1=5, 2=4}", scores("1234").toString());
    }

    @Test
    public void scoringOpensAgainAfterCourseGpsOnThePairingsOwnCourse() {
        // Course GPS is opened on course 2 first and its holes are left loaded in GoClub. Scoring
        // must still show the pairing's own course, with 487 yards on hole 2.
        TestSupport.selectCourse(2);
        Robolectric.buildActivity(CourseMapActivity.class).setup();
        waitUntil("Course GPS's holes", () -> ((GoClub) context).getCourseHoles() != null);
        // Hole id 101 is the first of the ids 101–109 that scoreTheWholeRound fills. One posted
        // score there makes the screen open on hole 2.
        store.rows("scores").add(score("1234", 101, 1, 5));
        Utils.setPairingId(context, "1234");
        // Two openings check that the second screen, built after the first finishes, also keeps
        // the pairing's course and hole.
        for (int opening = 1; opening <= 2; opening++) {
            ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
            RecyclerView players = activity.findViewById(R.id.score_list);
            TextView hole = activity.findViewById(R.id.holeTextView);
            waitUntil("the pairing's current hole", () -> players.getChildCount() == 2
                    && "Hole 2".equals(hole.getText().toString()));
            assertEquals("487", ((TextView) activity.findViewById(R.id.yards_value)).getText().toString());
            activity.finish();
        }
    }

    @Test
    public void refreshReloadsTheStoredPairingAndKeepsTheHole() {
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView players = activity.findViewById(R.id.score_list);
        TextView hole = activity.findViewById(R.id.holeTextView);
        waitUntil("hole 1", () -> players.getChildCount() == 2);
        activity.findViewById(R.id.nextHoleButton).performClick(); // nothing saved yet: a warning
        // Moving on before saving the hole shows the save warning instead of changing hole.
        assertEquals(activity.getString(R.string.save_warning_text), message(ShadowDialog.getLatestDialog()));

        // A score of 3 for member 2 on the first hole is put straight into the store. The refresh
        // menu action must bring it onto the second row and stay on hole 1.
        store.rows("scores").add(score("1234", 101, 2, 3));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu()
                .performIdentifierAction(R.id.action_refresh, 0);
        waitUntil("the score posted elsewhere", () -> players.getChildCount() == 2
                && "3".equals(text(players.getChildAt(1), R.id.score_value)));
        assertEquals("Hole 1", hole.getText().toString());
    }

    @Test
    public void aCompletedRoundShowsTheTotalsAndSubmitsThem() {
        // All nine holes are scored (member 1 at 5 and member 2 at 4, so 45 and 36), which makes
        // the screen open on the round-complete dialog.
        scoreTheWholeRound();
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        // The wait needs both the tagged fragment and the "36" text, since the fragment can exist
        // before its totals are bound.
        waitUntil("the round complete dialog", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("RoundCompleteDialog") != null && texts(dialogView(activity)).contains("36"));
        View dialog = dialogView(activity);
        assertTrue(texts(dialog).toString(), texts(dialog).containsAll(listOf("1 2 3 4", "45", "36")));

        // Submitting asks for confirmation; the positive button of the resulting AlertDialog sends
        // the round.
        dialog.findViewById(R.id.btn_submit_score).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("the submitted round", activity::isFinishing);
        // A successful submit clears the stored pairing id, finishes the screen and marks the
        // pair_rounds row completed.
        assertNull(Utils.getPairingId(context));
        assertTrue(store.find("pair_rounds", "pair_id", "1234").get("completed").getAsBoolean());
    }

    @Test
    public void aTurnedScreenShowsTheCompletedRoundAgainAndSubmitsIt() {
        scoreTheWholeRound();
        Utils.setPairingId(context, "1234");
        ActivityController<ScoreActivity> screen = Robolectric.buildActivity(ScoreActivity.class).setup();
        waitUntil("the round complete dialog", () -> roundComplete(screen.get()));
        // recreate() stands in for a rotation. The new activity must show the completed-round
        // dialog again and still submit from it.
        ScoreActivity turned = screen.recreate().get();
        waitUntil("the round complete dialog again", () -> roundComplete(turned));

        dialogView(turned).findViewById(R.id.btn_submit_score).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        waitUntil("the submitted round", turned::isFinishing);
    }

    @Test
    public void aSubmitTheServerRefusesKeepsTheRoundOpen() {
        scoreTheWholeRound();
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        waitUntil("the round complete dialog", () -> activity.getSupportFragmentManager()
                .findFragmentByTag("RoundCompleteDialog") != null && texts(dialogView(activity)).contains("36"));
        // With the pair_rounds row for 1234 removed, the stub server refuses the submit.
        store.rows("pair_rounds").remove(store.find("pair_rounds", "pair_id", "1234"));

        dialogView(activity).findViewById(R.id.btn_submit_score).performClick();
        ((android.support.v7.app.AlertDialog) ShadowDialog.getLatestDialog())
                .getButton(Dialog.BUTTON_POSITIVE).performClick();
        // After the refusal the screen only shows a toast: it does not finish and the pairing id
        // stays stored.
        waitUntil("the refusal", () -> "An error occured".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
        assertEquals("1234", Utils.getPairingId(context));
    }

    @Test
    public void anUnknownPairingIdShowsTheServersMessage() {
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        Dialog pairing = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        ((EditText) pairing.findViewById(R.id.paringIdEditTextView)).setText("9999");
        pairing.findViewById(R.id.playButton).performClick();
        // The check that the latest dialog is not the pairing dialog tells the error alert apart
        // from the dialog already on screen.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof android.support.v7.app.AlertDialog
                && ShadowDialog.getLatestDialog() != pairing);
        assertEquals("No round found for pairing id 9999", message(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void scoresMustBeAboveZero() {
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView players = activity.findViewById(R.id.score_list);
        waitUntil("hole 1", () -> players.getChildCount() == 2);
        // Five decrements from par 4 go 4, 3, 2, 1, 0, and the fifth leaves the score at 0.
        for (int i = 0; i < 5; i++) {
            players.getChildAt(1).findViewById(R.id.decrement_score).performClick();
        }
        assertEquals("0", text(players.getChildAt(1), R.id.score_value)); // never below zero
        activity.findViewById(R.id.btn_save_score).performClick();
        // The save is refused with a toast before anything is sent, so the pair has no score rows.
        assertEquals("Score cannot be zero", ShadowToast.getTextOfLatestToast());
        assertTrue(scores("1234").isEmpty());
    }

    @Test
    public void aTeamsChangedScoreStaysWhenItsRowIsShownAgain() {
        // Turning on team_scoring for round 1 makes the screen fill team_list, which holds two
        // rows, instead of the player list.
        store.find("rounds", "id", 1).addProperty("team_scoring", true);
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView teams = activity.findViewById(R.id.team_list);
        waitUntil("hole 1's teams", () -> teams.getChildCount() == 2);
        teams.getChildAt(0).findViewById(R.id.increment_score).performClick();
        // Rebinding position 0 recycles the row the way scrolling does. The raised score of 5 must
        // come back from the adapter's data and not from the old view.
        teams.getAdapter().bindViewHolder(teams.getChildViewHolder(teams.getChildAt(0)), 0); // scrolled back
        assertEquals("5", text(teams.getChildAt(0), R.id.score_value));
        activity.findViewById(R.id.btn_save_score).performClick();
        waitUntil("the saved hole", () -> scores("1234").size() == 2);
        assertEquals("{1=5, 2=4}", scores("1234").toString());
    }

    /**
     * The short window leaves room for only one of the two player rows. Saving is still refused
     * with the zero-score toast, so the check also covers the player whose row was never laid out.
     */
    @Test
    @Config(qualifiers = "w320dp-h250dp")
    public void aPlayerRowBelowTheListIsCheckedByItsScore() {
        Utils.setPairingId(context, "1234");
        ScoreActivity activity = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        RecyclerView players = activity.findViewById(R.id.score_list);
        waitUntil("hole 1", () -> players.getAdapter() != null && players.getAdapter().getItemCount() == 2);
        // settle lets layout finish so the child count reflects the rows that actually fit.
        TestSupport.settle();
        assertEquals(1, players.getChildCount());
        activity.findViewById(R.id.btn_save_score).performClick();
        assertEquals("Score cannot be zero", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scoreCardTableIsComputedFromThePostedScores() {
        // The card is opened for pair 2468 only through the "extra_pair_id" extra; the activity
        // fetches the rest itself.
        NewScoreCardActivity activity = Robolectric.buildActivity(NewScoreCardActivity.class,
                new Intent(context, NewScoreCardActivity.class).putExtra("extra_pair_id", "2468")).setup().get();
        View table = activity.findViewById(R.id.tableView);
        waitUntil("the score card", () -> texts(table).contains("Sam Green"));
        // holes 1-9 and Total; par 36; Sam's gross 5 5 3 = 13 and net one stroke a hole = 10
        assertTrue(texts(table).toString(), texts(table).containsAll(listOf("9", "Total", "Par", "36",
                "Handicap", "HCP 18.0", "13", "Net", "10")));
        activity.findViewById(R.id.titleTv).performClick(); // the corner closes the card
        assertTrue(activity.isFinishing());
    }

    @Test
    public void scoreCardActivityShowsTheCardHoleByHole() {
        scoreTheWholeRound();
        // Builds the card with individual scoring from the fully scored round.
        RecyclerView list = scoreCardList(false);
        waitUntil("the card", () -> list.getChildCount() > 0);
        assertEquals("1", text(list.getChildAt(0), R.id.holeTextView));
        assertTrue(texts(list.getChildAt(0)).containsAll(listOf("5", "4")));
        // Position 9 is the row after the nine holes. It reads Out, with par 36 and Jane's 9 × 5 =
        // 45.
        list.scrollToPosition(9);
        waitUntil("the out row", () -> list.findViewHolderForAdapterPosition(9) != null);
        View out = list.findViewHolderForAdapterPosition(9).itemView;
        assertEquals("Out", text(out, R.id.holeTextView));
        assertTrue(texts(out).toString(), texts(out).containsAll(listOf("36", "45")));
    }

    @Test
    public void aNineHoleCardEndsWithTheInAndTotalRows() {
        scoreTheWholeRound();
        // The individual and team cards must both end with In at position 10 and Total at 11.
        for (boolean teamScoring : new boolean[]{false, true}) {
            RecyclerView list = scoreCardList(teamScoring);
            list.scrollToPosition(11);
            waitUntil("the total row", () -> list.findViewHolderForAdapterPosition(11) != null);
            assertEquals("In", text(list.findViewHolderForAdapterPosition(10).itemView, R.id.holeTextView));
            View total = list.findViewHolderForAdapterPosition(11).itemView;
            assertEquals("Total", text(total, R.id.holeTextView));
            assertTrue(texts(total).toString(), texts(total).containsAll(listOf("36", "45")));
        }
    }

    /** Opens ScoreCardActivity on the posted round's card, as fetched from the server. */
    private RecyclerView scoreCardList(boolean teamScoring) {
        // Pairing data, score card and course holes are fetched one after another through
        // TestSupport.call, which hands the lambda a callback and returns the Response.
        ParingRequestObject pairing = new ParingRequestObject();
        pairing.setPairId(1234);
        pairing.setOutingId(1);
        // The pairing reply supplies the round and its teams.
        PairScoreResponseObject pair = call((Callback<PairScoreResponseObject> cb) ->
                ServerCom.getInstance().getPairingScoreData(pairing, cb)).body();
        ScoreCardRequestObject request = new ScoreCardRequestObject();
        request.setPairId("1234");
        // The score card reply supplies the posted scores and the tee boxes.
        ScoreCardResponseObject scores = call((Callback<ScoreCardResponseObject> cb) ->
                ServerCom.getInstance().getScoreCard(request, cb)).body();
        // The holes come from course 1, the outing's course.
        List<HoleObject> holes = call((Callback<List<HoleObject>> cb) ->
                ServerCom.getInstance().getCourseHoles(new HolesRequestObject(1), cb)).body();
        // The card is assembled by hand. The teams are set before updatePlayersList is called, and
        // the team-scoring flag comes from the caller.
        ScoreCardObject card = new ScoreCardObject();
        card.setRoundObject(pair.getRoundObject());
        card.teams = pair.getTeamObjects();
        card.updatePlayersList();
        card.isTeamScoringAllowed = teamScoring;
        card.setHolesArray(new ArrayList<>(holes));
        card.setScoresArray(scores.getScores());
        card.setTeeBoxesArray(scores.getTeeBoxes());
        // The card travels to ScoreCardActivity as the "extra_score" extra.
        ScoreCardActivity activity = Robolectric.buildActivity(ScoreCardActivity.class,
                new Intent(context, ScoreCardActivity.class).putExtra("extra_score", card)).setup().get();
        return activity.findViewById(R.id.scoreCardList);
    }

    @Test
    public void leaderboardRanksTheFlightFromThePostedScoresAndRefreshes() {
        NewLeaderboardActivity activity = Robolectric.buildActivity(NewLeaderboardActivity.class).setup().get();
        View pages = activity.findViewById(R.id.viewPager);
        // The board's rows load asynchronously, so the test waits for a known team name first.
        waitUntil("the leaderboard", () -> texts(pages).contains("Green"));
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        // Net is the first tab and Gross the second.
        assertEquals("Net Gross", tabs.getTabAt(0).getText() + " " + tabs.getTabAt(1).getText());
        // Covers the column headers and the first board, built from the scores already seeded.
        assertTrue(texts(pages).toString(), texts(pages).containsAll(listOf("Team", "Score", "Thru", "-2", "+1", "3")));

        // Member 1 is given holes 101 and 102 in 4 and 6 strokes, which puts Doe's team on the
        // board after the refresh.
        store.rows("scores").add(score("1234", 101, 1, 4));
        store.rows("scores").add(score("1234", 102, 1, 6));
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_refresh, 0);
        waitUntil("Doe on the board", () -> texts(pages).contains("Doe"));
        // net: Green -2 before Doe -1; gross: both +1, tied (Smith plays in the other flight)
        assertTrue(texts(pages).toString(), texts(pages).containsAll(listOf("1", "2", "-1", "T1")));
        assertFalse(texts(pages).contains("Smith"));
    }

    @Test
    public void tiedLeaderboardRowsShowTheirTieRankWhenBoundFromTheBottom() {
        // Five rows with totals −3, −1, −1, 2, 2, each used for both gross and net, so both
        // adapters rank the same numbers.
        ArrayList<NewLeaderBoardObject> rows = new ArrayList<>();
        for (int total : new int[]{-3, -1, -1, 2, 2}) {
            NewLeaderBoardObject row = new NewLeaderBoardObject();
            row.setTeamName("Team " + total);
            row.setGrossTotal(total);
            row.setNetTotal(total);
            row.setThruHole("9");
            rows.add(row);
        }
        ListView list = new ListView(context);
        // The gross and net adapters are checked with the same rows and the same expected ranks.
        for (BaseAdapter adapter : new BaseAdapter[]{new LeaderBoardGrossRecyclerAdapter(rows), new LeaderBoardNetListAdapter(rows)}) {
            List<String> ranks = new ArrayList<>();
            for (int position = rows.size() - 1; position >= 0; position--) { // scrolling back up
                // Binding from the last row upward checks that each row works out its own tie
                // rank. Tied rows share the rank of their first place, and the next rank skips
                // past them, giving 1, T2, T2, T4, T4.
                ranks.add(0, text(adapter.getView(position, null, list), R.id.counter));
            }
            assertEquals(listOf("1", "T2", "T2", "T4", "T4"), ranks);
        }
    }

    @Test
    public void theOtherScoringDialogsReportToTheirCallbacks() {
        // A bare AppCompatActivity hosts each dialog in turn.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Jane is read from the first player of team 1 in the store.
        PlayerObject jane = new Gson().fromJson(store.find("teams", "id", 1).getAsJsonArray("players").get(0), PlayerObject.class);
        ArrayList<PlayerObject> players = new ArrayList<>(Collections.singletonList(jane));
        List<String> calls = new ArrayList<>();

        AddScoreDialog add = AddScoreDialog.newInstance();
        HashMap<String, ScoreObject> scores = new HashMap<>();
        // The score key is the player's email joined to hole number 3 by an underscore, with an
        // empty ScoreObject as its value.
        scores.put("jane.doe@example.com_3", new ScoreObject());
        add.setPlayersList(players);
        add.setPlayersScoreHash(scores);
        add.setHoleNumber("3");
        add.setDialogCallBack(new AddScoreDialogCallback() {
            public void onButtonPressed(int which) {
                calls.add("done");
            }

            public void onSync(String pairingId) {
            }

            public void onEndRound() {
            }
        });
        // Each dialog is shown, then settled so the fragment transaction runs and getDialog()
        // returns the dialog.
        add.showDialog(host.getSupportFragmentManager());
        TestSupport.settle();
        assertEquals("Hole 3", text(add.getDialog().getWindow().getDecorView(), R.id.titleTextView));
        add.getDialog().findViewById(R.id.doneButton).performClick();

        SettingsDialog settings = SettingsDialog.newInstance();
        settings.setPlayersList(players);
        settings.setDialogCallBack(new SettingsDialogCallback() {
            public void onClose() {
            }

            public void onEndRound() {
                calls.add("end round");
            }

            public void onSync() {
            }
        });
        settings.showDialog(host.getSupportFragmentManager());
        TestSupport.settle();
        settings.getDialog().findViewById(R.id.endRoundButton).performClick();

        SyncScoreDialog sync = SyncScoreDialog.newInstance();
        sync.setDialogCallBack(matchId -> calls.add("sync " + matchId));
        sync.showDialog(host.getSupportFragmentManager());
        TestSupport.settle();
        ((EditText) sync.getDialog().findViewById(R.id.matchIdEditText)).setText("M7");
        sync.getDialog().findViewById(R.id.submitButton).performClick();

        NewRoundDialog round = NewRoundDialog.newInstance();
        round.setPlayOnClickListener(v -> calls.add("play"));
        round.showDialog(host.getSupportFragmentManager());
        TestSupport.settle();
        // The players are handed over only after the dialog is shown and settled.
        round.setCurrentPlayers(players);
        round.getDialog().findViewById(R.id.playButton).performClick();
        // Each callback fires once, in the order its button was pressed.
        assertEquals(listOf("done", "end round", "sync M7", "play"), calls);
    }

    /**
     * Seeds hole ids 101–109 with member 1 at 5 and member 2 at 4, so the round totals are 45 and
     * 36.
     */
    private void scoreTheWholeRound() {
        for (int hole = 101; hole <= 109; hole++) {
            store.rows("scores").add(score("1234", hole, 1, 5));
            store.rows("scores").add(score("1234", hole, 2, 4));
        }
    }

    /**
     * Builds a row with the "scores" field names; callers add it to the store themselves.
     */
    static JsonObject score(String pairId, int holeId, int memberId, int score) {
        JsonObject row = new JsonObject();
        row.addProperty("pair_id", pairId);
        row.addProperty("hole_id", holeId);
        row.addProperty("member_id", memberId);
        row.addProperty("score", score);
        return row;
    }

    /**
     * Folds the pair's rows into member id → score. A later row for the same member overwrites an
     * earlier one, and a pair with no rows gives an empty map. With small Integer keys, a HashMap
     * lists the entries in ascending key order, so its toString reads like "{1=5, 2=4}".
     */
    private HashMap<Integer, Integer> scores(String pairId) {
        HashMap<Integer, Integer> scores = new HashMap<>();
        for (JsonObject row : store.rows("scores")) {
            if (pairId.equals(row.get("pair_id").getAsString())) {
                scores.put(row.get("member_id").getAsInt(), row.get("score").getAsInt());
            }
        }
        return scores;
    }

    /**
     * True only when the tagged fragment exists, its Dialog has been created and the totals are
     * bound, so a recreated screen is not taken as ready too early.
     */
    private static boolean roundComplete(ScoreActivity activity) {
        RoundCompleteDialog dialog = (RoundCompleteDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("RoundCompleteDialog");
        return dialog != null && dialog.getDialog() != null && texts(dialogView(activity)).contains("36");
    }

    private static View dialogView(ScoreActivity activity) {
        RoundCompleteDialog dialog = (RoundCompleteDialog) activity.getSupportFragmentManager()
                .findFragmentByTag("RoundCompleteDialog");
        // Reaches the dialog window's root through its players list. Callers wait for the fragment
        // first, because a missing one would throw here.
        return dialog.getDialog().findViewById(R.id.playersListView).getRootView();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static String message(Dialog dialog) {
        // The message of a platform AlertDialog sits in android.R.id.message under the window's
        // decor view.
        return text(dialog.getWindow().getDecorView(), android.R.id.message);
    }

    /** The texts of the visible TextViews under a view. */
    static List<String> texts(View view) {
        // Walks the tree depth first in child order. A hidden TextView, or one inside a hidden
        // group, fails isShown and is skipped. Buttons count, since they are TextViews.
        List<String> texts = new ArrayList<>();
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return texts;
    }

    static List<String> listOf(String... items) {
        // Returns a fixed-size list that compares equal to any List with the same items in the
        // same order.
        return java.util.Arrays.asList(items);
    }
}
