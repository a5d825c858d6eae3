/*
 * Shows a single-field PIN entry screen for screen-reader users, with a title, one PIN field and a
 * cancel button. onViewCreated restores saved state and then bindViews creates the presenter and
 * finds the views. Each onResume attaches the text watcher and the cancel listener, records a perf
 * timestamp and posts a delayed accessibility focus onto the title. When entry completes, the
 * field's text goes to the presenter together with a runnable that clears the field. Almost every
 * method also advances the two static counters, which all instances share.
 */
package com.mirinix.hyprandroidpinframework.ui.screens.pinentry.pinsingle;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.mirinix.hyprandroidcommon.authenticator.BaseTlv;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pinsingle.HyprSinglePinPresenter;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprTransactionData;
import com.mirinix.hyprandroidcommon.utils.AccessibilityUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;
import com.mirinix.hyprandroidpinframework.App;
import com.mirinix.hyprandroidpinframework.R;
import com.mirinix.hyprandroidpinframework.ui.activities.IxroZaActivityInterface;

import java.lang.reflect.Constructor;
import java.util.ArrayList;

/**
 * Single-field PIN verification screen for use with a screen reader: one EditText, a title read
 * first, and a cancel button, driven by IxroZaSingleVerifyPresenter.
 */
@Keep
public class IxroZaSingleVerifyScreenReaderEnabledFragment extends HyprSinglePinFragment
{
    // Counters driving the control-flow checks spread through this class.
    private static int opaqueCounter = 1;
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = "HYPR_PI_" + this.getClass().getSimpleName();
    /**
     * Static like opaqueCounter, so any instance's calls change the value every other instance
     * reads; each update keeps it within 0..127 through % 128.
     */
    private static int opaqueIndex;
    /**
     * All three views stay null until bindViews runs and may also stay null if the layout lacks
     * their ids.
     */
    private TextView titleText;
    private EditText pinEditText;
    private View cancelButton;
    /**
     * Holds the watcher currently attached, so setupListeners can detach it before attaching a new
     * one.
     */
    private TextWatcher pinTextWatcher;

