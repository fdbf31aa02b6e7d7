/*
 * Covers the billing screens: the monthly statement, paying with the saved Stripe card, managing
 * payment methods, the club billing site and the QuickBooks statement for a date range. Each test
 * signs in and works on the ClubServer store, adding billing items dated relative to today so
 * month and range boundaries hold whenever the tests run. Helpers pick dates in the date dialog,
 * build items, format dates as the tables show them, and flatten a view tree into its texts in
 * order so whole tables can be compared at once.
 */
package com.renratix.outings.billing;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.BillingInfoActivity;
import com.renratix.outings.activities.BillingListActivity;
import com.renratix.outings.activities.BillingStatementActivity;
import com.renratix.outings.activities.QuickBooksActivity;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.stubserver.ClubServer;
import com.renratix.outings.support.Utils;
import com.stripe.android.view.AddSourceActivity;
import com.stripe.android.view.PaymentMethodsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BillingTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void statementShowsTheChosenMonthsInvoicesAndPayments() {
        TestSupport.signIn(app);
        // first becomes the 1st of the current month, and one day earlier lands in the previous
        // month even across a year, so 1 January gives 31 December.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        Calendar lastOfPrevious = (Calendar) first.clone();
        lastOfPrevious.add(Calendar.DATE, -1);
        ClubServer.store().rows("billing_items").add(item(first, "Lesson with the pro"));
        ClubServer.store().rows("billing_items").add(item(lastOfPrevious, "Range balls"));

        BillingStatementActivity activity = Robolectric.buildActivity(BillingStatementActivity.class).setup().get();
        Spinner months = activity.findViewById(R.id.spinner_nav);
        // The spinner offers six months with the current month first, named in the default locale.
        assertEquals(6, months.getAdapter().getCount());
        assertEquals(new SimpleDateFormat("MMMM").format(new Date()), months.getAdapter().getItem(0));
        View table = activity.findViewById(R.id.tableView);
        waitUntil("this month's statement", () -> texts(table).contains("Lesson with the pro"));
        // The table flattens to the four headers followed by one row of four cells per item; only
        // this month's item appears.
        assertEquals(Arrays.asList("Date", "Type", "Description", "Amount", date(first), "Invoice", "Lesson with the pro", "$40.00"),
                texts(table));

        // Position 1 is the previous month, which holds the Range balls item.
        months.setSelection(1);
        waitUntil("last month's statement", () -> texts(table).contains("Range balls"));
        assertFalse(texts(table).contains("Lesson with the pro"));
    }

    @Test
    public void anAmountPaidWithTheCustomersSavedCardIsAnsweredUnpaid() throws Exception {
        TestSupport.signIn(app);
        BillingStatementActivity activity = Robolectric.buildActivity(BillingStatementActivity.class).setup().get();
        // The private session field is read by reflection; it is set only once Stripe's customer
        // has loaded, so the test waits on it before paying.
        Field session = BillingStatementActivity.class.getDeclaredField("mPaymentSession");
        session.setAccessible(true);
        waitUntil("Stripe's customer", () -> session.get(activity) != null);
        // The first argument is the failure message; the Google Pay button must be INVISIBLE, not
        // GONE.
        assertEquals("Google Pay is not ready to pay", View.INVISIBLE, activity.findViewById(R.id.btn_buy_pwg).getVisibility());

        activity.findViewById(R.id.amountTv).performClick();
        AlertDialog enter = (AlertDialog) ShadowDialog.getLatestDialog();
        // The amount goes into the first EditText in the dialog.
        views(enter.getWindow().getDecorView(), EditText.class).get(0).setText("25");
        enter.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the posted work so that the confirm dialog is showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        // 25 is shown with two decimals as $25.00.
        assertEquals("Amount: $25.00", ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Confirming starts the payment method picker for a result. An OK result with an empty
        // intent is returned, so the saved source is used.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PaymentMethodsActivity.class.getName(), picker.intent.getComponent().getClassName());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent());
        List<JsonObject> attempts = ClubServer.store().rows("payment_attempts");
        waitUntil("the payment", () -> !attempts.isEmpty());
        // The amount is stored as the string "25", charged to the saved source src_1.
        assertEquals("25", attempts.get(0).get("amount").getAsString());
        assertEquals("src_1", attempts.get(0).get("stripe_token").getAsString());
        // The server takes no card payments, so the screen reports the amount unpaid and, as
        // checked next, stays open.
        waitUntil("the unpaid answer", () -> texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())
                .contains("Payment of $25.00 was not taken: this server takes no card payments. The amount remains unpaid."));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aCardAddedInPaymentMethodsBecomesTheMembersDefault() {
        TestSupport.signIn(app);
        BillingInfoActivity activity = Robolectric.buildActivity(BillingInfoActivity.class).setup().get();
        // Opening the screen requests an ephemeral key, stored with member id 1.
        List<JsonObject> keys = ClubServer.store().rows("ephemeral_keys");
        waitUntil("the member's ephemeral key", () -> !keys.isEmpty());
        assertEquals(1, keys.get(0).get("member_id").getAsInt());
        ListView rows = activity.findViewById(R.id.recyclerView);
        assertEquals("Manage Payment Methods", rows.getAdapter().getItem(1));
        // Taps position 1, id 1, the Manage Payment Methods row.
        rows.performItemClick(null, 1, 1);
        PaymentMethodsActivity methods = Robolectric.buildActivity(PaymentMethodsActivity.class,
                shadowOf(activity).getNextStartedActivityForResult().intent).setup().get();
        RecyclerView cards = methods.findViewById(com.stripe.android.R.id.payment_methods_recycler);
        // The customer starts with one saved card.
        waitUntil("the saved card", () -> cards.getAdapter().getItemCount() == 1);

        methods.findViewById(com.stripe.android.R.id.payment_methods_add_payment_container).performClick();
        ShadowActivity.IntentForResult add = shadowOf(methods).getNextStartedActivityForResult();
        AddSourceActivity addCard = Robolectric.buildActivity(AddSourceActivity.class, add.intent).setup().get();
        ((EditText) addCard.findViewById(com.stripe.android.R.id.et_add_source_card_number_ml)).setText("5555555555554444");
        ((EditText) addCard.findViewById(com.stripe.android.R.id.et_add_source_expiry_ml)).setText("0831");
        ((EditText) addCard.findViewById(com.stripe.android.R.id.et_add_source_cvc_ml)).setText("321");
        ((EditText) addCard.findViewById(com.stripe.android.R.id.et_add_source_postal_ml)).setText("62701");
        // Saving the card; its brand and last four digits are read back from the store below.
        shadowOf(addCard).clickMenuItem(com.stripe.android.R.id.action_save);
        waitUntil("the new card", addCard::isFinishing);
        // Robolectric does not deliver results between activities, so AddSourceActivity's result
        // code and intent are handed to the methods screen by hand.
        shadowOf(methods).receiveResult(add.intent, shadowOf(addCard).getResultCode(), shadowOf(addCard).getResultIntent());
        waitUntil("both cards", () -> cards.getAdapter().getItemCount() == 2);
        // Row 1 is the newly added card; selecting it and saving makes it the default.
        TestSupport.row(cards, 1).performClick();
        shadowOf(methods).clickMenuItem(com.stripe.android.R.id.action_save);
        waitUntil("the new default", methods::isFinishing);

        JsonObject customer = ClubServer.store().find("stripe_customers", "id", "cus_member_1");
        // The added card is second in the customer's sources, after the one already saved.
        JsonObject added = customer.getAsJsonObject("sources").getAsJsonArray("data").get(1).getAsJsonObject();
        assertEquals(added.get("id"), customer.get("default_source"));
        assertEquals("MasterCard", added.getAsJsonObject("card").get("brand").getAsString());
        assertEquals("4444", added.getAsJsonObject("card").get("last4").getAsString());

        // Position 0 opens the monthly statement.
        rows.performItemClick(null, 0, 0);
        assertEquals(BillingStatementActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aKeyTheServerRefusesIsReported() {
        TestSupport.signIn(app);
        // Id 99 matches no member, so the ephemeral key request is refused and its message appears
        // as a toast.
        UserObject unknown = Utils.getUser(app);
        unknown.setId(99);
        Utils.setUser(app, unknown);
        Robolectric.buildActivity(BillingInfoActivity.class).setup();
        waitUntil("the refusal", () -> "No member found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void clubBillingSiteOpensInTheBrowser() {
        TestSupport.signIn(app);
        BillingListActivity activity = Robolectric.buildActivity(BillingListActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.recyclerView)).performItemClick(null, 0, 0);
        waitUntil("the browser", () -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The site link carries the signed-in member's id 1.
        assertEquals("https://billing.example.com/sso?member_id=1", browser.getDataString());
    }

    @Test
    public void billingByDatesShowsTheQuickBooksStatement() {
        TestSupport.signIn(app);
        // Three days ahead falls inside the range from today to seven days ahead picked below.
        Calendar inThreeDays = Calendar.getInstance();
        inThreeDays.add(Calendar.DATE, 3);
        ClubServer.store().rows("billing_items").add(item(inThreeDays, "Member guest entry"));
        BillingListActivity activity = Robolectric.buildActivity(BillingListActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.recyclerView)).performItemClick(null, 1, 1);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Start today, end seven days ahead.
        pickDate(dates, R.id.start_date, 0);
        pickDate(dates, R.id.end_date, 7);
        ((Toolbar) dates.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);

        // Polled because the statement screen starts only after the dates are accepted.
        waitUntil("the QuickBooks statement", () -> shadowOf(activity).peekNextStartedActivity() != null);
        QuickBooksActivity quickBooks = Robolectric.buildActivity(QuickBooksActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        // Same table shape as the monthly statement: headers, then the one item in range.
        assertEquals(Arrays.asList("Date", "Type", "Description", "Amount", date(inThreeDays), "Invoice", "Member guest entry", "$40.00"),
                texts(quickBooks.findViewById(R.id.tableView)));
    }

    @Test
    public void billingPeriodNeedsBothDates() {
        TestSupport.signIn(app);
        BillingListActivity activity = Robolectric.buildActivity(BillingListActivity.class).setup().get();
        ((ListView) activity.findViewById(R.id.recyclerView)).performItemClick(null, 1, 1);
        Dialog dates = ShadowDialog.getLatestDialog();
        // Only a start date is picked, so the add action must be refused.
        pickDate(dates, R.id.start_date, 0);
        ((Toolbar) dates.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_add, 0);
        // Lets the toast post before its text is read.
        TestSupport.settle();
        assertEquals("Please enter start or end date", ShadowToast.getTextOfLatestToast());
        assertTrue(dates.isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Taps the field, sets the date picker that opens to today plus daysAhead, confirms, then
     * idles so the field shows the chosen date.
     */
    private static void pickDate(Dialog dates, int field, int daysAhead) {
        dates.findViewById(field).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DATE, daysAhead);
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a billing row for member 1, with the amount as a display string the table shows
     * unchanged.
     */
    private static JsonObject item(Calendar day, String description) {
        JsonObject item = new JsonObject();
        item.addProperty("member_id", 1);
        item.addProperty("date", date(day));
        item.addProperty("type", "Invoice");
        item.addProperty("description", description);
        item.addProperty("amount", "$40.00");
        return item;
    }

    /**
     * The US locale keeps the digits and separators in the same form the table shows, whatever the
     * device locale.
     */
    private static String date(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Texts come parent first and then children in child order, so a table reads row by row as
     * laid out.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        for (TextView view : views(root, TextView.class)) {
            texts.add(view.getText().toString());
        }
        return texts;
    }

    /**
     * Recurses through the tree, root included, adding each view of the given type before its
     * children.
     */
    private static <T extends View> List<T> views(View root, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(root)) {
            found.add(type.cast(root));
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(views(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
