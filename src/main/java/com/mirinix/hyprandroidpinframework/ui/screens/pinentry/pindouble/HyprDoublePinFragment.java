/*
 * Drives a two-row PIN screen: the user types a PIN into the first row of fields, repeats it in
 * the second row, and both strings then go to a presenter. Subclasses supply the view ids of each
 * row and wire their own per-field listeners. initViews finds those fields and puts a
 * OneTextWatcher or TwoTextWatcher on each one. Each watcher appends the typed digit to pinOne or
 * pinTwo, masks its field with an asterisk and moves focus on through setFocus. The focus and
 * delete helpers index the rows by the current lengths of pinOne and pinTwo, so each row must hold
 * at least getPinSize() fields. When setFocus finds pinTwo at full length, onPinEntryComplete
 * checks pinOne and either shows an alert or calls the presenter, and resetPins returns the screen
 * to an empty first row.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

import android.app.Activity;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.AndroidCharacter;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.fragment.app.FragmentActivity;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.dialogs.HyprAlertDialogs;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprKeyboardPinFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;
import com.mirinix.hyprandroidpinframework.utils.OverrideUtils;

import java.util.ArrayList;

/**
 * Abstract base for the double-entry PIN screen; a concrete subclass must provide both id lists
 * and the two per-field listener hooks, and must call setPresenter before entry can complete.
 */
@Keep
public abstract class HyprDoublePinFragment extends HyprKeyboardPinFragment{

    /**
     * Static counters shared by every instance of this fragment, so calls on one instance also
     * move the values another instance sees. Each update adds a constant and applies % 128;
     * because they start at 1 and 0 and only grow by positive amounts before the modulo, they stay
     * in 0..127.
     */
    private static int flowSlot = 1;
    private static int flowCode;

    /**
     * The view handed to onViewCreated; the listener setup methods pass it to the subclass hooks,
     * so it is set before initViews runs.
     */
    View rootView;
    /**
     * Digits typed so far in each row. Their lengths choose which field gets focus and which field
     * a deletion clears, and the watchers call length() on them, so they must be non-null from
     * onViewCreated on.
     */
    private String pinOne, pinTwo;
    /**
     * Fields of each row in the order of the subclass's id list; only ids whose view was found are
     * kept.
     */
    private ArrayList<HyprStatefullEditText> oneEditTexts;
    private ArrayList<HyprStatefullEditText> twoEditTexts;

    /**
     * Optional title views; every use in this class checks them for null first.
     */
    private View  titleView, titlePaddingView;

    /**
     * True only while resetPins runs (and cleared again in onResume); the watchers read it through
     * isResetting, and setFocus reads it, so text cleared during a reset is not treated as input.
     */
    private boolean resetting;

    /**
     * Watcher lists kept index-aligned with the field lists: watcher i is attached to field i.
     * resetPins swaps in new lists, so no reference to the old ones should be kept.
     */
    private ArrayList<OneTextWatcher> oneWatchers;
    private ArrayList<TwoTextWatcher> twoWatchers;
    /**
     * Uses the runtime subclass's simple name, so each concrete screen logs under its own tag.
     */
    private final String logTag = "ACME_PI_" + this.getClass().getSimpleName();
    /**
     * Read by onPinEntryComplete to hand over the finished PINs; onResume only logs, and does not
     * fail, when it is still null.
     */
    public HyprDoublePinPresenter mPresenter;

    /**
     * Resource ids of the first-row fields in entry order; the list needs at least getPinSize()
     * ids that resolve, or the watcher and focus code indexes past the end.
     */
    public abstract ArrayList<Integer> getOneResIdEditTexts();
    /**
     * Same as getOneResIdEditTexts but for the confirmation row.
     */
    public abstract ArrayList<Integer> getTwoResIdEditTexts();

    /** @hide */
    /** @exclude */
    public abstract void setupListenersOnEditTextOne(View rootView,
                                                     int editTextResId);

    /** @hide */
    /** @exclude */
    public abstract void setupListenersOnEditTextTwo(View rootView,
                                                     int editTextResId);

