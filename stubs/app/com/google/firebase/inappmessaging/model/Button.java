// Stand-in for Firebase In-App Messaging's button: its text and background colour.
package com.google.firebase.inappmessaging.model;

public class Button {
    public Text text;
    public String buttonHexColor;

    public Button(Text text, String buttonHexColor) {
        this.text = text;
        this.buttonHexColor = buttonHexColor;
    }

    public Text getText() {
        return text;
    }

    public String getButtonHexColor() {
        return buttonHexColor;
    }
}
