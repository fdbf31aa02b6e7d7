/*
 * Shows the notification settings layout with no further setup or behaviour.
 */
package com.renratix.outings.activities;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.renratix.outings.R;

public class NotificationSettingsActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification_settings);
    }
}
