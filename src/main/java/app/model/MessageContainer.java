/*
 * Wraps a list of PushMessage2 objects under the JSON key messages; the list starts as an empty
 * ArrayList, so a fresh instance can be iterated without a null check.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import push.PushMessage2;

import java.util.ArrayList;
import java.util.List;

public class MessageContainer {

    @SerializedName("messages")
    @Expose
    public List<PushMessage2> messages = new ArrayList<PushMessage2>();

    public List<PushMessage2> getMessages() {
        return messages;
    }

    public void setMessages(List<PushMessage2> messages) {
        this.messages = messages;
    }

}
