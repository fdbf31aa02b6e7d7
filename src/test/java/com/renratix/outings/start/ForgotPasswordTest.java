/*
 * Drives the forgot-password screen against the stub server: it fills the e-mail field, presses
 * done, then checks either the member's stored reset flag or the server's refusal shown in an
 * alert. server() runs before resetFor so the Store the assertions read is in place before the
 * request goes out.
 */
package com.renratix.outings.start;

import android.widget.TextView;

import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.ForgotPasswordActivity;
import com.renratix.outings.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.renratix.outings.TestSupport.waitUntil;
import static com.renratix.outings.start.Screens.alertMessage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Forgot password: the member's e-mail asks the server for a reset.
 */
@RunWith(RobolectricTestRunner.class)
public class ForgotPasswordTest {

    private ForgotPasswordActivity resetFor(String email) {
        // setup() takes the activity through create, start and resume, so its views exist before
        // the field is filled and the button clicked.
        ForgotPasswordActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        ((TextView) forgot.findViewById(R.id.email_id)).setText(email);
        forgot.findViewById(R.id.btn_done).performClick();
        return forgot;
    }

    @Test
    public void resetIsAskedForTheMembersEmail() {
        Store store = TestSupport.server();
        ForgotPasswordActivity forgot = resetFor("john.smith@example.com");
        // The flag is read only once the screen has started finishing, which is the sign here that
        // the server reply came back.
        waitUntil("the reset", forgot::isFinishing);
        assertTrue(store.find("members", "email", "john.smith@example.com").get("password_reset_requested").getAsBoolean());
    }

    @Test
    public void unknownAddressShowsTheServersMessage() {
        TestSupport.server();
        ForgotPasswordActivity forgot = resetFor("nobody@example.com");
        assertEquals("No member found with this email", alertMessage());
        // On a refusal the screen stays open instead of finishing.
        assertFalse(forgot.isFinishing());
    }
}
