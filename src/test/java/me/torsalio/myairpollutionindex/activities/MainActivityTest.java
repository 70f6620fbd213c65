package me.torsalio.myairpollutionindex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import me.torsalio.myairpollutionindex.R;

public class MainActivityTest extends StandInSupport {

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static String row(MainActivity activity, int i) {
        View row = activity.binding.recyclerViewApi.getChildAt(i);
        return ((TextView) row.findViewById(R.id.tv_state_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_city_name)).getText() + "|"
                + ((TextView) row.findViewById(R.id.tv_hours_ago_01)).getText();
    }

    private int tint(MainActivity activity, int i) {
        View row = activity.binding.recyclerViewApi.getChildAt(i);
        return row.findViewById(R.id.tv_hours_ago_01).getBackgroundTintList().getDefaultColor();
    }

    @Test
    public void startsTitledWithStandInsAndInfoOpensLegend() {
        MainActivity activity = launch();

        assertEquals("Air Pollution Index", activity.getSupportActionBar().getTitle());
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(l -> l.msg.startsWith("onAdFailedToLoad")));
        assertTrue(ShadowLog.getLogsForTag(MainActivity.TAG).stream()
                .anyMatch(l -> l.msg.matches("Token: [0-9a-f-]{36}")));

        shadowOf(activity).clickMenuItem(R.id.btnInfo);
        Intent next = shadowOf(activity).getNextStartedActivity();
        LegendActivity legend = Robolectric.buildActivity(LegendActivity.class, next).setup().get();
        assertEquals("Legend", legend.getSupportActionBar().getTitle());
        ViewGroup bands = (ViewGroup) legend.binding.svLegend.getChildAt(0);
        assertEquals(7, bands.getChildCount());
        assertEquals("0 - 50", ((TextView) bands.getChildAt(0)).getText().toString());
        assertEquals(ContextCompat.getColor(legend, R.color.green),
                ((ColorDrawable) bands.getChildAt(0).getBackground()).getColor());
    }

    @Test
    public void listsEveryStationsLatestReadingTintedByBand() {
        MainActivity activity = launch();

        assertEquals(6, activity.apiMainStationsAdapter.getItemCount());
        assertEquals("Selangor|Shah Alam|45", row(activity, 0));
        assertEquals("Johor|Larkin|120", row(activity, 2));
        assertEquals("Johor|Kota Tinggi|N/A", row(activity, 3));
        assertEquals("Perak|Taiping|12", row(activity, 5));
        assertEquals(ContextCompat.getColor(activity, R.color.green), tint(activity, 0));
        assertEquals(ContextCompat.getColor(activity, R.color.yellow), tint(activity, 1));
        assertEquals(ContextCompat.getColor(activity, R.color.orange), tint(activity, 2));
        assertEquals(ContextCompat.getColor(activity, R.color.white), tint(activity, 3));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
