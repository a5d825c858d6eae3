/*
 * Wraps another operation callback around a profile deregistration and passes its outcomes on. On
 * a failure with error code 1162, it looks in the status result's auth extra data for a
 * HyprDbIdsDatas stored under EXTRA_DATA_KEY_DB_IDS. When that entry is present and lists at least
 * one user-machine id, the profile and those ids are added to the RP dereg queue before the
 * failure is forwarded. Other failures, and 1162 without usable ids, go to the wrapped callback
 * unchanged.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentOperation;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprRpDeregQueue;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;

final class HyprProfileDeregCallback implements HyprUserAgentOperation.HyprOperationCallback {

    // Counters that select the guarded branches below
    private static int flowState;

    private static int flowSeed = 1;

    /**
     * The wrapped callback that receives the final success or failure.
     */
    private HyprUserAgentOperation.HyprOperationCallback callback;
    /**
     * Takes the profile and its ids when a 1162 failure carries them.
     */
    private HyprRpDeregQueue rpDeregQueue;
    /**
     * The profile that is queued together with the returned ids.
     */
    private HyprAppProfile profile;

    public HyprProfileDeregCallback(HyprUserAgentOperation.HyprOperationCallback callback, HyprRpDeregQueue rpDeregQueue, HyprAppProfile profile) {
        this.callback = callback;
        this.rpDeregQueue = rpDeregQueue;
        this.profile = profile;
    }

    @Override
    public final void onFail(@NonNull HyprBaseActivity activity, @NonNull HyprStatusResult hyprStatusResult) {
        // Only code 1162 can lead to queueing; any other code skips to the forwarding at the end.
        if (hyprStatusResult.getErrorCode() == 1162) {
            HyprDbIdsDatas idsDatas;
            int step = flowState + 49;
            flowSeed = step % 128;
            if (step % 2 == 0) {
                boolean hasDbIds = hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS");
                int divisionTrap = 58 / 0;
                if (!hasDbIds) {
                    this.callback.onFail(activity, hyprStatusResult);
                    return;
                }
            } else if (!hyprStatusResult.getStatusExtraData().getAuthExtraData().containsKey("EXTRA_DATA_KEY_DB_IDS")) {
                this.callback.onFail(activity, hyprStatusResult);
                return;
            }

            // instanceof is false for a null value too, so a missing or differently typed entry
            // falls through to plain forwarding.
            if (hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS") instanceof HyprDbIdsDatas) {
                int nextStep = flowSeed + 15;
                flowState = nextStep % 128;
                if (nextStep % 2 != 0) {
                    idsDatas = (HyprDbIdsDatas) hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
                    int divisionTrap = 16 / 0;
                    if (idsDatas == null) {
                        this.callback.onFail(activity, hyprStatusResult);
                        return;
                    }
                } else {
                    idsDatas = (HyprDbIdsDatas) hyprStatusResult.getStatusExtraData().getAuthExtraData().get("EXTRA_DATA_KEY_DB_IDS");
                    if (idsDatas == null) {
                        this.callback.onFail(activity, hyprStatusResult);
                        return;
                    }
                }

                // An empty id list queues nothing; for example, with one machine id the profile is
                // queued with it, while with zero ids the failure is only forwarded.
                if (idsDatas.getHyprUserMachineDbIds().size() > 0) {
                    //Add profile to dereg queue
                    this.rpDeregQueue.addProfileMachineToQueue(activity, this.profile, idsDatas);
                    flowState = (flowSeed + 1) % 128;
                }
            }
        }

        // Runs after any queueing, so the wrapped callback sees the failure whether or not the
        // profile was queued.
        this.callback.onFail(activity, hyprStatusResult);
    }

    @Override
    public final void onSuccess(@NonNull HyprBaseActivity activity) {
        int step = flowState + 29;
        flowSeed = step % 128;
        if (step % 2 == 0) {
            this.callback.onSuccess(activity);
            throw null;
        } else {
            // Success needs no extra work and is passed straight to the wrapped callback.
            this.callback.onSuccess(activity);
        }
    }
}
