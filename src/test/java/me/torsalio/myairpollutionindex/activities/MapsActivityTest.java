/*
 * Checks the map screen against a map object that records what the activity sets on it. This
 * covers the zoom range of 5 to 15, the zoom controls and tilt gestures, one marker per station
 * with the city as title and the state as snippet, and the info-window click. It also covers the
 * menu items and the colour chosen for each index band. The map is fetched through the fragment's
 * getMapAsync callback and captured in a one-slot array.
 */
package me.torsalio.myairpollutionindex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import me.torsalio.myairpollutionindex.R;

public class MapsActivityTest extends StandInSupport {

    /**
     * Opens the map as a user would, from the list's home item. The first idle loads the list, and
     * the second delivers the map screen's own load.
     */
    private MapsActivity openFromList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        shadowOf(main).clickMenuItem(android.R.id.home);
        Intent intent = shadowOf(main).getNextStartedActivity();
        MapsActivity maps = Robolectric.buildActivity(MapsActivity.class, intent).setup().get();
        idle();
        return maps;
    }

    /**
     * The returned map is non-null only if the callback has already run by the time getMapAsync
     * returns.
     */
    private static GoogleMap map(MapsActivity maps) {
        GoogleMap[] map = new GoogleMap[1];
        ((SupportMapFragment) maps.getSupportFragmentManager().findFragmentById(R.id.map))
                .getMapAsync(googleMap -> map[0] = googleMap);
        return map[0];
    }

    @Test
    public void homeOpensMapWithAMarkerPerStation() {
        GoogleMap map = map(openFromList());

        assertEquals(5.0f, map.getMinZoomLevel(), 0);
        assertEquals(15.0f, map.getMaxZoomLevel(), 0);
        assertTrue(map.getUiSettings().isZoomControlsEnabled());
        assertTrue(map.getUiSettings().isTiltGesturesEnabled());
        List<Marker> markers = map.getMarkers();
        // Markers follow the station order, with Shah Alam first and Taiping sixth. Latitude and
        // longitude must land in the right places even though the station record takes longitude
        // first.
        assertEquals(6, markers.size());
        assertEquals("Shah Alam", markers.get(0).getTitle());
        assertEquals("Selangor", markers.get(0).getSnippet());
        assertEquals(3.0731, markers.get(0).getPosition().latitude, 1e-9);
        assertEquals(101.5126, markers.get(0).getPosition().longitude, 1e-9);
        assertEquals("Taiping", markers.get(5).getTitle());
        assertEquals(4.8950, markers.get(5).getPosition().latitude, 1e-9);
        assertEquals(100.7330, markers.get(5).getPosition().longitude, 1e-9);
    }

    @Test
    public void answersBeforeTheMapIsReadyStillGiveMarkers() {
        // Idling between create and start lets the station answers arrive before the activity is
        // started and resumed. The markers must still be added when the map arrives later.
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class).create();
        idle();
        MapsActivity maps = controller.start().resume().visible().get();
        idle();
        assertEquals(6, map(maps).getMarkers().size());
    }

    @Test
    public void infoWindowClickShowsMessageAndInfoOpensLegend() {
        MapsActivity maps = openFromList();
        GoogleMap map = map(maps);

        // Simulates a tap on the first marker's info window, which must show a toast.
        map.clickInfoWindow(map.getMarkers().get(0));
        assertEquals("Info window clicked", ShadowToast.getTextOfLatestToast());

        shadowOf(maps).clickMenuItem(R.id.btnInfo);
        assertEquals(LegendActivity.class.getName(),
                shadowOf(maps).getNextStartedActivity().getComponent().getClassName());
        // The home item on this screen finishes the activity instead of opening another one.
        shadowOf(maps).clickMenuItem(android.R.id.home);
        assertTrue(maps.isFinishing());
    }

    @Test
    public void bubbleColourBandEdgesAreInclusive() {
        MapsActivity maps = openFromList();
        // Each pair is an index and its expected colour, taken at both edges of each band. The
        // bands are 0-50 green, 51-100 yellow, 101-150 orange, 151-200 red, 201-300 blue and
        // 301-500 brown, with anything above 500 white.
        int[][] edges = {{50, R.color.green}, {51, R.color.yellow}, {100, R.color.yellow}, {101, R.color.orange},
                {150, R.color.orange}, {151, R.color.red}, {200, R.color.red}, {201, R.color.blue},
                {300, R.color.blue}, {301, R.color.brown}, {500, R.color.brown}, {501, R.color.white}};
        for (int[] edge : edges) {
            assertEquals("index " + edge[0], ContextCompat.getColor(maps, edge[1]), maps.apiBubbleColor(edge[0]));
        }
    }
}
