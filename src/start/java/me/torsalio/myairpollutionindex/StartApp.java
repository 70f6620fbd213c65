/*
 * Runs the whole app inside a JUnit method. A local readings server is set as the HTTP proxy, and
 * the manifest's launcher activity is resolved and started through Robolectric. The main looper is
 * then pumped until the list has rows or a deadline passes, and each row's three text views are
 * printed.
 */
package me.torsalio.myairpollutionindex;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.nio.file.Paths;

import readings.ReadingsServer;

/**
 * The start, not a test (the test command leaves it out): starts the readings stand-in on the
 * readings file given as -Dreadings (the example by default), launches the app's launcher activity
 * under Robolectric, waits for the station list to load and prints what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h891dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The readings path comes from a system property, so another file can be served without
        // changing code. The finally block stops the server even when the launch throws.
        ReadingsServer server = ReadingsServer.start(
                Paths.get(System.getProperty("readings", "stubs/server/example-readings.txt")));
        server.setAsHttpProxy();
        try {
            Context context = RuntimeEnvironment.getApplication();
            // The activity class is looked up from the launch intent rather than named, so this
            // keeps working whichever activity the manifest marks as the launcher.
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            ActivityInfo info = context.getPackageManager().getActivityInfo(launch.getComponent(), 0);
            Activity activity = Robolectric.buildActivity(
                    Class.forName(info.name).asSubclass(Activity.class), launch).setup().get();

            RecyclerView list = activity.findViewById(R.id.recyclerView_api);
            // Twenty seconds in nanoseconds. System.nanoTime is monotonic, so changes to the wall
            // clock cannot shorten or stretch the wait.
            long deadline = System.nanoTime() + 20_000_000_000L;
            // Rows appear only after the load's result reaches the main looper, which Robolectric
            // runs only when idled. Each pass therefore sleeps briefly and then drains queued
            // work. If the deadline passes with no rows, the header is still printed with nothing
            // below it.
            while (list.getChildCount() == 0 && System.nanoTime() < deadline) {
                Thread.sleep(50);
                shadowOf(Looper.getMainLooper()).idle();
            }

            // The cast requires the launcher to be an AppCompatActivity with an action bar. The
            // output is a title line, then one "state | city | latest" line per laid-out row.
            System.out.println("== " + ((AppCompatActivity) activity).getSupportActionBar().getTitle() + " ==");
            for (int i = 0; i < list.getChildCount(); i++) {
                ViewGroup row = (ViewGroup) list.getChildAt(i);
                System.out.println(text(row, R.id.tv_state_name) + " | " + text(row, R.id.tv_city_name)
                        + " | " + text(row, R.id.tv_hours_ago_01));
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Requires the row to contain a TextView with that id; otherwise the cast or the getText call
     * fails.
     */
    private static CharSequence text(ViewGroup row, int id) {
        return ((TextView) row.findViewById(id)).getText();
    }
}
