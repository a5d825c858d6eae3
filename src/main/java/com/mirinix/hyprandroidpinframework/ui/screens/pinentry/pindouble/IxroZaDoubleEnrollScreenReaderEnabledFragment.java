/*
 * Runs the PIN registration screen used when a screen reader is on, with one field for the new PIN
 * and one for its confirmation, each capped at the PIN size the host activity reports. newInstance
 * stores persona data under "FragmentDataState", and parseArguments, onSaveInstanceState and
 * saveArgs read or write that same key. onViewCreated creates the presenter and looks up the
 * views. Each onResume then re-applies the title and background, replaces the text watchers on
 * both fields and posts accessibility focus onto the title. Most methods also advance the two
 * shared static counters.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pindouble;

import android.content.Context;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

import java.util.ArrayList;

/**
 * Overrides hooks of the double-PIN base fragment; mPresenter, getBaseActivity, restoreBundle and
 * the base lifecycle calls are inherited from it.
 */
@Keep
public class IxroZaDoubleEnrollScreenReaderEnabledFragment extends HyprDoublePinFragment {
    // Static counters advanced on every call; their parity selects the branches below.
    private static int HYPR_INSTRUMENTA = 1;
    /**
     * Second shared counter; each write is reduced modulo 128, so from starts of 0 and 1 both
     * counters stay within 0 to 127. The bit expressions that update them are plain additions:
     * (a|b)<<1 minus (a^b), (a^b)+((a&b)<<1) and (a&b)+(a|b) all equal a+b. For example, a=1 and
     * b=91 give 182-90 = 92.
     */
    private static int HYPR_INSTRUMENTAL;
    /**
     * Built once in the constructor and passed as the tag of the performance timestamp recorded in
     * onResume.
     */
    private final String logTag;
    /**
     * Gets the alternate-skin drawable in applyBackground; it is left untouched when that skin is
     * not selected.
     */
    private View backgroundView;

    /**
     * Hidden by applyBackground when the alternate skin is applied, so only the view's new
     * background shows.
     */
    private ImageView backgroundImage;
    /**
     * Null until initViews runs; it gets the create-PIN description, a length cap and the first
     * text watcher.
     */
    private EditText pinOneEditText;
    /**
     * Null until initViews runs; its length cap is set again on every setupViews pass.
     */
    private EditText pinTwoEditText;
    /**
     * Shows the registration title and is the view that accessibility focus is moved to.
     */
    private TextView titleView;
    private View cancelButton;
    /**
     * Set from the arguments by parseArguments; only its isUiSkinAlt2 flag is read here, and while
     * it is null the default background stays.
     */
    private HyprPersonaExtraData personaData;
    /**
     * The watchers currently attached are kept so that the next setupViews can detach them first;
     * without this, each resume would stack one more listener on the same field.
     */
    private TextWatcher pinOneWatcher;
    private TextWatcher pinTwoWatcher;


    /**
     * The persona data travels in the arguments bundle under "FragmentDataState", the key that
     * parseArguments later reads.
     */
    public static IxroZaDoubleEnrollScreenReaderEnabledFragment newInstance(HyprPersonaExtraData personaData) {
        final Bundle args = new Bundle();
        args.putSerializable("FragmentDataState", personaData);

        IxroZaDoubleEnrollScreenReaderEnabledFragment fragment = new IxroZaDoubleEnrollScreenReaderEnabledFragment();
        fragment.setArguments(args);
        int counter = HYPR_INSTRUMENTAL;
        int i = (counter ^ 37) + ((counter & 37) << 1);
        HYPR_INSTRUMENTA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return fragment;
    }

    /**
     * For this class the tag is "HYPR_PI_" followed by the simple class name,
     * "IxroZaDoubleEnrollScreenReaderEnabledFragment".
     */
    public IxroZaDoubleEnrollScreenReaderEnabledFragment() {
        logTag = "HYPR_PI_" + this.getClass().getSimpleName();
    }

    /**
     * Static accessor for the first PIN field.
     */
    public static EditText getPinOneEditText(IxroZaDoubleEnrollScreenReaderEnabledFragment fragment) {
        int counter = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = (counter + 123) % 128;
        // Returns whatever the field holds, which is null if onViewCreated has not yet run
        // initViews.
        EditText editText = fragment.pinOneEditText;
        HYPR_INSTRUMENTAL = (counter + 21) % 128;
        return editText;
    }

