package com.renratix.outings.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.widget.Toast;

import com.renratix.outings.BuildConfig;
import com.renratix.outings.R;
import com.renratix.outings.application.GoClub;
import com.renratix.outings.objects.SettingObject;
import com.renratix.outings.servercom.ServerCom;
import com.renratix.outings.support.AlertHelper;
import com.renratix.outings.support.Constants;
import com.renratix.outings.support.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The launcher: points ServerCom at the stored club server (else R.string.base_url), fetches and
 * stores the club's settings, stops at the update gate, then opens the main screen for a stored
 * member or event session and the sign-in screen otherwise. A push message opens this screen
 * with its text in the "message" extra, which is shown as a toast.
 */
public class SplashActivity extends SuperActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        String message = getIntent().getStringExtra("message");
        if (message != null) {
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

        // Constants.BASE_URL is static, so a new process starts from its default: the stored
        // club server must be set again before the first call.
        String baseUrl = Utils.getBaseUrl(getApplicationContext());
        Constants.BASE_URL = baseUrl != null && baseUrl.length() > 0 ? baseUrl : getString(R.string.base_url);
        ServerCom.setInstanceAsNull();
        fetchSettings();
    }

    private void fetchSettings() {
        ServerCom.getInstance().getSettings(settingsCallback);
    }

    Callback<SettingObject> settingsCallback = new Callback<SettingObject>() {
        @Override
        public void onResponse(Call<SettingObject> call, Response<SettingObject> response) {
            if (response.body() != null) {
                Utils.setSettings(getApplicationContext(), response.body());
                proceed();
            } else {
                settingsFailed();
            }
        }

        @Override
        public void onFailure(Call<SettingObject> call, Throwable t) {
            settingsFailed();
        }
    };

    /**
     * Offline, the settings stored by an earlier start are used; with none (a fresh install)
     * every next screen would lack them, so the fetch is offered again.
     */
    private void settingsFailed() {
        if (Utils.getSettings(getApplicationContext()).getName() != null) {
            proceed();
            return;
        }
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    fetchSettings();
                } else {
                    finish();
                }
            }
        };
        new AlertDialog.Builder(this)
                .setTitle(getString(R.string.title_connection_error))
                .setMessage(getString(R.string.description_connection_error))
                .setPositiveButton(getString(R.string.btn_retry), listener)
                .setNegativeButton(getString(R.string.btn_exit), listener)
                .setCancelable(false)
                .show();
    }

    private void proceed() {
        SettingObject settings = Utils.getSettings(getApplicationContext());
        ((GoClub) getApplicationContext()).initializeBuyClient(settings.getShopDomainName());
        if (!settings.isAppUpToDate()) {
            AlertHelper.showAppUpdateDialog(this);
            return;
        }

        String pairingId = Utils.getPairingId(getApplicationContext());
        Class<?> next;
        if (Utils.getUser(getApplicationContext()) != null
                || (Utils.getOuting(getApplicationContext()) != null && pairingId != null && pairingId.length() > 0)) {
            next = MainActivity.class;
        } else if ("goclub".equals(BuildConfig.FLAVOR) && TextUtils.isEmpty(Utils.getBaseUrl(getApplicationContext()))) {
            // The multi-club flavor starts by choosing a club or an event, until one is chosen.
            next = InitialClubActivity.class;
        } else {
            next = WelcomeScreenActivity.class;
        }
        startActivity(new Intent(this, next));
        finish();
    }
}
