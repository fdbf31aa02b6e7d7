/*
 * Tests the member's own account screens under Robolectric against the local server's store.
 * Before each test the seeded member is signed in and the store is reset to the seed; each test
 * then builds an activity, fills its fields, triggers its toolbar action, waits on the main looper
 * for the replies and checks both the server's rows and the member Utils keeps on the device. The
 * helpers read the member's row, which has id 1, and its custom field answers straight from the
 * store.
 */
package com.renratix.outings.account;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.AccountOtherInfoActivity;
import com.renratix.outings.activities.MembershipCardActivity;
import com.renratix.outings.activities.MyAccountActivity;
import com.renratix.outings.activities.MyBillsActivity;
import com.renratix.outings.activities.NotificationSettingsActivity;
import com.renratix.outings.activities.PersonalInfoActivity;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelTextView2;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;

import static com.renratix.outings.TestSupport.menu;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The member's own account: My Account (load, save, password rules, photo), Personal Info,
 * Other Info, the membership card and the two layout-only screens.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * The context Utils.setUser and Utils.getUser are called with, both at sign-in and in the
     * checks after a save.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(context);
        // server() resets the store again after sign-in and returns it, so each test starts from
        // the seed rows and reads them through store.
        store = TestSupport.server();
    }

    private JsonObject jane() {
        // The tests both read and edit this object; the country test edits it before opening the
        // screen and expects the screen to show the edit, so it serves as the stored row itself.
        return store.find("members", "id", 1);
    }

    private static String value(JsonObject row, String field) {
        // A field missing from the row makes get return null, so the call throws
        // NullPointerException instead of returning null.
        return row.get(field).getAsString();
    }

    /**
     * Scans member_field_values for the row with member id 1 and this field id and returns the
     * first match's value, or null when the member has no answer for that field.
     */
    private String answer(int fieldId) {
        for (JsonObject row : store.rows("member_field_values")) {
            if (row.get("member_id").getAsInt() == 1 && row.get("field_id").getAsInt() == fieldId) {
                return row.get("value").getAsString();
            }
        }
        return null;
    }

    /**
     * Sets a LabelEditText's text by its id, leaving the field as typing would.
     */
    private static void type(Activity activity, int labelEditText, String text) {
        ((LabelEditText) activity.findViewById(labelEditText)).setText(text);
    }

    private MyAccountActivity openMyAccount() {
        final MyAccountActivity activity = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
        // The form is filled from the server's reply, so the wait ends only once the first name
        // field holds the seeded first name.
        waitUntil("the member's form", () -> ((LabelEditText) activity.findViewById(R.id.firstNameEditText)).getText().equals("Jane"));
        return activity;
    }

    @Test
    public void myAccountShowsTheMemberAndSavesChanges() {
        MyAccountActivity activity = openMyAccount();
        assertEquals("Doe", ((LabelEditText) activity.findViewById(R.id.lastNameEditText)).getText());
        // The screen shows the stored number formatted; after the save, the store must hold it in
        // international form, +12175550111.
        assertEquals("(217) 555-0111", ((EditText) activity.findViewById(R.id.mobileNumberEditText)).getText().toString());
        assertEquals("United States", ((LabelTextView2) activity.findViewById(R.id.countryTextView)).getText());
        LinearLayout customFields = (LinearLayout) activity.findViewById(R.id.customFieldsLayout);
        // Two custom fields are shown, and the second one's text answer is edited through its
        // R.id.valueEditText.
        assertEquals(2, customFields.getChildCount());
        assertEquals("Cedar Hills North", ((EditText) customFields.getChildAt(1).findViewById(R.id.valueEditText)).getText().toString());

        type(activity, R.id.lastNameEditText, "Doe-Smith");
        ((EditText) customFields.getChildAt(1).findViewById(R.id.valueEditText)).setText("Maple Ridge");
        menu(activity, R.id.action_update);
        // The save is complete once Utils holds the returned member with the new last name; the
        // store is checked only after that.
        waitUntil("the saved member", () -> "Doe-Smith".equals(Utils.getUser(context).getLastName()));
        assertEquals("Doe-Smith", value(jane(), "last_name"));
        assertEquals("+12175550111", value(jane(), "mobile_phone"));
        assertEquals("Maple Ridge", answer(2));
        // Fields the test did not edit must survive the update unchanged: the first custom answer,
        // the password, the gender and the staff flag.
        assertEquals("M", answer(1));
        assertEquals("secret123", value(jane(), "password"));
        assertEquals("female", value(jane(), "gender"));
        assertEquals("false", value(jane(), "staff"));
    }

    @Test
    public void myAccountSavesEachAnswerUnderItsOwnFieldBesideAFieldItDoesNotShow() {
        JsonObject newsletter = new JsonObject();
        newsletter.addProperty("id", 3);
        newsletter.addProperty("title", "Newsletter");
        newsletter.addProperty("field_type", "checkbox");
        // The added check box field has id 3 and is inserted at index 0 of member_custom_fields
        // before the screen opens, while the text field edited below is still found at child 1.
        store.rows("member_custom_fields").add(0, newsletter);
        MyAccountActivity activity = openMyAccount();
        LinearLayout customFields = (LinearLayout) activity.findViewById(R.id.customFieldsLayout);
        ((EditText) customFields.getChildAt(1).findViewById(R.id.valueEditText)).setText("Maple Ridge");
        menu(activity, R.id.action_update);
        // Waits on the store itself, since answer 2 changes only once the server has stored the
        // update.
        waitUntil("the saved answer", () -> "Maple Ridge".equals(answer(2)));
        assertEquals("M", answer(1));
        // Field 3 gets no answer row at all, so each answer was saved under its own field id and
        // nothing was sent for the added field.
        assertEquals(null, answer(3));
    }

    @Test
    public void myAccountSelectsTheMembersCountryAndSavesIt() {
        // Edits the member's stored row before the screen opens, so these are the values the form
        // loads.
        jane().addProperty("country", "Canada");
        jane().addProperty("state", "Ontario");
        MyAccountActivity activity = openMyAccount();
        // The form's wait ends on the first name, and settle gives later replies time to fill the
        // country and state before they are read.
        TestSupport.settle();
        assertEquals("Canada", ((LabelTextView2) activity.findViewById(R.id.countryTextView)).getText());
        assertEquals("Ontario", ((LabelTextView2) activity.findViewById(R.id.stateTextView)).getText());
        menu(activity, R.id.action_update);
        // A save with no edits must send the selected country and state back unchanged.
        waitUntil("the saved member", () -> "Canada".equals(Utils.getUser(context).getCountry()));
        assertEquals("Ontario", value(jane(), "state"));
    }

    @Test
    public void myAccountRefusesBadPasswordsAndATakenEmail() {
        MyAccountActivity activity = openMyAccount();
        type(activity, R.id.passwordEditText, "short");
        type(activity, R.id.repeatPasswordEditText, "short");
        menu(activity, R.id.action_update);
        // Password rules run on the device before any request: five characters fail the length
        // rule even though both entries match.
        assertEquals("Passwords length must be atleast 8 characters", ShadowToast.getTextOfLatestToast());

        type(activity, R.id.repeatPasswordEditText, "shorter");
        menu(activity, R.id.action_update);
        // With the two entries differing, the latest toast is the mismatch message.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        TestSupport.settle();
        // settle gives any request that was sent time to arrive; the stored password must still be
        // the seed value after both refusals.
        assertEquals("secret123", value(jane(), "password"));

        type(activity, R.id.passwordEditText, "longenough");
        type(activity, R.id.repeatPasswordEditText, "longenough");
        menu(activity, R.id.action_update);
        // Matching entries of 8 or more characters, here 10, are saved to the store.
        waitUntil("the new password", () -> value(jane(), "password").equals("longenough"));

        type(activity, R.id.emailEditText, "john.smith@example.com");
        menu(activity, R.id.action_update);
        // The email belongs to another seeded member, so the server refuses the update and its
        // message appears in an AlertDialog.
        waitUntil("the server's refusal", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("Email has already been taken",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The refused update leaves the member's stored email as seeded.
        assertEquals("jane.doe@example.com", value(jane(), "email"));
    }

    @Test
    public void myAccountUploadsAPickedPhotoWithTheUpdate() throws Exception {
        final MyAccountActivity activity = openMyAccount();
        File picked = new File(context.getCacheDir(), "gallery-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a 64 by 64 JPEG at quality 90 into the cache directory as the picked file.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The gallery is the device's part: its result is handed in.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // compressedImage is private, so reflection reads the file the activity makes from the
        // picked photo; the wait ends once that field is set.
        final Field compressed = MyAccountActivity.class.getDeclaredField("compressedImage");
        compressed.setAccessible(true);
        waitUntil("the compressed photo", () -> compressed.get(activity) != null);
        // The bytes read here are the exact bytes the upload must deliver.
        byte[] sent = Files.readAllBytes(((File) compressed.get(activity)).toPath());

        menu(activity, R.id.action_update);
        // The picture field must be present and not JSON null before the upload counts as stored.
        waitUntil("the uploaded photo", () -> jane().has("picture") && !jane().get("picture").isJsonNull());
        waitUntil("the stored member", () -> Utils.getUser(context).getPicture() != null);
        assertEquals(value(jane(), "picture"), Utils.getUser(context).getPicture());
        // The stored member's picture address must match the server's row and serve back the
        // compressed file byte for byte.
        assertArrayEquals(sent, TestSupport.fetch(Utils.getUser(context).getPicture()));
    }

    @Test
    public void personalInfoSavesNamesPhonesAndPassword() {
        PersonalInfoActivity activity = Robolectric.buildActivity(PersonalInfoActivity.class).setup().get();
        // No wait comes before these reads, and the screen shows the mobile number as +(217)
        // 555-0111.
        assertEquals("1001", ((LabelEditText) activity.findViewById(R.id.daNumberLabelEditText)).getText());
        assertEquals("+(217) 555-0111", ((LabelEditText) activity.findViewById(R.id.mobileLabelEditText)).getText());

        type(activity, R.id.firstNameLabelEditText, "Janet");
        ((EditText) activity.findViewById(R.id.newPasswordEditText)).setText("newsecret1");
        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText("newsecret2");
        menu(activity, R.id.action_done);
        // Mismatched new passwords are refused with a toast before any request is sent.
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.confirmPasswordEditText)).setText("newsecret1");
        menu(activity, R.id.action_done);
        // The activity finishes itself after a successful save, so isFinishing marks the end of
        // the request.
        waitUntil("the saved details", activity::isFinishing);
        assertEquals("Janet", value(jane(), "first_name"));
        assertEquals("newsecret1", value(jane(), "password"));
        // This screen stores the mobile number as plain digits, 2175550111, while My Account
        // stores +12175550111.
        assertEquals("2175550111", value(jane(), "mobile_phone"));
        assertEquals("Janet", Utils.getUser(context).getFirstName());
    }

    @Test
    public void otherInfoSendsEveryKindOfField() {
        AccountOtherInfoActivity activity = Robolectric.buildActivity(AccountOtherInfoActivity.class).setup().get();
        final LinearLayout fields = (LinearLayout) activity.findViewById(R.id.containerLinearLayout);
        // The four extra fields come from the server, so the test waits for the fourth one before
        // touching them.
        waitUntil("the extra fields", () -> fields.getChildCount() == 4);

        // In "sort" order: check box, text, multi-select, drop-down.
        ((CheckBox) fields.getChildAt(0).findViewById(R.id.checkBox)).setChecked(true);
        ((EditText) fields.getChildAt(1).findViewById(R.id.valueEditText)).setText("Vegetarian");
        fields.getChildAt(2).findViewById(R.id.multiSelect).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
        // Picks the first and third options of the multi-select dialog; the saved answer joins
        // them with ", " as "Golf, Dining".
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        ((Spinner) fields.getChildAt(3).findViewById(R.id.valueSpinner)).setSelection(2);

        menu(activity, R.id.action_update);
        // Waits for the drop-down's answer, field 104, before reading all four: the check box is
        // saved as "1" and spinner position 2 as "Afternoon".
        waitUntil("the saved answers", () -> answer(104) != null);
        assertEquals("1", answer(101));
        assertEquals("Vegetarian", answer(102));
        assertEquals("Golf, Dining", answer(103));
        assertEquals("Afternoon", answer(104));
        assertEquals("Successful", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void membershipCardListsTheMembersFieldsWithPhoto() {
        MembershipCardActivity activity = Robolectric.buildActivity(MembershipCardActivity.class).setup().get();
        final RecyclerView list = (RecyclerView) activity.findViewById(R.id.membersInfoListView);
        // The adapter is set once the card's data has arrived from the server.
        waitUntil("the card", () -> list.getAdapter() != null);
        list.measure(0, 0);
        // Measuring and laying the list out at 1000 by 2000 pixels makes it create its row views,
        // which getChildAt needs.
        list.layout(0, 0, 1000, 2000);
        // Four rows are expected, with the member's name first and the membership number, 1001,
        // second.
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("Member Name", text(list.getChildAt(0), R.id.titleLable));
        assertEquals("Jane Doe", text(list.getChildAt(0), R.id.titleValue));
        assertEquals("1001", text(list.getChildAt(1), R.id.titleValue));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.thumbnail).getVisibility());
    }

    @Test
    public void billsAndNotificationSettingsOpenTheirLayouts() {
        // Both screens only inflate layouts, so the test checks that each starts and that its
        // content view is visible.
        assertEquals(View.VISIBLE, Robolectric.buildActivity(MyBillsActivity.class).setup().get()
                .findViewById(android.R.id.content).getVisibility());
        assertEquals(View.VISIBLE, Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get()
                .findViewById(android.R.id.content).getVisibility());
    }

    /**
     * Reads the text of a TextView found by id in a row; a missing id or a view that is not a
     * TextView throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
