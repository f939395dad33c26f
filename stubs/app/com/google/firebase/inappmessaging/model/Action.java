// Stand-in for Firebase In-App Messaging's action: the button that carries it.
package com.google.firebase.inappmessaging.model;

public class Action {
    public Button button;

    public Action(Button button) {
        this.button = button;
    }

    public Button getButton() {
        return button;
    }
}
