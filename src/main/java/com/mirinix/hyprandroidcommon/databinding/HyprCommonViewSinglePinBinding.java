/*
 * Binds the views of the hypr_common_view_single_pin layout to typed fields. inflate() inflates
 * that layout and passes its root to bind(), which looks up each required child by ID, binds the
 * nested cancel-button layout through its own binding, and builds the instance only when every
 * view is found. All fields are final and set once in the constructor, so a binding always refers
 * to exactly one inflated view tree. A missing view makes bind() throw a NullPointerException
 * naming the first absent ID, and a root that is not a RelativeLayout fails the cast.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;

/**
 * Instances come only from bind(), because the constructor is private, so every field is non-null
 * once an instance exists.
 */
public final class HyprCommonViewSinglePinBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The nested cancel-button layout is held as its own binding rather than a bare View, so its
   * children are reached through that binding's fields.
   */
  @NonNull
  public final HyprCommonViewCancelButtonBinding hyprCommonViewCancelButton;

  /**
   * The six edit texts are separate fields declared in alphabetical order, not entry order, and
   * there is no array, so code walking them in sequence must list them explicitly.
   */
  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneFifth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneFirst;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneFourth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneSecond;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneSixth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinOneThird;

  @NonNull
  public final LinearLayout ixroZaLayoutPinOne;

  @NonNull
  public final RelativeLayout layoutMovableParent;

  @NonNull
  public final LinearLayout layoutPinInstructionsText;

  @NonNull
  public final View viewBottomAnchor;

  @NonNull
  public final View viewPinEntryTextBuffer;

  /**
   * Stores the views exactly as bind() found them and performs no lookups or checks of its own.
   */
  private HyprCommonViewSinglePinBinding(@NonNull RelativeLayout rootView,
      @NonNull HyprCommonViewCancelButtonBinding hyprCommonViewCancelButton,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFifth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFirst,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFourth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneSecond,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneSixth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneThird,
      @NonNull LinearLayout ixroZaLayoutPinOne, @NonNull RelativeLayout layoutMovableParent,
      @NonNull LinearLayout layoutPinInstructionsText, @NonNull View viewBottomAnchor,
      @NonNull View viewPinEntryTextBuffer) {
    this.rootView = rootView;
    this.hyprCommonViewCancelButton = hyprCommonViewCancelButton;
    this.ixroZaEditviewPinOneFifth = ixroZaEditviewPinOneFifth;
    this.ixroZaEditviewPinOneFirst = ixroZaEditviewPinOneFirst;
    this.ixroZaEditviewPinOneFourth = ixroZaEditviewPinOneFourth;
    this.ixroZaEditviewPinOneSecond = ixroZaEditviewPinOneSecond;
    this.ixroZaEditviewPinOneSixth = ixroZaEditviewPinOneSixth;
    this.ixroZaEditviewPinOneThird = ixroZaEditviewPinOneThird;
    this.ixroZaLayoutPinOne = ixroZaLayoutPinOne;
    this.layoutMovableParent = layoutMovableParent;
    this.layoutPinInstructionsText = layoutPinInstructionsText;
    this.viewBottomAnchor = viewBottomAnchor;
    this.viewPinEntryTextBuffer = viewPinEntryTextBuffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This is the same object that was passed to bind(), so it is the view to add to a parent when
    // attaching by hand.
    return rootView;
  }

  @NonNull
  public static HyprCommonViewSinglePinBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonViewSinglePinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets LayoutInflater build the root's layout params from that
    // parent without attaching it. Attaching happens below, so bind() always receives the layout's
    // own root and never the parent.
    View root = inflater.inflate(R.layout.hypr_common_view_single_pin, parent, false);
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HyprCommonViewSinglePinBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.hypr_common_view_cancel_button;
      View hyprCommonViewCancelButton = ViewBindings.findChildViewById(rootView, id);
      if (hyprCommonViewCancelButton == null) {
        break missingId;
      }
      // The cancel button is bound right after it is found, so a failure inside that nested bind
      // surfaces before any of the remaining IDs are checked.
      HyprCommonViewCancelButtonBinding binding_hyprCommonViewCancelButton = HyprCommonViewCancelButtonBinding.bind(hyprCommonViewCancelButton);

      // Lookups run in field-name order, not digit order. If both the fifth and the first views
      // are missing, id still holds the fifth's ID when the block exits, so the message names the
      // fifth.
      id = R.id.hypr_pin_editview_pin_one_fifth;
      // The generic lookup is cast to the declared type at this assignment. A view with this ID
      // but of another class therefore throws ClassCastException here instead of yielding null.
      HyprStatefullEditText ixroZaEditviewPinOneFifth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneFifth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_one_first;
      HyprStatefullEditText ixroZaEditviewPinOneFirst = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneFirst == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_one_fourth;
      HyprStatefullEditText ixroZaEditviewPinOneFourth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneFourth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_one_second;
      HyprStatefullEditText ixroZaEditviewPinOneSecond = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneSecond == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_one_sixth;
      HyprStatefullEditText ixroZaEditviewPinOneSixth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneSixth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_one_third;
      HyprStatefullEditText ixroZaEditviewPinOneThird = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinOneThird == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_pin_one;
      LinearLayout ixroZaLayoutPinOne = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutPinOne == null) {
        break missingId;
      }

      id = R.id.layout_movable_parent;
      RelativeLayout layoutMovableParent = ViewBindings.findChildViewById(rootView, id);
      if (layoutMovableParent == null) {
        break missingId;
      }

      id = R.id.layout_pin_instructions_text;
      LinearLayout layoutPinInstructionsText = ViewBindings.findChildViewById(rootView, id);
      if (layoutPinInstructionsText == null) {
        break missingId;
      }

      id = R.id.view_bottom_anchor;
      View viewBottomAnchor = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomAnchor == null) {
        break missingId;
      }

      id = R.id.view_pin_entry_text_buffer;
      View viewPinEntryTextBuffer = ViewBindings.findChildViewById(rootView, id);
      if (viewPinEntryTextBuffer == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded. The cast requires the layout's root
      // to be a RelativeLayout.
      return new HyprCommonViewSinglePinBinding((RelativeLayout) rootView,
          binding_hyprCommonViewCancelButton, ixroZaEditviewPinOneFifth,
          ixroZaEditviewPinOneFirst, ixroZaEditviewPinOneFourth, ixroZaEditviewPinOneSecond,
          ixroZaEditviewPinOneSixth, ixroZaEditviewPinOneThird, ixroZaLayoutPinOne,
          layoutMovableParent, layoutPinInstructionsText, viewBottomAnchor, viewPinEntryTextBuffer);
    }
    // This line is reachable only through a break, so id is the ID that failed. getResourceName
    // turns it into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
