// Stand-in for the push SDK's resubscribe job, run when the installation id changes.
package push.service;

public class ResubscribeTask implements Runnable {
    public PushServiceManager manager;

    public ResubscribeTask(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        PushPrefs.setSubscriptionDirty(manager.context, true);
        PushServiceManager.subscribeAll(manager);
    }
}
