// Stand-in for Firebase In-App Messaging: no campaign server here, so a message is handed in and goes to the display component.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

import java.util.ArrayList;
import java.util.List;

public class FirebaseInAppMessaging {
    public static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public FirebaseInAppMessagingDisplay displayComponent;
    /** Messages handed in while no display component was set, shown when one is. */
    public final List<InAppMessage> pending = new ArrayList<>();
    /** Messages given to a display component, oldest first. */
    public final List<InAppMessage> displayed = new ArrayList<>();

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay displayComponent) {
        this.displayComponent = displayComponent;
        while (displayComponent != null && !pending.isEmpty()) display(pending.remove(0));
    }

    /** Hands a message in, as a campaign would: it shows now if a display component is set, else later. */
    public void display(InAppMessage message) {
        if (displayComponent == null) {
            pending.add(message);
            return;
        }
        displayed.add(message);
        displayComponent.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
        });
    }
}
