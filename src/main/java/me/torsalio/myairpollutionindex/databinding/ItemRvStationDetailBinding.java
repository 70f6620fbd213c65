/*
 * Binds one row of the station detail list: a LinearLayout root holding a LinearLayout and two
 * TextViews for an hours label and a value. Both inflate overloads inflate item_rv_station_detail
 * and pass the view to bind. bind returns a fully populated instance, or throws
 * NullPointerException naming the first id it could not find.
 */
package me.torsalio.myairpollutionindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.torsalio.myairpollutionindex.R;

public final class ItemRvStationDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llApiValue;

  @NonNull
  public final TextView tvApiHours;

  @NonNull
  public final TextView tvApiValue;

  private ItemRvStationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llApiValue, @NonNull TextView tvApiHours,
      @NonNull TextView tvApiValue) {
    this.rootView = rootView;
    this.llApiValue = llApiValue;
    this.tvApiHours = tvApiHours;
    this.tvApiValue = tvApiValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRvStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRvStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, the inflater would return the parent rather than the row root. So the row
    // is always inflated detached, and attaching is done separately by addView.
    View root = inflater.inflate(R.layout.item_rv_station_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRvStationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The three lookups run in the order ll_api_value, tv_api_hours, tv_api_value, and the first
    // one missing is the id that reaches the exception message.
    missingId: {
      id = R.id.ll_api_value;
      LinearLayout llApiValue = rootView.findViewById(id);
      if (llApiValue == null) {
        break missingId;
      }

      id = R.id.tv_api_hours;
      TextView tvApiHours = rootView.findViewById(id);
      if (tvApiHours == null) {
        break missingId;
      }

      id = R.id.tv_api_value;
      TextView tvApiValue = rootView.findViewById(id);
      if (tvApiValue == null) {
        break missingId;
      }

      return new ItemRvStationDetailBinding((LinearLayout) rootView, llApiValue, tvApiHours,
          tvApiValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
