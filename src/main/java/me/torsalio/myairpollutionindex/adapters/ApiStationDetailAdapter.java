/*
 * Binds the hour cards on the station detail screen. Card i shows bean i+2, which skips the two
 * beans the activity builds from the state and location cells. Each card shows a time label and a
 * value, and the card background is tinted by apiColor, using the same bands as the station list.
 * Binding a card closes the loading dialog that the activity's fetch opened.
 */
package me.torsalio.myairpollutionindex.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import me.torsalio.myairpollutionindex.R;
import me.torsalio.myairpollutionindex.helper.CustomProgress;
import me.torsalio.myairpollutionindex.model.StationApiValuesBean;

public class ApiStationDetailAdapter extends RecyclerView.Adapter<ApiStationDetailAdapter.ViewHolder> {

    private static final String TAG = ApiMainStationsAdapter.class.getSimpleName();

    private LayoutInflater mInflater;
    Context mContext;
    Activity mActivity;

    /**
     * Kept by reference, so beans the activity adds or clears appear here after a notify.
     */
    private ArrayList<StationApiValuesBean> mData;

    CustomProgress customProgress;

    // data is passed into the constructor
    public ApiStationDetailAdapter(Context context, Activity activity, ArrayList<StationApiValuesBean> data) {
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
        View view = mInflater.inflate(R.layout.item_rv_station_detail, parent, false);
        return new ViewHolder(view);
    }

    // binds the data to the textview in each row
    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {

        // Skips beans 0 and 1; card 0 shows bean 2.
        int position2 = position + 2;

        String sTime = mData.get(position2).getTimeAPI();

        // "N/A" is tinted with 501, which falls to the last branch of apiColor (white).
        if (mData.get(position2).getValueAPI().equals("N/A")) {

            String sValue = mData.get(position2).getValueAPI();
            holder.ll_API.setBackgroundTintList(apiColor(501));
            holder.tvHourAPI.setText(sTime);
            holder.tvValueAPI.setText(sValue);

        } else {

            String sValue = mData.get(position2).getValueAPI();

            // Only the first marker found, in this order, is stripped. For example, "45*" fails
            // the "**" check, matches "*", becomes "45" and is tinted green.
            if (sValue.contains("**")) {
                sValue = sValue.replace("**", "");
            } else if (sValue.contains("*")) {
                sValue = sValue.replace("*", "");
            } else if (sValue.contains("a")) {
                sValue = sValue.replace("a", "");
            } else if (sValue.contains("b")) {
                sValue = sValue.replace("b", "");
            } else if (sValue.contains("c")) {
                sValue = sValue.replace("c", "");
            } else if (sValue.contains("d")) {
                sValue = sValue.replace("d", "");
            } else if (sValue.contains("&")) {
                sValue = sValue.replace("&", "");
            }

            // The card shows the stripped number, and the same number picks the tint.
            holder.ll_API.setBackgroundTintList(apiColor(Integer.valueOf(sValue)));
            holder.tvHourAPI.setText(sTime);
            holder.tvValueAPI.setText(sValue);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap only logs the card position and does not open anything.
                Log.d(TAG, "Item clicked: " + position);
            }
        });

        customProgress.hideProgress();

    }

    /**
     * Same bands as apiTextColor in ApiMainStationsAdapter: up to 50 green, 51–100 yellow, 101–150
     * orange, 151–200 red, 201–300 blue_fade, 301–500 brown, and above 500 white.
     */
    public ColorStateList apiColor(int value) {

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
        // Minus two matches the +2 offset; for example, five beans give three cards, showing beans
        // 2 to 4.
        int s = mData.size() - 2;
        Log.d(TAG, "Number of rows: " + s);
        return s;
    }

    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_API;
        TextView tvHourAPI;
        TextView tvValueAPI;

        ViewHolder(View itemView) {
            super(itemView);

            ll_API = itemView.findViewById(R.id.ll_api_value);
            tvHourAPI = itemView.findViewById(R.id.tv_api_hours);
            tvValueAPI = itemView.findViewById(R.id.tv_api_value);

        }

    }
}
