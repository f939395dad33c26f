// Stand-in for the push SDK's queued subscribe: waits on the event bus for the connection, then subscribes.
package push.service;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;

import org.greenrobot.eventbus.Subscribe;

public class SubscribeWhenConnected {
    public PushServiceManager manager;
    public String channel;
    public boolean retained;
    public Callback<String> callback;

    public SubscribeWhenConnected(PushServiceManager manager, String channel, boolean retained, Callback<String> callback) {
        this.manager = manager;
        this.channel = channel;
        this.retained = retained;
        this.callback = callback;
    }

    @Subscribe
    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        manager.eventBus.unregister(this);
        manager.subscribe(channel, retained, callback);
    }
}
