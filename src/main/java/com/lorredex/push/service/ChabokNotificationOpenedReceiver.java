/*
 * Handles a notification action broadcast by passing it to
 * ChabokFirebaseMessaging.handleClickNotification.
 */
package com.lorredex.push.service;

import push.service.Logger;

import androidx.core.app.NotificationManagerCompat;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lorredex.push.ChabokFirebaseMessaging;

public class ChabokNotificationOpenedReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Logger.d(Logger.TAG, "----> Broadcast received a notification action with " + intent);
        ChabokFirebaseMessaging.handleClickNotification(context, intent);
        // Only action-button presses also cancel the notification, using the notificationId extra,
        // or 1 when that extra is absent.
        if (intent.getBooleanExtra("action_button", false)) {
            NotificationManagerCompat.from(context).cancel(intent.getIntExtra("notificationId", 1));
        }
    }
}
