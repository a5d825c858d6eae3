/*
 * Binds the accept-transaction layout to typed fields. It has a LinearLayout root, an AcceptCancel
 * cancel button, an OK element bound by HyprCommonViewAcceptOkBinding, and TextViews for the
 * amount and the question. inflate builds the view tree and passes it to bind. bind finds each
 * child in a fixed order, binds the nested OK element, and either returns the wrapper or throws
 * naming the first absent ID. The finished object only hands out the views it found.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.icons.AcceptCancel;

public final class HyprCommonFragmentAcceptTransactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcceptCancel buttonCancel;

  /**
   * Holds the nested binding made from the button_ok view, so its inner views are reached through
   * this object's own fields.
   */
  @NonNull
  public final HyprCommonViewAcceptOkBinding buttonOk;

  @NonNull
  public final TextView textTransactionAmount;

  @NonNull
  public final TextView textTransactionQuestion;

  @NonNull
  public static HyprCommonFragmentAcceptTransactionBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentAcceptTransactionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly. The returned root is the layout's own view, and the later
    // addView runs only for attachToParent true with a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_fragment_accept_transaction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  private HyprCommonFragmentAcceptTransactionBinding(@NonNull LinearLayout rootView,
      @NonNull AcceptCancel buttonCancel, @NonNull HyprCommonViewAcceptOkBinding buttonOk,
      @NonNull TextView textTransactionAmount, @NonNull TextView textTransactionQuestion) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textTransactionAmount = textTransactionAmount;
    this.textTransactionQuestion = textTransactionQuestion;
  }

  @NonNull
  public static HyprCommonFragmentAcceptTransactionBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup so that, after a break, it identifies the failed child.
    // For example, a layout lacking the question text ends with id set to
    // text_transaction_question after the other three were found.
    int id;
    missingId: {
      id = R.id.button_cancel;
      AcceptCancel buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      // Fetched as a generic View because it is handed to HyprCommonViewAcceptOkBinding.bind,
      // which resolves the children inside it.
      View buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }
      // An exception from this nested bind propagates out of the method, skipping the missing-ID
      // path and the amount and question lookups.
      HyprCommonViewAcceptOkBinding binding_buttonOk = HyprCommonViewAcceptOkBinding.bind(buttonOk);

      id = R.id.text_transaction_amount;
      TextView textTransactionAmount = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionAmount == null) {
        break missingId;
      }

      id = R.id.text_transaction_question;
      TextView textTransactionQuestion = ViewBindings.findChildViewById(rootView, id);
      if (textTransactionQuestion == null) {
        break missingId;
      }

      // The root is cast to LinearLayout; passing bind a view of another layout type throws
      // ClassCastException here.
      return new HyprCommonFragmentAcceptTransactionBinding((LinearLayout) rootView, buttonCancel,
          binding_buttonOk, textTransactionAmount, textTransactionQuestion);
    }
    // The ID is converted to its resource name for the exception text; getResourceName expects the
    // ID to exist in the view's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
