// Stand-in for Firebase In-App Messaging's image: where it is loaded from.
package com.google.firebase.inappmessaging.model;

public class ImageData {
    public String imageUrl;

    public ImageData(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }
}
