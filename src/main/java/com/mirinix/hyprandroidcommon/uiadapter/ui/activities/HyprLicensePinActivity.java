/*
 * Hosts the license PIN screen. It inflates its layout and takes HyprPersonaExtraData from saved
 * state, the launching Intent or a new empty instance. On each onActivityResume it sets a
 * cancelled result with a license-aborted status, then adds a HyprLicensePinFragment built from
 * that data through the action adapter. The interface methods setResultIntentSuccess and
 * setResultIntentFailed replace that result when called. onPause calls errorOnBackgroundApp.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.activities;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin.HyprLicensePinFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepin.HyprLicensePinFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;

@Keep
public final class HyprLicensePinActivity extends HyprBaseActivity implements HyprLicensePinActivityInterface {
    /**
     * Falls back to a new empty instance when neither saved state nor the Intent has the extra.
     */
    private HyprPersonaExtraData personaExtraData;
    // Counters of the integrity guard checks
    private static int guardCounter = 1, guardNext;

    @Override
    public HyprBaseActivity getBaseActivity() {
        guardCounter = (guardNext + 23) % 128;
        return this;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        guardNext = (guardCounter + 33) % 128;
        super.onCreate(savedInstanceState);
        setContentView(R.layout.hypr_common_activity_license_pin);
        restorePersonaExtraData(savedInstanceState);
        guardCounter = (guardNext + 7) % 128;
    }

    @Override
    public void setResultIntentSuccess() {
        Intent intent = new Intent();
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        // Success and failure use the literal codes 10011 and 10012 rather than Activity RESULT_
        // constants.
        setResult(10011, intent);
        guardCounter = (guardNext + 31) % 128;
    }

    @Override
    public void setResultIntentFailed(@NonNull HyprStatusResult hyprStatusResult) {
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        setResult(10012, intent);
        guardNext = (guardCounter + 105) % 128;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        guardCounter = (guardNext + 19) % 128;
        // Saved under OP_DATA_KEY, the key restorePersonaExtraData reads.
        outState.putSerializable("OP_DATA_KEY", personaExtraData);
        super.onSaveInstanceState(outState);
        guardCounter = (guardNext + 45) % 128;
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        int step = guardNext + 27;
        guardCounter = step % 128;
        super.onRestoreInstanceState(savedInstanceState);
        restorePersonaExtraData(savedInstanceState);
        if (step % 2 == 0) {
            throw null;
        }
        guardCounter = (guardNext + 9) % 128;
    }

    /**
     * Saved state wins. The INTENT_KEY_PERSONA_EXTRA_DATA extra is read only while the field is
     * null, and a new empty instance is used when that extra is absent. On the
     * onRestoreInstanceState call after onCreate, the Bundle value replaces the value chosen in
     * onCreate.
     */
    private void restorePersonaExtraData(Bundle bundle) {
        guardCounter = (guardNext + 81) % 128;
        if (bundle != null) {
            guardCounter = (guardNext + 35) % 128;
            personaExtraData = (HyprPersonaExtraData) bundle.getSerializable("OP_DATA_KEY");
        }

        Intent intent = getIntent();
        if (personaExtraData == null) {
            if (intent.hasExtra("INTENT_KEY_PERSONA_EXTRA_DATA")) {
                personaExtraData = (HyprPersonaExtraData) intent.getSerializableExtra("INTENT_KEY_PERSONA_EXTRA_DATA");
            } else {
                guardCounter = (guardNext + 21) % 128;
                personaExtraData = new HyprPersonaExtraData();
            }
        }

    }

    @Override
    public void onActivityResume() {
        super.onActivityResume();
        // Resets the aborted result on every resume, discarding any result set before the activity
        // went to the background.
        setAbortedResult();
        // Builds a new fragment from the current personaExtraData on every resume and hands it to
        // the action adapter for the fragment_license_pin_activity container.
        HyprSetup.getHyprActionAdapter().addFragmentUniqueByResId(this, R.id.fragment_license_pin_activity, HyprLicensePinFragment.newInstance(new HyprLicensePinFragmentData(personaExtraData)));
        int step = guardNext + 61;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    private void setAbortedResult() {
        Intent intent = new Intent();
        HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1001,
                getString(R.string.hypr_oob_license_aborted), // failure reason
                11100,  //  error code
                getString(R.string.hypr_error_display_default_operation_cancel), // error code message
                HyprStatusResult.ResolveAction.TRY_AGAIN);
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        // Unlike the success and failure methods, this uses RESULT_CANCELED. The status takes 1001
        // and 11100 as given, with the license-aborted string as the failure reason.
        setResult(RESULT_CANCELED, intent);
        int step = guardCounter + 121;
        guardNext = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
    }

    @Override
    public void onPause() {
        guardNext = (guardCounter + 87) % 128;
        super.onPause();
        errorOnBackgroundApp();
        int step = guardNext + 67;
        guardCounter = step % 128;
        if (step % 2 == 0) {
            int crash = 72 / 0;
        }
    }
}
