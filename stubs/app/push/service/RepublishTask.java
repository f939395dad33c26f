// Stand-in for the push SDK's result of republishing a cached offline message.
package push.service;

import com.lorredex.push.Callback;

public class RepublishTask implements Callback<Boolean> {
    public PushServiceManager manager;

    public RepublishTask(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Boolean sent) {
        Logger.i(PushServiceManager.getTag(), "Offline message republished");
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.e(PushServiceManager.getTag(), "Republishing an offline message failed", error);
    }
}