    /**
     * Runs from requestFocusDelayed's posted task and sets the reading order so a screen reader
     * visits the title before the PIN field.
     */
    private void showTraversalOrderGroup()
    {
        int next = opaqueCounter + 107;
        opaqueIndex = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
        if (this.pinEditText != null)
        {
            // Takes the field's view id from the inflated layout, so the title is ordered relative
            // to that exact view.
            titleText.setAccessibilityTraversalBefore(this.pinEditText.getId());
            opaqueIndex = (opaqueCounter + 39) % 128;
        }
        // titleText is not null-checked here; this method is only scheduled through
        // titleText.postDelayed, so the title existed when the task was posted.
        titleText.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED);
        int index = opaqueIndex;
        // (a & b) + (a | b) equals a + b; for example index 10 gives 0 + 59, which is 10 + 49.
        index = (index & 49) + (index | 49);
        opaqueCounter = index % 128;
        if (index % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * Forwards cancel to the presenter; the cast relies on bindViews having created a
     * IxroZaSingleVerifyPresenter, and a null presenter makes this a no-op.
     */
    private void onCancelClick(final View ignoredView)
    {
        // Reached from the cancel button's click listener registered in setupListeners.
        int index = opaqueIndex;
        int next = (index & 3) + (index | 3);
        opaqueCounter = next % 128;
        if ((next % 2) == 0)
        {
            throw null;
        }
        HyprSinglePinPresenter presenter = this.mPresenter;
        if (presenter != null)
        {
            index += 71;
            opaqueCounter = index % 128;
            int parity = index % 2;
            ((IxroZaSingleVerifyPresenter) presenter).onCancel();
            if (parity == 0)
            {
                throw null;
            }
            opaqueCounter = (opaqueIndex + 81) % 128;
        }
        index = opaqueIndex;
        // (a ^ b) + ((a & b) << 1) also equals a + b; for example index 1 gives 46 + 2 = 48, which
        // is 1 + 47.
        next = (index ^ 47) + ((index & 47) << 1);
        opaqueCounter = next % 128;
        if ((next % 2) == 0)
        {
            int crash = 1 / 0;
        }
    }

    /**
     * Runs on every onResume, so anything registered here must tolerate being registered again
     * after each pause.
     */
    private void setupListeners()
    {
        int counter = opaqueCounter;
        counter = (counter & 87) + (counter | 87);
        int index = counter % 128;
        opaqueIndex = index;
        if (counter % 2 != 0)
        {
            throw null;
        }
        if (titleText != null)
        {
            int next = (index ^ 23) + ((index & 23) << 1);
            opaqueCounter = next % 128;
            if (next % 2 == 0)
            {
                // Sets the title from a string resource, so the announced title follows the device
                // locale.
                titleText.setText(R.string.hypr_pin_authentication_title);
                int crash = 21 / 0;
            }
            else
            {
                titleText.setText(R.string.hypr_pin_authentication_title);
            }
        }
        if (pinEditText != null)
        {
            // The fragment itself is the single constructor argument, which lets the watcher call
            // back into this screen.
            final Object[] args = new Object[]{this};
            TextWatcher textWatcher;
            try
            {
                // The text watcher class is resolved at runtime.
                final Class<?> cls = (Class<?>) DynamicClasses.lookup(696 - TextUtils.indexOf("", ""),
                        (char) (TextUtils.lastIndexOf("", '0') + 1), 117 - Drawable.resolveOpacity(0, 0));
                // Needs a declared constructor whose only parameter is this exact fragment class;
                // a superclass parameter type would not match.
                final Constructor<?> constructor = cls.getDeclaredConstructor(IxroZaSingleVerifyScreenReaderEnabledFragment.class);
                Object newInstance = constructor.newInstance(args);
                textWatcher = (TextWatcher) newInstance;
            }
            catch (Throwable e)
            {
                // Constructor.newInstance wraps an exception thrown by the constructor in
                // InvocationTargetException, so the cause is rethrown to surface the watcher's own
                // error.
                Throwable cause = e.getCause();
                if (cause != null)
                {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(e);
            }
            // Without this removal each resume would leave one more watcher on the field, and
            // every keystroke would fire all of them.
            if (pinTextWatcher != null)
            {
                pinEditText.removeTextChangedListener(pinTextWatcher);
            }
            pinTextWatcher = textWatcher;
            pinEditText.addTextChangedListener(textWatcher);
            index = opaqueIndex;
            opaqueCounter = ((index ^ 125) + ((index & 125) << 1)) % 128;
        }
        if (cancelButton != null)
        {
            opaqueCounter = (97 + opaqueIndex) % 128;
            // The lambda passes the clicked view through to onCancelClick, which ignores it.
            cancelButton.setOnClickListener(view -> onCancelClick(view));
        }
        opaqueIndex = (opaqueCounter + 111) % 128;
    }

    /**
     * Must run before onCancelClick and onPinEntryComplete do anything, since both read
     * mPresenter, and onCancelClick casts it to the IxroZaSingleVerifyPresenter created here.
     */
    private void bindViews(@NonNull final View nonnullView)
    {
        mPresenter = new IxroZaSingleVerifyPresenter(this);
        titleText = nonnullView.findViewById(R.id.text_overlay_pin_title);
        pinEditText = nonnullView.findViewById(R.id.hypr_pin_text_pin_one);
        cancelButton = nonnullView.findViewById(R.id.button_cancel);
        if (pinEditText != null)
        {
            pinEditText.setContentDescription(getString(R.string.hypr_content_description_enter_pin));
            // Caps typed input at getPinSize characters, for example 6 when there is no base
            // activity; characters past the cap are dropped by the filter.
            pinEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(getPinSize())});
            final int index = opaqueIndex;
            opaqueCounter = ((index & 115) + (index | 115)) % 128;
        }
        final int counter = opaqueCounter;
        opaqueIndex = (((counter ^ 109) + ((counter & 109) << 1)) % 128 * 1);
    }

    /**
     * Runs only through the runnable handed to the presenter in onPinEntryComplete, so the
     * presenter decides when the field is emptied.
     */
    private void clearPinText()
    {
        final int index = opaqueIndex;
        opaqueCounter = (((index & 59) + (index | 59)) % 128 * 1);
        if (pinEditText != null)
        {
            opaqueCounter = (((index ^ 35) + ((index & 35) << 1)) % 128 * 1);
            // setText fires the field's TextWatchers too, so the watcher from setupListeners sees
            // the change to empty text.
            pinEditText.setText("");
            final int index2 = opaqueIndex;
            opaqueCounter = (index2 + 25) % 128;
        }
        final int index3 = opaqueIndex;
        opaqueCounter = (((index3 ^ 51) + ((index3 & 51) << 1)) % 128 * 1);
    }

