/*
 * Turns the inflated hypr_fragment_pin_double_enroll layout into one object whose final fields
 * reference its views. Control runs from either inflate overload into bind. bind looks up each
 * required child by resource ID and passes them to the private constructor. The result is all
 * views present, or an exception naming the first one absent. Nothing is shared or mutable after
 * construction, so an instance is only a set of fixed references into one view tree.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;
import com.mirinix.hyprandroidpinframework.R;

/**
 * Each instance belongs to exactly one inflated tree. Because the constructor is private and bind
 * calls it only after every lookup has succeeded, no field of a returned instance is ever null.
 */
public final class HyprFragmentPinDoubleEnrollBinding implements ViewBinding {
  /**
   * This is the same object as ixroZaBackground, since bind passes the cast root for both
   * arguments.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This holds the same reference as rootView and getRoot(), not a separate child view, so changes
   * made through either name affect the one root layout.
   */
  @NonNull
  public final RelativeLayout ixroZaBackground;

  /**
   * The twelve edit-text fields form two groups of six, marked "One" and "Two" and named by the
   * ordinals first to sixth. They are declared in alphabetical order of those ordinals, not in
   * ordinal order, and bind fills them in that same order.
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
  public final HyprStatefullEditText ixroZaEditviewPinTwoFifth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinTwoFirst;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinTwoFourth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinTwoSecond;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinTwoSixth;

  @NonNull
  public final HyprStatefullEditText ixroZaEditviewPinTwoThird;

  /**
   * This is typed as plain View, so any view class with that ID satisfies bind; callers needing a
   * specific subclass must cast it themselves.
   */
  @NonNull
  public final View ixroZaLayoutButtonCancel;

  @NonNull
  public final RelativeLayout ixroZaLayoutMovableParent;

  @NonNull
  public final LinearLayout ixroZaLayoutPinEntryTextOne;

  @NonNull
  public final LinearLayout ixroZaLayoutPinEntryTextTwo;

  @NonNull
  public final LinearLayout ixroZaLayoutPinOne;

  @NonNull
  public final LinearLayout ixroZaLayoutPinTwo;

  @NonNull
  public final LinearLayout ixroZaLayoutWrongPin;

  /**
   * Like the cancel field, this is typed only as View, so bind checks that the ID exists but not
   * what kind of view it is.
   */
  @NonNull
  public final View ixroZaViewBottomAnchor2;

  @NonNull
  public final RelativeLayout ixroZaViewButtonLayout;

  @NonNull
  public final View ixroZaViewPinEntryTextBuffer;

