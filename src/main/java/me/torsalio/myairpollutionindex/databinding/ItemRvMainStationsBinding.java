/*
 * Holds typed views for one row of the main stations list under a LinearLayout root: a
 * RelativeLayout, two LinearLayouts and three TextViews for city, state and an hours value. Both
 * inflate overloads inflate item_rv_main_stations and end in bind, which resolves the six children
 * in field order. The private constructor runs only after all six are found.
 */
package me.torsalio.myairpollutionindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.torsalio.myairpollutionindex.R;

public final class ItemRvMainStationsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApiValue;

  @NonNull
  public final LinearLayout llCityDetails;

  @NonNull
  public final RelativeLayout rlApiItem;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvHoursAgo01;

  @NonNull
  public final TextView tvStateName;

  private ItemRvMainStationsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApiValue, @NonNull LinearLayout llCityDetails,
      @NonNull RelativeLayout rlApiItem, @NonNull TextView tvCityName,
      @NonNull TextView tvHoursAgo01, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.llApiValue = llApiValue;
    this.llCityDetails = llCityDetails;
    this.rlApiItem = rlApiItem;
    this.tvCityName = tvCityName;
    this.tvHoursAgo01 = tvHoursAgo01;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvMainStationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvMainStationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, the row root takes layout params from parent but stays detached,
    // so whatever owns it can add it later. With true it is added at once, and parent must be
    // non-null.
    View root = inflater.inflate(R.layout.item_rv_main_stations, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvMainStationsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // For example, if ll_api_value, ll_city_details and rl_api_item are found but tv_city_name is
    // not, id holds R.id.tv_city_name at the break. The last two lookups are skipped, and that id
    // is named in the exception.
    missingId: {
      id = R.id.ll_api_value;
      LinearLayout llApiValue = rootView.findViewById(id);
      if (llApiValue == null) {
        break missingId;
      }

      id = R.id.ll_city_details;
      LinearLayout llCityDetails = rootView.findViewById(id);
      if (llCityDetails == null) {
        break missingId;
      }

      id = R.id.rl_api_item;
      RelativeLayout rlApiItem = rootView.findViewById(id);
      if (rlApiItem == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_hours_ago_01;
      TextView tvHoursAgo01 = rootView.findViewById(id);
      if (tvHoursAgo01 == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // The cast to LinearLayout matches getRoot's type; a root of another class throws
      // ClassCastException.
      return new ItemRvMainStationsBinding((LinearLayout) rootView, llApiValue, llCityDetails,
          rlApiItem, tvCityName, tvHoursAgo01, tvStateName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
