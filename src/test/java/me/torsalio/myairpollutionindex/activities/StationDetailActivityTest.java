/*
 * Checks the station detail screen opened by tapping the first list row. It covers the header, the
 * 24 hourly cards and a card's tint, the legend and up menu items, and the date and time pickers,
 * which reload an earlier hour or refuse a future one. Expected values come from the Shah Alam
 * readings, listed newest first, so looking h hours back shifts every expected index by h.
 */
package me.torsalio.myairpollutionindex.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.stream.Collectors;

import me.torsalio.myairpollutionindex.R;

public class StationDetailActivityTest extends StandInSupport {

    /** Shah Alam's readings in the example file, from the current hour back. */
    private static final String[] SHAH_ALAM = ("45 47 52 55 58 61 60 57 54 50 48 46 44 43 41 40 42 44 47 49"
            + " 51 53 56 59 62 64 63").split(" ");

    /**
     * Opens the detail screen for row 0 and checks that the intent names Shah Alam in its
     * CITY_NAME extra.
     */
    private StationDetailActivity openFromList() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        main.binding.recyclerViewApi.getChildAt(0).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals("Shah Alam", intent.getStringExtra("CITY_NAME"));
        StationDetailActivity detail = Robolectric.buildActivity(StationDetailActivity.class, intent).setup().get();
        idle();
        return detail;
    }

    /** Checks the 24 cards against the readings that end {@code hoursBack} hours before now. */
    private static void assertCards(StationDetailActivity detail, int hoursBack) {
        // The value list is read from index 2, so card p pairs with entry p + 2. That entry must
        // hold the reading at index hoursBack + 23 - p with a "**" suffix. With hoursBack 0, card
        // 0 expects index 23 (59) and card 23 expects index 0 (45).
        assertEquals(24, detail.apiStationDetailAdapter.getItemCount());
        for (int p = 0; p < 24; p++) {
            String value = detail.stationApiValuesBeanArrayList.get(p + 2).getValueAPI();
            assertEquals(SHAH_ALAM[hoursBack + 23 - p] + "**", value);
        }
        // The bound card at position 22 shows the value without the suffix, at index hoursBack +
        // 1, e.g. 47 for the current hour.
        RecyclerView.ViewHolder card = detail.binding.recyclerViewApi.findViewHolderForAdapterPosition(22);
        assertEquals(SHAH_ALAM[hoursBack + 1], ((TextView) card.itemView.findViewById(R.id.tv_api_value)).getText());
    }

    @Test
    public void rowTapShowsThatStationsHours() {
        StationDetailActivity detail = openFromList();

        assertEquals("Selangor", detail.binding.tvStateName.getText().toString());
        assertEquals("Shah Alam", detail.binding.tvCityName.getText().toString());
        assertCards(detail, 0);
        RecyclerView.ViewHolder card = detail.binding.recyclerViewApi.findViewHolderForAdapterPosition(22);
        // 47 lies in the 0-50 band, so this card is tinted green.
        assertEquals(ContextCompat.getColor(detail, R.color.green),
                card.itemView.findViewById(R.id.ll_api_value).getBackgroundTintList().getDefaultColor());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        shadowOf(detail).clickMenuItem(R.id.btnInfo);
        assertEquals(LegendActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        shadowOf(detail).clickMenuItem(android.R.id.home);
        assertTrue(detail.isFinishing());
    }

    /** Picks a date and an hour through the date-time button's two pickers. */
    private static TimePickerDialog pick(StationDetailActivity detail, Calendar when) {
        // The button opens a date picker, and accepting it opens a time picker, whose minutes are
        // set to 0. The time picker is returned so callers can check whether a new one replaced
        // it.
        detail.binding.btnDateTime.performClick();
        DatePickerDialog datePicker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        datePicker.updateDate(when.get(Calendar.YEAR), when.get(Calendar.MONTH), when.get(Calendar.DAY_OF_MONTH));
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        TimePickerDialog timePicker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        timePicker.updateTime(when.get(Calendar.HOUR_OF_DAY), 0);
        timePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        return timePicker;
    }

    @Test
    public void earlierHourReloadsAndFutureHourIsRefused() {
        StationDetailActivity detail = openFromList();
        Calendar earlier = Calendar.getInstance();
        // Going three hours back shifts every expected card by three. The date and time shown must
        // match that hour, formatted to the whole hour.
        earlier.add(Calendar.HOUR_OF_DAY, -3);

        pick(detail, earlier);
        assertCards(detail, 3);
        assertEquals(new SimpleDateFormat("EEE, d MMM yyyy hh:00 aaa", Locale.getDefault()).format(earlier.getTime()),
                detail.binding.tvDateTime.getText().toString());

        Calendar later = Calendar.getInstance();
        later.add(Calendar.HOUR_OF_DAY, 1);
        // A future hour must be refused with a toast. A fresh time picker must then be shown, and
        // the cards from the earlier choice must stay.
        TimePickerDialog refused = pick(detail, later);
        assertEquals("Sorry, you cannot choose future TIME & DATE to view the history ;)",
                ShadowToast.getTextOfLatestToast());
        assertNotSame(refused, ShadowDialog.getLatestDialog());
        assertTrue(ShadowDialog.getLatestDialog() instanceof TimePickerDialog);
        assertCards(detail, 3);
    }

    @Test
    public void hourWithoutTheStationShowsNoCardsAndNoDialog() throws Exception {
        StationDetailActivity detail = openFromList();
        // Removing every Shah Alam line from the served file leaves the chosen hour with no entry
        // for this station. The value list must then be empty and the dialog hidden.
        Files.write(readings, Files.readAllLines(readings).stream().filter(l -> !l.contains("Shah Alam"))
                .collect(Collectors.toList()));

        pick(detail, Calendar.getInstance());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(detail.stationApiValuesBeanArrayList.isEmpty());
        assertEquals(0, detail.binding.recyclerViewApi.getChildCount());
    }
}
