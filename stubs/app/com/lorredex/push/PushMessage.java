// Stand-in for the push SDK's push message, read from and written as the JSON sent over the broker.
package com.lorredex.push;

import org.json.JSONException;
import org.json.JSONObject;

public class PushMessage extends ChabokMessage {
    public String body = "";
    public String user;
    /** The app's own payload; its keys become the notification's extras. */
    public JSONObject data;
    /** How the notification looks: "title", "body". */
    public JSONObject notification;
    public long createdAt;
    /** 0 for a message that does not expire. */
    public long expireAt;
    public boolean inApp;
    public boolean notify = true;

    /** A message without "id" is dropped by PushServiceManager, which keys duplicates on it. */
    public static PushMessage fromJson(String json, String channel) throws JSONException {
        JSONObject object = new JSONObject(json);
        PushMessage message = new PushMessage();
        message.setId(object.has("id") ? object.getString("id") : null);
        message.setChannel(channel);
        message.body = object.optString("body", "");
        message.user = object.has("user") ? object.getString("user") : null;
        message.data = object.optJSONObject("data");
        message.notification = object.optJSONObject("notification");
        message.createdAt = object.optLong("createdAt", System.currentTimeMillis());
        message.expireAt = object.optLong("expireAt", 0);
        message.inApp = object.optBoolean("inApp", false);
        message.notify = object.optBoolean("notify", true);
        return message;
    }

    public String toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("id", id).put("body", body).put("user", user).put("data", data)
                    .put("notification", notification).put("createdAt", createdAt)
                    .put("expireAt", expireAt).put("inApp", inApp).put("notify", notify);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return object.toString();
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public JSONObject getData() {
        return data;
    }

    public JSONObject getNotification() {
        return notification;
    }

    public void setCreatedAt(long createdAt) {
        this.createdAt = createdAt;
    }

    public long getExpireAt() {
        return expireAt;
    }

    public boolean isInApp() {
        return inApp;
    }

    public boolean isNotify() {
        return notify;
    }
}
