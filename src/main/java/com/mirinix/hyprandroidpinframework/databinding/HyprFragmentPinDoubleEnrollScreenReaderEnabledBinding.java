/*
 * Inflates one layout resource and keeps a fixed set of its child views in public final fields.
 * The included title section is wrapped in its own HyprViewPinOverlayTitleBinding. The
 * one-argument inflate calls the three-argument inflate, which inflates without attaching, adds
 * the root to the parent when asked, and passes it to bind. bind looks up each id in turn and only
 * then calls the private constructor. Every public method also rewrites the two static counters,
 * which all instances share, and a required child that cannot be found ends in a
 * NullPointerException naming its resource.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidpinframework.R;

public final class HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding implements ViewBinding {
  // Counters changed on every call; their parity picks which branch runs.
  private static int stepCounter;

  /**
   * Every write to either counter reduces a non-negative sum modulo 128, so both stay in 0 to 127;
   * mixCounter starts at 1 and stepCounter at the default 0.
   */
  private static int mixCounter = 1;

  /**
   * The layout's root, which getRoot returns through getRootLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton buttonCancel;

  /**
   * bind passes the root view for this field too, so it holds the same object as rootView.
   */
  @NonNull
  public final RelativeLayout ixroZaBackground;

  @NonNull
  public final RelativeLayout ixroZaLayoutMovableParent;

  @NonNull
  public final LinearLayout ixroZaLayoutPinEntryTextOne;

  @NonNull
  public final LinearLayout ixroZaLayoutPinEntryTextTwo;

  @NonNull
  public final LinearLayout ixroZaLayoutWrongPin;

  @NonNull
  public final EditText ixroZaTextPinOne;

  @NonNull
  public final EditText ixroZaTextPinTwo;

  @NonNull
  public final View ixroZaViewBottomAnchor2;

  @NonNull
  public final RelativeLayout ixroZaViewButtonLayout;

  @NonNull
  public final View ixroZaViewPinEntryTextBuffer;

  /**
   * A binding for the included title layout rather than a View; that binding's own bind resolves
   * the included layout's children.
   */
  @NonNull
  public final HyprViewPinOverlayTitleBinding layoutTitle;

  @NonNull
  public static HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding inflate(
      @NonNull LayoutInflater inflater) {
    int i = stepCounter;
    // (i & 107) + (i | 107) equals i + 107, so with stepCounter 0 mixCounter becomes 107.
    int i1 = (i & 107) + (i | 107);
    mixCounter = i1 % 128;
    int i2 = i1 % 2;
    // With a null parent and false, the new root is not attached anywhere and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @Override
  @NonNull
  public final View getRoot() {
    // With stepCounter 0, i is 63 and odd, so the second branch runs and mixCounter becomes 63.
    int i = stepCounter + 63;
    mixCounter = i % 128;
    RelativeLayout relativeLayout;
    if (i % 2 == 0) {
      relativeLayout = getRootLayout();
      int i1 = 62 / 0;
    } else {
      relativeLayout = getRootLayout();
    }
    // Continuing that example, mixCounter 63 gives stepCounter 66.
    stepCounter = (mixCounter + 3) % 128;
    return relativeLayout;
  }

  @NonNull
  public static HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding inflate(
      @NonNull LayoutInflater inflater,  @Nullable ViewGroup parent, boolean attachToParent) {
    int mix = mixCounter;
    // (mix ^ 93) + ((mix & 93) << 1) equals mix + 93; with the initial mixCounter of 1,
    // stepCounter becomes 94.
    stepCounter = ((mix ^ 93) + ((mix & 93) << 1)) % 128;
    // Inflating against the parent with false lets the parent supply layout params, while
    // attachment is left to addView below; a true attachToParent therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.hypr_fragment_pin_double_enroll_screen_reader_enabled, parent, false);
    if (attachToParent) {
      int i = stepCounter + 103;
      mixCounter = i % 128;
      if (i % 2 == 0) {
        parent.addView(root);
        throw null;
      }
      parent.addView(root);
    }
    // Lookups start from the inflated root, not from the parent, so views elsewhere in the parent
    // with the same ids are not matched.
    return bind(root);
  }

  @NonNull
  public final RelativeLayout getRootLayout() {
    int i = stepCounter;
    // (i & 1) + (i | 1) is i + 1, so stepCounter 4 gives mixCounter 5 and i2 of 1.
    int i1 = (i & 1) + (i | 1);
    mixCounter = i1 % 128;
    int i2 = i1 % 2;
    RelativeLayout relativeLayout = this.rootView;
    if (i2 == 0) {
      int i3 = 52 / 0;
    }
    return relativeLayout;
  }

  private HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton buttonCancel, @NonNull RelativeLayout ixroZaBackground,
      @NonNull RelativeLayout ixroZaLayoutMovableParent,
      @NonNull LinearLayout ixroZaLayoutPinEntryTextOne,
      @NonNull LinearLayout ixroZaLayoutPinEntryTextTwo,
      @NonNull LinearLayout ixroZaLayoutWrongPin, @NonNull EditText ixroZaTextPinOne,
      @NonNull EditText ixroZaTextPinTwo, @NonNull View ixroZaViewBottomAnchor2,
      @NonNull RelativeLayout ixroZaViewButtonLayout, @NonNull View ixroZaViewPinEntryTextBuffer,
      @NonNull HyprViewPinOverlayTitleBinding layoutTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.ixroZaBackground = ixroZaBackground;
    this.ixroZaLayoutMovableParent = ixroZaLayoutMovableParent;
    this.ixroZaLayoutPinEntryTextOne = ixroZaLayoutPinEntryTextOne;
    this.ixroZaLayoutPinEntryTextTwo = ixroZaLayoutPinEntryTextTwo;
    this.ixroZaLayoutWrongPin = ixroZaLayoutWrongPin;
    this.ixroZaTextPinOne = ixroZaTextPinOne;
    this.ixroZaTextPinTwo = ixroZaTextPinTwo;
    this.ixroZaViewBottomAnchor2 = ixroZaViewBottomAnchor2;
    this.ixroZaViewButtonLayout = ixroZaViewButtonLayout;
    this.ixroZaViewPinEntryTextBuffer = ixroZaViewPinEntryTextBuffer;
    this.layoutTitle = layoutTitle;
  }

  @NonNull
  public static HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding bind(@NonNull View rootView) {
    // id always holds the resource id of the latest lookup, so when a lookup returns null and
    // control leaves missingView, the message at the end names that view.
    int id = R.id.button_cancel;
    ImageButton buttonCancel = (ImageButton) ViewBindings.findChildViewById(rootView, id);
    // Each null result breaks out of this labeled block to the throw below; only the innermost
    // path, where every lookup succeeded, returns a binding.
    missingView: {
      if (buttonCancel != null) {
        int i = stepCounter;
        // (i & 99) + (i | 99) equals i + 99, so stepCounter 0 gives mixCounter 99, which is odd
        // and picks the second branch.
        int i1 = (i & 99) + (i | 99);
        mixCounter = i1 % 128;
        RelativeLayout relativeLayout;
        RelativeLayout ixroZaLayoutMovableParent;
        if (i1 % 2 == 0) {
          // The root view itself is stored as ixroZaBackground, so the layout root must be a
          // RelativeLayout or this cast fails.
          relativeLayout = (RelativeLayout) rootView;
          id = R.id.hypr_pin_layout_movable_parent;
          ixroZaLayoutMovableParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
          int i2 = 34 / 0;
          if (ixroZaLayoutMovableParent == null) {
            break missingView;
          }
        } else {
          relativeLayout = (RelativeLayout) rootView;
          id = R.id.hypr_pin_layout_movable_parent;
          ixroZaLayoutMovableParent = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
          if (ixroZaLayoutMovableParent == null) {
            break missingView;
          }
        }
        id = R.id.hypr_pin_layout_pin_entry_text_one;
        LinearLayout ixroZaLayoutPinEntryTextOne = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
        if (ixroZaLayoutPinEntryTextOne != null) {
          int mix = mixCounter;
          // (mix ^ 89) + ((mix & 89) << 1) equals mix + 89; mixCounter 99 gives 188, and 188 % 128
          // stores 60 in stepCounter.
          int i2 = (mix ^ 89) + ((mix & 89) << 1);
          stepCounter = i2 % 128;
          LinearLayout ixroZaLayoutPinEntryTextTwo;
          if (i2 % 2 != 0) {
            id = R.id.hypr_pin_layout_pin_entry_text_two;
            ixroZaLayoutPinEntryTextTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            int i3 = 29 / 0;
            if (ixroZaLayoutPinEntryTextTwo == null) {
              break missingView;
            }
          } else {
            id = R.id.hypr_pin_layout_pin_entry_text_two;
            ixroZaLayoutPinEntryTextTwo = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (ixroZaLayoutPinEntryTextTwo == null) {
              break missingView;
            }
          }
          id = R.id.hypr_pin_layout_wrong_pin;
          LinearLayout ixroZaLayoutWrongPin = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
          if (ixroZaLayoutWrongPin != null) {
            int i3 = stepCounter + 109;
            mixCounter = i3 % 128;
            if (i3 % 2 == 0) {
              EditText ixroZaTextPinOne = (EditText) ViewBindings.findChildViewById(rootView,
                  R.id.hypr_pin_text_pin_one);
              throw null;
            }
            id = R.id.hypr_pin_text_pin_one;
            EditText ixroZaTextPinOne = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (ixroZaTextPinOne != null) {
              int i4 = stepCounter;
              int i5 = (i4 & 121) + (i4 | 121);
              mixCounter = i5 % 128;
              if (i5 % 2 == 0) {
                EditText ixroZaTextPinTwo = (EditText) ViewBindings.findChildViewById(rootView,
                    R.id.hypr_pin_text_pin_two);
                throw null;
              }
              id = R.id.hypr_pin_text_pin_two;
              EditText ixroZaTextPinTwo = (EditText) ViewBindings.findChildViewById(rootView, id);
              if (ixroZaTextPinTwo != null) {
                id = R.id.hypr_pin_view_bottom_anchor_2;
                // This lookup keeps the plain View type with no cast, as do the buffer and title
                // lookups, so a view of any class with this id is accepted.
                View ixroZaViewBottomAnchor2 = ViewBindings.findChildViewById(rootView, id);
                if (ixroZaViewBottomAnchor2 != null) {
                  int mix1 = mixCounter;
                  // ((mix1 | 77) << 1) - (mix1 ^ 77) equals mix1 + 77, so mixCounter 10 gives
                  // stepCounter 87; the same form below adds 43.
                  stepCounter = (((mix1 | 77) << 1) - (mix1 ^ 77)) % 128;
                  id = R.id.hypr_pin_view_button_layout;
                  RelativeLayout ixroZaViewButtonLayout = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
                  if (ixroZaViewButtonLayout != null) {
                    int mix2 = mixCounter;
                    stepCounter = (((mix2 | 43) << 1) - (mix2 ^ 43)) % 128;
                    id = R.id.hypr_pin_view_pin_entry_text_buffer;
                    View ixroZaViewPinEntryTextBuffer = ViewBindings.findChildViewById(rootView, id);
                    if (ixroZaViewPinEntryTextBuffer != null) {
                      stepCounter = (mixCounter + 45) % 128;
                      id = R.id.layout_title;
                      View layoutTitle = ViewBindings.findChildViewById(rootView, id);
                      if (layoutTitle != null) {
                        // The included title view is handed to its own binding class before this
                        // object is built, so its children are looked up there, not in this
                        // method.
                        HyprViewPinOverlayTitleBinding layoutTitle_binding = HyprViewPinOverlayTitleBinding.bind(layoutTitle);
                        // rootView is cast again here and relativeLayout is the same root, so the
                        // rootView field and ixroZaBackground end up as one object.
                        HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding hyprFragmentPinDoubleEnrollScreenReaderEnabledBinding = new HyprFragmentPinDoubleEnrollScreenReaderEnabledBinding((RelativeLayout) rootView, buttonCancel, relativeLayout, ixroZaLayoutMovableParent, ixroZaLayoutPinEntryTextOne, ixroZaLayoutPinEntryTextTwo, ixroZaLayoutWrongPin, ixroZaTextPinOne, ixroZaTextPinTwo, ixroZaViewBottomAnchor2, ixroZaViewButtonLayout, ixroZaViewPinEntryTextBuffer, layoutTitle_binding);
                        stepCounter = (mixCounter + 5) % 128;
                        return hyprFragmentPinDoubleEnrollScreenReaderEnabledBinding;
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the numeric id of the failed lookup into its full resource name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
