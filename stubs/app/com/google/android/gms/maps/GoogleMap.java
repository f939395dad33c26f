// Stand-in for Google Maps' GoogleMap: no map tiles here, only the camera position that moves and the my-location button.
package com.google.android.gms.maps;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;

public class GoogleMap {
    public interface OnMyLocationButtonClickListener {
        boolean onMyLocationButtonClick();
    }

    public Context context;
    public CameraPosition cameraPosition = new CameraPosition(new LatLng(0, 0), 2);
    public final UiSettings uiSettings = new UiSettings(this);
    public boolean myLocationEnabled;
    public OnMyLocationButtonClickListener myLocationButtonClickListener;
    /** Redraws the fragment's view after a change. */
    public Runnable onChange;

    public GoogleMap(Context context) {
        this.context = context;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    /** Panning the map is a camera move too. */
    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.position;
        changed();
    }

    public void setMyLocationEnabled(boolean enabled) {
        // This stub makes no permission check, while Google Maps throws a SecurityException here
        // when location permission is missing.
        myLocationEnabled = enabled;
        changed();
    }

    public void setOnMyLocationButtonClickListener(OnMyLocationButtonClickListener listener) {
        myLocationButtonClickListener = listener;
    }

    public boolean isMyLocationButtonShown() {
        return myLocationEnabled && uiSettings.myLocationButtonEnabled;
    }

    /** A tap on the my-location button: unless the listener consumes it, the camera goes to the device's last known location. */
    public void clickMyLocationButton() {
        if (myLocationButtonClickListener != null && myLocationButtonClickListener.onMyLocationButtonClick()) return;
        // The position is the newest last known fix from LocationManager, and the camera jumps to
        // it, where Google Maps animates to the fix from its own location layer.
        Location location = lastKnownLocation();
        if (location != null) {
            moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
        }
    }

    /** The newest fix any enabled provider has. */
    public Location lastKnownLocation() {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location newest = null;
        try {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (newest == null || location.getTime() > newest.getTime())) newest = location;
            }
        } catch (SecurityException e) {
            // No location permission: the camera stays where it is.
        }
        return newest;
    }

    public void changed() {
        if (onChange != null) onChange.run();
    }
}
