package app.viewholders;

import push.service.Logger;

public final class MRR implements Runnable {
    public final LocationManager NZV;

    public MRR(LocationManager locationManager) {
        this.NZV = locationManager;
    }

    @Override
    public final void run() {
        // Runs VMB only while MRR returns false and AOP returns non-null; otherwise this posted
        // runnable does nothing.
        if (!LocationManager.MRR(this.NZV) && LocationManager.AOP(this.NZV) != null) {
            Logger.d("LocationManager", "run: call updateStateAndSendLocation() from handler's runnable");
            LocationManager.VMB(this.NZV);
        }
    }
}
