/*
 * Binds the hypr_fragment_complex_pin layout: a ConstraintLayout root plus two Guidelines, a
 * header view, three HintTextViews, a PinTextEditor, a title TextView and a bottom anchor view.
 * The inflate overloads inflate the layout, optionally add it to the parent, and pass the view to
 * bind. bind looks up each child in a fixed order and builds the binding only when all nine are
 * found. If one is missing, the NullPointerException names the first missing id. Every method also
 * advances the shared static counters modulo 128.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.HintTextView;
import com.mirinix.hyprandroidpinframework.ui.screens.pinentry.PinTextEditor;

/**
 * Binds hypr_fragment_complex_pin. The ConstraintLayout root also serves as ixroZaBackground; the
 * other nine view fields must all exist as children.
 */
public final class HyprFragmentComplexPinBinding implements ViewBinding {
  // Counters updated on every call; their parity selects branches that otherwise never run.
  private static int guardTemp = 0;
  private static int guardState = 1;

  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout ixroZaBackground;

  @NonNull
  public final Guideline ixroZaHeaderSeparator;

  @NonNull
  public final Guideline ixroZaKeyboardSeparator;

  @NonNull
  public final View ixroZaLayoutHeader;

  @NonNull
  public final HintTextView ixroZaLayoutHintFirst;

  @NonNull
  public final HintTextView ixroZaLayoutHintSecond;

  @NonNull
  public final PinTextEditor ixroZaLayoutInput;

  @NonNull
  public final HintTextView ixroZaLayoutPrompt;

  @NonNull
  public final TextView ixroZaLayoutTitle;

  @NonNull
  public final View ixroZaViewBottomAnchor;

  @NonNull
  public static HyprFragmentComplexPinBinding inflate(@NonNull LayoutInflater inflater) {
    int i = guardTemp;
    // ((i | 63) << 1) - (i ^ 63) equals i + 63; from the starting guardTemp of 0 this gives 63.
    int i2 = (((i | 63) << 1) - (i ^ 63)) % 128;
    guardState = i2;
    int i3 = i2 % 2;
    return inflate(inflater, null, false);
  }

  @Override // androidx.viewbinding.ViewBinding
  @NonNull
  public final View getRoot() {
    int i = guardState;
    // This expression equals guardState + 99, reduced modulo 128.
    guardTemp = (((i | 99) << 1) - (i ^ 99)) % 128;
    ConstraintLayout root = getRootView();
    int i2 = guardTemp;
    // (i2 ^ 5) + ((i2 & 5) << 1) equals i2 + 5, because a+b is (a^b) plus twice (a&b).
    int i3 = (i2 ^ 5) + ((i2 & 5) << 1);
    guardState = i3 % 128;
    if (i3 % 2 == 0) {
      throw null;
    }
    return root;
  }

