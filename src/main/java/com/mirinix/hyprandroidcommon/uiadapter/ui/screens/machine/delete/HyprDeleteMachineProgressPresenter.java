/*
 * Deletes remote devices (machines), user profiles or app profiles, and resets app data, as a
 * presenter behind a progress view, by running a state machine kept in the current user profile's
 * session data. setInitialState reads HyprApiActionData according to the inherited fragment data's
 * operation mode, picks the targets and sets the first DeleteRemoteDeviceState. onResume runs on
 * the shared executor: it reads that state, marks it as started and launches the matching step,
 * which is server deregistration, FIDO, or fetching FIDO registrations. Deregistration results
 * come back through createOperationCallback, which removes devices locally and then finishes,
 * loads the next queued machine, or switches to GetFidoRegistrations and resumes. FIDO results go
 * through getFidoOperationCallback, which removes or resets profiles and calls onResume again for
 * each remaining user profile. The end result goes to the HyprSetup action adapter's
 * onActionSuccess or onActionFail.
 */
package com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.HyprMachineProgressPresenter;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressView;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprUserMachineDbIdsData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Overrides the FIDO request, the FIDO start, the FIDO callback and the resume step of the machine
 * progress presenter. The inherited mFragmentData supplies the operation mode that decides which
 * cleanup runs at each stage.
 */
public class HyprDeleteMachineProgressPresenter extends HyprMachineProgressPresenter
{
    /**
     * Tag for logcat and support-log entries. It is built from the runtime class name, so a
     * subclass logs under its own name.
     */
    private final String logTag = "HYPR_CM_" + getClass().getSimpleName();

    /**
     * Hands the view to the machine progress presenter; the delete state lives in the data model,
     * not in fields here.
     */
    public HyprDeleteMachineProgressPresenter(@NonNull HyprProgressView view)
    {
        super(view);

    }

    /**
     * Returns a FIDO deregistration request for every operation mode.
     */
    @Override
    public Request getFidoRequest(@NonNull HyprBaseActivity activity)
    {
        App.isShowDebug(activity, -1);
        return Request.Deregister;
    }

