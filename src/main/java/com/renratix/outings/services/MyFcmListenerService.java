/*
 * Turns incoming Firebase Cloud Messaging messages into a local notification that opens
 * SplashActivity when tapped. onMessageReceived logs the sender and data payload, then hands only
 * the notification body to sendNotification, which builds, wires and posts the notification.
 */
package com.renratix.outings.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.renratix.outings.R;
import com.renratix.outings.activities.SplashActivity;

public class MyFcmListenerService extends FirebaseMessagingService {


    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.v("FCM", "from:" + remoteMessage.getFrom() + ", Data:" + remoteMessage.getData());
        // Messages with only a data payload are logged and nothing else, because getNotification()
        // is null for them.
        if (remoteMessage.getNotification() != null) {
            sendNotification(remoteMessage.getNotification().getBody());
        }
    }

    private void sendNotification(String message) {

        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(getApplicationContext())
                .setContentTitle(getString(R.string.club_name))
                .setTicker(getString(R.string.club_name))
                .setWhen(0)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message))
                .setAutoCancel(true)
                .setSound(soundUri)
                .setSmallIcon(R.mipmap.ic_launcher); // make sure the icon is in white with transparent background

        Intent intent = new Intent(this, SplashActivity.class);
        // The body travels again as the "message" extra, so the launched screen can read the text
        // the user tapped on.
        intent.putExtra("message",message);

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent and replaces its
        // extras, so the newest message text wins. FLAG_ONE_SHOT lets that intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_UPDATE_CURRENT);
        notificationBuilder.setContentIntent(pendingIntent);


        NotificationManager notificationManager = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new message replace the notification already shown instead of
        // adding a second one.
        notificationManager.notify(0, notificationBuilder.build());
    }
}
