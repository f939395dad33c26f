// Stand-in for the push SDK's settings store, read by PushServiceManager; AdpPushClient writes it.
package push.service;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class PushPrefs {
    public static final String NAME = "push_client";

    public static SharedPreferences getSharedPreferences(Context context) {
        return context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** Names the app's topics on the broker (app/<appId>/...); the package name unless set. */
    public static String getAppId(Context context) {
        return getSharedPreferences(context).getString("appId", context.getPackageName());
    }

    public static String getUserId(Context context) {
        return getSharedPreferences(context).getString("userId", null);
    }

    public static String getUsername(Context context) {
        return getSharedPreferences(context).getString("username", getAppId(context));
    }

    public static String getPassword(Context context) {
        return getSharedPreferences(context).getString("password", "");
    }

    /** Channels listened on besides the installation's own: the user's channel and the public one. */
    public static Set<String> getTopics(Context context) {
        return getSharedPreferences(context).getStringSet("topics",
                new HashSet<>(Arrays.asList("default", "public/default")));
    }

    /** A new install, user or connection has not subscribed yet, so this starts out true. */
    public static boolean isSubscriptionDirty(Context context) {
        return getSharedPreferences(context).getBoolean("subscriptionDirty", true);
    }

    public static void setSubscriptionDirty(Context context, boolean dirty) {
        getSharedPreferences(context).edit().putBoolean("subscriptionDirty", dirty).apply();
    }
}
