// Stand-in for the push SDK's publish result: a failed message goes to the offline cache for the next connect.
package push.service;

import com.lorredex.push.Callback;

public class PublishCallback implements Callback<Boolean> {
    public PushServiceManager manager;
    public Callback<Boolean> callback;
    public boolean retained;
    public String topic;
    public String message;

    public PublishCallback(PushServiceManager manager, Callback<Boolean> callback, boolean retained, String topic, String message, boolean fromIntent) {
        this.manager = manager;
        this.callback = callback;
        this.retained = retained;
        this.topic = topic;
        this.message = message;
    }

    @Override
    public void onSuccess(Boolean sent) {
        if (callback != null) callback.onSuccess(sent);
    }

    @Override
    public void onFailure(Throwable error) {
        PushServiceManager.storeOfflineMessage(manager, topic, message, retained);
        if (callback != null) callback.onFailure(error);
    }
}
