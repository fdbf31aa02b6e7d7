/*
 * Exercises the member card and the directory list adapter under Robolectric, with a user signed
 * in before each test. One test opens the card with a member that carries only an id and names,
 * waits for the rest of the record to appear, then taps the message, email and phone icons and
 * checks each intent handed to the device. The other test loads two members into the adapter and
 * filters by city. It binds and taps the one remaining row, checks the intent that opens the card,
 * and clears the filter to get both members back.
 */
package com.renratix.outings.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amulyakhare.textdrawable.TextDrawable;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.DirectoryDetailActivity;
import com.renratix.outings.adapters.DirectoryRecyclerHeadersAdapter;
import com.renratix.outings.objects.UserObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A member's directory card (DirectoryDetailActivity, opened from the directory and registrant
 * lists with "extra_member") and the lists' adapter: search and the tap that opens the card.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberDetailTest {

    /**
     * Runs before each test so the activity and the adapter find a signed-in user in the
     * application context.
     */
    @Before
    public void signIn() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets only id and names, so any other field a test checks must either be set afterwards, as
     * the city is below, or be loaded by the code under test.
     */
    private static UserObject member(int id, String first, String last) {
        UserObject member = new UserObject();
        member.setId(id);
        member.setFirstName(first);
        member.setLastName(last);
        return member;
    }

    /**
     * Throws ClassCastException if the id names a view that is not a TextView, and
     * NullPointerException if the id is not in the activity's layout.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void detailShowsTheMemberAndHandsContactsToTheDevice() {
        // Only id 2 and the names travel in the extra; the number, email, state and custom fields
        // asserted below are not on this object.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DirectoryDetailActivity.class)
                .putExtra("extra_member", member(2, "John", "Smith"));
        final DirectoryDetailActivity activity = Robolectric.buildActivity(DirectoryDetailActivity.class, intent).setup().get();
        // Polled rather than asserted because the card fills in after setup returns; the asserts
        // that follow assume the rest of the record arrived together with the name.
        waitUntil("the member", () -> text(activity, R.id.memberName).equals("John Smith"));
        assertEquals("+(217) 555-0121", text(activity, R.id.mobileNumber));
        assertEquals("john.smith@example.com", text(activity, R.id.emailId));
        assertEquals("ILLINOIS", text(activity, R.id.state_value));
        assertEquals(View.GONE, activity.findViewById(R.id.homeLayout).getVisibility());
        assertTrue(((ImageView) activity.findViewById(R.id.memberImage)).getDrawable() instanceof TextDrawable);
        LinearLayout fields = (LinearLayout) activity.findViewById(R.id.customFieldsLayout);
        // Each custom field is a child row holding labelTextView and valueTextView; there are two,
        // and only the first is checked.
        assertEquals(2, fields.getChildCount());
        assertEquals("Shirt Size", ((TextView) fields.getChildAt(0).findViewById(R.id.labelTextView)).getText().toString());
        assertEquals("L", ((TextView) fields.getChildAt(0).findViewById(R.id.valueTextView)).getText().toString());

        // The shadow records started intents in order and each getNextStartedActivity call removes
        // one, so each of the three taps below is followed by exactly one read.
        ShadowActivity device = shadowOf(activity);
        activity.findViewById(R.id.messageIcon).performClick();
        Intent sms = device.getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        // The SMS URI holds digits only: the shown "+(217) 555-0121" becomes 2175550121, with the
        // plus sign, brackets, space and dash dropped.
        assertEquals(Uri.parse("smsto:2175550121"), sms.getData());

        activity.findViewById(R.id.emailIcon).performClick();
        // The started intent wraps the mail intent under EXTRA_INTENT, so the mailto URI is read
        // from the wrapped intent rather than from the one that was started.
        Intent mail = device.getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Uri.parse("mailto:john.smith@example.com"), mail.getData());

        // Granted before the tap, so the tap is expected to start ACTION_CALL directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.findViewById(R.id.mobilePhoneIcon).performClick();
        Intent call = device.getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals(Uri.parse("tel:2175550121"), call.getData());
    }

    @Test
    public void directoryListFiltersMembersAndOpensTheirCard() {
        // A bare Activity hosts the adapter so that the row tap's startActivity is recorded on its
        // shadow.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        final DirectoryRecyclerHeadersAdapter adapter = new DirectoryRecyclerHeadersAdapter(host);
        UserObject john = member(2, "John", "Smith");
        john.setCity("Madison");
        adapter.addAll(Arrays.asList(member(1, "Jane", "Doe"), john));

        // The query is upper case while the city is "Madison", so the filter ignores case and
        // searches the city as well as the names; Jane Doe has no city set and drops out.
        adapter.filter("MADISON");
        // The filter finishes asynchronously, so the count is polled before it is read.
        waitUntil("the filtered list", () -> adapter.getItemCount() == 1);
        assertEquals("Smith", adapter.getItem(0).getLastName());
        // The char 'S' widens to 83 against the long header id. Smith gives 'S' where John would
        // give 'J', so rows are grouped by the first letter of the last name.
        assertEquals('S', adapter.getHeaderId(0));

        // The RecyclerView is never attached, so the holder is created and bound by hand; binding
        // position 0 is what attaches the tap that opens the card.
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder((DirectoryRecyclerHeadersAdapter.ItemViewHolder) row, 0);
        row.itemView.performClick();
        Intent card = shadowOf(host).getNextStartedActivity();
        assertEquals(DirectoryDetailActivity.class.getName(), card.getComponent().getClassName());
        // The card receives the whole UserObject as a Serializable under "extra_member", the same
        // key the detail test fills in.
        assertEquals(Integer.valueOf(2), ((UserObject) card.getSerializableExtra("extra_member")).getId());

        // An empty query brings back the full list of two.
        adapter.filter("");
        waitUntil("the whole list", () -> adapter.getItemCount() == 2);
    }
}
