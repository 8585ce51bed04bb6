/*
 * Receives Firebase Cloud Messaging pushes and turns each one into a high-priority system
 * notification that opens NotificationActivity when tapped. onMessageReceived reads title, body,
 * action and type from the data payload, falls back to the notification payload, and passes them
 * to showNotification. showNotification increments a count kept in SharedPreferences, uses that
 * count as both the notification id and the PendingIntent request code, and broadcasts the stored
 * count locally. The static getNotificationCount and resetNotificationCount let other screens read
 * and clear the same stored count. New registration tokens are handed to Utility.saveTokenID.
 */
package com.norneto.maximusflexi.firebase;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.norneto.maximusflexi.MainDashBoard;
import com.norneto.maximusflexi.R;
import com.norneto.maximusflexi.request_money.notification.NotificationActivity;
import com.norneto.maximusflexi.utility.Utility;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public class MyInstanceIDListenerService extends FirebaseMessagingService {
    /**
     * Type of the latest message, shared statically. It is set to null at the start of every
     * message and sent as the "type" extra of the tap intent.
     */
    public static String TYPE;
    /**
     * Sent unchanged as the "comingFrom" extra of every notification intent; nothing in this class
     * assigns it.
     */
    public static String COMING_FROM;
    private static final String TAG = "MyFirebaseMsgService";
    /**
     * The builder in showNotification posts to this id, so it must match the channel registered in
     * createNotificationChannel.
     */
    private static final String CHANNEL_ID = "DefaultChannel";
    public static int notificationCount = 0;
    /**
     * Preference key for the running count in the MainDashBoard.MYPREFERENCES file; the count also
     * serves as the notification id.
     */
    private static final String KEY_NOTIFICATION_COUNT = "notification_count";

    @SuppressLint("SuspiciousIndentation")
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);

        // Runs on every message so the channel exists before anything is posted. Registering an
        // existing channel id again leaves its importance, lights and vibration as they already
        // are.
        createNotificationChannel();

        // Extract data from message
        String title = null;
        String body = null;
        String action = null;
        // Reset so that a message without a "type" key does not inherit the previous message's
        // type.
        TYPE = null;
        if (remoteMessage.getData().size() > 0) {
            Map<String, String> data = remoteMessage.getData();
            title = data.get("title");
            body = data.get("body");
            action = data.get("action");
            TYPE = data.get("type");
        }

        // Fallback to notification payload
        if ((title == null || body == null) && remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }

        // Provide fallbacks
        if (title == null) title = "Notification";
        if (body == null) body = "Message received";

        showNotification(title, body, action, TYPE);
    }

    private void createNotificationChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID,
                    "Default Notifications",
                    NotificationManager.IMPORTANCE_HIGH
            );

            channel.enableLights(true);
            channel.setLightColor(Color.GREEN);
            channel.enableVibration(true);

            NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
        }
    }

    /**
     * Reads, increments and writes back the count, so starting from 0 the first notification gets
     * id 1. apply() writes to disk asynchronously but updates the in-memory preferences at once,
     * so getNotificationCount sees the new value immediately.
     */
    private int incrementNotificationCount() {
        SharedPreferences sharedPreferences = getSharedPreferences(MainDashBoard.MYPREFERENCES, Context.MODE_PRIVATE); // Initialize SharedPreferences
        int count = sharedPreferences.getInt(KEY_NOTIFICATION_COUNT, 0);
        count++;
        sharedPreferences.edit().putInt(KEY_NOTIFICATION_COUNT, count).apply();
        return count;
    }

    public static int getNotificationCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MainDashBoard.MYPREFERENCES, Context.MODE_PRIVATE); // Initialize SharedPreferences
        return sharedPreferences.getInt(KEY_NOTIFICATION_COUNT, 0);
    }

    // Resets the stored notification count
    public static void resetNotificationCount(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(MainDashBoard.MYPREFERENCES, Context.MODE_PRIVATE); // Initialize SharedPreferences
        // After a reset, ids restart at 1, so new notifications reuse ids and replace any
        // still-visible notification with the same id.
        sharedPreferences.edit().putInt(KEY_NOTIFICATION_COUNT, 0).apply();
    }
    private void showNotification(String title, String messageBody, String action, String type) {
        Log.d("remoteMessage", messageBody);

        // Each message gets a new id, so notifications stack instead of replacing one another.
        int notificationId = incrementNotificationCount();

        // Create Intent
        Intent intent = new Intent(this, NotificationActivity.class);
        // A unique action makes each Intent distinct under Intent equality, so FLAG_UPDATE_CURRENT
        // never rewrites the extras of an earlier notification's PendingIntent.
        intent.setAction("notification_action_" + System.currentTimeMillis());
        intent.putExtra("type", type);
        intent.putExtra("comingFrom", MyInstanceIDListenerService.COMING_FROM);

        // PendingIntent flags
        int flags = PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;

        PendingIntent pendingIntent = PendingIntent.getActivity(
                this,
                notificationId,
                intent,
                flags
        );

        // Process message body
        String processedMessageBody = processBodyText(messageBody);

        // Notification sound
        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        // Build notification
        try {
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, CHANNEL_ID)
                            .setSmallIcon(R.drawable.group)
                            .setContentTitle(title)
                            .setContentText(processedMessageBody)
                            .setStyle(new NotificationCompat.BigTextStyle()
                                    .bigText(processedMessageBody))
                            .setAutoCancel(true)
                            .setSound(defaultSoundUri)
                            .setContentIntent(pendingIntent)
                            .setPriority(NotificationCompat.PRIORITY_HIGH);

            // Without POST_NOTIFICATIONS granted, the method returns from inside the try. Nothing
            // is posted and the count broadcast at the end is skipped, even though the stored
            // count was already incremented.
            NotificationManagerCompat notificationManager = NotificationManagerCompat.from(this);

            // Check if permission is granted
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Permission not granted
                return;
            }

            notificationManager.notify(notificationId, notificationBuilder.build());
        }
        catch (Exception e){
            e.printStackTrace();
        }

        // Broadcast notification count
        Intent updateCountIntent = new Intent("NOTIFICATION_COUNT_UPDATED");
        // Sends the value read back from preferences, which here equals notificationId. Through
        // LocalBroadcastManager it reaches only receivers registered in this app process.
        updateCountIntent.putExtra("count", getNotificationCount(this));
        LocalBroadcastManager.getInstance(this).sendBroadcast(updateCountIntent);
    }

    /**
     * Returns "" for null or empty input. HTML is parsed only when the body contains "<html>" or
     * "<br"; for example, "Hi<br>there" becomes "Hi" and "there" on separate lines. Other markup,
     * such as "<b>x</b>" without those markers, is kept as raw text. The result is trimmed either
     * way.
     */
    private String processBodyText(String bodyText) {
        if (TextUtils.isEmpty(bodyText)) {
            return "";
        }

        if (bodyText.contains("<html>") || bodyText.contains("<br")) {
            Spanned formattedText;
            // FROM_HTML_MODE_LEGACY exists only from API 24; older devices use the deprecated
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                formattedText = Html.fromHtml(bodyText, Html.FROM_HTML_MODE_LEGACY);
            } else {
                formattedText = Html.fromHtml(bodyText);
            }
            return formattedText.toString().trim();
        }

        return bodyText.trim();
    }

    /**
     * Called when Firebase issues a new registration token; the token is stored through
     * Utility.saveTokenID.
     */
    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        sendRegistrationToServer(token);
    }

    private void sendRegistrationToServer(String token) {
        Utility.saveTokenID(this, token);
    }
}
