/*
 * Binds the accept-authentication layout to typed fields. It has a LinearLayout root, an
 * AcceptCancel cancel button, two TextViews for account and username, and an OK element that is
 * itself bound through HyprCommonViewAcceptOkBinding. inflate creates the tree and passes it to
 * bind. bind finds each child in a fixed order, binds the OK element with that class's own bind,
 * and throws on the first absent ID. Callers reach the OK element's inner views through the
 * buttonOk binding rather than through a plain View.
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

public final class HyprCommonFragmentAcceptAuthenticationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AcceptCancel buttonCancel;

  /**
   * Holds the binding object made from the view with ID button_ok, not the view itself.
   */
  @NonNull
  public final HyprCommonViewAcceptOkBinding buttonOk;

  @NonNull
  public final TextView textAuthenticationAccount;

  @NonNull
  public final TextView textAuthenticationUsername;

  @NonNull
  public static HyprCommonFragmentAcceptAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentAcceptAuthenticationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching, so the returned view is its own root; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.hypr_common_fragment_accept_authentication, parent, false);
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

  private HyprCommonFragmentAcceptAuthenticationBinding(@NonNull LinearLayout rootView,
      @NonNull AcceptCancel buttonCancel, @NonNull HyprCommonViewAcceptOkBinding buttonOk,
      @NonNull TextView textAuthenticationAccount, @NonNull TextView textAuthenticationUsername) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textAuthenticationAccount = textAuthenticationAccount;
    this.textAuthenticationUsername = textAuthenticationUsername;
  }

  @NonNull
  public static HyprCommonFragmentAcceptAuthenticationBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: cancel, OK, account, username. The first null lookup breaks
    // out, leaving id set to that child's ID for the message below.
    missingId: {
      id = R.id.button_cancel;
      AcceptCancel buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      // The OK child is fetched as a plain View because it is only passed on to
      // HyprCommonViewAcceptOkBinding.bind.
      View buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind is not caught here. It leaves this method
      // directly, without reaching the missing-ID message and before the account and username
      // lookups run.
      HyprCommonViewAcceptOkBinding binding_buttonOk = HyprCommonViewAcceptOkBinding.bind(buttonOk);

      id = R.id.text_authentication_account;
      TextView textAuthenticationAccount = ViewBindings.findChildViewById(rootView, id);
      if (textAuthenticationAccount == null) {
        break missingId;
      }

      id = R.id.text_authentication_username;
      TextView textAuthenticationUsername = ViewBindings.findChildViewById(rootView, id);
      if (textAuthenticationUsername == null) {
        break missingId;
      }

      // The cast requires the root passed to bind to be a LinearLayout; another type fails with
      // ClassCastException.
      return new HyprCommonFragmentAcceptAuthenticationBinding((LinearLayout) rootView, buttonCancel,
          binding_buttonOk, textAuthenticationAccount, textAuthenticationUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
