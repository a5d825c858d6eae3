/*
 * Binds the title block from R.layout.hypr_view_pin_overlay_title: an image, a text view and a
 * padding view under a LinearLayout root. inflate creates the tree and passes it to bind, which
 * looks up the three children by id and builds the instance; the screen's binding also calls bind
 * directly on its included title view. buildState and showState are static, so every instance and
 * every call shares them.
 */
package com.mirinix.hyprandroidpinframework.databinding;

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

import com.mirinix.hyprandroidpinframework.R;

public final class HyprViewPinOverlayTitleBinding implements ViewBinding {
    // Counters updated on every call; their parity decides which branch is taken.
    private static int buildState;
    /**
     * showState starts at 1 and buildState at 0; every write is a non-negative sum taken modulo
     * 128, keeping both within 0 to 127.
     */
    private static int showState = 1;
    @NonNull
    public final ImageView imgInfo;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView textOverlayPinTitle;
    @NonNull
    public final View viewTitlePadding;

    private HyprViewPinOverlayTitleBinding(@NonNull LinearLayout linearLayout, @NonNull ImageView imageView, @NonNull TextView textView, @NonNull View view) {
        this.rootLayout = linearLayout;
        this.imgInfo = imageView;
        this.textOverlayPinTitle = textView;
        this.viewTitlePadding = view;
    }

    @Override 
    @NonNull
    public final View getRoot() {
        int i = buildState;
        // (i & 121) + (i | 121) equals i + 121; with buildState 0 the sum is 121, which is odd, so
        // the branch is skipped and the root is returned.
        int i2 = (i & 121) + (i | 121);
        showState = i2 % 128;
        if (i2 % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    @NonNull
    public final LinearLayout getRootLayout() {
        int i = buildState;
        int i2 = i + 125;
        showState = i2 % 128;
        LinearLayout linearLayout;
        if (i2 % 2 == 0) {
            linearLayout = this.rootLayout;
            int i3 = 84 / 0;
        } else {
            linearLayout = this.rootLayout;
        }
        // Computed from the buildState read at entry, not from the value just stored: (i ^ 45) +
        // ((i & 45) << 1) equals i + 45, so buildState 0 leaves showState at 45.
        showState = ((i ^ 45) + ((i & 45) << 1)) % 128;
        return linearLayout;
    }

    @NonNull
    public static HyprViewPinOverlayTitleBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // With buildState 0 the sum is 33, which is odd, so the arm passing false is taken and the
        // inflated tree stays detached.
        int i = buildState + 33;
        showState = i % 128;
        HyprViewPinOverlayTitleBinding inflate = i % 2 == 0 ? inflate(layoutInflater, null, true) : inflate(layoutInflater, null, false);
        int i2 = buildState + 99;
        showState = i2 % 128;
        if (i2 % 2 == 0) {
            int i3 = 14 / 0;
        }
        return inflate;
    }

    @NonNull
    public static HyprViewPinOverlayTitleBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = buildState;
        showState = (((i | 83) << 1) - (i ^ 83)) % 128;
        // Always inflates with attachToRoot false, passing viewGroup only so the root gets layout
        // parameters from it; when z is true the view is added by hand below, which needs
        // viewGroup to be non-null.
        View inflate = layoutInflater.inflate(R.layout.hypr_view_pin_overlay_title, viewGroup, false);
        if (z) {
            int i2 = buildState + 87;
            showState = i2 % 128;
            if (i2 % 2 == 0) {
                viewGroup.addView(inflate);
                int i3 = 82 / 0;
            } else {
                viewGroup.addView(inflate);
            }
            int i4 = showState;
            buildState = (((i4 | 115) << 1) - (i4 ^ 115)) % 128;
        }
        // Binding happens after any attach, so the returned fields refer to the same views that
        // now sit in viewGroup.
        HyprViewPinOverlayTitleBinding bind = bind(inflate);
        int i5 = buildState;
        int i6 = (i5 & 105) + (i5 | 105);
        showState = i6 % 128;
        if (i6 % 2 == 0) {
            int i7 = 42 / 0;
        }
        return bind;
    }

    @NonNull
    public static HyprViewPinOverlayTitleBinding bind(@NonNull View view) {
        int i = buildState;
        showState = (((i | 63) << 1) - (i ^ 63)) % 128;
        int i2 = R.id.img_info;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, i2);
        if (imageView != null) {
            buildState = (showState + 123) % 128;
            i2 = R.id.text_overlay_pin_title;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
            if (textView != null) {
                showState = (buildState + 65) % 128;
                i2 = R.id.view_title_padding;
                View findChildViewById = ViewBindings.findChildViewById(view, i2);
                if (findChildViewById != null) {
                    // The root is cast to LinearLayout here, so a view with another root type
                    // fails with ClassCastException instead of the missing-view message.
                    HyprViewPinOverlayTitleBinding hyprViewPinOverlayTitleBinding = new HyprViewPinOverlayTitleBinding((LinearLayout) view, imageView, textView, findChildViewById);
                    buildState = (showState + 99) % 128;
                    return hyprViewPinOverlayTitleBinding;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
