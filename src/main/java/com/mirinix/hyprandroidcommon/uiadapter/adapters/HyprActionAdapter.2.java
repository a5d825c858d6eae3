package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.HyprBarcodeActivity;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.unlock.HyprUnlockMachineQrProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.pushnotification.HyprPushNotificationAcceptAuthenticationFragment;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersonaExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprUserProfile;

import java.io.Serializable;
import java.util.concurrent.ExecutorService;

@Keep
public class HyprActionAdapter implements Serializable {

    // Flow counters: oddCounter always holds an odd value and evenCounter an even one
    private static int oddCounter = 1;
    private static int evenCounter;

    private ActivityResultData activityResultData;

    /**
     * Callback for log submission. Both outcomes end in onActionSuccess or onActionFail, and
     * logging happens only when debug output is enabled.
     */
    private HyprUA.HyprUACallback createLogCallback() {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private int evenCounter;
            private int oddCounter = 1;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                if (App.isShowDebug(activity, -1L)) {
                    int i = oddCounter + 73;
                    evenCounter = i % 128;
                    if (i % 2 != 0) {
                        getLogTag();
                        throw null;
                    }
                    getLogTag();
                    oddCounter = (evenCounter + 95) % 128;
                }

                onActionSuccess(activity);
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 123) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    // Logs the display text of the failure before it is handed to onActionFail.
                    Log.e(getLogTag(), "getLogSubmissionCallback onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }

                onActionFail(activity, hyprStatusResult);
                evenCounter = (oddCounter + 21) % 128;
            }
        };
        evenCounter = (oddCounter + 81) % 128;
        return callback;
    }

    /**
     * Callback for a refresh. Both outcomes end in onActionSuccess or onActionFail.
     */
    private HyprUA.HyprUACallback createRefreshCallback() {
        HyprUA.HyprUACallback callback = new HyprUA.HyprUACallback() {
            private int evenCounter;
            private int oddCounter = 1;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 17) % 128;
                if (App.isShowDebug(activity, -1L)) {
                    evenCounter = (oddCounter + 35) % 128;
                    getLogTag();
                }

                onActionSuccess(activity);
                int i = oddCounter + 121;
                evenCounter = i % 128;
                if (i % 2 != 0) {
                    throw null;
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
                oddCounter = (evenCounter + 51) % 128;
                // The failure is logged through logError before being handed on, whether or not
                // debug output is enabled.
                logError(activity, 1L, "getAuthenticationWithSessionIdCallback onFail", 67585L, null);

                onActionFail(activity, hyprStatusResult);
                evenCounter = (oddCounter + 51) % 128;
            }
        };
        int i = evenCounter + 123;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Shows the accept-authentication screen in the login container, using the fragment class
     * named by the override resource.
     */
    private void addAcceptAuthenticationFragment(@NonNull HyprBaseActivity activity) throws ClassNotFoundException, InstantiationException, IllegalAccessException {
        String className = activity.getString(R.string.hypr_accept_authentication_fragment_class_override);
        if (App.isShowDebug(activity, -1L)) {
            evenCounter = (oddCounter + 21) % 128;
            getLogTag();
            evenCounter = (oddCounter + 121) % 128;
        }
        // The class name comes from a string resource so it can be overridden. It must name a
        // class with an accessible no-argument constructor, or the reflection exceptions propagate
        // to the caller. If the class is not a HyprPushNotificationAcceptAuthenticationFragment,
        // the cast throws ClassCastException.
        Class reflectionClass = Class.forName(className);
        HyprPushNotificationAcceptAuthenticationFragment fragment = (HyprPushNotificationAcceptAuthenticationFragment)reflectionClass.newInstance();

        // Added unique by tag name, so calling again while it is shown adds nothing.
        addFragmentUniqueByResId(activity, R.id.fragment_login_activity, fragment);
    }


    /**
     * Shows the unlock-workstation progress screen for the current user profile, after making sure
     * a usable remote device is selected.
     */
    private void addUnlockMachineQrFragment(@NonNull HyprBaseActivity activity) throws HyprException {
        HyprUserProfile profile = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile();
        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            profile.getDbId();
            oddCounter = (evenCounter + 79) % 128;
        }
        HyprRemoteDevice remoteDevice = profile.getRemoteDeviceDatas().getCurRemoteDevice();
        if (remoteDevice != null) {
            oddCounter = (evenCounter + 95) % 128;
        }
        // Falls back to the first available domain only when there is no current device or it is
        // not a valid, set-up domain. Otherwise the current device is kept.
        if (remoteDevice == null || !remoteDevice.isValidAndSetupDomain()) {
            /*
             * Switch over to the first setup domain
             */
            profile.getRemoteDeviceDatas().setCurRemoteDeviceToFirstDomainAvailable(activity);

            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
        }

        // Read again because setCurRemoteDeviceToFirstDomainAvailable may have changed the current
        // remote device.
        remoteDevice = profile.getRemoteDeviceDatas().getCurRemoteDevice();

        if (remoteDevice == null || !remoteDevice.isValidAndSetupDomain()) {
            // Reports the failure through onActionFail. Execution continues with the fragment
            // handling below.
            HyprStatusResult hyprStatusResult = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1161, "onUnlockWorkstationQr valid and setup domain account machine does not exist", 115016, activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            onActionFail(activity, hyprStatusResult);
        }

        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            int i = evenCounter + 93;
            oddCounter = i % 128;
            if (i % 2 == 0) {
                getLogTag();
                profile.getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
                throw null;
            }
            getLogTag();
            profile.getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
        }

        // If the unlock progress fragment already occupies the container, it is resumed in place
        // rather than having a second instance added.
        if (f instanceof HyprUnlockMachineQrProgressFragment) {
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
            f.onResume();
        } else {
            if (App.isShowDebug(activity, -1L)) {
                getLogTag();
            }
            // The large spinner shows the unlocking text on top and the please-wait text at the
            // bottom, with an empty middle line.
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprUnlockMachineQrProgressFragment.newInstance(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, new HyprStringConfig(activity).getUnlockingWorkstationText1(), "", activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, true)));
        }
    }

    /**
     * Shows the delete-workstation progress screen, or resumes it if it is already displayed.
     */
    private void showDeleteMachineProgress(@NonNull HyprBaseActivity activity) throws HyprException {
        // Only the fragment currently in the login container is checked. A delete progress
        // fragment held elsewhere is not detected.
        Fragment f = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if (f instanceof HyprDeleteMachineProgressFragment) {
            /*
             * Already showing it, so just resume it;
             */
            if (App.isShowDebug(activity, -1L)) {
                oddCounter = (evenCounter + 1) % 128;
                getLogTag();
            }
            f.onResume();
        } else {
            evenCounter = (oddCounter + 41) % 128;
            if (App.isShowDebug(activity, -1L)) {
                evenCounter = (oddCounter + 103) % 128;
                getLogTag();
            }
            // Same layout as the unlock screen, but in DeleteRemoteDevice operation mode.
            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE, activity.getString(R.string.hypr_progress_large_spinner_delete_workstation_top), "", activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom), true, false, HyprProgressFragmentData.OperationMode.DeleteRemoteDevice)));
        }
    }

    /**
     * Runs three independent steps, each in its own try: add the fragment with no back-stack
     * entry, pop every entry that existed, then commit an empty transaction that only pushes a
     * back-stack entry for the new fragment. An IllegalStateException in one step is logged and
     * the next step still runs.
     */
    public final void clearThenAddFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {

        try {
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(anim_enter, anim_exit);
            beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            // commitAllowingStateLoss lets the add proceed after onSaveInstanceState. The change
            // may then be lost if the activity is recreated.
            beginTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        /*
         * Clear the back stack
         */

        try {
            FragmentManager fragmentManager = activity.getSupportFragmentManager();
            // The count is taken once before the loop, so popFragmentFromBackstack is called
            // exactly that many times, even if a pop changes the stack.
            int backStackEntryCount = fragmentManager.getBackStackEntryCount();
            evenCounter = (oddCounter + 17) % 128;
            for (int i = 0; i < backStackEntryCount; i++) {
                evenCounter = (oddCounter + 15) % 128;
                popFragmentFromBackstack(activity);
            }
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        try {
            FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();

            transaction.addToBackStack(singleFragment.getTag());

            // Unlike the other commits here, this uses commit(), so it throws
            // IllegalStateException once state is saved. The exception is caught and logged, and
            // the method returns.
            transaction.commit();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
            return;
        }
        int i = oddCounter + 15;
        evenCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }


    /**
     * Adds the fragment to the container and the back stack, unless a fragment with the same tag already exists
     *
     * @param activity        the activity hosting the fragment container
     * @param containerResId  the fragment container id within the activity layout to add the fragments
     * @param singleFragment  the caller supplied instance to display
     */
    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {
        evenCounter = (oddCounter + 13) % 128;
        try {
            // Uniqueness is keyed on getTagName(). A duplicate returns early, with no add and no
            // back-stack entry.
            if (isFragmentAlreadyAdded(activity, singleFragment.getTagName())) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + singleFragment.getTagName());
                }
                return;
            }
            oddCounter = (evenCounter + 71) % 128;
            FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
            beginTransaction.setCustomAnimations(anim_enter, anim_exit);
            // The fragment is tagged with getTagName(), while the back-stack entry is named with
            // getTag(), which is read after add() in the same chain.
            beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).addToBackStack(singleFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

            beginTransaction.commitAllowingStateLoss();
        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    /**
     * Pops the current fragment when more than one entry is on the back stack, then adds the new
     * fragment unless a fragment with the same tag already exists
     *
     * @param activity        the activity which displays the fragment container.
     * @param containerResId  the fragment container id within the activity layout to replace
     * @param singleFragment  the callerSupplied instance to display
     */
    public final void replaceFragmentUniqueByResId(@NonNull final AppCompatActivity activity, @IdRes int containerResId, @NonNull final HyprBaseFragment singleFragment, int anim_enter, int anim_exit) {
        // Replaces the current fragment by popping it from the back stack, then adding the new one
        // under the same uniqueness rule as addFragmentUniqueByResId.
        evenCounter = (oddCounter + 93) % 128;
        try {
            FragmentManager supportFragmentManager = activity.getSupportFragmentManager();

            // Pops only when more than one entry exists, so the last remaining entry is never
            // popped here. It also pops only when getCurrentFragment returns a fragment.
            if (supportFragmentManager.getBackStackEntryCount() > 1) {
                /*
                 * Pop the current fragment off the stack
                 */
                HyprBaseFragment currentFragment = getCurrentFragment(activity);
                if (currentFragment != null) {
                    evenCounter = (oddCounter + 31) % 128;
                    if (App.isShowDebug(activity, -1L)) {
                        getLogTag();
                        currentFragment.getTagName();
                        currentFragment.getTag();
                    }
                    popFragmentFromBackstack(activity);
                }
            }

            // The duplicate check runs after the pop. If a fragment with the same tag name exists,
            // nothing is added, but the pop above has already happened.
            if (!isFragmentAlreadyAdded(activity, singleFragment.getTagName())) {
                FragmentTransaction beginTransaction = activity.getSupportFragmentManager().beginTransaction();
                beginTransaction.setCustomAnimations(anim_enter, anim_exit);
                beginTransaction.add(containerResId, singleFragment, singleFragment.getTagName()).addToBackStack(singleFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);

                beginTransaction.commitAllowingStateLoss();
            } else {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e(getLogTag(), "replaceFragmentUniqueByResId fragment already exists:" + singleFragment.getTagName());
                }
                oddCounter = (evenCounter + 107) % 128;
            }

        } catch (IllegalStateException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }


    @NonNull
    public static HyprUA getUa() {
        int i = oddCounter + 125;
        evenCounter = i % 128;
        HyprUA instance;
        if (i % 2 != 0) {
            instance = HyprUA.getInstance();
            int quotient = 78 / 0;
        } else {
            instance = HyprUA.getInstance();
        }
        return instance;
    }

    private static void startBarcodeActivity(@NonNull final HyprBaseActivity activity) {
        Intent intent = new Intent(activity, HyprBarcodeActivity.class);

        HyprPersonaExtraData hyprPersonaExtraData = new HyprPersonaExtraData();
        // The alternate skin flag is set only when it is enabled. It travels to the barcode
        // activity inside the persona extra.
        if (hyprPersonaExtraData.isUiSkinAlt2Enabled(activity)) {
            oddCounter = (evenCounter + 113) % 128;
            hyprPersonaExtraData.setUiSkinAlt2(true);
        }

        try {
            // A backgrounded activity gets the exception through handleHyprException, and no
            // barcode activity is started.
            HyprException.throwIfBackgrounded(activity);
        } catch (HyprException e) {
            activity.handleHyprException(e);
            return;
        }

        intent.putExtra("INTENT_KEY_PERSONA_EXTRA_DATA", hyprPersonaExtraData);
        // The calling activity sees request code 15310 when the barcode activity returns.
        activity.startActivityForResult(intent, 15310);
        int i = evenCounter + 21;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }


    @NonNull
    private static HyprDbAdapter getDbAdapter() {
        evenCounter = (oddCounter + 65) % 128;
        HyprDbAdapter hyprDbAdapter = HyprSetup.getHyprDbAdapter();
        int i = evenCounter + 47;
        oddCounter = i % 128;
        if (i % 2 == 0) {
            int quotient = 98 / 0;
        }
        return hyprDbAdapter;
    }

    @NonNull
    private static ExecutorService getExecutorService() {
        evenCounter = (oddCounter + 21) % 128;
        ExecutorService executorService = App.getExecutorService();
        evenCounter = (oddCounter + 123) % 128;
        return executorService;
    }

    /**
     * Finishes the activity with a success result. The order is: read the trace id, log the
     * profile tree, update biometric capability, start the audit, reset the operation state, then
     * build and deliver the result.
     */
    public void onActionSuccess(@NonNull final HyprBaseActivity activity, @NonNull String customLogSubmissionPayload, @Nullable HyprStatusExtraData hyprStatusExtraData) {
        evenCounter = (oddCounter + 59) % 128;
        // Captured at the start, before any of the cleanup below runs.
        String curTraceId = getTraceIdFromCurHyprEvent(activity);


        getDataModel(activity).logProfileTree(activity, getLogTag(), "onActionSuccess");

        setBiometricCapable(activity);

        processAuditOnBackgroundThread(activity, null);

        /*
         * Clean up the state after the operation no matter what
         */
        getDataModel(activity).getHyprApiActionData().reset();

        try {
            // A failed soft reset is only logged, so the success result is still delivered.
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().softResetCurRemoteDevice(activity);
        } catch (HyprException e) {
            logError(activity, 1L, "onActionSuccess exception: " + e, 67585L, e);
        }

        ActivityResultData activityResultData = getActivityResultData();

        if (App.isShowDebug(activity, -1L)) {
            getLogTag();
        }

        Intent intent = new Intent();
        HyprStatusResult finalSuccess = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);

        // Starts from the status extra data of the stored activity result, if there is one.
        if (activityResultData != null) {
            finalSuccess.setStatusExtraData(activityResultData.getHyprStatusResult().getStatusExtraData());
            oddCounter = (evenCounter + 111) % 128;
        }
        finalSuccess.setTraceId(curTraceId);
        finalSuccess.setVersionRules(getCurAppProfileVersionRules(activity));

        // A null or empty payload leaves the success payload unset.
        if (!TextUtils.isEmpty(customLogSubmissionPayload)) {
            int i = oddCounter + 73;
            evenCounter = i % 128;
            if (i % 2 != 0) {
                finalSuccess.setSuccessPayload(customLogSubmissionPayload);
                int quotient = 67 / 0;
            } else {
                finalSuccess.setSuccessPayload(customLogSubmissionPayload);
            }
        }
        // Caller-supplied extra data replaces any value copied from the stored activity result.
        if (hyprStatusExtraData != null) {
            finalSuccess.setStatusExtraData(hyprStatusExtraData);
        }
        intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", finalSuccess);
        // The result is set before finish() so the calling activity receives it with code 10011
        // under the key "INTENT_KEY_HYPR_STATUS_RESULT".
        activity.setResult(10011, intent);
        activity.finish();
        oddCounter = (evenCounter + 11) % 128;
    }

}
