/*
 * Runs a PIN-entry screen with six boxes on top of the single-PIN base fragment, driven by a
 * presenter and a custom keyboard view. The host builds it with newInstance, which stores the
 * screen data in the arguments under "FragmentDataState". parseArguments reads the data back into
 * mFragmentData, and onSaveInstanceState and saveArgs write it out again. onViewCreated binds the
 * layout views and creates the presenter. Each onResume then applies the background skin, wires
 * the cancel button and schedules focus on the first box. Listeners and delayed runnables reach
 * the fragment's members through static accessors, and two static counters are rewritten modulo
 * 128 by most methods.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.views.HyprStatefullEditText;

import java.util.ArrayList;

@SuppressLint("UseCompatLoadingForDrawables")
@Keep
public class HyprLicensePinFragment extends HyprSinglePinFragment
{
    /**
     * Six boxes, the same count that getPinSize returns as a literal.
     */
    public static final int DEFAULT_PIN_SIZE = 6;
    /**
     * Filled by parseArguments; it must be set before onResume, because applyBackgroundSkin reads
     * its extra data there.
     */
    protected HyprLicensePinFragmentData mFragmentData;
    /**
     * Same length as the 250 ms delay that scheduleFocusFirstEditText posts before it focuses the
     * first box.
     */
    public static final int KEYBOARD_AUTO_OPEN_DELAY_MS = 250;
    /**
     * The views below stay null until bindViews runs from onViewCreated, and they stay null if the
     * layout lacks their ids.
     */
    private View licensePinView;

    private ImageView backgroundImage;
    private RelativeLayout cancelButton;
    private RelativeLayout movableParentLayout;
    private View bottomAnchorView;
    private View pinEntryTextBuffer;
    /**
     * Static, so every instance shares this counter and the one below; each write is (other +
     * constant) % 128, which keeps values in 0..127. For example, the first newInstance call sets
     * this one to (1 + 63) % 128 = 64.
     */
    private static int scratchState;
    private static int stepIndex = 1;

    /**
     * The data goes under the same key that parseArguments, onSaveInstanceState and saveArgs use;
     * a null argument is stored as null, and parseArguments then ignores it because the instanceof
     * check fails.
     */
    public static HyprLicensePinFragment newInstance(HyprLicensePinFragmentData fragmentDataForHeader)
    {
        Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", fragmentDataForHeader);
        HyprLicensePinFragment fragment = new HyprLicensePinFragment();
        fragment.setArguments(args);
        scratchState = (stepIndex + 63) % 128;
        return fragment;
    }

    @Override
    public String getTagName() {
        int i = stepIndex + 47;
        scratchState = i % 128;
        String simpleName;
        if (i % 2 != 0) {
            simpleName = getClass().getSimpleName();
            int i1 = 61 / 0;
        } else {
            simpleName = getClass().getSimpleName();
        }
        return simpleName;
    }

    @Override
    public int getFragmentLayout() {
        // This layout must contain every id that bindViews, getKeyboardViewXmlId and
        // getOneResIdEditTexts look up.
        return R.layout.hypr_common_fragment_license_pin;
    }

    @Override
    public int getKeyboardViewXmlId() {
        int i = stepIndex + 29;
        scratchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return R.id.hypr_keyboard_view;
    }

    @Override
    public int getPinSize()
    {
        int i = scratchState + 15;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return 6;
    }

    @Override
    public int getKeyboardXmlResId()
    {
        int step = stepIndex;
        int keyboardXmlResId = R.xml.hypr_common_keyboard_view;
        scratchState = (step + 63) % 128;
        return keyboardXmlResId;
    }

    @Override
    public void setupListenersOnEditText(View view, int editTextId) {
        HyprStatefullEditText editText = view.findViewById(editTextId);
        final HyprLicensePinFragment fragment = this;
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            private static int focusStep = 1;
            private static int focusScratch;

            @Override
            public final void onFocusChange(View v, boolean hasFocus) {
                int i2 = (focusScratch + 71) % 128;
                focusStep = i2;
                // Only a focus gain is handled; losing focus leaves the keyboard as it is.
                if (hasFocus) {
                    i2 += 15;
                    focusScratch = i2 % 128;
                    showKeyboardOf(fragment);
                }
            }
        });
        editText.setOnClickListener(new View.OnClickListener() {
            private static int clickStep = 1;
            private static int clickScratch;

            @Override
            public final void onClick(View v) {
                int i2 = clickScratch + 17;
                clickStep = i2 % 128;
                if (i2 % 2 == 0) {
                    nextFocusTargetOf(fragment).clearFocus();
                    HyprLicensePinFragment target = fragment;
                    requestFocusFrom(target, focusTargetOf(target), focusedEditTextOf(fragment));
                    throw null;
                }
                // Clearing focus on the base's chosen target first means the setFocus that follows
                // acts on an unfocused box, moving focus to it from the box that currently has
                // focus.
                nextFocusTargetOf(fragment).clearFocus();
                HyprLicensePinFragment target = fragment;
                requestFocusFrom(target, focusTargetOf(target), focusedEditTextOf(fragment));
            }
        });
        int i1 = scratchState + 33;
        stepIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public ArrayList<Integer> getOneResIdEditTexts() {
        // Builds the box ids in order from first to sixth; the fifth and sixth are added only when
        // getPinSize is at least 5 and 6, so with 6 the list holds six ids.
        ArrayList<Integer> linkedList = new ArrayList<>();
        linkedList.add(R.id.hypr_pin_editview_pin_one_first);
        linkedList.add(R.id.hypr_pin_editview_pin_one_second);
        linkedList.add(R.id.hypr_pin_editview_pin_one_third);
        linkedList.add(R.id.hypr_pin_editview_pin_one_fourth);
        if (getPinSize() >= 5) {
            linkedList.add(R.id.hypr_pin_editview_pin_one_fifth);
        }
        if (getPinSize() >= 6) {
            int i = scratchState + 39;
            stepIndex = i % 128;
            if (i % 2 == 0) {
                linkedList.add(R.id.hypr_pin_editview_pin_one_sixth);
                throw null;
            }
            linkedList.add(R.id.hypr_pin_editview_pin_one_sixth);
            scratchState = (stepIndex + 31) % 128;
        }
        return linkedList;
    }

    @Override
    public View getMovableParentView() {
        int i = scratchState + 99;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return this.movableParentLayout;
    }

    @Override
    public View getBottomAnchorView() {
        int i = scratchState + 111;
        int i1 = i % 128;
        stepIndex = i1;
        View view;
        if (i % 2 == 0) {
            view = this.bottomAnchorView;
            int i2 = 34 / 0;
        } else {
            view = this.bottomAnchorView;
        }
        i1 += 51;
        scratchState = i1 % 128;
        return view;
    }

    @Override
    public int getColorPinFocusedLine() {
        if (getContext() != null) {
            stepIndex = (scratchState + 29) % 128;
            int color = getContext().getResources().getColor(R.color.hyprColorPinFocusedLine);
            scratchState = (stepIndex + 63) % 128;
            return color;
        }
        return -16777216;
    }

    @Override
    public int getColorPinNotFocusedLine()
    {
        if (getContext() != null) {
            stepIndex = (scratchState + 105) % 128;
            return getContext().getResources().getColor(R.color.hyprColorPinNotFocusedLine);
        }
        int i = scratchState + 113;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return -16777216;
    }

    // Alternate UI skins replace the screen background and hide the background image.
    private void applyBackgroundSkin()
    {
        // Does nothing until the views and context exist. Alt1 is checked first, so it wins when
        // both flags are set; with neither flag set, the layout's own background stays.
        if (this.licensePinView != null && this.backgroundImage != null && getContext() != null) {
            scratchState = (stepIndex + 31) % 128;
            if (this.mFragmentData.getExtraData().isUiSkinAlt1()) {
                this.licensePinView.setBackground(getResources().getDrawable(R.drawable.hypr_common_one_primary_alt_1_background));
                // 8 is View.GONE, so the image also gives up its layout space.
                this.backgroundImage.setVisibility(8);
                return;
            }
            if (this.mFragmentData.getExtraData().isUiSkinAlt2()) {
                stepIndex = (scratchState + 91) % 128;
                this.licensePinView.setBackground(getResources().getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                this.backgroundImage.setVisibility(8);
            }
        }
    }

    /**
     * Passes both views straight to the base setFocus and returns its result; the scheduled
     * first-box focus passes null as the second view.
     */
    public static boolean requestFocusOn(HyprLicensePinFragment fragment, View view, View view2) {
        int i = stepIndex + 103;
        scratchState = i % 128;
        if (i % 2 != 0) {
            fragment.setFocus(view, view2);
            throw null;
        }
        boolean focused = fragment.setFocus(view, view2);
        int i1 = scratchState + 9;
        stepIndex = i1 % 128;
        if (i1 % 2 == 0) {
            throw null;
        }
        return focused;
    }

    @Override
    public void setViewsOnShowKeyboard() {
        int current = scratchState;
        stepIndex = (current + 63) % 128;
        // The text buffer is hidden only when present; the bottom anchor is shown once the
        // keyboard animation time has passed.
        View view = this.pinEntryTextBuffer;
        if (view != null) {
            current += 77;
            stepIndex = current % 128;
            view.setVisibility(current % 2 == 0 ? 18 : 8);
            scratchState = (stepIndex + 79) % 128;
        }
        if (this.bottomAnchorView != null) {
            // A no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread.
            Handler handler = new Handler();
            final HyprLicensePinFragment fragment = this;
            handler.postDelayed(new Runnable() {
                private static int showStep = 1;
                private static int showScratch;

                @Override
                public final void run() {
                    // Checks the field again, because the run happens only after the keyboard
                    // animation duration has elapsed.
                    if (bottomAnchorOf(fragment) != null) {
                        showScratch = (showStep + 97) % 128;
                        bottomAnchorOf(fragment).setVisibility(View.VISIBLE);
                        showStep = (showScratch + 7) % 128;
                    }
                }
            }, this.mKeyboard.getKeyboardAnimDuration());
        }
    }

    @Override
    public void setViewsOnHideKeyboard()
    {
        int i = scratchState + 109;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            View view = this.pinEntryTextBuffer;
            int i1 = 64 / 0;
            if (view != null) {
                this.pinEntryTextBuffer.setVisibility(0);
                scratchState = (stepIndex + 11) % 128;
            }
        } else if (this.pinEntryTextBuffer != null) {
            this.pinEntryTextBuffer.setVisibility(0);
            scratchState = (stepIndex + 11) % 128;
        }
        View view = this.bottomAnchorView;
        if (view != null) {
            view.setVisibility(4);
        }
        int i1 = stepIndex + 107;
        scratchState = i1 % 128;
        if (i1 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Creates the presenter that the cancel click later casts to HyprLicensePinPresenter, and
     * caches the views; any missing id leaves its field null, which the skin, cancel and keyboard
     * code all check for.
     */
    private void bindViews(View rootView)
    {
        this.mPresenter = new HyprLicensePinPresenter(this);
        this.licensePinView = rootView.findViewById(R.id.fragment_license_pin);
        this.backgroundImage = rootView.findViewById(R.id.image_fragment_background);
        this.cancelButton = rootView.findViewById(R.id.button_cancel);
        this.movableParentLayout = rootView.findViewById(R.id.layout_movable_parent);
        this.bottomAnchorView = rootView.findViewById(R.id.view_bottom_anchor);
        this.pinEntryTextBuffer = rootView.findViewById(R.id.view_pin_entry_text_buffer);
        scratchState = (stepIndex + 67) % 128;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        int i = stepIndex + 31;
        int i1 = i % 128;
        scratchState = i1;
        if (i % 2 != 0) {
            HyprLicensePinFragmentData fragmentData = this.mFragmentData;
            int i2 = 70 / 0;
            if (fragmentData == null) {
                super.onSaveInstanceState(outState);
                return;
            }
        } else if (this.mFragmentData == null) {
            super.onSaveInstanceState(outState);
            return;
        }
        i1 += 67;
        stepIndex = i1 % 128;
        outState.putSerializable("FragmentDataState", this.mFragmentData);
        stepIndex = (scratchState + 13) % 128;
        super.onSaveInstanceState(outState);
    }

    @Override
    public void parseArguments(Bundle inputArguments)
    {
        super.parseArguments(inputArguments);
        if (inputArguments != null) {
            int i = stepIndex + 107;
            scratchState = i % 128;
            if (i % 2 != 0) {
                boolean containsKey = inputArguments.containsKey("FragmentDataState");
                int i1 = 71 / 0;
                if (!containsKey) {
                    stepIndex = (scratchState + 3) % 128;
                    return;
                }
            } else if (!inputArguments.containsKey("FragmentDataState")) {
                stepIndex = (scratchState + 3) % 128;
                return;
            }
            if (inputArguments.get("FragmentDataState") instanceof HyprLicensePinFragmentData) {
                this.mFragmentData = (HyprLicensePinFragmentData) inputArguments.get("FragmentDataState");
            }
        }
        stepIndex = (scratchState + 3) % 128;
    }

    @Override
    public void onResume() {
        int i = stepIndex + 41;
        scratchState = i % 128;
        if (i % 2 != 0) {
            super.onResume();
            setupCancelListener();
            throw null;
        }
        super.onResume();
        setupCancelListener();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        stepIndex = (scratchState + 79) % 128;
        super.onViewCreated(view, savedInstanceState);
        restoreBundle(savedInstanceState);
        bindViews(view);
        int i = stepIndex + 103;
        scratchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void saveArgs() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            int step = stepIndex;
            scratchState = (step + 35) % 128;
            HyprLicensePinFragmentData fragmentData = this.mFragmentData;
            if (fragmentData != null) {
                step += 27;
                scratchState = step % 128;
                if (step % 2 != 0) {
                    arguments.putSerializable("FragmentDataState", fragmentData);
                    int i = 65 / 0;
                } else {
                    arguments.putSerializable("FragmentDataState", fragmentData);
                }
            }
        }
        super.saveArgs();
    }

    /**
     * Lets the delayed show runnable read the private anchor field.
     */
    public static View bottomAnchorOf(HyprLicensePinFragment fragment) {
        int i = scratchState = (stepIndex + 41) % 128;
        View view = fragment.bottomAnchorView;
        stepIndex = (i + 71) % 128;
        return view;
    }

    /**
     * Returns the box the base class picks as the next focus target; nextFocusTargetOf reads the
     * same base method.
     */
    public static HyprStatefullEditText focusTargetOf(HyprLicensePinFragment fragment) {
        int i = stepIndex + 35;
        scratchState = i % 128;
        if (i % 2 != 0) {
            fragment.getOneHyprStatefullEditTextToFocusOn();
            throw null;
        }
        HyprStatefullEditText oneHyprStatefullEditTextToFocusOn = fragment.getOneHyprStatefullEditTextToFocusOn();
        scratchState = (stepIndex + 53) % 128;
        return oneHyprStatefullEditTextToFocusOn;
    }

    /**
     * Returns the presenter that bindViews created, or null before bindViews.
     */
    public static HyprSinglePinPresenter presenterOf(HyprLicensePinFragment fragment) {
        int i = stepIndex = (scratchState + 99) % 128;
        HyprSinglePinPresenter presenter = fragment.mPresenter;
        scratchState = (i + 31) % 128;
        return presenter;
    }

    /**
     * Posts a focus request for the first PIN box 250 ms later on the calling thread's Looper,
     * passing null as the second view.
     */
    private void scheduleFocusFirstEditText()
    {
        final HyprLicensePinFragment hostFragment = this;
        new Handler().postDelayed(new Runnable() {
            private static int runStep = 1;
            private static int runScratch;

            @Override
            public final void run() {
                int i = runScratch + 13;
                runStep = i % 128;
                if (i % 2 == 0) {
                    HyprLicensePinFragment fragment = hostFragment;
                    requestFocusOn(fragment, firstEditTextOf(fragment), null);
                    throw null;
                }
                HyprLicensePinFragment fragment = hostFragment;
                requestFocusOn(fragment, firstEditTextOf(fragment), null);
            }
        }, 250L);
        int i = stepIndex + 29;
        scratchState = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Returns the base class's first PIN box, which is the one the delayed focus targets.
     */
    public static HyprStatefullEditText firstEditTextOf(HyprLicensePinFragment fragment) {
        scratchState = (stepIndex + 21) % 128;
        HyprStatefullEditText firstHyprStatefullEditText = fragment.getFirstHyprStatefullEditText();
        stepIndex = (scratchState + 13) % 128;
        return firstHyprStatefullEditText;
    }

    /**
     * Returns the same field as presenterOf; the cancel click uses it for its null check before
     * calling onCancel.
     */
    public static HyprSinglePinPresenter currentPresenterOf(HyprLicensePinFragment fragment) {
        int step = stepIndex;
        int i = step + 69;
        scratchState = i % 128;
        int i1 = i % 2;
        HyprSinglePinPresenter presenter = fragment.mPresenter;
        if (i1 != 0) {
            throw null;
        }
        step += 55;
        scratchState = step % 128;
        if (step % 2 != 0) {
            int i2 = 40 / 0;
        }
        return presenter;
    }

    /**
     * Applies the skin first. When the cancel button exists, a click calls the presenter's
     * onCancel, which is skipped while the presenter is null. The first-box focus is scheduled
     * whether or not the button exists.
     */
    private void setupCancelListener() {
        int i = scratchState + 75;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            applyBackgroundSkin();
            RelativeLayout button = this.cancelButton;
            int i1 = 88 / 0;
            if (button == null) {
                scheduleFocusFirstEditText();
                return;
            }
        } else {
            applyBackgroundSkin();
            if (this.cancelButton == null) {
                scheduleFocusFirstEditText();
                return;
            }
        }

        final HyprLicensePinFragment hyprLicensePinFragment = this;
        this.cancelButton.setOnClickListener(new View.OnClickListener() {
            private static int clickScratch;
            private static int clickStep = 1;

            @Override
            public final void onClick(View v) {
                int i2 = clickStep + 67;
                clickScratch = i2 % 128;
                if (i2 % 2 != 0) {
                    currentPresenterOf(hyprLicensePinFragment);
                    throw null;
                }
                if (currentPresenterOf(hyprLicensePinFragment) != null) {
                    ((HyprLicensePinPresenter) presenterOf(hyprLicensePinFragment)).onCancel();
                }
                int i3 = clickStep + 117;
                clickScratch = i3 % 128;
                if (i3 % 2 != 0) {
                    throw null;
                }
            }
        });
        scratchState = (stepIndex + 71) % 128;

        scheduleFocusFirstEditText();
    }

    /**
     * Returns the box that currently holds focus, which the click handler passes as the view focus
     * moves from.
     */
    public static HyprStatefullEditText focusedEditTextOf(HyprLicensePinFragment fragment) {
        stepIndex = (scratchState + 33) % 128;
        HyprStatefullEditText oneHyprStatefullEditTextFromFocusedOn = fragment.getOneHyprStatefullEditTextFromFocusedOn();
        scratchState = (stepIndex + 81) % 128;
        return oneHyprStatefullEditTextFromFocusedOn;
    }

    /**
     * Opens the custom keyboard through the base showKeyboard; the focus listener calls this on
     * every focus gain.
     */
    public static void showKeyboardOf(HyprLicensePinFragment fragment) {
        int i = stepIndex + 61;
        scratchState = i % 128;
        if (i % 2 != 0) {
            fragment.showKeyboard();
            throw null;
        }
        fragment.showKeyboard();
    }

    /**
     * Has the same delegation as requestFocusOn; the click handler uses it to move focus from the
     * focused box to the base's chosen target.
     */
    public static boolean requestFocusFrom(HyprLicensePinFragment fragment, View view, View view2) {
        scratchState = (stepIndex + 79) % 128;
        boolean focused = fragment.setFocus(view, view2);
        int i = scratchState + 87;
        stepIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return focused;
    }

    /**
     * Returns the target box whose focus the click handler clears before it requests focus again.
     */
    public static HyprStatefullEditText nextFocusTargetOf(HyprLicensePinFragment fragment) {
        int i = stepIndex + 115;
        scratchState = i % 128;
        if (i % 2 != 0) {
            fragment.getOneHyprStatefullEditTextToFocusOn();
            throw null;
        }
        HyprStatefullEditText target = fragment.getOneHyprStatefullEditTextToFocusOn();
        int i1 = stepIndex + 47;
        scratchState = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 89 / 0;
        }
        return target;
    }
}
