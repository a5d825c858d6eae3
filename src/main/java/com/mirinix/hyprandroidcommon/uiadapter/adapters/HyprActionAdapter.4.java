package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.IdRes;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.ui.screens.HyprBaseFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.certretrieve.HyprCertRetrieveProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.lock.HyprLockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;

@Keep
public class HyprActionAdapter implements Serializable
{

    /**
     * Static fields are not part of the serialized form of this Serializable class.
     */
    private static int controlFlowKey = 1;
    private static int controlFlowState;
    private ActivityResultData activityResultData;

    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {

        try
        {
            // The fragment's tag name is the uniqueness key. A second request with the same tag
            // returns without adding, so repeated calls never stack duplicates.
            if( isFragmentTagShown(appCompatActivity, hyprBaseFragment.getTagName())) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            // commitAllowingStateLoss avoids the exception after onSaveInstanceState. The
            // transaction can then be lost if the activity is restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    private boolean isStartScreenPending( @NonNull final AppCompatActivity context) throws HyprException {
        if( App.isShowDebug(context, -1L)) {
            getLogTag();
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenEnabled();
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenCompleted();
        }
        // Pending only when the start screen is enabled and not yet completed.
        boolean isStartScreenEnabled = getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenEnabled() && !getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().isStartScreenCompleted();
        return isStartScreenEnabled;
    }

    private void showQrPayloadProgress(@NonNull final HyprBaseActivity hyprBaseActivity) throws HyprException {

        Fragment progressFragment = hyprBaseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            getLogTag();
            getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        // Any other fragment in the container, including none, leads to adding the QR progress
        // screen. An existing progress fragment is only refreshed.
        if(!(progressFragment instanceof HyprProgressFragment)) {
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
            }
            addFragmentUniqueByResId( hyprBaseActivity, R.id.fragment_login_activity,
                    HyprProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_manual_qr_top),
                            "",
                            hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true,
                            false,
                            HyprProgressFragmentData.OperationMode.ReceiveQrPayload)));
        } else {
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
            }
            progressFragment.onResume();
        }
    }

    /**
     * Routes operation outcomes to onActionSuccess or onActionFail, so subclasses that override
     * those handle both paths.
     */
    private HyprUserAgentOperation.HyprOperationCallback createOperationCallback() {
        return new HyprUserAgentOperation.HyprOperationCallback() {
            @Override
            public final void onSuccess(@NonNull final HyprBaseActivity hyprBaseActivity) {
                if( App.isShowDebug(hyprBaseActivity, -1L)) {
                    getLogTag();
                }

                onActionSuccess(hyprBaseActivity);
            }


            @Override
            public final void onFail(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprStatusResult hyprStatusResult) {
                // The failure is recorded before onActionFail runs, so it is logged even if the
                // handler finishes the activity.
                recordEvent(hyprBaseActivity, 1L,"onPendingAuthenticationCheck onFail", 67585L, null);
                onActionFail(hyprBaseActivity, hyprStatusResult);
            }
        };
    }
    private void showCertRetrieveProgress(@NonNull final AppCompatActivity appCompatActivity) {

        if( App.isShowDebug(appCompatActivity, -1L)) {
            getLogTag();
        }
        HyprBaseFragment newFragment = HyprCertRetrieveProgressFragment.newInstance(new HyprProgressFragmentData(
                HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                appCompatActivity.getString(R.string.hypr_progress_large_spinner_cert_retrieve_top),
                appCompatActivity.getString(R.string.hypr_progress_large_spinner_cert_retrieve_middle),
                "",
                true, false));
        // The call goes through the adapter registered with HyprSetup, not this instance, so a
        // registered subclass's handling applies.
        HyprSetup.getHyprActionAdapter().addFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, newFragment);
    }


    public final void clearThenAddFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {
        try
        {
            // The fragment is added with no back-stack entry before the pops. The pops that follow
            // therefore remove older entries but cannot take this fragment off again.
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        try
        {
            // pop as many entries as the back stack held before popping started
            int backStackEntryCount = appCompatActivity.getSupportFragmentManager().getBackStackEntryCount();
            // The count is read once before the loop. Pops are not re-counted, so with 3 entries
            // the loop calls the pop exactly 3 times.
            for (int index = 0; index < backStackEntryCount; ++index) {
                popFragmentFromBackstack(appCompatActivity);
            }
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

        // This transaction holds no fragment operation; it only records one back-stack entry under
        // the fragment's tag, so after the pops the stack ends with exactly that entry. It uses
        // commit(), not commitAllowingStateLoss(), so after the state is saved it throws, and that
        // is only logged in debug.
        try
        {
            //clear earlier fragment backstacks and add fragment to backstack
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(hyprBaseFragment.getTag());
            fragmentTransaction.commit();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    public final void replaceFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment) {
        try
        {
            // Only the top entry is popped, and only when more than one entry exists. The first
            // back-stack entry is never removed here, so "replace" means popping the top and then
            // adding.
            if( appCompatActivity.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                HyprBaseFragment currentFragmentBase = getCurrentFragment(appCompatActivity);
                if( currentFragmentBase != null) {
                    if( App.isShowDebug(appCompatActivity, -1L)) {
                        getLogTag();
                        currentFragmentBase.getTagName();
                        currentFragmentBase.getTag();
                    }

                    popFragmentFromBackstack(appCompatActivity);
                }
            }
            // The duplicate check runs after the pop. A fragment with the same tag that was just
            // popped is not counted as shown, unless the pop is still pending.
            if( isFragmentTagShown(appCompatActivity, hyprBaseFragment.getTagName())) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "replaceFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }
            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag()).setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }

    }

    private void lockRemoteDevice(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull String remoteDeviceDbId) throws HyprException {

        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            getLogTag();
        }

        //validate the remoteDeviceDbId exists
        if( getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDeviceDbId)) {
            // The current remote device is set before the lock progress fragment is shown, so the
            // selection is in place when that screen starts.
            getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(hyprBaseActivity, remoteDeviceDbId);
            Fragment progressFragment = hyprBaseActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);
            if( App.isShowDebug(hyprBaseActivity, -1L)) {
                getLogTag();
                getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getLockRemoteDeviceState();
            }

            // If the lock progress fragment already fills the container, it is refreshed through
            // onResume() rather than added again.
            if(!(progressFragment instanceof HyprLockMachineProgressFragment)) {

                if( App.isShowDebug(hyprBaseActivity, -1L)) {
                    getLogTag();
                }
                addFragmentUniqueByResId( hyprBaseActivity, R.id.fragment_login_activity,
                        HyprLockMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                                HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_lock_top),
                                "",
                                hyprBaseActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                true,
                                true)));
            } else {
                if( App.isShowDebug(hyprBaseActivity, -1L)) {
                    getLogTag();
                }
                progressFragment.onResume();
            }
        } else {
            onActionFail(hyprBaseActivity,
                    new HyprStatusResult(
                            HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                            1163,
                            "onLockWorkstation remoteDeviceDbId does not exist",
                            115017,
                            hyprBaseActivity.getString(R.string.hypr_error_display_actionadapt_lock_machine_not_exist),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                    ));
        }
    }

    private void showDeleteMachineProgress(@NonNull final AppCompatActivity appCompatActivity) throws HyprException {

        Fragment progressFragment = appCompatActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if( App.isShowDebug(appCompatActivity, -1L)) {
            getLogTag();
            getDataModel(appCompatActivity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        // The same show-or-refresh pattern as the lock flow, using the DeleteAppProfile operation
        // mode.
        if(!(progressFragment instanceof HyprDeleteMachineProgressFragment)) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                getLogTag();
            }
            addFragmentUniqueByResId( appCompatActivity, R.id.fragment_login_activity,
                    HyprDeleteMachineProgressFragment.newInstance(new HyprProgressFragmentData(
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            appCompatActivity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                            "",
                            appCompatActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true,
                            false,
                            HyprProgressFragmentData.OperationMode.DeleteAppProfile)));

        } else {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                getLogTag();
            }
            progressFragment.onResume();
        }
    }

    public final void addFragmentUniqueByResId(@NonNull final AppCompatActivity appCompatActivity, @IdRes final int containerId, @NonNull final HyprBaseFragment hyprBaseFragment,
                                               final int fragmentAnimationEnter, final int fragmentAnimationExit, final int fragmentAnimationPopEnter, final int fragmentAnimationPopExit) {

        HyprBaseFragment currentFragment = null;
        try
        {

            // The current fragment is captured before the new one is added. The hide below then
            // targets the old top, and popping the entry shows it again.
            currentFragment = getCurrentFragment(appCompatActivity);
            if(  isFragmentTagShown(appCompatActivity, hyprBaseFragment.getTagName()) ) {
                if( App.isShowDebug(appCompatActivity, -1L)) {
                    Log.e(getLogTag(), "addFragmentUniqueByResId fragment already exists:" + hyprBaseFragment.getTagName());
                }
                return;
            }

            FragmentTransaction fragmentTransaction = appCompatActivity.getSupportFragmentManager().beginTransaction();
            // setCustomAnimations must come before add(), because the animations only apply to
            // operations added after the call.
            fragmentTransaction.setCustomAnimations(fragmentAnimationEnter, fragmentAnimationExit, fragmentAnimationPopEnter, fragmentAnimationPopExit).add(containerId, hyprBaseFragment, hyprBaseFragment.getTagName()).addToBackStack(hyprBaseFragment.getTag());
            if( currentFragment!= null) {
                fragmentTransaction.hide(currentFragment);
            }
            fragmentTransaction.commitAllowingStateLoss();
        }
        catch (IllegalStateException e) {
            if( App.isShowDebug(appCompatActivity, -1L)) {
                Log.e(getLogTag(), "exception", e);
            }
        }
    }

    public void onActionSuccess(@NonNull final HyprBaseActivity hyprBaseActivity) {
        // The trace id is read first, before the audit and pending-state steps below run against
        // the same activity's data.
        final String curHyprEventTraceId = getTraceIdFromCurHyprEvent( hyprBaseActivity);

        getDataModel(hyprBaseActivity).logProfileTree(hyprBaseActivity, getLogTag(), "onActionSuccess");
        setBiometricCapable(hyprBaseActivity);
        //we send audit on background thread after authentication is successful
        processAuditOnBackgroundThread(hyprBaseActivity, null);
        clearPendingState(hyprBaseActivity);
        ActivityResultData activityResultData = getActivityResultData();
        if( App.isShowDebug(hyprBaseActivity, -1L)) {
            if( activityResultData != null)
            {
                getLogTag();
            } else {
                getLogTag();
            }
        }
        Intent iIntent = new Intent();
        HyprStatusResult hyprStatusResultSuccess = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER);
        // Extra status data is copied only when a stored activity result exists. Otherwise the
        // success result carries none.
        if( activityResultData != null) {
            hyprStatusResultSuccess.setStatusExtraData(activityResultData.getHyprStatusResult().getStatusExtraData());
        }
        hyprStatusResultSuccess.setTraceId(curHyprEventTraceId);
        hyprStatusResultSuccess.setVersionRules(getCurAppProfileVersionRules(hyprBaseActivity));
        iIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResultSuccess);
        // Callers must match this result code and the "INTENT_KEY_HYPR_STATUS_RESULT" extra key to
        // read the outcome.
        hyprBaseActivity.setResult(10011, iIntent);
        // setResult must precede finish, or the result is not delivered.
        hyprBaseActivity.finish();
    }


    /**
     * The profile id is fixed when the callback is created. A later switch of the current profile
     * does not change which events are deleted.
     */
    private HyprUA.HyprUABackgroundCallback createBackgroundCallback(@NonNull final String curAppProfileDbId) {
        return new HyprUA.HyprUABackgroundCallback() {
            @Override
            public final void onSuccess(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                // Events for the profile are deleted on success and on failure alike, so a failed
                // audit is not retried from these stored events.
                getDataModel(context).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(context, curAppProfileDbId);
                if( App.isShowDebug(context, -1L)) {
                    getLogTag();
                }
            }

            @Override
            public final void onFail(@NonNull final Context context, @NonNull final HyprStatusResult hyprStatusResult) {
                getDataModel(context).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(context, curAppProfileDbId);
                if( App.isShowDebug(context, -1L)) {
                    Log.e(getLogTag(), "sendAudit onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }
            }
        };
    }
}