    /**
     * Does nothing besides counter updates when titleText is null, so a layout without a title
     * gets no focus move.
     */
    private void requestFocusDelayed()
    {
        int index = opaqueIndex;
        opaqueCounter = ((index ^ 87) + ((index & 87) << 1)) % 128;
        if (titleText != null)
        {
            index += 17;
            opaqueCounter = index % 128;
            // The task runs on the UI thread after AccessibilityUtils.getFocusDelay()
            // milliseconds, and only then calls showTraversalOrderGroup.
            titleText.postDelayed(() -> showTraversalOrderGroup(), AccessibilityUtils.getFocusDelay());
            final int counter = opaqueCounter;
            opaqueIndex = ((35 ^ counter) + ((counter & 35) << 1)) % 128 * 1;
        }
        final int next = opaqueCounter + 87;
        opaqueIndex = next % 128;
        if (next % 2 != 0)
        {
            throw null;
        }
    }

    /**
     * Factory used instead of a constructor with parameters, since the framework recreates
     * fragments through the no-argument constructor.
     */
    public static IxroZaSingleVerifyScreenReaderEnabledFragment newInstance(final BaseFragmentData screenData)
    {
        final Bundle arguments = new Bundle();
        // Stored as a Serializable under the key "FragmentDataState"; fragment arguments survive
        // recreation, so the data is still there after a configuration change.
        arguments.putSerializable("FragmentDataState", screenData);
        final IxroZaSingleVerifyScreenReaderEnabledFragment instance = new IxroZaSingleVerifyScreenReaderEnabledFragment();
        instance.setArguments(arguments);
        final int counter = opaqueCounter;
        opaqueIndex = ((counter ^ 33) + ((counter & 33) << 1)) % 128;
        return instance;
    }

    /**
     * Returns null, so no view is given as the bottom anchor.
     */
    @Override
    public View getBottomAnchorView() {
        int next = opaqueIndex + 31;
        int counter = next % 128;
        opaqueCounter = counter;
        if (next % 2 == 0) {
            int crash = 87 / 0;
        }
        opaqueIndex = ((counter & 49) + (counter | 49)) % 128;
        return null;
    }

    @Override
    public int getFragmentLayout() {
        int index = opaqueIndex;
        // ((a | b) << 1) - (a ^ b) is a third form of a + b; for example index 0 gives 158 - 79 =
        // 79.
        int next = ((index | 79) << 1) - (index ^ 79);
        int counter = next % 128;
        opaqueCounter = counter;
        if (next % 2 == 0) {
            throw null;
        }
        // Layout inflated for this screen; its ids must include those that bindViews looks up.
        final int i2 = R.layout.hypr_fragment_pin_single_verify_screen_reader_enabled;
        counter += 63;
        opaqueIndex = counter % 128;
        if (counter % 2 != 0) {
            throw null;
        }
        return i2;
    }

    @Override
    public int getKeyboardViewXmlId() {
        int next = opaqueIndex + 23;
        int counter = next % 128;
        opaqueCounter = counter;
        final int i2;
        if (next % 2 == 0) {
            // Id of the keyboard view inside the layout, paired with the keyboard XML from
            // getKeyboardXmlResId.
            i2 = R.id.hypr_keyboard_view;
            int crash = 80 / 0;
        } else {
            i2 = R.id.hypr_keyboard_view;
        }
        opaqueIndex = ((counter & 115) + (counter | 115)) % 128;
        return i2;
    }

    @Override
    public int getKeyboardXmlResId() {
        int counter = opaqueCounter;
        int next = (counter & 121) + (counter | 121);
        int index = next % 128;
        opaqueIndex = index;
        if (next % 2 != 0) {
            throw null;
        }

        // XML resource describing the keyboard keys, shared with other PIN screens by its name's
        // common prefix only through the resource itself.
        final int i = R.xml.hypr_common_keyboard_view;
        index += 5;
        opaqueCounter = index % 128;
        if (index % 2 == 0) {
            throw null;
        }
        return i;
    }

