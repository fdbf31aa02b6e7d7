/*
 * Drives the course map and add-player screens under Robolectric against the stub club server,
 * signing in and granting location before each test. Positions go in through the fused location
 * feed, and the map, the distance labels and the hole buttons are read back from the live views.
 * Player tests type a member number, fire the keyboard send action and the toolbar's done item,
 * then inspect the result intent the screen leaves for its caller. Tests that wait on server
 * replies poll with waitUntil, and TestSupport.settle is called before reading state that changes
 * after an earlier step.
 */
package com.renratix.outings.gps;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AddNewPlayerActivity;
import com.renratix.outings.activities.CourseMapActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.PlayerObject;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static com.renratix.outings.TestSupport.selectCourse;
import static com.renratix.outings.TestSupport.text;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Course GPS: the selected course's holes with the map, the distances that follow the fed
 * positions and the par/handicap/yards table of a hole without GPS; the slow-play call; adding
 * a player found by member number.
 */
@RunWith(RobolectricTestRunner.class)
public class CourseGpsTest {

    /**
     * The signed-in application, kept so tests can set the selected course directly and reach the
     * stored user.
     */
    private GoClub app;
    /**
     * Stub server rows, read to confirm what a screen sent, such as the slow-play call.
     */
    private Store store;

    @Before
    public void signIn() {
        app = (GoClub) RuntimeEnvironment.getApplication();
        TestSupport.signIn(app);
        store = TestSupport.server();
        // The map screen needs both location permissions granted before it starts asking for
        // positions.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The feed is static and outlives a single test, so passing null clears any position an
        // earlier test left and each map starts with none.
        LocationServices.FusedLocationApi.feed(null);
    }

    /**
     * The hole label switching to firstHole marks that the course's holes have arrived from the
     * server; callers pass the label expected for the opening hole.
     */
    private static CourseMapActivity openMap(String firstHole) {
        CourseMapActivity map = Robolectric.buildActivity(CourseMapActivity.class).setup().get();
        TextView hole = map.findViewById(R.id.holeTextView);
        waitUntil("the holes", () -> firstHole.equals(hole.getText().toString()));
        TestSupport.settle();
        return map;
    }

    /**
     * Throws NumberFormatException if the label holds anything but an integer, which fails the
     * test instead of comparing the wrong text.
     */
    private static int yards(Activity screen, int id) {
        return Integer.parseInt(((TextView) screen.findViewById(id)).getText().toString());
    }

    /**
     * Builds a bare location with only latitude and longitude and hands it to the fused feed, as a
     * GPS reading would arrive.
     */
    private static void feed(double latitude, double longitude) {
        Location location = new Location("gps");
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        LocationServices.FusedLocationApi.feed(location);
    }

