/*
 * Sets up the application process: on start it makes sure a user profile is stored, then
 * configures the push client, logs the saved user in once and tags the user with a store
 * attribute. Incoming notifications go through a custom handler. It first parses the data payload
 * into the shared inboxMessage field, saves inbox messages and raises the unread badge. It then
 * styles the notification and, for open-URL messages, makes a tap open the URL in a view intent.
 * When a notification is opened, other message types are serialized and sent to the splash screen
 * in a fresh task, and memory callbacks are forwarded to Glide.
 */
package com.lorralix.modiseh;

import app.font.AppFileStorage;
import app.font.CustomerField;
import app.font.FileStorage;

import push.PushMessage2;

import com.bumptech.glide.Glide;

import androidx.core.app.NotificationCompat;

import androidx.multidex.MultiDex;

import app.model2.UserProfile;
import app.ui2.ContentType;
import app.ui2.StoreType;

import saman.zamani.persiandate.PersianDate;

import android.app.Application;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import com.lorredex.push.AdpPushClient;
import com.lorredex.push.ChabokNotification;
import com.lorredex.push.ChabokNotificationAction;
import com.lorredex.push.NotificationHandler;
import com.lorredex.push.PushMessage;
import com.lorredex.push.config.Environment;
import com.lorralix.modiseh.utils.SharedPreference;
import com.lorralix.modiseh.view.activity.SplashActivity;

import java.util.HashMap;

import org.json.JSONObject;

public class MyApplication extends Application {
    /**
     * Holds the most recently parsed payload. It is written by getDataFromChabokNotification and
     * read later in the same buildNotification call, and is null when the last notification
     * carried no parsable data.
     */
    public PushMessage2 inboxMessage = null;
    /**
     * Null until initPushClient runs; onTerminate checks for null before dismissing.
     */
    public AdpPushClient pushClient = null;

    /**
     * Sets the production environment before fetching the shared client instance, then registers
     * the handler built by createNotificationHandler.
     */
    public final synchronized void initPushClient() {
        AdpPushClient.configureEnvironment(Environment.PRODUCTION);
        pushClient = AdpPushClient.get();
        pushClient.addNotificationHandler(createNotificationHandler());
    }

