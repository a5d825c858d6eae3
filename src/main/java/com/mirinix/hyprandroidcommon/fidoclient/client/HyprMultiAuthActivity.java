/*
 * Shows a multi-auth screen for the MultiAuthInfo held in mMultiAuthInfo. restoreBundle fills it
 * from saved state and then from the launching intent, under the same key. onCreate restores that
 * data and sets the layout. Each resume first records a cancellation result and then shows the
 * fragment, so a cancel is what the caller sees unless a result is set afterwards.
 * onSaveInstanceState writes the info back under that key for a recreated activity, and pausing
 * hands off to errorOnBackgroundApp.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.model.MultiAuthInfo;
import com.mirinix.hyprandroidcommon.fidoclient.ui.fidoclientmultiauth.HyprMultiAuthFragment;
import com.mirinix.hyprandroidcommon.fidoclient.ui.fidoclientmultiauth.HyprMultiAuthFragmentData;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

/**
 * Activity launched for a multi-auth request.
 */
@Keep
public class HyprMultiAuthActivity extends HyprBaseActivity {

    // Instance variables
    protected MultiAuthInfo mMultiAuthInfo;
    private static int stateNext = 1;
    private static int stateCurrent;

    /**
     * Sets RESULT_CANCELED with a FIDO_CLIENT status result carried under
     * INTENT_KEY_HYPR_STATUS_RESULT. That result uses the default cancel string for both message
     * fields and TRY_AGAIN as its resolve action. IntentManagerBase.handleResult looks for that
     * same extra key when the result code is not RESULT_OK.
     */
    private void setCancelResult() {
        Intent returnIntent = new Intent();
        HyprStatusResult hyprStatusResult = new HyprStatusResult(
                HyprStatusResult.StatusType.FIDO_CLIENT,
                3,
                getString(R.string.hypr_error_display_default_operation_cancel),
                11100,
                getString(R.string.hypr_error_display_default_operation_cancel),
                HyprStatusResult.ResolveAction.TRY_AGAIN);
        returnIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        setResult(Activity.RESULT_CANCELED, returnIntent);
        int i = stateCurrent + 95;
        stateNext = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * The override class named by the resource is instantiated and shown with the multi-auth info
     * and the persona extra data. Only the three caught exceptions select the fallback path, which
     * shows a HyprMultiAuthFragment with the same data; any other exception from newInstance or
     * the cast propagates.
     */
    public void showFragment() {
        // Create the fragment data
        HyprPersonaExtraData extraData = new HyprPersonaExtraData();
        // useUiSkinAlt2 yields false in this class. The alternate skin flag is therefore only set
        // when a subclass overrides it and the persona data also reports the skin as enabled.
        if (useUiSkinAlt2()) {
            int current = stateCurrent;
            stateNext = ((current ^ 55) + ((current & 55) << 1)) % 128;
            if (extraData.isUiSkinAlt2Enabled(this)) {
                int next = stateNext;
                int i = (next & 27) + (next | 27);
                stateCurrent = i % 128;
                int parity = i % 2;
                extraData.setUiSkinAlt2(true);
            }
        }
        try {
            // The resource is expected to hold a fully qualified class name. If no class by that
            // name exists, Class.forName throws ClassNotFoundException and the default fragment is
            // used.
            String customFragmentClass = getResources().getString(R.string.hypr_fido_multi_auth_fragment_class_override);
            App.isShowDebug(this, -1L);
            // newInstance needs an accessible no-argument constructor on a concrete class. The
            // cast then fails with ClassCastException if that class is not a HyprBaseFragment, and
            // that exception is not caught here.
            HyprBaseFragment fragment = (HyprBaseFragment) Class.forName(customFragmentClass).newInstance();
            // Same arguments as HyprMultiAuthFragment.newInstance
            Bundle bundle = new Bundle();
            bundle.putSerializable("FragmentDataState", new HyprMultiAuthFragmentData(mMultiAuthInfo, extraData));
            fragment.setArguments(bundle);

            // Add the fragment
            addFragmentUniqueByResId(R.id.fragment_main_activity, fragment);
        } catch (ClassNotFoundException | IllegalAccessException | InstantiationException e) {
            if (App.isShowDebug(this, -1L)) {
                getString(R.string.hypr_fido_multi_auth_fragment_class_override);
                stateNext = (stateCurrent + 95) % 128;
            }

            // Unlike the override path, the fallback clears the container before adding the
            // default fragment.
            clearThenAddFragmentUniqueByResId(R.id.fragment_main_activity,
                    HyprMultiAuthFragment.newInstance(new HyprMultiAuthFragmentData(mMultiAuthInfo, extraData)));
            stateCurrent = (stateNext + 35) % 128;
            return;
        }
        int current = stateCurrent;
        int i = ((current | 63) << 1) - (current ^ 63);
        stateNext = i % 128;
        if (i % 2 == 0) {
            int unused = 94 / 0;
        }
    }

    /**
     * Hook for subclasses that want the alternate skin. It must return true before showFragment
     * will consult isUiSkinAlt2Enabled at all.
     */
    public boolean useUiSkinAlt2() {
        stateNext = (stateCurrent + 11) % 128;
        int i = stateNext + 23;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return false;
    }

    // Activity Lifecycle
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // restoreBundle runs even when savedInstanceState is null, because it also reads the
        // launching intent. On a first launch, mMultiAuthInfo comes from the intent alone.
        int next = stateNext;
        int i = (next ^ 61) + ((next & 61) << 1);
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            super.onCreate(savedInstanceState);
            restoreBundle(savedInstanceState);

            // Set the MultiAuth layout
            setContentView(R.layout.hypr_common_activity_fidoclient_multi_auth);
            int unused = 76 / 0;
        } else {
            super.onCreate(savedInstanceState);
            restoreBundle(savedInstanceState);

            // Set the MultiAuth layout
            setContentView(R.layout.hypr_common_activity_fidoclient_multi_auth);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // Stores mMultiAuthInfo so restoreBundle can read it after recreation. A null field is
        // stored as null and comes back as null.
        int i = stateNext + 65;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            savedInstanceState.putSerializable("INTENT_KEY_MULTI_AUTH_INFO", this.mMultiAuthInfo);
            super.onSaveInstanceState(savedInstanceState);
            throw null;
        }