    @Test
    public void theMapShowsTheHoleAndDistancesFollowThePlayer() {
        // North Course, the Member-Guest Invitational's course.
        selectCourse(1);
        CourseMapActivity screen = openMap("Hole 1");
        // A one-slot array lets the lambda store the map; the assertions just after need
        // getMapAsync to have called back before returning, or map[0] is still null.
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.mapFrameLayout))
                .getMapAsync(googleMap -> map[0] = googleMap);
        // The player (at the tee until a fix arrives), the hole and one hazard; a line between them.
        assertEquals(3, map[0].getMarkers().size());
        assertEquals(1, map[0].getPolylines().size());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.distance_measures_layout).getVisibility());

        // At hole 1's tee the green's center is 360 yards north.
        feed(39.7817, -89.651);
        // The tolerance of 2 yards allows for rounding in the computed distance.
        int center = yards(screen, R.id.centerHoleValueTextView);
        assertTrue("center " + center, Math.abs(center - 360) <= 2);
        // Front, center and back must come out strictly ordered, so the front of the green is
        // nearer the tee than its back.
        assertTrue(yards(screen, R.id.frontHoleValueTextView) < center && center < yards(screen, R.id.backHoleValueTextView));

        // Moving 0.0015 degrees north is roughly 180 yards, at about 121,000 yards per degree of
        // latitude, so the center should drop to about 180; only the decrease is checked.
        feed(39.7832, -89.651);
        assertTrue(yards(screen, R.id.centerHoleValueTextView) < center);
        // The line's first point follows the newest position, so the drawn line starts where the
        // player now stands.
        assertEquals(39.7832, map[0].getPolylines().get(0).getPoints().get(0).latitude, 1e-9);

        screen.findViewById(R.id.nextHoleButton).performClick();
        assertEquals("Hole 2", ((TextView) screen.findViewById(R.id.holeTextView)).getText());
        // Two steps back from hole 2 pass hole 1 and wrap to the last hole, so North Course ends
        // at hole 9.
        screen.findViewById(R.id.previousHoleButton).performClick();
        screen.findViewById(R.id.previousHoleButton).performClick();
        assertEquals("Hole 9", ((TextView) screen.findViewById(R.id.holeTextView)).getText());
    }

    @Test
    public void aHoleWithoutGpsShowsParHandicapAndYardsPerTee() {
        // North Course's last hole has no coordinates.
        selectCourse(1);
        CourseMapActivity screen = openMap("Hole 1");
        // Going back from hole 1 wraps to hole 9, the shortest way to the hole with no
        // coordinates.
        screen.findViewById(R.id.previousHoleButton).performClick();
        assertEquals("Hole 9", ((TextView) screen.findViewById(R.id.holeTextView)).getText());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noGPSView).getVisibility());
        // INVISIBLE, not GONE, is what the screen sets for the distance block here.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.distance_measures_layout).getVisibility());
        RecyclerView table = screen.findViewById(R.id.recyclerView);
        // One row per tee; par and handicap match across tees and only the yards differ.
        assertEquals(3, table.getAdapter().getItemCount());
        String[][] rows = {{"Blue", "4", "13", "380"}, {"White", "4", "13", "350"}, {"Red", "4", "13", "320"}};
        for (int i = 0; i < rows.length; i++) {
            View row = TestSupport.row(table, i);
            assertEquals(rows[i][0], text(row, R.id.tee_name));
            assertEquals(rows[i][1], text(row, R.id.par_tv));
            assertEquals(rows[i][2], text(row, R.id.hdcp_tv));
            assertEquals(rows[i][3], text(row, R.id.yards_tv));
        }
    }

    @Test
    public void aCourseWithoutHolesSaysSo() {
        // A course with only an id, one the stub server holds no holes for, so loading its holes
        // fails.
        CourseObject none = new CourseObject();
        none.setId(99);
        app.setSelectedCourse(none);
        Robolectric.buildActivity(CourseMapActivity.class).setup();
        // The error arrives as an AlertDialog once the holes request returns, so the test waits
        // for it instead of checking at once.
        waitUntil("the error", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(app.getString(R.string.course_holes_error), message.getText().toString());
    }

    @Test
    public void slowPlayIsReportedToTheClub() {
        selectCourse(2);
        CourseMapActivity screen = openMap("Hole 1");
        screen.findViewById(R.id.slowPlayButton).performClick();
        waitUntil("the report", () -> "Slow Play Successful".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one row shows the button sent a single call, and that the toast followed a
        // stored call.
        assertEquals(1, store.rows("slow_play_calls").size());
    }

    /**
     * Each form row is a compound view whose input carries the shared id valueEditText, so the
     * row's own id is found first to pick the right input.
     */
    private static EditText field(Activity screen, int id) {
        return screen.findViewById(id).findViewById(R.id.valueEditText);
    }

    private static Spinner spinner(Activity screen, int id) {
        return screen.findViewById(id).findViewById(R.id.valueSpinner);
    }

    /**
     * The field is made the current focus before the send action, as it would be after typing, and
     * the send action starts the member lookup.
     */
    private static void lookUp(AddNewPlayerActivity screen, String number) {
        EditText local = field(screen, R.id.localNumberLabelEditText);
        local.setText(number);
        shadowOf(screen).setCurrentFocus(local);
        local.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Fires the toolbar's done item directly, the same path a tap on the menu takes.
     */
    private static void done(Activity screen) {
        ((Toolbar) screen.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_done, 0);
    }

    @Test
    public void aMemberFoundByNumberIsAddedWithTheTeesHandicap() {
        selectCourse(2);
        AddNewPlayerActivity screen = Robolectric.buildActivity(AddNewPlayerActivity.class).setup().get();
        lookUp(screen, "7654321");
        waitUntil("the member", () -> "John Smith".equals(field(screen, R.id.nameLabelEditText).getText().toString()));
        // Position 1 of the gender spinner is what the found member's record selects.
        assertEquals(1, spinner(screen, R.id.genderSpinner).getSelectedItemPosition());

        // Blue tees, slope 128: 8.1 x 128 / 113 = 9.2, shown as 9.
        spinner(screen, R.id.teeColorSpinner).setSelection(1);
        // Spinner selections are delivered through a posted callback, so settling lets the tee
        // change reach the handicap field before it is read.
        TestSupport.settle();
        assertEquals("9", field(screen, R.id.hdcpLabelEditText).getText().toString());

        done(screen);
        // Finishing shows the form passed its checks and set a result for the caller.
        assertTrue(screen.isFinishing());
        Intent result = shadowOf(screen).getResultIntent();
        PlayerObject player = (PlayerObject) result.getSerializableExtra("extra_player");
        assertEquals("Blue", player.getTeeBox().getName());
        assertEquals(9f, player.getHdcp(), 0f);
        assertEquals("John Smith", player.getName());
        // The default 0 differs from the expected -1, so the test fails if the extra is missing;
        // -1 marks a player new to the list.
        assertEquals(-1, result.getIntExtra("extra_index", 0));
    }

    @Test
    public void anEditedPlayerGoesBackUnderItsIndex() {
        selectCourse(2);
        PlayerObject jane = new PlayerObject();
        // The player being edited carries the signed-in member, whose name the form must show.
        jane.setMember(Utils.getUser(app));
        // Tee index 2 selects the White tees, as the result below confirms.
        jane.setTeeboxindex(2);
        jane.setHdcp(12f);
        Intent edit = new Intent(app, AddNewPlayerActivity.class).putExtra("extra_player", jane).putExtra("extra_index", 2);
        AddNewPlayerActivity screen = Robolectric.buildActivity(AddNewPlayerActivity.class, edit).setup().get();
        // Settling lets the form apply the passed player, including the tee spinner's selection,
        // before it is read.
        TestSupport.settle();
        assertEquals("Jane Doe", field(screen, R.id.nameLabelEditText).getText().toString());
        assertEquals(2, spinner(screen, R.id.genderSpinner).getSelectedItemPosition());
        // White tees, slope 121: 12.4 x 121 / 113 = 13.3, shown as 13.
        assertEquals("13", field(screen, R.id.hdcpLabelEditText).getText().toString());

        done(screen);
        Intent result = shadowOf(screen).getResultIntent();
        assertEquals("White", ((PlayerObject) result.getSerializableExtra("extra_player")).getTeeBox().getName());
        // The default -1 differs from 2, so only an index carried through from the edit intent
        // passes.
        assertEquals(2, result.getIntExtra("extra_index", -1));
    }

    @Test
    public void anUnknownNumberOrNoTeeLeavesThePlayerOpen() {
        selectCourse(2);
        AddNewPlayerActivity screen = Robolectric.buildActivity(AddNewPlayerActivity.class).setup().get();
        // An unknown number draws the failure toast and leaves the form as it was.
        lookUp(screen, "0000000");
        waitUntil("the refusal", () -> "Failed to fetch player, please try again.".equals(ShadowToast.getTextOfLatestToast()));

        lookUp(screen, "1234567");
        waitUntil("the member", () -> "Jane Doe".equals(field(screen, R.id.nameLabelEditText).getText().toString()));
        // Jane Doe is found, but no tee was picked, so done is refused with a toast and the screen
        // stays open.
        done(screen);
        assertEquals("Required fields missing", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }
}
