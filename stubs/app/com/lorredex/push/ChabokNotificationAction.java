// Stand-in for the push SDK's notification action: what the user did with a notification.
package com.lorredex.push;

public class ChabokNotificationAction {
    public enum ActionType {
        Opened,
        Dismissed,
        ActionTaken
    }

    public ActionType type;

    public ChabokNotificationAction(ActionType type) {
        this.type = type;
    }
}
