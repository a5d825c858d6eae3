/*
 * Binds the accept-deeplink layout to typed fields. It has a LinearLayout root, an ImageView
 * cancel button, a title TextView, a description TextView, and an OK element wrapped in its own
 * HyprCommonViewAcceptOkBinding. Both inflate overloads build the tree from the layout resource
 * and call bind. bind resolves every child in order, delegates the OK element to the nested
 * binding class, and throws naming the first ID it cannot find.
 */
package com.mirinix.hyprandroidcommon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.R;

public final class HyprCommonFragmentAcceptDeeplinkBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Cancel is typed as a plain ImageView here. A view with this ID of an unrelated type fails with
   * ClassCastException during bind.
   */
  @NonNull
  public final ImageView buttonCancel;

  @NonNull
  public final HyprCommonViewAcceptOkBinding buttonOk;

  @NonNull
  public final TextView textAcceptDeeplinkDesc;

  @NonNull
  public final TextView textAcceptDeeplinkTitle;

  @NonNull
  public static HyprCommonFragmentAcceptDeeplinkBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HyprCommonFragmentAcceptDeeplinkBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so its own root is returned; it joins the parent only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.hypr_common_fragment_accept_deeplink, parent, false);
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

  private HyprCommonFragmentAcceptDeeplinkBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView buttonCancel, @NonNull HyprCommonViewAcceptOkBinding buttonOk,
      @NonNull TextView textAcceptDeeplinkDesc, @NonNull TextView textAcceptDeeplinkTitle) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonOk = buttonOk;
    this.textAcceptDeeplinkDesc = textAcceptDeeplinkDesc;
    this.textAcceptDeeplinkTitle = textAcceptDeeplinkTitle;
  }

  @NonNull
  public static HyprCommonFragmentAcceptDeeplinkBinding bind(@NonNull View rootView) {
    int id;
    // Checks run cancel, OK, description, then title. For example, an absent description stops the
    // block with id still set to text_accept_deeplink_desc, so the message ends with that name.
    missingId: {
      id = R.id.button_cancel;
      ImageView buttonCancel = ViewBindings.findChildViewById(rootView, id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_ok;
      // The OK element is taken as a generic View because only the nested binding class inspects
      // its children.
      View buttonOk = ViewBindings.findChildViewById(rootView, id);
      if (buttonOk == null) {
        break missingId;
      }
      // Exceptions from the nested bind pass straight through this method. They bypass the
      // missing-ID message and skip the text lookups that follow.
      HyprCommonViewAcceptOkBinding binding_buttonOk = HyprCommonViewAcceptOkBinding.bind(buttonOk);

      id = R.id.text_accept_deeplink_desc;
      TextView textAcceptDeeplinkDesc = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptDeeplinkDesc == null) {
        break missingId;
      }

      id = R.id.text_accept_deeplink_title;
      TextView textAcceptDeeplinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (textAcceptDeeplinkTitle == null) {
        break missingId;
      }

      // The cast fixes the root type to LinearLayout, the type getRoot returns.
      return new HyprCommonFragmentAcceptDeeplinkBinding((LinearLayout) rootView, buttonCancel,
          binding_buttonOk, textAcceptDeeplinkDesc, textAcceptDeeplinkTitle);
    }
    // The resource name replaces the bare integer so the exception shows which layout child is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