    /** @hide */
    /** @exclude */
    @Override
    public void onViewCreated(@NonNull View view,
                              @Nullable Bundle savedInstanceState) {
        flowSlot = (flowCode + 113) % 128;
        // The superclass hook runs first, then saved state is restored before the views are looked
        // up.
        super.onViewCreated(view,
                savedInstanceState);
        restoreBundle(savedInstanceState);
        rootView = view;
        // rootView must already be assigned here, because initViews passes it to the subclass
        // listener hooks.
        initViews(rootView);

        // Both PINs start empty for each new view; a saved pin is not carried over by this method.
        pinOne =  "";

        pinTwo = "";
        int step = flowSlot + 81;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Order matters: the rows are looked up before watchers are created, because watcher creation
     * and attachment index into oneEditTexts and twoEditTexts.
     */
    private void initViews(View rootView) {
        int code = flowCode;
        // ((code | 0x55) << 1) - (code ^ 0x55) equals code + 0x55 written with bit operations; the
        // other mixed forms on these counters reduce to an addition in the same way. Example with
        // code 3: 3 | 0x55 is 87, shifted gives 174, 3 ^ 0x55 is 86, and 174 - 86 = 88 = 3 + 85.
        flowSlot = (((code | 0x55) << 1) - (code ^ 0x55)) % 128;
        // Either lookup may return null when the layout lacks the view; postFocusRunnable and
        // setTitleAccessibilityFocus check for that.
        titleView = rootView.findViewById(R.id.text_overlay_pin_title);
        titlePaddingView = rootView.findViewById(R.id.view_title_padding);

        ArrayList<Integer> editTextOneResearchIdArray = getOneResIdEditTexts();
        ArrayList<Integer> editTextTwoResearchIdArray = getTwoResIdEditTexts();

        oneEditTexts = createHyprStatefullEditTextsViews(rootView, editTextOneResearchIdArray);
        twoEditTexts = createHyprStatefullEditTextsViews(rootView, editTextTwoResearchIdArray);

        // Every field starts with the not-focused line tint before any watcher can react to input.
        setDefaultColor();
        // Subclass listeners and text watchers are attached for both rows in one pass.
        setupAllListenersAndWatchers();
        // Hook that sets the not-matching state at start; it has no effect in this class, and a
        // subclass may override it.
        setPinNotMatchStateView();
        flowSlot = (flowCode + 43) % 128;

    }

    /**
     * This function creates the HyprStatefullEditText views objects.
     * It gets the ArrayList of Integers that contain the resIds of the HyprStatefullEditTexts.
     * @param rootView - view
     * @param oneResIdEditTexts - ArrayList of resIds
     * @return ArrayList of the HyprStatefullEditTexts views objects.
     */
    public ArrayList<HyprStatefullEditText> createHyprStatefullEditTextsViews(View rootView,
                                                                              ArrayList<Integer> oneResIdEditTexts) {
        // The result can be shorter than the id list: an id whose view is missing is skipped, and
        // later lookups by pin position index into this shorter list.
        ArrayList<HyprStatefullEditText> resultEditTexts = new ArrayList<>();
        int code = flowCode;
        flowSlot = ((code & 0x29) + (code | 0x29)) % 128;
        for (int resId : oneResIdEditTexts) {
            int step = flowCode + 75;
            flowSlot = step % 128;
            if (step % 2 == 0) {
                rootView.findViewById(resId);
                throw null;
            }
            // The generic findViewById casts on assignment, so an id that names some other view
            // type throws ClassCastException here.
            HyprStatefullEditText hyprStatefullEditText = rootView.findViewById(resId);
            if(hyprStatefullEditText != null) {
                flowCode = (flowSlot + 3) % 128;
                resultEditTexts.add(hyprStatefullEditText);
                // Each found field is forced visible, whatever visibility the layout gave it.
                hyprStatefullEditText.setVisibility(View.VISIBLE);
            }
            flowCode = (flowSlot + 89) % 128;
        }
        flowCode = (flowSlot + 75) % 128;
        return resultEditTexts;
    }

    /*
        GenerateOneTextWatchers / GenerateTwoTextWatchers
    */
    /**
     * This function creates the TextWatchers objects of the HyprStatefullEditTextOnes.
     * It gets a list of HyprStatefullEditTexts then makes the TextWatchers objects and add them to
     * a list of watchers after that it returns the list.
     * @param editTexts - HyprStatefullEditTexts
     * @return List of the TextWatcher objects;
     */
    public ArrayList<OneTextWatcher> createOneTextWatchers(ArrayList<HyprStatefullEditText> editTexts) {
        // An empty row yields an empty list. Otherwise it yields exactly getPinSize() watchers,
        // one for each field index from 0; a row with fewer fields than the pin size throws
        // IndexOutOfBoundsException.
        ArrayList<OneTextWatcher> oneTextWatchers = new ArrayList<>();
        if (editTexts.size() > 0) {
            int code = flowCode;
            flowSlot = (((code | 0x7d) << 1) - (code ^ 0x7d)) % 128;
            for (int i = 0; i < getPinSize(); i++) {
                HyprDoublePinFragment.OneTextWatcher o = new HyprDoublePinFragment.OneTextWatcher(editTexts.get(i));
                oneTextWatchers.add(o);
                int code1 = flowCode;
                flowSlot = ((code1 ^ 0x79) + ((code1 & 0x79) << 1)) % 128;
            }
        }
        int slot = flowSlot;
        flowCode = ((slot ^ 7) + ((slot & 7) << 1)) % 128;
        return oneTextWatchers;
    }

    /**
     * Same as createOneTextWatchers but for the TwoTextWatchers.
     * @param editTexts - HyprStatefullEditTexts
     * @return - ArrayList of TwoTextWatchers objects.
     */
    public ArrayList<TwoTextWatcher> createTwoTextWatchers(ArrayList<HyprStatefullEditText> editTexts) {
        // Mirrors createOneTextWatchers for the confirmation row, so the same size rule applies.
        ArrayList<TwoTextWatcher> twoTextWatchers = new ArrayList<>();
        if (editTexts.size() > 0) {
            int code = flowCode;
            int step = (((code | 0xd) << 1) - (code ^ 0xd)) % 128;
            flowSlot = step;
            flowCode = (((step | 0x4d) << 1) - (step ^ 0x4d)) % 128;
            for (int i = 0; i < getPinSize(); i++) {
                HyprDoublePinFragment.TwoTextWatcher t = new HyprDoublePinFragment.TwoTextWatcher(editTexts.get(i));
                twoTextWatchers.add(t);
            }
        }
        int slot = flowSlot;
        int step = (slot ^ 0x3d) + ((slot & 0x3d) << 1);
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return twoTextWatchers;
    }

    /*
        AddHyprStatefullEditTextsListeners / TextWatchers
    */
    /**
     * This function gets the list of HyprStatefullEditTexts and adds the listeners to it.
     * @param oneEditTexts - HyprStatefullEditTexts
     */
    public void setupHyprStatefullEditTextOneListeners(ArrayList<HyprStatefullEditText> oneEditTexts) {
        int slot = flowSlot;
        flowCode = (((slot | 0x29) << 1) - (slot ^ 0x29)) % 128;

        // An empty row never reaches the subclass hook; otherwise the hook receives rootView and
        // each field's view id, so it can look the field up again on its own.
        if (oneEditTexts.size() > 0) {
            int code = flowCode;
            flowSlot = (((code | 0x53) << 1) - (code ^ 0x53)) % 128;
            int i = 0;
            while (i < getPinSize()) {
                int slot1 = flowSlot;
                int step = (slot1 & 7) + (slot1 | 7);
                flowCode = step % 128;
                setupListenersOnEditTextOne(rootView, oneEditTexts.get(i).getId());
                if (step % 2 != 0) {
                    i += 5;
                } else {
                    i++;
                }
            }
        }
        int step = flowCode + 125;
        flowSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }


    /**
     * Same as setupHyprStatefullEditTextOneListeners but for the TwoTexts.
     * @param twoEditTexts - HyprStatefullEditTexts
     */
    public void setupHyprStatefullEditTextTwoListeners(ArrayList<HyprStatefullEditText> twoEditTexts) {
        flowCode = (flowSlot + 57) % 128;

        // For each field position the subclass hook receives rootView and that field's id; an
        // empty row skips the hook.
        if (twoEditTexts.size() > 0) {
            int code = flowCode;
            int step = (((code | 0x1b) << 1) - (code ^ 0x1b)) % 128;
            flowSlot = step;
            flowCode = ((step & 0x79) + (step | 0x79)) % 128;
            for (int i = 0; i < getPinSize(); i++) {
                setupListenersOnEditTextTwo(rootView, twoEditTexts.get(i).getId());
                flowCode = (flowSlot + 115) % 128;
            }
        }
        int slot = flowSlot;
        flowCode = ((slot ^ 0x23) + ((slot & 0x23) << 1)) % 128;
    }

    /**
     * This function gets the list of HyprStatefullEditTexts and the list of TextWatchers
     * and adds the TextWatchers to the HyprStatefullEditTexts.
     * @param oneEditTexts - HyprStatefullEditTexts
     * @param oneWatchers - TextWatchers.
     */
    public void setupHyprStatefullEditTextOneTextWatcher(ArrayList<HyprStatefullEditText> oneEditTexts,
                                                         ArrayList<OneTextWatcher> oneWatchers) {
        int slot = flowSlot;
        int step = (slot ^ 0x11) + ((slot & 0x11) << 1);
        flowCode = step % 128;
        if (step % 2 != 0) {
            oneEditTexts.size();
            int trap = 29 / 0;
        }

        // Watcher i goes onto field i, so both lists must be index-aligned and at least
        // getPinSize() long.
        if (oneEditTexts.size() > 0) {
            for (int i = 0; i < getPinSize(); i++) {
                int slot1 = flowSlot;
                flowCode = ((slot1 & 0x53) + (slot1 | 0x53)) % 128;

                // Guards against a null entry in the field list before attaching its watcher.
                if(oneEditTexts.get(i) != null) {
                    int code = flowCode;
                    int step1 = ((code | 0xf) << 1) - (code ^ 0xf);
                    flowSlot = step1 % 128;
                    if (step1 % 2 == 0) {
                        oneEditTexts.get(i).addTextChangedListener(oneWatchers.get(i));
                        throw null;
                    }

                    oneEditTexts.get(i).addTextChangedListener(oneWatchers.get(i));
                }

                int code1 = flowCode;
                flowSlot = ((code1 & 0x27) + (code1 | 0x27)) % 128;
            }
        }

        int slot2 = flowSlot;
        int step2 = ((slot2 | 0x51) << 1) - (slot2 ^ 0x51);
        flowCode = step2 % 128;
        if (step2 % 2 != 0) {
            throw null;
        }
    }

    public void setupHyprStatefullEditTextTwoTextWatcher(ArrayList<HyprStatefullEditText> twoEditTexts,
                                                         ArrayList<TwoTextWatcher> twoWatchers) {

        flowCode = (flowSlot + 15) % 128;

        // Attaches the confirmation-row watchers; the field list and watcher list must share
        // indexes.
        if (twoEditTexts.size() > 0) {
            int code = flowCode;
            int step = (code & 0x49) + (code | 0x49);
            flowSlot = step % 128;

            for (int i = step % 2 == 0 ? 1 : 0; i < getPinSize(); i++) {
                int slot = flowSlot;
                int step1 = ((slot | 0x51) << 1) - (slot ^ 0x51);
                flowCode = step1 % 128;
                if (step1 % 2 != 0) {
                    twoEditTexts.get(i);
                    throw null;
                }

                // Guards against a null entry in the confirmation-row list before attaching its
                // watcher.
                if(twoEditTexts.get(i) != null) {

                    twoEditTexts.get(i).addTextChangedListener(twoWatchers.get(i));
                    int code1 = flowCode;
                    flowSlot = ((code1 & 0x7b) + (code1 | 0x7b)) % 128;
                }

                flowSlot = (flowCode + 59) % 128;
            }
        }
    }

    /*
        Remove Listeners & Text Watchers
    */
    public void removeHyprStatefullEditTextOneTextWatcher(ArrayList<HyprStatefullEditText> oneEditTexts,
                                                          ArrayList<OneTextWatcher> oneWatchers) {
        int code = flowCode;
        flowSlot = ((code ^ 0xf) + ((code & 0xf) << 1)) % 128;

        // removeTextChangedListener matches by instance, so this must get the same watcher objects
        // that were added; resetPins passes the current lists before replacing them.
        if (oneEditTexts.size() > 0) {
            flowCode = (flowSlot + 97) % 128;
            for (int i = 0; i < getPinSize(); i++) {
                int code1 = flowCode;
                flowSlot = ((code1 & 0x4f) + (code1 | 0x4f)) % 128;
                if (oneEditTexts.get(i) != null) {
                    flowCode = (flowSlot + 27) % 128;
                    oneEditTexts.get(i).removeTextChangedListener(oneWatchers.get(i));
                    flowCode = (flowSlot + 31) % 128;
                }
                int slot = flowSlot;
                flowCode = ((slot ^ 0x39) + ((slot & 0x39) << 1)) % 128;
            }
        }
    }

    public void removeHyprStatefullEditTextTwoTextWatcher(ArrayList<HyprStatefullEditText> twoEditTexts,
                                                          ArrayList<TwoTextWatcher> twoWatchers) {
        int step = flowCode + 25;
        flowSlot = step % 128;
        if (step % 2 == 0) {
            twoEditTexts.size();
            throw null;
        }
        // Detaches the confirmation-row watchers, again by the same instances that were attached.
        if (twoEditTexts.size() > 0) {
            int slot = flowSlot;
            flowCode = (((slot | 0x6b) << 1) - (slot ^ 0x6b)) % 128;

            for (int i = 0; i < getPinSize(); i++) {
                int slot1 = flowSlot;
                int step1 = (slot1 & 0x51) + (slot1 | 0x51);
                flowCode = step1 % 128;
                if (step1 % 2 != 0) {
                    twoEditTexts.get(i);
                    throw null;
                }
                if (twoEditTexts.get(i) != null) {
                    twoEditTexts.get(i).removeTextChangedListener(twoWatchers.get(i));
                    int slot2 = flowSlot;
                    flowCode = ((slot2 & 0x6f) + (slot2 | 0x6f)) % 128;
                }
                int code = flowCode;
                flowSlot = ((code ^ 0x75) + ((code & 0x75) << 1)) % 128;
            }
        }
        int code = flowCode;
        flowSlot = ((code ^ 0x35) + ((code & 0x35) << 1)) % 128;
    }

    /*
        helper functions / on pin end
    */
    /**
     * This function resets the whole pin fragment to the initial state.
     */
    public void resetPins() {
        // Raised first so that setFocus and any watcher still reached during the reset see
        // isResetting as true and skip their input handling.
        resetting = true;
        // Both strings are cleared before the fields, so focus lookups during the reset resolve to
        // the first position.
        pinOne = "";
        pinTwo = "";
        // Each watcher's own resetting flag is set as well, so these objects ignore any late
        // callback even after they are detached.
        for (OneTextWatcher watcher : oneWatchers) {
            watcher.setResetting(true);
            int code = flowCode;
            flowSlot = ((code & 0x19) + (code | 0x19)) % 128;
        }
        for (TwoTextWatcher watcher : twoWatchers) {
            watcher.setResetting(true);
            flowCode = (flowSlot + 27) % 128;
        }
        // Watchers are detached before the setText("") calls below, so clearing the fields does
        // not append, mask or move focus.
        removeHyprStatefullEditTextOneTextWatcher(oneEditTexts, oneWatchers);
        removeHyprStatefullEditTextTwoTextWatcher(twoEditTexts, twoWatchers);

        for (TextWatcher watcher : oneWatchers) {
            int step = flowCode + 45;
            flowSlot = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
        // The old lists are dropped; new watchers are built further down with fresh per-field
        // state.
        oneWatchers = null;
        for (TextWatcher watcher : twoWatchers) {
            int code = flowCode;
            flowSlot = ((code ^ 0x73) + ((code & 0x73) << 1)) % 128;
        }
        twoWatchers = null;
        // Clears the masked asterisks from every first-row field while no watcher is attached.
        for (HyprStatefullEditText et : oneEditTexts) {
            if (et != null) {
                et.setText("");
                int code = flowCode;
                flowSlot = (((code | 0x75) << 1) - (code ^ 0x75)) % 128;
            }
            flowSlot = (flowCode + 73) % 128;
        }

        int slot = flowSlot;
        flowCode = (((slot | 0xb) << 1) - (slot ^ 0xb)) % 128;
        // Same clearing for the confirmation row.
        for (HyprStatefullEditText et : twoEditTexts) {
            if (et != null) {
                et.setText("");
            }
        }
        // The new watchers start with nextFocusComplete true, so the next typed digit is treated
        // as fresh input instead of as the echo of an earlier mask.
        oneWatchers = createOneTextWatchers(oneEditTexts);
        twoWatchers = createTwoTextWatchers(twoEditTexts);
        setupHyprStatefullEditTextOneTextWatcher(oneEditTexts, oneWatchers);
        setupHyprStatefullEditTextTwoTextWatcher(twoEditTexts, twoWatchers);
        // Resets every field's tint before the first field is highlighted below.
        setDefaultColor();
        // Every field is made non-focusable first, so after the reset only the field chosen below
        // can take focus.
        for (HyprStatefullEditText et : oneEditTexts) {
            int code = flowCode;
            flowSlot = ((code ^ 0x53) + ((code & 0x53) << 1)) % 128;
            if (et != null) {
                setViewFocusable(et, false);
            }
        }

        for (HyprStatefullEditText et : twoEditTexts) {
            int step = flowCode + 19;
            flowSlot = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
            if (et != null) {
                setViewFocusable(et, false);
            }
            int code = flowCode;
            flowSlot = ((code ^ 0x27) + ((code & 0x27) << 1)) % 128;
        }
        // getFirstHyprStatefullEditText is called for each step; all three calls must yield the
        // same field for focus, tint and focusability to match.
        setViewFocusable(getFirstHyprStatefullEditText(), true);
        getFirstHyprStatefullEditText().requestFocus();
        // The first field gets the success-entry color here, while setFocus uses the focused-line
        // color for later fields.
        ViewCompat.setBackgroundTintList(getFirstHyprStatefullEditText(), ColorStateList.valueOf(getFirstHyprStatefullEditText().getContext().getResources().getColor(R.color.ixroZaColorEntrySuccess)));
        // Lowered only after the new watchers are attached and focus is placed, so input typed
        // from now on is handled normally.
        resetting = false;
    }

    /**
     * Tints every non-null field of both rows with the not-focused line color; resetPins and
     * initViews use it as the common starting look.
     */
    public void setDefaultColor() {
        flowSlot = (flowCode + 49) % 128;
        for (HyprStatefullEditText et : oneEditTexts) {
            if (et != null) {
                int slot = flowSlot;
                flowCode = ((slot ^ 0x57) + ((slot & 0x57) << 1)) % 128;
                ViewCompat.setBackgroundTintList(
                        et,
                        ColorStateList.valueOf(et.getContext()
                                .getResources().getColor(R.color.hyprColorPinNotFocusedLine))
                );
                int code = flowCode;
                flowSlot = (((code | 7) << 1) - (code ^ 7)) % 128;
            }
        }
        int code = flowCode;
        int step = (code & 0x21) + (code | 0x21);
        flowSlot = step % 128;

        for (HyprStatefullEditText et : twoEditTexts) {
            int slot = flowSlot;
            int step1 = (slot & 0x7b) + (slot | 0x7b);
            flowCode = step1 % 128;
            if (step1 % 2 != 0) {
                throw null;
            }
            if (et != null) {
                ViewCompat.setBackgroundTintList(
                        et,
                        ColorStateList.valueOf(et.getContext()
                                .getResources().getColor(R.color.hyprColorPinNotFocusedLine))
                );
            }
            int code1 = flowCode;
            step = ((code1 | 0x75) << 1) - (code1 ^ 0x75);
            flowSlot = step % 128;
        }
    }

    /**
     * Moves focus to inFocus, takes it away from shouldLoseFocus, and tints inFocus, unless the
     * confirmation row is already full. In that case, or when inFocus is null, it finishes entry
     * instead. Example with pin size 4: pinTwo "12" moves focus, while pinTwo "1234" calls
     * onPinEntryComplete.
     */
    public void setFocus(View inFocus, View shouldLoseFocus) {
        int slot = flowSlot;
        int step = slot + 27;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }

        // During a reset the target only loses focus, so inFocus must be non-null on this path.
        if (resetting) {
            inFocus.clearFocus();
            int code = flowCode;
            flowSlot = (((code | 0x1d) << 1) - (code ^ 0x1d)) % 128;
            return;
        }
        if (inFocus != null) {
            flowCode = ((slot ^ 1) + ((slot & 1) << 1)) % 128;
            // Comparing pinTwo's length with the pin size is the sole completion test; pinOne's
            // length is not checked here.
            if (getPinTwoSize() != getPinSize()) {
                // The field being left is made non-focusable so that only the new target can hold
                // focus.
                if (shouldLoseFocus != null) {
                    setViewFocusable(shouldLoseFocus, false);
                    flowSlot = (flowCode + 117) % 128;
                }
                setViewFocusable(inFocus, true);
                inFocus.requestFocus();
                ViewCompat.setBackgroundTintList(
                        inFocus,
                        ColorStateList.valueOf(inFocus.getContext()
                                .getResources().getColor(R.color.hyprColorPinFocusedLine))
                );
                int code = flowCode;
                int step1 = (code ^ 0x4d) + ((code & 0x4d) << 1);
                flowSlot = step1 % 128;
                if (step1 % 2 == 0) {
                    int trap = 46 / 0;
                }
                return;
            }
        }
        // Reached when inFocus is null or pinTwo has reached the pin size.
        onPinEntryComplete();
    }

    /**
     * Sets both flags so that keyboard navigation and touch give the same result.
     */
    private static void setViewFocusable( View view, boolean focusable ) {
        int slot = flowSlot;
        int step = ((slot | 0x7d) << 1) - (slot ^ 0x7d);
        flowCode = step % 128;
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
        if (step % 2 != 0) {
            int trap = 63 / 0;
        }
        int slot1 = flowSlot;
        int step1 = (slot1 ^ 7) + ((slot1 & 7) << 1);
        flowCode = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
    }

    private void setupAllListenersAndWatchers() {
        flowSlot = (flowCode + 7) % 128;
        setupHyprStatefullEditTextOneListeners(oneEditTexts);
        oneWatchers = createOneTextWatchers(oneEditTexts);
        setupHyprStatefullEditTextOneTextWatcher(oneEditTexts, oneWatchers);
        setupHyprStatefullEditTextTwoListeners(twoEditTexts);
        twoWatchers = createTwoTextWatchers(twoEditTexts);
        setupHyprStatefullEditTextTwoTextWatcher(twoEditTexts, twoWatchers);
        int code = flowCode;
        flowSlot = ((code & 0x71) + (code | 0x71)) % 128;
    }

    /**
     * Hook for a mismatch state: it has no effect in this class beyond the shared counters, and a
     * subclass may override it; onDelete calls it on every deletion.
     */
    public void setPinNotMatchStateView() {
        int slot = flowSlot;
        flowCode = (((slot | 0x79) << 1) - (slot ^ 0x79)) % 128;
    }

    /**
     * Hook for the matched state; the confirmation watcher calls it when the last field takes a
     * correct digit, and it has no effect here.
     */
    public void setPinMatchStateView() {
        int slot = flowSlot;
        int step = (slot & 0x17) + (slot | 0x17);
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hook that shows a wrong-PIN layout; empty in this class, a subclass can override it.
     */
    public void showWrongPinLayout() {
        int step = flowCode + 113;
        flowSlot = step % 128;
        if (step % 2 == 0) {
            int trap = 62 / 0;
        }
    }

    /**
     * Hook that hides the wrong-PIN layout; empty here, it is called after each accepted
     * confirmation digit.
     */
    public void hideWrongPinLayout() {
        int code = flowCode;
        flowSlot = ((code & 0x2f) + (code | 0x2f)) % 128;
    }

    /**
     * Always true in this class, so TwoTextWatcher rejects a wrong confirmation digit at once: it
     * does not append it and clears the field. A subclass can override this to return false, which
     * lets wrong digits in and compares the whole strings at the end.
     */
    public boolean isStopForInvalidMode(){
        int slot = flowSlot;
        int step = ((slot & 0x45) + (slot | 0x45)) % 128;
        flowCode = step;
        flowSlot = (((step | 9) << 1) - (step ^ 9)) % 128;
        return true;
    }

    /**
     * Removes one trailing character, e.g. "123" becomes "12". A null or empty string comes back
     * unchanged, because TextUtils.isEmpty is true for both.
     */
    private static String dropLastChar(String string) {
        int code = flowCode;
        flowSlot = (((code | 0x21) << 1) - (code ^ 0x21)) % 128;
        if (!TextUtils.isEmpty(string)) {
            int step = flowSlot + 21;
            flowCode = step % 128;
            if (step % 2 != 0) {
                int trap = 50 / 0;
            }

            if (string.length() > 0) {
                string = string.substring(0, string.length() - 1);
                int code1 = flowCode;
                flowSlot = (((code1 | 0x7d) << 1) - (code1 ^ 0x7d)) % 128;
            }
        }
        return string;
    }

    /**
     * Static so that the inner watchers can grow the private pin through a fragment reference; the
     * string conversion of element is appended and the new pin is returned.
     */
    public static String appendToPinTwo(HyprDoublePinFragment frag, Object element)
    {
        String appended = frag.pinTwo += element;
        flowCode = (flowSlot + 41) % 128;
        return appended;
    }

    /**
     * Same as appendToPinTwo for the first row; the watcher passes a one-character String.
     */
    public static String appendToPinOne(HyprDoublePinFragment frag, Object element)
    {
        String appended = frag.pinOne += element;
        int code = flowCode;
        int step = ((code | 0x55) << 1) - (code ^ 0x55);
        flowSlot = step % 128;
        if (step % 2 == 0) {
            int trap = 5 / 0;
        }
        return appended;
    }

    /**
     * Handles a deletion on editText by trimming the matching pin and refocusing. A filled last
     * confirmation field is cleared in place and keeps focus. Otherwise one character comes off
     * pinTwo if it has any, else off pinOne, and the field at the new next position is cleared and
     * focused.
     */
    @Override
    public void onDelete(EditText editText) {
        int code = flowCode;
        flowSlot = ((code ^ 0x73) + ((code & 0x73) << 1)) % 128;

        setPinNotMatchStateView();
        // The deleted field loses its highlight at once, whichever branch runs next.
        ViewCompat.setBackgroundTintList(
                editText, ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinNotFocusedLine)));
        // Special case for the last confirmation field while it still holds its mask, so one
        // backspace there removes that field's digit rather than an earlier one.
        if(editText.getId() == getLastHyprStatefullEditText().getId()) {
            if((getLastHyprStatefullEditText().getText() != null) && (getLastHyprStatefullEditText().getText().length() > 0))
            {
                int code1 = flowCode;
                int step = (code1 & 0x5f) + (code1 | 0x5f);
                flowSlot = step % 128;
                // Delete From Last
                getLastHyprStatefullEditText().setText("");
                // With pinTwo shortened, setFocus(editText, null) finds the row not full and keeps
                // focus on this same field.
                pinTwo = dropLastChar(pinTwo);
                setFocus(editText, null);
                if (step % 2 == 0) {
                    throw null;
                }
                return;
            }
        }
        int step;
        // Deletion works backwards across rows: confirmation digits go first, and only with pinTwo
        // empty does it trim pinOne.
        if(getPinTwoSize() > 0)
        {
            int slot = flowSlot;
            flowCode = (((slot | 0x39) << 1) - (slot ^ 0x39)) % 128;
            pinTwo = dropLastChar(pinTwo);
            int slot1 = flowSlot;
            step = (slot1 & 0x57) + (slot1 | 0x57);
        }
        else
        {
            pinOne = dropLastChar(pinOne);

            int slot = flowSlot;
            step = ((slot | 0x13) << 1) - (slot ^ 0x13);
        }
        flowCode = step % 128;

        // Example with pin size 4: pinOne "1234" and pinTwo "12" become pinTwo "1", so the target
        // is the second confirmation field; with pinOne "12" and pinTwo empty it becomes pinOne
        // "1" and the second first-row field. That target is cleared, made focusable and focused,
        // while editText loses focus.
        TextView textViewToFocusOn = getHyprStatefullEditTextToFocusOn();
        textViewToFocusOn.setText("");
        setViewFocusable(textViewToFocusOn, true);
        setFocus(textViewToFocusOn, editText);
        flowCode = (flowSlot + 91) % 128;
    }


