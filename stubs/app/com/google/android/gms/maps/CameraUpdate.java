// Stand-in for Google Maps' CameraUpdate: where a camera move goes.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

public class CameraUpdate {
    public final CameraPosition position;

    public CameraUpdate(CameraPosition position) {
        this.position = position;
    }
}