    /**
     * Returns null, so no parent view is offered for moving.
     */
    @Override
    public View getMovableParentView() {
        opaqueCounter = (opaqueIndex + 85) % 128;
        opaqueIndex = (opaqueCounter + 59) % 128;
        return null;
    }

    @Override
    public ArrayList<Integer> getOneResIdEditTexts() {

        // A new empty list on each call, so no field is reported here; the single field is handled
        // in bindViews and setupListeners.
        final ArrayList<Integer> j = new ArrayList<>();
        opaqueIndex = (opaqueCounter + 59) % 128;
        return j;
    }

    /**
     * PIN size comes from the activity's data model and falls back to 6 with no base activity; the
     * cast throws ClassCastException if the activity does not implement IxroZaActivityInterface.
     */
    @Override
    public int getPinSize() {
        int index = opaqueIndex;
        int next = (index ^ 83) + ((index & 83) << 1);
        opaqueCounter = next % 128;
        IxroZaActivityInterface baseActivity;
        if ((next % 2) == 0) {
            baseActivity = (IxroZaActivityInterface) getBaseActivity();
            int crash = 71 / 0;
            if (baseActivity != null) {
                return baseActivity.getDataModel().getPinData().getPinSize(getBaseActivity());
            }
        } else {
            baseActivity = (IxroZaActivityInterface) getBaseActivity();
            if (baseActivity != null) {
                return baseActivity.getDataModel().getPinData().getPinSize(getBaseActivity());
            }
        }
        // Reached only when getBaseActivity returned null; the value 6 then also sets the field's
        // length cap.
        final int counter = opaqueCounter;
        final int after = (counter ^ 25) + ((counter & 25) << 1);
        opaqueIndex = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return 6;
    }

    @Override
    public String getTagName() {
        opaqueIndex = (opaqueCounter + 69) % 128;
        // Uses the runtime class name, so a subclass reports its own tag.
        final String simpleName = this.getClass().getSimpleName();
        final int counter = opaqueCounter;
        opaqueIndex = (((counter | 51) << 1) - (counter ^ 51)) % 128;
        return simpleName;
    }

    @Nullable
    public HyprTransactionData getTransactionData() {
        // Returns null when there is no base activity, no attached FragmentActivity, no TLV, empty
        // content text or content that is not valid JSON.
        int i = opaqueIndex;
        opaqueCounter = (((i ^ 7) + ((i & 7) << 1)) % 128) * 1;

        IxroZaActivityInterface hyprBaseActivity = (IxroZaActivityInterface) getBaseActivity();
        if (hyprBaseActivity != null) {
            i = opaqueIndex;
            opaqueCounter = (((i | 3) << 1) - (i ^ 3)) % 128 * 1;

            // The chain assumes getDataModel and getHyprAuthUserData return non-null; only the
            // final TLV is checked.
            BaseTlv transData = hyprBaseActivity.getDataModel().getHyprAuthUserData().getBaseTlv();
            FragmentActivity activity = getActivity();
            boolean hasActivity = false;
            boolean hasTlv = transData != null;
            if (activity != null) {
                i = opaqueIndex;
                opaqueCounter = ((i & 43) + (i | 43)) % 128;
                hasActivity = true;
            }
            if (hasActivity && hasTlv) {
                i = opaqueIndex;
                i = (i ^ 17) + ((i & 17) << 1);
                opaqueCounter = i % 128 * 1;
                if ((i % 2) == 0) {
                    String contentText = transData.getTransContentText(activity);
                    App.isShowDebug(activity, -1L);
                    TextUtils.isEmpty(contentText);
                    throw null;
                }
                String contentText = transData.getTransContentText(activity);
                App.isShowDebug(activity, -1L);
                // TextUtils.isEmpty treats null and "" alike, so both skip parsing and fall
                // through to the final null return.
                if (!TextUtils.isEmpty(contentText)) {
                    final HyprTransactionData returnValue;
                    try {
                        // Gson maps the JSON object's fields onto a new HyprTransactionData; a
                        // parse failure is reported as JsonSyntaxException.
                        returnValue = new Gson().fromJson(contentText, HyprTransactionData.class);
                    } catch (final JsonSyntaxException jse) {
                        // The error is logged only when App.isShowRelease allows it, and the
                        // method returns null either way.
                        if (App.isShowRelease(activity, 65553L)) {
                            Log.e(logTag, "getTransactionData() exception: " + String.valueOf(jse));
                            i = opaqueIndex;
                            opaqueCounter = (((i ^ 91) + ((i & 91) << 1)) % 128) * 1;
                        }
                        return null;
                    }
                    i = opaqueCounter;
                    opaqueIndex = (((i | 75) << 1) - (i ^ 75)) % 128;
                    return returnValue;
                }
            }
        }
        opaqueIndex = (opaqueCounter + 17) % 128;
        return null;
    }