  /**
   * The constructor is private so that bind is the only entry point, and the non-null guarantee
   * rests on bind's checks rather than on the annotations.
   */
  private HyprFragmentPinDoubleEnrollBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout ixroZaBackground,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFifth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFirst,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneFourth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneSecond,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneSixth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinOneThird,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoFifth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoFirst,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoFourth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoSecond,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoSixth,
      @NonNull HyprStatefullEditText ixroZaEditviewPinTwoThird, @NonNull View ixroZaLayoutButtonCancel,
      @NonNull RelativeLayout ixroZaLayoutMovableParent,
      @NonNull LinearLayout ixroZaLayoutPinEntryTextOne,
      @NonNull LinearLayout ixroZaLayoutPinEntryTextTwo,
      @NonNull LinearLayout ixroZaLayoutPinOne, @NonNull LinearLayout ixroZaLayoutPinTwo,
      @NonNull LinearLayout ixroZaLayoutWrongPin, @NonNull View ixroZaViewBottomAnchor2,
      @NonNull RelativeLayout ixroZaViewButtonLayout,
      @NonNull View ixroZaViewPinEntryTextBuffer) {
    // Only references are stored; no view is created, copied or modified here.
    this.rootView = rootView;
    this.ixroZaBackground = ixroZaBackground;
    this.ixroZaEditviewPinOneFifth = ixroZaEditviewPinOneFifth;
    this.ixroZaEditviewPinOneFirst = ixroZaEditviewPinOneFirst;
    this.ixroZaEditviewPinOneFourth = ixroZaEditviewPinOneFourth;
    this.ixroZaEditviewPinOneSecond = ixroZaEditviewPinOneSecond;
    this.ixroZaEditviewPinOneSixth = ixroZaEditviewPinOneSixth;
    this.ixroZaEditviewPinOneThird = ixroZaEditviewPinOneThird;
    this.ixroZaEditviewPinTwoFifth = ixroZaEditviewPinTwoFifth;
    this.ixroZaEditviewPinTwoFirst = ixroZaEditviewPinTwoFirst;
    this.ixroZaEditviewPinTwoFourth = ixroZaEditviewPinTwoFourth;
    this.ixroZaEditviewPinTwoSecond = ixroZaEditviewPinTwoSecond;
    this.ixroZaEditviewPinTwoSixth = ixroZaEditviewPinTwoSixth;
    this.ixroZaEditviewPinTwoThird = ixroZaEditviewPinTwoThird;
    this.ixroZaLayoutButtonCancel = ixroZaLayoutButtonCancel;
    this.ixroZaLayoutMovableParent = ixroZaLayoutMovableParent;
    this.ixroZaLayoutPinEntryTextOne = ixroZaLayoutPinEntryTextOne;
    this.ixroZaLayoutPinEntryTextTwo = ixroZaLayoutPinEntryTextTwo;
    this.ixroZaLayoutPinOne = ixroZaLayoutPinOne;
    this.ixroZaLayoutPinTwo = ixroZaLayoutPinTwo;
    this.ixroZaLayoutWrongPin = ixroZaLayoutWrongPin;
    this.ixroZaViewBottomAnchor2 = ixroZaViewBottomAnchor2;
    this.ixroZaViewButtonLayout = ixroZaViewButtonLayout;
    this.ixroZaViewPinEntryTextBuffer = ixroZaViewPinEntryTextBuffer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // This returns the RelativeLayout that bind received, which is the outermost view of the
    // inflated layout.
    return rootView;
  }

  @NonNull
  public static HyprFragmentPinDoubleEnrollBinding inflate(@NonNull LayoutInflater inflater) {
    // This passes a null parent and false, so the new tree is left detached and is not given
    // layout parameters from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprFragmentPinDoubleEnrollBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned View as the layout's own root rather than the
    // parent. Passing parent still lets the inflater build layout parameters suited to it.
    View root = inflater.inflate(R.layout.hypr_fragment_pin_double_enroll, parent, false);
    // Passing true with a null parent reaches addView on null and throws NullPointerException, so
    // attaching requires a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind can still throw here if the inflated layout lacks any required child, in which case the
    // tree may already have been added to parent.
    return bind(root);
  }

  @NonNull
  public static HyprFragmentPinDoubleEnrollBinding bind(@NonNull View rootView) {
    // Looks up every required child view in order; the first one missing is reported by its ID.
    int id;
    // The labeled block gives a single exit for failure. Every failed lookup breaks out with id
    // still holding the failing ID, and the success path returns from inside the block. Code after
    // the block therefore runs only when a view is missing. For example, if
    // hypr_pin_editview_pin_one_first is absent, the one_fifth lookup succeeds and the next one
    // fails. id is left as R.id.hypr_pin_editview_pin_one_first.
    missingId: {
      // The root view doubles as the background field, so getRoot() and ixroZaBackground are the
      // same object. The cast throws ClassCastException if the layout's root is not a
      // RelativeLayout.
      RelativeLayout ixroZaBackground = (RelativeLayout) rootView;
      // Lookups run in this fixed sequence and stop at the first miss, so when several views are
      // missing only the earliest in this sequence is reported.
      id = R.id.hypr_pin_editview_pin_one_fifth;
      // findChildViewById searches the views beneath rootView. Its result type is inferred from
      // this assignment, so a view found under the ID but of the wrong class fails with
      // ClassCastException instead of taking the null branch.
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

      id = R.id.hypr_pin_editview_pin_two_fifth;
      HyprStatefullEditText ixroZaEditviewPinTwoFifth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoFifth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_two_first;
      HyprStatefullEditText ixroZaEditviewPinTwoFirst = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoFirst == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_two_fourth;
      HyprStatefullEditText ixroZaEditviewPinTwoFourth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoFourth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_two_second;
      HyprStatefullEditText ixroZaEditviewPinTwoSecond = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoSecond == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_two_sixth;
      HyprStatefullEditText ixroZaEditviewPinTwoSixth = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoSixth == null) {
        break missingId;
      }

      id = R.id.hypr_pin_editview_pin_two_third;
      HyprStatefullEditText ixroZaEditviewPinTwoThird = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaEditviewPinTwoThird == null) {
        break missingId;
      }

      // Any view type found under this ID is accepted, because the local is declared as View.
      id = R.id.hypr_pin_layout_button_cancel;
      View ixroZaLayoutButtonCancel = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutButtonCancel == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_movable_parent;
      RelativeLayout ixroZaLayoutMovableParent = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutMovableParent == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_pin_entry_text_one;
      LinearLayout ixroZaLayoutPinEntryTextOne = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutPinEntryTextOne == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_pin_entry_text_two;
      LinearLayout ixroZaLayoutPinEntryTextTwo = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutPinEntryTextTwo == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_pin_one;
      LinearLayout ixroZaLayoutPinOne = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutPinOne == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_pin_two;
      LinearLayout ixroZaLayoutPinTwo = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutPinTwo == null) {
        break missingId;
      }

      id = R.id.hypr_pin_layout_wrong_pin;
      LinearLayout ixroZaLayoutWrongPin = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaLayoutWrongPin == null) {
        break missingId;
      }

      id = R.id.hypr_pin_view_bottom_anchor_2;
      View ixroZaViewBottomAnchor2 = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaViewBottomAnchor2 == null) {
        break missingId;
      }

      id = R.id.hypr_pin_view_button_layout;
      RelativeLayout ixroZaViewButtonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaViewButtonLayout == null) {
        break missingId;
      }

      id = R.id.hypr_pin_view_pin_entry_text_buffer;
      View ixroZaViewPinEntryTextBuffer = ViewBindings.findChildViewById(rootView, id);
      if (ixroZaViewPinEntryTextBuffer == null) {
        break missingId;
      }

      // rootView is cast again for the root parameter. The identical cast at the top of the block
      // already succeeded, so this one cannot fail.
      return new HyprFragmentPinDoubleEnrollBinding((RelativeLayout) rootView, ixroZaBackground,
          ixroZaEditviewPinOneFifth, ixroZaEditviewPinOneFirst, ixroZaEditviewPinOneFourth,
          ixroZaEditviewPinOneSecond, ixroZaEditviewPinOneSixth, ixroZaEditviewPinOneThird,
          ixroZaEditviewPinTwoFifth, ixroZaEditviewPinTwoFirst, ixroZaEditviewPinTwoFourth,
          ixroZaEditviewPinTwoSecond, ixroZaEditviewPinTwoSixth, ixroZaEditviewPinTwoThird,
          ixroZaLayoutButtonCancel, ixroZaLayoutMovableParent, ixroZaLayoutPinEntryTextOne,
          ixroZaLayoutPinEntryTextTwo, ixroZaLayoutPinOne, ixroZaLayoutPinTwo,
          ixroZaLayoutWrongPin, ixroZaViewBottomAnchor2, ixroZaViewButtonLayout,
          ixroZaViewPinEntryTextBuffer);
    }
    // getResourceName turns the numeric ID into its full name in package:type/entry form, which
    // makes the message readable without a resource table.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with an exception rather than returning null means every caller of bind or inflate
    // either receives a complete binding or no binding at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
