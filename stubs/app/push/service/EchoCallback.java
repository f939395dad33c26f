// Stand-in for the push SDK's result of answering an "echo" push command.
package push.service;

import com.lorredex.push.Callback;

public class EchoCallback implements Callback<Boolean> {
    public PushServiceManager manager;

    public EchoCallback(PushServiceManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(Boolean sent) {
        Logger.i(PushServiceManager.getTag(), "Echo sent");
    }

    @Override
    public void onFailure(Throwable error) {
        Logger.e(PushServiceManager.getTag(), "Echo failed", error);
    }
}
