// Stand-in for the Chabok push SDK's client: runs push.service.PushServiceManager over MQTT and keeps the user's push state.
package com.lorredex.push;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.lorredex.push.config.Environment;
import com.lorredex.push.service.ChabokNotificationOpenedReceiver;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

import push.service.Logger;
import push.service.PushPrefs;
import push.service.PushServiceManager;

public class AdpPushClient {
    public static final String EXTRA_MESSAGE = "com.lorredex.push.MESSAGE";
    public static final String EXTRA_CHANNEL = "com.lorredex.push.CHANNEL";
    public static final String EXTRA_DISMISSED = "com.lorredex.push.DISMISSED";
    public static final String CHANNEL_ID = "push";

    public static AdpPushClient instance;
    public static Environment environment;
    public static String defaultTracker;

    public Context context;
    public PushServiceManager serviceManager;
    public final List<NotificationHandler> notificationHandlers = new ArrayList<>();
    /** Every tracked event, oldest first, as {"event": name, "data": {...}}. */
    public final List<JSONObject> trackedEvents = new ArrayList<>();
    public final HashMap<String, Object> userAttributes = new HashMap<>();
    /** Messages that reached the notification tray, oldest first. */
    public final List<PushMessage> notifiedMessages = new ArrayList<>();
    public String referrer;
    public boolean enabledRealtime = true;
    public boolean deliveryTopic = false;
    /** While true, PushServiceManager holds in-app messages back instead of dispatching them. */
    public boolean freshStart = false;
    public int notificationCount;

    public final Callback<Boolean> trackResult = new Callback<Boolean>() {
        @Override
        public void onSuccess(Boolean sent) {
            Logger.d(Logger.TAG, "Event sent");
        }

        @Override
        public void onFailure(Throwable error) {
            Logger.e(Logger.TAG, "Event kept for the next connect", error);
        }
    };

    public AdpPushClient(Context application) {
        this.context = application;
    }

