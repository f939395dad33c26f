// Stand-in for Firebase In-App Messaging's message layouts.
package com.google.firebase.inappmessaging.model;

/**
 * This stub has only three layouts, while Firebase's MessageType also has IMAGE_ONLY and
 * UNSUPPORTED.
 */
public enum MessageType {
    BANNER,
    MODAL,
    CARD
}
