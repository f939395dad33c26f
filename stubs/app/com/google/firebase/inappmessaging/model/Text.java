// Stand-in for Firebase In-App Messaging's text: the words and their colour.
package com.google.firebase.inappmessaging.model;

public class Text {
    public String text;
    public String hexColor;

    public Text(String text, String hexColor) {
        this.text = text;
        this.hexColor = hexColor;
    }

    public String getText() {
        return text;
    }

    public String getHexColor() {
        return hexColor;
    }
}
