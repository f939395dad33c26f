// Stand-in for the push SDK's job that subscribes the installation's and user's channels after a connect.
package push.service;

import android.os.AsyncTask;

public class SubscribeAllTask extends AsyncTask<Void, Void, Void> {
    public PushServiceManager manager;

    public SubscribeAllTask(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public Void doInBackground(Void... params) {
        // Empty when nothing changed since the last subscribe: the session keeps the subscriptions.
        Object[] subscriptions = PushServiceManager.getSubscriptions(manager);
        if (subscriptions.length < 2) return null;
        try {
            PushServiceManager.connection.client.subscribe((String[]) subscriptions[0], (int[]) subscriptions[1]);
            PushServiceManager.clearSubscriptionDirty(manager);
        } catch (Exception e) {
            Logger.e(PushServiceManager.getTag(), "Subscribing the channels failed", e);
        }
        return null;
    }
}
