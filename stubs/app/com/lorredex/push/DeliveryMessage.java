// Stand-in for the push SDK's delivery report: the raw payload of a message on a delivery topic.
package com.lorredex.push;

public class DeliveryMessage extends ChabokMessage {
    public String payload;

    public DeliveryMessage(String channel, String payload) {
        this.channel = channel;
        this.payload = payload;
    }
}
