/*
 * Binds the views of layout R.layout.hypr_fragment_pin_single_verify_screen_reader_enabled to
 * typed fields, so callers need not look them up by id. inflate builds the view tree and hands it
 * to bind. bind resolves each required child in a fixed order, delegates the included title block
 * to HyprViewPinOverlayTitleBinding, and then builds the instance. getRoot and getRootLayout both
 * return the stored top-level RelativeLayout. The two static counters are shared by every instance
 * and every call, so their values depend on the whole call history in the process.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidpinframework.R;

/**
 * Instances come only from bind, through the private constructor; every field is final and set
 * once, so a binding keeps pointing at the views present when it was made.
 */
public final class HyprFragmentPinSingleVerifyScreenReaderEnabledBinding implements ViewBinding {
    // Counters updated on every call; their parity decides which branch is taken.
    private static int debugState = 1;
    /**
     * showDebugState starts at 0 and debugState at 1; every write takes a non-negative sum modulo
     * 128, so both stay within 0 to 127.
     */
    private static int showDebugState;
    @NonNull
    public final ImageButton buttonCancel;
    @NonNull
    public final RelativeLayout hyprLayoutTransaction;
    @NonNull
    public final RelativeLayout ixroZaBackground;
    @NonNull
    public final RelativeLayout ixroZaLayoutMovableParent;
    @NonNull
    public final LinearLayout ixroZaLayoutPinEntryTextOne;
    @NonNull
    public final EditText ixroZaTextPinOne;
    @NonNull
    public final View ixroZaViewBottomAnchor2;
    @NonNull
    public final RelativeLayout ixroZaViewButtonLayout;
    @NonNull
    public final View ixroZaViewPinEntryTextBuffer;
    @NonNull
    public final TextView hyprTextTransactionAmount;
    @NonNull
    public final TextView hyprTextTransactionText;
    @NonNull
    public final TextView hyprTextTransactionType;
    @NonNull
    public final HyprViewPinOverlayTitleBinding layoutTitle;
    @NonNull
    private final RelativeLayout rootView;

    /**
     * The root is kept in its own field, but bind passes that same view again as
     * ixroZaBackground.
     */
    private HyprFragmentPinSingleVerifyScreenReaderEnabledBinding(@NonNull RelativeLayout relativeLayout, @NonNull ImageButton imageButton, @NonNull RelativeLayout relativeLayout2, @NonNull RelativeLayout relativeLayout3, @NonNull RelativeLayout relativeLayout4, @NonNull LinearLayout linearLayout, @NonNull EditText editText, @NonNull View view, @NonNull RelativeLayout relativeLayout5, @NonNull View view2, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull HyprViewPinOverlayTitleBinding hyprViewPinOverlayTitleBinding) {
        // Plain stores with no checks: the non-null guarantee rests on bind, which rejects any
        // missing view before calling here.
        this.rootView = relativeLayout;
        this.buttonCancel = imageButton;
        this.hyprLayoutTransaction = relativeLayout2;
        this.ixroZaBackground = relativeLayout3;
        this.ixroZaLayoutMovableParent = relativeLayout4;
        this.ixroZaLayoutPinEntryTextOne = linearLayout;
        this.ixroZaTextPinOne = editText;
        this.ixroZaViewBottomAnchor2 = view;
        this.ixroZaViewButtonLayout = relativeLayout5;
        this.ixroZaViewPinEntryTextBuffer = view2;
        this.hyprTextTransactionAmount = textView;
        this.hyprTextTransactionText = textView2;
        this.hyprTextTransactionType = textView3;
        this.layoutTitle = hyprViewPinOverlayTitleBinding;
    }

