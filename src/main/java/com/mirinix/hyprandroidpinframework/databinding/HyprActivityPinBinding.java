/*
 * Binds the hypr_activity_pin layout, whose RelativeLayout root must contain one FrameLayout
 * child, and exposes both views. Callers can use either inflate overload, which ends in bind, or
 * call bind directly on a view that is already inflated. bind looks up the child by id and throws
 * a NullPointerException naming that id when the child is absent. Every method also advances the
 * two shared static counters with modulo-128 arithmetic.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidpinframework.R;

public final class HyprActivityPinBinding implements ViewBinding {
  // Counters updated on every call; their parity selects branches that otherwise never run.
  private static int guardTemp = 0;
  private static int guardState = 1;

  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout fragmentPinActivity;

  @NonNull
  public static HyprActivityPinBinding inflate(@NonNull LayoutInflater inflater) {
    int i = guardTemp;
    // ((i | 67) << 1) - (i ^ 67) equals i + 67, because a|b is (a^b) + (a&b); from the starting
    // guardTemp of 0 this stores 67.
    int i2 = (((i | 67) << 1) - (i ^ 67)) % 128;
    guardState = i2;
    int i3 = i2 % 2;
    // Passing a null parent and false means the returned binding's root is not attached to any
    // view group.
    HyprActivityPinBinding bind = inflate(inflater, null, false);
    int i4 = (guardTemp + 33) % 128;
    guardState = i4;
    if (i4 % 2 != 0) {
      return bind;
    }
    throw null;
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public final View getRoot() {
    guardTemp = (guardState + 19) % 128;
    RelativeLayout root = getRootView();
    guardState = (guardTemp + 35) % 128;
    return root;
  }

  /**
   * parent supplies layout parameters and, when attachToParent is true, receives the view through
   * addView, so parent must be non-null in that case.
   */
  @NonNull
  public static HyprActivityPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    int i = guardTemp;
    int i2 = (((i | 109) << 1) - (i ^ 109)) % 128;
    guardState = i2;
    View view = i2 % 2 == 0 ? inflater.inflate(R.layout.hypr_activity_pin, parent, true) : inflater.inflate(R.layout.hypr_activity_pin, parent, false);
    if (attachToParent) {
      parent.addView(view);
      int i3 = guardTemp;
      guardState = ((i3 & 47) + (i3 | 47)) % 128;
    }
    HyprActivityPinBinding bind = bind(view);
    int i4 = guardTemp;
    // (i4 & 3) + (i4 | 3) equals i4 + 3; on a first call guardTemp is 36 after bind, which gives
    // 39.
    int i5 = (i4 & 3) + (i4 | 3);
    guardState = i5 % 128;
    if (i5 % 2 == 0) {
      throw null;
    }
    return bind;
  }

  @NonNull
  public final RelativeLayout getRootView() {
    int i = (guardState + 41) % 128;
    guardTemp = i;
    RelativeLayout relativeLayout = this.rootView;
    if (i % 2 != 0) {
      int i2 = 56 / 0;
    }
    int i3 = (i & 53) + (i | 53);
    guardState = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 46 / 0;
    }
    return relativeLayout;
  }

  private HyprActivityPinBinding(@NonNull RelativeLayout rootView, @NonNull FrameLayout fragmentPinActivity) {
    this.rootView = rootView;
    this.fragmentPinActivity = fragmentPinActivity;
  }

  @NonNull
  public static HyprActivityPinBinding bind(@NonNull View rootView) {
    int i = (guardState + 69) % 128;
    guardTemp = i;
    // The id is kept in a local so the failure message below can name the same resource.
    int id = R.id.fragment_pin_activity;
    FrameLayout fragmentPinActivity = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
    if (fragmentPinActivity != null) {
      // The cast requires the root to be a RelativeLayout; any other root type fails here with
      // ClassCastException.
      HyprActivityPinBinding binding = new HyprActivityPinBinding((RelativeLayout) rootView, fragmentPinActivity);
      int i3 = guardState;
      guardTemp = ((i3 ^ 55) + ((i3 & 55) << 1)) % 128;
      return binding;
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder sb = new StringBuilder();
    sb.append("Missing required view with ID: ");
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }
}