        savedInstanceState.putSerializable("INTENT_KEY_MULTI_AUTH_INFO", this.mMultiAuthInfo);

        super.onSaveInstanceState(savedInstanceState);
        int next = stateNext;
        stateCurrent = (((next | 37) << 1) - (next ^ 37)) % 128;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // restoreBundle runs here a second time after onCreate already ran it. The intent extra
        // therefore again overrides the saved value.
        int next = stateNext;
        stateCurrent = ((next & 59) + (next | 59)) % 128;
        super.onRestoreInstanceState(savedInstanceState);
        restoreBundle(savedInstanceState);
        int i = stateCurrent + 89;
        stateNext = i % 128;
        if (i % 2 == 0) {
            int unused = 24 / 0;
        }
    }

    /**
     * Saved state is read first and the intent extra second, so when both hold the key the
     * intent's value wins. When neither holds it, mMultiAuthInfo keeps whatever value it already
     * had.
     */
    public void restoreBundle(Bundle savedInstanceState) {
        int current = stateCurrent;
        int i = ((current | 39) << 1) - (current ^ 39);
        stateNext = i % 128;
        if (i % 2 == 0) {
            int unused = 73 / 0;
            if (savedInstanceState != null) {
                this.mMultiAuthInfo = (MultiAuthInfo) savedInstanceState.getSerializable("INTENT_KEY_MULTI_AUTH_INFO");
                stateCurrent = (stateNext + 81) % 128;
            }
        } else if (savedInstanceState != null) {
            this.mMultiAuthInfo = (MultiAuthInfo) savedInstanceState.getSerializable("INTENT_KEY_MULTI_AUTH_INFO");
            stateCurrent = (stateNext + 81) % 128;
        }

        // Get intent data if it exists
        Intent multiAuthIntent = getIntent();
        if (multiAuthIntent.hasExtra("INTENT_KEY_MULTI_AUTH_INFO")) {
            int j = stateNext + 101;
            stateCurrent = j % 128;
            if (j % 2 != 0) {
                this.mMultiAuthInfo = (MultiAuthInfo) multiAuthIntent.getSerializableExtra("INTENT_KEY_MULTI_AUTH_INFO");
                throw null;
            }
            this.mMultiAuthInfo = (MultiAuthInfo) multiAuthIntent.getSerializableExtra(
                    "INTENT_KEY_MULTI_AUTH_INFO");
            stateNext = (stateCurrent + 31) % 128;
        }
        stateNext = (stateCurrent + 51) % 128;
    }

    /**
     * Every resume resets the activity result to cancellation before the fragment is shown. Any
     * result set before this resume is overwritten.
     */
    @Override
    public void onActivityResume() {
        int current = stateCurrent;
        int i = (current ^ 43) + ((current & 43) << 1);
        stateNext = i % 128;
        if (i % 2 == 0) {
            super.onActivityResume();

            // Determine which fragment to add
            setCancelResult();
            showFragment();
            int unused = 77 / 0;
        } else {
            super.onActivityResume();

            // Determine which fragment to add
            setCancelResult();
            showFragment();
        }
    }

    /**
     * The framework pause runs first, then errorOnBackgroundApp from HyprBaseActivity is invoked
     * on every pause.
     */
    @Override
    public void onPause() {
        int i = stateNext + 37;
        stateCurrent = i % 128;
        if (i % 2 != 0) {
            super.onPause();
            errorOnBackgroundApp();
            throw null;
        }
        super.onPause();
        errorOnBackgroundApp();
    }

}
