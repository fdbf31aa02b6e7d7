/*
 * Screen where the user types a guest's name. Pressing the toolbar's add action checks that the
 * name is not empty, wraps it in a GuestObject, and returns the guest and the name as extras with
 * RESULT_OK before closing. The back icon closes the screen without setting a result.
 */
package com.renratix.outings.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.customviews.LabelEditTextV2;
import com.renratix.outings.objects.GuestObject;
import com.renratix.outings.support.ViewUtils;

import java.util.ArrayList;

public class KonnectAddaGuestActivity extends SuperActivity
{
    @InjectView(R.id.toolbar)
    Toolbar toolbar;

    @InjectView(R.id.nameLabelTextView)
    LabelEditTextV2 nameLabelTextView;

    ArrayList<GuestObject> guestsArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.konnect_activity_adda_guest);

        ButterKnife.inject(this);

        ViewUtils.initToolbar(this, toolbar, R.drawable.icon_back, R.string.title_guest_selection, R.menu.menu_add_guest, menuItemClickListener);
        toolbar.setNavigationOnClickListener(navIconClick);
    }

    View.OnClickListener navIconClick = new View.OnClickListener()
    {
        @Override
        public void onClick(View v)
        {
            finish();
        }
    };

    /**
     * Validation runs for every menu item before the id check, so an empty name shows the toast
     * whichever item is pressed. Only action_add returns a result, and the method always returns
     * false.
     */
    Toolbar.OnMenuItemClickListener menuItemClickListener = new Toolbar.OnMenuItemClickListener() {
        @Override
        public boolean onMenuItemClick(MenuItem item) {

            if(validated())
            {
                if (item.getItemId() == R.id.action_add)
                {
                    Intent resultIntent = new Intent();
                    setResult(RESULT_OK, resultIntent);
                    GuestObject guest = new GuestObject();
                    guest.setName(nameLabelTextView.getText().toString());
                    resultIntent.putExtra("extra_selected_guest", guest);
                    // The name is sent twice: once inside the GuestObject and once as the raw
                    // field text.
                    resultIntent.putExtra("extra_selected_guest_name", nameLabelTextView.getText());
                    finish();
                }
            }

            return false;
        }
    };

    private boolean validated()
    {
        hideKeyboard();

        boolean finished = false;

        // Only length is checked, so a name made of spaces, such as " ", passes.
        if(nameLabelTextView.getText().length() > 0)
            finished = true;
        else
        {
            showToast("Please enter the name");
        }

        return finished;
    }

    private void showToast(String message)
    {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Does nothing when no view has focus, since there is no window token to hide the keyboard
     * from.
     */
    private void hideKeyboard()
    {
        View thisView = this.getCurrentFocus();
        if (thisView != null)
        {
            InputMethodManager inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(thisView.getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
        }
    }
}
