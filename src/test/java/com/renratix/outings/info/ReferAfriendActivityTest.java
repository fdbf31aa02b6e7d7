/*
 * Fills the refer-a-friend form and sends it through the toolbar's send item, then checks the stub
 * server's refers table and the dialogs or toasts shown. A send with a required field empty is
 * refused by a toast and stores nothing. A failed request shows an error dialog whose positive
 * button retries, and the retry succeeds once the server's members are put back. dialogSaying
 * polls until the latest dialog is a showing AlertDialog with exactly the given message.
 */
package com.renratix.outings.info;

import android.app.Dialog;
import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.ReferAfriendActivity;
import com.renratix.outings.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ReferAfriendActivityTest {

    private final Context app = RuntimeEnvironment.getApplication();

    @Test
    public void aReferralIsSentForTheSignedInMember() {
        // The sign-in supplies member id 1, which the referral must carry.
        TestSupport.signIn(app);
        Store store = TestSupport.server();
        ReferAfriendActivity activity = open();
        fill(activity, "Tom", "Baker", "2175550199", "tom@example.com");
        send(activity);

        // The success dialog is awaited first, and the stored row is read only after it.
        AlertDialog success = dialogSaying(activity.getString(R.string.title_successful_refer));
        JsonObject refer = store.rows("refers").get(0);
        assertEquals("Tom", refer.get("first_name").getAsString());
        assertEquals("2175550199", refer.get("phone_number").getAsString());
        assertEquals(1, refer.get("member_id").getAsInt());
        // Dismisses the success dialog through its positive button.
        success.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    @Test
    public void anEmptyNamePhoneOrEmailIsRefused() {
        TestSupport.signIn(app);
        Store store = TestSupport.server();
        ReferAfriendActivity activity = open();
        // Each case blanks one required field, and the last column is the toast it should draw;
        // the last name is never blanked here.
        String[][] cases = {
                {"", "Baker", "2175550199", "tom@example.com", "Please enter the first name"},
                {"Tom", "Baker", "", "tom@example.com", "Please enter the phone number"},
                {"Tom", "Baker", "2175550199", "", "Please enter the email address"}};
        for (String[] c : cases) {
            // The same screen is reused; each fill overwrites all four fields.
            fill(activity, c[0], c[1], c[2], c[3]);
            send(activity);
            assertEquals(c[4], ShadowToast.getTextOfLatestToast());
        }
        // Settling first lets any late request land, so the empty table shows no send went out.
        TestSupport.settle();
        assertTrue(store.rows("refers").isEmpty());
    }

    @Test
    public void aFailedReferralOffersARetry() {
        TestSupport.signIn(app);
        Store store = TestSupport.server();
        // The members are copied before the store's list is cleared, so they survive to be put
        // back.
        List<JsonObject> members = new ArrayList<>(store.rows("members"));
        // Emptying the members makes the referral request fail, as the error dialog below shows.
        store.rows("members").clear();
        ReferAfriendActivity activity = open();
        fill(activity, "Tom", "Baker", "2175550199", "tom@example.com");
        send(activity);

        AlertDialog failure = dialogSaying("An error occured.Please try again.");
        // The members go back before the retry, so the second attempt succeeds.
        store.rows("members").addAll(members);
        failure.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        dialogSaying(activity.getString(R.string.title_successful_refer));
        // Only the retried send stored a row.
        assertEquals(1, store.rows("refers").size());
    }

    private static ReferAfriendActivity open() {
        return Robolectric.buildActivity(ReferAfriendActivity.class).setup().get();
    }

    private static void fill(ReferAfriendActivity activity, String first, String last, String phone, String email) {
        ((EditText) activity.findViewById(R.id.firstName)).setText(first);
        ((EditText) activity.findViewById(R.id.lastName)).setText(last);
        ((EditText) activity.findViewById(R.id.phoneNumber)).setText(phone);
        ((EditText) activity.findViewById(R.id.email)).setText(email);
    }

    private static void send(ReferAfriendActivity activity) {
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.send, 0);
    }

    /**
     * Returns the matched dialog so the test can press its buttons.
     */
    private static AlertDialog dialogSaying(String message) {
        TestSupport.waitUntil("a dialog saying " + message, () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            TextView text = dialog == null ? null : dialog.findViewById(android.R.id.message);
            return dialog instanceof AlertDialog && dialog.isShowing() && text != null && message.equals(text.getText().toString());
        });
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }
}
