/*
 * Binds rows for the station list. Row i shows element i+1 of the data, so element 0 is never
 * shown, and the row count is one less than the list size. Each row shows the state, the city and
 * the first hour's reading, with the reading tinted by apiTextColor. Tapping a row opens
 * StationDetailActivity with the state and city as extras. Binding any row also calls
 * hideProgress, which closes a loading dialog once a row is drawn.
 */
package me.torsalio.myairpollutionindex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.activities.StationDetailActivity;
import me.torsalio.myairpollutionindex.helper.CustomProgress;
import me.torsalio.myairpollutionindex.model.LocationBean;

public class ApiMainStationsAdapter extends RecyclerView.Adapter<ApiMainStationsAdapter.ViewHolder> {

    private static final String TAG = ApiMainStationsAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    Context mContext;
    Activity mActivity;

    /**
     * The caller's list is kept by reference, not copied.
     */
    private ArrayList<LocationBean> mData;

    CustomProgress customProgress;

    // data is passed into the constructor
    public ApiMainStationsAdapter(Context context, Activity activity, ArrayList<LocationBean> data) {
        this.mInflater = LayoutInflater.from(context);
        this.mContext = context;
        this.mActivity = activity;
        this.mData = data;

        customProgress = CustomProgress.getInstance();
    }

    // inflates the row layout from xml when needed
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.item_rv_main_stations, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Skips element 0; row 0 shows element 1.
        int position1 = position + 1;

        String sState = mData.get(position1).getStateName();
        String sCity = mData.get(position1).getCityName();

        holder.tvStateName.setText(sState);
        holder.tvCityName.setText(sCity);

        // "N/A" is tinted with 501, which falls to the last branch of apiTextColor (white).
        if (mData.get(position1).getHoursAgo_01().equals("N/A")) {

            String sHoursAgo = mData.get(position1).getHoursAgo_01();
            holder.tvHoursAgo01.setBackgroundTintList(apiTextColor(501));
            holder.tvHoursAgo01.setText(sHoursAgo);

        } else {

            String sHoursAgo = mData.get(position1).getHoursAgo_01();

            // Only the first marker found, in this order, is stripped before parsing. For example,
            // "120a" fails the two asterisk checks, matches "a", becomes "120", parses to 120 and
            // is tinted orange.
            if (sHoursAgo.contains("**")) {
                sHoursAgo = sHoursAgo.replace("**", "");
            } else if (sHoursAgo.contains("*")) {
                sHoursAgo = sHoursAgo.replace("*", "");
            } else if (sHoursAgo.contains("a")) {
                sHoursAgo = sHoursAgo.replace("a", "");
            } else if (sHoursAgo.contains("b")) {
                sHoursAgo = sHoursAgo.replace("b", "");
            } else if (sHoursAgo.contains("c")) {
                sHoursAgo = sHoursAgo.replace("c", "");
            } else if (sHoursAgo.contains("d")) {
                sHoursAgo = sHoursAgo.replace("d", "");
            } else if (sHoursAgo.contains("&")) {
                sHoursAgo = sHoursAgo.replace("&", "");
            }


            // The shown text is the stripped number, not the raw reading.
            holder.tvHoursAgo01.setBackgroundTintList(apiTextColor(Integer.valueOf(sHoursAgo)));
            holder.tvHoursAgo01.setText(sHoursAgo);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the same +1 offset as binding, so the tap opens the station shown on the
                // row.
                int position1 = position + 1;
                Log.d(TAG, "Item clicked: " + position);

                Intent mIntent = new Intent(mContext, StationDetailActivity.class);
                mIntent.putExtra("STATE_NAME", mData.get(position1).getStateName());
                mIntent.putExtra("CITY_NAME", mData.get(position1).getCityName());
                mActivity.startActivity(mIntent);

            }
        });

        customProgress.hideProgress();

    }

    /**
     * Maps a reading to a colour band: up to 50 green, 51–100 yellow, 101–150 orange, 151–200 red,
     * 201–300 blue_fade, 301–500 brown, and above 500 white.
     */
    public ColorStateList apiTextColor(int value) {

        ColorStateList color;

        if (value <= 50) {
            color = mContext.getResources().getColorStateList(R.color.green);
        } else if (value <= 100) {
            color = mContext.getResources().getColorStateList(R.color.yellow);
        } else if (value <= 150) {
            color = mContext.getResources().getColorStateList(R.color.orange);
        } else if (value <= 200) {
            color = mContext.getResources().getColorStateList(R.color.red);
        } else if (value <= 300) {
            color = mContext.getResources().getColorStateList(R.color.blue_fade);
        } else if (value <= 500) {
            color = mContext.getResources().getColorStateList(R.color.brown);
        } else {
            color = mContext.getResources().getColorStateList(R.color.white);
        }
        return color;

    }

    // total number of rows
    @Override
    public int getItemCount() {
        // Minus one matches the +1 offset in onBindViewHolder, so the last row shows the last
        // element.
        int s = mData.size() - 1;
        Log.d(TAG, "Number of rows: " + s);
        return s;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rl_api_item;
        LinearLayout ll_city_details;
        TextView tvStateName;
        TextView tvCityName;
        TextView tvHoursAgo01;

        ViewHolder(View itemView) {
            super(itemView);

            rl_api_item = itemView.findViewById(R.id.rl_api_item);
            ll_city_details = itemView.findViewById(R.id.ll_city_details);
            tvStateName = itemView.findViewById(R.id.tv_state_name);
            tvCityName = itemView.findViewById(R.id.tv_city_name);
            tvHoursAgo01 = itemView.findViewById(R.id.tv_hours_ago_01);

        }

    }
}
