/*
 * Shows the last 24 hours of air-quality readings as a list of locations, with a spinner of state
 * names that filters the list and a banner ad below it. onCreate wires the views, then
 * GetApiAsyncTask fetches the readings off the main thread. Back on the main thread it fills
 * allLocationBeanArrayList with every row, locationBeanArrayList with the rows the adapter shows,
 * and statesArrayList with the spinner entries. The spinner listener rebuilds the shown list from
 * the full one, so filtering only has effect once a load has finished. Swipe-to-refresh clears all
 * three lists and runs the task again, and the action bar opens the map and legend screens.
 */
package me.torsalio.myairpollutionindex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.adapters.ApiMainStationsAdapter;
import me.torsalio.myairpollutionindex.databinding.ActivityMainBinding;
import me.torsalio.myairpollutionindex.helper.CustomProgress;
import me.torsalio.myairpollutionindex.io.OkhttpHelper;
import me.torsalio.myairpollutionindex.model.LocationBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    public static final String TAG = MainActivity.class.getSimpleName();

    /**
     * Set by the first back press and cleared by a delayed runnable two seconds later; only a back
     * press made while it is true finishes the activity.
     */
    private Boolean exit_enabled = false;

    ActivityMainBinding binding;
    ApiMainStationsAdapter apiMainStationsAdapter;
    Context mContext;
    Activity mActivity;
    /**
     * Every location parsed from the last response; the spinner listener only reads it, and
     * doYourUpdate clears it before a reload.
     */
    ArrayList<LocationBean> allLocationBeanArrayList = new ArrayList<>();
    /**
     * Only ever cleared and refilled in place, never reassigned, so the object passed to
     * ApiMainStationsAdapter in onCreate is always the one that changes.
     */
    ArrayList<LocationBean> locationBeanArrayList = new ArrayList<>();
    /**
     * Backing list of spinnerAdapter; removeDuplicates mutates and returns this same object, so
     * the reassignment in onPostExecute keeps the field and the adapter on one list.
     */
    ArrayList<String> statesArrayList = new ArrayList<>();
    ArrayAdapter<String> spinnerAdapter;
    int iSpinnerStatePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        mActivity = this;

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.title_activity_main));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
            // The home button shows a map icon instead of an up arrow because
            // onOptionsItemSelected sends android.R.id.home to MapsActivity.
            actionBar.setHomeAsUpIndicator(ContextCompat.getDrawable(mContext, android.R.drawable.ic_dialog_map));
        }

        // Get token
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnCompleteListener(new OnCompleteListener<InstanceIdResult>() {
                    @Override
                    public void onComplete(@NonNull Task<InstanceIdResult> task) {
                        // A failed token fetch only logs a warning, and the screen carries on
                        // without the token.
                        if (!task.isSuccessful()) {
                            Log.w(TAG, "getInstanceId failed", task.getException());
                            return;
                        }

                        // Get new Instance ID token
                        String token = task.getResult().getToken();

                        // Log
                        String msg = getString(R.string.msg_token_fmt, token);
                        // The token is only logged; nothing else in this class uses it.
                        Log.d(TAG, msg);
                    }
                });

        MobileAds.initialize(mContext, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });

        AdRequest adRequest = new AdRequest.Builder()
                .build();
        binding.adView.loadAd(adRequest);
        binding.adView.setAdListener(new AdListener() {

            private void showToast(String message) {
                Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onAdLoaded() {
                Log.d(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdFailedToLoad(LoadAdError adError) {
                // Code to be executed when an ad request fails.
                String error =
                        String.format(
                                "domain: %s, code: %d, message: %s",
                                adError.getDomain(), adError.getCode(), adError.getMessage());
                Log.e(TAG, "onAdFailedToLoad: " + error);
            }

            @Override
            public void onAdOpened() {
                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                Log.d(TAG, "onAdOpened: ");
            }

            @Override
            public void onAdClosed() {
                // Code to be executed when the user is about to return
                // to the app after tapping on an ad.
                Log.d(TAG, "onAdClosed: ");
            }

            @Override
            public void onAdLeftApplication() {
                // Code to be executed when the user has left the app.
                Log.d(TAG, "onAdLeftApplication: ");
            }
        });

        // Each spinner row inflates item_spinner_states and puts the state string into its
        // tv_state_name view.
        spinnerAdapter = new ArrayAdapter<String>(this, R.layout.item_spinner_states, R.id.tv_state_name, statesArrayList);

        binding.spinnerState.setAdapter(spinnerAdapter);

        binding.spinnerState.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            // Rebuilds the shown list from the full one. Position 0 keeps every location; any
            // other position keeps rows whose state name contains the selected text as a substring
            // or contains the word State.
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                Log.d(TAG, "State Selected : " + parent.getItemAtPosition(position).toString());
                iSpinnerStatePosition = position;

                locationBeanArrayList.clear();
                for (int i = 0; i < allLocationBeanArrayList.size(); i++) {
                    if (position == 0) {
                        locationBeanArrayList.add(allLocationBeanArrayList.get(i));
                    } else if (allLocationBeanArrayList.get(i).getStateName().contains(parent.getItemAtPosition(position).toString()) ||
                            allLocationBeanArrayList.get(i).getStateName().contains("State")) {
                        locationBeanArrayList.add(allLocationBeanArrayList.get(i));
                    }
                }
                // The adapter's list was changed in place, so it must be told to rebind.
                apiMainStationsAdapter.notifyDataSetChanged();
            }

            // With no selection, the whole list is shown again.
            public void onNothingSelected(AdapterView<?> parent) {
                // Another interface callback
                locationBeanArrayList.clear();
                locationBeanArrayList.addAll(allLocationBeanArrayList);
                apiMainStationsAdapter.notifyDataSetChanged();
            }
        });

        binding.recyclerViewApi.setHasFixedSize(true);
        binding.recyclerViewApi.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerViewApi.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        // The spinner listener calls notifyDataSetChanged on this field, so it has to be assigned
        // here in onCreate before a selection reaches the listener.
        apiMainStationsAdapter = new ApiMainStationsAdapter(mContext, mActivity, locationBeanArrayList);
        binding.recyclerViewApi.setAdapter(apiMainStationsAdapter);

        // First load; doYourUpdate runs the same task again on each swipe refresh.
        new GetApiAsyncTask(this, this).execute();

        binding.swipeRefreshLayout.setOnRefreshListener(() -> doYourUpdate());


        Log.d(TAG, "Current time: " + getCurrentTimeStamp());
    }

    /**
     * Fetches the 24-hour readings on a worker thread and parses them on the main thread. As an
     * inner class it writes the activity's lists, binding and adapters directly. The progress
     * dialog shown in onPreExecute is hidden on both the 200 branch and the other-status branch of
     * onPostExecute.
     */
    public class GetApiAsyncTask extends AsyncTask<String, Void, String[]> {

        public final String TAG = GetApiAsyncTask.class.getSimpleName();

        Context mContext;
        Activity mActivity;
        CustomProgress customProgress;

        public GetApiAsyncTask(Context context, Activity activity) {
            mContext = context;
            mActivity = activity;
            customProgress = CustomProgress.getInstance();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before doInBackground starts.
            customProgress.showProgress(mContext, "Loading... Please wait...", false);
        }

        @Override
        protected String[] doInBackground(String... strings) {
            // Runs on a worker thread; the result is read as element 0 holding the HTTP status
            // code in decimal and element 1 holding the body.
            return OkhttpHelper.processGetRequest(getString(R.string.api_caqm_last_24_hours));
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);

            // strings[0] must parse as an integer; any status other than 200 skips parsing and
            // only hides the dialog.
            int response_code = Integer.valueOf(strings[0]);
            String response_body = strings[1];
            if (response_code == 200) {
                try {
                    JSONObject object = new JSONObject(response_body);
                    // A body without the 24hour_api key leaves the lists untouched, but the dialog
                    // is still hidden below.
                    if (object.has("24hour_api")) {
                        JSONArray jsonArray = object.getJSONArray("24hour_api");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            // Each element is itself an array whose entries 0 to 25 map by
                            // position onto the LocationBean constructor, with 0 the state name
                            // and 1 the location. A row with fewer than 26 entries throws, is
                            // caught below and ends the loop, and the rows already added stay.
                            JSONArray jsonArrayData = jsonArray.getJSONArray(i);
                            Log.d(TAG, "JSONArray: " + jsonArrayData.toString());

                            Log.d(TAG, "State: " + jsonArrayData.getString(0));
                            Log.d(TAG, "Location: " + jsonArrayData.getString(1));
                            LocationBean locationBean = new LocationBean(
                                    jsonArrayData.getString(0),
                                    jsonArrayData.getString(1),
                                    jsonArrayData.getString(2),
                                    jsonArrayData.getString(3),
                                    jsonArrayData.getString(4),
                                    jsonArrayData.getString(5),
                                    jsonArrayData.getString(6),
                                    jsonArrayData.getString(7),
                                    jsonArrayData.getString(8),
                                    jsonArrayData.getString(9),
                                    jsonArrayData.getString(10),
                                    jsonArrayData.getString(11),
                                    jsonArrayData.getString(12),
                                    jsonArrayData.getString(13),
                                    jsonArrayData.getString(14),
                                    jsonArrayData.getString(15),
                                    jsonArrayData.getString(16),
                                    jsonArrayData.getString(17),
                                    jsonArrayData.getString(18),
                                    jsonArrayData.getString(19),
                                    jsonArrayData.getString(20),
                                    jsonArrayData.getString(21),
                                    jsonArrayData.getString(22),
                                    jsonArrayData.getString(23),
                                    jsonArrayData.getString(24),
                                    jsonArrayData.getString(25)
                            );
                            // Each bean goes into both lists, so before any filtering the shown
                            // list equals the full one.
                            allLocationBeanArrayList.add(locationBean);
                            locationBeanArrayList.add(locationBean);
                            // Row 0 contributes the default label instead of its own state name;
                            // every later row adds its state, duplicates included, and
                            // removeDuplicates collapses them.
                            if (i == 0) {
                                statesArrayList.add(getString(R.string.states_default));
                            } else {
                                statesArrayList.add(jsonArrayData.getString(0));
                            }
                        }
                        binding.spinnerState.setSelection(0);
                        // Dedupes and sorts the same list in place, e.g. ["S", "B", "A", "B"]
                        // becomes ["A", "B", "S"].
                        statesArrayList = removeDuplicates(statesArrayList);
                        apiMainStationsAdapter.notifyDataSetChanged();
                        // The spinner only redraws its entries after this call, because its list
                        // was changed in place.
                        spinnerAdapter.notifyDataSetChanged();

                    }
                } catch (Exception e) {
                    // A parsing error is only printed; rows added before it stay in the lists.
                    e.printStackTrace();
                }
                // The adapter's bind hides it too, but only when a row is bound.
                customProgress.hideProgress();
            } else {
                customProgress.hideProgress();
            }
        }

        @Override
        protected void onProgressUpdate(Void... values) {
            super.onProgressUpdate(values);
        }

        @Override
        protected void onCancelled(String[] strings) {
            super.onCancelled(strings);
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.info, menu);
        return true;
    }

    /**
     * Home opens the map and consumes the event; the info button opens the legend and then falls
     * through to the superclass, whose result is returned.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                mActivity.startActivity(new Intent(mActivity, MapsActivity.class));
                return true;
            case R.id.btnInfo:
                mActivity.startActivity(new Intent(mActivity, LegendActivity.class));
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Formats the current local time to the hour with slashes and appends 00, so at 14:37 the
     * result ends in /1400; Locale.ENGLISH keeps the digits ASCII whatever the device locale is.
     */
    public String getCurrentTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd/HH", Locale.ENGLISH);

        String strDate = dateFormat.format(new Date());
        return strDate + "00";
    }

    /**
     * Hides the pull-to-refresh spinner at once and relies on the task's progress dialog. The
     * three lists are cleared before the new task starts, so the parsed rows replace the old ones
     * instead of being appended to them.
     */
    private void doYourUpdate() {
        // Code to update the layout

        binding.swipeRefreshLayout.setRefreshing(false); // Disables the refresh icon

        locationBeanArrayList.clear();
        allLocationBeanArrayList.clear();
        statesArrayList.clear();
        new GetApiAsyncTask(mContext, mActivity).execute();

    }

    @Override
    public void onBackPressed() {
        // First press shows a toast and arms exit for 2000 ms; a second press within that window
        // finishes the activity.
        if (exit_enabled) {
            finish();
        } else {
            Toast.makeText(this, getString(R.string.exit_message), Toast.LENGTH_SHORT).show();
            exit_enabled = true;
            // A Handler built with no argument uses the calling thread's looper, here the main
            // thread, so the flag is reset on the same thread that reads it.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    exit_enabled = false;
                }
            }, 2000);
        }
    }

    // Function to remove duplicates from an ArrayList
    public static ArrayList<String> removeDuplicates(ArrayList<String> list) {

        // Create a new HashSet
        Set<String> set = new HashSet<>(list);

        // Clear the list
        list.clear();

        // add the elements of set
        // with no duplicates to the list
        list.addAll(set);
        // Needed because HashSet order is arbitrary. String natural order compares character
        // codes, so uppercase letters sort before lowercase ones.
        Collections.sort(list);

        // return the list
        return list;
    }
}
