/*
 * Loads the guest's current values into the form when the dialog is created, with only one of the
 * handicap and handicap-number fields visible depending on isHdcp. Save copies the trimmed fields
 * back into the same guest object the caller passed in, then calls the listener and closes. The
 * listener gets no data, so the changes travel only through that shared object.
 */
package com.renratix.outings.dialogs;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;

import com.renratix.outings.R;
import com.renratix.outings.customviews.GroupsEditTexViews;
import com.renratix.outings.interfaces.OnGuestDataEntered;
import com.renratix.outings.objects.GroupGuestObject;

/**
 * Edits one guest of a registration group: name, e-mail, gender and the handicap (when the outing
 * asks for it) or else the handicap number. Save writes them into the guest object and tells the
 * listener.
 */
public class GuestRegisterDialog extends Dialog {

    private final GroupGuestObject guest;
    private final OnGuestDataEntered listener;

    public GuestRegisterDialog(Activity activity, GroupGuestObject guest, OnGuestDataEntered listener) {
        super(activity);
        this.guest = guest;
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_guest_register);
        final GroupsEditTexViews nameEmail = (GroupsEditTexViews) findViewById(R.id.guestNameEmailView);
        final Spinner genderSpinner = (Spinner) findViewById(R.id.genderSpinner);
        final EditText hdcpEditText = (EditText) findViewById(R.id.hdcpEditText);
        final EditText ghinEditText = (EditText) findViewById(R.id.ghinEditText);

        nameEmail.setGroupGuestObject(guest);
        nameEmail.setNameText(guest.getGuestName());
        nameEmail.setEmailText(guest.getEmail());
        ArrayAdapter<CharSequence> genders = ArrayAdapter.createFromResource(getContext(), R.array.genderTypes, android.R.layout.simple_spinner_item);
        genders.setDropDownViewResource(android.R.layout.simple_dropdown_item_1line);
        genderSpinner.setAdapter(genders);
        // A gender code of 2 selects the second entry of genderTypes; any other code selects the
        // first.
        genderSpinner.setSelection(guest.gender() == 2 ? 1 : 0);
        hdcpEditText.setText(guest.getHdcpString());
        ghinEditText.setText(guest.getGhin());
        // Only the field matching isHdcp is shown, and on save only that field is read.
        hdcpEditText.setVisibility(guest.isHdcp() ? View.VISIBLE : View.GONE);
        ghinEditText.setVisibility(guest.isHdcp() ? View.GONE : View.VISIBLE);

        findViewById(R.id.saveGuestButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Name, e-mail and gender are written before the handicap is checked, so they stay
                // on the guest even when the handicap fails to parse.
                guest.setGuestName(nameEmail.getNameText().toString().trim());
                guest.setEmail(nameEmail.getEmailText().toString().trim());
                // The gender is saved as the spinner entry's text, not as the code read above.
                guest.setGender(genderSpinner.getSelectedItem().toString());
                if (guest.isHdcp()) {
                    String hdcp = hdcpEditText.getText().toString().trim();
                    try {
                        // An empty handicap saves as 0.0 and "12.5" saves as 12.5; text that is
                        // not a number shows an error on the field and keeps the dialog open
                        // without calling the listener.
                        guest.setHdcp(hdcp.isEmpty() ? 0.0f : Float.parseFloat(hdcp));
                    } catch (NumberFormatException e) {
                        hdcpEditText.setError("Invalid handicap");
                        hdcpEditText.requestFocus();
                        return;
                    }
                } else {
                    guest.setGhin(ghinEditText.getText().toString().trim());
                }
                listener.onClick();
                dismiss();
            }
        });
    }
}
