package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprSessionData;

import java.io.Serializable;
import java.util.List;

@Keep
public class HyprActionAdapter implements Serializable
{
    // Branch counters, kept modulo 128; their parity decides the branches that throw.
    private static int oddCounter = 1;
    private static int evenCounter;
    /**
     * This field is part of the adapter's serialized state. The static counters above are not,
     * because static fields are never serialized.
     */
    private ActivityResultData activityResultData;

    public final void processAuditOnBackgroundThread(@NonNull final HyprBaseActivity activity, @Nullable final HyprStatusResult statusResult)
    {
        oddCounter = (evenCounter + 45) % 128;
        // Returns as soon as the task is queued; handleResult runs later on the executor thread,
        // so the caller cannot rely on it having finished.
        getExecutor().execute(() ->
        {
            handleResult(activity, statusResult);
        });
        evenCounter = (oddCounter + 11) % 128;
    }

    public final void processAudit(@NonNull final HyprBaseActivity activity, @Nullable final HyprStatusResult statusResult)
    {
        try
        {
            if (App.isShowDebug(activity, -1L))
            {
                evenCounter = (oddCounter + 69) % 128;
                logTag();
            }
            // update the current hyprEvent from the statusResult.
            final HyprEvent hyprEvent = getDataModel(activity).getHyprEvents().getCurHyprEvent();
            // A missing current event or a null status result skips the update, but the purge and
            // the send below still run.
            if (hyprEvent != null && statusResult != null)
            {
                hyprEvent.setCurHyprEventByStatusResult(activity, statusResult);
            }

            // The purge runs after the current event is updated, so the event is judged on its new
            // state.
            getDataModel(activity).getHyprEvents().purgeInvalidHyprEvents(activity);

            if (App.isShowDebug(activity, -1L))
            {
                int next = oddCounter + 89;
                evenCounter = next % 128;
                if (next % 2 != 0)
                {
                    logTag();
                    throw null;
                }
                logTag();
            }
            // Only events belonging to the current app profile are sent. Events of other profiles
            // stay cached.
            final List<HyprEvent> hyprEvents = getDataModel(activity).getHyprEvents().getAllHyprEventsByAppProfileDbId(activity, getDataModel(activity).getAppProfiles().getCurAppProfile().getDbId());
            if (App.isShowDebug(activity, -1L))
            {
                logTag();
                hyprEvents.size();
            }
            if (hyprEvents.size() > 0)
            {
                dispatchEvents(activity, getUserAgent(), hyprEvents);
            }
            else
            {
                if (App.isShowDebug(activity, -1L))
                {
                    int next = oddCounter + 51;
                    evenCounter = next % 128;
                    if (next % 2 != 0)
                    {
                        Log.e(logTag(), "processAudit not sending event since AppProfileDbId not match to any cached events");
                        throw null;
                    }
                    Log.e(logTag(), "processAudit not sending event since AppProfileDbId not match to any cached events");
                }
            }
        } catch (HyprException hyprException)
        {
            // The exception is swallowed and only logged in debug builds, so the caller never
            // learns that the audit failed.
            if (App.isShowDebug(activity, -1L))
            {
                Log.e(logTag(), "processAudit hyprException", hyprException);
                oddCounter = (evenCounter + 67) % 128;
            }
        }
    }

    // call from background thread.
    public final void sendExistingAuditsBackground(@NonNull final Context context)
    {
        try
        {
            // Same selection and dispatch as processAudit, without first updating or purging the
            // current event.
            final List<HyprEvent> hyprEvents = getDataModel(context).getHyprEvents().getAllHyprEventsByAppProfileDbId(context, getDataModel(context).getAppProfiles().getCurAppProfile().getDbId());
            if (App.isShowDebug(context, -1L))
            {
                logTag();
                hyprEvents.size();
            }
            if (hyprEvents.size() > 0)
            {
                dispatchEvents(context, getUserAgent(), hyprEvents);
            }
            else
            {
                if (App.isShowDebug(context, -1L))
                {
                    evenCounter = (oddCounter + 109) % 128;
                    Log.e(logTag(), "sendExistingAudits not sending event since AppProfileDbId not match to any cached events");
                    evenCounter = (oddCounter + 123) % 128;
                }
            }
        } catch (HyprException hyprException)
        {
            if (App.isShowDebug(context, -1L))
            {
                Log.e(logTag(), "sendExistingAudits hyprException", hyprException);
            }
        }
    }

