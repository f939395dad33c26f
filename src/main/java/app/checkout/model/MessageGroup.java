/*
 * Bundles a group name with the message strings under it, as used by BasketSummary's
 * nonOrderableMessages.
 */
package app.checkout.model;

import java.util.List;

public class MessageGroup {

    @com.google.gson.annotations.SerializedName("GroupName")
    @com.google.gson.annotations.Expose
    public String groupName;
    /**
     * Null rather than empty when the Messages key is missing, so check before looping.
     */
    @com.google.gson.annotations.SerializedName("Messages")
    @com.google.gson.annotations.Expose
    public List<String> messages = null;

    public String getGroupName() {
        return groupName;
    }

    public List<String> getMessages() {
        return messages;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setMessages(List<String> messages) {
        this.messages = messages;
    }
}
