/*
 * Binds a layout whose RelativeLayout root holds a single CircleProgressSpinner. inflate creates
 * the views, optionally attaches them to a parent and calls bind. bind either returns the wrapper
 * or throws naming the absent ID.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.CircleProgressSpinner;

public final class HyprCommonCircleProgressViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CircleProgressSpinner circleProgressSpinner;

  @NonNull
  public static HyprCommonCircleProgressViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonCircleProgressViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView means the returned root is always the layout's
    // own view, never the parent.
    View root = inflater.inflate(R.layout.hypr_common_circle_progress_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  private HyprCommonCircleProgressViewBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleProgressSpinner circleProgressSpinner) {
    this.rootView = rootView;
    this.circleProgressSpinner = circleProgressSpinner;
  }

  @NonNull
  public static HyprCommonCircleProgressViewBinding bind(@NonNull View rootView) {
    int id;
    // With only one required child, this labeled block has a single exit. Reaching the code after
    // it means the spinner lookup returned null.
    missingId: {
      id = R.id.circle_progress_spinner;
      CircleProgressSpinner circleProgressSpinner = ViewBindings.findChildViewById(rootView, id);
      if (circleProgressSpinner == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout, the type getRoot reports.
      return new HyprCommonCircleProgressViewBinding((RelativeLayout) rootView, circleProgressSpinner);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException at bind time, so a layout without the spinner fails here
    // rather than at the first use of the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
