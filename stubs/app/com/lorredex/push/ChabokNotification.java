// Stand-in for the push SDK's notification: what a received push message shows.
package com.lorredex.push;

import android.os.Bundle;

import java.util.Iterator;

public class ChabokNotification {
    public PushMessage message;
    public String title;
    public String text;
    /** The message data as strings, key by key; null when the message has no data. */
    public Bundle extras;

    public ChabokNotification(PushMessage message) {
        this.message = message;
        if (message.notification != null) {
            title = message.notification.optString("title", null);
            text = message.notification.optString("body", message.body);
        } else {
            text = message.body;
        }
        if (message.data != null) {
            extras = new Bundle();
            for (Iterator<String> keys = message.data.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extras.putString(key, String.valueOf(message.data.opt(key)));
            }
        }
    }

    public PushMessage getMessage() {
        return message;
    }

    public Bundle getExtras() {
        return extras;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }
}
