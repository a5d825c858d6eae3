/*
 * Binds the children of the single-PIN verify layout into typed fields. inflate loads the layout,
 * bind looks up each required child by ID, and the private constructor stores the results. Lookups
 * run in a fixed order inside nested null checks, and the first missing child ends the chain with
 * a NullPointerException that names its resource. Two static counters, shared by every instance,
 * are rewritten modulo 128 by each method, and several branches depend on the parity of their
 * sums. getRoot delegates to getRootLayout, which returns the view that bind received.
 */
package com.mirinix.hyprandroidpinframework.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;
import com.mirinix.hyprandroidpinframework.R;

public final class HyprFragmentPinSingleVerifyBinding implements ViewBinding {

    // Counters driving the branch checks spread through this class.
    private static int primaryCounter = 1;

    /**
     * Left unset, so it starts at the int default of 0; every later write keeps it in the range 0
     * to 127.
     */
    private static int secondaryCounter;

    /**
     * The view handed to bind, cast to RelativeLayout, so a layout whose top element has another
     * type fails in bind with a ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final RelativeLayout hyprLayoutTransaction;
    /**
     * The six PIN boxes are named by position, but bind looks them up in the order fifth, first,
     * fourth, second, sixth, third, which is the alphabetical order of their IDs.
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
    /**
     * Declared as plain View because findChildViewById returns View and bind adds no cast, so any
     * view class under this ID binds.
     */
    @NonNull
    public final View ixroZaLayoutButtonCancel;
    @NonNull
    public final RelativeLayout ixroZaLayoutMovableParent;
    @NonNull
    public final LinearLayout ixroZaLayoutPinEntryLayout;
    @NonNull
    public final TextView ixroZaLayoutPinEntryText;
    @NonNull
    public final LinearLayout ixroZaLayoutPinOne;
    /**
     * Also plain View with no cast in bind, like the cancel view and the text buffer below.
     */
    @NonNull
    public final View ixroZaViewBottomAnchor;
    @NonNull
    public final View ixroZaViewPinEntryTextBuffer;
    @NonNull
    public final TextView hyprTextTransactionAmount;
    @NonNull
    public final TextView hyprTextTransactionText;
    @NonNull
    public final TextView hyprTextTransactionType;

    /**
     * Only bind calls this constructor, after every lookup has returned non-null, so none of the
     * fields is null. Many parameters share a type, so arguments swapped in the bind call would
     * still compile and quietly bind the wrong view.
     */
    private HyprFragmentPinSingleVerifyBinding(@NonNull RelativeLayout rootView,
                                               @NonNull RelativeLayout hyprLayoutTransaction,
                                               @NonNull HyprStatefullEditText ixroZaEditviewPinOneFifth, @NonNull HyprStatefullEditText ixroZaEditviewPinOneFirst, @NonNull HyprStatefullEditText ixroZaEditviewPinOneFourth, @NonNull HyprStatefullEditText ixroZaEditviewPinOneSecond, @NonNull HyprStatefullEditText ixroZaEditviewPinOneSixth, @NonNull HyprStatefullEditText ixroZaEditviewPinOneThird, @NonNull View ixroZaLayoutButtonCancel, @NonNull RelativeLayout ixroZaLayoutMovableParent, @NonNull LinearLayout ixroZaLayoutPinEntryLayout, @NonNull TextView ixroZaLayoutPinEntryText, @NonNull LinearLayout ixroZaLayoutPinOne, @NonNull View ixroZaViewBottomAnchor, @NonNull View ixroZaViewPinEntryTextBuffer, @NonNull TextView hyprTextTransactionAmount, @NonNull TextView hyprTextTransactionText, @NonNull TextView hyprTextTransactionType) {
        this.rootView = rootView;
        this.hyprLayoutTransaction = hyprLayoutTransaction;
        this.ixroZaEditviewPinOneFifth = ixroZaEditviewPinOneFifth;
        this.ixroZaEditviewPinOneFirst = ixroZaEditviewPinOneFirst;
        this.ixroZaEditviewPinOneFourth = ixroZaEditviewPinOneFourth;
        this.ixroZaEditviewPinOneSecond = ixroZaEditviewPinOneSecond;
        this.ixroZaEditviewPinOneSixth = ixroZaEditviewPinOneSixth;
        this.ixroZaEditviewPinOneThird = ixroZaEditviewPinOneThird;
        this.ixroZaLayoutButtonCancel = ixroZaLayoutButtonCancel;
        this.ixroZaLayoutMovableParent = ixroZaLayoutMovableParent;
        this.ixroZaLayoutPinEntryLayout = ixroZaLayoutPinEntryLayout;
        this.ixroZaLayoutPinEntryText = ixroZaLayoutPinEntryText;
        this.ixroZaLayoutPinOne = ixroZaLayoutPinOne;
        this.ixroZaViewBottomAnchor = ixroZaViewBottomAnchor;
        this.ixroZaViewPinEntryTextBuffer = ixroZaViewPinEntryTextBuffer;
        this.hyprTextTransactionAmount = hyprTextTransactionAmount;
        this.hyprTextTransactionText = hyprTextTransactionText;
        this.hyprTextTransactionType = hyprTextTransactionType;
    }

