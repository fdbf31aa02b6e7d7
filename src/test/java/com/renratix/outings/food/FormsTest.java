/*
 * Robolectric tests of the form screen. Before each test, the forms list is opened, its first form
 * is checked to be "Guest Pass", and the second form is opened. Its detail screen and field
 * container are kept in shared fields. The text, spinner and checkbox of each field are found by a
 * depth-first search of that field's container child. Submitting runs the toolbar action, and each
 * test checks either a validation toast or the stub server's form_submissions table. The last test
 * replaces the shared screen with one built from the stored form after changing a field type's
 * case.
 */
package com.renratix.outings.food;

import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.renratix.outings.R;
import com.renratix.outings.TestSupport;
import com.renratix.outings.activities.FormDetailActivity;
import com.renratix.outings.activities.FormsActivity;
import com.renratix.outings.objects.ExtraInfosObject;
import com.renratix.outings.objects.FormObject;
import com.renratix.outings.stubserver.ClubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static com.renratix.outings.TestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class FormsTest {

    /**
     * Set in openTheLockerForm. The last test replaces both fields with a screen of its own.
     */
    private FormDetailActivity form;
    private ViewGroup fields;

    @Before
    public void openTheLockerForm() {
        TestSupport.signIn(RuntimeEnvironment.getApplication());
        FormsActivity forms = Robolectric.buildActivity(FormsActivity.class).setup().get();
        ListView list = forms.findViewById(R.id.formsList);
        waitUntil("the forms", () -> list.getAdapter() != null);
        // Child views are needed for getChildAt below.
        shadowOf(list).populateItems();
        assertEquals("Guest Pass", ((TextView) list.getChildAt(0).findViewById(R.id.form_name)).getText().toString());
        // The click goes to the row's event_item_view, which starts the detail screen.
        list.getChildAt(1).findViewById(R.id.event_item_view).performClick();
        Intent intent = shadowOf(forms).getNextStartedActivity();
        form = Robolectric.buildActivity(FormDetailActivity.class, intent).setup().get();
        fields = form.findViewById(R.id.containerLinearLayout);
    }

    @Test
    public void submitsTheAnswersOfTextDropDownAndCheckboxFields() {
        // Three fields in screen order: a text field, a drop-down and a checkbox.
        assertEquals(3, fields.getChildCount());
        text(0).setText("10");
        // Index 2 is sent as "Large".
        spinner(1).setSelection(2);
        ((CheckBox) find(fields.getChildAt(2), CheckBox.class)).performClick();
        submit();
        waitUntil("the submission", () -> form.isFinishing());
        JsonObject submission = ClubServer.store().rows("form_submissions").get(0);
        // The form id is 2, and answers are keyed by field id as a string. Field 0 is id 22, field
        // 1 is id 21 and field 2 is id 23, so screen order is not id order.
        assertEquals(2, submission.get("form_id").getAsInt());
        assertEquals(1, submission.get("member_id").getAsInt());
        JsonObject answers = submission.getAsJsonObject("answers");
        assertEquals("10", answers.get("22").getAsString());
        assertEquals("Large", answers.get("21").getAsString());
        assertEquals("1", answers.get("23").getAsString());
    }

    @Test
    public void requiredTextAndDropDownFieldsMustBeFilled() {
        // Validation stops at the first empty required field in screen order. Shoe size is
        // reported first; once it is filled, locker size is reported.
        submit();
        assertEquals("Enter Shoe size data.", ShadowToast.getTextOfLatestToast());
        text(0).setText("10");
        submit();
        assertEquals("Enter Locker size data.", ShadowToast.getTextOfLatestToast());
        // Pending work is drained before checking that nothing reached the store.
        TestSupport.settle();
        assertTrue(ClubServer.store().rows("form_submissions").isEmpty());
    }

    @Test
    public void submitsTheAnswerOfAFieldWhoseTypeIsInAnotherCase() {
        // Reads the stored form JSON into a FormObject with Gson, changes field 22's type to
        // "Text_Input", and opens the screen with that object directly, bypassing the list.
        FormObject locker = new Gson().fromJson(ClubServer.store().find("forms", "id", 2), FormObject.class);
        for (ExtraInfosObject field : locker.getExtraFields()) {
            if (field.getId() == 22) {
                field.setFieldType("Text_Input");
            }
        }
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FormDetailActivity.class)
                .putExtra("extra_form", locker);
        form = Robolectric.buildActivity(FormDetailActivity.class, intent).setup().get();
        fields = form.findViewById(R.id.containerLinearLayout);
        text(0).setText("10");
        spinner(1).setSelection(2);
        submit();
        waitUntil("the submission", () -> form.isFinishing());
        JsonObject answers = ClubServer.store().rows("form_submissions").get(0).getAsJsonObject("answers");
        // The field still renders as a text input, and its answer is sent under id 22.
        assertEquals("10", answers.get("22").getAsString());
    }

    private EditText text(int field) {
        return (EditText) find(fields.getChildAt(field), EditText.class);
    }

    private Spinner spinner(int field) {
        return (Spinner) find(fields.getChildAt(field), Spinner.class);
    }

    /**
     * Depth-first search that returns the view itself if it matches, else the first match among
     * its descendants, else null.
     */
    private static View find(View view, Class<?> type) {
        if (type.isInstance(view)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void submit() {
        ((Toolbar) form.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_submit, 0);
    }
}
