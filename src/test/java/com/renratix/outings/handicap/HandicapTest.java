/*
 * Covers the handicap lookup list, the chooser between lookup and posting, and the post-score flow
 * through the course search and tee picker, all against the stub club server. Lookup tests type a
 * number and fire the keyboard send action, then read rows through helpers that return null until
 * a row is laid out, so waitUntil conditions can poll them. The post-score test builds each screen
 * from the intent the previous one started and hands results back by hand, tees to courses and
 * courses to post, since separately built activities do not deliver results to each other. Posted
 * rounds are then read from the store.
 */
package com.renratix.outings.handicap;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.CoursesListActivity;
import com.renratix.outings.activities.HandicapLookupActivity;
import com.renratix.outings.activities.PostScoreActivity;
import com.renratix.outings.activities.TeeBoxActivity;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.customviews.LabelTextViewV2;
import com.renratix.outings.objects.CourseObject;
import com.renratix.outings.objects.TeeBoxObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;


import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HandicapTest {

    /**
     * The application context, used for the stored user and courses and for string resources.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(context);
        store = TestSupport.server();
    }

    @Test
    public void lookupShowsNameIndexAndCourseHandicapsAndRemembersTheNumber() {
        // Two courses, only one of them with location; only that one should get rows in the list.
        Utils.setCourses(context, Arrays.asList(course("Championship", true), course("Range", false)));
        HandicapLookupActivity activity = Robolectric.buildActivity(HandicapLookupActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.course_recycler_view);
        // opens on the member's own number
        waitUntil("the member's handicap", () -> "Jane Doe".equals(text(list, 0, R.id.nameTextView)));
        assertEquals("12.4", text(list, 0, R.id.handicapIndexValueTextView));
        assertEquals(3, list.getAdapter().getItemCount()); // only the course with location
        // Row 0 is the member, row 1 the located course with its tees, and row 2 holds the slope
        // slider checked next.
        assertEquals("Championship", text(list, 1, R.id.course_title));
        RecyclerView tees = list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.slopesRecyclerView);
        assertEquals("14", text(tees, 0, R.id.slopeIndexTextView)); // 12.4 x 131 / 113

        ((SeekBar) list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.seekBar)).setProgress(140);
        // Progress 140 is taken as a slope: 12.4 x 140 / 113 = 15.36, shown as 15.
        assertEquals("Course HDCP: 15", text(list, 2, R.id.courseHdcpTv));

        // Looking up another number replaces the header row with that golfer.
        send(activity, "7654321");
        waitUntil("the other golfer", () -> "John Smith".equals(text(list, 0, R.id.nameTextView)));
        // A fresh screen fills the field with the last number sent, not the member's own, so the
        // lookup number is kept between launches.
        HandicapLookupActivity again = Robolectric.buildActivity(HandicapLookupActivity.class).setup().get();
        assertEquals("7654321", ((EditText) again.findViewById(R.id.ghinEditText)).getText().toString());
    }

    @Test
    public void anEmptyNumberFindsNothingAndAnUnknownOneIsReported() {
        // A user with no number gives the screen nothing to look up, so it reports not found as
        // soon as it opens.
        Utils.setUser(context, new UserObject());
        HandicapLookupActivity activity = Robolectric.buildActivity(HandicapLookupActivity.class).setup().get();
        assertEquals(context.getString(R.string.handicap_not_found_error_message), dialogMessage());

        // A number the server does not know draws the not-valid message instead.
        send(activity, "999");
        waitUntil("the error", () -> context.getString(R.string.handicap_number_not_valid).equals(dialogMessage()));
    }

    @Test
    public void theChooserOpensEachScreen() {
        // A plain activity is enough to host the chooser dialog and record what it starts.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        for (Class<?> screen : Arrays.asList(HandicapLookupActivity.class, PostScoreActivity.class)) {
            AlertHelper.showPostOrLookupDialog(activity);
            ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
            // Item 0 opens the lookup and item 1 the post-score screen; getNextStartedActivity
            // consumes the started intent, so each pass checks only its own.
            items.performItemClick(null, screen == HandicapLookupActivity.class ? 0 : 1, 0);
            assertEquals(screen.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }

    @Test
    public void postScoreWithACourseAndTeeFromTheSearchKeepsTheRound() {
        UserObject user = Utils.getUser(context);
        // The first name is changed so that seeing Jane proves the screen took the name from the
        // lookup, not from the stored user.
        user.setFirstName("J");
        Utils.setUser(context, user);
        PostScoreActivity post = Robolectric.buildActivity(PostScoreActivity.class).setup().get();
        waitUntil("the looked-up name", () -> "Jane".equals(label(post, R.id.firstNameTextView)));
        // A new round defaults to 18 holes.
        assertEquals("18", label(post, R.id.numberOfHolesTextView));

        post.findViewById(R.id.courseTextView).performClick();
        Intent toCourses = shadowOf(post).getNextStartedActivityForResult().intent;
        // The course search is limited to the state carried in the intent.
        assertEquals("IL", toCourses.getStringExtra("extra_state"));
        CoursesListActivity courses = Robolectric.buildActivity(CoursesListActivity.class, toCourses).setup().get();
        RecyclerView courseList = courses.findViewById(R.id.courseRecyclerView);
        waitUntil("the club's courses", () -> courseList.getAdapter() != null);
        assertEquals(2, courseList.getAdapter().getItemCount());
        // Picking the first course starts the tee screen for it.
        courseList.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent toTees = shadowOf(courses).getNextStartedActivityForResult().intent;
        TeeBoxActivity teeBox = Robolectric.buildActivity(TeeBoxActivity.class, toTees).setup().get();
        RecyclerView teeList = teeBox.findViewById(R.id.teeRecyclerView);
        waitUntil("the tees", () -> teeList.getAdapter() != null);
        // The tee row shows course rating and slope together; the slope 131 reappears in the
        // posted round.
        assertEquals("CR/Slope: 72.4 / 131", text(teeList, 0, R.id.teeBox_extra));
        teeList.findViewHolderForAdapterPosition(0).itemView.performClick();

        // Results are handed back in the order the screens would finish: the tee picker's to the
        // course list, then the course list's to the post screen.
        shadowOf(courses).receiveResult(toTees, Activity.RESULT_OK, shadowOf(teeBox).getResultIntent());
        shadowOf(post).receiveResult(toCourses, Activity.RESULT_OK, shadowOf(courses).getResultIntent());
        assertEquals("Cedar Hills Championship", label(post, R.id.courseTextView));
        assertEquals("Blue", label(post, R.id.teeBoxTextView));

        ((LabelEditTextV2) post.findViewById(R.id.scoreEditTextView)).setText("84");
        post.findViewById(R.id.btnSubmit).performClick();
        waitUntil("the posted round", () -> store.rows("ghin_scores").size() == 1);
        JsonObject round = store.rows("ghin_scores").get(0);
        // The posted round carries the member's number, the typed score, and the chosen tee's
        // slope and id.
        assertEquals("1234567", round.get("ghin").getAsString());
        assertEquals(84, round.get("score").getAsInt());
        assertEquals(131, round.get("slope").getAsInt());
        assertEquals(1011, round.get("CRPTeeID").getAsInt());
        // The confirmation dialog may follow the store write, so it is awaited separately.
        waitUntil("the confirmation", () -> "Score posted successfully".equals(dialogMessage()));
    }

    @Test
    public void aScoreWithoutCourseOrTeeIsRefused() {
        PostScoreActivity post = Robolectric.buildActivity(PostScoreActivity.class).setup().get();
        ((LabelEditTextV2) post.findViewById(R.id.scoreEditTextView)).setText("84");
        post.findViewById(R.id.btnSubmit).performClick();
        // Submitting without a course is stopped by a toast.
        assertEquals("Please select Course", ShadowToast.getTextOfLatestToast());
        post.findViewById(R.id.teeBoxTextView).performClick();
        // The tee picker will not open without a course and says so in a dialog.
        assertEquals("Please select a course first.", dialogMessage());
        // Settling first lets any late request land, so the empty table shows none was sent.
        TestSupport.settle();
        assertTrue(store.rows("ghin_scores").isEmpty());
    }

    @Test
    public void aClubNameWithNoCourseInTheStateIsReported() {
        // Searching Wisconsin for the club's courses finds none, which the screen reports with a
        // toast.
        Intent search = new Intent().putExtra("extra_holes", 18).putExtra("extra_state", "WI");
        Robolectric.buildActivity(CoursesListActivity.class, search).setup();
        waitUntil("the search", () -> "Course not exist with this name".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Builds a course with a single Blue tee of slope 131 and the given location flag; other
     * fields stay unset.
     */
    private static CourseObject course(String name, boolean located) {
        TeeBoxObject tee = new TeeBoxObject();
        tee.setName("Blue");
        tee.setColor("#1565C0");
        tee.setColor2("#FFFFFF");
        tee.setSlope18(131);
        CourseObject course = new CourseObject();
        course.setName(name);
        course.setLocationAvailable(located);
        course.setTeeBoxes(new ArrayList<>(Arrays.asList(tee)));
        return course;
    }

    private static void send(HandicapLookupActivity activity, String number) {
        EditText field = activity.findViewById(R.id.ghinEditText);
        shadowOf(activity).setCurrentFocus(field);
        field.setText(number);
        field.onEditorAction(EditorInfo.IME_ACTION_SEND);
    }

    /**
     * Returns null when the row is not laid out yet, so polling conditions read false instead of
     * throwing.
     */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    private static String label(Activity activity, int id) {
        return ((LabelTextViewV2) activity.findViewById(id)).getText();
    }

    /**
     * Returns null when no dialog has shown or the latest one is no longer showing, so a dismissed
     * message is never matched.
     */
    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        View message = dialog == null || !dialog.isShowing() ? null : dialog.findViewById(android.R.id.message);
        return message == null ? null : ((TextView) message).getText().toString();
    }
}
