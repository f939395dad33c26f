// Stand-in for Google Maps' SupportMapFragment: no Play services host here, so it shows the camera target and a my-location button.
package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.Locale;

public class SupportMapFragment extends Fragment {
    public GoogleMap map;
    public TextView targetText;
    public Button myLocationButton;

    public GoogleMap getMap() {
        // This stub makes getMap public and builds the map on the first call, while Google Maps'
        // SupportMapFragment hands its map out only through getMapAsync.
        if (map == null) map = new GoogleMap(requireContext().getApplicationContext());
        return map;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(inflater.getContext());
        view.setBackgroundColor(0xFFDDE8D0);
        targetText = new TextView(inflater.getContext());
        view.addView(targetText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        myLocationButton = new Button(inflater.getContext());
        myLocationButton.setText("موقعیت من");
        myLocationButton.setOnClickListener(v -> getMap().clickMyLocationButton());
        view.addView(myLocationButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        getMap().onChange = this::showCamera;
        showCamera();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        targetText = null;
    }

    public void showCamera() {
        if (targetText == null) return;
        targetText.setText(String.format(Locale.US, "%.5f, %.5f", map.cameraPosition.target.latitude, map.cameraPosition.target.longitude));
        myLocationButton.setVisibility(map.isMyLocationButtonShown() ? View.VISIBLE : View.GONE);
    }

    /** Answers on the main thread once the caller has returned, as a loading map would. */
    public void getMapAsync(OnMapReadyCallback callback) {
        GoogleMap ready = getMap();
        new Handler(Looper.getMainLooper()).post(() -> callback.onMapReady(ready));
    }
}
