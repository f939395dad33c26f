// Stand-in for Firebase In-App Messaging's message (banner and modal alike): what the display component shows.
package com.google.firebase.inappmessaging.model;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds every message type in one concrete class, unlike Firebase, whose InAppMessage is abstract
 * with a subclass per message type.
 */
public class InAppMessage {
    public MessageType messageType;
    public Text title;
    public Text body;
    public String backgroundHexColor;
    public ImageData imageData;
    public Action action;
    /** The campaign's custom key/value data; never null. */
    public Map<String, String> data;

    public InAppMessage(MessageType messageType, Text title, Text body, String backgroundHexColor,
                        ImageData imageData, Action action, Map<String, String> data) {
        this.messageType = messageType;
        this.title = title;
        this.body = body;
        this.backgroundHexColor = backgroundHexColor;
        this.imageData = imageData;
        this.action = action;
        this.data = data != null ? data : new HashMap<>();
    }

    public MessageType getMessageType() {
        return messageType;
    }

    public Text getTitle() {
        return title;
    }

    public Text getBody() {
        return body;
    }

    public String getBackgroundHexColor() {
        return backgroundHexColor;
    }

    public ImageData getImageData() {
        return imageData;
    }

    public Action getAction() {
        return action;
    }

    public Map<String, String> getData() {
        return data;
    }
}
