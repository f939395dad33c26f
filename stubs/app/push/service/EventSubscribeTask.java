// Stand-in for the push SDK's event-subscribe job: an event topic is subscribed like any other.
package push.service;

import com.lorredex.push.Callback;

public class EventSubscribeTask extends SubscribeTask {
    public EventSubscribeTask(PushServiceManager manager, String topic, boolean retained, Callback<String> callback) {
        super(manager, topic, retained, callback);
    }
}
