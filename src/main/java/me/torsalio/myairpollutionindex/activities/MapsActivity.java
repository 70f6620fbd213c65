/*
 * Draws one coloured bubble marker per monitoring station on a dark-styled map. Once onMapReady
 * has the map, GetStationsAsyncTask downloads the station list, a flat array read four entries at
 * a time, into stationsBeanArrayList, and then starts GetApiValueAsyncTask. That task downloads
 * the readings for the current hour, whose URL ends with getCurrentTimeStamp, and pairs reading i
 * with station i by index, so both responses must list stations in the same order. apiBubbleColor
 * maps each reading to a colour band, and the action bar goes back or opens the legend.
 */
package me.torsalio.myairpollutionindex.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.ui.IconGenerator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.databinding.ActivityMapsBinding;
import me.torsalio.myairpollutionindex.helper.CustomProgress;
import me.torsalio.myairpollutionindex.io.OkhttpHelper;
import me.torsalio.myairpollutionindex.model.StationsBean;

import org.json.JSONArray;
import org.json.JSONObject;

public class MapsActivity extends AppCompatActivity implements OnMapReadyCallback, GoogleMap.OnInfoWindowClickListener {

    public static final String TAG = MapsActivity.class.getSimpleName();

    ActivityMapsBinding binding;
    /**
     * Null until onMapReady runs.
     */
    private GoogleMap mMap;
    Context mContext;
    Activity mActivity;
    /**
     * Filled by the stations task and read by index in the value task; nothing in this class
     * clears it.
     */
    ArrayList<StationsBean> stationsBeanArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMapsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        mContext = this;
        mActivity = this;

        if (getSupportActionBar() != null) {
            ActionBar actionBar = getSupportActionBar();
            actionBar.setTitle(getString(R.string.title_activity_maps));
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowHomeEnabled(true);
        }

