// Stand-in for Firebase In-App Messaging: no campaign server here, so a message is handed in and goes to the display component.
package com.google.firebase.inappmessaging;

import com.google.firebase.inappmessaging.model.InAppMessage;

public class FirebaseInAppMessaging {
    public static final FirebaseInAppMessaging INSTANCE = new FirebaseInAppMessaging();

    public FirebaseInAppMessagingDisplay displayComponent;

    public static FirebaseInAppMessaging getInstance() {
        return INSTANCE;
    }

    public void setMessageDisplayComponent(FirebaseInAppMessagingDisplay displayComponent) {
        this.displayComponent = displayComponent;
    }

    /** Hands a message in, as a campaign would; without a display component nothing shows it. */
    public void display(InAppMessage message) {
        if (displayComponent != null) displayComponent.displayMessage(message, new FirebaseInAppMessagingDisplayCallbacks() {
        });
    }
}
