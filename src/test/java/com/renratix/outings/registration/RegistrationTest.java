/*
 * Runs the registration flows against the stub server's store: the multi-step outing wizard, the
 * older single-form register screen, member sign-up with and without an outing to continue to, and
 * event sign-up through the events dialog. A @Before method signs in and takes the store. The
 * helpers read the store both to build outing objects and to find the registration row a flow
 * wrote. Each test drives the screen through its views, menu actions or stepper, waits for the
 * screen to finish or a toast to appear, and then checks the stored rows and the outing kept by
 * Utils.
 */
package com.renratix.outings.registration;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.EventSignUpActivity;
import com.renratix.outings.activities.NewRegistrationActivity;
import com.renratix.outings.activities.OutingsRegisterActivity;
import com.renratix.outings.activities.RegisterAccountActivity;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.LabelEditExtraInfo;
import com.renratix.outings.customviews.LabelEditText;
import com.renratix.outings.customviews.LabelSpinner;
import com.renratix.outings.customviews.LabelSpinnerExtraInfo;
import com.renratix.outings.dialogs.EventDialog;
import com.renratix.outings.dialogs.SearchableDialog;
import com.renratix.outings.objects.EventObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.stubserver.Store;
import com.renratix.outings.support.Utils;
import com.stepstone.stepper.StepperLayout;
import com.stripe.android.view.CardInputWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;


import static com.renratix.outings.TestSupport.menu;
import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Outing registration (the wizard, the older register screen), member sign-up and event sign-up.
 */
@RunWith(RobolectricTestRunner.class)
public class RegistrationTest {

    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * The store is taken fresh in signIn before each test, which both seeds it and inspects it.
     */
    private Store store;

    @Before
    public void signIn() {
        TestSupport.signIn(context);
        store = TestSupport.server();
    }

    /**
     * Converts the stored row into the app's outing object with Gson, so the row's keys must match
     * that class's fields. An unknown id gives fromJson a null element, and the result is null.
     */
    private OutingsResponseObject outing(int id) {
        return new Gson().fromJson(store.find("outings", "id", id), OutingsResponseObject.class);
    }

