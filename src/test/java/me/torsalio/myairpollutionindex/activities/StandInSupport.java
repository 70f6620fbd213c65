package me.torsalio.myairpollutionindex.activities;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import readings.ReadingsServer;

/**
 * Runs each test against the readings stand-in, serving a copy of the example readings that the
 * test may edit. Background tasks run as they are started, so one idle of the main looper delivers
 * their results.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h891dp")
public abstract class StandInSupport {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    Path readings;
    ReadingsServer server;

    @Before
    public void startStandIn() throws IOException {
        // Each test gets a fresh copy, so a test that edits it leaves the others unchanged.
        readings = tmp.newFile("readings.txt").toPath();
        Files.copy(Paths.get("stubs/server/example-readings.txt"), readings, StandardCopyOption.REPLACE_EXISTING);
        server = ReadingsServer.start(readings);
        server.setAsHttpProxy();
        // AsyncTask work runs inline on the calling thread, so its result is already posted when
        // idle runs.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @After
    public void stopStandIn() {
        server.stop();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
