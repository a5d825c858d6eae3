/*
 * Drives the discover intent type for the FIDO client. onSetup starts a new IntentTypeDiscover.
 * updateResultData later passes that type's complete the activity's message extra, or an empty
 * string when the status result was not a success. onActivityResult marks the shared activity
 * result data for processing only when the returning request code is the ASM intent request code.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;

@Keep
final class IntentManagerDiscover extends IntentManagerBase {
    private static final long serialVersionUID = 42L;
    private static int stateA = 1;
    private static int stateB = 0;

    public IntentManagerDiscover() {
    }

    /**
     * Reports the DISCOVER_RESULT constant's name as this manager's intent type name.
     */
    @Override
    @NonNull
    public final String getIntentTypeName() {
        int current = stateA;
        int i = ((current | 11) << 1) - (current ^ 11);
        stateB = i % 128;
        UafIntentType type = UafIntentType.DISCOVER_RESULT;
        if (i % 2 != 0) {
            type.name();
            throw null;
        }
        return type.name();
    }

    @Override
    public final void onSetup(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        // A fresh IntentTypeDiscover is made here and another in updateResultData, so this manager
        // keeps no discover object between setup and result.
        new IntentTypeDiscover().execute(hyprFidoClientInterface);
        stateB = (stateA + 45) % 128;
    }

    @Override
    public final void updateResultData(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull ActivityResultData activityResultData) {
        // The empty default keeps complete's non-null contract when the status result is not a
        // success.
        String messageExtra = "";
        IntentTypeDiscover intentTypeDiscover = new IntentTypeDiscover();
        // The message extra is read only for a successful status result; otherwise the empty
        // string stands.
        if (activityResultData.getHyprStatusResult().isSuccess()) {
            int i = stateA + 59;
            stateB = i % 128;
            if (i % 2 != 0) {
                activityResultData.getMessageExtra();
                throw null;
            }
            messageExtra = activityResultData.getMessageExtra();
            stateB = (stateA + 43) % 128;
        }
        // Reached on success and failure alike; only the string passed differs.
        intentTypeDiscover.complete(hyprFidoClientInterface, messageExtra);
        stateA = (stateB + 105) % 128;
    }

    @Override
    public final void onActivityResult(@NonNull HyprFidoClientInterface hyprFidoClientInterface, int requestCode, int resultCode, @Nullable Intent intent) {
        int current = stateB;
        int i = ((current | 93) << 1) - (current ^ 93);
        stateA = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            int unused = 26 / 0;
            // Results with any other request code leave the process flag as it was.
            if (requestCode == HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE) {
                hyprFidoClientInterface.getActivityResultData().setProcessActivityResult(true);
            }
        } else {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            if (requestCode == HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE) {
                hyprFidoClientInterface.getActivityResultData().setProcessActivityResult(true);
            }
        }
        int updated = stateA;
        int j = (updated ^ 59) + ((updated & 59) << 1);
        stateB = j % 128;
        if (j % 2 != 0) {
            throw null;
        }
    }
}