    /**
     * initPushClient is called first because every later step here uses pushClient.
     */
    public final void setupPushClient() {
        initPushClient();
        String userId = new SharedPreference().getUserId(getApplicationContext());
        boolean IsFirstTime = new SharedPreference().IsFirstTimeLaunch(getApplicationContext());
        // A client with no installation ID yet is recorded in preferences as a new install.
        if (pushClient.getInstallationId() == null)
            new SharedPreference().setIsNewInstall(getApplicationContext(), true);
        // Logs in only on first launch, only when a user ID was saved and the client has none. The
        // first-launch flag is cleared only when that login happens, so a launch without a saved
        // user keeps it set for the next start.
        if (IsFirstTime && userId != null && pushClient.getUserId() == null) {
            pushClient.login(userId);
            new SharedPreference().setIsFirstTimeLaunch(getApplicationContext(), false);
        }

        // the build's store flavor is fixed to "CafeBazaar"
        if ("CafeBazaar".equals(StoreType.CafeBazaar.toString())) {
            // Each branch pairs one default tracker with one StoreType name, which is also sent as
            // the user's store attribute.
            AdpPushClient.setDefaultTracker("CAFEBAZAAR_TRACKER_ID");
            setStoreAttribute(StoreType.CafeBazaar.toString());
        } else if ("CafeBazaar".equals(StoreType.GooglePlay.toString())) {
            AdpPushClient.setDefaultTracker("GOOGLEPLAY_TRACKER_ID");
            setStoreAttribute(StoreType.GooglePlay.toString());
        } else if ("CafeBazaar".equals(StoreType.Myket.toString())) {
            AdpPushClient.setDefaultTracker("MYKET_TRACKER_ID");
            setStoreAttribute(StoreType.Myket.toString());
        } else if ("CafeBazaar".equals(StoreType.Charkhooneh.toString())) {
            AdpPushClient.setDefaultTracker("CHARKHOONEH_TRACKER_ID");
            setStoreAttribute(StoreType.Charkhooneh.toString());
        } else if ("CafeBazaar".equals(StoreType.Modiseh.toString())) {
            AdpPushClient.setDefaultTracker("DIRECT_TRACKER_ID");
            setStoreAttribute(StoreType.Modiseh.toString());
        }
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Installs MultiDex on the base context right after attaching it, before onCreate, so
        // classes in secondary dex files can be loaded.
        MultiDex.install(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Writes an empty UserProfile only when none is stored, so an existing profile is never
        // overwritten.
        if (FileStorage.getUserProfileObject(getApplicationContext())==null) {
            FileStorage.writeUserProfileObject(getApplicationContext(), new UserProfile());
        }
        setupPushClient();
    }

    /**
     * Only logs the message and its data payload; the data line is skipped when the payload is
     * null.
     */
    public void onEvent(PushMessage pushMessage) {
        Log.d("TAG", "\n\n--------------------\n\n" + "GOT MESSAGE " + pushMessage + "\n\n");
        JSONObject data = pushMessage.getData();
        if (data != null) {
            Log.d("TAG", "--------------------\n\n" + " The message data is : " + data + "\n\n");
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // Drops Glide's in-memory cache when the system reports low memory.
        Glide.get(this).clearMemory();
    }

    @Override
    public void onTerminate() {
        if (pushClient != null) {
            // Guards against termination before the client was created.
            pushClient.dismiss();
        }
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int i) {
        super.onTrimMemory(i);
        // Passes the trim level through unchanged so Glide can decide how much memory to release.
        Glide.get(this).trimMemory(i);
    }

    /**
     * Sends a single-entry attribute map keyed by CustomerField.Store. Any exception from the push
     * client is swallowed, so a failure leaves the attribute unset without interrupting startup.
     */
    public final void setStoreAttribute(String storeName) {
        try {
            HashMap<String, Object> storeAttribute = new HashMap<>();
            storeAttribute.put(CustomerField.Store.toString(), storeName);
            AdpPushClient.get().setUserAttributes(storeAttribute);
        } catch (Exception ignored) {

        }
    }


    /**
     * Each call creates a new anonymous handler bound to this application instance; it reads and
     * writes the shared inboxMessage field.
     */
    public final NotificationHandler createNotificationHandler() {

        return new NotificationHandler() {

            @Override
            public boolean buildNotification(ChabokNotification chabokNotification, NotificationCompat.Builder builder) {
                // Runs first, so inboxMessage reflects this notification before the content intent
                // is chosen below. If no data is parsed, inboxMessage is null.
                forwardNotificationData(MyApplication.this,chabokNotification, builder);
                // Extras take priority: when extras exist, the message's notification JSON is not
                // checked, even if the extras lack mediaUrl.
                boolean mediaUrl;
                if (chabokNotification.getExtras() != null) {
                    mediaUrl = chabokNotification.getExtras().containsKey("mediaUrl");
                } else if (chabokNotification.getMessage() != null) {
                    PushMessage msg = chabokNotification.getMessage();
                    if (msg.getNotification() != null) {
                        mediaUrl = msg.getNotification().has("mediaUrl");
                    } else {
                        mediaUrl = false;
                    }
                } else {
                    mediaUrl = false;
                }
                // Notifications without media get expandable big-text styling and, on API 16 and
                // above, priority 2, which is NotificationCompat.PRIORITY_MAX. A null text leaves
                // the builder unchanged.
                if (!mediaUrl) {
                    String text = chabokNotification.getText();
                    if (text != null) {
                        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(text));
                        if (Build.VERSION.SDK_INT >= 16) {
                            builder.setPriority(2);
                        }
                    }
                }

                // For an open-URL message, the message ID is parsed as the URI to view. Request
                // code 0 with FLAG_CANCEL_CURRENT cancels any existing matching pending intent
                // before the new one is created.
                if (inboxMessage != null) {
                    if (inboxMessage.getType().equals(ContentType.OpenUrl.toString())) {
                        Intent i = new Intent(Intent.ACTION_VIEW);
                        i.setData(Uri.parse(inboxMessage.getId()));
                        PendingIntent pi = PendingIntent.getActivity(MyApplication.this.getApplicationContext(), 0, i, PendingIntent.FLAG_CANCEL_CURRENT);
                        builder.setContentIntent(pi);
                    }
                }
                // The base handler's result is returned after the builder changes above.
                return super.buildNotification(chabokNotification, builder);
            }

            @Override
            public Class getActivityClass(ChabokNotification chabokNotification) {
                // Every notification tap targets the splash screen.
                return SplashActivity.class;
            }

            @Override
            public boolean notificationOpened(ChabokNotification chabokNotification, ChabokNotificationAction chabokNotificationAction) {
                // Only the Opened action launches anything here; ActionTaken skips the block
                // entirely, and every path still ends in the base handler.
                if (chabokNotificationAction.type != ChabokNotificationAction.ActionType.ActionTaken) {
                    ChabokNotificationAction.ActionType actionType = chabokNotificationAction.type;
                    if (actionType == ChabokNotificationAction.ActionType.Opened) {
                        // Reparses the payload instead of reading inboxMessage, because that field
                        // reflects whichever notification was built last.
                        PushMessage2 openedMessage = messageFromNotification(chabokNotification);
                        if (openedMessage != null) {
                            // Open-URL messages are not launched here; they rely on the content
                            // intent set in buildNotification. Every other type goes to the splash
                            // screen as Gson JSON under the data extra, in a new task that clears
                            // any existing one.
                            if (!openedMessage.getType().equals(ContentType.OpenUrl.toString())) {
                                Intent intent = new Intent(MyApplication.this.getApplicationContext(), SplashActivity.class);
                                intent.putExtra("data", new com.google.gson.Gson().toJson(openedMessage));
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                MyApplication.this.startActivity(intent);
                            }
                        }
                    } else {
                        actionType = ChabokNotificationAction.ActionType.Dismissed;
                    }
                }
                return super.notificationOpened(chabokNotification, chabokNotificationAction);
            }

        };
    }


    public final void getDataFromChabokNotification(ChabokNotification data, NotificationCompat.Builder builder) {
        // Cleared first so that a notification without parsable data never reuses the previous
        // message.
        inboxMessage = null;
        if (data != null) {
            Object payload = null;
            // Any exception, from parsing through the badge update, is swallowed; inboxMessage
            // keeps whatever was assigned before the failure.
            try {
                // Only the extras path produces a message; the getMessage path below just logs the
                // payload.
                if (data.getExtras() != null) {
                    payload = data.getExtras().get("data");
                    inboxMessage = messageFromNotification(data);
                    if (inboxMessage != null) {
                        AppFileStorage appFileStorage = new AppFileStorage(getApplicationContext());
                        // Inbox messages are stored and the unread badge goes up by one, for
                        // example from 3 to 4.
                        if (inboxMessage.getInbox()) {
                            appFileStorage.addMessageToInbox(inboxMessage);
                            SharedPreference sharedPreference = new SharedPreference();
                            int badge = sharedPreference.getInboxBadge(getApplicationContext()) + 1;
                            sharedPreference.setInboxbadge(getApplicationContext(), badge);


                        }
                        Log.d("TAG", "getDataFromChabokNotification: The ChabokNotification data is : " + payload);
                    }
                } else if (data.getMessage() != null) {
                    JSONObject messageData = data.getMessage().getData();
                    if (messageData != null) {
                        payload=messageData;
                        Log.d("TAG", "getDataFromChabokNotification: The ChabokNotification data is : " + payload);
                    }
                }
            } catch (Exception ignored) {

            }
        }
    }

    /**
     * Parses the string form of the data extra with Gson, then replaces the title and description
     * with the notification's own and stamps the current Persian date. Null extras, a missing data
     * entry or malformed JSON all yield null instead of an exception.
     */
    public final PushMessage2 messageFromNotification(ChabokNotification notification) {
        try {
            Object data = notification.getExtras().get("data");
            PushMessage2 message = new com.google.gson.Gson().fromJson(data.toString(), PushMessage2.class);
            message.setTitle(notification.getTitle());
            message.setDescription(notification.getText());
            message.setPushDate(new PersianDate());
            return message;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Static bridge used by the notification handler; it delegates to
     * getDataFromChabokNotification on the given instance.
     */
    public static void forwardNotificationData(MyApplication myApplication , ChabokNotification chabokNotification, NotificationCompat.Builder builder) {
        myApplication.getDataFromChabokNotification(chabokNotification, builder);
    }
}
