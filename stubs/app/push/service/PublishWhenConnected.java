// Stand-in for the push SDK's queued publish: waits on the event bus for the connection, then sends.
package push.service;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;

import org.greenrobot.eventbus.Subscribe;

public class PublishWhenConnected {
    public PushServiceManager manager;
    public String message;
    public String topic;
    public boolean retained;
    public boolean fromIntent;
    public Callback<Boolean> callback;

    public PublishWhenConnected(PushServiceManager manager, String message, String topic, boolean retained, boolean fromIntent, Callback<Boolean> callback) {
        this.manager = manager;
        this.message = message;
        this.topic = topic;
        this.retained = retained;
        this.fromIntent = fromIntent;
        this.callback = callback;
    }

    @Subscribe
    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        manager.eventBus.unregister(this);
        manager.sendOrQueue(topic, message, retained, fromIntent, callback);
    }
}