    /**
     * Runs the inherited FIDO start only when the current session data reports that some AAID is
     * registered. With none registered, FIDO is skipped and the FIDO callback's onSuccess is
     * called directly, so the profile cleanup in handleOperationMode runs anyway.
     */
    @Override
    public void startFido(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation op)
    {
        App.isShowDebug(activity, -1);
        try
        {
            // A HyprException from any lookup in this chain of current app profile, user profile
            // and session data lands in the catch below.
            if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().isAnyAaidRegistered())
            {
                super.startFido(activity, op);
            }
            else
            {
                // Passing the inherited mFragmentData makes the callback branch on the operation
                // mode the flow was started with.
                getFidoOperationCallback(activity, mFragmentData, op).onSuccess(activity);
            }
        }
        catch (HyprException ignore)
        {
            // The exception is logged only when debug output is on, and neither callback is
            // invoked on this path.
            if (App.isShowDebug(activity, -1))
            {
                Log.e(logTag, "startFido ignoring exception", ignore);
            }
        }
    }

    /**
     * Builds the callback that receives the FIDO deregistration outcome. onSuccess and onFail both
     * run handleOperationMode, so a FIDO failure still goes on with the local cleanup. Only a
     * HyprException thrown by that cleanup reaches onActionFail.
     */
    @Override
    public HyprUserAgentOperation.HyprOperationCallback getFidoOperationCallback(@NonNull HyprBaseActivity activity, @NonNull HyprProgressFragmentData data, @NonNull HyprUserAgentOperation operation)
    {
        HyprUserAgentOperation.HyprOperationCallback result = new HyprUserAgentOperation.HyprOperationCallback()
        {
            // Applies the cleanup for the operation mode once FIDO has finished for the current
            // user profile. The app-level modes remove that user profile; if others remain, the
            // first one becomes current, its remote devices are prepared and onResume continues
            // the flow for it. The app profile is removed or reset only when no user profile is
            // left.
            private void handleOperationMode(@NonNull HyprBaseActivity activity, @NonNull HyprProgressFragmentData data) throws HyprException
            {
                if (App.isShowDebug(activity, -1))
                {
                    data.getOperationMode();
                }

                switch (data.getOperationMode())
                {
                    // Removes only the user profile named in HyprApiActionData and ends the action
                    // as a success.
                    case DeleteUserProfile:
                    {
                        String dbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getUserProfileDbId();
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().deleteUserProfileByDbId(activity, dbId);
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        break;
                    }

                    // Works through the app profile one user profile per pass: each onResume round
                    // handles one user profile and comes back to this case through the FIDO
                    // callback.
                    case DeleteAppProfile:
                    {
                        // The user profile FIDO just finished with is removed before the next one
                        // is looked for.
                        String upDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getUserProfileDbId();
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().deleteUserProfileByDbId(activity, upDbId);
                        if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                        {
                            // Each pass makes the current first user profile the target. If it
                            // still exists after preparation, onResume takes over and this
                            // callback returns; if it is gone, the loop tries the new first
                            // profile.
                            while (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                            {
                                String nextUPDbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().get(0).getDbId();
                                // Storing the id in HyprApiActionData makes the next round of this
                                // case remove that profile first.
                                HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setUserProfileDbId(nextUPDbId);
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, nextUPDbId);
                                App.isShowDebug(activity, -1);
                                // Sets ExtraInfos and the first state for the new user profile:
                                // StartDeregistration when it has remote devices,
                                // GetFidoRegistrations when it has none.
                                runPrepareRemoteDevices(HyprDeleteMachineProgressPresenter.this, activity);

                                if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().isUserProfileExistsByDbId(nextUPDbId))
                                {
                                    App.isShowDebug(activity, -1);
                                    // onResume hands its work to the executor, so this callback
                                    // returns while the next user profile is processed in the
                                    // background.
                                    onResume(activity, operation);
                                    return;
                                }
                            }
                        }

                        // Reached only when the current app profile has no user profiles left. The
                        // DbId comes from HyprApiActionData, or from the current profile when that is empty.
                        String adbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId();
                        // The id is empty when setInitialState found the app profile by name
                        // instead of by DbId.
                        if (adbId.isEmpty())
                        {
                            adbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
                        }
                        // Reached once the app profile has no user profile left; removing it and
                        // calling onActionSuccess ends the action.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().deleteAppProfileByDbId(activity, adbId);

                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        break;
                    }

                    // Same per-user-profile loop as DeleteAppProfile, but once no user profile is
                    // left the app profile is reset instead of removed.
                    case ResetAppProfile:
                    {
                        String upDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getUserProfileDbId();
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().deleteUserProfileByDbId(activity, upDbId);
                        if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                        {
                            while (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                            {
                                String nextUPDbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().get(0).getDbId();
                                HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setUserProfileDbId(nextUPDbId);
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, nextUPDbId);
                                App.isShowDebug(activity, -1);
                                runPrepareRemoteDevices(HyprDeleteMachineProgressPresenter.this, activity);

                                if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().isUserProfileExistsByDbId(nextUPDbId))
                                {
                                    App.isShowDebug(activity, -1);
                                    onResume(activity, operation);
                                    return;
                                }
                            }
                        }

                        // The current app is reset, gets one new user profile through
                        // addUserProfileImpl, and is announced to the DB adapter as a newly
                        // created app profile before success is reported.
                        HyprSetup.getHyprDataModel(activity).resetCurApp(activity);
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().addUserProfileImpl(activity, "");
                        HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(activity, HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        break;
                    }

                    // Clears app profiles one at a time. Remaining user profiles of the current
                    // app profile are handled first through the loop; once none is left, the app
                    // profile is removed and the next one, if any, is started.
                    case ResetApp:
                    {
                        String upDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getUserProfileDbId();

                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().deleteUserProfileByDbId(activity, upDbId);

                        if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                        {
                            while (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                            {
                                String nextUPDbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().get(0).getDbId();
                                HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setUserProfileDbId(nextUPDbId);
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, nextUPDbId);

                                App.isShowDebug(activity, -1);

                                runPrepareRemoteDevices(HyprDeleteMachineProgressPresenter.this, activity);

                                if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().isUserProfileExistsByDbId(nextUPDbId))
                                {
                                    App.isShowDebug(activity, -1);

                                    onResume(activity, operation);
                                    return;
                                }
                            }
                        }
                        else
                        {
                            // This branch runs only when removing the first user profile left the
                            // app profile empty.
                            String adbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getDbId();
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().deleteAppProfileByDbId(activity, adbId);

                            // With app profiles still present, setInitialState in ResetApp mode
                            // selects the first of them and prepares its first user profile, and
                            // onResume then starts that profile's steps.
                            if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getAppProfiles().size() > 0)
                            {
                                App.isShowDebug(activity, -1);

                                setInitialState(activity);

                                onResume(activity, operation);
                            }
                            else
                            {
                                // With no app profile left, all apps are reset and the resulting
                                // current app profile is announced to the DB adapter as newly
                                // created.
                                HyprSetup.getHyprDataModel(activity).resetAllApps(activity);
                                HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(activity, HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                                HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                            }
                        }

                        break;
                    }
                    case DeleteRemoteDevice:
                    {
                        // A status-initiated workstation deletion may still have machines queued
                        // for other user profiles in HyprDbIdsDatas. loadNextMachineDeletion takes
                        // the next entry and onResume processes it. Any other action ends after
                        // this one deletion.
                        if (HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAction() == HyprApiAction.StatusInitiatedDeleteWorkstation)
                        {
                            if (loadNextMachineDeletion(activity))
                            {
                                onResume(activity, operation);
                            }
                            else
                            {
                                HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                            }
                        }
                        else
                        {
                            HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        }

                        break;
                    }
                    default:
                        // Any other operation mode only leaves a support-log entry; neither
                        // onActionSuccess nor onActionFail is called for it.
                        HyprSupportLog.addEntry(activity, 1L, "onDeleteRemoteDeviceSuccess invalid state:" + data.getOperationMode(), logTag, 67585L, null);
                }
            }

            // A FIDO failure is handled like a success: the local cleanup still runs, and only a
            // cleanup HyprException is passed to onActionFail.
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult)
            {
                try
                {
                    handleOperationMode(activity, data);
                }
                catch (HyprException hyprException)
                {
                    // The exception's own status result, not the FIDO status, is what reaches
                    // onActionFail.
                    HyprSupportLog.addEntry(activity, 1L, "getFidoOperationCallback onFail hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                }
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                App.isShowDebug(activity, -1);

                try
                {
                    handleOperationMode(activity, data);
                }
                catch (HyprException hyprException)
                {
                    HyprSupportLog.addEntry(activity, 1L, "getFidoOperationCallback onSuccess hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                }
            }
        };

        return result;
    }

    /**
     * Advances the delete state machine off the calling thread on the shared executor.
     * setInitialState first chooses targets if the state is None; then the current session's state
     * is read, moved to its matching started value and the step is launched. A started value is
     * not a case of the switch, so a repeated resume during a running step does nothing.
     */
    @Override
    public void onResume(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation op)
    {
        App.getExecutorService().execute(new Runnable()
        {
            @Override
            public void run()
            {
                try
                {
                    if (App.isShowDebug(activity, -1))
                    {
                        try
                        {
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
                        }
                        catch (HyprException ignore)
                        {
                            // the state is only read for debugging here
                        }
                    }

                    // setInitialState changes nothing unless the state is None, so only the first
                    // resume of a flow, or of a newly selected profile, selects targets.
                    runSetInitialState(HyprDeleteMachineProgressPresenter.this, activity);

                    // Read after setInitialState, because that call can switch the current app and
                    // user profile and so the session data in use.
                    HyprSessionData curSessionData = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

                    switch (curSessionData.getDeleteRemoteDeviceState())
                    {
                        case StartDeregistration:
                        {
                            // The state is moved on before the call, so that a second onResume
                            // arriving during deregistration hits the default branch instead of
                            // sending the request again.
                            curSessionData.setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.DeregistrationStarted);
                            startDeviceDeregistration(activity, op);
                            break;
                        }

                        case StartFido:
                        {
                            // Marks FIDO as started before startFido, which may complete at once
                            // through the callback when no AAID is registered.
                            curSessionData.setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.FidoStarted);
                            startFido(activity, op);
                            break;
                        }

                        case GetFidoRegistrations:
                        {
                            // getFidoRegistrations comes from the superclass chain; only the state
                            // change before it is made here.
                            curSessionData.setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.GetFidoRegistrationsStarted);
                            getFidoRegistrations(activity, op);
                            break;
                        }
                        // Status-initiated deletions skip the server deregistration call and go
                        // straight to local removal through the operation callback's onSuccess.
                        case StatusInitiatedDereg:
                        {
                            createOperationCallback(op).onSuccess(activity);
                            break;
                        }
                        default:
                        {
                            // Any state not listed, including each started value and None, is only
                            // read for debug output; the flow then waits for the pending callback.
                            if (App.isShowDebug(activity, -1))
                            {
                                curSessionData.getDeleteRemoteDeviceState();
                            }
                        }
                    }
                }
                catch (HyprException hyprException)
                {
                    // A failed lookup or step is written to the support log and ends the action
                    // through onActionFail with the exception's status.
                    HyprSupportLog.addEntry(activity, 1L, "onResume hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                }
            }
        });
    }

    /**
     * Public static bridge to the private setInitialState of the given instance; it propagates the
     * same HyprException.
     */
    public static void runSetInitialState(HyprDeleteMachineProgressPresenter instance, HyprBaseActivity activity) throws HyprException
    {
        instance.setInitialState(activity);
    }

    /**
     * Public static bridge to prepareRemoteDevices. That method is static and reads everything
     * from the data model, so the instance serves only as the call target.
     */
    public static void runPrepareRemoteDevices(HyprDeleteMachineProgressPresenter instance, HyprBaseActivity activity) throws HyprException
    {
        instance.prepareRemoteDevices(activity);
    }

    /**
     * Chooses the first step for the current user profile. With at least one remote device, all of
     * its device DbIds go into ExtraInfos and the state becomes StartDeregistration, so a single
     * server deregistration covers every device; for example, devices A and B give ExtraInfos [A,
     * B]. With none, the state becomes GetFidoRegistrations and server deregistration is skipped.
     */
    private static void prepareRemoteDevices(@NonNull HyprBaseActivity activity) throws HyprException
    {
        if (App.isShowDebug(activity, -1))
        {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceDbIds();
        }

        if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() > 0)
        {
            HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setExtraInfos(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceDbIds());

            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.StartDeregistration);
            if (App.isShowDebug(activity, -1))
            {
                HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos();
            }
        }
        else
        {
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.GetFidoRegistrations);
        }
    }

    /**
     * Logs the message and throws a HyprException carrying a UI-adapter status with the localized
     * delete-error text and a contact-support resolve action; the caller's catch then reports it
     * through onActionFail.
     */
    private void throwUiAdapterError(@NonNull HyprBaseActivity activity, @NonNull String message) throws HyprException
    {
        HyprSupportLog.addEntry(activity, 1L, message, logTag, 67585L, null);
        HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1158, message, 114230, activity.getString(R.string.hypr_error_display_screen_del_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        throw new HyprException(result);
    }

    /**
     * Selects the targets of the flow from HyprApiActionData by operation mode and sets the
     * session's delete state, but only when that state is None; any other state means the flow is
     * already under way and nothing changes. Invalid input goes through failInitialState, which
     * reports the failure without throwing, and the method then returns.
     */
    private void setInitialState(@NonNull HyprBaseActivity activity) throws HyprException
    {
        // An unreadable state counts as None, so target selection still runs when the session
        // lookup throws.
        HyprSessionData.DeleteRemoteDeviceState getState = HyprSessionData.DeleteRemoteDeviceState.None;
        try
        {
            getState = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }
        catch (HyprException ignore)
        {
            // state stays None
        }

        if (getState == HyprSessionData.DeleteRemoteDeviceState.None)
        {
            switch (mFragmentData.getOperationMode())
            {
                case DeleteRemoteDevice:
                {
                    // Deleting a machine requires the current user profile to have at least one
                    // remote device.
                    if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() == 0)
                    {
                        failInitialState(activity, "setInitialState For current user, Remote Device size 0");
                        return;
                    }

                    // A single machine can be named by MachineProfileDbId; a batch is given as ids
                    // in ExtraInfos.
                    String machineDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getMachineProfileDbId();
                    // For a status-initiated workstation deletion, the first entry of the
                    // HyprUserMachineDbIds queue supplies the batch. Its machine ids go into
                    // ExtraInfos and the entry is removed, so loadNextMachineDeletion later sees
                    // only the rest. At least one queued entry is expected here.
                    if (HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAction() == HyprApiAction.StatusInitiatedDeleteWorkstation)
                    {
                        List<String> machineProfileDbIds;
                        machineProfileDbIds = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getHyprDbIdsDatas().getHyprUserMachineDbIds().get(0).getMachineProfileDbIds();
                        // ExtraInfos gets its own ArrayList of the ids rather than the queued
                        // entry's list.
                        ArrayList<String> machineIds = new ArrayList<>(machineProfileDbIds);
                        HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setExtraInfos(machineIds);
                        HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getHyprDbIdsDatas().getHyprUserMachineDbIds().remove(0);
                    }

                    List<String> machineIdsToDeregister = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos();
                    // Fails only when neither source names a machine.
                    if (machineDbId.isEmpty() && machineIdsToDeregister.size() == 0)
                    {
                        failInitialState(activity, "setInitialState Passed in empty MachineProfiledbId/ExtraInfos in HyprApiActionData");
                        return;
                    }

                    // With only MachineProfileDbId given, it becomes the single entry of the id
                    // list; for example, MachineProfileDbId m1 and empty ExtraInfos give [m1].
                    if (machineIdsToDeregister.size() == 0)
                    {
                        machineIdsToDeregister.add(machineDbId);
                    }

                    // Every id must belong to the current user's remote devices; the first unknown
                    // id fails the request before anything is deregistered.
                    for (String machineDbIds : machineIdsToDeregister)
                    {
                        if (!HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(machineDbIds))
                        {
                            failInitialState(activity, "setInitialState For current user, Remote Device DbId does not exist: " + machineDbIds);
                            return;
                        }
                    }

                    // The first id decides which app and user profile become current for the whole
                    // batch.
                    machineDbId = machineIdsToDeregister.get(0);

                    HyprSetup.getHyprDataModel(activity).getAppProfiles().setAllCurProfilesByMachineDbId(activity, machineDbId);

                    // Copies the app profile's negotiated RP version into the session's OOB
                    // negotiated version before any step runs.
                    int rpVersion = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(activity);
                    HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setOobNegotiatedVersion(rpVersion);

                    // Status-initiated deletions start at StatusInitiatedDereg, which onResume
                    // routes straight to local removal; other deletions start with server
                    // deregistration.
                    if (HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAction() == HyprApiAction.StatusInitiatedDeleteWorkstation)
                    {
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.StatusInitiatedDereg);
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.StartDeregistration);
                    }
                    break;
                }

                // The named user profile must exist in the current app profile; it becomes
                // current, and prepareRemoteDevices sets its first step.
                case DeleteUserProfile:
                {
                    HyprAppProfile appProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                    String upDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getUserProfileDbId();

                    if (upDbId.isEmpty())
                    {
                        failInitialState(activity, "setInitialState Passed in empty userProfileDbId in HyprApiActionData");
                        return;
                    }

                    if (!appProfile.isUserProfileExistsByDbId(upDbId))
                    {
                        failInitialState(activity, "setInitialState For current app profile, userProfileDbId does not exist: " + upDbId);
                        return;
                    }

                    appProfile.setCurHyprUserProfileDataByDbId(activity, upDbId);

                    prepareRemoteDevices(activity);

                    // If the profile is gone after preparation, nothing is left to deregister, so
                    // the action ends as a success here.
                    if (!appProfile.isUserProfileExistsByDbId(upDbId))
                    {
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        return;
                    }

                    break;
                }

                case DeleteAppProfile:
                {
                    // The app profile is found by DbId, or by name when the DbId is empty; an
                    // empty name as well fails the request.
                    String adbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId();
                    if (adbId.isEmpty())
                    {
                        String catName = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileName();
                        if (catName.isEmpty())
                        {
                            failInitialState(activity, "setInitialState Passed in empty appProfileName and appProfileDbId in HyprApiActionData");
                            return;
                        }

                        if (!HyprSetup.getHyprDataModel(activity).getAppProfiles().isAppProfileExists(catName))
                        {
                            failInitialState(activity, "setInitialState appProfileName does not exist: " + catName);
                            return;
                        }
                        else
                        {
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfileByName(activity, catName);
                        }
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, adbId);
                    }

                    HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                    // An app profile with user profiles starts the flow with its first user
                    // profile; one without any is removed at once and the action succeeds.
                    if (hyprAppProfile.getUserProfiles().size() > 0)
                    {
                        selectFirstUserProfile(activity);
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().deleteAppProfileByDbId(activity, hyprAppProfile.getDbId());
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                    }

                    break;
                }

                case ResetAppProfile:
                {
                    // Same selection by DbId or name as DeleteAppProfile.
                    String adbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileDbId();
                    if (adbId.isEmpty())
                    {
                        String catName = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAppProfileName();
                        if (catName.isEmpty())
                        {
                            failInitialState(activity, "setInitialState Passed in empty appProfileName in HyprApiActionData");
                            return;
                        }

                        if (!HyprSetup.getHyprDataModel(activity).getAppProfiles().isAppProfileExists(catName))
                        {
                            failInitialState(activity, "setInitialState appProfileName does not exist: " + catName);
                            return;
                        }
                        else
                        {
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfileByName(activity, catName);
                        }
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, adbId);
                    }

                    HyprAppProfile hyprAppProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();
                    // An app profile without user profiles is reset and gets a new user profile
                    // instead of being removed, and the action ends as a success.
                    if (hyprAppProfile.getUserProfiles().size() > 0)
                    {
                        selectFirstUserProfile(activity);
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).resetCurApp(activity);
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().addUserProfileImpl(activity, "");
                        HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(activity, HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                    }

                    break;
                }

                case ResetApp:
                {
                    // Starts from the first app profile in the list; an empty list means there is
                    // nothing to deregister and every app is reset straight away.
                    List<HyprAppProfile> profiles = HyprSetup.getHyprDataModel(activity).getAppProfiles().getAppProfiles();

                    if (profiles.size() > 0)
                    {
                        String adbId = profiles.get(0).getDbId();
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().setCurAppProfileDbId(activity, adbId);

                        if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().size() > 0)
                        {
                            selectFirstUserProfile(activity);
                        }
                        else
                        {
                            // An app profile without user profiles is removed, and setInitialState
                            // then runs again, still in ResetApp mode, to look at the next one.
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().deleteAppProfileByDbId(activity, adbId);
                            if (profiles.size() > 0)
                            {
                                setInitialState(activity);
                            }
                            else
                            {
                                HyprSetup.getHyprDataModel(activity).resetAllApps(activity);
                                HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(activity, HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                                HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                            }
                        }
                    }
                    else
                    {
                        HyprSetup.getHyprDataModel(activity).resetAllApps(activity);
                        HyprSetup.getHyprDbAdapter().onNewAppProfileCreated(activity, HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile());
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                    }

                    break;
                }
                default:
                    // Operation modes other than the five handled ones throw; the HyprException
                    // propagates to the caller, whose catch reports it through onActionFail.
                    throwUiAdapterError(activity, "setInitialState invalid state:" + mFragmentData.getOperationMode());
                    break;
            }
        }
    }

    /**
     * Builds the same status as throwUiAdapterError but sends it straight to onActionFail instead
     * of throwing, so setInitialState can return normally after reporting.
     */
    private void failInitialState(@NonNull HyprBaseActivity activity, @NonNull String message)
    {
        HyprSupportLog.addEntry(activity, 1L, message, logTag, 67585L, null);
        HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1158, message, 114230, activity.getString(R.string.hypr_error_display_screen_del_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
        HyprSetup.getHyprActionAdapter().onActionFail(activity, result);
    }

    /**
     * Expects at least one user profile. The first user profile becomes current and its DbId is
     * stored in HyprApiActionData, so prepareRemoteDevices works on that user profile.
     */
    private void selectFirstUserProfile(@NonNull HyprBaseActivity activity) throws HyprException
    {
        String upDbId = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getUserProfiles().get(0).getDbId();
        HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setUserProfileDbId(upDbId);
        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, upDbId);

        App.isShowDebug(activity, -1);

        prepareRemoteDevices(activity);

        // If preparation left the selected profile missing, setInitialState runs again to pick the
        // next target under the same operation mode.
        if (!HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().isUserProfileExistsByDbId(upDbId))
        {
            App.isShowDebug(activity, -1);

            setInitialState(activity);
        }
    }

    /**
     * Takes the next queued HyprUserMachineDbIds entry: its user profile becomes current within
     * the current app profile, that session is set to StatusInitiatedDereg and the entry's machine
     * ids go into ExtraInfos. Returns false and changes nothing when the queue is empty. For
     * example, the queue [(u1,[m1,m2]), (u2,[m3])] leaves u1 current, ExtraInfos [m1, m2] and the
     * queue [(u2,[m3])].
     */
    public static boolean loadNextMachineDeletion(@NonNull HyprBaseActivity activity) throws HyprException
    {
        HyprDbIdsDatas l = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getHyprDbIdsDatas();
        if (l.getHyprUserMachineDbIds().size() > 0)
        {
            HyprUserMachineDbIdsData machineIds = l.getHyprUserMachineDbIds().get(0);
            String upDbId = machineIds.getUserProfileDbId();
            // Only the user profile is switched; the app profile stays the current one.
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().setCurHyprUserProfileDataByDbId(activity, upDbId);
            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.StatusInitiatedDereg);
            List<String> machineProfileDbIds = machineIds.getMachineProfileDbIds();
            ArrayList<String> machineIdsToDeregister = new ArrayList<>(machineProfileDbIds);
            HyprSetup.getHyprDataModel(activity).getHyprApiActionData().setExtraInfos(machineIdsToDeregister);
            HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getHyprDbIdsDatas().getHyprUserMachineDbIds().remove(0);

            return true;
        }

        return false;
    }

    /**
     * Callback for the token refresh that runs before a tokenized deregistration. On success it
     * sends the deregistration with tokenization on, using the website call for web RP types and
     * the workstation call otherwise. A refresh failure, or a HyprException while sending, goes to
     * the operation callback's onFail, which still performs the local removal.
     */
    private HyprUA.HyprUACallback createRefreshTokenCallback(@NonNull HyprUserAgentOperation operation)
    {
        HyprUA.HyprUACallback result = new HyprUA.HyprUACallback()
        {
            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult result)
            {
                HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenCallback onFail", logTag, 67585L, null);
                createOperationCallback(operation).onFail(activity, result);
            }

            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult result)
            {
                try
                {
                    if (HyprRpAppType.isWeb(HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprRpAppType()))
                    {
                        operation.performWebsiteDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), true);
                    }
                    else
                    {
                        operation.performWorkstationDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), true);
                    }
                }
                catch (HyprException hyprException)
                {
                    HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenCallback onSuccess hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                    createOperationCallback(operation).onFail(activity, hyprException.getStatusResult());
                }
            }
        };

        return result;
    }

    /**
     * Handles the result of a server deregistration, or of a status-initiated one from onResume.
     * Success and failure both run handleDeregistration on the executor, so local devices are
     * removed even when the server call fails; only a HyprException from that work reaches
     * onActionFail.
     */
    public final HyprUserAgentOperation.HyprOperationCallback createOperationCallback(@NonNull HyprUserAgentOperation operation)
    {
        HyprUserAgentOperation.HyprOperationCallback result = new HyprUserAgentOperation.HyprOperationCallback()
        {
            @Override
            public void onSuccess(@NonNull HyprBaseActivity activity)
            {
                App.isShowDebug(activity, -1);

                App.getExecutorService().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            handleDeregistration(activity);
                        }
                        catch (HyprException hyprException)
                        {
                            String errMsg = "getDeviceDeregistrationCallback onSuccess hyprException: " + hyprException.toString();
                            HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, hyprException);
                            HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                        }
                    }
                });
            }

            @Override
            public void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult statusResult)
            {
                HyprSupportLog.addEntry(activity, 1L, "getRefreshTokenCallback onFail", logTag, 67585L, null);
                App.getExecutorService().execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        try
                        {
                            handleDeregistration(activity);
                        }
                        catch (HyprException hyprException)
                        {
                            String errMsg = "getDeviceDeregistrationCallback onFail hyprException: " + hyprException.toString();
                            HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, hyprException);
                            HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                        }
                    }
                });
            }

            // Removes the deregistered devices locally and picks the next step. With ExtraInfos
            // empty and a MachineProfileDbId set, the current remote device is removed; with both
            // empty, failure is reported; otherwise each id in ExtraInfos is removed. Afterwards,
            // if the user still has devices, the action ends, or for status-initiated workstation
            // deletions the next queued machine is loaded. If none are left, the state becomes
            // GetFidoRegistrations and onResume continues.
            private void handleDeregistration(@NonNull HyprBaseActivity activity) throws HyprException
            {
                if (App.isShowDebug(activity, -1))
                {
                    HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos();
                }

                // dereg
                List<String> Transactions;
                Transactions = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos();
                String machineDbId = HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getMachineProfileDbId();
                if (Transactions.isEmpty() && !machineDbId.isEmpty())
                {
                    try
                    {
                        // A failure here is reported to onActionFail and stops the method before
                        // any further step is chosen.
                        HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().deleteCurrentRemoteDevice(activity);
                    }
                    catch (HyprException hyprException)
                    {
                        HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                        return;
                    }
                }
                else if (Transactions.isEmpty() && machineDbId.isEmpty())
                {
                    // With no id in either field there is nothing to remove, so the failure
                    // carries the machine-id-empty message.
                    String errMsg = "getDeviceDeregistrationCallback Passed in empty MachineProfileDbId in HyprApiActionDate";
                    HyprSupportLog.addEntry(activity, 1L, errMsg, logTag, 67585L, null);
                    HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1304,
                            errMsg, 114231, activity.getString(R.string.hypr_error_display_screen_del_machineid_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    HyprSetup.getHyprActionAdapter().onActionFail(activity, result);
                }
                else
                {
                    // Iterates over a copy, so changes to ExtraInfos during deletion do not affect
                    // the loop. A failed id is reported and ends the processing.
                    List<String> transactionsTemp = new ArrayList<>(HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos());

                    for (String tran : transactionsTemp)
                    {
                        try
                        {
                            if (App.isShowDebug(activity, -1))
                            {
                                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize();
                            }
                            // Each id in the copy is removed from the current user's remote
                            // devices in list order.
                            HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().deleteRemoteDevice(activity, tran);
                        }
                        catch (HyprException hyprException)
                        {
                            HyprSupportLog.addEntry(activity, 1L, "getDeviceDeregistrationCallback deviceRegistrationFinished hyprException: " + hyprException.toString(), logTag, 67585L, hyprException);
                            HyprSetup.getHyprActionAdapter().onActionFail(activity, hyprException.getStatusResult());
                            return;
                        }
                    }

                }

                if (App.isShowDebug(activity, -1))
                {
                    HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize();
                }

                // The device count left after removal decides whether this user profile's flow
                // ends here or moves on to FIDO.
                if (HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getAction() == HyprApiAction.StatusInitiatedDeleteWorkstation)
                {
                    if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() != 0)
                    {
                        // Devices remain for this user, so the next queued machine is loaded if
                        // there is one; otherwise the action ends as a success.
                        boolean loadedNextMachine = loadNextMachineDeletion(activity);
                        if (loadedNextMachine)
                        {
                            onResume(activity, operation);
                        }
                        else
                        {
                            HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        }
                        return;
                    }
                }
                else
                {
                    // For other actions, remaining devices mean only the targeted machines were
                    // removed, and the action ends as a success.
                    if (HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() > 0)
                    {
                        HyprSetup.getHyprActionAdapter().onActionSuccess(activity);
                        return;
                    }
                }

                // With no device left for this user, the state becomes GetFidoRegistrations and
                // onResume starts getFidoRegistrations.
                HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().setDeleteRemoteDeviceState(HyprSessionData.DeleteRemoteDeviceState.GetFidoRegistrations);
                onResume(activity, operation);
            }
        };

        return result;
    }

    /**
     * Sends the deregistration for the ExtraInfos device ids of the current app profile. Web and
     * workstation RP types each use their own operation call, and the final boolean says whether
     * tokenization is used. When ENDPOINT_API_SECURITY_TOKEN_DEVICE is enabled (default false) and
     * the profile lacks a token id or a token, a token refresh runs first and its callback sends
     * the call. Other RP types throw a UI-adapter error.
     */
    public final void startDeviceDeregistration(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation operation) throws HyprException
    {
        if (App.isShowDebug(activity, -1))
        {
            HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos();
        }
        HyprAppProfile appProfile = HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile();

        HyprRpAppType appType = appProfile.getHyprRpAppType();
        if (HyprRpAppType.isWeb(appType))
        {
            boolean enableTokenizeDevice = HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, appProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false);
            if (enableTokenizeDevice)
            {
                // TextUtils.isEmpty treats null as empty, so a missing token id or token triggers
                // the refresh.
                if (TextUtils.isEmpty(appProfile.getTokenId()) || TextUtils.isEmpty(appProfile.getToken()))
                {
                    // refreshTokenEndpointExchange comes from the superclass chain; the refresh
                    // callback then sends the deregistration with tokenization on.
                    refreshTokenEndpointExchange(activity, HyprUA.getInstance(), createRefreshTokenCallback(operation), appProfile);
                }
                else
                {
                    operation.performWebsiteDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), true);
                }
            }
            else
            {
                // With the feature off, the website call is sent at once with tokenization off.
                operation.performWebsiteDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), false);
            }
        }
        else if (HyprRpAppType.isWorkstation(appType))
        {
            boolean enableTokenizeDevice = HyprSetup.getHyprDbAdapter().isFeatureEnabled(activity, appProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false);
            if (enableTokenizeDevice)
            {
                // Same token check as for web RP types.
                if (TextUtils.isEmpty(appProfile.getTokenId()) || TextUtils.isEmpty(appProfile.getToken()))
                {
                    refreshTokenEndpointExchange(activity, HyprUA.getInstance(), createRefreshTokenCallback(operation), appProfile);
                }
                else
                {
                    operation.performWorkstationDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), true);
                }
            }
            else
            {
                operation.performWorkstationDeregister(activity, createOperationCallback(operation), HyprSetup.getHyprDataModel(activity).getHyprApiActionData().getExtraInfos(), false);
            }
        }
        else
        {
            // Throws, and the HyprException propagates to onResume's catch, which reports it
            // through onActionFail.
            throwUiAdapterError(activity, "startDeviceDeregistration invalid HyprRpAppType:" + HyprSetup.getHyprDataModel(activity).getAppProfiles().getCurAppProfile().getHyprRpAppType());
        }
    }
}
