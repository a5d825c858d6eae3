package com.mirinix.hyprandroidcommon.uiadapter.adapters;
import android.text.TextUtils;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.config.HyprStringConfig;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.deeplink.HyprDeeplinkAcceptRegistrationFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.delete.HyprDeleteMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.machine.offlineunlock.HyprOfflineUnlockMachineProgressFragment;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.progress.HyprProgressFragmentData;
import com.mirinix.hyprandroidcommon.useragent.HyprUA;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.BaseFragmentData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGetRegistrationsData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.FeaturesOp;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.TokenEndpointExchangeOp;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Keep
public class HyprActionAdapter implements Serializable
{
    // Control-flow counters
    private static int primaryFlowCounter = 1;
    private static int secondaryFlowCounter;

    private ActivityResultData activityResult;

    /**
     * Shows the delete-machine progress screen in the login container. If that screen is already
     * showing it is resumed, so a repeated call does not add a second copy.
     */
    private void showDeleteMachineFragment(@NonNull AppCompatActivity appCompatActivity) throws HyprException
    {
        final Fragment fragment = appCompatActivity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(appCompatActivity, -1))
        {
            getTag();
            getDataModel(appCompatActivity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getDeleteRemoteDeviceState();
        }

        if (fragment instanceof HyprDeleteMachineProgressFragment)
        {
            if (App.isShowDebug(appCompatActivity, -1))
            {
                getTag();
            }

            fragment.onResume();
        }
        else
        {
            if (App.isShowDebug(appCompatActivity, -1))
            {
                getTag();
            }

            addFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, HyprDeleteMachineProgressFragment.newInstance
                    (new HyprProgressFragmentData
                            (
                                    HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                                    appCompatActivity.getString(R.string.hypr_progress_large_spinner_delete_user_top),
                                    "",
                                    appCompatActivity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                                    true,
                                    false,
                                    HyprProgressFragmentData.OperationMode.ResetAppProfile)
                    ));
        }
    }

    /**
     * Sends a registration, asking the relying party for its features first when the negotiated
     * version is at least 4. Any exception while reading the profile or starting the request falls
     * back to a plain registration, so registration is still attempted.
     */
    private void processWithRpVersionCheck(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprUA hyprUa)
    {
        try
        {
            final HyprAppProfile hyprAppProfile = getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile();

            // Relying parties from version 4 on are asked for their features first
            if (hyprAppProfile.getNegotiatedRpVersion(hyprBaseActivity)>=4)
            {
                // This callback decides what happens once the features answer arrives. Success and
                // failure can both still lead to registration.
                HyprUA.HyprUACallback hyprFeaturesopcallback = createOperationCallback(hyprUserAgentOperation, hyprUa);
                // The features request takes a list, but only the current profile's app id is put
                // in it.
                final List<String> appIds = new ArrayList<>();
                appIds.add(hyprAppProfile.getUafFidoData().getRpAppId());
                requestFeatures(hyprBaseActivity, hyprUa, hyprAppProfile.getUafFidoData().getBaseDomainUrlNoChecks(), appIds, hyprFeaturesopcallback);
            }
            else
            {
                sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
            }
        }
        catch (Exception e)
        {
            sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
        }
    }

    /**
     * Callback for the features request. Success registers only if the version-control rules pass.
     * The first failure retries once with a FeaturesOp, and a second failure registers anyway.
     */
    private HyprUA.HyprUACallback createOperationCallback(@NonNull final HyprUserAgentOperation hyprUserAgentOperation, @NonNull final HyprUA hyprUa)
    {
        return new HyprUA.HyprUACallback()
        {
            private boolean featuresRequested = false;

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                try
                {
                    // A denial here ends the flow through onActionFail, and no registration is
                    // sent.
                    HyprException.throwIfFailsVersionControlRules(hyprBaseActivity, HyprEvent.HyprEventType.RegDeniedLowVersion);
                    HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
                }
                catch (HyprException e)
                {
                    ActivityResultData activityResultData = HyprActionAdapter.this.getActivityResultData();
                    if (activityResultData != null)
                    {
                        // Marks the result data as populated before failing, the same as the error
                        // path in sendRegisterRequest.
                        activityResultData.setPopulatedFromActivityResult(true);
                    }
                    HyprActionAdapter.this.reportException(hyprBaseActivity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
                    HyprActionAdapter.this.onActionFail(hyprBaseActivity, e.getStatusResult());
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                // On the first failure the features are requested once before registering
                if (!featuresRequested)
                {
                    // Set before the retry starts, because the retry passes this same callback. A
                    // second failure then reaches the plain registration below instead of retrying
                    // again.
                    featuresRequested = true;
                    try
                    {
                        HyprAppProfile hyprAppProfile = HyprActionAdapter.getDataModel(hyprBaseActivity).getAppProfiles().getCurAppProfile();
                        FeaturesOp featuresOp = new FeaturesOp();
                        hyprUa.performOperation(hyprBaseActivity, this, featuresOp, hyprAppProfile);
                    }
                    catch (HyprException e)
                    {
                        // If the retry cannot be started, register at once rather than leave the
                        // flow waiting.
                        HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
                    }
                    return;
                }
                // Second failure: registration goes ahead without the features.
                HyprActionAdapter.this.sendRegisterRequest(hyprBaseActivity, hyprUserAgentOperation);
            }
        };
    }

    /**
     * Sends a FIDO Register request for the AAIDs held in the action data. A HyprException does
     * not leave this method; it is reported and turned into onActionFail.
     */
    public final void sendRegisterRequest(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprUserAgentOperation hyprUserAgentOperation)
    {
        try
        {
            performFidoRequest(hyprBaseActivity, getDataModel(hyprBaseActivity).getHyprApiActionData().getAaids(), Request.Register, null, null, null, hyprUserAgentOperation);
        }
        catch (HyprException e)
        {
            ActivityResultData activityResultData = getActivityResultData();
            if (activityResultData != null)
            {
                activityResultData.setPopulatedFromActivityResult(true);
            }
            reportException(hyprBaseActivity, 1L, "processAction exception: ".concat(String.valueOf(e)), 67585L, e);
            onActionFail(hyprBaseActivity, e.getStatusResult());
        }
    }

    private void showDeeplinkAcceptRegistration(@NonNull AppCompatActivity appCompatActivity)
    {
        if (App.isShowDebug(appCompatActivity, -1))
        {
            getTag();
        }

        replaceFragmentUniqueByResId(appCompatActivity, R.id.fragment_login_activity, HyprDeeplinkAcceptRegistrationFragment.newInstance(new BaseFragmentData()));
    }

    /**
     * The stored events for this app profile are deleted on success and on failure alike. Only the
     * failure path logs, and only in debug.
     */
    private HyprUA.HyprUACallback createDeleteEventsCallback(@NonNull final String appProfileDbId)
    {
        return new HyprUA.HyprUACallback()
        {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                HyprActionAdapter.getDataModel(hyprBaseActivity).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(hyprBaseActivity, appProfileDbId);
                if (App.isShowDebug(hyprBaseActivity, -1))
                {
                    HyprActionAdapter.this.getTag();
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity hyprBaseActivity, @NonNull HyprStatusResult hyprStatusResult)
            {
                HyprActionAdapter.getDataModel(hyprBaseActivity).getHyprEvents().deleteAllHyprEventsByAppProfileDbId(hyprBaseActivity, appProfileDbId);
                if (App.isShowDebug(hyprBaseActivity, -1))
                {
                    Log.e(HyprActionAdapter.this.getTag(), "sendAudit onFail hyprStatusResult: " + hyprStatusResult.getDisplayText());
                }
            }
        };
    }

    //
    // Static methods

    @Nullable
    public static HyprStatusExtraData buildRegistrationsExtraData(@NonNull List<DeregAaidKey> deregAaidKeys, @Nullable HyprApiAction hyprApiAction)
    {
        // Stays null for every action except GetRegistrations.
        HyprStatusExtraData hyprStatusExtraData = null;
        if (hyprApiAction == HyprApiAction.GetRegistrations)
        {
            hyprStatusExtraData = new HyprStatusExtraData();

            final HyprGetRegistrationsData hyprGetRegistrationsData = new HyprGetRegistrationsData();
            List<String> aaids = new ArrayList<>();
            for (DeregAaidKey deregAaidKey : deregAaidKeys)
            {
                // Invalid keys are skipped. If none are valid, the extra data still carries an
                // empty AAID list.
                if (deregAaidKey.isValid())
                {
                    aaids.add(deregAaidKey.getAaid());
                }
            }
            hyprGetRegistrationsData.setAaids(aaids);
            final HashMap<String, HyprStatusExtraData.HyprAuthExtraData> dataMap = new HashMap<>();
            // Code reading this map must look it up with the same key string.
            dataMap.put("EXTRA_DATA_KEY_GET_REGISTRATIONS", hyprGetRegistrationsData);
            hyprStatusExtraData.setAuthExtraData(dataMap);
        }

        return hyprStatusExtraData;
    }

    /**
     * Starts the token endpoint exchange for the current remote device. It throws before any
     * request is made if there is no current device or no HMAC could be built.
     */
    private static void startTokenEndpointExchange(@NonNull final HyprBaseActivity hyprBaseActivity, @NonNull final HyprUA hyprUA, @NonNull final HyprAppProfile hyprAppProfile, @NonNull HyprUA.HyprUACallback callback) throws HyprException
    {
        HyprRemoteDevice hyprRemoteDevice = hyprAppProfile.getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();

        if (hyprRemoteDevice == null )
        {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 0x467, "actionadapter startTokenEndpointExhchangeOp hyprRemoteDevice null",    0x1bf5a, hyprBaseActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        final String deviceSignKey = hyprRemoteDevice.generateHmacDeviceKey();

        // The app id and device id are joined with no separator, e.g. "rp" and "d1" give "rpd1".
        final String hmacData = hyprAppProfile.getUafFidoData().getRpAppId() + hyprRemoteDevice.getDeviceId(hyprBaseActivity);

        final String hmac = HMAC.getTokenHmac(deviceSignKey, hmacData);

        if (hmac == null)
        {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 0x467, "actionadapter startTokenEndpointExhchangeOp hmac null",    0x1bf5a, hyprBaseActivity.getString(R.string.hypr_error_display_op_tokenendpointexchange_resp_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        // The op is given only the HMAC, not the device sign key.
        final TokenEndpointExchangeOp exchangeOp = new TokenEndpointExchangeOp(hmac);

        hyprUA.performOperation(hyprBaseActivity, callback, exchangeOp, hyprAppProfile);
    }

    //
    // Scoped methods

    /**
     * Shows the offline unlock progress for the given workstation.
     * @param activity The activity
     * @param remoteDbId The remote db id of the workstation
     * @throws HyprException SDK Exception
     */
    private void processOfflineUnlock(@NonNull HyprBaseActivity activity, @NonNull String remoteDbId) throws HyprException
    {
        if (App.isShowDebug(activity, -1))
        {
            getTag();
        }

        // Checked before the current device is switched, so an unknown id leaves the previous
        // current device in place and ends in onActionFail.
        boolean exists = getDataModel(activity).getAppProfiles()
                .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().isRemoteDeviceExists(remoteDbId);
        if (!exists)
        {
            onActionFail(activity, new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    0x489,
                    "onOfflineUnlockWorkstation remoteDeviceDbId does not exist",
                    0x1c148,
                    activity.getString(R.string.hypr_error_display_actionadapt_unlock_machine_not_exist),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));

            return;
        }
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setCurRemoteDeviceDbId(activity,remoteDbId);

        final Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.fragment_login_activity);

        if (App.isShowDebug(activity, -1))
        {
            getTag();
            getDataModel(activity).getAppProfiles()
                    .getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
        }

        // An offline-unlock progress screen that is already showing is resumed instead of being
        // added again.
        if (fragment instanceof HyprOfflineUnlockMachineProgressFragment)
        {
            if (App.isShowDebug(activity, -1))
            {
                getTag();
            }

            fragment.onResume();
        }
        else
        {
            if (App.isShowDebug(activity, -1))
            {
                getTag();
            }

            HyprStringConfig hyprStringConfig = new HyprStringConfig(activity);

            HyprOfflineUnlockMachineProgressFragment progressFragment =  HyprOfflineUnlockMachineProgressFragment.newInstance(new HyprProgressFragmentData
                    (
                            HyprProgressFragmentData.DisplayProgressMode.SPINNER_LARGE,
                            hyprStringConfig.getUnlockingWorkstationText1(),
                            "",
                            activity.getString(R.string.hypr_progress_large_spinner_please_wait_bottom),
                            true,
                            true)
            );

            addFragmentUniqueByResId(activity, R.id.fragment_login_activity, progressFragment);
        }
    }

    /**
     * Runs the machine status check for the profile named in the action data. With the
     * token-device feature off (false is passed as the default) the check runs without a token.
     * With it on, a missing token id or token triggers the exchange first.
     */
    private void checkAndPerformMachineStatus(@NonNull HyprBaseActivity activity, @NonNull HyprUserAgentOperation hyprUserAgentOperation)
    {
        try
        {
            final HyprAppProfile hyprAppProfile = getDataModel(activity).getAppProfiles().getAppProfileByDbId(getDataModel(activity).getHyprApiActionData().getAppProfileDbId());
            if (!getDbAdapter().isFeatureEnabled(activity, hyprAppProfile.getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false))
            {
                hyprUserAgentOperation.performMachineStatus(activity, createMachineStatusCallback(), hyprAppProfile, false);
            }
            else
            {
                // Without a stored token the token endpoint exchange runs first
                if (TextUtils.isEmpty(hyprAppProfile.getTokenId()) || TextUtils.isEmpty(hyprAppProfile.getToken()))
                {
                    requestTokenEndpointExchange(activity, getHyprUA(), createTokenExchangeCallback(hyprUserAgentOperation, hyprAppProfile), hyprAppProfile);
                }
                else
                {
                    // Reached only when both the token id and the token are non-empty.
                    hyprUserAgentOperation.performMachineStatus(activity, createTokenMachineStatusCallback(hyprUserAgentOperation, hyprAppProfile), hyprAppProfile, true);
                }
            }
        }
        catch (HyprException hyprException)
        {
            // Only HyprException is turned into onActionFail; any other exception leaves this
            // method.
            onActionFail(activity, hyprException.getStatusResult());
        }
    }
}