    /**
     * The outing travels as a serializable extra under the key the screens read.
     */
    private static Intent withOuting(Class<?> screen, OutingsResponseObject outing) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("extra_outing_item", outing);
    }

    /** The wizard as outing detail opens it: the outing in the shared registration object and the extra. */
    private NewRegistrationActivity wizard(OutingsResponseObject outing) {
        ((GoClub) context).getOutingRegistrationObject().setOutingObject(outing);
        // The shared registration object is set before buildActivity so that the activity's
        // creation already sees the outing.
        return Robolectric.buildActivity(NewRegistrationActivity.class, withOuting(NewRegistrationActivity.class, outing)).setup().get();
    }

    /**
     * A linear scan that returns the first row matching both ids, or null. Callers check for null
     * or chain calls onto the result.
     */
    private JsonObject registration(int outingId, int memberId) {
        for (JsonObject row : store.rows("registrations")) {
            if (row.get("outing_id").getAsInt() == outingId && row.get("member_id").getAsInt() == memberId) {
                return row;
            }
        }
        return null;
    }

    @Test
    public void wizardRegistersTheGroupWithPackagesAnswersAndACheck() {
        NewRegistrationActivity activity = wizard(outing(3));
        StepperLayout stepper = activity.findViewById(R.id.stepperLayout);
        RecyclerView packages = activity.findViewById(R.id.packagesListView);
        waitUntil("the packages", () -> packages.getAdapter() != null);
        // measure(0, 0) passes UNSPECIFIED specs. Together with the layout call, this creates
        // holders so that findViewHolderForAdapterPosition does not return null.
        packages.measure(0, 0);
        packages.layout(0, 0, 1000, 2000);
        // Ticking the first package's checkbox selects it. The stored row later shows package 31
        // with a count of 1.
        packages.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkBox).performClick();
        stepper.proceed();

        // Group: Member 1 (Jane), Guest 1, Member 2; all must be filled.
        ListView group = activity.findViewById(R.id.group_list_view);
        // Proceeding from packages moves to step 1, the group step, with three rows to fill.
        assertEquals(1, stepper.getCurrentStepPosition());
        assertEquals(3, group.getCount());
        stepper.proceed();
        // While the guest row is empty, proceed only toasts and stays on step 1.
        assertEquals("Please enter Guest 1 required data.", ShadowToast.getTextOfLatestToast());
        assertEquals(1, stepper.getCurrentStepPosition());

        // Clicking the guest row's mainLayout opens the guest dialog, and its three fields are
        // filled before saving.
        group.getAdapter().getView(1, null, group).findViewById(R.id.mainLayout).performClick();
        Dialog guest = ShadowDialog.getLatestDialog();
        ((EditText) guest.findViewById(R.id.nameEditText)).setText("Pat Guest");
        ((EditText) guest.findViewById(R.id.emailEditText)).setText("pat@example.com");
        ((EditText) guest.findViewById(R.id.hdcpEditText)).setText("14.5");
        guest.findViewById(R.id.saveGuestButton).performClick();

        group.getAdapter().getView(2, null, group).findViewById(R.id.mainLayout).performClick();
        // The member row opens a SearchableDialog only after a wait, so the latest dialog is
        // checked for that type first.
        waitUntil("the member list", () -> ShadowDialog.getLatestDialog() instanceof SearchableDialog);
        Dialog search = ShadowDialog.getLatestDialog();
        ((EditText) search.findViewById(R.id.searchEditText)).setText("smith");
        ListView found = search.findViewById(R.id.searchListView);
        // "smith" narrows the member list to one entry, and performItemClick at position 0 picks
        // it.
        assertEquals(1, found.getCount());
        found.performItemClick(null, 0, 0);
        stepper.proceed();

        // Questions: the shirt size is required.
        LinearLayout questions = activity.findViewById(R.id.containerLinearLayout);
        // The two question views are added only after the wait. Child 0 is the shirt-size spinner
        // and child 1 is the text answer.
        waitUntil("the questions", () -> questions.getChildCount() == 2);
        stepper.proceed();
        // Proceeding without a shirt size toasts and blocks the step.
        assertEquals("Enter Shirt size data.", ShadowToast.getTextOfLatestToast());
        ((LabelSpinnerExtraInfo) questions.getChildAt(0)).setValue("M");
        ((LabelEditExtraInfo) questions.getChildAt(1)).setValue("No nuts");
        stepper.proceed();

        assertEquals(3, stepper.getCurrentStepPosition());
        // After the questions, the stepper is on step 3, payment, with a total of $150.
        assertEquals("$150", ((TextView) activity.findViewById(R.id.total_amount)).getText().toString());
        // Paying by check is expected to store total_paid as 0 while total_price stays 150.
        activity.findViewById(R.id.pay_by_check).performClick();
        stepper.proceed();
        waitUntil("the registration", activity::isFinishing);

        JsonObject row = registration(3, 1);
        assertEquals("Pat Guest", row.getAsJsonArray("guests").get(0).getAsJsonObject().get("name").getAsString());
        assertEquals("14.5", row.getAsJsonArray("guests").get(0).getAsJsonObject().get("hdcp").getAsString());
        // Packages are keyed by package id as a string with the count as the value. extra_info is
        // keyed by question id.
        assertEquals(1, row.getAsJsonObject("packages").get("31").getAsInt());
        assertEquals("M", row.getAsJsonObject("extra_info").get("301").getAsString());
        assertEquals(150, row.get("total_price").getAsInt());
        assertEquals(0, row.get("total_paid").getAsInt());
        // The picked second member gets a registration row of their own.
        assertTrue(registration(3, 2) != null);
        // After registering, Utils is expected to hold the outing that was registered for.
        assertEquals(3, Utils.getOuting(context).getId());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wizardSkipsStepsThatDoNotApplyAndRegistersWithACardToken() {
        OutingsResponseObject outing = outing(3);
        // Zeroing the package, member, guest and question counts makes the wizard skip straight to
        // step 3.
        outing.setPackagesTypeCount(0);
        outing.setNumberOfMembers(0);
        outing.setNumberOfGuests(0);
        outing.setExtraFieldsCount(0);
        NewRegistrationActivity activity = wizard(outing);
        StepperLayout stepper = activity.findViewById(R.id.stepperLayout);
        waitUntil("the payment step", () -> stepper.getCurrentStepPosition() == 3);

        stepper.proceed();
        // Proceeding with an empty card widget toasts and sends nothing.
        assertEquals("Invalid Card Data", ShadowToast.getTextOfLatestToast());
        CardInputWidget card = activity.findViewById(R.id.card_input_widget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        // With the card filled in, the token request goes out, and the stub's token tok_1 is
        // expected on the registration row.
        stepper.proceed();
        waitUntil("the registration", activity::isFinishing);
        assertEquals("tok_1", registration(3, 1).get("stripe_token").getAsString());
    }

    @Test
    public void cardPaymentWithoutAStripeKeySaysSoAndLeavesTheStepUsable() {
        OutingsResponseObject outing = outing(3);
        outing.setPackagesTypeCount(0);
        outing.setNumberOfMembers(0);
        outing.setNumberOfGuests(0);
        outing.setExtraFieldsCount(0);
        // Without a payment gateway object there is no Stripe key, so a filled-in card still
        // cannot be charged.
        outing.setPaymentGatewayObject(null);
        NewRegistrationActivity activity = wizard(outing);
        StepperLayout stepper = activity.findViewById(R.id.stepperLayout);
        waitUntil("the payment step", () -> stepper.getCurrentStepPosition() == 3);

        CardInputWidget card = activity.findViewById(R.id.card_input_widget);
        card.setCardNumber("4242424242424242");
        card.setExpiryDate(12, 2030);
        card.setCvcCode("123");
        stepper.proceed();
        assertEquals("Stripe key not found", ShadowToast.getTextOfLatestToast());
        // Any dialog the attempt showed is closed again, so the payment step stays usable.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Fills in the form without submitting it, which lets a test attach a photo between filling
     * and sending. signUp adds the submit.
     */
    private RegisterAccountActivity form(Intent intent, String email, String password, String repeat) {
        RegisterAccountActivity activity = Robolectric.buildActivity(RegisterAccountActivity.class, intent).setup().get();
        ((LabelEditText) activity.findViewById(R.id.firstNameEditText)).setText("Alex");
        ((LabelEditText) activity.findViewById(R.id.lastNameEditText)).setText("Green");
        ((EditText) activity.findViewById(R.id.mobileNumberEditText)).setText("2175550199");
        ((LabelEditText) activity.findViewById(R.id.emailEditText)).setText(email);
        ((LabelEditText) activity.findViewById(R.id.passwordEditText)).setText(password);
        ((LabelEditText) activity.findViewById(R.id.repeatPasswordEditText)).setText(repeat);
        return activity;
    }

    private RegisterAccountActivity signUp(Intent intent, String email, String password, String repeat) {
        RegisterAccountActivity activity = form(intent, email, password, repeat);
        menu(activity, R.id.action_update);
        return activity;
    }

    @Test
    public void signUpFromTheSignInScreenStoresTheNewMemberWithPhoto() throws Exception {
        // A null user means the flow runs as if it was opened from the sign-in screen.
        Utils.setUser(context, null);
        RegisterAccountActivity activity = form(new Intent(), "alex@example.com", "fairway99", "fairway99");
        File picked = new File(context.getCacheDir(), "gallery-photo.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            // Writes a real 64 by 64 JPEG so that decoding and compressing the picked image has
            // data to work on.
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The pick result is fed in directly with request code 1 and RESULT_OK.
        activity.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Reads the private compressedImage field by reflection and waits for it to be set before
        // submitting. Renaming that field breaks this test.
        Field compressed = RegisterAccountActivity.class.getDeclaredField("compressedImage");
        compressed.setAccessible(true);
        waitUntil("the compressed photo", () -> compressed.get(activity) != null);
        menu(activity, R.id.action_update);
        waitUntil("the new member", activity::isFinishing);

        JsonObject member = store.find("members", "email", "alex@example.com");
        assertEquals("Green", member.get("last_name").getAsString());
        // The ten-digit number entered is expected to be stored with a +1 prefix.
        assertEquals("+12175550199", member.get("mobile_phone").getAsString());
        assertEquals("fairway99", member.get("password").getAsString());
        assertTrue(member.get("picture").getAsString().endsWith(".jpg"));
        // The signed-in user becomes the newly stored member.
        assertEquals(member.get("id").getAsInt(), Utils.getUser(context).getId().intValue());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void signUpGoesOnToRegisterForTheOutingItCameFor() {
        Utils.setUser(context, null);
        // With an outing extra, sign-up goes on to register for outing 4 before finishing.
        RegisterAccountActivity direct = signUp(withOuting(RegisterAccountActivity.class, outing(4)), "alex@example.com", "fairway99", "fairway99");
        waitUntil("the registration", direct::isFinishing);
        int alex = store.find("members", "email", "alex@example.com").get("id").getAsInt();
        assertTrue(registration(4, alex) != null);
        assertEquals(4, Utils.getOuting(context).getId());

        // With no extra but an outing kept in Utils, sign-up is expected to open the wizard for
        // that outing instead.
        Utils.setOuting(context, outing(3));
        RegisterAccountActivity viaWizard = signUp(new Intent(), "sam@example.com", "fairway99", "fairway99");
        waitUntil("the wizard", () -> shadowOf(viaWizard).peekNextStartedActivity() != null);
        Intent next = shadowOf(viaWizard).getNextStartedActivity();
        assertEquals(NewRegistrationActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(3, ((OutingsResponseObject) next.getSerializableExtra("extra_outing_item")).getId());
    }

    @Test
    public void signUpChecksThePasswordsAndShowsTheServersRefusal() {
        // The member count taken here shows that neither the refused attempts nor the server's
        // refusal adds a row.
        int members = store.rows("members").size();
        signUp(new Intent(), "alex@example.com", "fairway99", "fairway98");
        assertEquals("Passwords do not match", ShadowToast.getTextOfLatestToast());
        signUp(new Intent(), "alex@example.com", "short", "short");
        assertEquals("Passwords length must be atleast 8 characters", ShadowToast.getTextOfLatestToast());
        // The test lets pending work settle before counting, so a late request would still show up
        // in the count.
        TestSupport.settle();
        assertEquals(members, store.rows("members").size());

        // The email already belongs to a member, so the server refuses and a dialog shows the
        // refusal.
        signUp(new Intent(), TestSupport.MEMBER_EMAIL, "fairway99", "fairway99");
        waitUntil("the refusal", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(members, store.rows("members").size());
    }

    @Test
    public void olderRegisterScreenSendsTheAnswers() {
        OutingsRegisterActivity activity = Robolectric.buildActivity(OutingsRegisterActivity.class, withOuting(OutingsRegisterActivity.class, outing(3))).setup().get();
        LinearLayout fields = activity.findViewById(R.id.containerLinearLayout);
        // On this screen, field 0 is the text answer for question 302 and field 1 is the spinner
        // for question 301, the reverse of the wizard's order.
        waitUntil("the fields", () -> fields.getChildCount() == 2);
        ((LabelEditExtraInfo) fields.getChildAt(0)).setValue("Vegetarian");
        ((LabelSpinner) fields.getChildAt(1)).setValue("L");
        menu(activity, R.id.action_register);
        waitUntil("the registration", activity::isFinishing);

        JsonObject answers = registration(3, 1).getAsJsonObject("extra_info");
        assertEquals("Vegetarian", answers.get("302").getAsString());
        assertEquals("L", answers.get("301").getAsString());
        assertEquals(3, Utils.getOuting(context).getId());
    }

    @Test
    public void eventChosenInTheListIsSignedUpFor() {
        // A bare Activity hosts the dialog, and the dialog starts the sign-up screen from it.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList<EventObject> events = new ArrayList<>();
        events.add(new Gson().fromJson(store.find("events", "id", 1), EventObject.class));
        EventDialog dialog = new EventDialog(host, host.getWindow().getDecorView(), events);
        dialog.show();
        ListView list = dialog.findViewById(R.id.eventsListView);
        list.getAdapter().getView(0, null, list).findViewById(R.id.eventSignUpButton).performClick();
        // Tapping the row's sign-up button closes the dialog and records an intent for
        // EventSignUpActivity.
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(EventSignUpActivity.class.getName(), next.getComponent().getClassName());

        EventSignUpActivity signUp = Robolectric.buildActivity(EventSignUpActivity.class, next).setup().get();
        // The name field is prefilled from the signed-in member.
        assertEquals("Jane Doe", ((LabelEditText) signUp.findViewById(R.id.nameLabelEditText)).getText());
        Spinner people = signUp.findViewById(R.id.peopleSpinner);
        // The selection listeners are called directly. People position 2 is expected to be stored
        // as 3 people, and seating position 1 as seating id 12.
        people.getOnItemSelectedListener().onItemSelected(people, null, 2, 2);
        Spinner seating = signUp.findViewById(R.id.seatingSpinner);
        seating.getOnItemSelectedListener().onItemSelected(seating, null, 1, 1);
        menu(signUp, R.id.action_done);
        waitUntil("the reservation", signUp::isFinishing);

        JsonObject reservation = store.rows("event_reservations").get(0);
        assertEquals(3, reservation.get("people_no").getAsInt());
        assertEquals(12, reservation.get("seating_id").getAsInt());
        // The dialog's list shows "Signed up" after the reservation is made, through the same
        // event object.
        assertEquals("Signed up", ((Button) list.getAdapter().getView(0, null, list).findViewById(R.id.eventSignUpButton)).getText().toString());
    }

    @Test
    public void anEventSignUpTheClubRefusesIsNotMarkedDone() {
        EventObject event = new Gson().fromJson(store.find("events", "id", 1), EventObject.class);
        ((GoClub) context).setEventSignUpObject(event);
        EventSignUpActivity signUp = Robolectric.buildActivity(EventSignUpActivity.class).setup().get();
        Spinner people = signUp.findViewById(R.id.peopleSpinner);
        people.getOnItemSelectedListener().onItemSelected(people, null, 0, 0);
        // Clearing the events after the screen is built means the server no longer knows the event
        // when done is pressed.
        store.rows("events").clear();
        menu(signUp, R.id.action_done);
        waitUntil("the refusal", () -> "An error occured".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(signUp.isFinishing());
        // A refused sign-up leaves the event unsubscribed and the screen open.
        assertFalse(event.isSubscribed());
    }
}
