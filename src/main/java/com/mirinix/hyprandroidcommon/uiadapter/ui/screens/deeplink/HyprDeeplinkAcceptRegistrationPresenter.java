/*
 * Presenter for the deeplink registration-acceptance screen, handling accept and decline. onOk
 * records a finish timestamp and clears the current session's show-deeplink-accept flag. It then
 * routes to license setup progress if initial license setup is still required, otherwise to adding
 * an out-of-band device. onCancel deletes the magic link profile, clears two session flags and
 * resets the API session's URI data, then finishes the activity. HyprException failures are
 * written to the support log instead of being thrown.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.acceptauthentication.HyprAcceptAuthenticationPresenter;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

public class HyprDeeplinkAcceptRegistrationPresenter extends HyprAcceptAuthenticationPresenter {

    /**
     * Constructor for {@link HyprDeeplinkAcceptRegistrationPresenter}
     *
     * @param view fragment that will call this
     */
    public HyprDeeplinkAcceptRegistrationPresenter(@NonNull final HyprBaseScreenView view) {
        super(view);
    }

    /*
     * TAG
     */
    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();

    // region Overridable Methods

    @Override
    public void onOk(@NonNull final HyprBaseActivity activity) {
        // The timestamp is recorded first, so it is logged even if clearing the flag or routing
        // fails.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.FINISH_UI_DEEPLINK_CONF,
                16777216L, null, logTag, "Finished Deeplink UI Conf", "");
        // If clearing the flag fails, the error is logged and routing below still happens.
        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData().setShowDeeplinkAccept(false);
        } catch (final HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onOk hyprException: " + hyprException.toString(),
                    logTag,
                    67585L,
                    hyprException);
        }
        /*
         * INITIAL SETUP IS NOT COMPLETE, GO TO FINISH LICENSE SETUP SCREEN
         */
        if (HyprSetup.getHyprActionAdapter().isInitialLicenseSetupRequired(activity)) {
            HyprSetup.getHyprActionAdapter().onOobDeviceSetupProgress(activity);
        }
        /*
         * LICENSE SETUP IS COMPLETE, CONTINUE WITH OOB DEVICE SETUP
         */
        else {
            try {
                // On failure the error is only logged, and no other route is tried.
                HyprSetup.getHyprActionAdapter().onAddOobDeviceSetup(activity);
            } catch (final HyprException hyprException) {
                HyprSupportLog.addEntry(activity, 1L, "onOk hyprException: " + hyprException.toString(),
                        logTag,
                        67585L,
                        hyprException);
            }
        }
    }

    @Override
    public void onCancel(@NonNull final HyprBaseActivity activity) {
        /*
         * Remove the Magiclink profile.
         */
        try {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().deleteMagicLinkProfile(activity);
            HyprSetup.getHyprDataModel(activity)
                    .getAppProfiles().getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData()
                    .setShowDeeplinkAccept(false);
            HyprSetup.getHyprDataModel(activity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile()
                    .getRemoteDeviceDatas().getCurSessionData()
                    .setOobPushAuthorizationStarted(false);
            HyprSetup.getHyprDataModel(activity).getHyprApiSessionData().resetUriData();

        } catch (final HyprException hyprException) {
            HyprSupportLog.addEntry(activity, 1L, "onCancel hyprException: " + hyprException.toString(),
                    logTag,
                    67585L,
                    hyprException);
        }
        // finish() sits outside the try block, so cancelling always closes the activity, even
        // after a logged error.
        activity.finish();
    }

    // endregion
}
