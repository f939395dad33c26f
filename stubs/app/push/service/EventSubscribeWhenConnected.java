// Stand-in for the push SDK's queued event subscribe: waits on the event bus for the connection, then subscribes.
package push.service;

import com.lorredex.push.Callback;
import com.lorredex.push.ConnectionStatus;

import org.greenrobot.eventbus.Subscribe;

public class EventSubscribeWhenConnected {
    public PushServiceManager manager;
    public String name;
    public String user;
    public boolean retained;
    public Callback<String> callback;

    public EventSubscribeWhenConnected(PushServiceManager manager, String name, String user, boolean retained, Callback<String> callback) {
        this.manager = manager;
        this.name = name;
        this.user = user;
        this.retained = retained;
        this.callback = callback;
    }

    @Subscribe
    public void onEvent(ConnectionStatus status) {
        if (status != ConnectionStatus.CONNECTED) return;
        manager.eventBus.unregister(this);
        manager.subscribeEvent(name, user, retained, callback);
    }
}