    /**
     * Must be called before entry completes, because onPinEntryComplete calls mPresenter directly.
     */
    public void setPresenter(HyprDoublePinPresenter presenter) {
        int step = flowSlot + 3;
        flowCode = step % 128;

        mPresenter = presenter;

        if (step % 2 != 0) {
            throw null;
        }
    }

    /*********************
     * Focus Checks
     ***/
    @Nullable
    public HyprStatefullEditText getHyprStatefullEditTextFromFocusedOn() {
        // Finds the field holding the most recently entered digit, or null if nothing has been
        // typed. Example with pin size 4 and pinOne "1234": pinTwo "" or "1" gives the last
        // first-row field, pinTwo "12" gives index 1 of the second row, and a full pinTwo gives
        // index 2.
        int slot = flowSlot;
        flowCode = ((slot & 0x35) + (slot | 0x35)) % 128;
        if(getPinOneSize() == 0) {
            int slot1 = flowSlot;
            flowCode = (((slot1 | 0x1f) << 1) - (slot1 ^ 0x1f)) % 128;
            int step = flowCode + 105;
            flowSlot = step % 128;
            if (step % 2 == 0) {
                int trap = 79 / 0;
            }
            return null;
        }
        // While pinTwo has at most one digit the answer stays in the first row, at index pinOne
        // length minus 1.
        if (getPinOneSize() <= getPinSize()) {
            int code = flowCode;
            int step = (code & 0x25) + (code | 0x25);
            flowSlot = step % 128;
            if (getPinTwoSize() <= 1) {
                HyprStatefullEditText editText = oneEditTexts.get(getPinOneSize() - 1);
                int code1 = flowCode;
                int step1 = (code1 ^ 0x63) + ((code1 & 0x63) << 1);
                flowSlot = step1 % 128;
                if (step1 % 2 == 0) {
                    throw null;
                }
                return editText;
            }
        }

        if (getPinTwoSize() < getPinSize()) {
            int step = flowCode + 7;
            flowSlot = step % 128;
            int index;
            if (step % 2 == 0) {
                index = getPinTwoSize() % 0;
            } else {
                index = getPinTwoSize() - 1;
            }
            return twoEditTexts.get(index);
        }

        // With pin size 4 this reads twoEditTexts index 2.
        if (getPinTwoSize() == getPinSize()) {
            flowCode = (flowSlot + 23) % 128;
            HyprStatefullEditText editText = twoEditTexts.get(getPinTwoSize() - 2); // First Backspace On Last Element, Gets Here
            int step = flowSlot + 105;
            flowCode = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return editText;
        }

        return null;
    }

