/*
 * Exercises the main list screen against the readings server that the base class starts for each
 * test. It covers the title, the ad and token logs, the legend menu, the rows and their band
 * tints, failed answers, state filtering, pull-to-refresh and the double-back exit. Each test
 * launches a fresh activity and idles the main looper once so that the load's results are bound
 * before asserting.
 */
package me.torsalio.myairpollutionindex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import me.torsalio.myairpollutionindex.R;

public class MainActivityTest extends StandInSupport {

    /**
     * setup() runs create, start, resume and visible. The idle afterwards delivers the load's
     * result, because the base class makes background tasks run as soon as they are started.
     */
    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /**
     * Joins state, city and latest reading with "|", e.g. "Selangor|Shah Alam|45". It reads
     * laid-out children, so i must be a row that is currently attached.
     */
    private static String row(MainActivity activity, int i) {
        View row = activity.binding.recyclerViewApi.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_state_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_city_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_hours_ago_01)).getText();
    }

    /**
     * Returns the default colour of the latest-reading view's background tint, for comparison with
     * the band colours.
     */
    private int tint(MainActivity activity, int i) {
        View row = activity.binding.recyclerViewApi.getChildAt(i);
        return row.findViewById(R.id.tv_hours_ago_01).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void startsTitledWithStandInsAndInfoOpensLegend() {
        MainActivity activity = launch();

        assertEquals("Air Pollution Index", activity.getSupportActionBar().getTitle());
        // The ad banner's failed load is checked only as a log line. The token line must be 36
        // characters of lowercase hex digits and dashes.
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("onAdFailedToLoad")));
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(l -> l.msg.matches("Token: [0-9a-f-]{36}")));

        // The info menu item must start the legend, which is then built from that same intent.
        shadowOf(activity).clickMenuItem(R.id.btnInfo);
        Intent next = shadowOf(activity).getNextStartedActivity();
        LegendActivity legend = Robolectric.buildActivity(LegendActivity.class, next).setup().get();
        assertEquals("Legend", legend.getSupportActionBar().getTitle());
        // The legend's scroll view has one child holding seven bands. The first band reads "0 -
        // 50" on a green background.
        ViewGroup bands = (ViewGroup) legend.binding.svLegend.getChildAt(0);
        assertEquals(7, bands.getChildCount());
        assertEquals("0 - 50", ((TextView) bands.getChildAt(0)).getText().toString());
        assertEquals(ContextCompat.getColor(legend, R.color.green),
                ((ColorDrawable) bands.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void listsEveryStationsLatestReadingTintedByBand() {
        MainActivity activity = launch();

        // The example file yields six rows. Row 3 has no reading, so it shows N/A with a white
        // tint. 45 falls in the green band and 120 in the orange band.
        assertEquals(6, activity.apiMainStationsAdapter.getItemCount());
        assertEquals("Selangor|Shah Alam|45", row(activity, 0));
        assertEquals("Johor|Larkin|120", row(activity, 2));
        assertEquals("Johor|Kota Tinggi|N/A", row(activity, 3));
        assertEquals("Perak|Taiping|12", row(activity, 5));
        assertEquals(ContextCompat.getColor(activity, R.color.green), tint(activity, 0));
        assertEquals(ContextCompat.getColor(activity, R.color.yellow), tint(activity, 1));
        assertEquals(ContextCompat.getColor(activity, R.color.orange), tint(activity, 2));
        assertEquals(ContextCompat.getColor(activity, R.color.white), tint(activity, 3));
        // The shared progress dialog must be dismissed once the rows are bound.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void failedAnswersAddNoRows() throws IOException {
        // Port 0 lets the system choose a free loopback port. The answer is a mutable array so
        // that the handler can switch from 503 to 200 between launches.
        HttpServer fake = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        String[] answer = {"503", "{}"};
        fake.createContext("/", exchange -> {
            byte[] body = answer[1].getBytes();
            exchange.sendResponseHeaders(Integer.parseInt(answer[0]), body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        fake.start();
        // Overriding the proxy port sends the app's requests to this server instead.
        System.setProperty("http.proxyPort", String.valueOf(fake.getAddress().getPort()));
        try {
            MainActivity activity = launch();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(activity.allLocationBeanArrayList.isEmpty());
            assertEquals(0, activity.binding.recyclerViewApi.getChildCount());

            // A 200 answer carrying an empty JSON object must also yield no rows and no states,
            // and it must still hide the dialog.
            answer[0] = "200";
            activity = launch();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            assertTrue(activity.allLocationBeanArrayList.isEmpty());
            assertTrue(activity.statesArrayList.isEmpty());
        } finally {
            fake.stop(0);
        }

        // Nothing listens any more: the request fails to connect.
        MainActivity activity = launch();
        // In this case the request returns code "0" with the error text, and the dialog must still
        // be hidden.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(activity.allLocationBeanArrayList.isEmpty());
    }

    @Test
    public void filtersByStateWithoutStacking() {
        MainActivity activity = launch();
        // After the all-states entry, the states are expected in the order Johor, Perak, Selangor,
        // so position 2 selects Perak.
        assertEquals(Arrays.asList("- All States -", "Johor", "Perak", "Selangor"), activity.statesArrayList);

        activity.binding.spinnerState.setSelection(2);
        idle();
        assertEquals(2, activity.apiMainStationsAdapter.getItemCount());
        assertEquals("Perak|Ipoh|38", row(activity, 0));
        assertEquals("Perak|Taiping|12", row(activity, 1));

        // Moving straight to another state must replace the previous filter's rows, not add to
        // them. Position 0 then restores all six rows.
        activity.binding.spinnerState.setSelection(1);
        idle();
        assertEquals(2, activity.apiMainStationsAdapter.getItemCount());
        assertEquals("Johor|Larkin|120", row(activity, 0));
        assertEquals("Johor|Kota Tinggi|N/A", row(activity, 1));

        activity.binding.spinnerState.setSelection(0);
        idle();
        assertEquals(6, activity.apiMainStationsAdapter.getItemCount());
    }

    @Test
    public void pullToRefreshReloadsOnce() throws Exception {
        MainActivity activity = launch();
        // Rewrites Shah Alam's latest reading from 45 to 160 in the served file, and the refresh
        // must pick up that change.
        Files.write(readings, new String(Files.readAllBytes(readings)).replace("| 45** ", "| 160** ").getBytes());

        // SwipeRefreshLayout keeps its refresh listener in a private field, so the listener is
        // fetched by reflection and called directly, as a swipe would call it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.binding.swipeRefreshLayout)).onRefresh();
        idle();

        // Unchanged counts show that the reload replaced the rows, the states and the spinner
        // entries rather than appending a second copy. 160 falls in the red band.
        assertEquals(6, activity.apiMainStationsAdapter.getItemCount());
        assertEquals(4, activity.statesArrayList.size());
        assertEquals(4, activity.spinnerAdapter.getCount());
        assertEquals("Selangor|Shah Alam|160", row(activity, 0));
        assertEquals(ContextCompat.getColor(activity, R.color.red), tint(activity, 0));
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        MainActivity activity = launch();
        // The first press only shows the toast.
        activity.onBackPressed();
        assertEquals("Press back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        // After 2001 ms the first press has expired, so this press counts as a new first press and
        // shows a second toast. The third press comes 1900 ms later, inside the two-second window,
        // and exits.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2001));
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        assertEquals(2, ShadowToast.shownToastCount());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
