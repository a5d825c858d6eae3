/*
 * Holds the views of the hypr_common_view_ok_button layout: the RelativeLayout root and a nested
 * RelativeLayout found by button_ok, exposed as buttonOk. inflate builds the tree and hands it to
 * bind, which finds the child, casts the root and throws at once if the child is absent.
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

public final class HyprCommonViewOkButtonBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout buttonOk;

  public static @NonNull HyprCommonViewOkButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static @NonNull HyprCommonViewOkButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.hypr_common_view_ok_button, parent, false);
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

  private HyprCommonViewOkButtonBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout buttonOk) {
    this.rootView = rootView;
    this.buttonOk = buttonOk;
  }

  public static @NonNull HyprCommonViewOkButtonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, on a null result, the code after the labeled block
      // can turn it into a resource name for the exception message.
      id = R.id.button_ok;
      RelativeLayout buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a RelativeLayout; any other root type makes it throw
      // ClassCastException.
      return new HyprCommonViewOkButtonBinding((RelativeLayout) rootView, buttonOk);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
