/*
 * Collects a fixed-length PIN typed one character per field, showing each entered character as "*"
 * and moving focus to the next field. In onViewCreated the fields are found by the subclass's
 * resource ids, tinted and given one PinTextWatcher each, and the PIN starts empty. Each watcher
 * appends typed characters to the shared pin string and calls setFocus. When the last character is
 * masked, onPinEntryComplete hands the pin to the presenter with a callback that runs resetPins.
 * The shared resetting flag makes watchers and setFocus ignore the text and focus changes that
 * resetPins itself causes.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;

import java.util.ArrayList;
import java.util.Iterator;

@Keep
public abstract class HyprSinglePinFragment extends HyprKeyboardPinFragment {
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();
    protected HyprSinglePinPresenter mPresenter;
    /**
     * Holds only real typed characters, never the "*" masks; it is appended only by the watchers
     * and shortened only by onDelete and resetPins.
     */
    private String pin;
    private ArrayList<HyprStatefullEditText> editTexts;
    private ArrayList<PinTextWatcher> textWatchers;
    /**
     * True only while resetPins runs, so the watchers skip the setText("") calls it makes.
     */
    private boolean resetting = false;
    /**
     * Stored before initViews because setupHyprStatefullEditTextOneListeners passes it to
     * setupListenersOnEditText.
     */
    private View rootView;

    public abstract void setupListenersOnEditText(View view, final int id);

    public abstract ArrayList<Integer> getOneResIdEditTexts();

    public int getColorPinFocusedLine() {
        // Falls back to black when the fragment is not attached to a context.
        return (getContext() != null) ? getContext().getResources().getColor(R.color.hyprColorPinFocusedLine) : Color.BLACK;
    }

    public int getColorPinNotFocusedLine() {
        return (getContext() != null) ? getContext().getResources().getColor(R.color.hyprColorPinNotFocusedLine) : Color.BLACK;
    }

    /**
     * Ids with no matching view are skipped, so list positions follow found views, not the id
     * list.
     */
    public ArrayList<HyprStatefullEditText> createHyprStatefullEditTextsViews(View view, ArrayList<Integer> ids) {
        ArrayList<HyprStatefullEditText> editTexts = new ArrayList();

        for (Integer id : ids) {
            HyprStatefullEditText v = view.findViewById(id);
            if (v != null) {
                editTexts.add(v);
                v.setVisibility(View.VISIBLE);
            }
        }

        return editTexts;
    }

    /**
     * Loops getPinSize times rather than over the list, so a non-empty list must hold at least
     * getPinSize fields; an empty list yields no watchers.
     */
    public ArrayList<PinTextWatcher> createOneTextWatchers(ArrayList<HyprStatefullEditText> editTexts) {
        ArrayList<PinTextWatcher> textWatchers = new ArrayList();
        if (editTexts.size() > 0) {
            for (int i = 0; i < this.getPinSize(); ++i) {
                textWatchers.add(new PinTextWatcher(editTexts.get(i)));
            }
        }

        return textWatchers;
    }

    private void setupTextWatchers() {
        this.setupHyprStatefullEditTextOneListeners(this.editTexts);
        this.textWatchers = this.createOneTextWatchers(this.editTexts);
        this.setupHyprStatefullEditTextOneTextWatcher(this.editTexts, this.textWatchers);
    }

    public static boolean isResetting(HyprSinglePinFragment f) {
        return f.resetting;
    }

    public static String getPinOf(HyprSinglePinFragment f) {
        return f.pin;
    }

    /**
     * Returns the new pin; used by PinTextWatcher to build the PIN one character at a time.
     */
    public static String appendToPin(HyprSinglePinFragment f, Object strToAppend) {
        return f.pin += strToAppend;
    }

    private void initViews(View view) {
        this.editTexts = this.createHyprStatefullEditTextsViews(view, this.getOneResIdEditTexts());
        this.mKeyboardView = (KeyboardView) view.findViewById(this.getKeyboardViewXmlId());
        this.setDefaultColor();
        this.setupTextWatchers();
    }

    /**
     * Returns true only when the PIN is full or there is no field to move to; PinTextWatcher
     * stores this in completeOnMask to trigger completion. During a reset it drops focus and
     * returns false.
     */
    public boolean setFocus(View nextFocusedTextView, View currentFocusedTextView) {
        if (this.resetting) {
            nextFocusedTextView.clearFocus();
            return false;
        } else if (nextFocusedTextView == null || this.pin.length() == this.getPinSize()) {
            return true;
        } else {
            if (currentFocusedTextView != null) {
                setViewFocusable(currentFocusedTextView, false);
            }

            setViewFocusable(nextFocusedTextView, true);
            nextFocusedTextView.requestFocus();
            ViewCompat.setBackgroundTintList(nextFocusedTextView, ColorStateList.valueOf(this.getColorPinFocusedLine()));
            return false;
        }
    }

    private static void setViewFocusable(View view, boolean focusable) {
        view.setFocusable(focusable);
        view.setFocusableInTouchMode(focusable);
    }

    /**
     * Returns null or empty input unchanged.
     */
    private static String removeLastChar(String s) {
        if (!TextUtils.isEmpty(s) && s.length() > 0) {
            s = s.substring(0, s.length() - 1);
        }

        return s;
    }

    public void setupHyprStatefullEditTextOneListeners(ArrayList<HyprStatefullEditText> editTexts) {
        if (editTexts.size() > 0) {
            for (int i = 0; i < this.getPinSize(); ++i) {
                this.setupListenersOnEditText(this.rootView, editTexts.get(i).getId());
            }
        }

    }

    public void removeHyprStatefullEditTextOneTextWatcher(ArrayList<HyprStatefullEditText> editTexts, ArrayList<PinTextWatcher> textWatchers) {
        if (editTexts.size() > 0) {
            for (int i = 0; i < this.getPinSize(); ++i) {
                editTexts.get(i).removeTextChangedListener(textWatchers.get(i));
            }
        }

    }

    public void setupHyprStatefullEditTextOneTextWatcher(ArrayList<HyprStatefullEditText> editTexts, ArrayList<PinTextWatcher> textWatchers) {
        if (editTexts.size() > 0) {
            for (int i = 0; i < this.getPinSize(); ++i) {
                editTexts.get(i).addTextChangedListener(textWatchers.get(i));
            }
        }

    }

    public HyprStatefullEditText getFirstHyprStatefullEditText() {
        return this.editTexts.get(0);
    }

    public HyprStatefullEditText getLastHyprStatefullEditText() {
        return this.editTexts.get(this.getPinSize() - 1);
    }

    public HyprStatefullEditText getOneHyprStatefullEditTextToFocusOn() {
        // With a pin size of 4, pin "12" gives field 2 and pin "1234" gives field 3, the last one.
        return this.pin.length() < this.getPinSize() ? this.editTexts.get(this.pin.length()) : this.editTexts.get(this.pin.length() - 1);
    }

    public HyprStatefullEditText getOneHyprStatefullEditTextFromFocusedOn() {
        // Pin "123" gives field 2; pins of length 0 or 1 give null.
        return this.pin.length() > 1 ? this.editTexts.get(this.pin.length() - 1) : null;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.restoreBundle(savedInstanceState);
        this.rootView = view;
        this.initViews(view);
        this.pin = "";
    }

    @Override
    public void onResume() {
        super.onResume();
        this.resetting = false;
        // Logs only when no presenter is set and App.isShowDebug returns true.
        if (this.mPresenter == null && this.getContext() != null && App.isShowDebug(this.getContext(), -1L)) {
            Log.e(this.logTag, "No presenter set with setPresenter in extended class before this onResume was called.");
        }

    }

    public void setPresenter(HyprSinglePinPresenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Does nothing without a presenter; otherwise the presenter decides when, or whether, to run
     * the reset callback.
     */
    public void onPinEntryComplete() {
        HyprSinglePinFragment fragment = this;
        Runnable callback = new Runnable() {
            @Override
            public final void run() {
                fragment.resetPins();
            }
        };
        if (this.mPresenter != null) {
            this.mPresenter.onPinEntryComplete(this.pin, callback);
        }

    }

    /**
     * Old watchers are disabled and detached, then fresh ones are attached, so every field starts
     * again in the masking state with no leftover flags.
     */
    public void resetPins() {
        this.resetting = true;
        this.pin = "";
        Iterator iterator = this.textWatchers.iterator();

        while(iterator.hasNext()) {
            PinTextWatcher pinTextWatcher = (PinTextWatcher)iterator.next();
            pinTextWatcher.disable();
        }

        this.removeHyprStatefullEditTextOneTextWatcher(this.editTexts, this.textWatchers);
        iterator = this.textWatchers.iterator();

        while(iterator.hasNext()) {
            iterator.next();
        }

        this.textWatchers = null;
        iterator = this.editTexts.iterator();

        // These setText("") calls cause no pin changes because the old watchers are removed and
        // resetting is still true.
        while(iterator.hasNext()) {
            HyprStatefullEditText editText = (HyprStatefullEditText)iterator.next();
            editText.setText("");
        }

        this.textWatchers = this.createOneTextWatchers(this.editTexts);
        this.setupHyprStatefullEditTextOneTextWatcher(this.editTexts, this.textWatchers);
        this.setDefaultColor();
        iterator = this.editTexts.iterator();

        // Only the first field is left focusable, so entry always restarts at field 0.
        while(iterator.hasNext()) {
            HyprStatefullEditText editText = (HyprStatefullEditText)iterator.next();
            setViewFocusable(editText, false);
        }

        setViewFocusable(this.getFirstHyprStatefullEditText(), true);
        this.getFirstHyprStatefullEditText().requestFocus();
        ViewCompat.setBackgroundTintList(this.getFirstHyprStatefullEditText(), ColorStateList.valueOf(this.getColorPinFocusedLine()));
        this.resetting = false;
    }

    public void setDefaultColor() {
        Iterator iterator = this.editTexts.iterator();

        while(iterator.hasNext()) {
            HyprStatefullEditText editText = (HyprStatefullEditText)iterator.next();
            ViewCompat.setBackgroundTintList(editText, ColorStateList.valueOf(this.getColorPinNotFocusedLine()));
        }

    }

    @Override
    public void onDelete(EditText keyLabel) {
        ViewCompat.setBackgroundTintList(keyLabel, ColorStateList.valueOf(this.getColorPinNotFocusedLine()));
        // Last field still holding its mask: clear it and keep focus there, since the shorter pin
        // makes setFocus refocus keyLabel.
        if (keyLabel.getId() == this.getLastHyprStatefullEditText().getId() && this.getLastHyprStatefullEditText().getText() != null && this.getLastHyprStatefullEditText().getText().length() > 0) {
            this.getLastHyprStatefullEditText().setText("");
            this.pin = removeLastChar(this.pin);
            this.setFocus(keyLabel, null);
        } else {
            // With a pin size of 4 and pin "12", the pin becomes "1" and field 1 is cleared and
            // focused.
            this.pin = removeLastChar(this.pin);
            TextView previousEditTextToFocusOn = (TextView)this.getOneHyprStatefullEditTextToFocusOn();
            previousEditTextToFocusOn.setText("");
            setViewFocusable(previousEditTextToFocusOn, true);
            this.setFocus(previousEditTextToFocusOn, keyLabel);
        }

    }

    public String getPin() {
        return this.pin;
    }

    @Override
    public String getTagName() {
        return this.getClass().getSimpleName();
    }

    // Appends each typed digit to the pin and masks the field with "*".
    public final class PinTextWatcher implements TextWatcher {
        /**
         * The field this watcher is attached to.
         */
        private final HyprStatefullEditText editText;
        /**
         * True while waiting for a user change; false while the watcher's own setText("*") or
         * setText("") is being processed.
         */
        private boolean masking;
        /**
         * Set when the user empties the field, so the following echo clears instead of masking and
         * does not move focus.
         */
        private boolean clearing;
        /**
         * Makes the next afterTextChanged do nothing, for text longer than one character or input
         * after the PIN is full.
         */
        private boolean skipNext;
        private boolean disabled;
        /**
         * Set inside the nested mask echo and read after setText("*") returns, so completion fires
         * on the same keystroke.
         */
        private boolean completeOnMask;
        private HyprSinglePinFragment fragment;

        public PinTextWatcher(HyprStatefullEditText editText) {
            this.fragment = HyprSinglePinFragment.this;
            this.editText = editText;
            this.masking = true;
            this.clearing = false;
            this.skipNext = false;
            this.disabled = false;
            this.completeOnMask = false;
        }

        public final void disable() {
            this.disabled = true;
        }

        @Override
        public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
            // The "*" check stops the mask this watcher writes from being counted as a typed
            // character.
            if (!this.disabled && !HyprSinglePinFragment.isResetting(this.fragment) && !sequence.toString().equals("*")) {
                // A field that already shows "*" and gets another character reaches length 2 and
                // is ignored.
                if (sequence.length() > 1) {
                    this.skipNext = true;
                } else if (this.masking) {
                    if (TextUtils.isEmpty(sequence)) {
                        this.clearing = true;
                    } else if (HyprSinglePinFragment.getPinOf(this.fragment).length() < this.fragment.getPinSize()) {
                        HyprSinglePinFragment.appendToPin(this.fragment, String.valueOf(sequence.charAt(0)));
                    } else {
                        this.skipNext = true;
                    }
                }
            }

        }

        @Override
        public final void afterTextChanged(Editable editable) {
            if (this.disabled || HyprSinglePinFragment.isResetting(this.fragment)) {
                this.skipNext = false;
            } else if (this.skipNext) {
                this.skipNext = false;
            } else {
                // Outer pass: masking turns false before setText, so the nested call reaches the
                // else branch. For example, with a pin size of 4, typing "4" after "123" gives
                // "1234"; the nested pass sets completeOnMask true and control returns here to
                // call onPinEntryComplete.
                if (this.masking) {
                    this.editText.setNextFocusStateIncomplete(true);
                    this.masking = false;
                    if (this.clearing) {
                        this.editText.setText("");
                    } else {
                        this.editText.setTextColor(this.fragment.getColorPinFocusedLine());
                        this.editText.setText("*");
                        if (this.completeOnMask) {
                            this.fragment.onPinEntryComplete();
                        }
                    }
                } else {
                    // Nested pass from this watcher's own setText; it restores masking and moves
                    // focus to the field at the pin's length.
                    this.masking = true;
                    if (this.clearing) {
                        this.clearing = false;
                    } else {
                        this.completeOnMask = this.fragment.setFocus(this.fragment.getOneHyprStatefullEditTextToFocusOn(), this.editText);
                    }

                    this.editText.setNextFocusStateIncomplete(false);
                }

            }
        }
    }
}