    /**
     * Finds the field for the next digit. Example with pin size 4: pinOne "12" gives index 2 of
     * the first row, pinOne "1234" with pinTwo "1" gives index 1 of the second row, and a full
     * pinTwo gives the last second-row field.
     */
    public HyprStatefullEditText getHyprStatefullEditTextToFocusOn() {
        int slot = flowSlot;
        flowCode = (((slot | 0x21) << 1) - (slot ^ 0x21)) % 128;
        if (getPinOneSize() < getPinSize()) {
            int code = flowCode;
            flowSlot = ((code & 0x47) + (code | 0x47)) % 128;
            return oneEditTexts.get(getPinOneSize());
        }
        if (getPinTwoSize() < getPinSize()) {
            int step = flowSlot + 39;
            flowCode = step % 128;
            if (step % 2 != 0) {
                twoEditTexts.get(getPinTwoSize());
                throw null;
            }
            return twoEditTexts.get(getPinTwoSize());
        } else {
            HyprStatefullEditText editText = twoEditTexts.get(getPinTwoSize() - 1);
            flowCode = (flowSlot + 39) % 128;
            return editText;
        }
    }

    /**
     * Reads from the start of the first row, so an empty first row throws
     * IndexOutOfBoundsException.
     */
    public HyprStatefullEditText getFirstHyprStatefullEditText() {
        int step = flowCode + 67;
        flowSlot = step % 128;
        HyprStatefullEditText resultEditTextObj;
        resultEditTextObj = oneEditTexts.get(step % 2 == 0 ? 1 : 0);
        int step1 = flowCode + 117;
        flowSlot = step1 % 128;
        if (step1 % 2 == 0) {
            throw null;
        }
        return resultEditTextObj;
    }

