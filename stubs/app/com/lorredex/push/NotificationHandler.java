// Stand-in for the push SDK's notification handler, which the app subclasses to shape and open notifications.
package com.lorredex.push;

import androidx.core.app.NotificationCompat;

public abstract class NotificationHandler {
    /** The activity a tap on the notification opens. */
    public abstract Class getActivityClass(ChabokNotification notification);

    /** Called with the builder already holding title, text and tap action; false keeps it from showing. */
    public boolean buildNotification(ChabokNotification notification, NotificationCompat.Builder builder) {
        return true;
    }

    /** Called for each tap or dismissal, after the client has opened getActivityClass for a tap. */
    public boolean notificationOpened(ChabokNotification notification, ChabokNotificationAction action) {
        return false;
    }
}
