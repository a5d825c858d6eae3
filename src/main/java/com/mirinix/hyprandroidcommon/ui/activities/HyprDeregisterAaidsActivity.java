/*
 * Runs a two-phase FIDO UAF deregistration inside an activity. The first phase looks up
 * registrations for the AAIDs to deregister, and the second phase deregisters them.
 * onActivityResume picks the unfinished phase from the regsDone and deregDone flags and starts a
 * matching operation with a fresh callback. The operation's result comes back through
 * onActivityResult, which goes to processedErrorResult and then to handleFidoIntent; that method
 * sets the next flag, so the following resume moves on or the activity finishes. operationData,
 * both flags and currentOperation are written to the instance-state bundle so a recreated activity
 * resumes mid-flow. Failure paths end in finishWithStatus, which tells the relying party the
 * deregistration failed and returns a fail result code carrying a status.
 */
package com.mirinix.hyprandroidcommon.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFidoClientResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprErrorCodes;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprDeregisterData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.BaseOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.DeregisterOperation;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations.GetRegistrationsOperation;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import org.json.JSONException;

/**
 * Activity whose progress lives in two flags, so that a recreation restarts only the phase that
 * has not yet returned a result; the anonymous callbacks reach its private state through the
 * static access methods at the end.
 */
@Keep
public final class HyprDeregisterAaidsActivity extends HyprBaseActivity {
    /**
     * Used as the tag for support-log entries and for Log.e output; the callbacks read it through
     * accessTag.
     */
    private final String tag = "HYPR_CM_" + HyprDeregisterAaidsActivity.class.getSimpleName();

    /**
     * The deregistration request, read from the launching intent or from saved state; its dereg
     * AAID list decides whether the registrations phase runs, and the registrations callback
     * writes the looked-up keys back into it.
     */
    private HyprUafOperationData operationData;
    /**
     * Operation currently in flight; its relying party is notified on completion, on failure and
     * when a finishing activity pauses, and it is serialized into the bundle.
     */
    private BaseOperation currentOperation;
    /**
     * True once the get-registrations phase has returned a result, or when there are no AAIDs to
     * look up.
     */
    private boolean regsDone;
    /**
     * True once the deregister phase has returned a result; with regsDone it decides which branch
     * handleFidoIntent and onActivityResume take.
     */
    private boolean deregDone;
    private static int flowCounter = 0;
    private static int flowState = 1;

    private static int regCallbackCounter = 0;
    private static int regCallbackState = 1;
    private static int deregCallbackCounter = 0;
    private static int deregCallbackState = 1;

