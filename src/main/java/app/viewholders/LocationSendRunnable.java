/*
 * Posted to a handler together with the LocationManager it checks. Each run reads MRR and AOP at
 * that moment, so a run that comes after the manager's state has changed falls through without
 * calling VMB.
 */
package app.viewholders;

import push.service.Logger;

public final class LocationSendRunnable implements Runnable {
    public final LocationManager locationManager;

    public LocationSendRunnable(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Override
    public final void run() {
        // Runs VMB only while MRR returns false and AOP returns non-null; otherwise this posted
        // runnable does nothing.
        if (!LocationManager.MRR(this.locationManager) && LocationManager.AOP(this.locationManager) != null) {
            Logger.d("LocationManager", "run: call updateStateAndSendLocation() from handler's runnable");
            LocationManager.VMB(this.locationManager);
        }
    }
}