  /**
   * Both branches inflate with attachToParent false and then call addView themselves, so parent
   * must be non-null whenever attachToParent is true.
   */
  @NonNull
  public static HyprFragmentComplexPinBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View view;
    // From the starting guardState of 1 this is 18, an even value, so a first direct call takes
    // the else branch.
    int i = (guardState + 17) % 128;
    guardTemp = i;
    if (i % 2 != 0) {
      view = inflater.inflate(R.layout.hypr_fragment_complex_pin, parent, false);
      if (attachToParent) {
        parent.addView(view);
        guardTemp = (guardState + 49) % 128;
      }
    } else {
      view = inflater.inflate(R.layout.hypr_fragment_complex_pin, parent, false);
      if (attachToParent) {
        parent.addView(view);
        guardTemp = (guardState + 49) % 128;
      }
    }
    HyprFragmentComplexPinBinding bind = bind(view);
    int i2 = guardTemp;
    // (i2 & 27) + (i2 | 27) equals i2 + 27.
    int i3 = (i2 & 27) + (i2 | 27);
    guardState = i3 % 128;
    if (i3 % 2 == 0) {
      int i4 = 92 / 0;
    }
    return bind;
  }

  @NonNull
  public final ConstraintLayout getRootView() {
    int i = guardState;
    // This expression equals guardState + 99, and its parity decides the check below.
    guardTemp = (((i | 99) << 1) - (i ^ 99)) % 128;
    ConstraintLayout constraintLayout = this.rootView;
    if (guardTemp % 2 != 0) {
      throw null;
    }
    return constraintLayout;
  }

  /**
   * Only bind calls this private constructor, and it does so after every lookup has returned
   * non-null.
   */
  private HyprFragmentComplexPinBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout ixroZaBackground, @NonNull Guideline ixroZaHeaderSeparator, @NonNull Guideline ixroZaKeyboardSeparator, @NonNull View ixroZaLayoutHeader, @NonNull HintTextView ixroZaLayoutHintFirst, @NonNull HintTextView ixroZaLayoutHintSecond, @NonNull PinTextEditor ixroZaLayoutInput, @NonNull HintTextView ixroZaLayoutPrompt, @NonNull TextView ixroZaLayoutTitle, @NonNull View ixroZaViewBottomAnchor) {
    this.rootView = rootView;
    this.ixroZaBackground = ixroZaBackground;
    this.ixroZaHeaderSeparator = ixroZaHeaderSeparator;
    this.ixroZaKeyboardSeparator = ixroZaKeyboardSeparator;
    this.ixroZaLayoutHeader = ixroZaLayoutHeader;
    this.ixroZaLayoutHintFirst = ixroZaLayoutHintFirst;
    this.ixroZaLayoutHintSecond = ixroZaLayoutHintSecond;
    this.ixroZaLayoutInput = ixroZaLayoutInput;
    this.ixroZaLayoutPrompt = ixroZaLayoutPrompt;
    this.ixroZaLayoutTitle = ixroZaLayoutTitle;
    this.ixroZaViewBottomAnchor = ixroZaViewBottomAnchor;
  }

  @NonNull
  public static HyprFragmentComplexPinBinding bind(@NonNull View rootView) {
    // The cast runs before any lookup, so a root of the wrong type fails with ClassCastException
    // rather than the missing-view message.
    ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
    // id is reassigned before each lookup. A null result drops out of the nested ifs to the end,
    // where id still holds the id that failed.
    int id = R.id.hypr_pin_header_separator;
    Guideline headerSeparator = (Guideline) ViewBindings.findChildViewById(rootView, id);
    if (headerSeparator != null) {
      int i2 = guardTemp;
      // This equals guardTemp + 101; with guardTemp at 18 after a first inflate it is 119, an odd
      // value, so the lookups continue.
      int i3 = (((i2 | 101) << 1) - (i2 ^ 101)) % 128;
      guardState = i3;
      if (i3 % 2 == 0) {
        Guideline keyboardSeparator = (Guideline) ViewBindings.findChildViewById(rootView, R.id.hypr_pin_keyboard_separator);
        throw null;
      }
      id = R.id.hypr_pin_keyboard_separator;
      Guideline keyboardSeparator = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (keyboardSeparator != null) {
        id = R.id.hypr_pin_layout_header;
        View layoutHeader = ViewBindings.findChildViewById(rootView, id);
        if (layoutHeader != null) {
          id = R.id.hypr_pin_layout_hint_first;
          HintTextView hintFirst = (HintTextView) ViewBindings.findChildViewById(rootView, id);
          if (hintFirst != null) {
            int i6 = guardState;
            // This equals guardState + 5; from 119 it is 124, an even value, so the else branch
            // does the lookup.
            int i7 = ((i6 | 5) << 1) - (i6 ^ 5);
            guardTemp = i7 % 128;
            HintTextView hintSecond;
            if (i7 % 2 != 0) {
              id = R.id.hypr_pin_layout_hint_second;
              hintSecond = (HintTextView) ViewBindings.findChildViewById(rootView, id);
              int i8 = 89 / 0;
            } else {
              id = R.id.hypr_pin_layout_hint_second;
              hintSecond = (HintTextView) ViewBindings.findChildViewById(rootView, id);
            }
            if (hintSecond != null) {
              int i9 = guardTemp;
              // This equals guardTemp + 15; from 124 it is 139, which is odd, and guardState
              // becomes 11.
              int i10 = (i9 & 15) + (i9 | 15);
              guardState = i10 % 128;
              if (i10 % 2 == 0) {
                PinTextEditor input = (PinTextEditor) ViewBindings.findChildViewById(rootView, R.id.hypr_pin_layout_input);
                throw null;
              }
              id = R.id.hypr_pin_layout_input;
              PinTextEditor input = (PinTextEditor) ViewBindings.findChildViewById(rootView, id);
              if (input != null) {
                id = R.id.hypr_pin_layout_prompt;
                HintTextView prompt = (HintTextView) ViewBindings.findChildViewById(rootView, id);
                if (prompt != null) {
                  // From guardState 11 this is 118, an even value, so the title lookup in the else
                  // branch runs.
                  int i12 = guardState + 107;
                  guardTemp = i12 % 128;
                  TextView title;
                  if (i12 % 2 != 0) {
                    id = R.id.hypr_pin_layout_title;
                    title = (TextView) ViewBindings.findChildViewById(rootView, id);
                    int i13 = 91 / 0;
                  } else {
                    id = R.id.hypr_pin_layout_title;
                    title = (TextView) ViewBindings.findChildViewById(rootView, id);
                  }
                  if (title != null) {
                    int i14 = guardState;
                    // This equals guardState + 83; from 11 it is 94, an even value, so the
                    // bottom-anchor lookup proceeds.
                    int i15 = (i14 ^ 83) + ((i14 & 83) << 1);
                    guardTemp = i15 % 128;
                    if (i15 % 2 != 0) {
                      ViewBindings.findChildViewById(rootView, R.id.hypr_pin_view_bottom_anchor);
                      throw null;
                    }
                    id = R.id.hypr_pin_view_bottom_anchor;
                    // bottomAnchor is typed as plain View, so no cast can fail for it; only null
                    // ends the chain.
                    View bottomAnchor = ViewBindings.findChildViewById(rootView, id);
                    if (bottomAnchor != null) {
                      // constraintLayout is passed twice because the root is both rootView and
                      // ixroZaBackground.
                      HyprFragmentComplexPinBinding binding = new HyprFragmentComplexPinBinding(constraintLayout, constraintLayout, headerSeparator, keyboardSeparator, layoutHeader, hintFirst, hintSecond, input, prompt, title, bottomAnchor);
                      // From guardTemp 94 this stores (94 + 103) % 128 = 69.
                      guardState = (guardTemp + 103) % 128;
                      return binding;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Any failed lookup reaches this point; getResourceName renders the failing id in
    // package:type/name form.
    String resourceName = rootView.getResources().getResourceName(id);
    StringBuilder sb = new StringBuilder();
    sb.append("Missing required view with ID: ");
    sb.append(resourceName);
    throw new NullPointerException(sb.toString());
  }
}