    /**
     * Called from both onCreate and onRestoreInstanceState with the same bundle, so it must be
     * repeatable; a second call re-reads the same values. If no operation data can be found, it
     * finishes the activity with an error and returns, but the caller goes on running.
     */
    private void restoreState(Bundle instanceState) {
        App.isShowDebug(this, -1L);
        if (instanceState != null) {
            flowCounter = (flowState + 65) % 128;
            operationData = (HyprUafOperationData) instanceState.getSerializable("OP_DATA_KEY");
            // The flags are stored with putSerializable as boxed Booleans, which getBoolean still
            // reads; a missing key gives false, so that phase runs again.
            regsDone = instanceState.getBoolean("IS_GET_REGS_DONE_KEY", false);
            deregDone = instanceState.getBoolean("IS_DEREG_DONE_KEY", false);
            // last mOperation
            currentOperation = (BaseOperation) instanceState.getSerializable("BASE_OPERATION_KEY");
        } else {
            // Fresh start with no saved state: both phases pending and nothing launched yet.
            regsDone = false;
            deregDone = false;
            currentOperation = null;
        }
        Intent intent = getIntent();

        // Still null when the bundle lacked OP_DATA_KEY or there was no bundle, so the launching
        // intent is the fallback source.
        if (operationData == null) {
            // First or lost mOperationData
            if (intent.hasExtra("INTENT_KEY_OP_DATA")) {
                flowCounter = (flowState + 97) % 128;
                operationData = (HyprUafOperationData) intent.getSerializableExtra("INTENT_KEY_OP_DATA");
            } else {
                final String logMsg = "restoreBundle OP_DATA_KEY missing";
                // No data to work on: log it and end the flow with a contact-support status.
                HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1201,
                        logMsg,
                        114182,
                        getString(R.string.hypr_error_display_act_deregaaids_opdata_missing),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT
                ));
                return;
            }
        }
        // Covers the case where the intent had the extra but it deserialized to null.
        if (operationData == null) {
            final String logMsg = "restoreBundle mOperationData is null at end";
            HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
            finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1201,
                    logMsg,
                    114183,
                    getString(R.string.hypr_error_display_act_deregaaids_opdata_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            int i = flowCounter + 33;
            flowState = i % 128;
            if (i % 2 == 0) {
                int ignored = 34 / 0;
            }
            return;
        }
        App.isShowDebug(this, -1L);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        int i = flowState + 41;
        flowCounter = i % 128;
        super.onCreate(savedInstanceState);
        restoreState(savedInstanceState);
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * The relying party is released only when the activity is really finishing, for example after
     * finish() in finishWithStatus or after a completed deregistration. A pause caused by another
     * activity coming to the front, such as the FIDO client screen, leaves the operation
     * untouched.
     */
    @Override
    public final void onPause() {
        flowState = (flowCounter + 39) % 128;
        if (isFinishing()) {
            int i = flowCounter + 121;
            flowState = i % 128;
            // Null when no phase has been started yet, or when none was saved before a recreation.
            BaseOperation operation = currentOperation;
            if (i % 2 == 0) {
                int ignored = 91 / 0;
            }
            if (operation == null) {
                super.onPause();
                return;
            }
            if (currentOperation.getRelyingParty() != null) {
                currentOperation.getRelyingParty().onDestroy();
            }
        }
        super.onPause();
    }

    /**
     * Presets a fail result with an empty intent, so a finish that sets no result of its own
     * reports failure to the caller. It then starts whichever phase is pending. Because
     * handleFidoIntent sets the flag for the phase that just returned, the next pass here moves on
     * to the following phase.
     */
    @Override
    public final void onActivityResume() {
        super.onActivityResume();
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, new Intent());
        if (App.isShowDebug(this, -1L)) {
            operationData.getDeregAaids().size();
        }
        // Example: a null list or a list of size 0 marks registrations done and skips straight to
        // deregistration; a list of 2 AAIDs leaves regsDone as saved, so the lookup runs first.
        if (operationData.getDeregAaids() != null) {
            flowState = (flowCounter + 7) % 128;
            if (operationData.getDeregAaids().size() == 0) {
                regsDone = true;
            }
        } else {
            regsDone = true;
        }

        if (!regsDone) { // registrations not done
            // A new operation replaces any earlier one, and currentOperation now points to it so
            // later results and lifecycle calls reach the right relying party.
            currentOperation = new GetRegistrationsOperation();
            currentOperation.startOperation(this, operationData, createRegistrationsCallback());
        } else if (!deregDone) { // deregister not done
            flowCounter = (flowState + 97) % 128;
            if (App.isShowDebug(this, -1L)) {
                flowCounter = (flowState + 15) % 128;
                operationData.getDeregAaids().size();
            }
            // Deregistration runs with the same operationData, which by now may hold the AAID keys
            // stored by the registrations callback.
            currentOperation = new DeregisterOperation();
            currentOperation.startOperation(this, operationData, createDeregisterCallback());
            int i = flowState + 77;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
        } else {
            // This should never get here
            final String logMsg = "onActivityResume should not get here";
            // Both flags are already set, so there is no phase left to start; this is reported as
            // an error.
            HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
            finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1201,
                    logMsg,
                    114184,
                    getString(R.string.hypr_error_display_act_deregaaids_actresume_fail),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Handles a successful result from the FIDO client. Enum.valueOf throws
     * IllegalArgumentException for an unknown type name and NullPointerException if the
     * UAFIntentType extra is absent. Only UAF_OPERATION_RESULT is handled; the branch taken
     * depends on which phase is still open.
     */
    private void handleFidoIntent(@NonNull HyprBaseActivity uafActivity, @NonNull Intent data) {
        final UafIntentType uafIntentType = UafIntentType.valueOf(data.getStringExtra("UAFIntentType"));

        switch (uafIntentType) {
            case UAF_OPERATION_RESULT:
                App.isShowDebug(this, -1L);
                if (!regsDone) {
                    // The flag is set before the message is checked, so a bad result is not
                    // retried; every failing path below finishes the activity anyway.
                    regsDone = true;
                    if (!data.hasExtra("message")) {
                        final String logMsg = "processFidoIntent no UafMessage in intent data.";
                        HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                        finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1201,
                                logMsg,
                                114189,
                                getString(R.string.hypr_error_display_act_deregaaids_intent_uafmsg_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return;
                    }
                    flowState = (flowCounter + 35) % 128;
                    final String messageExtra = data.getStringExtra("message");
                    App.isShowDebug(this, -1L);

                    // TextUtils.isEmpty is true for both null and "", so either case falls to the
                    // messageExtra error below.
                    if (!TextUtils.isEmpty(messageExtra)) {
                        if (currentOperation != null) {
                            flowState = (flowCounter + 55) % 128;
                            try {
                                // The UAF message goes back to the same operation with a new
                                // registrations callback; when that callback reports an AAID list,
                                // it stores the keys into operationData.
                                HyprUserAgentCallback resultCallback = createRegistrationsCallback();
                                currentOperation.completeOperation(uafActivity, resultCallback,
                                        currentOperation.getOperationData(), messageExtra);
                            } catch (HyprException hypr) {
                                // A HyprException already carries a full status, so it is passed
                                // through unchanged.
                                finishWithStatus(hypr.getStatusResult());
                            } catch (JSONException e) {
                                // Malformed JSON in the message is reported with code 1004 instead
                                // of the generic 1201 used elsewhere in this class.
                                final String logMsg = "processFidoIntent exception " + e.toString();
                                HyprSupportLog.addEntry(uafActivity, 1L, logMsg, tag, 66561L, e);
                                finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                        1004,
                                        logMsg,
                                        114181,
                                        uafActivity.getString(R.string.hypr_error_display_act_dereg_aaids_json_exception),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            }
                        } else {
                            final String logMsg = "processFidoIntent mOperation was null.";
                            HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                            finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                    1201,
                                    logMsg,
                                    114187,
                                    getString(R.string.hypr_error_display_act_deregaaids_intent_op_null),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    } else {
                        final String logMsg = "processFidoIntent messageExtra was null.";
                        HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                        finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                                1201,
                                logMsg,
                                114188,
                                getString(R.string.hypr_error_display_act_deregaaids_intent_msgextra_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                } else if (!deregDone) {
                    // Deregistration result: mark it done, tell the relying party it completed,
                    // then return OK with the client data.
                    App.isShowDebug(this, -1L);
                    deregDone = true;

                    BaseOperation operation = currentOperation;
                    if (operation != null) {
                        int i = flowCounter + 61;
                        flowState = i % 128;
                        if (i % 2 == 0) {
                            operation.getRelyingParty();
                            throw null;
                        }
                        if (operation.getRelyingParty() != null) {
                            currentOperation.getRelyingParty().onDeregisterComplete();
                        }
                    }

                    Intent resultIntent = new Intent();
                    // Only the FIDO client data extra is carried over into the result intent.
                    copyClientData(resultIntent, data);
                    // RESULT_OK replaces the fail result preset in onActivityResume.
                    setResult(RESULT_OK, resultIntent);
                    finish();
                    flowCounter = (flowState + 27) % 128;
                } else {
                    // A result that arrives after both phases are marked done is handled the same
                    // way as a deregistration completion.
                    App.isShowDebug(this, -1L);
                    if (currentOperation != null) {
                        flowState = (flowCounter + 33) % 128;
                        if (currentOperation.getRelyingParty() != null) {
                            currentOperation.getRelyingParty().onDeregisterComplete();
                        }
                    }
                    Intent resultIntent = new Intent();
                    copyClientData(resultIntent, data);
                    setResult(RESULT_OK, resultIntent);
                    finish();
                }
                break;
            default:
                // Any other intent type cannot be handled here and ends the flow.
                final String logMsg = "processFidoIntent invalid UafIntentType" + uafIntentType;
                HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1201,
                        logMsg,
                        114190,
                        getString(R.string.hypr_error_display_act_deregaaids_fidointent_type_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                break;
        }
    }

    /**
     * Builds the callback for the deregister phase. The no-argument onSuccess tells the relying
     * party the deregistration completed and sets a success code with a HYPR_UI_ADAPTER status,
     * but does not finish the activity. The object-carrying onSuccess is treated as an error, and
     * onFail finishes with the status it receives.
     */
    private HyprUserAgentCallback createDeregisterCallback() {
        HyprUserAgentCallback callback = new HyprUserAgentCallback() {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity uafActivity) {
                int i = deregCallbackCounter + 71;
                deregCallbackState = i % 128;
                // The operation is read through the static accessor at call time, so the callback
                // sees whatever operation the activity holds then, not the one it was created for.
                BaseOperation operation = accessCurrentOperation(HyprDeregisterAaidsActivity.this);
                if (i % 2 == 0) {
                    int ignored = 78 / 0;
                }
                if (operation != null
                        && accessCurrentOperation(HyprDeregisterAaidsActivity.this).getRelyingParty() != null) {
                    int j = deregCallbackCounter + 1;
                    deregCallbackState = j % 128;
                    accessCurrentOperation(HyprDeregisterAaidsActivity.this).getRelyingParty().onDeregisterComplete();
                    if (j % 2 == 0) {
                        int ignored = 90 / 0;
                    }
                }
                Intent intent = new Intent();
                // The status is stored under the same key that processedErrorResult and
                // finishWithStatus use.
                intent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT",
                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER));
                HyprDeregisterAaidsActivity.this.setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_SUCCESS, intent);
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity uafActivity, @Nullable Object object) {
                // This phase returns no object, so a call here ends the flow with a
                // contact-support error.
                final String logMsg = "getDeregisterCallback onSuccess(object) not expected.";
                HyprSupportLog.addEntry(uafActivity, 1L, logMsg,
                        accessTag(HyprDeregisterAaidsActivity.this), 66561L, null);
                accessFinishWithStatus(HyprDeregisterAaidsActivity.this,
                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1201,
                        logMsg,
                        114192,
                        HyprDeregisterAaidsActivity.this.getString(R.string.hypr_error_display_act_deregaaids_deregcallback_suc_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                int i = deregCallbackCounter + 11;
                deregCallbackState = i % 128;
                if (i % 2 == 0) {
                    int ignored = 12 / 0;
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity uafActivity, @NonNull HyprStatusResult hyprStatusResult) {
                deregCallbackState = (deregCallbackCounter + 29) % 128;
                // The lower layer's status is passed through as the activity's failure result.
                accessFinishWithStatus(HyprDeregisterAaidsActivity.this, hyprStatusResult);
                deregCallbackCounter = (deregCallbackState + 43) % 128;
            }
        };
        int i = flowCounter + 83;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return callback;
    }

    /**
     * Builds the callback for the registrations phase. Only the object-carrying onSuccess counts
     * as success: given a HyprDeregisterData, it copies that object's AAID keys into operationData
     * for the deregister phase. Any other object, including null, is ignored without finishing.
     * The no-argument onSuccess and onFail both end the flow.
     */
    private HyprUserAgentCallback createRegistrationsCallback() {
        HyprUserAgentCallback callback = new HyprUserAgentCallback() {
            @Override
            public final void onSuccess(@NonNull HyprBaseActivity uafActivity) {
                // The message is written to the support log here and also placed in the status as
                // extra info.
                HyprSupportLog.addEntry(uafActivity, 1L, "getRegistrationsCallback onSuccess() not expected.",
                        accessTag(HyprDeregisterAaidsActivity.this), 66561L, null);
                final String logMsg = "getRegistrationsCallback onSuccess() not expected.";
                accessFinishWithStatus(HyprDeregisterAaidsActivity.this,
                        new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1201,
                        logMsg,
                        114191,
                        HyprDeregisterAaidsActivity.this.getString(R.string.hypr_error_display_act_deregaaids_regcallback_suc_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                regCallbackState = (regCallbackCounter + 7) % 128;
            }

            @Override
            public final void onSuccess(@NonNull HyprBaseActivity uafActivity, @Nullable Object object) {
                regCallbackState = (regCallbackCounter + 19) % 128;
                if (object instanceof HyprDeregisterData) {
                    HyprDeregisterData deregisterData = (HyprDeregisterData) object;

                    // Writes through the accessor into the activity's own operationData, so the
                    // later DeregisterOperation started with that object sees these keys.
                    accessOperationData(HyprDeregisterAaidsActivity.this)
                            .setDeregAaidKeys(deregisterData.getDeregAaidKeys());
                    regCallbackState = (regCallbackCounter + 89) % 128;
                }
            }

            @Override
            public final void onFail(@NonNull HyprBaseActivity uafActivity, @NonNull HyprStatusResult hyprStatusResult) {
                regCallbackCounter = (regCallbackState + 109) % 128;
                // Passes the lower layer's failure through unchanged.
                accessFinishWithStatus(HyprDeregisterAaidsActivity.this, hyprStatusResult);
                regCallbackState = (regCallbackCounter + 121) % 128;
            }
        };
        flowCounter = (flowState + 59) % 128;
        return callback;
    }

    @Override
    public final void onRestoreInstanceState(Bundle savedInstanceState) {
        flowState = (flowCounter + 41) % 128;
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this only when saved state exists, so restoreState reads the same bundle
        // values that onCreate already read.
        restoreState(savedInstanceState);
        int i = flowState + 81;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            int ignored = 96 / 0;
        }
    }

    @Override
    public final void onSaveInstanceState(Bundle state) {
        flowState = (flowCounter + 49) % 128;
        // These keys must match the ones read in restoreState; the flags are stored as boxed
        // Booleans.
        state.putSerializable("OP_DATA_KEY", operationData);
        state.putSerializable("IS_GET_REGS_DONE_KEY", regsDone);
        state.putSerializable("IS_DEREG_DONE_KEY", deregDone);
        // The operation in flight is saved too, so its relying party can still be notified after a
        // recreation.
        state.putSerializable("BASE_OPERATION_KEY", currentOperation);
        super.onSaveInstanceState(state);
        int i = flowState + 89;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        flowCounter = (flowState + 93) % 128;
        App.isShowDebug(this, -1L);
        switch (requestCode) {
            case HyprActivityResultData.HYPR_FIDO_CLIENT_INTENT_REQ_CODE:
                // Error and cancel results are handled first; handleFidoIntent runs only when
                // processedErrorResult returns false.
                if (processedErrorResult(resultCode, data)) {
                    return;
                }
                handleFidoIntent(this, data);
                int i = flowCounter + 101;
                flowState = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                break;
            default:
                final String logMsg = "onActivityResult invalid requestCode: " + requestCode;
                HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
                finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1201,
                        logMsg,
                        114185,
                        getString(R.string.hypr_error_display_act_deregaaids_actresult_reqcode_invalid),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                break;
        }
    }

    /**
     * If this was called because an error in a lower level program, handle it by finishing
     * with the appropriate error and returning true.
     *
     * @param resultCode - the activity result code.
     * @param data       - the intent data.
     * @return true if an error was found and processed. False otherwise.
     */
    public final boolean processedErrorResult(int resultCode, Intent data) {
        // A status extra in the intent takes priority over the result code. Any intent carrying it
        // ends the flow, even one whose status is a success. For example, a success status skips
        // the wrap branch, reaches the block below, and finishes with display code 114180.
        if (data != null) {
            flowState = (flowCounter + 29) % 128;
            if (data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                HyprStatusResult hyprStatusResult = (HyprStatusResult) data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
                // Built before the lower status is looked at, so either outcome uses the same base
                // of 1201 with the lower-level-status text.
                HyprStatusResult newError = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT, 1201,
                        getString(R.string.hypr_error_check_lower_level_status));
                if (hyprStatusResult != null) {
                    flowCounter = (flowState + 115) % 128;
                    if (!hyprStatusResult.isSuccess()) {
                        int i = flowState + 111;
                        flowCounter = i % 128;
                        // A failing lower status is attached to the new error so the caller can
                        // see the original cause.
                        newError.setLowerLevelHyprStatusResult(hyprStatusResult);
                        if (i % 2 != 0) {
                            throw null;
                        }
                        finishWithStatus(newError);
                        return true;
                    }
                }
                newError.setExtraInfo("processedErrorResult but intent data had no lower level error status.");
                newError.setDisplayCode(114180);
                newError.setDisplayText(getString(R.string.hypr_error_display_act_dereg_aaids_no_lower));
                newError.setResolveAction(HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                finishWithStatus(newError);
                return true;
            }
        }
        // A user or system cancel is reported with the cancel error code and TRY_AGAIN, unlike the
        // contact-support errors used elsewhere.
        if (resultCode == RESULT_CANCELED) {
            finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    HyprErrorCodes.HYPR_ERROR_CODE_CANCEL,
                    getString(R.string.hypr_error_display_default_operation_cancel),
                    11100,
                    getString(R.string.hypr_error_display_default_operation_cancel),
                    HyprStatusResult.ResolveAction.TRY_AGAIN));
            return true;
        }
        // Any other custom result code without a status extra is treated as an error with no
        // detail.
        if (resultCode != RESULT_OK) {
            final String logMsg = getString(R.string.hypr_error_check_lower_level_status);
            HyprSupportLog.addEntry(this, 1L, logMsg, tag, 66561L, null);
            finishWithStatus(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1201,
                    logMsg,
                    114186,
                    getString(R.string.hypr_error_display_act_deregaaids_errres_nostatus),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return true;
        }
        int i = flowState + 23;
        flowCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        // Only RESULT_OK without a status extra gets past this method, which lets handleFidoIntent
        // process the data.
        return false;
    }

    // Back navigation is ignored while the operation runs.
    @Override
    public final void onBackPressed() {
        flowState = (flowCounter + 57) % 128;
    }

    /**
     * Common failure exit. The relying party is told the deregistration failed; any exception it
     * throws is caught and logged only in debug builds, so the result is still set and the
     * activity still finishes.
     */
    private void finishWithStatus(HyprStatusResult hyprStatusResult) {
        BaseOperation operation = currentOperation;
        if (operation != null && operation.getRelyingParty() != null) {
            flowCounter = (flowState + 81) % 128;
            try {
                currentOperation.getRelyingParty().onDeregisterFail();
            } catch (Exception e) {
                if (App.isShowDebug(this, -1L)) {
                    Log.e(tag, "returnFailFinish", e);
                }
            }
        }
        Intent resultIntent = new Intent();
        // The status goes under the key that callers read for lower-level results, and this class
        // reads the same key in processedErrorResult.
        resultIntent.putExtra("INTENT_KEY_HYPR_STATUS_RESULT", hyprStatusResult);
        setResult(HyprActivityResultData.HYPR_ACT_RES_CODE_FAIL, resultIntent);
        if (App.isShowDebug(this, -1L)) {
            Log.e(tag, "returnFailFinish hyprStatusResult:" + hyprStatusResult.toString());
        }
        // Finishing makes the next onPause see isFinishing, which calls onDestroy on the relying
        // party.
        finish();
        int i = flowCounter + 31;
        flowState = i % 128;
        if (i % 2 == 0) {
            int ignored = 81 / 0;
        }
    }

    /**
     * Static helper that copies only the FIDO client result extra; a null source, or a source
     * without that extra, leaves the destination unchanged.
     */
    private static void copyClientData(@NonNull Intent destIntent, @Nullable Intent srcIntent) {
        if (srcIntent != null) {
            int i = flowState + 53;
            flowCounter = i % 128;
            if (i % 2 != 0) {
                srcIntent.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA");
                throw null;
            }
            if (srcIntent.hasExtra("INTENT_KEY_FIDO_CLIENT_DATA")) {
                destIntent.putExtra("INTENT_KEY_FIDO_CLIENT_DATA",
                        (HyprFidoClientResultData) srcIntent.getSerializableExtra("INTENT_KEY_FIDO_CLIENT_DATA"));
                flowCounter = (flowState + 17) % 128;
            }
        }
    }

    /**
     * Static accessor the anonymous callbacks use to reach the private field; it returns the
     * activity's own object, so changes made through it, such as setDeregAaidKeys, affect the
     * running flow.
     */
    public static HyprUafOperationData accessOperationData(HyprDeregisterAaidsActivity hyprDeregisterAaidsActivity) {
        int i = flowState = (flowCounter + 17) % 128;
        HyprUafOperationData values = hyprDeregisterAaidsActivity.operationData;
        int j = i + 3;
        flowCounter = j % 128;
        if (j % 2 != 0) {
            int ignored = 67 / 0;
        }
        return values;
    }

    /**
     * Lets the callbacks read the operation currently held by the activity at the moment of the
     * call.
     */
    public static BaseOperation accessCurrentOperation(HyprDeregisterAaidsActivity hyprDeregisterAaidsActivity) {
        int i = flowCounter = (flowState + 81) % 128;
        BaseOperation baseOperation = hyprDeregisterAaidsActivity.currentOperation;
        flowState = (i + 69) % 128;
        return baseOperation;
    }

    /**
     * Lets the callbacks log under the activity's tag.
     */
    public static String accessTag(HyprDeregisterAaidsActivity hyprDeregisterAaidsActivity) {
        int i = flowCounter + 125;
        flowState = i % 128;
        String str = hyprDeregisterAaidsActivity.tag;
        if (i % 2 == 0) {
            throw null;
        }
        return str;
    }

    /**
     * Lets the callbacks use the common failure exit, including the relying-party notification and
     * finish.
     */
    public static void accessFinishWithStatus(HyprDeregisterAaidsActivity hyprDeregisterAaidsActivity, HyprStatusResult hyprStatusResult) {
        flowState = (flowCounter + 37) % 128;
        hyprDeregisterAaidsActivity.finishWithStatus(hyprStatusResult);
        flowCounter = (flowState + 5) % 128;
    }
}
