/*
 * Takes an event access code, points the shared server settings at the host the code selects,
 * looks up the outing paired with the code, then loads settings before handing the outing back to
 * the caller. Pressing Go runs validate, which splits the code into digits (the pairing id) and
 * letters (a club subdomain). Through createURL it also rewrites the base URL and drops the
 * ServerCom instance. loginEvent then sends the digits, and passCodeCallBack stores the course id
 * and chains into fetchSettings. settingsCallback saves the settings, stores the pairing id and
 * finishes with RESULT_OK, reading the outing that passCodeCallBack left in the shared field.
 */
package com.renratix.outings.activities;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.customviews.GoClubRoundButton;
import com.renratix.outings.objects.OutingByPairingReqObject;
import com.renratix.outings.objects.OutingByPairingResponseObject;
import com.renratix.outings.objects.OutingsResponseObject;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EventLoginActivity extends SuperActivity {

    @InjectView(R.id.cancel_txt)
    TextView cancel;
    @InjectView(R.id.access_code)
    TextView accessCode;
    @InjectView(R.id.member_sign_up)
    TextView signUp;
    @InjectView(R.id.event_login_tv)
    TextView eventLoginTv;
    @InjectView(R.id.prb_signin_txt)
    TextView prbSignInTv;
    @InjectView(R.id.contact_the_club_tv)
    TextView contactTheClubTv;
    @InjectView(R.id.use_access_code_tv)
    TextView useAccessCodeTv;
    @InjectView(R.id.btn_event_go)
    GoClubRoundButton goBtn;
    @InjectView(R.id.empty_view)
    View emptyView;

    /**
     * Set by passCodeCallBack only when the returned outing is not registered; settingsCallback
     * returns it in the result intent.
     */
    private OutingsResponseObject outing;
    /**
     * Holds the letters taken from the access code; after createURL(0) it holds the full https
     * URL.
     */
    private String baseURL;

    View.OnClickListener eventLoginClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // validate also runs createURL, which drops the ServerCom instance before loginEvent
            // asks for one, so the request uses the newly chosen base URL.
            if (validate()) {
                loginEvent();
            }
        }
    };

    View.OnClickListener cancelClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_login);
        ButterKnife.inject(this);
        initViews();
    }

    private void initViews() {
        goBtn.setOnClickListener(eventLoginClickListener);
        cancel.setOnClickListener(cancelClickListener);
        goBtn.setTitleTextColor(Color.WHITE);
    }

    private boolean validate() {
        // An empty field is rejected here; a non-empty code with no digits, e.g. "abc", fails the
        // next check instead.
        if (accessCode.getText().length() == 0) {
            Toast.makeText(EventLoginActivity.this, "Please enter the access code", Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // Keeps only the digits, e.g. "club 1234" gives "1234".
            String pairingId = accessCode.getText().toString().replaceAll("\\D+", "").replaceAll(" ", "");
            if (pairingId.length() == 0)
            {
                Toast.makeText(EventLoginActivity.this, "Please enter the pair id", Toast.LENGTH_SHORT).show();
                return false;
            }
            else
            {
                //letters in the access code name the club's subdomain
                baseURL = accessCode.getText().toString().replaceAll("\\d", "");
                baseURL = baseURL.replaceAll(" ", "");
                // With "club 1234" the letters are "club", which match, so createURL(0) runs.
                // "club-1234" leaves "club-", which fails the match and takes the default URL via
                // createURL(1), and so does a digits-only code.
                if (baseURL.length() > 0 && baseURL.matches("[a-zA-Z]+")) {
                    createURL(0);
                } else {
                    createURL(1);
                }
                return true;
            }
        }
    }

    private void loginEvent() {
        showProgress("Fetching outing...");
        OutingByPairingReqObject outingByPairingReqObject = new OutingByPairingReqObject();
        // Sends the same digits that validate checked, e.g. "1234" for "club 1234".
        outingByPairingReqObject.setPairId(accessCode.getText().toString().replaceAll("\\D+", ""));
        ServerCom.getInstance().getOutingByPairingId(outingByPairingReqObject, passCodeCallBack);
    }

    private void createURL(int urlType) {
        switch (urlType) {
            case 0:
                baseURL = "https://" + baseURL + Constants.CLUBDOMAIN;
                Constants.BASE_URL = baseURL;
                Utils.setBaseUrl(getApplicationContext(), baseURL);
                ServerCom.setInstanceAsNull();
                break;
            case 1:
                Utils.setBaseUrl(getApplicationContext(), "");
                ServerCom.setInstanceAsNull();
                Constants.BASE_URL = getApplicationContext().getResources().getString(R.string.base_url);
                break;
            default:
                break;
        }
    }

    Callback<OutingByPairingResponseObject> passCodeCallBack = new Callback<OutingByPairingResponseObject>() {
        @Override
        public void onResponse(Call<OutingByPairingResponseObject> call, Response<OutingByPairingResponseObject> response) {
            Log.v("PassCode Callback", "Response:" + String.valueOf(response.body()));
            OutingByPairingResponseObject order = response.body();
            // A body carrying an outing counts as success; the course id is stored even when the
            // outing turns out to be registered.
            if (order != null && order.getOuting() != null) {
                Utils.setCourseId(EventLoginActivity.this, order.getCourseId());
                // Only an unregistered outing moves on to settings; a registered one just hides
                // progress and leaves the screen open.
                if (!order.getOuting().isRegister()) {
                    outing = order.getOuting();
                    fetchSettings();
                }
            } else {
                // With an error body the server's message is shown through Utils.getErrorResponse;
                // otherwise a generic alert appears.
                if (response.errorBody() != null) {
                    AlertHelper.showAlertDialog(EventLoginActivity.this, Utils.getErrorResponse(response));
                } else {
                    AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
                }
            }
            // Runs on every onResponse path, including right after fetchSettings has been called.
            hideProgress();
        }

        @Override
        public void onFailure(Call<OutingByPairingResponseObject> call, Throwable t) {
            Log.v("PassCode Callback", "Failed");
            hideProgress();
            AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
        }
    };

    private void fetchSettings() {
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(Call<SettingObject> call, Response<SettingObject> response) {
            Log.v("Settings Callback", "Response:" + String.valueOf(response.body()));
            // The shop domain is read back from the stored settings rather than from the response
            // body directly.
            Utils.setSettings(getApplicationContext(), response.body());
            GoClub goClub = (GoClub) getApplicationContext();
            goClub.initializeBuyClient(Utils.getSettings(getApplicationContext()).getShopDomainName());

            // Recomputes the digits-only pairing id from the field, matching what loginEvent sent.
            String pairingId = accessCode.getText().toString();
            pairingId = pairingId.replaceAll("\\D+", "");
            pairingId = pairingId.replaceAll(" ", "");
            Utils.setPairingId(getApplicationContext(), pairingId);

            Intent intent = new Intent();
            // The caller receives the outing under "extra_outing_item" together with RESULT_OK.
            intent.putExtra("extra_outing_item", outing);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }

        @Override
        public void onFailure(Call<SettingObject> call, Throwable t) {
            // On failure no result is set and the activity stays open.
            t.printStackTrace();
            Log.v("Settings Callback", "Failed");
            AlertHelper.showAlertDialog(EventLoginActivity.this, "An error occured");
        }
    };

    /**
     * Uses INVISIBLE rather than GONE, so the hidden texts and spacer keep their layout space and
     * the other views do not move.
     */
    public void keyboardIsOpenOrClosed(boolean isOpen) {
        if (isOpen) {
            emptyView.setVisibility(View.INVISIBLE);
            eventLoginTv.setVisibility(View.INVISIBLE);
            prbSignInTv.setVisibility(View.INVISIBLE);
            contactTheClubTv.setVisibility(View.INVISIBLE);
            useAccessCodeTv.setVisibility(View.INVISIBLE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            eventLoginTv.setVisibility(View.VISIBLE);
            prbSignInTv.setVisibility(View.VISIBLE);
            contactTheClubTv.setVisibility(View.VISIBLE);
            useAccessCodeTv.setVisibility(View.VISIBLE);
        }
    }
}
