/*
 * Checks the result of a step that must succeed with a HyprDbIdsDatas payload. An empty machine id
 * list is forwarded to the delegate as success. A non-empty list is reported as a failure that
 * carries the payload as extra data. A success without data, a payload of another type, or an
 * exception while inspecting the payload each becomes a failure with its own code. Plain failures
 * pass straight through.
 */
package com.mirinix.hyprandroidcommon.useragent;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprDbIdsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusExtraData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.util.HashMap;
import java.util.Map;

final class MachineStatusCallback implements HyprUserAgentCallback {
    private HyprUserAgentOperation.HyprOperationCallback callback;
    // Control-flow counters; their parity guards the throwing branches.
    private static int flowCounter = 1;
    private static int flowOffset = 0;

    public MachineStatusCallback(final HyprUserAgentOperation.HyprOperationCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity) {
        // A payload is required here, so a success without one is reported as failure 1010.
        this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1010, "performMachineStatus onSuccess not expected missing object", 116010, activity.getString(R.string.hypr_error_display_uao_sucmeth_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        flowOffset = (flowCounter + 83) % 128;
    }

    @Override
    public void onSuccess(@NonNull final HyprBaseActivity activity, @Nullable final Object data) {
        // flowOffset starts at 0 and each store into it adds an odd constant to the odd
        // flowCounter, so it stays even. That makes next odd (e.g. 0 + 95 = 95), flowCounter stays
        // odd, and the first branch is skipped.
        int next = flowOffset + 95;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            boolean isDbIds = data instanceof HyprDbIdsDatas;
            throw null;
        } else if (data instanceof HyprDbIdsDatas) {
            // nextStep is an odd flowCounter plus 55, so it is even (e.g. 95 + 55 = 150), and the
            // inspection block below is the one that runs.
            int nextStep = flowCounter + 55;
            flowOffset = nextStep % 128;
            try {
                if (nextStep % 2 == 0) {
                    final HyprDbIdsDatas datas = (HyprDbIdsDatas)data;
                    // A non-empty id list (e.g. size 2) becomes failure 1162 with the payload
                    // attached under EXTRA_DATA_KEY_DB_IDS, so the receiver can read the returned
                    // ids. Size 0 is forwarded as success.
                    if (datas.getHyprUserMachineDbIds().size() > 0) {
                        final Map<String, HyprStatusExtraData.HyprAuthExtraData> extraDataMap = new HashMap();
                        extraDataMap.put("EXTRA_DATA_KEY_DB_IDS", datas);
                        final HyprStatusExtraData extraData = new HyprStatusExtraData();
                        extraData.setAuthExtraData(extraDataMap);
                        final HyprStatusResult result = new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1162, "performMachineStatus onSuccess - some remotedevices have been removed from the server", 116017, activity.getString(R.string.hypr_error_display_uao_machinestatus_remove), HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        result.setStatusExtraData(extraData);
                        this.callback.onFail(activity, result);
                    } else {
                        this.callback.onSuccess(activity);
                    }
                    return;
                }
                ((HyprDbIdsDatas)data).getHyprUserMachineDbIds().size();
                throw null;
            } catch (Exception e) {
                if (App.isShowDebug(activity, -1L)) {
                    Log.e("HYPR_CM_HyprUAOperation", "performMachineStatus onSuccess exception:", e);
                }

                this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1115, "performMachineStatus onSuccess exception: " + e.toString(), 116016, activity.getString(R.string.hypr_error_display_uao_machstatus_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        } else {
            // Also reached when data is null, since instanceof is false for null.
            this.callback.onFail(activity, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1003, "performMachineStatus onSuccess not expected missing object list type", 116015, activity.getString(R.string.hypr_error_display_uao_machstatus_inst_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    @Override
    public void onFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprStatusResult result) {
        flowOffset = (flowCounter + 39) % 128;
        this.callback.onFail(activity, result);
        flowCounter = (flowOffset + 61) % 128;
    }
}
