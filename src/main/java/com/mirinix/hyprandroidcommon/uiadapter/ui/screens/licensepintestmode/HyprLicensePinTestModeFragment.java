/*
 * Shows the test-mode license PIN screen, binds a text field and an OK button, and sends the typed
 * text to HyprLicensePinTestModePresenter together with the fragment's context. The order of
 * lifecycle calls matters. onViewCreated creates the presenter and looks up the views. Only after
 * that does onResume install the listeners, because the listeners read those fields. Pressing
 * Enter or the keyboard's done action in the field clicks the OK button, so both paths submit
 * through the same handler.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepintestmode;

import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin.HyprLicensePinFragmentData;

/**
 * HyprLicensePinTestModeFragment shows the test mode license PIN screen and
 * passes the entered PIN to HyprLicensePinTestModePresenter.
 */
@Keep
public class HyprLicensePinTestModeFragment extends HyprBaseFragment implements HyprBaseScreenView {

    /**
     * Null until bindViews runs from onViewCreated. The listeners installed in onResume
     * dereference it.
     */
    private EditText pinInput;
    private Button okButton;

    /**
     * Recreated on every onViewCreated, with this fragment as its view. The click listener reaches
     * it through the host reference.
     */
    protected HyprLicensePinTestModePresenter mPresenter;
    // Counters updated along the control flow
    private static int stateIndex = 1;
    private static int stateCheck;

    /**
     * Stores the data in the arguments bundle under "FragmentDataState". Framework-restored
     * arguments let the data survive fragment recreation. The data object must therefore be
     * Serializable.
     */
    public static HyprLicensePinTestModeFragment newInstance(final HyprLicensePinFragmentData hyprLicensePinFragmentData) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("FragmentDataState", hyprLicensePinFragmentData);
        HyprLicensePinTestModeFragment fragment = new HyprLicensePinTestModeFragment();
        fragment.setArguments(bundle);
        stateCheck = (stateIndex + 9) % 128;
        return fragment;
    }

    // --------------------------------------------------------------------------- getFragmentLayout
    @Override
    public int getFragmentLayout() {
        int a = stateIndex + 89;
        int b = a % 128;
        stateCheck = b;
        if (a % 2 != 0) {
            throw null;
        }
        int layout = R.layout.hypr_common_fragment_license_pin_test_mode;
        b += 29;
        stateIndex = b % 128;
        return layout;
    }

    /**
     * The casts assume the layout declares hypr_pin_test_mode as an EditText and button_ok as a
     * Button. findViewById returns null for an id missing from the view tree, and the later
     * listener setup would then fail.
     */
    private void bindViews(@NonNull View view) {
        this.mPresenter = new HyprLicensePinTestModePresenter(this);
        this.pinInput = (EditText) view.findViewById(R.id.hypr_pin_test_mode);
        this.okButton = (Button) view.findViewById(R.id.button_ok);
        stateCheck = (stateIndex + 23) % 128;
    }

    @Override
    public String getTagName() {
        int a = stateCheck + 61;
        stateIndex = a % 128;
        if ((a % 2 == 0 ? '[' : 'V') != 'V') {
            String simpleName = getClass().getSimpleName();
            int i = 14 / 0;
            return simpleName;
        }
        return getClass().getSimpleName();
    }

    /**
     * Listeners are installed again on each resume, replacing the previous ones on the same views.
     * Both rely on host so they can reach the fragment's private fields through the static
     * getters.
     */
    @Override
    public void onResume() {
        super.onResume();
        final HyprLicensePinTestModeFragment host = this;
        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            private static int stateIndex = 1;
            private static int stateCheck;

            @Override
            public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                stateIndex = (stateCheck + 13) % 128;
                // Enter key or IME "done" action submits the PIN
                if ((keyEvent == null || keyEvent.getKeyCode() != 66) && i != 6) {
                    return false;
                }
                // Submits by clicking the button instead of calling the presenter directly, so
                // Enter and tapping OK take the same path.
                HyprLicensePinTestModeFragment.getOkButton(host).performClick();
                int i2 = stateIndex + 117;
                stateCheck = i2 % 128;
                if (i2 % 2 == 0) {
                    return true;
                }
                int i3 = 31 / 0;
                return true;
            }
        });
        okButton.setOnClickListener(new View.OnClickListener() {
            private static int stateIndex;
            private static int stateCheck = 1;

            @Override
            public final void onClick(View view) {
                // getContext() is null while the fragment is detached; the click is then ignored
                // and nothing reaches the presenter.
                Context context = host.getContext();
                if (context != null) {
                    stateCheck = (stateIndex + 69) % 128;
                    // Passes the raw field text, so a pasted QR JSON payload arrives unchanged for
                    // the presenter to detect.
                    host.mPresenter.onPinEntryComplete(context, HyprLicensePinTestModeFragment.getPinInput(host).getText().toString());
                }
                stateIndex = (stateCheck + 37) % 128;
            }
        });
        int i2 = stateCheck + 17;
        stateIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle bundle) {
        int i = stateCheck + 91;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            super.onViewCreated(view, bundle);
            bindViews(view);
            throw null;
        }
        // The superclass runs first so the base fragment is set up before views are bound and the
        // presenter is created.
        super.onViewCreated(view, bundle);
        bindViews(view);
        stateCheck = (stateIndex + 11) % 128;
    }

    /**
     * Static accessor that lets the anonymous listeners read the private field through the
     * captured host.
     */
    public static EditText getPinInput(HyprLicensePinTestModeFragment host) {
        int a = stateCheck + 39;
        stateIndex = a % 128;
        int parity = a % 2;
        EditText editText = host.pinInput;
        if (parity == 0) {
            throw null;
        }
        return editText;
    }

    public static Button getOkButton(HyprLicensePinTestModeFragment host) {
        int index = stateIndex;
        int a = index + 75;
        stateCheck = a % 128;
        int parity = a % 2;
        Button button = host.okButton;
        if (parity != 0) {
            throw null;
        }
        index += 73;
        stateCheck = index % 128;
        if (index % 2 != 0) {
            int c = 17 / 0;
        }
        return button;
    }
}
