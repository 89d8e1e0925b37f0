// Stand-in for Google Maps (Play services, not served): a plain stand-in, not a rebuild of it,
// that keeps what the code gives it. A plain androidx Fragment whose view is a FrameLayout
// (the map, blank) holding a RelativeLayout of the map's own controls: a view with id 1, the
// my-location button with id 2 and the compass tagged "GoogleMapCompass". getMapAsync hands the
// fragment's one map to the callback on the main looper once the view exists.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class SupportMapFragment extends Fragment {

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();
    private GoogleMap map;

    public SupportMapFragment() {
    }

    public static SupportMapFragment newInstance() {
        return new SupportMapFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        int button = (int) (40 * context.getResources().getDisplayMetrics().density + 0.5f);
        FrameLayout mapView = new FrameLayout(context);
        RelativeLayout controls = new RelativeLayout(context);
        mapView.addView(controls, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        View zoomControls = new View(context);
        zoomControls.setId(1);
        RelativeLayout.LayoutParams zoomParams = new RelativeLayout.LayoutParams(button, 2 * button);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        zoomParams.addRule(RelativeLayout.ALIGN_PARENT_END);
        controls.addView(zoomControls, zoomParams);

        ImageView myLocationButton = new ImageView(context);
        myLocationButton.setId(2);
        RelativeLayout.LayoutParams locationParams = new RelativeLayout.LayoutParams(button, button);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        locationParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        controls.addView(myLocationButton, locationParams);

        ImageView compass = new ImageView(context);
        compass.setTag("GoogleMapCompass");
        RelativeLayout.LayoutParams compassParams = new RelativeLayout.LayoutParams(button, button);
        compassParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        compassParams.addRule(RelativeLayout.ALIGN_PARENT_START);
        controls.addView(compass, compassParams);
        return mapView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        for (OnMapReadyCallback callback : waiting) {
            post(callback);
        }
        waiting.clear();
    }

    /** The callback gets the map on the main looper, once this fragment's view exists. */
    public void getMapAsync(OnMapReadyCallback callback) {
        if (getView() != null) {
            post(callback);
        } else {
            waiting.add(callback);
        }
    }

    private void post(final OnMapReadyCallback callback) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (map == null) {
                    map = new GoogleMap(SupportMapFragment.this);
                }
                callback.onMapReady(map);
            }
        });
    }
}
