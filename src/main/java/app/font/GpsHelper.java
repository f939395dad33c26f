/*
 * Reads the GPS provider state once per call and reports it to the listener at once. It does not
 * wait for the user to come back from the settings screen, so a listener that hears false has to
 * check again later.
 */
package app.font;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;

/**
 * Checks that GPS is on before the map shows the user's location. When it is off, the location
 * settings screen is opened so the user can turn it on, and the listener hears false.
 */
public class GpsHelper {

    public Activity activity;
    public LocationManager locationManager;

    public GpsHelper(Activity activity) {
        this.activity = activity;
        // getSystemService can return null, which turnGPSOn treats as GPS off.
        this.locationManager = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
    }

    public void turnGPSOn(OnGpsListener listener) {
        boolean enabled = locationManager != null && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!enabled) {
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        if (listener != null) {
            listener.gpsStatus(enabled);
        }
    }

    public interface OnGpsListener {
        void gpsStatus(boolean isGPSEnable);
    }
}
