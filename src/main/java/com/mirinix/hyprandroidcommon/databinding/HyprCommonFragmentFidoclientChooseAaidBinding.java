/*
 * Binds the choose-aaid layout, whose root is a RelativeLayout and whose single required child is
 * a RecyclerView. inflate builds the tree and passes the root to bind. bind stores the root twice,
 * as rootView and as fragmentPinCapture, then looks up the RecyclerView. If that list is missing,
 * bind throws with the resource name of its id.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentFidoclientChooseAaidBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The same object as rootView; both fields point at the one RelativeLayout passed to bind.
   */
  @NonNull
  public final RelativeLayout fragmentPinCapture;

  @NonNull
  public final RecyclerView recyclerViewChooseAaid;

  private HyprCommonFragmentFidoclientChooseAaidBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fragmentPinCapture, @NonNull RecyclerView recyclerViewChooseAaid) {
    this.rootView = rootView;
    this.fragmentPinCapture = fragmentPinCapture;
    this.recyclerViewChooseAaid = recyclerViewChooseAaid;
  }

  @NonNull
  public static HyprCommonFragmentFidoclientChooseAaidBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentFidoclientChooseAaidBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view, so bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.hypr_common_fragment_fidoclient_choose_aaid, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonFragmentFidoclientChooseAaidBinding bind(@NonNull View rootView) {
    // The root view itself is the fragmentPinCapture layout.
    RelativeLayout fragmentPinCapture = (RelativeLayout) rootView;

    int id;
    // With one required child, the block breaks only when the RecyclerView is missing, so on
    // failure id always names recycler_view_choose_aaid.
    missingId: {
      id = R.id.recycler_view_choose_aaid;
      RecyclerView recyclerViewChooseAaid = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewChooseAaid == null) {
        break missingId;
      }

      // The earlier cast to RelativeLayout has already run, so a root of another type fails with
      // ClassCastException before any lookup.
      return new HyprCommonFragmentFidoclientChooseAaidBinding((RelativeLayout) rootView,
          fragmentPinCapture, recyclerViewChooseAaid);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }
}
