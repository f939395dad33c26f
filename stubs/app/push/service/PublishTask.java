// Stand-in for the push SDK's publish job: sends one message through the live MQTT client.
package push.service;

import android.os.AsyncTask;

import com.lorredex.push.Callback;

import java.nio.charset.StandardCharsets;

public class PublishTask extends AsyncTask<Void, Void, Void> {
    public PushServiceManager manager;
    public String topic;
    public String message;
    public boolean retained;
    public Callback<Boolean> callback;

    public PublishTask(PushServiceManager manager, String topic, String message, boolean retained, boolean fromIntent, Callback<Boolean> callback) {
        this.manager = manager;
        this.topic = topic;
        this.message = message;
        this.retained = retained;
        this.callback = callback;
    }

    @Override
    public Void doInBackground(Void... params) {
        try {
            PushServiceManager.connection.client.publish(topic, message.getBytes(StandardCharsets.UTF_8), 1, retained);
            if (callback != null) callback.onSuccess(true);
        } catch (Exception e) {
            Logger.e(PushServiceManager.getTag(), "Publish to " + topic + " failed", e);
            if (callback != null) callback.onFailure(e);
        }
        return null;
    }
}
