/*
 * Acts as a KEM_2 success callback. It logs, then disconnects the client that LocationManager.YCE
 * returns for the manager this callback was built with.
 */
package app.viewholders;

import push.service.Logger;

public final class DisconnectClientCallback implements KEM_2 {
    public final LocationManager locationManager;

    public DisconnectClientCallback(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public final void onSuccess() {
        Logger.d("LocationManager", "onResult: disconnect client");
        // The client can be null here, so disconnect is called only when one exists.
        if (LocationManager.YCE(this.locationManager) != null) {
            LocationManager.YCE(this.locationManager).disconnect();
        }
    }
}
