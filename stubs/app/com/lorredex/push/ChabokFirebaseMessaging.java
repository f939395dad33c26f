// Stand-in for the push SDK's notification-click entry: turns a tapped or dismissed notification back into its message.
package com.lorredex.push;

import android.content.Context;
import android.content.Intent;

import push.service.Logger;

public class ChabokFirebaseMessaging {
    public static void handleClickNotification(Context context, Intent intent) {
        String json = intent.getStringExtra(AdpPushClient.EXTRA_MESSAGE);
        // Not one of the client's notifications.
        if (json == null) return;
        PushMessage message;
        try {
            message = PushMessage.fromJson(json, intent.getStringExtra(AdpPushClient.EXTRA_CHANNEL));
        } catch (Exception e) {
            Logger.e(Logger.TAG, "Unreadable notification message " + json, e);
            return;
        }
        ChabokNotificationAction.ActionType type = ChabokNotificationAction.ActionType.Opened;
        if (intent.getBooleanExtra("action_button", false)) {
            type = ChabokNotificationAction.ActionType.ActionTaken;
        } else if (intent.getBooleanExtra(AdpPushClient.EXTRA_DISMISSED, false)) {
            type = ChabokNotificationAction.ActionType.Dismissed;
        }
        AdpPushClient.get().notificationOpened(new ChabokNotification(message), new ChabokNotificationAction(type));
    }
}
