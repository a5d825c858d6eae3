/*
 * Client activity that rebuilds its ClientDataModel and IntentManagerClient, first from a saved
 * Bundle in restoreBundle and then from the launching Intent in restoreDb. restoreDb creates the
 * model or manager if either is missing and restores persisted operation state. It then copies the
 * persona, UAF intent type, completion status, message and channel bindings extras into the model,
 * in that order. Bad completion-status JSON is only logged, while bad channel-bindings JSON ends
 * the activity through returnFailFinish.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.fidoclient.model.ClientDataModel;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ChannelBindings;
import com.mirinix.hyprandroidcommon.fidomodel.data.CompletionStatusMessage;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprPersona;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.io.Serializable;

public final class HyprFidoClientActivity
        extends HyprBaseClientActivity
{
    // Control-flow counters shared by all methods of this class
    private static int guardA = 1;
    private static int guardB = 0;
    private final String tag = "HYPR_CM_" + HyprFidoClientActivity.class.getSimpleName();

    @Override
    public final void restoreBundle(Bundle bundle) {
        int i = guardB;
        guardA = (((i | 0x1b) << 1) - (i ^ 0x1b)) % 128;
        // A null bundle, as on a first launch, leaves both fields untouched so that restoreDb can
        // create them.
        if (bundle != null) {
            int i2 = i + 121;
            guardA = i2 % 128;
            if (i2 % 2 == 0) {
                this.clientDataModel = (ClientDataModel) bundle.getSerializable("DATA_MODEL_KEY");
                this.intentManager = restoreIntentManager(bundle.getSerializable("INTENT_MANAGER_KEY"));
                int i3 = 62 / 0;
            } else {
                // These keys must match the ones used when state is saved; a missing key yields
                // null, which restoreDb later replaces with a new object.
                this.clientDataModel = (ClientDataModel) bundle.getSerializable("DATA_MODEL_KEY");
                this.intentManager = restoreIntentManager(bundle.getSerializable("INTENT_MANAGER_KEY"));
            }
        }
    }

    @Override
    public final void restoreDb() {
        int i = guardA;
        guardB = ((i ^ 0x23) + ((i & 0x23) << 1)) % 128;
        // The model and intent manager are created only if restoreBundle did not supply them, so
        // restored state is kept.
        if (this.clientDataModel == null) {
            this.clientDataModel = new ClientDataModel(this);
        }
        if (this.intentManager == null) {
            this.intentManager = new IntentManagerClient();
        }
        // Runs only after the model is guaranteed non-null.
        this.clientDataModel.restoreCurOpPersist(this);
        Intent intent = getIntent();
        if (intent.hasExtra("INTENT_KEY_PERSONA_DATA")) {
            int i2 = guardB + 33;
            guardA = i2 % 128;
            if (i2 % 2 == 0) {
                intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                throw null;
            }
            // Having the extra is not enough; the persona is stored only if its value is non-null.
            if (intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA") != null) {
                HyprPersona hyprPersona = (HyprPersona) intent.getSerializableExtra("INTENT_KEY_PERSONA_DATA");
                this.clientDataModel.setHyprPersona(hyprPersona);
                int i3 = guardA;
                guardB = ((i3 & 0x6b) + (i3 | 0x6b)) % 128;
            }
        }
        if (intent.hasExtra("UAFIntentType")) {
            String uafIntentType = intent.getStringExtra("UAFIntentType");
            if (!TextUtils.isEmpty(uafIntentType)) {
                int i4 = guardA;
                int sum = (i4 & 0x49) + (i4 | 0x49);
                guardB = sum % 128;
                if (sum % 2 != 0) {
                    this.clientDataModel.getIntentData().setUafIntentType(UafIntentType.valueOf(uafIntentType));
                    throw null;
                }
                // valueOf needs the exact name of an enum constant; any other string throws
                // IllegalArgumentException, which is not caught here.
                this.clientDataModel.getIntentData().setUafIntentType(UafIntentType.valueOf(uafIntentType));
            }
        }
        if (intent.hasExtra("INTENT_KEY_COMP_STATUS_MESSAGE")) {
            guardA = (guardB + 73) % 128;
            String completionStatusJson = intent.getStringExtra("INTENT_KEY_COMP_STATUS_MESSAGE");
            if (!TextUtils.isEmpty(completionStatusJson)) {
                try {
                    // If parsing throws, the error is logged and the model keeps whatever
                    // completion status it already had.
                    CompletionStatusMessage completionStatusMessage = new Gson().fromJson(completionStatusJson, CompletionStatusMessage.class);
                    this.clientDataModel.setCompletionStatusMessage(completionStatusMessage);
                } catch (Exception e) {
                    HyprSupportLog.addEntry(this, 1L, "restoreBundle comp status error" + e.toString(), this.tag, 65665L, e);
                }
            }
        }
        if (intent.hasExtra("message")) {
            guardA = (guardB + 85) % 128;
            String messageExtra = intent.getStringExtra("message");
            // An empty message is not stored, and it is logged only when debug output is enabled.
            if (!TextUtils.isEmpty(messageExtra)) {
                int i5 = guardA + 81;
                guardB = i5 % 128;
                if (i5 % 2 != 0) {
                    this.clientDataModel.getIntentData().setMessageExtra(messageExtra);
                    throw null;
                }
                this.clientDataModel.getIntentData().setMessageExtra(messageExtra);
            } else if (App.isShowDebug(this, -1L)) {
                Log.e(this.tag, "restoreBundle messageExtra was empty");
            }
        }
        if (intent.hasExtra("channelBindings")) {
            int i6 = guardB;
            guardA = ((i6 & 0x27) + (i6 | 0x27)) % 128;
            String channelBindingsJson = intent.getStringExtra("channelBindings");
            if (!TextUtils.isEmpty(channelBindingsJson)) {
                try {
                    this.clientDataModel.getIntentData().setChannelBindings(new Gson().fromJson(channelBindingsJson, ChannelBindings.class));
                    // Returning on success skips only the final counter update, since channel
                    // bindings are the last extra handled.
                    return;
                } catch (Exception e2) {
                    String errorMessage = "restoreBundle channelBindings JSONException: " + e2.toString();
                    HyprSupportLog.addEntry(this, 1L, errorMessage, this.tag, 65665L, e2);
                    // Unlike the completion status, a parse failure here is fatal. The activity is
                    // ended with a FIDO_CLIENT status result that carries the exception text, a
                    // user-facing error string and a CONTACT_SUPPORT action.
                    returnFailFinish(getReturnIntentTypeName(), new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255, errorMessage, 113009, getString(R.string.hypr_error_display_fc_hfc_act_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
            }
        }
        int i8 = guardB;
        guardA = (((i8 | 0x45) << 1) - (i8 ^ 0x45)) % 128;
    }

    @Override
    public final IntentManagerBase getNewIntentManager() {
        IntentManagerClient intentManagerClient = new IntentManagerClient();
        int i = guardA + 45;
        guardB = i % 128;
        if (i % 2 != 0) {
            int i2 = 95 / 0;
        }
        return intentManagerClient;
    }

    @Override
    public final void onBackPressed() {
        int i = guardB;
        int sum = (i & 0x77) + (i | 0x77);
        guardA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final IntentManagerBase restoreIntentManager(Serializable serializable) {
        int i = guardB;
        guardA = (i + 89) % 128;
        // Throws ClassCastException for any saved object that is not an IntentManagerClient.
        IntentManagerClient intentManagerClient = (IntentManagerClient) serializable;
        int sum = (i & 0x45) + (i | 0x45);
        guardA = sum % 128;
        if (sum % 2 == 0) {
            throw null;
        }
        return intentManagerClient;
    }
}
