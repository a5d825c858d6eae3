package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink.HyprDeeplinkAcceptRegistrationFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.license.HyprOobLicenseDeviceSetupMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushpermission.HyprPushPermissionFragment;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprAddAppData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppType;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;

import java.io.Serializable;

/**
 * Used to allow easy overriding of certain activity behaviors.
 */
@Keep
public class HyprActionAdapter implements Serializable {

    // counters that drive the branching between equivalent code paths
    private static int branchCounter = 1;
    private static int branchState;

    // provides additional data from an activity result that is caught outside of the activity
    private ActivityResultData activityResultData;

    public final void onCreate(){
        activityResultData = new ActivityResultData();
        branchState = (branchCounter + 3) % 128;
    }

    /**
     * Validates the given data and stores it as a new app profile.
     */
    public void onAddAppProfile(@NonNull final Activity activity, @NonNull final HyprAddAppData data) throws HyprException {
        branchCounter = (branchState + 81) % 128;
        // Validation runs before the duplicate check and before anything is stored, so invalid
        // data leaves the profile list untouched. The cause is both logged and carried in the
        // thrown status.
        if (!data.isValid()) {
            final String message = "Add App Profile Failed due to:\n" + data.getInvalidCause();
            logEvent(activity, 1L, message, 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1155, message, 115023,
                    activity.getString(R.string.hypr_error_display_actionadapt_addapppro_data_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // A duplicate name is rejected before addAppProfile, so two profiles never share a name
        // through this method.
        if (getDataModel(activity).getAppProfiles().isAppProfileExists(data.getAppProfileName())) {
            logEvent(activity, 1L, "onAddAppProfile an app profile by this name already exists", 67585L, null);
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1302,
                    "onAddAppProfile an app profile by this name already exists", 115022,
                    activity.getString(R.string.hypr_error_display_actionadapt_addapppro_already_exists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // The profile is stored here, before the type switch, so an rpAppType that reaches the
        // default branch throws after the profile has already been added and given its URL and
        // action ids.
        final HyprAppProfile profile = getDataModel(activity).getAppProfiles()
                .addAppProfile(activity, data.getAppProfileName(), data.getRpAppType());
        profile.getUafFidoData().setBaseDomainUrl(activity, data.getServerUrl());
        profile.getUafFidoData().setRpAppId(activity, data.getRpAppId());
        profile.getUafFidoData().setRpAppActionIdReg(activity, data.getActionIdReg());
        profile.getUafFidoData().setRpAppActionIdAuth(activity, data.getActionIdAuth());
        profile.getUafFidoData().setRpAppActionIdAuthStepUp(activity, data.getActionIdTransaction());
        // Only a positive version is stored. Zero or a negative value leaves the profile's default
        // API version as it was.
        if (data.getRpApiVersion() > 0) {
            profile.setRpDefaultApiVersion(activity, data.getRpApiVersion());
            branchState = (branchCounter + 113) % 128;
        }
        switch (HyprActionAdapter$20.$SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[data.getRpAppType()
                .ordinal()]) {
            // Direct FIDO with OOB off.
            case 1:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.DirectFido);
                profile.getUafFidoData().setOobEnabled(activity, false);
                branchCounter = (branchState + 41) % 128;
                return;
            // Relay FIDO with OOB off.
            case 2:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, false);
                return;
            // Both cases enable OOB and set up Firebase push, using the sender id from data.
            case 3:
            case 4:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, true);
                profile.setPushAppType(activity, HyprPushAppType.Firebase);
                profile.setFirebaseGcmSender(activity, data.getGcmSenderId());
                return;
            // OOB is enabled here, but no push type or sender is set.
            case 5:
                profile.getUafFidoData().setRelyingPartyType(activity, RelyingPartyType.RelayFido);
                profile.getUafFidoData().setOobEnabled(activity, true);
                return;
            default: {
                final String message = "onAddAppProfile invalid rpAppType: " + data.getRpAppType();
                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1155, message,
                        115021,
                        activity.getString(R.string.hypr_error_display_actionadapt_addapppro_rptype_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
    }

    /**
     * Shows the push permission screen for website-only apps, otherwise the device setup progress.
     */
    public void onPostOobSetupScreen(@NonNull final AppCompatActivity activity){
        branchCounter = (branchState + 89) % 128;
        // A WebsiteOnly app skips the device setup progress. Its back stack is cleared and
        // replaced by the push permission screen.
        if(getCurRpAppType(activity).equals(HyprRpAppType.WebsiteOnly)){
            clearThenAddFragmentUniqueByResId(activity, R.id_2.fragment_login_activity, HyprPushPermissionFragment.newInstance(new BaseFragmentData()));
        }else{
            onOobDeviceSetupProgress(activity);
            branchState = (branchCounter + 97) % 128;
        }
    }

    /**
     * Must be overridden in the top-level app; by default the activity is finished with an error result.
     */
    public void onOobStartScreen(@NonNull final AppCompatActivity activity){
        Log.e(getLogTag(), "onOobStartScreen - if this is used, then it needs to be overwritten in top-level app.");
        // The default implementation reports "not implemented" back to the caller. The status
        // travels under INTENT_KEY_HYPR_STATUS_RESULT, and the activity is finished.
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT",
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1301, activity.getString(R.string.hypr_error_method_not_implemented) + " HyprActionAdapter - onOobStartScreen()",
                        115014, activity.getString(R.string.hypr_error_display_actionadapt_oobstartscreen_not_overriden), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        activity.setResult(10012, intent);
        activity.finish();
        branchState = (branchCounter + 99) % 128;
    }

    /**
     * Must be overridden in the top-level app; by default the activity is finished with an error result.
     */
    public void onPreOobSetupScreen(@NonNull final AppCompatActivity activity){
        Log.e(getLogTag(), "onPreOobSetupScreen - if this is used, then it needs to be overwritten in top-level app.");
        // Same default as onOobStartScreen, but with its own status codes, so a caller can tell
        // which hook was not overridden.
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT",
                new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1301, activity.getString(R.string.hypr_error_method_not_implemented) + " HyprActionAdapter - onPreOobSetupScreen()",
                        115015, activity.getString(R.string.hypr_error_display_actionadapt_preoobsetupscreen_no_overriden), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        activity.setResult(10012, intent);
        activity.finish();
        final int step = branchState + 25;
        branchCounter = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
    }

    /**
     * Continues adding an OOB device: resumes the current setup screen or shows the pairing progress screen.
     */
    public void onAddOobDeviceSetup(@NonNull final AppCompatActivity activity) throws HyprException {
        final int step = branchState + 101;
        branchCounter = step % 128;
        // findFragmentById returns null when the container is empty. Each instanceof check below
        // is then false, so the flow falls through to adding the progress screen.
        final Fragment existingFragment = activity.getSupportFragmentManager().findFragmentById(R.id_2.fragment_login_activity);
        final HyprUserData curUserProfile = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();
        final boolean showDeeplinkAccept = curUserProfile.getRemoteDeviceDatas().getCurSessionData().isShowDeeplinkAccept();
        if (step % 2 == 0) {
            int unused = 13 / 0;
        }

        // A pending deeplink accept whose screen is not showing is cancelled, not resumed. If
        // cancelling throws, control passes to handleSetupFailure and returns.
        if(showDeeplinkAccept){
            if(!(existingFragment instanceof HyprDeeplinkAcceptRegistrationFragment)){
                branchCounter = (branchState + 125) % 128;
                try {
                    cancelDeeplinkRegistrationSetup(activity);
                } catch (Exception ex) {
                    handleSetupFailure(activity);
                    return;
                }
                branchCounter = (branchState + 43) % 128;
                return;
            }
            if (App.isShowDebug(activity, -1))
                getLogTag();
            // existingFragment cannot be null here because the instanceof check above passed. The
            // screen already shown is resumed and not replaced.
            existingFragment.onResume();
        } else if(existingFragment instanceof HyprOobLicenseDeviceSetupMachineProgressFragment){
            if (App.isShowDebug(activity, -1))
                getLogTag();
            existingFragment.onResume();
            return;
        } else {
            if (App.isShowDebug(activity, -1))
                getLogTag();
            // Only a lone remote device is checked. If it is not valid and set up, the cleanup
            // flag is set before the device is deleted, so the block below still sees the failure
            // and runs the cleanup.
            if((curUserProfile.getRemoteDeviceDatas().getSize() == 1) && !(((HyprRemoteDevice) curUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData().get(0)).isValidAndSetup())){
                logEvent(activity, 1L, "The machine is not valid and setup, deleting device. invalidDevice:" + ((HyprRemoteDevice) curUserProfile.getRemoteDeviceDatas().getHyprRemoteDeviceData().get(0)).toDisplayText(activity), 67585L, null);
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setPrevRegFailedReqFidoCleanup(activity, true);
                curUserProfile.getRemoteDeviceDatas().deleteCurrentRemoteDevice(activity);
            }

            // This flag is consumed here. It is cleared and the add state is set to
            // GetRegDeregFido, so the progress screen starts with the FIDO cleanup step and not
            // wherever the failed attempt stopped.
            if(curUserProfile.getRemoteDeviceDatas().getCurSessionData().isPrevRegFailedReqFidoCleanup()) {
                branchCounter = (branchState + 31) % 128;
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setPrevRegFailedReqFidoCleanup(activity, false);
                curUserProfile.getRemoteDeviceDatas().getCurSessionData().setAddRemoteDeviceState(HyprSessionData.AddRemoteDeviceState.GetRegDeregFido);
                branchCounter = (branchState + 85) % 128;
            }

            final HyprStringConfig hyprStringConfig = new HyprStringConfig(activity);
            // addFragmentUniqueByResId keeps the existing back stack, unlike
            // onOobDeviceSetupProgress, which clears it before adding.
            addFragmentUniqueByResId(activity, R.id_2.fragment_login_activity, HyprOobLicenseDeviceSetupMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprStringConfig.getPairingWorkstationTitleText(),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, false, HyprProgressFragmentData.OperationMode.AddLicenseSetup)));
        }
    }

    public final void onBackPressed(@NonNull final AppCompatActivity activity) {
        if (App.isShowDebug(activity, -1))
            getLogTag();
        // With more than one back stack entry, the current fragment handles back itself. With one
        // or none, the activity finishes.
        if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
            final HyprBaseFragment currentFragment = getCurrentFragment(activity);
            if (App.isShowDebug(activity, -1)) {
                final int step = branchState + 21;
                branchCounter = step % 128;
                getLogTag();
                if (step % 2 == 0) {
                    int unused = 96 / 0;
                }
            }
            if (currentFragment != null) {
                currentFragment.onBackPressed();
                // The previous fragment is looked up only after the current one has handled back,
                // and it is refreshed so it shows current state.
                final HyprBaseFragment previousFragment = getPreviousFragment(activity);
                if (App.isShowDebug(activity, -1))
                    getLogTag();
                if (previousFragment != null) {
                    branchState = (branchCounter + 99) % 128;
                    previousFragment.onRefresh();
                }
            }
            return;
        }
        activity.finish();
    }

    /**
     * Finishes the activity with a cancelled result carrying the given status.
     */
    public final void onCancel(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        branchState = (branchCounter + 53) % 128;
        if (App.isShowDebug(activity, -1)) {
            Log.e(getLogTag(), "onCancel");
            branchState = (branchCounter + 41) % 128;
        }
        // The trace id and version rules go into the result before the audit and before the result
        // is put in the intent. That way the audit record and the caller both receive them.
        result.setTraceId(getTraceIdFromCurHyprEvent(activity));
        result.setVersionRules(getCurAppProfileVersionRules(activity));
        processAuditOnBackgroundThread(activity, result);
        // Cleanup runs before finish, while the activity is still alive.
        cleanupBeforeFinish(activity);
        final Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", result);
        // Zero is Activity.RESULT_CANCELED, and the cause is in the status extra.
        activity.setResult(0, intent);
        activity.finish();
    }

    public final void onResetStartLicensing(@NonNull final AppCompatActivity activity) throws HyprException {
        final int step = branchCounter + 31;
        branchState = step % 128;
        if (step % 2 != 0) {
            App.isShowDebug(activity, -1);
            throw null;
        }
        if (App.isShowDebug(activity, -1)) {
            branchState = (branchCounter + 61) % 128;
            getLogTag();
        }
        // This clears the start-screen flag, then does a full reset. The reset clears the same
        // flag again, along with the other two.
        setOobStartScreenCompleted(activity, false);
        onResetToOobStartScreen(activity);
    }

    public final void onResetToOobStartScreen(@NonNull final AppCompatActivity activity) throws HyprException{
        branchCounter = (branchState + 119) % 128;
        if (App.isShowDebug(activity, -1)) {
            branchCounter = (branchState + 95) % 128;
            getLogTag();
            branchCounter = (branchState + 77) % 128;
        }
        // Reset order: hard reset the current remote device, reset the initial OOB setup, clear
        // the three screen flags, then set the app type to None.
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
        getDataModel(activity).getAppProfiles().getCurAppProfile().resetInitialOobDeviceSetup(activity);
        setOobStartScreenCompleted(activity, false);
        setPreOobSetupScreenCompleted(activity, false);
        setPostOobSetupScreenCompleted(activity, false);
        getDataModel(activity).getAppProfiles().getCurAppProfile().setHyprRpAppType(activity, HyprRpAppType.None);
    }

    public final void onResetToPreOobSetupScreen(@NonNull final AppCompatActivity activity) throws HyprException {
        if (App.isShowDebug(activity, -1)) {
            final int step = branchCounter + 71;
            branchState = step % 128;
            getLogTag();
            if (step % 2 != 0) {
                int unused = 18 / 0;
            }
        }
        // Same reset as onResetToOobStartScreen, except that the start screen is marked completed.
        // The flow therefore resumes at the pre-OOB setup screen.
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().hardResetCurRemoteDevice(activity);
        getDataModel(activity).getAppProfiles().getCurAppProfile().resetInitialOobDeviceSetup(activity);
        setOobStartScreenCompleted(activity, true);
        setPreOobSetupScreenCompleted(activity, false);
        setPostOobSetupScreenCompleted(activity, false);
        getDataModel(activity).getAppProfiles().getCurAppProfile().setHyprRpAppType(activity, HyprRpAppType.None);
        branchCounter = (branchState + 83) % 128;
    }

    public final void onResume(@NonNull final HyprBaseActivity activity) {
        final int step = branchState + 107;
        branchCounter = step % 128;
        try {
            // A deeplink registration still pending when the activity resumes is cancelled. A
            // HyprException is only logged, so resuming never fails on it.
            cancelDeeplinkRegistrationSetup(activity);
        } catch (HyprException ex) {
            logEvent(activity, 1L, "onResume hyprException: " + ex, 67585L, null);
            return;
        }
        if (step % 2 == 0) {
            int unused = 5 / 0;
        }
    }

    public final void onOobDeviceSetupProgress(@NonNull final AppCompatActivity activity) {
        branchState = (branchCounter + 15) % 128;
        final Fragment existingFragment = activity.getSupportFragmentManager().findFragmentById(R.id_2.fragment_login_activity);

        try {
            if (App.isShowDebug(activity, -1)) {
                getLogTag();
                // This only reads the add state, and only in debug. A HyprException from the
                // lookup is logged and does not stop the screen change.
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getAddRemoteDeviceState();
            }
        } catch (HyprException ex){
            logEvent(activity, 1L, "onOobDeviceSetupProgress exception: " + ex, 67585L, ex);
        }

        // If the progress screen is already showing, it is resumed so its running operation is
        // kept. Otherwise the back stack is cleared and a new one is started for
        // InitialLicenseSetup.
        if(existingFragment instanceof HyprOobLicenseDeviceSetupMachineProgressFragment){

            if (App.isShowDebug(activity, -1))
                getLogTag();
            existingFragment.onResume();
        } else {

            if (App.isShowDebug(activity, -1)) {
                getLogTag();
                branchState = (branchCounter + 91) % 128;
            }
            clearThenAddFragmentUniqueByResId(activity, R.id_2.fragment_login_activity, HyprOobLicenseDeviceSetupMachineProgressFragment.newInstance(
                    new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.HYPR_ONE_BLUE, HyprProgressFragmentData.OperationMode.InitialLicenseSetup)));
        }
    }

    public final void popFragmentFromBackstack(@NonNull final AppCompatActivity activity) {
        try {
            // The last back stack entry is never popped, so the container always keeps one
            // fragment.
            if (activity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                final int step = branchCounter + 87;
                branchState = step % 128;
                activity.getSupportFragmentManager().popBackStack();
                if (step % 2 != 0) {
                    throw null;
                }
            }
        } catch (IllegalStateException ex) {
            if (App.isShowDebug(activity, -1)) {
                Log.e(getLogTag(), "popFragmentFromBackstack exception", ex);
                branchState = (branchCounter + 35) % 128;
            }
            final int step = branchState + 45;
            branchCounter = step % 128;
            if (step % 2 == 0) {
                throw null;
            }
        }
    }
}
