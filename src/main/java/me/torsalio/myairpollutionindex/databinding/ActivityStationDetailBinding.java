/*
 * Gives typed access to the station detail screen under a ConstraintLayout root. The bound views
 * are a button and text views for date and time, city and state name text views, two LinearLayouts
 * and a RecyclerView. Either inflate overload inflates activity_station_detail and hands the view
 * to bind, which finds all seven children before building the instance. The constructor is
 * private, so no partly bound object can exist.
 */
package me.torsalio.myairpollutionindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import me.torsalio.myairpollutionindex.R;

public final class ActivityStationDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDateTime;

  @NonNull
  public final LinearLayout llDateTime;

  @NonNull
  public final LinearLayout llRvApi;

  @NonNull
  public final RecyclerView recyclerViewApi;

  @NonNull
  public final TextView tvCityName;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvStateName;

  private ActivityStationDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDateTime, @NonNull LinearLayout llDateTime, @NonNull LinearLayout llRvApi,
      @NonNull RecyclerView recyclerViewApi, @NonNull TextView tvCityName,
      @NonNull TextView tvDateTime, @NonNull TextView tvStateName) {
    this.rootView = rootView;
    this.btnDateTime = btnDateTime;
    this.llDateTime = llDateTime;
    this.llRvApi = llRvApi;
    this.recyclerViewApi = recyclerViewApi;
    this.tvCityName = tvCityName;
    this.tvDateTime = tvDateTime;
    this.tvStateName = tvStateName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the root is added with addView
   * after inflating. Passing parent with attach false still lets the inflater build layout params
   * for it.
   */
  @NonNull
  public static ActivityStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each of the seven lookups writes its id first, and the first null breaks out with id naming
    // that view. So if btn_date_time and ll_date_time resolve but ll_rv_api does not, the message
    // reports ll_rv_api and the later views are never searched.
    missingId: {
      id = R.id.btn_date_time;
      Button btnDateTime = rootView.findViewById(id);
      if (btnDateTime == null) {
        break missingId;
      }

      id = R.id.ll_date_time;
      LinearLayout llDateTime = rootView.findViewById(id);
      if (llDateTime == null) {
        break missingId;
      }

      id = R.id.ll_rv_api;
      LinearLayout llRvApi = rootView.findViewById(id);
      if (llRvApi == null) {
        break missingId;
      }

      id = R.id.recyclerView_api;
      RecyclerView recyclerViewApi = rootView.findViewById(id);
      if (recyclerViewApi == null) {
        break missingId;
      }

      id = R.id.tv_city_name;
      TextView tvCityName = rootView.findViewById(id);
      if (tvCityName == null) {
        break missingId;
      }

      id = R.id.tv_date_time;
      TextView tvDateTime = rootView.findViewById(id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tv_state_name;
      TextView tvStateName = rootView.findViewById(id);
      if (tvStateName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, matching getRoot's return type; a root of another
      // class fails here with ClassCastException.
      return new ActivityStationDetailBinding((ConstraintLayout) rootView, btnDateTime, llDateTime,
          llRvApi, recyclerViewApi, tvCityName, tvDateTime, tvStateName);
    }
    // In Java, labels and local variables live in separate namespaces, so this String may reuse
    // the block label's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
