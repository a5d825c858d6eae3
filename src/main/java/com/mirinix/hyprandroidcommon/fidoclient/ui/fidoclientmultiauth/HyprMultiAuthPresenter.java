/*
 * Ends the multi-auth screen. onContinue records the FINISH_UI_MULTI_AUTH timestamp, returns the
 * chosen AAID to the caller with RESULT_OK under the extra "INTENT_KEY_AAID", and finishes the
 * activity. The only state the presenter holds is its log tag.
 */
package com.mirinix.hyprandroidcommon.fidoclient.ui.fidoclientmultiauth;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.ui.screens.HyprBaseScreenView;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

@Keep
public final class HyprMultiAuthPresenter {
    private final String logTag;
    private static int flowCounter = 0;
    private static int flowState = 1;

    public HyprMultiAuthPresenter(@NonNull HyprBaseScreenView screenView) {
        // Uses the same "HYPR_CM_" prefix as the fragment's tag, followed by this class's simple
        // name.
        logTag = "HYPR_CM_" + this.getClass().getSimpleName();

    }

    public final void onContinue(@NonNull HyprBaseActivity activity, @NonNull String aaid) {
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.FINISH_UI_MULTI_AUTH,
                16777216L, null, this.logTag, "Finish UI MultiAuth" ,"");
        // Calls setResult before finish so the caller receives RESULT_OK with the AAID extra
        // rather than the default cancelled result.
        Intent intent = new Intent();
        intent.putExtra("INTENT_KEY_AAID", aaid);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
        flowCounter = (flowState + 95) % 128;
        if (flowCounter % 2 != 0) {
            int value = 19 / 0;
        }
    }
}