    @Override 
    @NonNull
    public final View getRoot() {
        // Gets its result from getRootLayout, so both accessors hand back the same rootView
        // object; the additions of 123 and 15 only move the shared counters.
        int i = showDebugState + 123;
        debugState = i % 128;
        if (i % 2 == 0) {
            getRootLayout();
            throw null;
        }
        RelativeLayout relativeLayout = getRootLayout();
        int i2 = debugState + 15;
        showDebugState = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        return relativeLayout;
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        // Worked example: with showDebugState 0, debugState becomes 105; the next line's ((i |
        // 119) << 1) - (i ^ 119) is just i + 119, so showDebugState becomes 224 % 128 = 96.
        int i = (showDebugState + 105) % 128;
        debugState = i;
        RelativeLayout relativeLayout = this.rootView;
        showDebugState = (((i | 119) << 1) - (i ^ 119)) % 128;
        return relativeLayout;
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyScreenReaderEnabledBinding inflate(@NonNull LayoutInflater layoutInflater) {
        int i = debugState;
        // (i & 21) + (i | 21) equals i + 21, so debugState 1 yields showDebugState 22.
        showDebugState = ((i & 21) + (i | 21)) % 128;
        // Delegates with a null parent and z false, so the returned tree is attached to nothing
        // and the caller must add getRoot() to a container.
        HyprFragmentPinSingleVerifyScreenReaderEnabledBinding inflate = inflate(layoutInflater, null, false);
        int i2 = showDebugState;
        int i3 = (i2 ^ 41) + ((i2 & 41) << 1);
        debugState = i3 % 128;
        if (i3 % 2 == 0) {
            throw null;
        }
        return inflate;
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyScreenReaderEnabledBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        int i = debugState;
        // (i & 5) + (i | 5) equals i + 5; with debugState 1 the sum is 6, which is even, so the
        // else branch below runs.
        int i2 = (i & 5) + (i | 5);
        showDebugState = i2 % 128;
        View inflate;
        if (i2 % 2 != 0) {
            inflate = layoutInflater.inflate(R.layout.hypr_fragment_pin_single_verify_screen_reader_enabled, viewGroup, true);
            if (z) {
                viewGroup.addView(inflate);
                int i3 = debugState;
                showDebugState = (((i3 | 91) << 1) - (i3 ^ 91)) % 128;
            }
        } else {
            // Inflates without attaching; a non-null viewGroup is still used so the root receives
            // layout parameters suited to that parent.
            inflate = layoutInflater.inflate(R.layout.hypr_fragment_pin_single_verify_screen_reader_enabled, viewGroup, false);
            // Attaching is left to this explicit addView, which needs a non-null viewGroup
            // whenever z is true.
            if (z) {
                viewGroup.addView(inflate);
                int i3 = debugState;
                showDebugState = (((i3 | 91) << 1) - (i3 ^ 91)) % 128;
            }
        }
        // bind checks every required child, so a layout that lacks one fails here instead of at a
        // later field access.
        HyprFragmentPinSingleVerifyScreenReaderEnabledBinding bind = bind(inflate);
        int i4 = showDebugState + 107;
        debugState = i4 % 128;
        if (i4 % 2 == 0) {
            throw null;
        }
        return bind;
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyScreenReaderEnabledBinding bind(@NonNull View view) {
        View findChildViewById;
        // Lookups run in a fixed order, and i2 is set to each id just before its lookup, so when
        // one fails i2 still holds the id of the first view not found.
        showDebugState = (debugState + 25) % 128;
        int i2 = R.id.button_cancel;
        // Each result is cast to the widget type the field expects, so an id present on a view of
        // another type raises ClassCastException rather than the missing-view error.
        ImageButton imageButton = (ImageButton) ViewBindings.findChildViewById(view, i2);
        // Every null result leaves this block, either by falling out of the nested ifs or by break
        // missingView, and lands on the throw at the end of the method.
        missingView:
        {
            if (imageButton != null) {
                int i = debugState;
                int i3 = (i ^ 45) + ((i & 45) << 1);
                showDebugState = i3 % 128;
                if (i3 % 2 != 0) {
                    RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, R.id.hypr_layout_transaction);
                    throw null;
                }
                i2 = R.id.hypr_layout_transaction;
                RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
                if (relativeLayout != null) {
                    // The root is not looked up by id: view itself is cast to RelativeLayout and
                    // later passed both as rootView and as ixroZaBackground, so bind needs a
                    // RelativeLayout root.
                    RelativeLayout relativeLayout2 = (RelativeLayout) view;
                    i2 = R.id.hypr_pin_layout_movable_parent;
                    RelativeLayout relativeLayout3 = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
                    if (relativeLayout3 != null) {
                        showDebugState = (debugState + 103) % 128;
                        i2 = R.id.hypr_pin_layout_pin_entry_text_one;
                        LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i2);
                        if (linearLayout != null) {
                            i2 = R.id.hypr_pin_text_pin_one;
                            EditText editText = (EditText) ViewBindings.findChildViewById(view, i2);
                            if (editText != null) {
                                int i4 = showDebugState;
                                int i5 = (i4 ^ 15) + ((i4 & 15) << 1);
                                debugState = i5 % 128;
                                if (i5 % 2 == 0) {
                                    i2 = R.id.hypr_pin_view_bottom_anchor_2;
                                    findChildViewById = ViewBindings.findChildViewById(view, i2);
                                    int i6 = 8 / 0;
                                    if (findChildViewById == null) {
                                        break missingView;
                                    }
                                } else {
                                    // This lookup and the one for
                                    // hypr_pin_view_pin_entry_text_buffer keep the plain View type
                                    // with no cast, so any kind of view satisfies them.
                                    i2 = R.id.hypr_pin_view_bottom_anchor_2;
                                    findChildViewById = ViewBindings.findChildViewById(view, i2);
                                    if (findChildViewById == null) {
                                        break missingView;
                                    }
                                }
                                i2 = R.id.hypr_pin_view_button_layout;
                                RelativeLayout relativeLayout4 = (RelativeLayout) ViewBindings.findChildViewById(view, i2);
                                if (relativeLayout4 != null) {
                                    debugState = (((showDebugState | 53) << 1) - (showDebugState ^ 53)) % 128;
                                    i2 = R.id.hypr_pin_view_pin_entry_text_buffer;
                                    View findChildViewById2 = ViewBindings.findChildViewById(view, i2);
                                    if (findChildViewById2 != null) {
                                        i2 = R.id.hypr_text_transaction_amount;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i2);
                                        if (textView != null) {
                                            int i7 = showDebugState;
                                            int i8 = ((i7 | 71) << 1) - (i7 ^ 71);
                                            debugState = i8 % 128;
                                            TextView textView2;
                                            if (i8 % 2 == 0) {
                                                i2 = R.id.hypr_text_transaction_text;
                                                textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                int i9 = 44 / 0;
                                                if (textView2 == null) {
                                                    break missingView;
                                                }
                                            } else {
                                                i2 = R.id.hypr_text_transaction_text;
                                                textView2 = (TextView) ViewBindings.findChildViewById(view, i2);
                                                if (textView2 == null) {
                                                    break missingView;
                                                }
                                            }
                                            i2 = R.id.hypr_text_transaction_type;
                                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i2);
                                            if (textView3 != null) {
                                                i2 = R.id.layout_title;
                                                // layout_title is bound as a nested binding; if one
                                                // of the title's own children is absent,
                                                // HyprViewPinOverlayTitleBinding.bind throws its own
                                                // missing-view error naming that child.
                                                View findChildViewById3 = ViewBindings.findChildViewById(view, i2);
                                                if (findChildViewById3 != null) {
                                                    HyprViewPinOverlayTitleBinding bind = HyprViewPinOverlayTitleBinding.bind(findChildViewById3);
                                                    // Arguments follow the constructor order: the root
                                                    // first, then the same root again as
                                                    // ixroZaBackground.
                                                    HyprFragmentPinSingleVerifyScreenReaderEnabledBinding hyprFragmentPinSingleVerifyScreenReaderEnabledBinding = new HyprFragmentPinSingleVerifyScreenReaderEnabledBinding(relativeLayout2, imageButton, relativeLayout, relativeLayout2, relativeLayout3, linearLayout, editText, findChildViewById, relativeLayout4, findChildViewById2, textView, textView2, textView3, bind);
                                                    int i10 = debugState;
                                                    showDebugState = (((i10 | 73) << 1) - (i10 ^ 73)) % 128;
                                                    return hyprFragmentPinSingleVerifyScreenReaderEnabledBinding;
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
        }
        // Example: if R.id.hypr_text_transaction_type is absent, i2 still holds that id,
        // getResourceName expands it to the package:type/entry form, and that name ends the
        // message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }
}
