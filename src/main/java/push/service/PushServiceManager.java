/*
 * Maintains one realtime MQTT connection for the push client and routes everything that flows over
 * it. ConnectTask reloads settings, opens the shared MqttConnection, subscribes and replays
 * messages cached while offline. MqttConnection's callbacks then feed incoming payloads through
 * handleIncoming, which drops repeats, runs remote commands or dispatches messages to broadcasts
 * and the event bus. Publishes and subscribes issued while disconnected are parked as event-bus
 * subscribers that run once connected. Keepalive and reconnect are driven by AlarmManager intents
 * aimed at PushService, and a wifi lock is held between scheduleKeepAlive and stopKeepAlive; the
 * connection, screen flag and received-id set are static and shared by all callers.
 */
package push.service;

import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Build;
import android.os.SystemClock;
import android.util.Log;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.Callback;
import com.lorredex.push.ChabokMessage;
import com.lorredex.push.ConnectionStatus;
import com.lorredex.push.DeliveryMessage;
import com.lorredex.push.DeviceEvents;
import com.lorredex.push.EventMessage;
import com.lorredex.push.NetworkConnectionIntentReceiver;
import com.lorredex.push.PushMessage;
import com.lorredex.push.PushService;
import com.lorredex.push.ServiceCommand;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class PushServiceManager {


    public static final String TAG = "GFB.HKJ";
    /**
     * Lazily created by getInstance; it keeps the context of the first caller only.
     */
    public static PushServiceManager instance;
    public EventBusLib.EventBus eventBus = EventBusLib.EventBus.getDefault();

    /**
     * Single-thread scheduler; here it runs the delayed resubscribe after a device id change.
     */
    public static final ScheduledExecutorService executor = Executors
            .newSingleThreadScheduledExecutor();

    public Context context;
    public AlarmManager alarmManager;
    public ServiceBinder<PushServiceManager> serviceBinder;

    /**
     * Milliseconds until the next scheduled reconnect; starts at 2000, doubles on each
     * scheduleReconnect up to 120000, and is reset to 2000 after a successful connect.
     */
    public long reconnectDelay;
    public String host;
    public String port;
    public String username;
    public String password;
    public boolean useSecure;

    /**
     * Shared by every manager; null means not initialized, which getStatus reports as
     * NOT_INITIALIZED.
     */
    public static MqttConnection connection;
    /**
     * Changed through setScreenOn; while false, reconnectIfScreenOn and connectionLost skip
     * reconnecting.
     */
    public static boolean screenOn = true;
    /**
     * Ids of messages already handled, used by handleIncoming to drop repeats; the whole set is
     * also written to the dataCache preference after every new id.
     */
    public static Collection<String> receivedIds = new LimitedSet<String>(200);
    /**
     * In-app messages held back during a fresh start, each stored as topic, separator and raw
     * payload, and persisted under pendingInAppMsgs.
     */
    public Collection<String> pendingInAppMessages = new LimitedSet<String>(400);
    public WifiManager wifiManager;
    public WifiManager.WifiLock wifiLock;
    /**
     * Set by disconnect so that connectionLost does not start a reconnect after an intentional
     * shutdown; init clears it.
     */
    public boolean cleanUp = false;

    public BroadcastReceiver screenReceiver;
    public NetworkConnectionIntentReceiver networkReceiver;
    public String appId;
    public String installationId;
    public String userId;


    /**
     * Seeds the reconnect delay and loads appId, userId, credentials and broker settings from
     * preferences before anything can connect.
     */
    public PushServiceManager(Context context) {
        this.context = context;

        reconnectDelay = 2000;
        init();

        Logger.d(TAG, "Creating PushServiceManager for " + userId);
    }


    /**
     * Double-checked lazy singleton; the context argument is used only on the first call, and
     * later calls return the existing instance whatever context they pass.
     */
    public static PushServiceManager getInstance(Context context) {

        if (PushServiceManager.instance == null) {
            synchronized (PushServiceManager.class) {

                if (PushServiceManager.instance == null) {
                    PushServiceManager.instance = new PushServiceManager(context);
                }
            }
        }

        return PushServiceManager.instance;
    }

    /**
     * Checks whether PushService is among the running services by comparing class names; it says
     * nothing about the state of the MQTT connection.
     */
    public static boolean isRunning(Context ctx) {
        ActivityManager manager = (ActivityManager) ctx.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (PushService.class.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }


    /**
     * Starts a ConnectTask unless the SDK or realtime mode is disabled, the device is offline, or
     * the shared connection is already connected or connecting. It applies the same gates as
     * startConnection; only the log messages differ.
     */
    public final void reconnect() {

        if (AdpPushClient.isDisabledSdk()) return;
        if (!AdpPushClient.get().isEnabledRealtime()) {
            return;
        }
        if (!NetworkUtils.isConnected(context)) {
            Logger.w(getTag(), "We are not online, don't reconnect");
            return;
        }

        if (connection != null && (connection.isConnected() || connection.isConnecting())) {
            // I'm still connected or trying to, forget reconnecting
            Logger.w(getTag(), "We are "
                    + (connection.isConnected() ? "Connected" : "Connecting")
                    + ", don't reconnect");
            return;
        }

        Logger.d(getTag(), "Reconnect a connection");
        (new ConnectTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }

    public final void init() {
        cleanUp = false;
        loadSettings();
    }

    /**
     * Builds the service intent for RECONNECT or KEEP_ALIVE. Because request code, class and
     * action match each time, a freshly built PendingIntent equals the one handed to AlarmManager
     * earlier, which is what lets cancel remove a previously set alarm.
     */
    public final PendingIntent createPendingIntent(String type) {
        Intent intent = new Intent();
        intent.setClass(context, PushService.class);
        intent.setAction(type);
        return PendingIntent.getService(context, 0, intent, 0);
    }


    public static void reconnectIfScreenOn(PushServiceManager serviceManager) {

        if (!screenOn) {
            Logger.i(getTag(), "Ignore reconnects when screen is off");
            return;
        }

        serviceManager.reconnect();
    }


    /**
     * Tears down in this order: cleanUp is set first so a connectionLost raised by closing the
     * client will not reconnect, then the client is closed, PushService stopped, and the
     * receivers, binder and event bus registration dropped.
     */
    public final void disconnect() {
        cleanUp = true;
        if (connection != null) {
            connection.disconnectExistingClient();
        }

        context.stopService(new Intent(context, PushService.class));

        if (networkReceiver != null) {
            networkReceiver.unregister();
            networkReceiver = null;
        }

        if (screenReceiver != null) {
            try {
                // The receiver may have been registered on either the application context or this
                // context, so the application context is tried first and the plain context on
                // failure.
                context.getApplicationContext().unregisterReceiver(screenReceiver);
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    context.unregisterReceiver(screenReceiver);
                } catch (Exception ee) {
                    ee.printStackTrace();
                }
            }


            screenReceiver = null;
        }
        if (serviceBinder != null) {
            serviceBinder.close();
            serviceBinder = null;
        }

        eventBus.unregister(this);
    }


    public void cancelReconnect() {
        Logger.i(getTag(), "Canceling reconnect");
        alarmManager.cancel(createPendingIntent("RECONNECT"));
    }


    public ConnectionStatus getStatus() {
        // Connected is checked before connecting, so a client that connected while the connecting
        // flag was still set reports CONNECTED.
        synchronized (PushServiceManager.class) {
            if (connection == null) {
                return ConnectionStatus.NOT_INITIALIZED;

            } else if (connection.isConnected()) {
                return ConnectionStatus.CONNECTED;

            } else if (connection.isConnecting()) {
                return ConnectionStatus.CONNECTING;

            } else {
                return ConnectionStatus.DISCONNECTED;
            }
        }
    }


    public boolean isConnected() {

        if (connection == null) return false;

        return connection.isConnected();
    }

    public void onEvent(String event) {

    }


    public void onEvent(DeviceEvents event) {

        switch (event) {
            case DeviceIdChange:
                Logger.d(getTag(), "DeviceId changed, time to re-subscribe for new ids...");
                // Resubscription runs one second later on the shared single-thread executor rather
                // than on the thread delivering the event.
                executor.schedule(new ResubscribeTask(this), 1, TimeUnit.SECONDS);
                break;
            default:
                break;
        }
    }


    /**
     * Builds app/<appId>/publish/<user>/<channel>; a null or empty user becomes "*", which maps to
     * the path segment public. For example, with appId A, user null and channel default, the topic
     * is app/A/publish/public/default.
     */
    public void publish(PushMessage msg, Callback<Boolean> callback) {

        if (msg.getUser() == null || msg.getUser().isEmpty()) {
            msg.setUser("*");
        }

        String user = msg.getUser().equals("*") ? "public" : msg.getUser();
        String topic = "app/" + appId + "/publish/" + user + "/" + msg.getChannel();

        publishWithFallback(topic, msg.toJson(), false, false, callback);
    }

    /**
     * Wraps the caller's callback in PublishCallback and hands off to sendOrQueue; an exception
     * thrown while queueing or starting the task is reported straight to the caller's onFailure.
     */
    public final void publishWithFallback(final String topic, final String msg, final boolean retained, final boolean fromIntent, final Callback<Boolean> callback) {

        try {
            sendOrQueue(topic, msg, retained, fromIntent, new PublishCallback(this, callback, retained, topic, msg, fromIntent));
        } catch (Exception e) {
            Logger.e(getTag(), "Couldn't Publish Message ", e);
            callback.onFailure(e);
        }
    }


    /**
     * Backoff: the delay doubles before each alarm, so successive calls wait 4000, 8000, 16000,
     * 32000, 64000 and then 120000 ms (128000 capped). The call after reaching the cap resets to
     * 2000 and doubles to 4000, so the cycle repeats.
     */
    public void scheduleReconnect() {

        if (reconnectDelay >= 120000) reconnectDelay = 2000;

        reconnectDelay = Math.min(reconnectDelay * 2, 120000);

        Logger.i(getTag(), "Scheduling reconnect timer in " + reconnectDelay
                + "ms.");
        PendingIntent pi = createPendingIntent("RECONNECT");
        // Cancels any pending reconnect alarm first, so only one is ever armed.
        alarmManager.cancel(pi);
        // Wall-clock wakeup alarm that fires the RECONNECT intent at PushService even while the
        // device sleeps.
        alarmManager.set(AlarmManager.RTC_WAKEUP, System.currentTimeMillis()
                + reconnectDelay, pi);
    }


    public static void cancelReconnectFor(PushServiceManager serviceManager) {
        serviceManager.cancelReconnect();
    }


    public static boolean setScreenOn(boolean on) {
        screenOn = on;
        return on;
    }

    /**
     * Applies the same gates as reconnect. When a stale connection exists that is neither
     * connected nor connecting, it only logs the client state and goes on to start a new
     * ConnectTask.
     */
    public final void startConnection() {

        if (AdpPushClient.isDisabledSdk()) return;
        if (!AdpPushClient.get().isEnabledRealtime()) {
            return;
        }

        if (!NetworkUtils.isConnected(context)) {
            Logger.d(getTag(), "We are not online, Don't start!");
            return;
        }

        if (connection != null) {
            if (connection.isConnecting() || connection.isConnected()) {
                Logger.w(getTag(), "Don't start a connection, we are already "
                        + (!connection.isConnected() ? "Connecting"
                        : "Connected"));
                return;

            } else {
                Logger.w(getTag(), "Start a connection but our current connection "
                        + (connection.client != null ? (!connection.client
                        .isConnected() ? "NotConnected"
                        : "Connected") : "conn.client is null"));
            }
        }

        Logger.d(getTag(), "Start a connection");
        (new ConnectTask()).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, 0);
    }


    public void onEvent(ServiceCommand event) {
        synchronized (PushServiceManager.class) {

            Logger.v(getTag(), "Got service " + event + " in state "
                    + getStatus());
        }
    }


    /**
     * Cancels the pending KEEP_ALIVE alarm and releases the wifi lock taken by scheduleKeepAlive.
     */
    public final void stopKeepAlive() {
        Logger.i(getTag(), "Cancel keepalive & release lock");
        alarmManager.cancel(createPendingIntent("KEEP_ALIVE"));

        if (wifiLock != null) {
            try {

                wifiLock.release();

            } catch (Exception e) {
                Logger.i(getTag(), "Wifi lock release failed");
            }
            // The field is nulled even if release threw, so the next scheduleKeepAlive acquires a
            // fresh lock.
            wifiLock = null;
            Logger.i(getTag(), "Wifi lock released");
        }
    }


    /**
     * Reloads identity, credentials and broker settings from preferences; it runs at construction
     * and, through refreshSettings, before every connect, so changed values take effect on the
     * next connection. Host and port stay null when unset, and useSecure defaults to true.
     */
    public final void loadSettings() {

        installationId = AdpPushClient.get().getInstallationId();
        appId = PushPrefs.getAppId(context);
        userId = PushPrefs.getUserId(context);
        username = PushPrefs.getUsername(context);
        password = PushPrefs.getPassword(context);
        host = PushPrefs.getSharedPreferences(context).getString("host", null);
        port = PushPrefs.getSharedPreferences(context).getString("port", null);
        useSecure = PushPrefs.getSharedPreferences(context).getBoolean("useSecure", true);
        PushPrefs.getSharedPreferences(context).getBoolean("energySaverMode", false);

        getKeepAliveInterval();

    }

    /**
     * Sends one keepalive ping on a background thread and re-arms the alarm only after the ping
     * succeeds; a missing client or a failed send returns without scheduling the next keepalive.
     */
    public final class KeepAliveTask extends AsyncTask<Integer, String, Integer> {

        @Override
        public final Integer doInBackground(Integer... params) {

            MqttLib.Client client = connection.client;
            Integer result = 0;

            if (client == null) {
                Logger.e(getTag(), "No client connection to send keep alive");
                return result;
            }

            try {
                Logger.i(getTag(), "sending keepalive in background");
                connection.client.sendKeepAlive();
                Logger.i(getTag(), "sent keepalive!");
                scheduleKeepAlive(PushServiceManager.this);
            } catch (Exception e) {
                Logger.e(getTag(), e.getMessage(), e);
            }

            return result;
        }
    }

    /**
     * Runs one connection attempt. The constructor marks the shared connection as connecting on
     * the caller's thread. doInBackground then connects, subscribes and replays offline messages,
     * and it clears the connecting flag at the end whether the attempt succeeded or failed.
     */
    public final class ConnectTask extends AsyncTask<Integer, String, Integer> {

        public ConnectTask() {
            // If the connection is already connecting, the constructor returns without posting
            // CONNECTING, but the caller still executes the task.
            if (connection != null) if (connection.connecting) {
                Logger.w(getTag(), "Connection already in connecting state...");
                return;

            } else {
                getEventBus(PushServiceManager.this).post(ConnectionStatus.CONNECTING);
                connection.setConnecting(true);
            }
            else
                Logger
                        .w(getTag(), "No this.connection to use for connecting...");
        }

        @Override
        public final Integer doInBackground(Integer... params) {

            Logger.i(getTag(), "Trying to connect in background...");

            try {

                // Settings are reloaded just before connecting, so new credentials or host values
                // are picked up.
                refreshSettings(PushServiceManager.this);

                connection.connect();

                Logger.i(getTag(), "Connected to ADP Chabok " + getClientId(PushServiceManager.this));

                getEventBus(PushServiceManager.this).post(ConnectionStatus.CONNECTED);
                subscribeAll(PushServiceManager.this);

                // Deliver offline messages
                republishOfflineMessages(PushServiceManager.this);

            } catch (Exception e) {
                Logger.i(getTag(), "Connect Exception: " + e.toString());

                // Failures are classified by matching text in the exception's string form rather
                // than by its type; each kind posts a different PushEvent.
                if (e.toString().contains("SocketTimeoutException")) {
                    Logger.i(getTag(), "Send timeout event to State Machine: " + e.getMessage());

                    getEventBus(PushServiceManager.this).post(PushEvent.SOCKET_TIMEOUT);

                } else if (e.toString().contains("ECONNREFUSED")) {
                    Logger.d(getTag(), "Connection refused: " + e.toString());
                    getEventBus(PushServiceManager.this).post(PushEvent.CONNECTION_REFUSED);

                } else {
                    getEventBus(PushServiceManager.this).post(PushEvent.CONNECTION_ERROR);
                }

                // A reconnect is scheduled only while online, and never for IllegalStateException,
                // which getClientId throws when appId, userId or installationId is missing, so a
                // missing id does not start a retry loop.
                if (isNetworkConnected(PushServiceManager.this)) {

                    if (!(e instanceof IllegalStateException)) {
                        scheduleReconnect();
                    }
                }
            }

            // Cleared on both paths so later reconnect and startConnection calls are not blocked
            // by a stale connecting flag.
            if (connection != null) {
                connection.setConnecting(false);
            }

            return 0;
        }
    }

    public static void refreshSettings(PushServiceManager serviceManager) {

        serviceManager.loadSettings();
    }

    /**
     * Builds appId/userId/installationId, for example A/U/I; any missing part throws
     * IllegalStateException, which ConnectTask treats as not worth retrying.
     */
    public static String getClientId(PushServiceManager serviceManager) {

        if (serviceManager.appId == null) throw new IllegalStateException("appId not set");

        if (serviceManager.userId == null) throw new IllegalStateException("userId not set");

        if (serviceManager.installationId == null) {
            throw new IllegalStateException("installationId not set");
        }

        return serviceManager.appId + "/" + serviceManager.userId + "/" + serviceManager.installationId;
    }

    public static EventBusLib.EventBus getEventBus(PushServiceManager serviceManager) {
        return serviceManager.eventBus;
    }

    /**
     * Returns an empty array when the subscription set is not marked dirty. Otherwise element 0 is
     * the topic array and element 1 the matching QoS array, every entry at QoS 1. The topics are
     * each stored channel expanded by buildUserChannel, the installation's own channel, and, when
     * enabled, the delivery wildcard app/<appId>/delivery/<userId>/#.
     */
    public static Object[] getSubscriptions(PushServiceManager serviceManager) {

        Set<String> channels = PushPrefs.getTopics(serviceManager.context);
        String[] channelArr = channels.toArray(new String[channels.size()]);
        if (!PushPrefs.isSubscriptionDirty(serviceManager.context)) {
            return new Object[]{};
        }
        ArrayList<String> topics = new ArrayList<String>();
        ArrayList<Integer> qos = new ArrayList<Integer>();
        for (String channel : channelArr) {

            topics.add(serviceManager.buildUserChannel(channel));
            qos.add(1);
        }

        // Listening to our own Id
        topics.add(serviceManager.buildUserChannel(serviceManager.installationId));
        qos.add(1);

        if (AdpPushClient.get().deliveryTopicEnabled()) {
            topics.add("app/" + serviceManager.appId + "/delivery/" + serviceManager.userId + "/#");
            qos.add(1);
        }

        // Copies the boxed list into the primitive int array the result needs, keeping positions
        // aligned with the topic array.
        int[] qosArr = new int[qos.size()];
        int index = 0;
        for (int i : qos) {
            qosArr[index] = i;
            index++;
        }
        return new Object[]{topics.toArray(new String[topics.size()]), qosArr};
    }


    public static boolean isScreenOn() {
        return screenOn;
    }

    public static boolean isNetworkConnected(PushServiceManager serviceManager) {
        return NetworkUtils.isConnected(serviceManager.context);
    }

    public static String getUsername(PushServiceManager serviceManager) {
        return serviceManager.username;
    }

    public static Context getContext(PushServiceManager serviceManager) {
        return serviceManager.context;
    }

    public static short getKeepAliveSeconds(PushServiceManager serviceManager) {
        return serviceManager.getKeepAliveInterval();
    }

    public static void clearSubscriptionDirty(PushServiceManager serviceManager) {
        PushPrefs.setSubscriptionDirty(serviceManager.context, false);
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Keepalive period in seconds, chosen by network type: the ka-data preference on mobile data,
     * ka-wifi otherwise. A stored 0 or a missing key falls back to 180 on mobile and 300
     * elsewhere; both keys are set remotely by the set-ka-data and set-ka-wifi commands.
     */
    public final short getKeepAliveInterval() {

        short interval;
        if (NetworkUtils.isConnectedMobile(context)) {

            interval = (short) PushPrefs.getSharedPreferences(context).getInt("ka-data", 0);

            if (interval == 0) {
                interval = 180;
            }

        } else {

            interval = (short) PushPrefs.getSharedPreferences(context).getInt("ka-wifi", 0);
            if (interval == 0) {
                interval = 300;
            }
        }
        return interval;
    }


    public static void scheduleKeepAlive(PushServiceManager serviceManager) {

        // Converts seconds to milliseconds; the mobile default of 180 gives 180000 ms.
        long keepAlive = serviceManager.getKeepAliveInterval() * 1000;

        Logger.i(getTag(), "Scheduling keepalive timer in " + keepAlive + "ms.");

        PendingIntent pi = serviceManager.createPendingIntent("KEEP_ALIVE");
        // Cancel before set, so re-arming after each message or ping pushes the next keepalive a
        // full interval out instead of adding a second alarm.
        serviceManager.alarmManager.cancel(pi);

        // From KitKat onward the system may defer and batch alarms set with plain set, so setExact
        // is used there to keep the ping on time.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
            serviceManager.alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + keepAlive, pi);

        } else {
            serviceManager.alarmManager.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP,
                    SystemClock.elapsedRealtime() + keepAlive,
                    pi);
        }

        // The wifi lock is taken once and kept until stopKeepAlive releases it, so the radio stays
        // up while keepalives are scheduled.
        if (serviceManager.wifiLock == null) {
            serviceManager.wifiLock = serviceManager.wifiManager.createWifiLock(WifiManager.WIFI_MODE_FULL, "PushService");

            serviceManager.wifiLock.acquire();
            Logger.i(getTag(), "WifiLock acquired");
        }
    }


    /**
     * When connected, starts a PublishTask right away. When not, it registers a
     * PublishWhenConnected subscriber on the event bus to publish later, and also posts a signal
     * for track and client-event topics.
     */
    public final void sendOrQueue(final String topic, final String msg, boolean retained, boolean fromIntent, final Callback<Boolean> callback) {

        if (!isConnected()) {
            eventBus.register(new PublishWhenConnected(this, msg, topic, retained, fromIntent, callback));

            // A track topic such as app/A/track/click yields eventName click from segment 3; the
            // payload gets that name added, is wrapped with type 2 and posted as
            // NotConnectedToPushTrackEvent. A payload that is not valid JSON is only printed.
            if (topic.contains("app/" + appId + "/track/")) {

                JSONObject jsonObject = new JSONObject();
                try {
                    JSONObject data = new JSONObject(msg);
                    String[] tokens = topic.split("/");
                    String eventName = tokens[3];
                    data.put("eventName", eventName);
                    jsonObject.put("type", 2);
                    jsonObject.put("data", data);
                    ChabokEvent2 chabokEvent2 = new ChabokEvent2(jsonObject, PushEvent.NotConnectedToPushTrackEvent);
                    eventBus.post(chabokEvent2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (topic.contains("app/" + appId + "/event/clientEvent/")) {
                // Client events ask for the fallback sending path instead.
                eventBus.post(PushEvent.NeedToSendWithFallbackRequest);
            }
            return;
        }
        (new PublishTask(this, topic, msg, retained, fromIntent, callback)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});

    }

    public static String buildBrokerUrl(PushServiceManager serviceManager) {

        String protocol = "tcp://";
        if (serviceManager.useSecure) {
            protocol = "ssl://";
        }
        Logger.i(getTag(), "Broker Host " + protocol + serviceManager.host + serviceManager.port);
        return protocol + serviceManager.host + serviceManager.port;
    }

    /**
     * Returns segments 3 and 4, so app/A/user/U/news gives U/news; a topic with fewer than five
     * segments throws ArrayIndexOutOfBoundsException.
     */
    public static String getTopicPath(String topic) {
        String[] tokens = topic.split("/");
        return tokens[3] + "/" + tokens[4];
    }

    /**
     * Runs under the class lock shared with subscribe and getStatus. When disconnected nothing is
     * queued; ConnectTask calls this again after every successful connect.
     */
    public static void subscribeAll(PushServiceManager serviceManager) {
        synchronized (PushServiceManager.class) {

            if (!serviceManager.isConnected()) {
                Logger.w(getTag(), "No Connection or not connected, How to subscribe?");
                return;
            }
            (new SubscribeAllTask(serviceManager)).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
        }
    }

    /**
     * Subscribes to the topic produced by resolveChannel; while disconnected it registers a
     * SubscribeWhenConnected subscriber on the event bus to retry once connected.
     */
    public final void subscribe(String channel, boolean retained, final Callback<String> callback) {
        synchronized (PushServiceManager.class) {

            if (!isConnected()) {
                Logger.w(getTag(), "No Connection or not connected, delay subscribe");
                this.eventBus.register(new SubscribeWhenConnected(this, channel, retained, callback));
                return;
            }
            String topic = resolveChannel(channel);
            (new SubscribeTask(this, topic, retained, callback))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
        }
    }

    /**
     * Same queue-or-run pattern as subscribe, for the event topic app/<appId>/event/<name>/<user>.
     */
    public final void subscribeEvent(String name, String user, boolean retained, Callback<String> callback) {
        synchronized (PushServiceManager.class) {

            if (!isConnected()) {
                Logger.w(getTag(), "No Connection or not connected, Delay event subscribe");
                this.eventBus.register(new EventSubscribeWhenConnected(this, name, user, retained, callback));
                return;
            }
            String topic = buildEventTopic(name, user);
            (new EventSubscribeTask(this, topic, retained, callback))
                    .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[]{null, null, null});
        }
    }

    public static void cancelPendingReconnect(PushServiceManager serviceManager) {
        serviceManager.cancelReconnect();
    }

    /**
     * Returns the new delay, which is always 2000 ms.
     */
    public static long resetReconnectDelay(PushServiceManager serviceManager) {
        return serviceManager.reconnectDelay = 2000;
    }


    /**
     * Expands a channel under this app's user tree. One segment such as news becomes
     * app/A/user/U/news with the current userId; two segments such as bob/news become
     * app/A/user/bob/news; three or more throw IllegalArgumentException.
     */
    public final String buildUserChannel(String topic) {
        String[] path = topic.split("/");
        if (path.length == 2) {
            return ("app/" + this.appId + "/user/" + topic);
        }
        if (path.length == 1) {
            return ("app/" + this.appId + "/user/" + this.userId + "/" + topic);
        } else {
            throw new IllegalArgumentException("Invalid Channel Name " + topic);
        }
    }

    /**
     * Unlike buildUserChannel, a bare name defaults to the public user, so news becomes
     * app/A/user/public/news. With two segments the second is kept, and the user is userId when
     * the text contains private/ and public otherwise: private/news gives app/A/user/U/news and
     * team/news gives app/A/user/public/news.
     */
    public final String resolveChannel(String topic) {
        // Make fully qualified topic path if not already so. eg: user/topic may be expanded into app/appid/user/userid/topic
        String[] path = topic.split("/");
        String userTopic;
        if (path.length == 1) {
            userTopic = buildUserTopic("public", topic);
        } else if (path.length == 2) {
            if (topic.contains("private/")) {
                userTopic = buildUserTopic(userId, path[1]);
            } else {
                userTopic = buildUserTopic("public", path[1]);
            }
        } else {
            throw new IllegalArgumentException("Invalid Channel Name " + topic);
        }
        return userTopic;
    }

    public final String buildUserTopic(String user, String topic) {
        return "app/" + this.appId + "/user/" + user + "/" + topic;
    }


    public static String getPassword(PushServiceManager serviceManager) {
        return serviceManager.password;
    }

    /**
     * Binder that holds its service only through a weak reference. After close the reference field
     * is null, so getService must not be called then.
     */
    public final class ServiceBinder<S> extends Binder {

        public WeakReference<S> service;

        public ServiceBinder(S service) {
            this.service = new WeakReference<S>(service);
        }

        public final S getService() {
            return this.service.get();
        }

        public final void close() {
            this.service = null;
        }
    }

    /**
     * Owns the MQTT client and the connecting flag and receives the client's callbacks; every
     * callback that sees traffic re-arms the keepalive alarm.
     */
    public final class MqttConnection implements MqttLib.MqttCallback {

        public MqttLib.Client client;
        public boolean connecting;


        /**
         * Builds an initial client. Failures such as missing ids are only logged and leave client
         * null, so isConnected reports false.
         */
        public MqttConnection() {

            try {
                NetworkUtils.isConnectedMobile(getContext(PushServiceManager.this));

                Logger.d(getTag(), "Initializing new client");
                client = new MqttLib.ClientImpl(buildBrokerUrl(PushServiceManager.this),
                        getClientId(PushServiceManager.this), null);

            } catch (Exception e) {
                Logger.i(getTag(), "Connection initialization error: "
                        + e.toString());
            }
        }


        /**
         * Always replaces the client with a fresh one, cancelling the keepalive and reconnect
         * alarms first so neither fires mid-connect. Clean session false asks the broker to keep
         * this client id's subscriptions and queued messages across reconnects. On success the
         * keepalive alarm is armed and the backoff reset to 2000 ms; an exception skips both and
         * propagates to ConnectTask.
         */
        public final void connect() throws Exception {
            Logger.d(getTag(), "Connection.Connect()");

            stopKeepAlive();

            cancelReconnect();

            if (this.client != null)
                Logger.w(getTag(), "We already have an initialized client "
                        + this.client.isConnected());

            this.client = new MqttLib.ClientImpl(buildBrokerUrl(PushServiceManager.this), getClientId(PushServiceManager.this), null);

            this.client.setCallback(this);

            MqttLib.ConnectOptions conOpt = new MqttLib.ConnectOptions();
            conOpt.setBrokerVersion(4);

            conOpt.setUserName(PushServiceManager.getUsername(PushServiceManager.this));
            conOpt.setPassword(PushServiceManager.getPassword(PushServiceManager.this).toCharArray());

            conOpt.setCleanSession(false);
            // Set keepalive interval
            conOpt.setKeepAliveInterval(getKeepAliveSeconds(PushServiceManager.this));

            conOpt.setConnectionTimeout(30);

            Logger.d(getTag(), "New broker client connecting...");

            this.client.connect(conOpt);

            scheduleKeepAlive(PushServiceManager.this);

            resetReconnectDelay(PushServiceManager.this);
        }


        public final void disconnectExistingClient() {

            if (this.client == null) {
                Logger.d(getTag(), "No existing client to disconnect!");
                return;
            }

            // Disconnects with a 5000 ms timeout only when still connected; close is attempted in
            // every case.
            if (this.client.isConnected()) {
                try {
                    Logger.d(getTag(), "Closing old connection first");
                    this.client.disconnect(5000L);

                    getEventBus(PushServiceManager.this).post(ConnectionStatus.DISCONNECTED);
                    Logger.d(getTag(), "Disconnected");
                } catch (Exception e) {
                    Logger.e(getTag(), "Disconnect error ", e);
                }
            }
            try {
                this.client.close();
                Logger.d(getTag(), "Closed");
            } catch (Exception e) {
                Logger.e(getTag(), "Close error ", e);
            }
        }


        public final boolean isConnected() {

            if (this.client == null) return false;

            return this.client.isConnected();
        }


        public final boolean isConnecting() {
            return this.connecting;
        }


        public final void setConnecting(boolean isConnecting) {
            this.connecting = isConnecting;
        }

        /**
         * Clears the connecting flag, reports DISCONNECTED and stops the keepalive. It reconnects
         * immediately only when online, the screen is on and no intentional disconnect is in
         * progress.
         */
        @Override
        public final void connectionLost(Throwable arg) {

            Logger.e(getTag(), "connection lost(ScreenOn="
                    + isScreenOn() + ", isCleanUp=" + isCleanUp(PushServiceManager.this)
                    + "): " + arg);

            this.connecting = false;
            getEventBus(PushServiceManager.this).post(ConnectionStatus.DISCONNECTED);
            stopKeepAlive();

            if (isNetworkConnected(PushServiceManager.this) && isScreenOn() && !isCleanUp(PushServiceManager.this)) {
                reconnect();
            }
        }


        /**
         * Each completed publish counts as traffic, so the keepalive is pushed back; the delivered
         * payload is then reported through handleDeliveryComplete.
         */
        @Override
        public final void deliveryComplete(MqttLib.DeliveryToken token) {

            scheduleKeepAlive(PushServiceManager.this);

            Logger.i(getTag(), "Publish delivered to server on topic "
                    + Arrays.toString(token.getTopics()) + ": "
                    + token.getMessageId());

            handleDeliveryComplete(PushServiceManager.this, token);
        }


        @Override
        public final void messageArrived(String topic, MqttLib.Message message)
                throws Exception {

            Logger.i(getTag(), "Got message on " + topic + ": "
                    + new String(message.getPayload()) + " length=" + message.getPayload().length);

            // Incoming traffic also postpones the keepalive.
            scheduleKeepAlive(PushServiceManager.this);

            PushServiceManager.handleIncoming(PushServiceManager.this, topic, new String(message.getPayload()));
        }
    }

    public static boolean isCleanUp(PushServiceManager serviceManager) {
        return serviceManager.cleanUp;
    }


    /**
     * Only checks membership; handleIncoming records the id.
     */
    public static boolean isDuplicate(String msgId) {
        return receivedIds.contains(msgId);
    }


    /**
     * Replays messages stored by storeOfflineMessage. The stored set is cleared before replay, and
     * each item goes back through sendOrQueue, which queues it on the event bus if the connection
     * has dropped again. Items must split into exactly four parts on the _:_ separator; anything
     * else, such as a body containing that separator, is logged and dropped. Items are republished
     * as non-retained.
     */
    public static void republishOfflineMessages(PushServiceManager serviceManager) {
        // Copies into a new set so the set returned by preferences is never modified in place.
        Collection<String> offlineMessages = new HashSet<String>(
                50);

        Set<String> msgItems = PushPrefs.getSharedPreferences(serviceManager.context).getStringSet(
                "offlineCache", null);

        if (msgItems != null) {
            offlineMessages.addAll(msgItems);
        }
        PushPrefs.getSharedPreferences(serviceManager.context).edit().putStringSet("offlineCache", new HashSet<String>()).apply();
        for (String item : offlineMessages) {

            Logger.i(getTag(), "Going to republish offline message "
                    + item);

            String[] parts = item.split("_:_");

            if (parts.length == 4) {
                try {
                    Callback<Boolean> callback = new RepublishTask(serviceManager);
                    serviceManager.sendOrQueue(parts[0], parts[1], false, false, callback);
                } catch (Exception e) {
                    Logger.e(getTag(), "Error publishing offline msg "
                            + parts[1], e);
                }

            } else {
                Logger.i(getTag(), "Error in parsing offline message "
                        + Arrays.toString(parts));
            }
        }
    }

    /**
     * Posts the delivered payload as a PublishDelivered event. Tokens without a message are
     * ignored, and payloads that are not JSON objects are only printed.
     */
    public static void handleDeliveryComplete(PushServiceManager serviceManager, MqttLib.DeliveryToken token) {
        try {
            if (token.getMessage() == null) return;
            String deliveryMessage = new String(token.getMessage().getPayload());
            JSONObject jsonObject = new JSONObject(deliveryMessage);
            ChabokEvent2 chabokEvent2 = new ChabokEvent2(jsonObject, PushEvent.PublishDelivered);
            serviceManager.eventBus.post(chabokEvent2);
        } catch (MqttLib.MqttException e) {
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the message, drops repeats, runs remote commands, filters expired and deferred in-app
     * messages, and dispatches the rest. Any exception, including a bad command argument, is
     * caught and logged at the end.
     */
    public static void handleIncoming(PushServiceManager serviceManager, String topic, String msg) {

        ChabokMessage parsed = parseMessage(topic, msg);

        try {
            String id = parsed.getId();
            boolean added = false;

            // A null id never sets added, so messages without an id are dropped just like
            // duplicates. The whole id set is rewritten to dataCache on each new id.
            if (id != null && !isDuplicate(id)) {
                added = receivedIds.add(id);

                PushPrefs.getSharedPreferences(serviceManager.context).edit()
                        .putStringSet(
                                "dataCache",
                                new HashSet<String>(Arrays
                                        .asList(receivedIds
                                                .toArray(new String[receivedIds
                                                        .size()])))).apply();
            }

            if (!added) {
                Logger.e(getTag(), "Ignore duplicate message(" + topic + ", " + msg + ")");
                return;
            }

            if (parsed instanceof PushMessage) {

                PushMessage pushMessage = (PushMessage) parsed;
                String cmd = null;

                // A command string in the message data turns the message into a command. It is
                // split on spaces, the first word selects the action case-insensitively, and the
                // message itself is never dispatched.
                if (pushMessage.getData() != null
                        && (cmd = pushMessage.getData().optString("chabokCmd", null)) != null) {

                    cmd = pushMessage.getData().optString("chabokCmd", "");

                    String[] parts = cmd.split(" ");
                    cmd = parts[0];
                    Logger.i(getTag(), "Push Command " + cmd + ": "
                            + pushMessage.getData());

                    switch (cmd.toLowerCase()) {
                        case "echo":
                            String userChannel = serviceManager.userId;
                            String bodyPart1 = "Please enter a text";
                            // Only the exact form echo <user> <text>, three words in all,
                            // overrides the defaults: echo bob hi gives user bob and body hi,
                            // while any longer text falls back to the current user and the prompt
                            // body.
                            if (parts.length == 3) {
                                userChannel = parts[1];
                                bodyPart1 = parts[2];
                            }

                            try {
                                PushMessage message = new PushMessage();
                                message.setId("push-command-" + System.currentTimeMillis());
                                message.setCreatedAt(System.currentTimeMillis());
                                message.setBody(bodyPart1);
                                message.setChannel("default");
                                message.setUser(userChannel);
                                serviceManager.publish(message, new EchoCallback(serviceManager));

                            } catch (Exception e) {
                                Log.e(getTag(), "Error in echo command ", e);
                            }
                            break;

                        // set-ka-data 60 stores 60 seconds for mobile keepalives; 0 or a negative
                        // value removes the key, so getKeepAliveInterval falls back to 180. A
                        // non-numeric value, or one outside short range, makes Short.valueOf
                        // throw, and the outer catch logs it.
                        case "set-ka-data":
                            if (parts.length > 1) {

                                short interval = Short.valueOf(parts[1]);

                                if (interval > 0) {
                                    Logger.i(getTag(), "Set data keep alive " + interval);
                                    PushPrefs.getSharedPreferences(serviceManager.context).edit().putInt("ka-data", interval).apply();

                                } else {
                                    Logger.i(getTag(), "Clear data keep alive "
                                            + interval);

                                    PushPrefs.getSharedPreferences(serviceManager.context).edit().remove("ka-data").apply();
                                }
                            }
                            break;

                        // Same rules for the wifi interval; clearing the key restores the 300
                        // second default.
                        case "set-ka-wifi":
                            if (parts.length > 1) {

                                short interval = Short.valueOf(parts[1]);

                                if (interval > 0) {
                                    Logger.i(getTag(), "Set wifi keep alive " + interval);
                                    PushPrefs.getSharedPreferences(serviceManager.context).edit().putInt("ka-wifi", interval).apply();

                                } else {
                                    Logger.i(getTag(), "Clear wifi keep alive " + interval);
                                    PushPrefs.getSharedPreferences(serviceManager.context).edit().remove("ka-wifi").apply();
                                }
                            }
                            break;

                        default:
                            Logger.w(getTag(), "Unknown Command " + cmd);
                    }
                    return;
                }
                // An expireAt of 0 or less means no expiry. A message past its time is dropped
                // silently, after its id has already been recorded.
                if (pushMessage.getExpireAt() > 0 && pushMessage.getExpireAt() < System.currentTimeMillis()) {
                    return;
                }
                if (pushMessage.getBody().startsWith("BIBB")) return;

                // During a fresh start in-app messages are not shown but kept for
                // deliverPendingInAppMessages; commit writes synchronously, so the write is
                // finished before this returns.
                if (pushMessage.isInApp() && AdpPushClient.get().isFreshStart()) {
                    serviceManager.pendingInAppMessages.add(topic + "_BAHDRPA_" + msg);
                    PushPrefs.getSharedPreferences(serviceManager.context).edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays
                            .asList(serviceManager.pendingInAppMessages
                                    .toArray(new String[serviceManager.pendingInAppMessages
                                            .size()])))).commit();
                    return;
                }
            }

            serviceManager.dispatchMessage(parsed, msg);

        } catch (Exception e) {

            Logger.e(getTag(), "Your onMessage encountered an error ", e);
        }
    }

    /**
     * Picks the message type from the topic: delivery topics become DeliveryMessage, event topics
     * become EventMessage with segment 3 as the event name, and anything else is decoded as a
     * PushMessage. For app/A/event/login/U the name is login and the constructor channel is U;
     * setChannel then stores the full topic.
     */
    public static ChabokMessage parseMessage(String topic, String msg) {
        ChabokMessage msgObj;
        if (topic.contains("/delivery/")) {
            msgObj = new DeliveryMessage(getChannelFromTopic(topic), msg);
            msgObj.setChannel(topic);
            Logger.i(getTag(), "Delivery message " + getChannelFromTopic(topic) + ", " + msg);

        } else if (topic.contains("/event/")) {

            String[] tokens = topic.split("/");
            msgObj = new EventMessage(tokens[3], getChannelFromTopic(topic), msg);
            msgObj.setChannel(topic);

            Logger.i(getTag(), "Event message " + getChannelFromTopic(topic) + ", " + msg);

        } else {

            // A payload that fails to decode still produces a message: a placeholder PushMessage
            // with the error text as body, a fixed id and the current time.
            try {
                msgObj = PushMessage.fromJson(msg, getTopicPath(topic));

            } catch (Throwable e) {
                Logger.e(getTag(), e.getMessage(), e);
                String errorMsg = "error: " + e.getMessage() + " on received data " + msg;
                msgObj = new PushMessage();
                msgObj.setChannel(getTopicPath(topic));
                msgObj.setId("fixMockUUID");
                ((PushMessage) msgObj).setBody(errorMsg);
                ((PushMessage) msgObj).setCreatedAt(System.currentTimeMillis());
            }
        }
        return msgObj;
    }

    /**
     * Returns segment 4 of the topic; shorter topics throw ArrayIndexOutOfBoundsException.
     */
    public static String getChannelFromTopic(String topic) {
        // app/appId/user/userId/channel
        return topic.split("/")[4];
    }

    public final String buildEventTopic(String name, String user) {
        // app/appId/event/name/user
        return ("app/" + appId + "/event/" + name + "/" + user);
    }

    /**
     * Appends one entry as topic _:_ message _:_ 1 _:_ retained, the four-part form
     * republishOfflineMessages expects. Identical entries collapse into one because the cache is a
     * set.
     */
    public static void storeOfflineMessage(PushServiceManager serviceManager, String topic, String message, boolean retained) {

        Logger.i(getTag(), "Storing offline message " + topic + ": " + message);
        Collection<String> messages = new HashSet<String>(50);

        Set<String> msgItems = PushPrefs.getSharedPreferences(serviceManager.context).getStringSet("offlineCache", null);

        if (msgItems != null) {
            messages.addAll(msgItems);
        }

        messages.add(topic + "_:_" + message + "_:_1" + "_:_" + retained);

        PushPrefs.getSharedPreferences(serviceManager.context).edit().putStringSet("offlineCache",
                new HashSet<String>(Arrays
                        .asList(messages
                                .toArray(new String[messages.size()])))).apply();
    }


    /**
     * Dispatches every in-app message held back during a fresh start, then replaces both the
     * in-memory set and the stored pendingInAppMsgs with empty ones. An item that fails to parse
     * or dispatch is logged and skipped without stopping the rest, and all items are cleared
     * either way.
     */
    public final void deliverPendingInAppMessages() {
        Set<String> msgItems = PushPrefs.getSharedPreferences(context).getStringSet("pendingInAppMsgs", null);

        if (msgItems != null) {

            Logger.i(getTag(), "Delivering in-app messages: " + msgItems.size());
            for (String item : msgItems) {
                try {
                    String[] parts = item.split("_BAHDRPA_");

                    String topic = parts[0];
                    String msg = parts[1];

                    ChabokMessage parsed = parseMessage(topic, msg);

                    dispatchMessage(parsed, msg);
                } catch (Exception e) {
                    Logger.e(getTag(), "Error delivering in-app message ", e);
                }
            }

            this.pendingInAppMessages = new LimitedSet<String>(400);
            PushPrefs.getSharedPreferences(context).edit().putStringSet("pendingInAppMsgs", new HashSet<String>(Arrays
                    .asList(pendingInAppMessages.toArray(new String[pendingInAppMessages.size()])))).commit();
        }
    }

    /**
     * Push messages trigger a notification when flagged and are broadcast only to this app's own
     * package, with the channel and raw body as extras. Every message type is then posted on the
     * event bus, but only when some subscriber listens for its exact class.
     */
    public final void dispatchMessage(ChabokMessage message, String rawMsg) {

        if (message instanceof PushMessage) {
            PushMessage pushMessage = (PushMessage) message;

            if (pushMessage.isNotify()) {
                AdpPushClient.get().notifyNewMessage(pushMessage);
            }

            Intent intent = new Intent();
            intent.setAction(message.getIntentType());
            intent.addCategory(context.getPackageName());
            intent.setPackage(context.getPackageName());
            intent.putExtra("com.lorredex.push.client.MSGRECVD_TOPIC", message.getChannel());
            intent.putExtra("com.lorredex.push.client.MSGRECVD_MSGBODY", rawMsg);
            context.sendBroadcast(intent);
        }

        if (eventBus.hasSubscriberForEvent(message.getClass())) {
            eventBus.post(message);
        }
    }

    public static void doNothing() {
    }
}