    @Override
    @NonNull
    public final View getRoot() {
        // Example with secondaryCounter at 0: i is 9, primaryCounter becomes 9, 9 is odd, and the
        // method returns getRootLayout.
        int i = secondaryCounter + 9;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            getRootLayout();
            throw null;
        }
        return getRootLayout();
    }

    @NonNull
    public final RelativeLayout getRootLayout() {
        // The counter is read before the root is returned so that the next counter can be derived
        // from it; with primaryCounter at 9, secondaryCounter becomes 10.
        int counter = primaryCounter;
        RelativeLayout relativeLayout = this.rootView;
        secondaryCounter = (counter + 1) % 128;
        return relativeLayout;
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyBinding inflate(@NonNull LayoutInflater inflater) {
        // Calls the three-argument overload with no parent, and the attach flag comes from parity.
        // Example: secondaryCounter 10 gives i = 51, primaryCounter 51, and 51 is odd, so the flag
        // is false.
        int i = secondaryCounter + 41;
        primaryCounter = i % 128;
        return inflate(inflater, null, i % 2 == 0);
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        // Example: primaryCounter 51 gives secondaryCounter 64. This write changes no view; it
        // only feeds the parity test after bind.
        secondaryCounter = (primaryCounter + 13) % 128;
        // The inflater is always told not to attach, so the parent only supplies layout params and
        // the inflated view itself is returned. Attaching is done separately below when z is true.
        View inflate = layoutInflater.inflate(R.layout.hypr_fragment_pin_single_verify, viewGroup, false);
        if (z) {
            primaryCounter = (secondaryCounter + 47) % 128;
            // When z is true, viewGroup must be non-null, because addView is called on it
            // directly.
            viewGroup.addView(inflate);
            secondaryCounter = (primaryCounter + 65) % 128;
        }
        // Binding runs after any attach, so the root the binding holds is the inflated layout,
        // never the parent.
        HyprFragmentPinSingleVerifyBinding bind = bind(inflate);
        int i = secondaryCounter + 29;
        primaryCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return bind;
    }

    @NonNull
    public static HyprFragmentPinSingleVerifyBinding bind(@NonNull View view) {
        primaryCounter = (secondaryCounter + 93) % 128;
        // Each lookup first stores its ID in id, so when a lookup returns null, the exception at
        // the end reports that view's resource name.
        int id = R.id.hypr_layout_transaction;
        // findChildViewById searches the given view's descendants. The cast throws
        // ClassCastException if the layout holds a different class under this ID.
        RelativeLayout relativeLayout = (RelativeLayout) ViewBindings.findChildViewById(view, id);
        if (relativeLayout != null) {
            int i = secondaryCounter + 77;
            primaryCounter = i % 128;
            if (i % 2 == 0) {
                HyprStatefullEditText fifthEditText = (HyprStatefullEditText) ViewBindings.findChildViewById(view, R.id.hypr_pin_editview_pin_one_fifth);
                throw null;
            }
            // id is reassigned here because the lookup in the parity branch above does not update
            // it.
            id = R.id.hypr_pin_editview_pin_one_fifth;
            // The fifth PIN box is the first box looked up, so a layout missing several boxes
            // reports this one.
            HyprStatefullEditText hyprStatefullEditText = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
            if (hyprStatefullEditText != null) {
                id = R.id.hypr_pin_editview_pin_one_first;
                HyprStatefullEditText hyprStatefullEditText2 = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
                if (hyprStatefullEditText2 != null) {
                    // Counter writes like this one change no view bound here; they only change the
                    // sums that later parity checks test.
                    primaryCounter = (secondaryCounter + 19) % 128;
                    id = R.id.hypr_pin_editview_pin_one_fourth;
                    HyprStatefullEditText hyprStatefullEditText3 = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
                    if (hyprStatefullEditText3 != null) {
                        id = R.id.hypr_pin_editview_pin_one_second;
                        HyprStatefullEditText hyprStatefullEditText4 = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
                        if (hyprStatefullEditText4 != null) {
                            int i2 = primaryCounter + 85;
                            secondaryCounter = i2 % 128;
                            if (i2 % 2 != 0) {
                                HyprStatefullEditText sixthEditText = (HyprStatefullEditText) ViewBindings.findChildViewById(view, R.id.hypr_pin_editview_pin_one_sixth);
                                throw null;
                            }
                            // As with the fifth box, id is set again for the sixth box because the
                            // branch above looked it up without recording its ID.
                            id = R.id.hypr_pin_editview_pin_one_sixth;
                            HyprStatefullEditText hyprStatefullEditText5 = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
                            if (hyprStatefullEditText5 != null) {
                                id = R.id.hypr_pin_editview_pin_one_third;
                                HyprStatefullEditText hyprStatefullEditText6 = (HyprStatefullEditText) ViewBindings.findChildViewById(view, id);
                                if (hyprStatefullEditText6 != null) {
                                    secondaryCounter = (primaryCounter + 45) % 128;
                                    id = R.id.hypr_pin_layout_button_cancel;
                                    // No cast here, so the cancel control can be a button, a
                                    // layout or any other View.
                                    View findChildViewById = ViewBindings.findChildViewById(view, id);
                                    if (findChildViewById != null) {
                                        id = R.id.hypr_pin_layout_movable_parent;
                                        RelativeLayout relativeLayout2 = (RelativeLayout) ViewBindings.findChildViewById(view, id);
                                        if (relativeLayout2 != null) {
                                            secondaryCounter = (primaryCounter + 105) % 128;
                                            id = R.id.hypr_pin_layout_pin_entry_layout;
                                            // Cast to LinearLayout; a different container type
                                            // under this ID throws ClassCastException instead of
                                            // reaching the null check.
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                            if (linearLayout != null) {
                                                id = R.id.hypr_pin_layout_pin_entry_text;
                                                TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
                                                if (textView != null) {
                                                    id = R.id.hypr_pin_layout_pin_one;
                                                    LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, id);
                                                    if (linearLayout2 != null) {
                                                        int i3 = secondaryCounter + 123;
                                                        primaryCounter = i3 % 128;
                                                        // id is assigned before the lookup, so a missing
                                                        // bottom anchor is reported by its own name.
                                                        id = R.id.hypr_pin_view_bottom_anchor;
                                                        View findChildViewById2 = ViewBindings.findChildViewById(view, id);
                                                        if (i3 % 2 == 0) {
                                                            int trap = 6 / 0;
                                                        }
                                                        if (findChildViewById2 != null) {
                                                            id = R.id.hypr_pin_view_pin_entry_text_buffer;
                                                            View findChildViewById3 = ViewBindings.findChildViewById(view, id);
                                                            if (findChildViewById3 != null) {
                                                                int i4 = secondaryCounter + 115;
                                                                primaryCounter = i4 % 128;
                                                                if (i4 % 2 == 0) {
                                                                    TextView amountTextView = (TextView) ViewBindings.findChildViewById(view, R.id.hypr_text_transaction_amount);
                                                                    throw null;
                                                                }
                                                                // id is set again because the lookup in the branch
                                                                // above did not record the amount field's ID.
                                                                id = R.id.hypr_text_transaction_amount;
                                                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                if (textView2 != null) {
                                                                    id = R.id.hypr_text_transaction_text;
                                                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                    if (textView3 != null) {
                                                                        primaryCounter = (secondaryCounter + 123) % 128;
                                                                        id = R.id.hypr_text_transaction_type;
                                                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, id);
                                                                        if (textView4 != null) {
                                                                            // The root argument is the bind parameter itself,
                                                                            // cast to RelativeLayout; a root of any other type
                                                                            // throws ClassCastException only here, after all
                                                                            // seventeen child lookups have succeeded.
                                                                            HyprFragmentPinSingleVerifyBinding hyprFragmentPinSingleVerifyBinding = new HyprFragmentPinSingleVerifyBinding((RelativeLayout) view, relativeLayout, hyprStatefullEditText, hyprStatefullEditText2, hyprStatefullEditText3, hyprStatefullEditText4, hyprStatefullEditText5, hyprStatefullEditText6, findChildViewById, relativeLayout2, linearLayout, textView, linearLayout2, findChildViewById2, findChildViewById3, textView2, textView3, textView4);
                                                                            int i5 = secondaryCounter + 107;
                                                                            primaryCounter = i5 % 128;
                                                                            if (i5 % 2 == 0) {
                                                                                int trap = 34 / 0;
                                                                            }
                                                                            return hyprFragmentPinSingleVerifyBinding;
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
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null, and id still holds that lookup's ID. Example: if
        // the text buffer view is absent, id is R.id.hypr_pin_view_pin_entry_text_buffer, and the
        // message ends with that entry's full resource name from getResourceName.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