    /**
     * Static accessor for the second PIN field.
     */
    public static EditText getPinTwoEditText(IxroZaDoubleEnrollScreenReaderEnabledFragment fragment) {
        int i = HYPR_INSTRUMENTAL + 29;
        HYPR_INSTRUMENTA = i % 128;
        int i1 = i % 2;
        // Like the first accessor, this yields null before initViews has looked up the view.
        EditText editText = fragment.pinTwoEditText;
        if (i1 == 0) {
            int i2 = 70 / 0;
        }
        return editText;
    }

    /**
     * @return Layout ID of the screen
     */
    @Override
    public int getFragmentLayout() {
        int counter = HYPR_INSTRUMENTA;
        int i = (((counter | 91) << 1) - (counter ^ 91)) % 128;
        HYPR_INSTRUMENTAL = i;
        // The layout must contain every view id that initViews and the keyboard hooks look up.
        int layout = R.layout.hypr_fragment_pin_double_enroll_screen_reader_enabled;
        int i1 = (i ^ 53) + ((i & 53) << 1);
        HYPR_INSTRUMENTA = i1 % 128;
        if (i1 % 2 == 0) {
            int i2 = 71 / 0;
        }
        return layout;
    }

    @Override
    public View getBottomAnchorView() {
        int counter = HYPR_INSTRUMENTA;
        int i = ((counter | 125) << 1) - (counter ^ 125);
        int i1 = i % 128;
        HYPR_INSTRUMENTAL = i1;
        if (i % 2 != 0) {
            throw null;
        }
        i1 += 19;
        HYPR_INSTRUMENTA = i1 % 128;
        // No bottom anchor view is supplied to the base fragment.
        return null;
    }

    @Override
    public View getMovableParentView() {
        int counter = HYPR_INSTRUMENTAL;
        HYPR_INSTRUMENTA = ((counter ^ 87) + ((counter & 87) << 1)) % 128;
        // No movable parent view is supplied either.
        return null;
    }

    @Override
    public int getKeyboardViewXmlId() {
        int counter = HYPR_INSTRUMENTA;
        int i = ((counter | 23) << 1) - (counter ^ 23);
        HYPR_INSTRUMENTAL = i % 128;
        int i1 = i % 2;
        // Id of the keyboard view inside the layout, paired with the keyboard XML returned by
        // getKeyboardXmlResId.
        int viewId = R.id.hypr_keyboard_view;
        if (i1 != 0) {
            int i2 = 39 / 0;
        }
        return viewId;
    }

    @Override
    public int getKeyboardXmlResId() {
        int counter = HYPR_INSTRUMENTAL;
        int i = (counter ^ 55) + ((counter & 55) << 1);
        HYPR_INSTRUMENTA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        // Shared keyboard definition from the common module.
        int xmlId = R.xml.hypr_common_keyboard_view;
        counter += 125;
        HYPR_INSTRUMENTA = counter % 128;
        return xmlId;
    }