    /**
     * Index getPinSize() - 1 of the second row; the watcher compares against it by reference to
     * spot the last field.
     */
    public HyprStatefullEditText getLastHyprStatefullEditText() {
        flowCode = (flowSlot + 1) % 128;
        HyprStatefullEditText editText = twoEditTexts.get(getPinSize() + -1);
        int step = flowCode + 1;
        flowSlot = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return editText;
    }

    // Helper Functions

    public int getPinOneSize(){
        int slot = flowSlot;
        int step = (slot ^ 0x63) + ((slot & 0x63) << 1);
        flowCode = step % 128;
        // pinOne must already be non-null here, which onViewCreated ensures.
        int length = pinOne.length();
        if (step % 2 != 0) {
            int trap = 61 / 0;
        }
        return length;
    }

    /**
     * Length of the confirmation string; setFocus uses it to decide completion.
     */
    public int getPinTwoSize(){
        int step = flowSlot + 41;
        flowCode = step % 128;
        int length = pinTwo.length();
        if (step % 2 != 0) {
            int trap = 20 / 0;
        }
        return length;
    }

    /**
     * With both title views present, builds a runnable class at run time from the fragment and the
     * first first-row field and posts it on that field after 250 ms. postFocusRunnableOf is the
     * static entry point to it.
     */
    private void postFocusRunnable() {
        int slot = flowSlot;
        int step = (slot ^ 0x5f) + ((slot & 0x5f) << 1);
        int code = step % 128;
        flowCode = code;
        if (step % 2 != 0) {
            throw null;
        }
        if (titleView != null) {
            code += 121;
            flowSlot = code % 128;
            if (code % 2 == 0) {
                throw null;
            }
            if (titlePaddingView != null) {
                // The same field serves as the runnable's argument and as the view whose queue
                // runs it.
                HyprStatefullEditText hyprStatefullEditText = oneEditTexts.get(0); // First

                // The runnable type is resolved at run time and instantiated reflectively.
                Runnable runnable;
                try {
                    // The resolved class must have a constructor taking this fragment type and a
                    // HyprStatefullEditText, or getDeclaredConstructor throws.
                    runnable = (Runnable) ((Class) ClassResolver.resolveClass(AndroidCharacter.getMirror('0') + 44,
                            92 - (ViewConfiguration.getMaximumFlingVelocity() >> 16), (char) Color.argb(0, 0, 0, 0))).
                            getDeclaredConstructor(HyprDoublePinFragment.class, HyprStatefullEditText.class).
                            newInstance(this, hyprStatefullEditText);
                } catch (Throwable th) {
                    // newInstance wraps an exception thrown by a constructor, so when a cause
                    // exists that cause is rethrown instead of the wrapper.
                    if (th.getCause() != null) {
                        throw rethrowUnchecked(th.getCause());
                    }
                    throw rethrowUnchecked(th);
                }
                hyprStatefullEditText.postDelayed(runnable, 250L);
                int code1 = flowCode;
                flowSlot = (((code1 | 0x2f) << 1) - (code1 ^ 0x2f)) % 128;
            }
        }
        flowSlot = (flowCode + 7) % 128;
    }

