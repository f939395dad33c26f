// Stand-in for Firebase In-App Messaging's display callbacks; the app reports nothing back through them.
package com.google.firebase.inappmessaging;

/**
 * Empty in this stub; Firebase's interface declares impressionDetected, messageClicked,
 * messageDismissed and displayErrorEncountered.
 */
public interface FirebaseInAppMessagingDisplayCallbacks {
}
