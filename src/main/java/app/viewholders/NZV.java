package app.viewholders;

import push.service.Logger;

public final class NZV implements KEM_2 {
    public final LocationManager NZV;

    public NZV(LocationManager locationManager) {
        this.NZV = locationManager;
    }

    @Override
    public final void onSuccess() {
        Logger.d("LocationManager", "onResult: disconnect client");
        // The client can be null here, so disconnect is called only when one exists.
        if (LocationManager.YCE(this.NZV) != null) {
            LocationManager.YCE(this.NZV).disconnect();
        }
    }
}