    /**
     * Orders accessibility traversal so that the title comes before the first field, then sends an
     * accessibility event from the title; without a title view only the counters change.
     */
    private void setTitleAccessibilityFocus() {
        int slot = flowSlot;
        int code = (((slot | 0x77) << 1) - (slot ^ 0x77)) % 128;
        flowCode = code;
        if (titleView != null) {
            code += 13;
            flowSlot = code % 128;
            titleView.setAccessibilityTraversalBefore(getFirstHyprStatefullEditText().getId());
            titleView.sendAccessibilityEvent(code % 2 == 0 ? 111 : 8);
        }
        int step = flowSlot + 35;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Builds a runnable class at run time for the first first-row field and posts it on that field
     * after the delay OverrideUtils gives for this activity; an empty first row throws before
     * anything is posted.
     */
    private void postAutoOpenKeyboard(@NonNull Activity activity) {
        HyprStatefullEditText hyprStatefullEditText = oneEditTexts.get(0);
        // The runnable type is resolved at run time and instantiated reflectively.
        Runnable runnable;
        try {
            long keyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            // As in postFocusRunnable, the class needs a constructor taking the fragment and a
            // HyprStatefullEditText.
            runnable = (Runnable) ((Class) ClassResolver.resolveClass(1
                    - (keyTimeout < 0L ? -1 : keyTimeout == 0L ? 0 : 1),
                    View.getDefaultSize(0, 0) + 92, (char) (16386 - Color.alpha(0)))).
                    getDeclaredConstructor(HyprDoublePinFragment.class, HyprStatefullEditText.class).
                    newInstance(this, hyprStatefullEditText);
        } catch (Throwable th) {
            // Unwraps the constructor's own exception from the reflection wrapper, as in the other
            // reflective builders.
            if (th.getCause() != null) {
                throw rethrowUnchecked(th.getCause());
            }
            throw rethrowUnchecked(th);
        }
        hyprStatefullEditText.postDelayed(runnable, OverrideUtils.getKeyboardAutoOpenDelayMs(activity));
        flowCode = (flowSlot + 111) % 128;
    }

    @Override
    public void onResume() {
        // The superclass resume runs before this fragment's checks.
        super.onResume();
        // Clears a reset flag that an interrupted resetPins could have left raised.
        resetting = false;
        FragmentActivity activity = getActivity();
        if (activity != null) {
            int code = flowCode;
            flowSlot = ((code ^ 0x75) + ((code & 0x75) << 1)) % 128;
            // A missing presenter is only logged, and only when App.isShowRelease allows it for
            // this activity; entry can still reach onPinEntryComplete with no presenter.
            if (mPresenter == null) {
                int step = (code & 0x6b) + (code | 0x6b);
                flowSlot = step % 128;
                if (step % 2 == 0) {
                    App.isShowRelease(activity, 65553L);
                    throw null;
                }
                if (App.isShowRelease(activity, 65553L)) {
                    int slot = flowSlot;
                    flowCode = (((slot | 0x19) << 1) - (slot ^ 0x19)) % 128;
                    Log.e(logTag,
                            "No presenter set with setPresenter in extended class before this onResume was called.");
                    flowCode = (flowSlot + 95) % 128;
                }
            }
            // The keyboard opens by itself only when OverrideUtils enables it for this activity,
            // and only once an activity is attached.
            if (OverrideUtils.shouldKeyboardAutoOpen(activity)) {
                int step = flowSlot + 89;
                flowCode = step % 128;
                postAutoOpenKeyboard(activity);
                if (step % 2 != 0) {
                    throw null;
                }
            }
        }
        flowCode = (flowSlot + 65) % 128;
    }

    /**
     * Replaces both pins with the given strings and then runs the normal completion path, so the
     * regex check and presenter call apply to them as well. Being final, subclasses cannot change
     * this entry point.
     */
    public final void onPinEntryComplete(@NonNull String pinOne, @NonNull String pinTwo) {
        int slot = flowSlot;
        int step = (slot & 0x79) + (slot | 0x79);
        flowCode = step % 128;
        this.pinOne = pinOne;
        this.pinTwo = pinTwo;
        onPinEntryComplete();
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * The base activity must implement IxroZaActivityInterface, or the cast throws
     * ClassCastException. With no activity, nothing happens.
     */
    public void onPinEntryComplete() {
        int step = flowCode + 59;
        flowSlot = step % 128;
        IxroZaActivityInterface pinActivity = (IxroZaActivityInterface) getBaseActivity();
        if (step % 2 == 0) {
            throw null;
        }
        // With no base activity nothing happens, and neither the alert nor the presenter is
        // reached.
        if (pinActivity != null) {
            // Only pinOne is checked against the invalid-input pattern; pinTwo is passed to the
            // presenter as typed.
            if (!isValidInput(pinOne)) {
                showInvalidInputAlert();
            } else {
                int slot = flowSlot;
                int step1 = ((slot | 0xd) << 1) - (slot ^ 0xd);
                flowCode = step1 % 128;
                // The presenter receives the activity as IxroZaActivityInterface together with
                // both strings.
                mPresenter.onPinEntryComplete(pinActivity, pinOne, pinTwo);
                if (step1 % 2 != 0) {
                    int trap = 51 / 0;
                }
                flowCode = (flowSlot + 105) % 128;
            }
        }
    }

    // A pin is valid when it does not match the invalid input pattern.
    private boolean isValidInput(@NonNull String pin) {
        // A pin is valid when it does not match the pattern from
        // R.string.hypr_pin_invalid_input_regex; String.matches tests the whole pin, not a
        // substring, and compiles the pattern on each call.
        int code = flowCode;
        int step = (code & 0x35) + (code | 0x35);
        flowSlot = step % 128;
        if (step % 2 == 0) {
            pin.matches(getString(R.string.hypr_pin_invalid_input_regex));
            throw null;
        }
        if (!pin.matches(getString(R.string.hypr_pin_invalid_input_regex))) {
            int code1 = flowCode;
            int step1 = ((code1 | 0x33) << 1) - (code1 ^ 0x33);
            flowSlot = step1 % 128;
            if (step1 % 2 == 0) {
                throw null;
            }
            return true;
        }
        int step1 = flowSlot + 23;
        flowCode = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
        return false;
    }

    /**
     * Shows an alert that the input is invalid, with try-again and cancel buttons. It returns
     * quietly with no base activity, and loads all four strings only once an activity is known.
     */
    private void showInvalidInputAlert() {
        int code = flowCode;
        int step = (code & 0x49) + (code | 0x49);
        flowSlot = step % 128;
        HyprBaseActivity baseActivity = getBaseActivity();
        if (step % 2 == 0) {
            int trap = 1 / 0;
        }
        if (baseActivity == null) {
            return;
        }
        String alertTitle = getString(R.string.hypr_pin_invalid_input_alert_title);
        String alertMessage = getString(R.string.hypr_pin_invalid_input_alert_message);
        String tryAgainText = getString(R.string.hypr_try_again);
        String cancelText = getString(R.string.hypr_cancel);
        // The callback type is resolved at run time and instantiated reflectively.
        HyprAlertDialogs.AlertDialogCallback callback;
        try {
            float length = PointF.length(0.0F, 0.0F);
            // The dialog callback class is resolved at run time and needs a constructor taking
            // this fragment type and an Activity.
            callback = (HyprAlertDialogs.AlertDialogCallback) ((Class) ClassResolver.resolveClass((length > 0.0F
                    ? 1 : length == 0.0F ? 0 : -1) + 184, 92 - TextUtils.getOffsetBefore("", 0),
                    (char) (TextUtils.indexOf("", "", 0) + 35985))).
                    getDeclaredConstructor(HyprDoublePinFragment.class, Activity.class).
                    newInstance(this, baseActivity);
        } catch (Throwable th) {
            // A constructor failure surfaces as its own exception rather than the reflection
            // wrapper.
            if (th.getCause() != null) {
                throw rethrowUnchecked(th.getCause());
            }
            throw rethrowUnchecked(th);
        }
        // The callback decides what the try-again and cancel buttons do; this method does not
        // reset the pins itself.
        HyprAlertDialogs.showAlertDialog(baseActivity, alertTitle, alertMessage, tryAgainText, cancelText, callback);
        flowSlot = (flowCode + 43) % 128;
    }

    @Override
    public String getTagName() {
        // Returns the runtime subclass's simple name, so each concrete screen gets its own tag.
        flowSlot = (flowCode + 69) % 128;
        String simpleName = getClass().getSimpleName();
        int step = flowSlot + 125;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return simpleName;
    }

    /**
     * Hook for moving from the first row to the second; empty in this class.
     */
    public void onPinOneSetToPinTwoSet() {
        int step = flowSlot + 85;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Hook for moving back from the second row to the first; empty in this class.
     */
    public void onPinTwoSetToPinOneSet() {
        int step = flowSlot + 79;
        flowCode = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static accessors like this one give code holding only a fragment reference read or call
     * access to private members; this one returns the title padding view, which may be null.
     */
    public static View getTitlePaddingView(HyprDoublePinFragment fragment) {
        int slot = flowSlot;
        flowCode = (slot + 19) % 128;
        View view = fragment.titlePaddingView;
        int step = slot + 91;
        flowCode = step % 128;
        if (step % 2 != 0) {
            int trap = 31 / 0;
        }
        return view;
    }

    /**
     * Returns the title view, possibly null.
     */
    public static View getTitleView(HyprDoublePinFragment fragment) {
        int slot = flowSlot;
        int step = ((slot | 0x2b) << 1) - (slot ^ 0x2b);
        flowCode = step % 128;
        View view = fragment.titleView;
        if (step % 2 != 0) {
            throw null;
        }
        return view;
    }

    /**
     * Static access to the keyboard display of the given fragment.
     */
    public static void showKeyboardOf(HyprDoublePinFragment fragment) {
        int step = flowSlot + 37;
        flowCode = step % 128;
        fragment.showKeyboard();
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static access to the private setTitleAccessibilityFocus.
     */
    public static void setTitleAccessibilityFocusOf(HyprDoublePinFragment fragment) {
        int step = flowSlot + 65;
        flowCode = step % 128;
        fragment.setTitleAccessibilityFocus();
        if (step % 2 != 0) {
            throw null;
        }
    }

    /**
     * Static access to the private postFocusRunnable.
     */
    public static void postFocusRunnableOf(HyprDoublePinFragment fragment) {
        flowSlot = (flowCode + 99) % 128;
        fragment.postFocusRunnable();
        int code = flowCode;
        flowSlot = (((code | 0x2d) << 1) - (code ^ 0x2d)) % 128;
    }

    /**
     * The confirmation watcher reads pinOne through this to compare digits.
     */
    public static String getPinOne(HyprDoublePinFragment fragment) {
        int slot = flowSlot;
        flowCode = (slot + 81) % 128;
        String pin = fragment.pinOne;
        flowCode = (((slot | 0x5b) << 1) - (slot ^ 0x5b)) % 128;
        return pin;
    }

    /**
     * Pin size as the first-row watcher sees it; the watcher uses it to refuse digits once the row
     * is full.
     */
    public static int getPinSizeForOne(HyprDoublePinFragment fragment) {
        int code = flowCode;
        int step = ((code | 0x77) << 1) - (code ^ 0x77);
        flowSlot = step % 128;
        int pinSize = fragment.getPinSize();
        if (step % 2 == 0) {
            int trap = 19 / 0;
        }
        int step1 = flowSlot + 33;
        flowCode = step1 % 128;
        if (step1 % 2 != 0) {
            throw null;
        }
        return pinSize;
    }

    /**
     * Lets the watchers read the fragment-wide reset flag.
     */
    public static boolean isResetting(HyprDoublePinFragment fragment) {
        int code = flowCode;
        flowSlot = ((code ^ 5) + ((code & 5) << 1)) % 128;
        boolean resetting = fragment.resetting;
        flowSlot = (code + 9) % 128;
        return resetting;
    }

    /**
     * Lets the confirmation watcher read pinTwo for the final string comparison.
     */
    public static String getPinTwo(HyprDoublePinFragment fragment) {
        int code = flowCode;
        flowSlot = ((code & 0x3b) + (code | 0x3b)) % 128;
        String pin = fragment.pinTwo;
        flowSlot = (((code | 0x7d) << 1) - (code ^ 0x7d)) % 128;
        return pin;
    }

    /**
     * Pin size as the confirmation watcher sees it.
     */
    public static int getPinSizeForTwo(HyprDoublePinFragment fragment) {
        int step = flowSlot + 45;
        flowCode = step % 128;
        if (step % 2 != 0) {
            fragment.getPinSize();
            throw null;
        }
        return fragment.getPinSize();
    }

    /**
     * The cast to T is unchecked and erased, so any Throwable, checked ones included, propagates
     * without being declared. The RuntimeException return type only lets callers write throw
     * rethrowUnchecked(...), so the compiler treats that branch as ending.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /** @hide */
    /** @exclude */
    @Keep
    public class TwoTextWatcher implements TextWatcher {
        /**
         * Counters for this watcher class, shared by all its instances and updated in the same
         * add-then-% 128 way as the fragment's.
         */
        private static int flowBlock;
        private static int flowFrame = 1;
        /**
         * Field this watcher serves; its index in twoEditTexts matches the watcher's index in
         * twoWatchers.
         */
        private final HyprStatefullEditText editText;
        /**
         * Marks which pass a text change belongs to. True means the next change is user input.
         * False means the change is the watcher's own setText of "*" or "", which finishes the
         * digit and moves focus.
         */
        private boolean nextFocusComplete;
        /**
         * Set when user input leaves the field empty, so afterTextChanged clears instead of
         * masking.
         */
        private boolean wasEmptied;
        /**
         * Set for text the watcher declines, such as a multi-character paste or input into a full
         * row; afterTextChanged skips that change and clears the flag.
         */
        private boolean ignoreChange;
        /**
         * Watcher-level reset flag set by resetPins; while true, both callbacks ignore changes.
         */
        private boolean resetting;
        /**
         * Set when a digit differs from pinOne at the same position; afterTextChanged consumes it
         * to show the wrong-entry tint.
         */
        private boolean wrongInput;

        /** @hide */
        /** @exclude */
        public TwoTextWatcher(HyprStatefullEditText et) {
            // A new watcher waits for user input and carries no pending error or empty state.
            editText = et;
            nextFocusComplete = true;
            wasEmptied = false;
            ignoreChange = false;
            resetting = false;
            wrongInput = false;
        }

        /** @hide */
        /** @exclude */
        public void setResetting(boolean bool) {
            int step = flowFrame + 15;
            flowBlock = step % 128;
            resetting = bool;
            if (step % 2 != 0) {
                throw null;
            }
        }

        /** @hide */
        /** @exclude */
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            int frame = flowFrame;
            int step = (frame ^ 0x4f) + ((frame & 0x4f) << 1);
            flowBlock = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
        }

        /** @hide */
        /** @exclude */
        @Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3)
        {
            // Changes are ignored while either this watcher or the fragment is resetting.
            if (!resetting) {
                int block = flowBlock;
                flowFrame = ((block & 0x21) + (block | 0x21)) % 128;
                if (!HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this)) {
                    int frame = flowFrame;
                    int step = ((frame | 0x53) << 1) - (frame ^ 0x53);
                    flowBlock = step % 128;
                    if (step % 2 != 0) {
                        arg0.toString().equals("*");
                        throw null;
                    }
                    // Don't handle the star character
                    if (!arg0.toString().equals("*")) {
                        // Text longer than one character, such as a paste of "12", is never
                        // appended; ignoreChange makes afterTextChanged skip it.
                        if (arg0.length() > 1) {
                            int block1 = (flowFrame + 71) % 128;
                            flowBlock = block1;
                            ignoreChange = true;
                            flowFrame = (((block1 | 0x71) << 1) - (block1 ^ 0x71)) % 128;
                            return;
                        }
                        // Only the user-input pass updates pinTwo; on the echo pass the method
                        // returns without touching it.
                        if (nextFocusComplete)
                        {
                            int step1 = flowBlock + 117;
                            flowFrame = step1 % 128;
                            if (step1 % 2 == 0) {
                                boolean empty = TextUtils.isEmpty(arg0);
                                int trap = 60 / 0;
                                if (empty) {
                                    wasEmptied = true;
                                    return;
                                }
                            } else if (TextUtils.isEmpty(arg0)) {
                                wasEmptied = true;
                                return;
                            }
                            // Digits are taken only while the confirmation row has room; once it
                            // is full the change is ignored.
                            if (getPinTwoSize() < HyprDoublePinFragment.getPinSizeForTwo(HyprDoublePinFragment.this)) {
                                // Example: with pinOne "1234" and pinTwo "12", typing 3 matches
                                // position 2 and pinTwo becomes "123"; typing 5 sets wrongInput
                                // instead.
                                if (isSameCharAt(arg0.charAt(0)))
                                {
                                    int frame1 = flowFrame;
                                    flowBlock = ((frame1 & 7) + (frame1 | 7)) % 128;
                                    appendToPinTwo(HyprDoublePinFragment.this, String.valueOf(arg0.charAt(0)));
                                    int step2 = flowBlock + 29;
                                    flowFrame = step2 % 128;
                                    if (step2 % 2 == 0) {
                                        throw null;
                                    }
                                    return;
                                }
                                // The wrong digit is recorded first, so afterTextChanged can show
                                // the error whatever the mode.
                                wrongInput = true;
                                // Since isStopForInvalidMode returns true in this class, a wrong
                                // digit is not added to pinTwo unless a subclass overrides it.
                                if(!isStopForInvalidMode())
                                {
                                    flowBlock = (flowFrame + 65) % 128;
                                    appendToPinTwo(HyprDoublePinFragment.this, String.valueOf(arg0.charAt(0)));
                                    int step2 = flowFrame + 33;
                                    flowBlock = step2 % 128;
                                    if (step2 % 2 != 0) {
                                        int trap = 6 / 0;
                                    }
                                    return;
                                }
                            } else {
                                // The confirmation row is already full, so extra input is marked
                                // for afterTextChanged to skip.
                                ignoreChange = true;
                            }
                        }
                        return;
                    }
                }
            }
            // Runs after a change that was ignored because of a reset.
            flowBlock = (flowFrame + 117) % 128;
        }

        /** @hide */
        /** @exclude */
        @Override
        public void afterTextChanged(Editable arg0) {
            int block = flowBlock;
            int frame = ((block ^ 0x43) + ((block & 0x43) << 1)) % 128;
            flowFrame = frame;
            // Skips all handling while this watcher or the fragment is resetting, or while
            // ignoreChange marks the change as declined.
            if (!resetting) {
                int step = (frame & 7) + (frame | 7);
                flowBlock = step % 128;
                if (step % 2 != 0) {
                    HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this);
                    throw null;
                }
                if (!HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this) && !ignoreChange) {
                    // Echo pass: the watcher's own setText has landed. The flag flips back for the
                    // next digit, and unless the field was emptied focus moves to the next
                    // position.
                    if (!nextFocusComplete)
                    {
                        nextFocusComplete = true;
                        if (wasEmptied) {
                            int frame1 = flowFrame;
                            wasEmptied = false;
                            flowBlock = ((frame1 ^ 0x69) + ((frame1 & 0x69) << 1)) % 128;
                        } else {
                            // The next position comes from the current pin lengths, so after a
                            // rejected digit pinTwo is unchanged and focus stays at the same
                            // position. After the last correct digit setFocus finds the row full
                            // and completes entry.
                            setFocus(getHyprStatefullEditTextToFocusOn(), editText);
                        }
                        editText.setNextFocusStateIncomplete(false);
                        return;
                    }
                    // User-input pass. In the branch that clears nextFocusComplete, the setText
                    // calls below come back through this watcher as the echo pass.
                    int step1 = flowBlock + 97;
                    flowFrame = step1 % 128;
                    if (step1 % 2 == 0) {
                        editText.setNextFocusStateIncomplete(false);
                        nextFocusComplete = true;
                    } else {
                        editText.setNextFocusStateIncomplete(true);
                        nextFocusComplete = false;
                    }
                    // An emptied field is tinted as focused and set to "" rather than masked, and
                    // any wrong-PIN layout is hidden.
                    if (wasEmptied) {
                        ViewCompat.setBackgroundTintList(
                                editText,
                                ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinFocusedLine)));
                        editText.setText("");
                        hideWrongPinLayout();
                        int block1 = flowBlock;
                        flowFrame = ((block1 ^ 0x17) + ((block1 & 0x17) << 1)) % 128;
                        return;
                    }
                    if (isStopForInvalidMode()) {
                        flowFrame = (flowBlock + 73) % 128;
                        // A rejected digit clears the field, tints it with the wrong-line color
                        // and shows the wrong-PIN layout; the setText("") echo then keeps focus
                        // here.
                        if(wrongInput) {
                            wrongInput = false;
                            editText.setText("");
                            ViewCompat.setBackgroundTintList(
                                    editText,
                                    ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinWrongLine)));
                            showWrongPinLayout();
                            int frame1 = flowFrame;
                            flowBlock = ((frame1 ^ 1) + ((frame1 & 1) << 1)) % 128;
                            return;
                        }
                        ViewCompat.setBackgroundTintList(
                                editText,
                                ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinFocusedLine)));

                        // The accepted digit is masked; onTextChanged skips the "*" echo, and
                        // afterTextChanged then runs its echo pass.
                        editText.setText("*");
                        hideWrongPinLayout();
                        return;
                    }

                    // From here on the code runs only when isStopForInvalidMode returns false, so
                    // wrong digits have already been appended.
                    if(wrongInput) {
                        wrongInput = false;
                        ViewCompat.setBackgroundTintList(
                                editText,
                                ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinWrongLine)));
                        flowFrame = (flowBlock + 41) % 128;
                    }
                    else
                    {
                        ViewCompat.setBackgroundTintList(
                                editText,
                                ColorStateList.valueOf(editText.getContext().getResources().getColor(R.color.hyprColorPinFocusedLine)));
                        // Compared by reference with the row's last field, so the matched-state
                        // hook fires only once the final digit is in.
                        if (editText == getLastHyprStatefullEditText()) {
                            int frame1 = flowFrame;
                            flowBlock = (((frame1 | 0x33) << 1) - (frame1 ^ 0x33)) % 128;
                            setPinMatchStateView();
                        }
                    }

                    editText.setText("*");
                    // Once pinTwo is as long as pinOne the two strings are compared in full; a
                    // mismatch shows the wrong-PIN layout.
                    if (!TextUtils.isEmpty(HyprDoublePinFragment.getPinTwo(HyprDoublePinFragment.this))
                            && (getPinTwoSize() == getPinOneSize()))
                    {
                        int step2 = flowFrame + 39;
                        flowBlock = step2 % 128;
                        if (step2 % 2 != 0) {
                            HyprDoublePinFragment.getPinOne(HyprDoublePinFragment.this)
                                    .equals(HyprDoublePinFragment.getPinTwo(HyprDoublePinFragment.this));
                            throw null;
                        }
                        if (!HyprDoublePinFragment.getPinOne(HyprDoublePinFragment.this)
                                .equals(HyprDoublePinFragment.getPinTwo(HyprDoublePinFragment.this))) {
                            showWrongPinLayout();
                            int frame1 = flowFrame;
                            int step3 = (frame1 ^ 0x53) + ((frame1 & 0x53) << 1);
                            flowBlock = step3 % 128;
                            if (step3 % 2 != 0) {
                                throw null;
                            }
                            return;
                        }
                    }
                    hideWrongPinLayout();
                    return;
                }
            }
            // Reached for ignored or reset changes; the flag is cleared so the next change is
            // judged on its own.
            ignoreChange = false;
        }

        /**
         * Compares element with pinOne's character at pinTwo's current length, e.g. position 2
         * when pinTwo is "12". pinOne must be longer than pinTwo, or substring throws
         * StringIndexOutOfBoundsException.
         */
        public boolean isSameCharAt(char element) {
            int frame = flowFrame;
            flowBlock = ((frame & 0x65) + (frame | 0x65)) % 128;
            String correctElementString = HyprDoublePinFragment.getPinOne(HyprDoublePinFragment.this)
                    .substring(getPinTwoSize(), getPinTwoSize() + 1);
            String inCorrectElementString = Character.toString(element);
            boolean same = correctElementString.equals(inCorrectElementString);
            flowBlock = (flowFrame + 9) % 128;
            return same;
        }
    }


    /** @hide */
    /** @exclude */
    @Keep
    public class OneTextWatcher implements TextWatcher
    {
        /**
         * Counters for this watcher class, shared across its instances and separate from
         * TwoTextWatcher's.
         */
        private static int flowFrame = 1;
        private static int flowBlock;

        /**
         * Field this watcher serves; its index in oneEditTexts matches the watcher's index in
         * oneWatchers.
         */
        private HyprStatefullEditText editText;
        /**
         * Same two-pass marker as in TwoTextWatcher: true waits for user input, false expects the
         * watcher's own setText.
         */
        private boolean nextFocusComplete;
        /**
         * Set when user input empties the field, so afterTextChanged writes "" instead of "*".
         */
        private boolean wasEmptied;
        /**
         * Set for declined text; afterTextChanged skips the change and clears it.
         */
        private boolean ignoreChange;
        /**
         * Watcher-level reset flag set by resetPins.
         */
        private boolean resetting;

        /** @hide */
        /** @exclude */
        public OneTextWatcher(HyprStatefullEditText v)
        {
            // A new watcher starts on the user-input pass with no pending state.
            editText = v;
            nextFocusComplete = true;
            wasEmptied = false;
            ignoreChange = false;
            resetting = false;
        }

        /** @hide */
        /** @exclude */
        public void setResetting(boolean reset) {
            int frame = flowFrame;
            int step = ((frame | 0x17) << 1) - (frame ^ 0x17);
            flowBlock = step % 128;
            resetting = reset;
            if (step % 2 != 0) {
                throw null;
            }
        }

        /** @hide */
        /** @exclude */
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            int frame = flowFrame;
            flowBlock = ((frame ^ 0x27) + ((frame & 0x27) << 1)) % 128;
        }

        /** @hide */
        /** @exclude */
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count)
        {
            int frame = (flowBlock + 25) % 128;
            flowFrame = frame;
            // While this watcher is resetting, changes leave pinOne untouched.
            if(resetting) {
                return;
            }
            int step = (frame ^ 3) + ((frame & 3) << 1);
            flowBlock = step % 128;
            if (step % 2 != 0) {
                boolean fragmentResetting = HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this);
                int trap = 18 / 0;
                if (fragmentResetting) {
                    return;
                }
            } else if(HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this)) {
                return;
            }
            // The mask written by afterTextChanged comes back here and is skipped.
            if(s.toString().equals("*")) { // If the s is * it doesn't do anything
                return;
            }
            // Multi-character text is never appended to pinOne.
            if (s.length() > 1) {
                int block = flowBlock;
                int step1 = (block ^ 0x75) + ((block & 0x75) << 1);
                flowFrame = step1 % 128;
                if (step1 % 2 == 0) {
                    ignoreChange = false;
                } else {
                    ignoreChange = true;
                }
                return;
            }
            // Unlike TwoTextWatcher, the emptied flag is cleared before each single-character
            // change is judged.
            wasEmptied = false;

            // Only the user-input pass appends; the echo of the watcher's own setText does nothing
            // here.
            if (nextFocusComplete) {
                int step1 = flowFrame + 21;
                flowBlock = step1 % 128;
                if (step1 % 2 != 0) {
                    TextUtils.isEmpty(s);
                    throw null;
                }
                if (TextUtils.isEmpty(s)) {
                    wasEmptied = true;
                    return;
                }
                // Once pinOne reaches the pin size, further input into this row is declined.
                if (getPinOneSize() >= HyprDoublePinFragment.getPinSizeForOne(HyprDoublePinFragment.this)) {
                    ignoreChange = true;
                    return;
                }

                int block = flowBlock;
                flowFrame = ((block & 0x35) + (block | 0x35)) % 128;
                // Example: with pinOne "12", typing 7 makes pinOne "127"; afterTextChanged then
                // masks the field and moves focus to index 3.
                appendToPinOne(HyprDoublePinFragment.this, String.valueOf(s.charAt(0)));
            }
        }

        /** @hide */
        /** @exclude */
        @Override
        public void afterTextChanged(Editable arg0)
        {
            int block = flowBlock;
            int step = ((block | 0x3f) << 1) - (block ^ 0x3f);
            flowFrame = step % 128;
            if (step % 2 == 0) {
                boolean reset = resetting;
                int trap = 19 / 0;
                if (reset) {
                    ignoreChange = false;
                    return;
                }
            } else if(resetting) {
                ignoreChange = false;
                return;
            }
            // Handling is skipped while the fragment is resetting or the change was declined; both
            // cases fall through to clearing ignoreChange.
            if(!HyprDoublePinFragment.isResetting(HyprDoublePinFragment.this)) {
                int frame = flowFrame;
                int block1 = ((frame & 0x2f) + (frame | 0x2f)) % 128;
                flowBlock = block1;
                if (!ignoreChange) {
                    // User-input pass. The field is marked incomplete and the flag flipped, so the
                    // setText below returns here as the echo pass.
                    if (nextFocusComplete) {
                        flowFrame = (((block1 | 0xd) << 1) - (block1 ^ 0xd)) % 128;
                        editText.setNextFocusStateIncomplete(true);
                        nextFocusComplete = false;

                        // An emptied field is written back as "" instead of being masked.
                        if (wasEmptied) {
                            int block2 = flowBlock;
                            flowFrame = ((block2 & 9) + (block2 | 9)) % 128;
                            editText.setText("");
                            wasEmptied = false;
                            return;
                        }
                        // Masks the digit; the echo pass that follows moves focus on.
                        editText.setText("*");
                        int frame1 = flowFrame;
                        flowBlock = ((frame1 ^ 0x5f) + ((frame1 & 0x5f) << 1)) % 128;
                        return;
                    }
                    // Echo pass: the flag flips back for the next digit, and focus moves to the
                    // next position unless the field was emptied. After the last first-row digit
                    // that position is the first confirmation field.
                    nextFocusComplete = true;
                    if (wasEmptied)
                    {
                        int block2 = ((frame & 0x59) + (frame | 0x59)) % 128;
                        flowBlock = block2;
                        wasEmptied = false;
                        flowFrame = (((block2 | 0x6b) << 1) - (block2 ^ 0x6b)) % 128;
                    }
                    else
                    {
                        // Focus On To the Next One
                        setFocus(getHyprStatefullEditTextToFocusOn(), editText);
                    }
                    // The field's next-focus state is complete again once the echo pass has run.
                    editText.setNextFocusStateIncomplete(false);
                    return;
                }
            }
            // Reached for reset or declined changes, so the next change starts with ignoreChange
            // cleared.
            ignoreChange = false;
        }
    }
}
