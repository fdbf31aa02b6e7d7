/*
 * Entry screen that greets the user with the club name from stored settings and offers two routes:
 * opening the club selection screen, or logging in to an event through a dialog. onCreate builds
 * the dialog once, with this activity as its callback, and the enter button shows it. A successful
 * login stores the outing, sets the pair-input login flag and moves on to MainActivity. Dismissing
 * the dialog brings the hidden container back. A keyboard listener is registered in onResume and
 * removed in onPause, and it passes keyboard changes to the dialog only while the dialog is on
 * screen.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.dialogs.EventLoginDialogForGoClub;
import com.renratix.outings.interfaces.EventLoginCallBack;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.support.Utils;

import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEvent;
import net.yslibrary.android.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import net.yslibrary.android.keyboardvisibilityevent.Unregistrar;

public class InitialClubActivity extends SuperActivity implements EventLoginCallBack  {

    @InjectView(R.id.welcome_tv)
    TextView welcomeTv;

    @InjectView(R.id.btn_select_club)
    Button btnSelectClub;

    @InjectView(R.id.containerLayout)
    RelativeLayout containerLayout;

    @InjectView(R.id.enter_event)
    Button enterEventBtn;

    SettingObject settingObject;

    private EventLoginDialogForGoClub eventLoginDialog;
    private Unregistrar keyboardEventListener;

    /**
     * Shows the dialog built in onCreate and hides the container underneath it; dialogDismissed
     * makes the container visible again.
     */
    View.OnClickListener eventloginClickListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View v) {
            eventLoginDialog.show(getSupportFragmentManager(), "Event Login");
            containerLayout.setVisibility(View.INVISIBLE);
        }
    };

    /**
     * Opens club selection with a plain startActivity, so this screen stays on the back stack
     * beneath it.
     */
    View.OnClickListener btnSelectClubClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Intent nxtIntent = new Intent(InitialClubActivity.this, SelectClubActivity.class);
            startActivity(nxtIntent);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_club);

        // Must follow setContentView so the ids resolve; the listener and text calls below rely on
        // the injected fields.
        ButterKnife.inject(this);

        settingObject = Utils.getSettings(getApplicationContext());

        btnSelectClub.setOnClickListener(btnSelectClubClickListener);
        enterEventBtn.setOnClickListener(eventloginClickListener);

        // Welcome string, one space, then the stored name, e.g. the welcome text followed by " "
        // and the club's name.
        welcomeTv.setText(getString(R.string.welcome_to_the_club) + " " + settingObject.getName());

        // Only builds the dialog here; it appears when the enter button is pressed.
        eventLoginDialog = showEventLoginDialogFromInitialActivity(this, this);
    }

    @Override
    public void EventLoginSuccessful(OutingsResponseObject loadedGuideObject)
    {
        // Saves the loaded outing and records the pair-input login before MainActivity starts with
        // extra_login_via_pairing_id set to true. finish removes this screen so Back does not
        // return to it.
        Utils.setOuting(this, loadedGuideObject);
        Utils.loginUsingPairInput(getApplicationContext(), true);

        Intent nxtIntent = new Intent(this, MainActivity.class);
        nxtIntent.putExtra("extra_login_via_pairing_id", true);
        startActivity(nxtIntent);
        finish();
    }

    @Override
    public void dialogDismissed() {
        containerLayout.setVisibility(View.VISIBLE);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 1 with RESULT_OK and a stored user leads to MainActivity; any other
        // result leaves this screen open.
        if(requestCode == 1)
        {
            if(resultCode == RESULT_OK && Utils.getUser(getApplicationContext()) != null)
            {
                Intent nxtIntent = new Intent(this, MainActivity.class);
                startActivity(nxtIntent);
                finish();
            }
        }
    }

    /**
     * Passes fixed arguments to the dialog factory: action 2, width 15, login, mGuide and goClub
     * true, tour false.
     */
    private EventLoginDialogForGoClub showEventLoginDialogFromInitialActivity(Activity activity, EventLoginCallBack callBack)
    {
        boolean login, tour, mGuide, goClub;
        float dialogWidth;

        tour = false;
        login = true;
        mGuide = true;
        goClub = true;

        dialogWidth = (float) 15;
        int action = 2;

        return EventLoginDialogForGoClub.newInstance(action, dialogWidth, login, tour, mGuide, goClub, callBack);
    }

    @Override
    protected void onResume()
    {
        super.onResume();

        // A new listener is registered on each resume; the returned Unregistrar is kept so onPause
        // can remove it.
        keyboardEventListener = KeyboardVisibilityEvent.registerEventListener(this, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // getDialog stays null until the fragment has shown a dialog, so all three checks
                // are needed before forwarding the keyboard state.
                if((eventLoginDialog != null) && (eventLoginDialog.getDialog() != null) && (eventLoginDialog.getDialog().isShowing()))
                    eventLoginDialog.keyboardIsOpenOrClosed(isOpen);
            }
        });
    }

    @Override
    protected void onPause()
    {
        // The field is cleared after unregistering so a later pause does not unregister the same
        // listener twice.
        if (keyboardEventListener != null)
        {
            keyboardEventListener.unregister();
            keyboardEventListener = null;
        }
        super.onPause();
    }

}
