/*
 * Checks that the application starts as GoClub and that login against the stub server returns the
 * seeded member on good credentials. A wrong password must give an unsuccessful response whose
 * error text is read back through Utils.
 */
package com.renratix.outings.servercom;

import android.content.Context;

import com.renratix.outings.TestSupport;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.LoginRequestObject;
import com.renratix.outings.objects.UserObject;
import com.renratix.outings.support.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Callback;
import retrofit2.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class ServerComTest {

    @Test
    public void theApplicationStarts() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof GoClub);
        // GoClub's static app context must be the same application that Robolectric created.
        assertEquals(RuntimeEnvironment.getApplication(), GoClub.getAppContext());
    }

    @Test
    public void loginGivesTheSeededMemberAndRefusesAWrongPassword() {
        // Starts the stub server with its seeded member before any call is made.
        TestSupport.server();
        Response<UserObject> ok = login(TestSupport.MEMBER_EMAIL, TestSupport.MEMBER_PASSWORD);
        assertTrue(ok.isSuccessful());
        assertEquals("Jane", ok.body().getFirstName());

        Response<UserObject> refused = login(TestSupport.MEMBER_EMAIL, "wrong");
        assertFalse(refused.isSuccessful());
        assertNull(refused.body());
        // A refused login has no body, so its message is taken from the error response.
        assertEquals("Invalid email or password", Utils.getErrorResponse(refused));
    }

    private static Response<UserObject> login(String email, String password) {
        LoginRequestObject request = new LoginRequestObject();
        request.setEmail(email);
        request.setPassword(password);
        // TestSupport.call blocks until ServerCom's callback answers, then returns the Response.
        return TestSupport.call((Callback<UserObject> cb) -> ServerCom.getInstance().login(request, cb));
    }
}
