// Stand-in for the push SDK's event message: the raw payload of a message on an event topic.
package com.lorredex.push;

public class EventMessage extends ChabokMessage {
    public String name;
    public String payload;

    public EventMessage(String name, String channel, String payload) {
        this.name = name;
        this.channel = channel;
        this.payload = payload;
    }
}
