/*
 * Sends a UAF operation completion status on to the authenticator-specific ASM activities. execute
 * reads the completion status message from the client data model. A missing message or a
 * non-Register request ends the flow at once through processActivityFinishResult. A Register
 * request resolves an app ID, then dispatches either the message's own AAID or each AAID of the
 * current operation until one launch reports success. dispatchAaid builds an explicit intent from
 * the ASM intent info and starts it for a result. complete simply finishes the base activity.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;

import java.util.Iterator;

@Keep
public final class IntentTypeOperationCompletionStatus extends IntentTypeBase {
    private static final long serialVersionUID = 42;
    private static int stateA = 0;
    private static int stateB = 1;
    /**
     * Tag used by the error logs in dispatchAaid, "HYPR_CM_" followed by this class's simple name.
     */
    private final String logTag = ("HYPR_CM_" + IntentTypeOperationCompletionStatus.class.getSimpleName());

    /**
     * Reports the UAF_OPERATION_COMPLETION_STATUS constant's name.
     */
    @Override
    @NonNull
    public final String getIntentTypeName() {
        int i = stateB + 77;
        stateA = i % 128;
        if (i % 2 != 0) {
            UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name();
            throw null;
        }
        String name = UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name();
        int j = stateA + 119;
        stateB = j % 128;
        if (j % 2 == 0) {
            throw null;
        }
        return name;
    }

    @Override
    public final void execute(@NonNull HyprFidoClientInterface hyprFidoClientInterface) {
        int current = stateA;
        int i = (current ^ 83) + ((current & 83) << 1);
        stateB = i % 128;
        if (i % 2 == 0) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            throw null;
        }
        if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
            hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage();
            hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getRequestType();
            Request request = Request.GetInfo;
        }
        // With no completion status message there is nothing to forward, so the flow finishes with
        // null extras.
        if (hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage() == null) {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            hyprFidoClientInterface.processActivityFinishResult(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
            return;
        }
        stateA = (stateB + 109) % 128;
        // Only Register requests are forwarded to ASMs; any other request type takes the finish
        // path in the else branch.
        if (hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getRequestType().equals(Request.Register.name())) {
            String appId = hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getAppId();
            // A null or empty app ID in the message falls back to the current operation's app ID.
            if (TextUtils.isEmpty(appId)) {
                int counter = stateB;
                stateA = ((counter & 35) + (counter | 35)) % 128;
                String currentOpAppId = hyprFidoClientInterface.getClientDataModel().getCurrentOpAppId();
                stateA = (stateB + 123) % 128;
                appId = currentOpAppId;
            }
            // An AAID carried in the message takes precedence over the current-op list, and its
            // dispatch result is not checked before returning.
            if (!TextUtils.isEmpty(hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getAaid())) {
                stateB = (stateA + 87) % 128;
                dispatchAaid(hyprFidoClientInterface, hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getAaid(), appId);
                return;
            } else if (hyprFidoClientInterface.getClientDataModel().getCurrentOpAaids().size() > 0) {
                int j = stateB + 97;
                stateA = j % 128;
                if (j % 2 != 0) {
                    hyprFidoClientInterface.getClientDataModel().getCurrentOpAaids().iterator();
                    throw null;
                }
                Iterator<String> it = hyprFidoClientInterface.getClientDataModel().getCurrentOpAaids().iterator();
                while (it.hasNext()) {
                    int counter = stateA;
                    stateB = ((counter & 21) + (counter | 21)) % 128;
                    // Stops at the first AAID whose dispatch returns true; if none does, the
                    // method returns after the loop without a further call.
                    if (dispatchAaid(hyprFidoClientInterface, it.next(), appId)) {
                        return;
                    }
                }
                return;
            } else {
                // Neither the message nor the current operation names an AAID, so the flow
                // finishes.
                App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
                hyprFidoClientInterface.processActivityFinishResult(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
                return;
            }
        } else {
            App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L);
            hyprFidoClientInterface.processActivityFinishResult(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
            int counter = stateA;
            int j = (counter & 77) + (counter | 77);
            stateB = j % 128;
            if (j % 2 == 0) {
                throw null;
            }
            return;
        }
    }

    /**
     * Ignores messageExtra and only finishes the base activity.
     */
    @Override
    public final void complete(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String messageExtra) {
        int current = stateB;
        stateA = ((current ^ 77) + ((current & 77) << 1)) % 128;
        hyprFidoClientInterface.getBaseActivity().finish();
        int updated = stateB;
        int i = (updated & 49) + (updated | 49);
        stateA = i % 128;
        if (i % 2 != 0) {
            int unused = 36 / 0;
        }
    }

    /**
     * Returns true when the ASM activity for aaid was started. Each false path except the
     * backgrounded one also calls processActivityFinishResult.
     */
    private boolean dispatchAaid(@NonNull HyprFidoClientInterface hyprFidoClientInterface, @NonNull String aaid, @NonNull String appId) {
        int current = stateB;
        int i = (current & 19) + (current | 19);
        stateA = i % 128;
        if (i % 2 != 0) {
            hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaid);
            throw null;
        }
        // Null means no ASM intent info is held for this AAID; that case is handled in the final
        // else branch.
        AsmIntentInfo asmIntentInfo = hyprFidoClientInterface.getClientDataModel().getAsmIntentInfo(aaid);
        boolean started = false;
        if (asmIntentInfo != null) {
            // The AAID is removed from the current-op list before the launch is tried, so it stays
            // removed even if the launch fails.
            hyprFidoClientInterface.getClientDataModel().removeCurrentOpAaid(hyprFidoClientInterface.getBaseActivity(), aaid);
            String packageName = asmIntentInfo.getPackageName();
            String activityName = asmIntentInfo.getActivityName();
            Intent intent = new Intent();
            // The explicit intent targets the ASM's package and activity taken from the intent
            // info.
            intent.setClassName(packageName, activityName);
            try {
                // The persona is attached only when it reports itself valid.
                if (hyprFidoClientInterface.getClientDataModel().getHyprPersona().isValid()) {
                    stateB = (stateA + 115) % 128;
                    intent.putExtra("INTENT_KEY_PERSONA_DATA", hyprFidoClientInterface.getClientDataModel().getHyprPersona());
                    stateA = (stateB + 119) % 128;
                }
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    stateB = (stateA + 33) % 128;
                    hyprFidoClientInterface.getClientDataModel().getHyprPersona().isValid();
                    hyprFidoClientInterface.getClientDataModel().getHyprPersona();
                }
                // Builds a new message that keeps the original request type and status code but
                // carries this AAID and the resolved app ID.
                CompletionStatusMessage completionStatusMessage = new CompletionStatusMessage(hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getRequestType(), hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getStatusCode(), aaid, appId);
                try {
                    // Launching is refused while the app is backgrounded. In that case the
                    // exception goes to the activity's handler and false is returned without
                    // calling processActivityFinishResult.
                    HyprException.throwIfBackgrounded(hyprFidoClientInterface.getBaseActivity());
                } catch (HyprException e) {
                    hyprFidoClientInterface.getBaseActivity().handleHyprException(e);
                    return false;
                }
                int j = stateA + 25;
                stateB = j % 128;
                if (j % 2 == 0) {
                    // The completion message travels as its JSON string under this extra key.
                    intent.putExtra("INTENT_KEY_COMP_STATUS_MESSAGE", completionStatusMessage.getJsonObject().toString());
                    hyprFidoClientInterface.getBaseActivity().startActivityForResult(intent, 2884);
                } else {
                    intent.putExtra("INTENT_KEY_COMP_STATUS_MESSAGE", completionStatusMessage.getJsonObject().toString());
                    hyprFidoClientInterface.getBaseActivity().startActivityForResult(intent, 11100);
                    started = true;
                }
                return started;
            } catch (Exception e) {
                if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                    Log.e(this.logTag, "process failed for msg so not dereg");
                    stateA = (stateB + 63) % 128;
                }
                hyprFidoClientInterface.processActivityFinishResult(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
            }
        } else {
            // Without intent info no ASM can be reached, so the flow finishes; the log line
            // reports the AAID from the stored message.
            if (App.isShowDebug(hyprFidoClientInterface.getBaseActivity(), -1L)) {
                Log.e(this.logTag, "process asmIntentInfo was null for aaid:" + hyprFidoClientInterface.getClientDataModel().getCompletionStatusMessage().getAaid() + " - ignoring since complete msg");
                int counter = stateB;
                stateA = ((counter & 11) + (counter | 11)) % 128;
            }
            hyprFidoClientInterface.processActivityFinishResult(UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
        }
        return false;
    }
}
