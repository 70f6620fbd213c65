/*
 * Shows the hourly readings of one station. The state and city arrive as intent extras, and a
 * background task fetches the JSON file for one hour. The task pairs the header row's time labels
 * with the row whose location equals the shown city, and stores each pair as a bean. The adapter
 * holds the same bean list by reference, so the task fills that list and then tells the adapter to
 * redraw. The date and time pickers set sSelTimeDate, clear the list and start a new task; the
 * task reads sSelTimeDate while it runs, so the field must be set before execute.
 */
package me.torsalio.myairpollutionindex.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DividerItemDecoration;

import com.ramotion.cardslider.CardSliderLayoutManager;
import com.ramotion.cardslider.CardSnapHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.adapters.ApiStationDetailAdapter;
import me.torsalio.myairpollutionindex.databinding.ActivityStationDetailBinding;
import me.torsalio.myairpollutionindex.helper.CustomProgress;
import me.torsalio.myairpollutionindex.io.OkhttpHelper;
import me.torsalio.myairpollutionindex.model.StationApiValuesBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class StationDetailActivity extends AppCompatActivity {

    public static final String TAG = StationDetailActivity.class.getSimpleName();

    ActivityStationDetailBinding binding;
    Activity mActivity;
    Context mContext;

    String sCity;
    String sState;
    /**
     * Path part of the request: the hour as yyyy/MM/dd/HH followed by "00". onCreate and the time
     * picker write it, and the task's doInBackground reads it.
     */
    String sSelTimeDate;

    /**
     * The same list object is given to ApiStationDetailAdapter, so adding or clearing here changes
     * what it shows. Beans 0 and 1 come from the state and location cells, and the adapter skips
     * them.
     */
    ArrayList<StationApiValuesBean> stationApiValuesBeanArrayList = new ArrayList<>();

    // Date Picker
    Calendar currentDate;
    /**
     * Both are set by showDatePicker. currentDate gives both pickers their start values, and date
     * collects the chosen day and then the hour and minute.
     */
    Calendar date;

    ApiStationDetailAdapter apiStationDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityStationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mActivity = this;
        mContext = this;

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.title_activity_detail));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // getting city and state from extras
        Bundle extras = getIntent().getExtras();
        // Without extras both names stay null, and the city view is left with no text to match.
        if (extras != null) {
            sState = extras.getString("STATE_NAME");
            sCity = extras.getString("CITY_NAME");
        }

        // setting state and city name to view
        binding.tvStateName.setText(sState);
        // The task later compares JSON location cells with this view's text, not with sCity, so
        // the city must be set here before any answer is handled.
        binding.tvCityName.setText(sCity);

        // setting up the recyclerview
        binding.recyclerViewApi.setHasFixedSize(true);
        binding.recyclerViewApi.setLayoutManager(new CardSliderLayoutManager(this));
        new CardSnapHelper().attachToRecyclerView(binding.recyclerViewApi);
        binding.recyclerViewApi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // Adapter: API Stations
        apiStationDetailAdapter = new ApiStationDetailAdapter(mContext, mActivity, stationApiValuesBeanArrayList);
        binding.recyclerViewApi.setAdapter(apiStationDetailAdapter);

        // for loading data from api

        // format: YYYY/MM/DD/HH00.json
        SimpleDateFormat fDateTime = new SimpleDateFormat("yyyy/MM/dd/HH", Locale.getDefault());

        String sDateTime = fDateTime.format(new Date());
        // The pattern ends at the hour, so hour 14 gives ".../14" and then ".../1400"; minutes are
        // never part of the request.
        sSelTimeDate = sDateTime + "00";

        Log.v(TAG, "sSelTimeDate: " + sSelTimeDate);

        GetApiAsyncTask getApiAsyncTask = new GetApiAsyncTask(mContext, mActivity);
        // First fetch, for the current hour. The list is still empty here, so it is not cleared
        // first.
        getApiAsyncTask.execute();


        // Setting up dateTime Picker
        SimpleDateFormat fMainDateTime = new SimpleDateFormat("EEE, d MMM yyyy hh:mm aaa", Locale.getDefault());
        String sMainDateTime = fMainDateTime.format(new Date());
        binding.tvDateTime.setText(sMainDateTime);

        binding.btnDateTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDatePicker();
            }
        });

    }

    // Menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.info, menu);
        return true;
    }

    // Menu
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow acts like Back and consumes the event.
                onBackPressed();
                return true;

            // Info button
            case R.id.btnInfo:
                mActivity.startActivity(new Intent(mActivity, LegendActivity.class));
                // After the legend screen is started, control falls through to the superclass
                // call; the home case returns true instead.
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    // for async tasks GetApi
    public class GetApiAsyncTask extends AsyncTask<String, Void, String[]> {

        public final String TAG = GetApiAsyncTask.class.getSimpleName();

        Context mContext;
        Activity mActivity;

        CustomProgress customProgress;

        /**
         * The dialog is shown in the given context. The adapters get their CustomProgress through
         * the same getInstance call, and their hideProgress calls close this dialog.
         */
        public GetApiAsyncTask(Context applicationContext, Activity activity) {
            this.mContext = applicationContext;
            this.mActivity = activity;
            customProgress = CustomProgress.getInstance();

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // onPostExecute closes this dialog once the answer is handled; the adapter's bind also
            // closes it when a card is bound.
            customProgress.showProgress(mContext, "Loading... Please wait...", false);

        }

        @Override
        protected String[] doInBackground(String... strings) {

            // Resource prefix, then sSelTimeDate, then ".json"; hour 14 gives ".../1400.json".
            String sUrl = getString(R.string.api_caqm_hours_24_by_date_v2) + sSelTimeDate + ".json";
            Log.d(TAG, "doInBackground: URL: " + sUrl);

            // onPostExecute reads element 0 of the returned array as the status code and element 1
            // as the body.
            return OkhttpHelper.processGetRequest(sUrl);
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onPostExecute(String[] result) {
            super.onPostExecute(result);

            // The status code is parsed from text before it is compared.
            int statusCode = Integer.valueOf(result[0]);
            String sResponse = result[1];

            // Only a 200 answer is parsed. Otherwise the list stays as it was, which is empty
            // after a picker change.
            if (statusCode == 200) {
                try {
                    JSONObject jsonObject = new JSONObject(sResponse);
                    // If the body lacks this key, no beans are added and no cards appear.
                    if (jsonObject.has("24hour_api_apims")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("24hour_api_apims");

                        ArrayList<String> arrayListTime = new ArrayList<>();
                        ArrayList<String> arrayListValJson = new ArrayList<>();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONArray jsonArray1 = jsonArray.getJSONArray(i);
                            Log.d(TAG, "JSONArray: " + jsonArray1.toString());
                            Log.d(TAG, "State: " + jsonArray1.getString(0));
                            Log.d(TAG, "Location: " + jsonArray1.getString(1));

                            // Row 0 is the header: all of its cells become time labels, one for
                            // each cell of a data row.
                            if (i == 0) {
                                for (int k = 0; k < jsonArray1.length(); k++) {
                                    String sTime = jsonArray1.getString(k);
                                    arrayListTime.add(sTime);
                                }
                            } else {
                                // Match the location with details received from Json Api
                                if (jsonArray1.getString(1).equals(binding.tvCityName.getText().toString())) {
                                    for (int j = 0; j < jsonArray1.length(); j++) {

                                        String sVal = jsonArray1.getString(j);
                                        arrayListValJson.add(sVal);

                                    }
                                }
                            }
                        }

                        // For creating bean
                        for (int x = 0; x < arrayListValJson.size(); x++) {
                            StationApiValuesBean stationApiValuesBean = new StationApiValuesBean(
                                    arrayListTime.get(x), arrayListValJson.get(x)
                            );
                            stationApiValuesBeanArrayList.add(stationApiValuesBean);
                        }

                        // The adapter holds this same list, so this call is all it needs to show
                        // the new beans.
                        apiStationDetailAdapter.notifyDataSetChanged();
                        // Adapter row 22 shows bean 24, because the adapter skips the first two
                        // beans.
                        binding.recyclerViewApi.scrollToPosition(22);
                    }
                } catch (Exception e) {
                    // A parse error is only printed, and beans added before it stay in the list.
                    e.printStackTrace();
                }
                // Closes the dialog whether or not parsing succeeded.
                customProgress.hideProgress();
            } else {
                // When the status is not 200 the dialog is closed, and the user sees no result and
                // no message.
                customProgress.hideProgress();
            }
        }

        @Override
        protected void onCancelled(String[] s) {
            super.onCancelled(s);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    /**
     * Opens a date picker that starts at today. Picking a day stores it in date and opens the time
     * picker. This method also sets currentDate and date, which showTimePicker reads, so it must
     * run first.
     */
    public void showDatePicker() {
        currentDate = Calendar.getInstance();
        date = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(mContext, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
                date.set(year, month, dayOfMonth);
                showTimePicker();
            }
        }, currentDate.get(Calendar.YEAR), currentDate.get(Calendar.MONTH),
                currentDate.get(Calendar.DAY_OF_MONTH));

        // Can select 2 years before current day.
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.YEAR, -2);
        // The range runs from two years before now up to the current moment.
        datePickerDialog.getDatePicker().setMinDate(calendar.getTimeInMillis());
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());

        datePickerDialog.show();
    }

    /**
     * Opens a 12-hour time picker that starts at the current hour and minute. When a time is set,
     * its hour and minute are written into date; a future time is rejected, and any other time
     * starts a fetch for that hour.
     */
    public void showTimePicker() {
        TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                date.set(Calendar.HOUR_OF_DAY, hourOfDay);
                date.set(Calendar.MINUTE, minute);

                // comparing chosen time and current time
                String sCalDate = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
                        .format(date.getTime());
                String sCurDate = new SimpleDateFormat("yyyyMMddHH", Locale.getDefault())
                        .format(new Date());

                // Both times are cut to the hour as yyyyMMddHH. Compared as numbers, they sort in
                // time order. Minutes are dropped, so a later minute within the current hour
                // passes the check.
                int d1 = Integer.valueOf(sCalDate);
                int d2 = Integer.valueOf(sCurDate);

                Log.v(TAG, "The chosen DateTime: " + d1);
                Log.v(TAG, "The current DateTime: " + d2);

                // checking if the chosen time is greater than
                // current time, if so, we cannot search in future
                if (d1 > d2) {
                    Toast.makeText(mActivity, "Sorry, you cannot choose future TIME & DATE to view the history ;)",
                            Toast.LENGTH_LONG).show();
                    showTimePicker();
                } else {
                    // format: YYYY/MM/DD/HH00.json
                    SimpleDateFormat fDateTime = new SimpleDateFormat("yyyy/MM/dd/HH", Locale.getDefault());

                    String sDateTime = fDateTime.format(date.getTime());
                    sSelTimeDate = sDateTime + "00";

                    Log.v(TAG, "sSelTimeDate: " + sSelTimeDate);

                    // Cleared before the new task starts, so the new beans do not append to the
                    // previous hour's beans.
                    stationApiValuesBeanArrayList.clear();

                    GetApiAsyncTask getApiAsyncTask = new GetApiAsyncTask(mContext, mActivity);
                    getApiAsyncTask.execute();


                    // Setting up dateTime Picker
                    SimpleDateFormat fMainDateTime = new SimpleDateFormat("EEE, d MMM yyyy hh:mm aaa", Locale.getDefault());
                    String sMainDateTime = fMainDateTime.format(date.getTime());
                    // The header shows the chosen minute, but the request always uses minute "00".
                    binding.tvDateTime.setText(sMainDateTime);
                }
            }
        }, currentDate.get(Calendar.HOUR_OF_DAY), currentDate.get(Calendar.MINUTE), false);

        timePickerDialog.show();
    }
}