        // Obtain the SupportMapFragment and get notified when the map is ready to be used.
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
        // Calls back onMapReady on this activity once the map is ready.
        mapFragment.getMapAsync(this);
    }

    /**
     * Downloads the station coordinates with a progress dialog shown and, on success, chains the
     * readings download.
     */
    public class GetStationsAsyncTask extends AsyncTask<String, Void, String[]> {

        public final String TAG = GetStationsAsyncTask.class.getSimpleName();

        Context mContext;
        Activity mActivity;
        CustomProgress customProgress;

        public GetStationsAsyncTask(Context context, Activity activity) {
            mContext = context;
            mActivity = activity;
            customProgress = CustomProgress.getInstance();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgress.showProgress(mContext, "Loading... Please wait...", false);
        }

        @Override
        protected String[] doInBackground(String... strings) {
            return OkhttpHelper.processGetRequest(getString(R.string.api_caqm_stations));
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);

            // Hidden as soon as the response arrives, before the status is checked or the body
            // parsed.
            customProgress.hideProgress();
            int response_code = Integer.valueOf(strings[0]);
            String response_body = strings[1];
            if (response_code == 200) {
                try {
                    JSONObject object = new JSONObject(response_body);
                    if (object.has("station_info_apims")) {
                        JSONArray jsonArray = object.getJSONArray("station_info_apims");
                        // The array is flat: entries i to i+3 are city, state, longitude and
                        // latitude, so the index steps by 4. If the length is not a multiple of 4,
                        // the last group throws in get, is caught below after the complete groups
                        // were added, and the readings task is never started.
                        for (int i = 0; i < jsonArray.length(); i = i + 4) {
                            Log.d(TAG, (0 + i) + "city    :" + jsonArray.get(0 + i));
                            Log.d(TAG, (1 + i) + "state   :" + jsonArray.get(1 + i));
                            Log.d(TAG, (2 + i) + "long    :" + jsonArray.get(2 + i));
                            Log.d(TAG, (3 + i) + "lat     :" + jsonArray.get(3 + i));
                            String city = jsonArray.getString(0 + i);
                            String state = jsonArray.getString(1 + i);
                            // Spaces are removed before parsing, so a value written as "101. 69"
                            // parses as 101.69.
                            double longitude = Double.valueOf(jsonArray.get(2 + i).toString().replace(" ", ""));
                            double latitude = Double.valueOf(jsonArray.get(3 + i).toString().replace(" ", ""));

                            stationsBeanArrayList.add(new StationsBean(
                                    city, state, longitude, latitude));
                        }
                        // Chained here so readings are fetched only after every station is in the
                        // list they are matched against.
                        new GetApiValueAsyncTask(mContext, mActivity).execute();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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

    /**
     * Downloads the current hour's readings and adds one marker per reading; it shows no progress
     * dialog of its own.
     */
    public class GetApiValueAsyncTask extends AsyncTask<String, Void, String[]> {

        public final String TAG = GetApiValueAsyncTask.class.getSimpleName();

        Context mContext;
        Activity mActivity;

        public GetApiValueAsyncTask(Context context, Activity activity) {
            mContext = context;
            mActivity = activity;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String[] doInBackground(String... strings) {
            // The URL is the resource prefix, then the hour stamp, then ".json", e.g. ending in
            // /1400.json at 14:37.
            return OkhttpHelper.processGetRequest(getString(R.string.api_caqm_stations_value)
                    + getCurrentTimeStamp() + ".json");
        }

        @Override
        protected void onPostExecute(String[] strings) {
            super.onPostExecute(strings);

            int response_code = Integer.valueOf(strings[0]);
            String response_body = strings[1];
            if (response_code == 200) {
                try {
                    JSONObject object = new JSONObject(response_body);
                    if (object.has("api_apims")) {
                        JSONArray jsonArray = object.getJSONArray("api_apims");
                        int i = 0;
                        while (i < jsonArray.length()) {
                            String api_value = jsonArray.getString(i);
                            // Reading i is placed at station i. A readings array longer than the
                            // station list throws IndexOutOfBoundsException, which is caught below
                            // after the earlier markers are drawn.
                            LatLng currentLoc = new LatLng(stationsBeanArrayList.get(
                                    i).getLatitude(),
                                    stationsBeanArrayList.get(i).getLongitude());
                            IconGenerator iconFactory = new IconGenerator(mContext);
                            iconFactory.setTextAppearance(R.style.api_Bubble_TextAppearance_Dark);
                            // Exactly N/A gives 501, drawn white. A value containing ** has it
                            // stripped and is parsed, e.g. "**75" gives 75 and a yellow bubble.
                            // Anything else keeps its text but gets 502 and a white bubble. A **
                            // value that is not an integer throws and ends the loop.
                            int api_value_int = 501;
                            if (jsonArray.getString(i).equals("N/A")) {
                                api_value_int = 501;
                                api_value = "N/A";
                            } else if (jsonArray.getString(i).contains("**")) {
                                api_value = jsonArray.getString(i).replace("**", "");
                                api_value_int = Integer.valueOf(api_value);
                            } else {
                                api_value_int = 502;
                            }
                            iconFactory.setColor(apiBubbleColor(api_value_int));
                            Bitmap bubble_icon = iconFactory.makeIcon(api_value);

                            mMap.addMarker(new MarkerOptions()
                                    .icon(BitmapDescriptorFactory.fromBitmap(bubble_icon))
                                    .position(currentLoc)
                                    .title(stationsBeanArrayList.get(i).getCity())
                                    .snippet(stationsBeanArrayList.get(i).getState())
                                    .anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV()));

                            // The camera moves to each marker in turn, so it comes to rest on the
                            // last station drawn.
                            mMap.moveCamera(CameraUpdateFactory.newLatLng(currentLoc));
                            i++;
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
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
     * Home acts as back; the info case has no return and falls through to the superclass call.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                return true;
            case R.id.btnInfo:
                mActivity.startActivity(new Intent(mActivity, LegendActivity.class));
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Manipulates the map once available.
     * This callback is triggered when the map is ready to be used.
     * Sets the zoom limits, UI settings and the map style, listens for info-window clicks, and
     * then loads the stations.
     * If Google Play services is not installed on the device, the user will be prompted to install
     * it inside the SupportMapFragment. This method will only be triggered once the user has
     * installed Google Play services and returned to the app.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // Zoom is clamped between 5 and 15 in both gestures and the zoom controls.
        mMap.setMinZoomPreference(5.0f);
        mMap.setMaxZoomPreference(15.0f);
        mMap.getUiSettings().setZoomControlsEnabled(true);
        mMap.getUiSettings().setTiltGesturesEnabled(true);
        mMap.setMapStyle(MapStyleOptions.loadRawResourceStyle(mContext, R.raw.mapstyle_no_road_dark));
        // Clicking a marker's info window only shows a toast.
        mMap.setOnInfoWindowClickListener(this);

        // Started once the map exists, since the value task adds its markers to mMap.
        new GetStationsAsyncTask(mContext, mActivity).execute();
    }


    public void onInfoWindowClick(Marker marker) {
        Toast.makeText(MapsActivity.this,
                "Info window clicked",
                Toast.LENGTH_SHORT).show();
    }

    /**
     * Same hour stamp as in MainActivity: the current local time to the hour with slashes,
     * followed by 00.
     */
    public String getCurrentTimeStamp() {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy/MM/dd/HH", Locale.ENGLISH);

        String strDate = dateFormat.format(new Date());
        return strDate + "00";
    }

    private void addIcon(GoogleMap map, IconGenerator iconFactory,
                         CharSequence text, LatLng position) {
        MarkerOptions markerOptions = new MarkerOptions().
                icon(BitmapDescriptorFactory.fromBitmap(iconFactory.makeIcon(text))).
                position(position).
                anchor(iconFactory.getAnchorU(), iconFactory.getAnchorV());

        map.addMarker(markerOptions);
    }

    /**
     * Bands are inclusive at the top: up to 50 green, 51 to 100 yellow, 101 to 150 orange, 151 to
     * 200 red, 201 to 300 blue, 301 to 500 brown. Anything above 500, including the 501 and 502
     * codes, is white, and negative values fall in the green band.
     */
    public int apiBubbleColor(int apiInt) {
        if (apiInt <= 50) {
            return ContextCompat.getColor(mContext, R.color.green);
        } else if (apiInt <= 100) {
            return ContextCompat.getColor(mContext, R.color.yellow);
        } else if (apiInt <= 150) {
            return ContextCompat.getColor(mContext, R.color.orange);
        } else if (apiInt <= 200) {
            return ContextCompat.getColor(mContext, R.color.red);
        } else if (apiInt <= 300) {
            return ContextCompat.getColor(mContext, R.color.blue);
        } else if (apiInt <= 500) {
            return ContextCompat.getColor(mContext, R.color.brown);
        }
        return ContextCompat.getColor(mContext, R.color.white);
    }
}
