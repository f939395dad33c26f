// Stand-in for Google Maps' UiSettings: which map controls show.
package com.google.android.gms.maps;

public class UiSettings {
    public GoogleMap map;
    public boolean myLocationButtonEnabled = true;

    public UiSettings(GoogleMap map) {
        this.map = map;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        myLocationButtonEnabled = enabled;
        map.changed();
    }
}