    /**
     * This must be called before setActivityResultDataError, which uses the field without a null
     * check.
     */
    public final void setActivityResultData(@NonNull final ActivityResultData activityResultData)
    {
        int counter = evenCounter;
        this.activityResultData = activityResultData;
        oddCounter = (counter + 115) % 128;
    }

    /**
     * A HyprStatusResult of null is passed through unchanged, and the field itself must already
     * have been set.
     */
    public final void setActivityResultDataError(@Nullable final HyprStatusResult hyprStatusResult)
    {
        int next = oddCounter + 5;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            activityResultData.setHyprStatusResult(hyprStatusResult);
            throw null;
        }
        activityResultData.setHyprStatusResult(hyprStatusResult);
    }

    /**
     * The flag is written to the current user profile of the current app profile; lookup failures
     * surface as HyprException.
     */
    public final  void setOobStartScreenCompleted(@NonNull final Context context, final boolean isComplete) throws HyprException
    {
        oddCounter = (evenCounter + 3) % 128;
        getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenCompleted(context, isComplete);
        int next = evenCounter + 31;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            throw null;
        }
    }

    /**
     * The enabled flag is stored on the start screen setting of the current user profile.
     */
    public final  void setPreOobSetupScreenEnabled(@NonNull final Context context, final boolean isEnabled) throws HyprException
    {
        int next = evenCounter + 85;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenEnabled(context, isEnabled);
            int trap = 64 / 0;
        }
        else
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setStartScreenEnabled(context, isEnabled);
        }
    }

    public final  void setPreOobSetupScreenCompleted(@NonNull final Context context, final boolean isComplete) throws HyprException
    {
        int next = evenCounter + 61;
        oddCounter = next % 128;
        if (next % 2 == 0)
        {
            App.isShowDebug(context, -1L);
            throw null;
        }
        if (App.isShowDebug(context, -1L))
        {
            logTag();
        }
        getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPreOobSetupScreenCompleted(context, isComplete);
        int after = evenCounter + 67;
        oddCounter = after % 128;
        if (after % 2 == 0)
        {
            throw null;
        }
    }

    public final  void setPostOobSetupScreenCompleted(@NonNull final AppCompatActivity activity, final boolean isComplete) throws HyprException
    {
        int next = oddCounter + 67;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenCompleted(activity, isComplete);
            throw null;
        }
        getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenCompleted(activity, isComplete);
        int after = evenCounter + 101;
        oddCounter = after % 128;
        if (after % 2 == 0)
        {
            int trap = 16 / 0;
        }
    }

    public final  void setPostOobSetupScreenEnabled(@NonNull final Context context, final boolean isEnabled) throws HyprException
    {
        int next = oddCounter + 5;
        evenCounter = next % 128;
        if (next % 2 != 0)
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenEnabled(context, isEnabled);
            int trap = 54 / 0;
        }
        else
        {
            getDataModel(context).getAppProfiles().getCurAppProfile().getCurUserProfile().setPostOobSetupScreenEnabled(context, isEnabled);
        }
    }

    public String startPushPayloadProcessing(@NonNull final HyprBaseActivity activity) throws HyprException
    {
        // This stays empty, and is returned as empty, when an authorization is already in
        // progress.
        String newPushPayloadId = "";

        if (App.isShowDebug(activity, -1L))
        {
            int next = evenCounter + 105;
            oddCounter = next % 128;
            if (next % 2 == 0)
            {
                logTag();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
                int trap = 70 / 0;
            }
            else
            {
                logTag();
                getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getUnlockRemoteDeviceState();
            }
        }

        // With no remote devices registered, this throws without touching any session flag.
        if (getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getSize() > 0)
        {
            HyprSessionData tempSessionData = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getCurSessionData();

            // don't start another auth again before the previous is done.
            if(!tempSessionData.isOobPushAuthorizationStarted())
            {
                // The flag is set before the payload is read or reset, so a second push arriving
                // meanwhile takes the else branch and returns an empty id. It stays set on the
                // registration and valid-hmac paths; only the two failure paths below clear it.
                evenCounter = (oddCounter + 111) % 128;
                // before we do anything, we should stop other payloads from processing.
                tempSessionData.setOobPushAuthorizationStarted(true);

                String newPushPayload = getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().getPayload();
                newPushPayloadId = getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().getPayloadId();
                // The payload and its id are already held in locals, so clearing the stored copy
                // here does not affect this call. It means a later call never processes the same
                // payload again.
                getDataModel(activity).getAppProfiles().getCurAppProfile().getPushAppData().resetPayload();

                if (App.isShowDebug(activity, -1L))
                {
                    oddCounter = (evenCounter + 85) % 128;
                    logTag();
                    logTag();
                }

                // A registration payload skips the device lookup and hmac check and returns its id
                // as-is.
                if ( ! newPushPayloadId.equals("com.mirinix.shove.registration"))
                {
                    getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().setServerOobPushPayloadShove(activity, newPushPayloadId, newPushPayload);

                    // get the corresponding remote device.
                    final HyprRemoteDevice hyprRemoteDevice = getDataModel(activity).getAppProfiles().getCurAppProfile().getCurUserProfile().getRemoteDeviceDatas().getRemoteDeviceFromPush(activity, newPushPayloadId, newPushPayload);
                    // A null device means no registered remote device matched the push id and
                    // payload.
                    if (hyprRemoteDevice != null)
                    {
                        evenCounter = (oddCounter + 109) % 128;
                        // verify that the hmac matches.
                        if (hyprRemoteDevice.isValidServiceHmac(activity, tempSessionData))
                        {
                            if (App.isShowDebug(activity, -1L))
                            {
                                logTag();
                                tempSessionData.toDisplayText();
                            }
                        }
                        else
                        {
                            // The failure is reported before the exception is thrown, so it is
                            // recorded even if the caller discards the exception.
                            reportFailure(activity, 1L, "startPushPayloadProcessing invalid hmac", 67585L, null);

                            // Clearing the flag before throwing lets a later push start a new
                            // authorization. Without it, every later call would return an empty
                            // id.
                            tempSessionData.setOobPushAuthorizationStarted(false);
                            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108, "startPushPayloadProcessing invalid hmac", 115019, activity.getString(R.string.hypr_error_display_actionadapt_push_hmac_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    }
                    else
                    {
                        reportFailure(activity, 1L, "startPushPayloadProcessing remote device not found - push failed", 67585L, null);

                        tempSessionData.setOobPushAuthorizationStarted(false);
                        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1110, "startPushPayloadProcessing remote device not found - push failed", 115018,  activity.getString(R.string.hypr_error_display_actionadapt_push_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
            }
            else
            {
                if (App.isShowDebug(activity, -1L))
                {
                    logTag();
                }
                oddCounter = (evenCounter + 61) % 128;
            }
        }
        else
        {
            // No session flag is cleared here because none was set on this path.
            reportFailure(activity, 1L, "startPushPayloadProcessing no remote devices setup - push failed", 67585L, null);

            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1108, "startPushPayloadProcessing no remote devices setup - push failed", 115018, activity.getString(R.string.hypr_error_display_actionadapt_push_machine_not_exist), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        return newPushPayloadId;
    }

    /**
     * This returns false when no API action is set. It returns true for any action that adds a
     * remote device, and otherwise only for UnlockWorkstation.
     */
    public boolean shouldUseCurHyprEvent(@NonNull final Activity activity)
    {
        boolean shouldHandle = false;

        evenCounter = (oddCounter + 35) % 128;
        HyprApiAction hyprApiAction = getDataModel(activity).getHyprApiActionData().getAction();
        if (hyprApiAction != null)
        {
            if ( ! HyprApiAction.isAddingRemoteDevice(hyprApiAction))
            {
                int next = oddCounter + 37;
                evenCounter = next % 128;
                if (next % 2 != 0)
                {
                    int trap = 28 / 0;
                }
                shouldHandle = hyprApiAction == HyprApiAction.UnlockWorkstation;
            }
            else
            {
                shouldHandle = true;
            }
            if (shouldHandle)
            {
                oddCounter = (evenCounter + 105) % 128;
            }
        }

        return shouldHandle;
    }

}