    /** The app never hands the client a context, so it takes the running application's. */
    public static synchronized AdpPushClient get() {
        Context application;
        try {
            application = (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("No running application for the push client", e);
        }
        if (application == null) throw new IllegalStateException("No running application for the push client");
        if (instance == null || instance.context != application) {
            // One client per application: a new one (a new process, or a test's fresh app) starts over,
            // and only the old connection is closed, since the old application's receivers are gone.
            if (PushServiceManager.connection != null) PushServiceManager.connection.disconnectExistingClient();
            PushServiceManager.instance = null;
            PushServiceManager.connection = null;
            instance = new AdpPushClient(application);
            instance.start();
        }
        return instance;
    }

    public static void configureEnvironment(Environment environment) {
        AdpPushClient.environment = environment;
    }

    public static void setDefaultTracker(String trackerId) {
        defaultTracker = trackerId;
    }

    /** Nothing here turns the SDK off. */
    public static boolean isDisabledSdk() {
        return false;
    }

    public void start() {
        SharedPreferences prefs = PushPrefs.getSharedPreferences(context);
        // The broker is a setting (tcp://host:port or ssl://host:port); by default MQTT's port on this machine.
        String broker = System.getProperty("push.broker",
                "tcp://" + InetAddress.getLoopbackAddress().getHostAddress() + ":1883");
        int port = broker.lastIndexOf(':');
        // PushServiceManager joins host and port as they are, so the port keeps its colon.
        prefs.edit().putString("host", broker.substring(broker.indexOf("://") + 3, port))
                .putString("port", broker.substring(port))
                .putBoolean("useSecure", broker.startsWith("ssl:")).apply();
        referrer = prefs.getString("referrer", null);
        try {
            JSONObject saved = new JSONObject(prefs.getString("attributes", "{}"));
            for (Iterator<String> keys = saved.keys(); keys.hasNext(); ) {
                String key = keys.next();
                userAttributes.put(key, saved.get(key));
            }
        } catch (JSONException e) {
            Logger.e(Logger.TAG, "Stored user attributes unreadable", e);
        }
        if (getUserId() != null && getInstallationId() != null) connect();
    }

    public PushServiceManager serviceManager() {
        if (serviceManager == null) {
            serviceManager = PushServiceManager.getInstance(context);
            serviceManager.alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            serviceManager.wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        }
        return serviceManager;
    }

    /** (Re)connects as the stored user and installation; PushServiceManager subscribes their channels once connected. */
    public void connect() {
        if (isDisabledSdk()) return;
        PushServiceManager manager = serviceManager();
        if (PushServiceManager.connection != null) PushServiceManager.connection.disconnectExistingClient();
        // A dismiss leaves the clean-up flag set; init clears it and rereads the settings.
        manager.init();
        if (manager.networkReceiver == null) manager.networkReceiver = new NetworkConnectionIntentReceiver(context, manager);
        PushServiceManager.connection = manager.new MqttConnection();
        manager.startConnection();
    }

    public void dismiss() {
        if (serviceManager != null && PushServiceManager.connection != null) serviceManager.disconnect();
    }

    public String getInstallationId() {
        return PushPrefs.getSharedPreferences(context).getString("installationId", null);
    }

    public String getUserId() {
        return PushPrefs.getUserId(context);
    }

    public void login(String userId) {
        SharedPreferences prefs = PushPrefs.getSharedPreferences(context);
        // The installation id comes with the first registration; until then the install counts as new.
        if (getInstallationId() == null) prefs.edit().putString("installationId", UUID.randomUUID().toString()).apply();
        prefs.edit().putString("userId", userId).apply();
        PushPrefs.setSubscriptionDirty(context, true);
        connect();
    }

    public void logout() {
        PushPrefs.getSharedPreferences(context).edit().remove("userId").apply();
        dismiss();
    }

    public void addNotificationHandler(NotificationHandler handler) {
        notificationHandlers.add(handler);
    }

    public boolean isEnabledRealtime() {
        return enabledRealtime;
    }

    public boolean deliveryTopicEnabled() {
        return deliveryTopic;
    }

    public boolean isFreshStart() {
        return freshStart;
    }

    public void setUserAttributes(Map<String, Object> attributes) {
        userAttributes.putAll(attributes);
        saveAttributes();
    }

    public void incrementUserAttribute(String key) {
        Object value = userAttributes.get(key);
        userAttributes.put(key, (value instanceof Number ? ((Number) value).longValue() : 0L) + 1);
        saveAttributes();
    }

    public void saveAttributes() {
        PushPrefs.getSharedPreferences(context).edit()
                .putString("attributes", new JSONObject(userAttributes).toString()).apply();
    }

    public void track(String event) {
        track(event, new JSONObject());
    }

    public void track(String event, JSONObject data) {
        JSONObject record = new JSONObject();
        try {
            record.put("event", event).put("data", data);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        trackedEvents.add(record);
        if (isDisabledSdk()) return;
        PushServiceManager manager = serviceManager();
        // Sent now when connected; otherwise PushServiceManager holds it until the next connect.
        manager.publishWithFallback("app/" + manager.appId + "/track/" + event, data.toString(), false, false, trackResult);
    }

    public void trackPurchase(String event, ChabokEvent purchase) {
        JSONObject data = new JSONObject();
        try {
            data.put("revenue", purchase.revenue).put("currency", purchase.currency);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        track(event, data);
    }

    /** PushServiceManager calls this on the MQTT thread; the app's handler runs on the main thread. */
    public void notifyNewMessage(final PushMessage message) {
        new Handler(Looper.getMainLooper()).post(() -> showNotification(message));
    }

    public void showNotification(PushMessage message) {
        ChabokNotification notification = new ChabokNotification(message);
        int id = ++notificationCount;
        CharSequence appName = context.getApplicationInfo().loadLabel(context.getPackageManager());
        int icon = context.getApplicationInfo().icon;
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(notification.getTitle() != null ? notification.getTitle() : appName)
                .setContentText(notification.getText())
                .setAutoCancel(true)
                .setContentIntent(actionIntent(message, id, false))
                .setDeleteIntent(actionIntent(message, id, true));
        boolean show = true;
        for (NotificationHandler handler : notificationHandlers) show &= handler.buildNotification(notification, builder);
        if (!show) return;
        if (Build.VERSION.SDK_INT >= 26) {
            context.getSystemService(NotificationManager.class).createNotificationChannel(
                    new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationManagerCompat.from(context).notify(id, builder.build());
        notifiedMessages.add(message);
    }

    /** Taps and dismissals come back through the app's ChabokNotificationOpenedReceiver. */
    public PendingIntent actionIntent(PushMessage message, int id, boolean dismissed) {
        Intent intent = new Intent(context, ChabokNotificationOpenedReceiver.class)
                .putExtra(EXTRA_MESSAGE, message.toJson())
                .putExtra(EXTRA_CHANNEL, message.getChannel())
                .putExtra(EXTRA_DISMISSED, dismissed)
                .putExtra("notificationId", id);
        return PendingIntent.getBroadcast(context, id * 2 + (dismissed ? 1 : 0), intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    /** A tap opens the handler's activity with the message data first, then every handler hears of the action. */
    public void notificationOpened(ChabokNotification notification, ChabokNotificationAction action) {
        if (action.type == ChabokNotificationAction.ActionType.Opened && !notificationHandlers.isEmpty()) {
            Class activity = notificationHandlers.get(0).getActivityClass(notification);
            if (activity != null) {
                Intent intent = new Intent(context, activity).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (notification.getExtras() != null) intent.putExtras(notification.getExtras());
                context.startActivity(intent);
            }
        }
        for (NotificationHandler handler : notificationHandlers) handler.notificationOpened(notification, action);
    }
}
