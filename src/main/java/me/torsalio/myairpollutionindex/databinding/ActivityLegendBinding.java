/*
 * Wraps the inflated legend layout, whose RelativeLayout root holds one required ScrollView, so
 * callers reach that view through a field instead of looking it up. Callers can use either inflate
 * overload, or call bind on a view that already exists. Both inflate paths end in bind, which does
 * the lookup and builds the instance.
 */
package me.torsalio.myairpollutionindex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import me.torsalio.myairpollutionindex.R;

public final class ActivityLegendBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ScrollView svLegend;

  /**
   * Private, so instances come only from bind, after the scroll view has been found.
   */
  private ActivityLegendBinding(@NonNull RelativeLayout rootView, @NonNull ScrollView svLegend) {
    this.rootView = rootView;
    this.svLegend = svLegend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLegendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater size the root from the parent's layout
    // params without adding it. Attaching happens next, and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_legend, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLegendBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so when a lookup returns null, the break leaves id naming the
    // view that was missing.
    missingId: {
      id = R.id.sv_legend;
      ScrollView svLegend = rootView.findViewById(id);
      if (svLegend == null) {
        break missingId;
      }

      return new ActivityLegendBinding((RelativeLayout) rootView, svLegend);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