    @Override
    public void onPinEntryComplete() {
        int index = opaqueIndex;
        int next = (index ^ 25) + ((index & 25) << 1);
        opaqueCounter = next % 128;
        if ((next % 2) == 0) {
            final Runnable clearTextRunnable = () -> clearPinText();
            throw null;
        }
        final Runnable clearTextRunnable = () -> clearPinText();

        final HyprSinglePinPresenter presenter = this.mPresenter;
        if (presenter != null) {
            int counter = opaqueCounter;
            opaqueIndex = ((counter & 49) + (counter | 49)) % 128;
            if (pinEditText != null) {
                counter += 25;
                opaqueIndex = counter % 128;
                // Reads the whole field text, which the length filter has already capped at
                // getPinSize characters.
                final String text = pinEditText.getText().toString();
                // The presenter gets both the PIN and a way to clear the field, so it can wipe the
                // entry without a reference to the view.
                presenter.onPinEntryComplete(text, clearTextRunnable);
                opaqueCounter = (opaqueIndex + 57) % 128;
            }
        }
    }

    @Override
    public void onResume() {
        int next = opaqueIndex + 43;
        opaqueCounter = next % 128;
        IxroZaActivityInterface hyprBaseActivity;

        if ((next % 2) == 0) {
            super.onResume();
            setupListeners();
            hyprBaseActivity = (IxroZaActivityInterface) getBaseActivity();
            int crash = 0 / 0;
            if (hyprBaseActivity == null) {
                requestFocusDelayed();
                opaqueIndex = (opaqueCounter + 61) % 128;
                return;
            }
        } else {
            super.onResume();
            setupListeners();
            hyprBaseActivity = (IxroZaActivityInterface) getBaseActivity();
            if (hyprBaseActivity == null) {
                requestFocusDelayed();
                opaqueIndex = (opaqueCounter + 61) % 128;
                return;
            }
        }
        // The wrapped HyprBaseActivity may be null, in which case no timestamp is recorded but
        // focus is still requested.
        final HyprBaseActivity baseActivity = hyprBaseActivity.getBaseActivity();
        if (baseActivity != null) {
            int counter = opaqueCounter;
            opaqueIndex = (((counter | 19) << 1) - (counter ^ 19)) % 128;
            final HyprPerf instance = HyprPerf.getInstance();
            // Records a SHOW_UI_PIN_AUTH timestamp on the shared HyprPerf instance, labelled with
            // this class's log tag.
            instance.addTimestamp(baseActivity, HyprTimestampType.SHOW_UI_PIN_AUTH, null, logTag,
                    "Show UI PIN with Screen Reader Enabled", "");
            counter = opaqueCounter;
            opaqueIndex = ((counter ^ 125) + ((counter & 125) << 1)) % 128;
        }
        requestFocusDelayed();
        opaqueIndex = (opaqueCounter + 61) % 128;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        int counter = opaqueCounter;
        int next = ((counter | 33) << 1) - (counter ^ 33);
        opaqueIndex = next % 128;

        if ((next % 2) != 0) {
            super.onViewCreated(view, savedInstanceState);
            restoreBundle(savedInstanceState);
            bindViews(view);
            throw null;
        }
        super.onViewCreated(view, savedInstanceState);
        restoreBundle(savedInstanceState);
        bindViews(view);
        final int index = opaqueIndex;
        next = (index ^ 57) + ((index & 57) << 1);
        opaqueCounter = (next % 128 * 1);
        if ((next % 2 == 0)) {
            int crash = 7 / 0;
        }
    }

    @Override
    public void setupListenersOnEditText(final View editText, final int id) {
        int counter = opaqueCounter;
        int next = (counter ^ 35) + ((counter & 35) << 1);
        opaqueIndex = next % 128;
        if ((next % 2) != 0) {
            throw null;
        }
    }

    // Rethrows a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
