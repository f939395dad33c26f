// Stand-in for Firebase In-App Messaging's card message: a modal with a second button.
package com.google.firebase.inappmessaging.model;

import java.util.Map;

public class CardMessage extends InAppMessage {
    public Action secondaryAction;

    /**
     * This stub keeps one image, where Firebase's CardMessage has separate portrait and landscape
     * images.
     */
    public CardMessage(Text title, Text body, String backgroundHexColor, ImageData imageData,
                       Action primaryAction, Action secondaryAction, Map<String, String> data) {
        super(MessageType.CARD, title, body, backgroundHexColor, imageData, primaryAction, data);
        this.secondaryAction = secondaryAction;
    }

    public Action getSecondaryAction() {
        return secondaryAction;
    }
}
