// Stand-in for the push SDK's base message: an id and the channel it came on.
package com.lorredex.push;

public class ChabokMessage {
    /** The broadcast action PushServiceManager sends each received message under. */
    public static final String ACTION_RECEIVED = "com.lorredex.push.client.MSGRECVD";

    public String id;
    public String channel;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getIntentType() {
        return ACTION_RECEIVED;
    }
}
