/*
 * Handles the test-mode license PIN, which can be typed plainly or pasted as a QR code JSON
 * payload. Text containing "{" is parsed with Gson into a QrCodePayload. The PIN is taken from the
 * payload, and the payload itself is also kept on the current app profile. Any other text is
 * stored as the PIN unchanged. Each completed attempt sets a success or failure result on the
 * hosting activity and then finishes it. Cancelling finishes it with no result.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.licensepintestmode;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.uiadapter.ui.activities.HyprLicensePinActivityInterface;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.lang.ref.WeakReference;

/**
 * HyprLicensePinTestModePresenter handling received ui callbacks from HyprLicensePinTestModeFragment.
 */
public class HyprLicensePinTestModePresenter {

    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();
    /**
     * Weak so the presenter never keeps the fragment alive; it is checked for null before each
     * use.
     */
    private final WeakReference<HyprBaseScreenView> viewRef;
    // Counters updated along the control flow
    private static int stateIndex;
    private static int stateCheck = 1;

    // --------------------------------------------------------- Constructor
    public HyprLicensePinTestModePresenter(@NonNull final HyprBaseScreenView hyprBaseScreenView) {
        this.viewRef = new WeakReference<>(hyprBaseScreenView);
    }

    /**
     * Closes the hosting activity without a result. It does nothing if the view or its activity is
     * already gone.
     */
    public void onCancel() {
        stateCheck = (stateIndex + 91) % 128;
        final HyprBaseScreenView hyprBaseScreenView = viewRef.get();
        if (hyprBaseScreenView != null) {
            stateIndex = (stateCheck + 75) % 128;
            if (hyprBaseScreenView.getBaseActivity() != null) {
                stateCheck = (stateIndex + 105) % 128;
                hyprBaseScreenView.getBaseActivity().finish();
                stateCheck = (stateIndex + 99) % 128;
            }
        }
    }

    /**
     * Process the PIN entered. The PIN is either given directly or inside a QR code
     * JSON payload; it is stored as the initial OOB device setup PIN and the activity
     * is finished with the result.
     */
    public void onPinEntryComplete(@NonNull final Context context, @NonNull final String pin) {
        int i = stateIndex + 45;
        stateCheck = i % 128;
        if (i % 2 == 0) {
            viewRef.get();
            throw null;
        }
        final HyprBaseScreenView hyprBaseScreenView = viewRef.get();
        // Returns without a result and without finishing anything when the screen is gone.
        if (hyprBaseScreenView == null || hyprBaseScreenView.getBaseActivity() == null) {
            Log.e(this.logTag, "onPinEntryComplete activity null");
            return;
        }
        int a = stateIndex + 11;
        stateCheck = a % 128;
        try {
            if (a % 2 == 0) {
                HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile();
                pin.contains("{");
                throw null;
            }
            HyprAppProfile curAppProfile = HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile();
            // Any "{" anywhere selects the JSON path. For example, "1234" is stored as typed,
            // while "{...}" goes through Gson.
            if (!pin.contains("{")) {
                // The debug flag's return value is not used on this path.
                App.isShowDebug(context, -1L);
                curAppProfile.setInitialOobDeviceSetupPin(context, pin);
                ((HyprLicensePinActivityInterface)hyprBaseScreenView.getBaseActivity()).setResultIntentSuccess();
            } else {
                App.isShowDebug(context, -1L);
                // PIN given as a QR code JSON payload
                try {
                    // Malformed JSON makes Gson throw, and the inner catch below turns that into
                    // the QR parse failure result.
                    QrCodePayload qrCodePayload = new Gson().fromJson(pin, QrCodePayload.class);
                    curAppProfile.setInitialOobDeviceSetupPin(context, qrCodePayload.getPin());
                    // The payload is stored only after the PIN was stored successfully. If setting
                    // the PIN throws, the profile keeps no payload.
                    curAppProfile.setQrCodePayload(qrCodePayload);
                    if (App.isShowDebug(context, -1L)) {
                        int b = stateCheck + 79;
                        stateIndex = b % 128;
                        curAppProfile.getQrCodePayload();
                        if (b % 2 != 0) {
                            throw null;
                        }
                    }
                    ((HyprLicensePinActivityInterface) hyprBaseScreenView.getBaseActivity()).setResultIntentSuccess();
                } catch (Exception ex) {
                    String errMsg = "onPinEntryComplete parsing QR Code JSON exception: " + ex.toString();
                    HyprSupportLog.addEntry(context, 1L, errMsg, this.logTag, 67585L, ex);
                    // The status carries type HYPR_UI_ADAPTER, codes 1000 and 114200, the detailed
                    // message, a localized display message taken from resources, and a
                    // contact-support resolve action.
                    HyprStatusResult statusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1000, errMsg, 114200, hyprBaseScreenView.getBaseActivity().getString(R.string.hypr_error_display_screen_license_pin_qr_parse_error), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    ((HyprLicensePinActivityInterface) hyprBaseScreenView.getBaseActivity()).setResultIntentFailed(statusResult);
                }
            }
        } catch (HyprException ex3) {
            String errMsg2 = "onPinEntryComplete exception: " + ex3.toString();
            HyprSupportLog.addEntry(context, 1L, errMsg2, this.logTag, 67585L, ex3);
            ((HyprLicensePinActivityInterface) hyprBaseScreenView.getBaseActivity()).setResultIntentFailed(ex3.getStatusResult());
        }
        // Runs after success and after either failure path, so each completed attempt closes the
        // activity.
        hyprBaseScreenView.getBaseActivity().finish();
    }
}
