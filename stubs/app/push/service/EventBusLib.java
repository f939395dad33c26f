// Stand-in for the push SDK's bundled event bus: greenrobot EventBus under the name PushServiceManager uses.
package push.service;

public class EventBusLib {
    public static class EventBus extends org.greenrobot.eventbus.EventBus {
        public static final EventBus DEFAULT = new EventBus();

        /** The push client's own bus, apart from greenrobot's default one that an app may use. */
        public static EventBus getDefault() {
            return DEFAULT;
        }
    }
}
