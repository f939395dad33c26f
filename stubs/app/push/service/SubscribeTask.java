// Stand-in for the push SDK's subscribe job: subscribes the live MQTT client to one topic.
package push.service;

import android.os.AsyncTask;

import com.lorredex.push.Callback;

public class SubscribeTask extends AsyncTask<Void, Void, Void> {
    public PushServiceManager manager;
    public String topic;
    public Callback<String> callback;

    /** The broker hands retained messages to every new subscription, so retained needs no more here. */
    public SubscribeTask(PushServiceManager manager, String topic, boolean retained, Callback<String> callback) {
        this.manager = manager;
        this.topic = topic;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            PushServiceManager.connection.client.subscribe(topic, 1);
            if (callback != null) callback.onSuccess(topic);
        } catch (Exception e) {
            Logger.e(PushServiceManager.getTag(), "Subscribe to " + topic + " failed", e);
            if (callback != null) callback.onFailure(e);
        }
        return null;
    }
}
