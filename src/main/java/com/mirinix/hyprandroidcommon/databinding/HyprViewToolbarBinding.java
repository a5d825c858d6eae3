/*
 * Binds the hypr_view_toolbar layout. inflate() inflates it, and bind() looks up the logo image,
 * the toolbar and the border view by ID in that order, returning a binding only when all three are
 * present. The root must be a RelativeLayout, and the first missing view is reported by resource
 * name in a NullPointerException.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprViewToolbarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imageConfigLogo;

  /**
   * Typed as the framework android.widget.Toolbar, so the layout element must be that class or a
   * subclass, or the assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final Toolbar loggedInToolbar;

  @NonNull
  public final View viewLogoBottomBorder;

  private HyprViewToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageConfigLogo,
      @NonNull Toolbar loggedInToolbar, @NonNull View viewLogoBottomBorder) {
    this.rootView = rootView;
    this.imageConfigLogo = imageConfigLogo;
    this.loggedInToolbar = loggedInToolbar;
    this.viewLogoBottomBorder = viewLogoBottomBorder;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HyprViewToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprViewToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false and attached afterwards, so bind() always receives the toolbar layout's
    // root and not the parent. Passing attachToParent as true requires a non-null parent.
    View root = inflater.inflate(R.layout.hypr_view_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprViewToolbarBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // If both the logo and the toolbar are missing, the exception names the logo's ID, since it
      // is checked first.
      id = R.id.image_config_logo;
      ImageView imageConfigLogo = ViewBindings.findChildViewById(rootView, id);
      if (imageConfigLogo == null) {
        break missingId;
      }

      id = R.id.logged_in_toolbar;
      Toolbar loggedInToolbar = ViewBindings.findChildViewById(rootView, id);
      if (loggedInToolbar == null) {
        break missingId;
      }

      id = R.id.view_logo_bottom_border;
      View viewLogoBottomBorder = ViewBindings.findChildViewById(rootView, id);
      if (viewLogoBottomBorder == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a RelativeLayout, which happens only
      // after all three lookups have passed.
      return new HyprViewToolbarBinding((RelativeLayout) rootView, imageConfigLogo, loggedInToolbar,
          viewLogoBottomBorder);
    }
    // Reached only through a break, so id is the failing view's ID, expanded here to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
