/*
 * Result callback that writes one debug line under the LocationManager tag for each Status,
 * success or failure. It keeps no state, so one instance can serve any number of results.
 */
package app.viewholders;

import push.service.Logger;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;

public final class StatusLogCallback implements ResultCallback<Status> {
    /**
     * The manager argument is not kept, because this callback only logs the outcome.
     */
    public StatusLogCallback(LocationManager locationManager) {
    }

    @Override
    public final void onResult(Status status) {
        // Failures are only logged; nothing is retried or passed on.
        if (status.isSuccess()) {
            Logger.d("LocationManager", "onResult: isSuccess");
        } else {
            Logger.d("LocationManager", "onResult: failed");
        }
    }
}
