// Stand-in for the map renderer's map: it draws nothing, and keeps what the app sets on it (the
// markers, zoom range and info-window listener) so that they can be read.
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.List;

public class GoogleMap {

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    private final UiSettings uiSettings = new UiSettings();
    private final List<Marker> markers = new ArrayList<>();
    private OnInfoWindowClickListener onInfoWindowClickListener;
    /**
     * These are fixed starting values. The SDK's limits depend on camera position and map type.
     */
    private float minZoomLevel = 2.0f;
    private float maxZoomLevel = 21.0f;

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public void setMinZoomPreference(float minZoomPreference) {
        minZoomLevel = minZoomPreference;
    }

    public void setMaxZoomPreference(float maxZoomPreference) {
        maxZoomLevel = maxZoomPreference;
    }

    public float getMinZoomLevel() {
        return minZoomLevel;
    }

    public float getMaxZoomLevel() {
        return maxZoomLevel;
    }

    /** Returns false when the style is not a JSON array of styles, as the renderer would. */
    public boolean setMapStyle(MapStyleOptions style) {
        try {
            new JSONArray(style.getJson());
            return true;
        } catch (JSONException e) {
            return false;
        }
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options);
        markers.add(marker);
        return marker;
    }

    /**
     * The SDK's map has no such getter.
     */
    public List<Marker> getMarkers() {
        return markers;
    }

    /** Nothing is drawn, so there is no camera to move. */
    public void moveCamera(CameraUpdate update) {
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClickListener = listener;
    }

    /** What a tap on a marker's info window does. */
    public void clickInfoWindow(Marker marker) {
        if (onInfoWindowClickListener != null) {
            onInfoWindowClickListener.onInfoWindowClick(marker);
        }
    }
}