    /**
     * Reads the persona data back from the arguments after the base fragment has parsed its own
     * values.
     */
    @Override
    public void parseArguments(Bundle arguments) {
        int counter = HYPR_INSTRUMENTAL;
        int i = (counter & 51) + (counter | 51);
        HYPR_INSTRUMENTA = i % 128;
        if (i % 2 == 0) {
            super.parseArguments(arguments);
            throw null;
        }
        super.parseArguments(arguments);
        if (arguments != null) {
            int counter1 = HYPR_INSTRUMENTAL;
            int i1 = (counter1 & 73) + (counter1 | 73);
            HYPR_INSTRUMENTA = i1 % 128;
            if (i1 % 2 == 0) {
                arguments.containsKey("FragmentDataState");
                throw null;
            }
            // A value is taken only if it is a HyprPersonaExtraData; a missing key or a value of
            // another type leaves personaData as it was, possibly null.
            if (arguments.containsKey("FragmentDataState")
                    && arguments.get("FragmentDataState") instanceof HyprPersonaExtraData) {
                HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 123) % 128;
                this.personaData = (HyprPersonaExtraData) arguments.get("FragmentDataState");
            }
        }
        int counter2 = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = ((counter2 & 11) + (counter2 | 11)) % 128;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        int counter = HYPR_INSTRUMENTA;
        int i = (counter & 39) + (counter | 39);
        HYPR_INSTRUMENTAL = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // When there is no persona data, no key is written, and a later parse finds nothing to
        // restore.
        if (this.personaData != null) {
            int i2 = ((counter | 29) << 1) - (counter ^ 29);
            HYPR_INSTRUMENTAL = i2 % 128;
            if (i2 % 2 != 0) {
                outState.putSerializable("FragmentDataState", this.personaData);
                throw null;
            }
            // The state is written before super runs, under the same key that parseArguments
            // reads.
            outState.putSerializable("FragmentDataState", this.personaData);
        }
        super.onSaveInstanceState(outState);
        int counter1 = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = ((counter1 & 109) + (counter1 | 109)) % 128;
    }

    @Override
    public void saveArgs() {
        int counter = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = ((counter & 95) + (counter | 95)) % 128;
        // Copies the current persona data back into the arguments bundle; with no arguments bundle
        // only the base saveArgs runs.
        Bundle arguments = getArguments();
        if (arguments != null) {
            int counter1 = HYPR_INSTRUMENTA;
            int i = ((counter1 & 95) + (counter1 | 95)) % 128;
            HYPR_INSTRUMENTAL = i;
            if (this.personaData != null) {
                int i2 = i + 17;
                HYPR_INSTRUMENTA = i2 % 128;
                if (i2 % 2 == 0) {
                    arguments.putSerializable("FragmentDataState", this.personaData);
                    throw null;
                }
                arguments.putSerializable("FragmentDataState", this.personaData);
                HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 9) % 128;
            }
        }
        super.saveArgs();
        HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 117) % 128;
    }

    /**
     * Must run before onResume and before any cancel click, since setupViews and onCancelClicked
     * rely on the views and on mPresenter.
     */
    private void initViews(View view) {
        // The presenter receives this fragment; onCancelClicked casts mPresenter back to this
        // presenter type.
        this.mPresenter = new IxroZaDoubleEnrollPresenter(this);
        this.backgroundView = view.findViewById(R.id.hypr_pin_background);
        this.backgroundImage = (ImageView) view.findViewById(R.id.image_fragment_background);
        this.titleView = (TextView) view.findViewById(R.id.text_overlay_pin_title);
        this.cancelButton = view.findViewById(R.id.button_cancel);
        this.pinOneEditText = (EditText) view.findViewById(R.id.hypr_pin_text_pin_one);
        this.pinTwoEditText = (EditText) view.findViewById(R.id.hypr_pin_text_pin_two);
        // The size is read once and used for both the spoken description and the length cap of
        // both fields.
        final int pinSize = getPinSize();
        EditText editText = this.pinOneEditText;
        if (editText != null) {
            // The description text is formatted with the PIN size, for example 6 for a six-digit
            // PIN.
            editText.setContentDescription(String.format(getString(R.string.hypr_content_description_create_pin), Integer.valueOf(pinSize)));
            // LengthFilter drops input beyond pinSize; with a size of 6, a seventh digit typed or
            // pasted is cut off.
            this.pinOneEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinSize)});
            HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 123) % 128;
        }
        EditText editText2 = this.pinTwoEditText;
        if (editText2 != null) {
            editText2.setContentDescription(String.format(getString(R.string.hypr_content_description_confirm_pin), Integer.valueOf(pinSize)));
            this.pinTwoEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinSize)});
        }
        HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 81) % 128;
    }

    @Override
    public ArrayList<Integer> getOneResIdEditTexts() {
        // Returns a new empty list each time, so the base fragment gets no extra edit-text ids for
        // the first PIN.
        ArrayList<Integer> arrayList = new ArrayList<>();
        HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 17) % 128;
        return arrayList;
    }

    @Override
    public ArrayList<Integer> getTwoResIdEditTexts() {
        // Also empty for the second PIN.
        ArrayList<Integer> arrayList = new ArrayList<>();
        int i = HYPR_INSTRUMENTAL + 85;
        HYPR_INSTRUMENTA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return arrayList;
    }

    @Override
    public void setupListenersOnEditTextOne(View view, int i) {
        HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 47) % 128;
    }

    @Override
    public void setupListenersOnEditTextTwo(View view, int i) {
        int counter = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = ((counter & 107) + (counter | 107)) % 128;
    }

    /**
     * The base activity is cast to IxroZaActivityInterface. A non-null activity of another type
     * throws ClassCastException.
     */
    @Override
    public int getPinSize() {
        // Asks the host activity's data model for the PIN size; with no activity attached the
        // method returns 6.
        int i = HYPR_INSTRUMENTA + 71;
        HYPR_INSTRUMENTAL = i % 128;
        if (i % 2 != 0) {
            IxroZaActivityInterface activity = (IxroZaActivityInterface) getBaseActivity();
            throw null;
        }
        IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActivityInterface != null) {
            int counter = HYPR_INSTRUMENTA;
            HYPR_INSTRUMENTAL = (((counter | 109) << 1) - (counter ^ 109)) % 128;
            return ixroZaActivityInterface.getDataModel().getPinData().getPinSize(getBaseActivity());
        }
        int counter = HYPR_INSTRUMENTA;
        int i1 = ((counter | 19) << 1) - (counter ^ 19);
        HYPR_INSTRUMENTAL = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 15 / 0;
        }
        return 6;
    }

    @Override
    public String getTagName() {
        int counter = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = (((counter | 31) << 1) - (counter ^ 31)) % 128;
        String simpleName = getClass().getSimpleName();
        int counter1 = HYPR_INSTRUMENTAL;
        HYPR_INSTRUMENTA = ((counter1 ^ 41) + ((counter1 & 41) << 1)) % 128;
        return simpleName;
    }

    @Override
    public void onResume() {
        // setupViews runs on every resume, not once, so its watcher swap and focus posting repeat
        // each time the screen returns.
        int counter = HYPR_INSTRUMENTAL;
        HYPR_INSTRUMENTA = (((counter | 3) << 1) - (counter ^ 3)) % 128;
        super.onResume();
        setupViews();
        IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActivityInterface != null) {
            int counter1 = HYPR_INSTRUMENTAL;
            int i = (counter1 & 69) + (counter1 | 69);
            HYPR_INSTRUMENTA = i % 128;
            if (i % 2 == 0) {
                ixroZaActivityInterface.getBaseActivity();
                throw null;
            }
            HyprBaseActivity baseActivity = ixroZaActivityInterface.getBaseActivity();
            if (baseActivity != null) {
                // The timestamp is recorded only when both the activity interface and its base
                // activity are non-null.
                HyprPerf.getInstance().addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PIN_REG, null, this.logTag, "Show UI PIN with Screen Reader Enabled", "");
            }
        }
        int counter2 = HYPR_INSTRUMENTA;
        HYPR_INSTRUMENTAL = ((counter2 ^ 89) + ((counter2 & 89) << 1)) % 128;
    }

    /**
     * Calls super first, then restoreBundle with the saved state (null on first creation), then
     * initViews, so the views exist before onResume runs setupViews.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        int counter = HYPR_INSTRUMENTA;
        int i = ((counter | 125) << 1) - (counter ^ 125);
        HYPR_INSTRUMENTAL = i % 128;
        if (i % 2 != 0) {
            super.onViewCreated(view, savedInstanceState);
            restoreBundle(savedInstanceState);
            initViews(view);
            int i1 = 56 / 0;
        } else {
            super.onViewCreated(view, savedInstanceState);
            restoreBundle(savedInstanceState);
            initViews(view);
        }
    }

    /**
     * The whole body sits inside one catch that rethrows through sneakyThrow, so the checked
     * exceptions from the reflective calls can leave a method that declares none.
     */
    private void setupViews() {
        try {
            HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 23) % 128;
            applyBackground();
            TextView textView = this.titleView;
            if (textView != null) {
                HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 63) % 128;
                textView.setText(R.string.hypr_pin_registration_title);
            }
            View view = this.cancelButton;
            if (view != null) {
                HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 73) % 128;
                // The click is routed to onCancelClicked, which hands the cancel to the presenter.
                view.setOnClickListener(clicked -> onCancelClicked(clicked));
                HYPR_INSTRUMENTA = (HYPR_INSTRUMENTAL + 89) % 128;
            }
            TextView textView2 = this.pinOneEditText;
            if (textView2 != null) {
                TextWatcher watcher;
                // The watcher class is resolved at runtime and built with this fragment
                try {
                    Object[] constructorArgs = {this};
                    int first = TextUtils.getCapsMode("", 0, 0) + 117;
                    char second = (char) ((KeyEvent.getMaxKeyCode() >> 16) + 37341);
                    long uptimeMillis = SystemClock.uptimeMillis();
                    // The class returned by ClassResolver must have a constructor taking exactly
                    // this fragment type; it is called with this, and the result is cast to
                    // TextWatcher.
                    watcher = (TextWatcher) ((Class<?>) ClassResolver.resolve(first, second,
                            (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1) + 393))
                            .getDeclaredConstructor(IxroZaDoubleEnrollScreenReaderEnabledFragment.class)
                            .newInstance(constructorArgs);
                } catch (Throwable e) {
                    // Reflective construction wraps errors thrown inside the constructor in
                    // InvocationTargetException, so the cause is rethrown when present to surface
                    // the real error; otherwise the original throwable is rethrown.
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // The previous watcher is detached before the new one is stored and attached, so a
                // field has at most one watcher from this method.
                if (this.pinOneWatcher != null) {
                    textView2.removeTextChangedListener(this.pinOneWatcher);
                }
                this.pinOneWatcher = watcher;
                textView2.addTextChangedListener(watcher);
                int counter = HYPR_INSTRUMENTAL;
                HYPR_INSTRUMENTA = ((counter & 67) + (counter | 67)) % 128;
            }
            if (this.pinTwoEditText != null) {
                // The second field's cap is set again on each pass from a fresh getPinSize call,
                // while the first field keeps the cap set in initViews.
                this.pinTwoEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getPinSize())});
                TextView textView3 = this.pinTwoEditText;
                TextWatcher watcher;
                try {
                    Object[] constructorArgs = {this};
                    // The confirmation watcher is built the same way, through a constructor that
                    // takes this fragment.
                    watcher = (TextWatcher) ((Class<?>) ClassResolver.resolve(TextUtils.indexOf("", '0', 0, 0) + 118,
                            (char) TextUtils.indexOf("", "", 0, 0), (KeyEvent.getMaxKeyCode() >> 16) + 511))
                            .getDeclaredConstructor(IxroZaDoubleEnrollScreenReaderEnabledFragment.class)
                            .newInstance(constructorArgs);
                } catch (Throwable e) {
                    Throwable cause = e.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw e;
                }
                // Same single-watcher swap as for the first field.
                if (this.pinTwoWatcher != null) {
                    textView3.removeTextChangedListener(this.pinTwoWatcher);
                }
                this.pinTwoWatcher = watcher;
                textView3.addTextChangedListener(watcher);
            }
            // Focus is scheduled only after both watchers are in place.
            scheduleFocus();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }


    /**
     * Posts moveAccessibilityFocus on the title after AccessibilityUtils.getFocusDelay(), and only
     * when both the title and the first PIN field exist, since the posted code uses both.
     */
    private void scheduleFocus() {
        int counter = HYPR_INSTRUMENTA;
        int i = (counter ^ 25) + ((counter & 25) << 1);
        HYPR_INSTRUMENTAL = i % 128;
        if (i % 2 != 0) {
            TextView title = this.titleView;
            int i1 = 99 / 0;
            if (title == null) {
                return;
            }
        } else if (this.titleView == null) {
            return;
        }
        int i2 = ((counter | 91) << 1) - (counter ^ 91);
        HYPR_INSTRUMENTAL = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
        if (this.pinOneEditText != null) {
            this.titleView.postDelayed(() -> moveAccessibilityFocus(), AccessibilityUtils.getFocusDelay());
            HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 17) % 128;
        }
    }

    /**
     * Makes the screen reader visit the title before the first PIN field, then sends an
     * accessibility event from the title; 8 is AccessibilityEvent.TYPE_VIEW_FOCUSED.
     */
    private void moveAccessibilityFocus() {
        int i = HYPR_INSTRUMENTAL + 55;
        HYPR_INSTRUMENTA = i % 128;
        View title;
        int eventType;
        if (i % 2 == 0) {
            this.titleView.setAccessibilityTraversalBefore(this.pinOneEditText.getId());
            title = this.titleView;
            eventType = 18;
        } else {
            this.titleView.setAccessibilityTraversalBefore(this.pinOneEditText.getId());
            title = this.titleView;
            eventType = 8;
        }
        title.sendAccessibilityEvent(eventType);
    }

    /**
     * Changes the views only when both background views, a context and persona data exist and the
     * alternate-2 skin flag is set; in every other case the layout's defaults stay.
     */
    private void applyBackground() {
        HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 53) % 128;
        Context context = getContext();
        if (this.backgroundView != null && this.backgroundImage != null) {
            int counter = HYPR_INSTRUMENTAL;
            int i = ((counter | 97) << 1) - (counter ^ 97);
            int i1 = i % 128;
            HYPR_INSTRUMENTA = i1;
            if (i % 2 == 0) {
                throw null;
            }
            if (context != null) {
                int i2 = ((i1 & 59) + (i1 | 59)) % 128;
                HYPR_INSTRUMENTAL = i2;
                HyprPersonaExtraData hyprPersonaExtraData = this.personaData;
                if (hyprPersonaExtraData != null) {
                    HYPR_INSTRUMENTA = ((i2 & 7) + (i2 | 7)) % 128;
                    if (hyprPersonaExtraData.isUiSkinAlt2()) {
                        int i3 = HYPR_INSTRUMENTA + 15;
                        HYPR_INSTRUMENTAL = i3 % 128;
                        ImageView image;
                        int visibility;
                        if (i3 % 2 != 0) {
                            this.backgroundView.setBackground(context.getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                            image = this.backgroundImage;
                            visibility = 83;
                        } else {
                            this.backgroundView.setBackground(context.getDrawable(R.drawable.hypr_common_one_primary_alt_2_background));
                            image = this.backgroundImage;
                            // 8 is View.GONE, so the image also takes no space in the layout.
                            visibility = 8;
                        }
                        image.setVisibility(visibility);
                    }
                }
            }
        }
        HYPR_INSTRUMENTAL = (HYPR_INSTRUMENTA + 75) % 128;
    }

    /**
     * Passes the cancel to the presenter with the activity interface; it does nothing when no
     * activity is attached or mPresenter is still null.
     */
    private void onCancelClicked(View view) {
        int counter = HYPR_INSTRUMENTAL;
        HYPR_INSTRUMENTA = ((counter & 51) + (counter | 51)) % 128;
        IxroZaActivityInterface ixroZaActivityInterface = (IxroZaActivityInterface) getBaseActivity();
        if (ixroZaActivityInterface != null) {
            int counter1 = HYPR_INSTRUMENTA;
            int i = (counter1 ^ 25) + ((counter1 & 25) << 1);
            int i1 = i % 128;
            HYPR_INSTRUMENTAL = i1;
            if (i % 2 != 0) {
                HyprDoublePinPresenter presenter = this.mPresenter;
                int i2 = 91 / 0;
                if (presenter == null) {
                    int counter2 = HYPR_INSTRUMENTAL;
                    HYPR_INSTRUMENTA = ((counter2 ^ 71) + ((counter2 & 71) << 1)) % 128;
                    return;
                }
            } else if (this.mPresenter == null) {
                int counter2 = HYPR_INSTRUMENTAL;
                HYPR_INSTRUMENTA = ((counter2 ^ 71) + ((counter2 & 71) << 1)) % 128;
                return;
            }
            int i3 = ((i1 | 69) << 1) - (i1 ^ 69);
            HYPR_INSTRUMENTA = i3 % 128;
            int i4 = i3 % 2;
            ((IxroZaDoubleEnrollPresenter) this.mPresenter).onCancel(ixroZaActivityInterface);
            if (i4 == 0) {
                int i5 = 57 / 0;
            }
            int counter3 = HYPR_INSTRUMENTAL;
            HYPR_INSTRUMENTA = ((counter3 ^ 49) + ((counter3 & 49) << 1)) % 128;
        }
        int counter4 = HYPR_INSTRUMENTAL;
        HYPR_INSTRUMENTA = ((counter4 ^ 71) + ((counter4 & 71) << 1)) % 128;
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so nothing is checked at runtime and the
        // throwable leaves unchanged; the RuntimeException return type is never produced and only
        // lets callers write throw sneakyThrow(...) so the compiler treats that path as ended.
        throw (T) thrown;
    }
}
