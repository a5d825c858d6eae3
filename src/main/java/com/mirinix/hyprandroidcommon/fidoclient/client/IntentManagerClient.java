/*
 * Routes a FIDO UAF client request to the matching handler and turns returned activity results
 * back into work. onSetup reads the saved UafIntentType from the client data model. DISCOVER
 * launches HyprDiscoverActivity. The three operation types run a new IntentTypeBase handler only
 * when discovery is valid, and otherwise call startDiscovery. onActivityResult records
 * authenticator fallback, stores discovery output or a picked AAID, and marks a result as ready to
 * be processed; updateResultData acts on the stored result by request code, either finishing,
 * passing the message to the current handler, or calling onSetup again. The intentType field is
 * the state these methods share.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AaidMatchList;
import com.mirinix.hyprandroidcommon.fidoclient.model.DiscoverIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticatorInfo;
import com.mirinix.hyprandroidcommon.fidomodel.data.GetRegAndDeregOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.ActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.ArrayList;
import java.util.List;

/**
 * This class handles FIDO UAF client intents and their activity results.
 */
@Keep
public final class IntentManagerClient extends IntentManagerBase {

    private static final long serialVersionUID = 42L;

    /**
     * Handler for the current operation, set only by the three operation cases of onSetup and
     * replaced on each such pass. It stays null for DISCOVER, for an invalid type, or when
     * discovery had to be started. getOperationManager and getIntentTypeName allow for null;
     * updateResultData's ASM and multi-auth branch calls complete on it directly.
     */
    private IntentTypeBase intentType;
    /**
     * Tag used both for logcat output and for entries in the support log.
     */
    private final String logTag = "HYPR_CM_" + IntentManagerClient.class.getSimpleName();

    @Override
    @Nullable
    public final OperationManagerBase getOperationManager() {
        // Delegates to the current handler, so the result is null until onSetup has created one.
        if (intentType != null) {
            return intentType.getOperationManager();
        }
        return null;
    }

    @Override
    /**
     * Processes saved intent, renders new intent to OM with error handling.
     */
    public final void onSetup(@NonNull final HyprFidoClientInterface fidoClient) {
        // Read fresh on every call, because updateResultData re-enters onSetup after the
        // registration lookup, discovery registration and AAID choice results.
        final UafIntentType intentCode = fidoClient.getClientDataModel().getIntentData().getUafIntentType();
        App.isShowDebug(fidoClient.getBaseActivity(), -1L);

        // A missing type ends the client at once: the entry goes to the support log and
        // returnFailFinish gets code 113011 with a display string and CONTACT_SUPPORT.
        if (intentCode == null) {
            final String logMessage = "processIntent type null";
            HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                    1L, logMessage, this.logTag, 65665L, null);
            fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                    HyprStatusResult.StatusType.FIDO_CLIENT,
                    255,
                    logMessage, 113011,
                    fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_procint_type_null),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return;
        }

        switch (intentCode) {
            case DISCOVER:
                // Discovery request.
                try {

                    // Discovery runs in its own activity. The client data model always goes along
                    // as an extra, but the persona goes only when it is valid, so the receiver
                    // finds no persona extra otherwise.
                    final Intent startHyprActivity = new Intent(fidoClient.getBaseActivity(), HyprDiscoverActivity.class);
                    startHyprActivity.putExtra("INTENT_KEY_CLIENT_DATA_MODEL",
                            fidoClient.getClientDataModel());
                    if (fidoClient.getClientDataModel().getHyprPersona().isValid()) {
                        startHyprActivity.putExtra("INTENT_KEY_PERSONA_DATA",
                                fidoClient.getClientDataModel().getHyprPersona());
                    }

                    // Checked just before the launch; if it throws, startActivityForResult is
                    // skipped and the exception goes to the base activity's handleHyprException
                    // instead.
                    HyprException.throwIfBackgrounded(fidoClient.getBaseActivity());
                    // This request code is what onActivityResult and updateResultData match later
                    // to handle the discovery result.
                    fidoClient.getBaseActivity().startActivityForResult(startHyprActivity, HyprActivityResultData.HYPR_ACT_DISCOVER_REQ_CODE);
                } catch (HyprException hyprException) {
                    fidoClient.getBaseActivity().handleHyprException(hyprException);
                }
                break;

            case UAF_OPERATION_COMPLETION_STATUS:
                // Runs before isDiscoveryValid, so that check sees the restored ASM intent infos.
                fidoClient.getClientDataModel().restoreAsmIntentInfosOnStatusComplete(fidoClient.getBaseActivity());
                // Same shape in all three operation cases: with valid discovery a fresh handler is
                // stored in intentType and executed; otherwise startDiscovery is called and no
                // handler is created on this pass.
                if (fidoClient.getClientDataModel().isDiscoveryValid(fidoClient.getBaseActivity())) {
                    intentType = new IntentTypeOperationCompletionStatus();
                    intentType.execute(fidoClient);
                } else {
                    try {
                        fidoClient.startDiscovery();
                    } catch (final HyprException hyprException) {
                        // The stack trace goes to logcat only in debug mode, while the support log
                        // entry below is written in every case.
                        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                            Log.e(this.logTag, "processIntent HyprException", hyprException);
                        }
                        final String logMessage = "processIntent type:" + intentCode + " discovery failed";
                        HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                                1L, logMessage, this.logTag, 65665L, hyprException);
                        // Each operation case has its own error code for a failed discovery start
                        // (113014 here, 113012 for check policy, 113013 for operation), so the
                        // failing branch can be told apart in reports.
                        fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                logMessage, 113014,
                                fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_procint_opcomp_disc_fail),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }

                break;

            case CHECK_POLICY:
                // Check policy request.
                if (fidoClient.getClientDataModel().isDiscoveryValid(fidoClient.getBaseActivity())) {
                    // Policy check, gated on valid discovery like the other operation cases.
                    intentType = new IntentTypeCheckPolicy();
                    intentType.execute(fidoClient);
                } else {
                    try {
                        fidoClient.startDiscovery();
                    } catch (final HyprException hyprException) {
                        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                            Log.e(this.logTag, "processIntent HyprException", hyprException);
                        }
                        final String logMessage = "processIntent type:" + intentCode + " discovery failed";
                        HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                                1L, logMessage, this.logTag, 65665L, hyprException);
                        fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                logMessage, 113012,
                                fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_procint_check_disc_fail),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
                break;

            case UAF_OPERATION:
                // Operation request.

                if (fidoClient.getClientDataModel().isDiscoveryValid(fidoClient.getBaseActivity())) {
                    // Regular UAF operation, gated on valid discovery like the other operation
                    // cases.
                    intentType = new IntentTypeOperation();
                    intentType.execute(fidoClient);
                } else {
                    try {
                        fidoClient.startDiscovery();
                    } catch (final HyprException hyprException) {
                        if (App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                            Log.e(this.logTag, "processIntent HyprException", hyprException);
                        }
                        final String logMessage = "processIntent type:" + intentCode + " discovery failed";
                        HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                                1L, logMessage, this.logTag, 65665L, hyprException);
                        fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                logMessage, 113013,
                                fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_procint_op_disc_fail),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
                break;

            default:
                // Any other type, such as a result type, fails with 113015, and the type name is
                // written into the log message.
                final String logMessage = "processIntent invalid type:" + intentCode;
                HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                        1L, logMessage, this.logTag, 65665L, null);
                fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                        HyprStatusResult.StatusType.FIDO_CLIENT,
                        255,
                        logMessage, 113015,
                        fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_procint_invalid_type),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                break;
        }
    }

    /**
     * Processes the stored activity result data according to its request code.
     *
     * @param activityResultData ActivityResultData.
     */
    @Override
    public final void updateResultData(@NonNull final HyprFidoClientInterface fidoClient,
                                            @NonNull final ActivityResultData activityResultData) {
        final Context context = fidoClient.getBaseActivity();
        // Without a base activity there is no context for strings or persistence, so the result is
        // dropped after a logcat line.
        if (context == null) {
            Log.e(this.logTag, "processActivityResult base activity null");
            return;
        }
        // An empty list of current-operation AAIDs is refilled from its persisted copy before any
        // branch runs, so onSetup and the handlers see the saved AAIDs.
        if (fidoClient.getClientDataModel().getCurrentOpAaids().size() == 0) {
            fidoClient.getClientDataModel().restoreCurOpPersist(context);
        }
        // The same extra means different things per request code: a UAF message JSON, discovery
        // data, an AaidMatchList JSON, or ASM output.
        final String message = activityResultData.getMessageExtra();

        switch (activityResultData.getRequestCode()) {
            // Both finishing branches hand the raw message to processActivityFinishResult, under
            // the key "message" as UAF_OPERATION_RESULT or under "discoveryData" as
            // DISCOVER_RESULT.
            case HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE:
                // Activity result from completing an operation.
                fidoClient.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                        "message", message, null);
                break;

            case HyprActivityResultData.HYPR_ACT_DISCOVER_REQ_CODE:
                // Activity result from completing a discovery.
                fidoClient.processActivityFinishResult(UafIntentType.DISCOVER_RESULT.name(),
                        "discoveryData", message, null);
                break;

            // Both codes rely on onSetup having set intentType earlier in the same operation.
            case HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE:
            case HyprActivityResultData.HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE:
                // Let the current intent type handle the returned message.
                intentType.complete(fidoClient, message);
                break;

            case HyprActivityResultData.HYPR_ACT_GETREG_POLICY_REQ_CODE:
                try {
                    // Two-level parse: the outer JSON is a UafMessage, and its protocol message
                    // string is parsed again as GetRegAndDeregOut. If message is null, Gson
                    // returns null, the next call throws NullPointerException, and the catch turns
                    // this into failure 113018.
                    final Gson gson = new Gson();
                    final UafMessage uafMessage = gson.fromJson(message, UafMessage.class);
                    final GetRegAndDeregOut getRegAndDeregOut = gson.fromJson(uafMessage.getUafProtocolMessage(), GetRegAndDeregOut.class);
                    // The check-done flag and the registered AAID keys are stored before onSetup
                    // re-runs, so the saved intent continues with the registrations known.
                    fidoClient.getClientDataModel().setRegAaidKeyIdsCheckDone(true);
                    fidoClient.getClientDataModel().setRegAaidKeyIds(getRegAndDeregOut.getDeregAaidKeys());

                    // Continue processing now that the registered AAIDs have been set
                    onSetup(fidoClient);
                } catch (final Exception exception) {
                    if (App.isShowDebug(context, -1L)) {
                        Log.e(this.logTag, "processActivityResult exception", exception);
                    }
                    final String logMessage = "processActivityResult getData exception " + exception;
                    fidoClient.returnFailFinish(getIntentTypeName(), new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            1004,
                            logMessage, 113018,
                            context.getString(R.string.hypr_error_display_fc_imclient_procactres_getreg_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
                break;

            case HyprActivityResultData.HYPR_ACT_DISCOVER_REG_REQ_CODE:
                // Proceed again with the saved intent.
                onSetup(fidoClient);
                break;

            case HyprActivityResultData.HYPR_ACT_CHOOSE_AAID_REQ_CODE:
                try {
                    final Gson gson = new Gson();
                    // Gson returns null for a null or empty message, and this is treated as a user
                    // cancel: status 3, code 11100, TRY_AGAIN, with the cancel text as both the
                    // log message and the display message.
                    final AaidMatchList aaidMatchList = gson.fromJson(message, AaidMatchList.class);

                    if (aaidMatchList == null) {
                        String _text_operationCancel = context.getString(R.string.hypr_error_display_default_operation_cancel);
                        fidoClient.returnFailFinish(getIntentTypeName(),
                                new HyprStatusResult(
                                        HyprStatusResult.StatusType.FIDO_CLIENT,
                                        3,
                                        _text_operationCancel,
                                        11100,
                                        _text_operationCancel,
                                        HyprStatusResult.ResolveAction.TRY_AGAIN));
                        return;
                    }
                    // The chosen list is kept for verification, and its AAIDs in list order become
                    // the current operation's AAIDs before onSetup runs. For example, infos for A
                    // and then B give the list [A, B].
                    fidoClient.getClientDataModel().setAaidMatchListToVerify(aaidMatchList);

                    final List<String> aaids = new ArrayList<>();
                    // A null info list makes the for-each throw NullPointerException, which the
                    // catch reports as 113019.
                    for (final AuthenticatorInfo ai : aaidMatchList.getAaidAuthInfos()) {
                        aaids.add(ai.getAaid());
                    }
                    fidoClient.getClientDataModel().setCurrentOpAaids(context, aaids);
                    onSetup(fidoClient);
                } catch (Exception exception) {
                    String errorMessage = "processActivityResult Exception exception: " + exception;
                    HyprSupportLog.addEntry(fidoClient.getBaseActivity(),
                            1L, errorMessage, this.logTag, 65665L, exception);
                    fidoClient.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT,
                                    255,
                                    errorMessage, 113019,
                                    context.getString(R.string.hypr_error_display_fc_imclient_procactres_choose_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                }
                break;

            default:
                break;
        } // End of case.
    }

    @Override
    public final void onActivityResult(@NonNull HyprFidoClientInterface fidoClient,
                                       final int requestCode, final int resultCode, @Nullable final Intent data) {

        final Activity activeActivity = fidoClient.getBaseActivity();
        if (App.isShowDebug(activeActivity, -1L)) {
            if ((data != null) && data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
                data.getSerializableExtra("INTENT_KEY_HYPR_STATUS_RESULT");
            } else if ((data != null) && data.hasExtra("INTENT_KEY_DISCOVER_RESULTS")) {
                data.getSerializableExtra("INTENT_KEY_DISCOVER_RESULTS");
            }
        }

        // Position in the list of candidate authenticators; hasNext decides whether a failure can
        // fall back to another AAID.
        final AaidIndex aaidIndex = fidoClient.getClientDataModel().getAaidIndex();
        // Fallback path for ASM results. A failing status with more AAIDs left records a
        // FallbackAuthenticator event and returns early. A success marks those events successful.
        // A failure with no AAID left falls through to the normal handling below.
        if (requestCode == HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE
                && data != null
                && data.hasExtra("INTENT_KEY_HYPR_STATUS_RESULT")) {
            // The cast assumes this extra always holds a HyprStatusResult.
            HyprStatusResult hyprStatusResult = (HyprStatusResult) data.getSerializableExtra(
                    "INTENT_KEY_HYPR_STATUS_RESULT");
            HyprBaseActivity hyprBaseActivity = fidoClient.getBaseActivity();
            if (!hyprStatusResult.isSuccess()) {
                if (aaidIndex.hasNext()) {
                    // Continue trying to complete this operation with another AAID.
                    HyprEvent hyprEvent = HyprSetup.getHyprDataModel(hyprBaseActivity).getHyprEvents().addHyprEventInProg(
                            hyprBaseActivity, HyprEvent.HyprEventType.FallbackAuthenticator, hyprStatusResult, false);
                    // Example: error code E for AAID A with current 2 and size 3 gives "error=E,
                    // aaid=A, index=2/3".
                    String message = String.format("error=%s, aaid=%s, index=%s/%s",
                            hyprEvent.getErrorCode(),
                            hyprStatusResult.getLowestLevelAaid(),
                            aaidIndex.getCurrent(),
                            aaidIndex.getSize());
                    hyprEvent.setMessage(hyprBaseActivity, message);
                    // Clears the pending result and both match lists. Returning here also skips
                    // setProcessActivityResult(true) at the end, so this failed attempt is not
                    // passed on for processing.
                    hyprBaseActivity.setActivityResultData(null);
                    fidoClient.getClientDataModel().setAaidMatchListToVerify(new AaidMatchList());
                    fidoClient.getClientDataModel().setAaidMatchListVerified(new AaidMatchList());
                    return;
                }
            } else {
                HyprSetup.getHyprDataModel(hyprBaseActivity).getHyprEvents().setEventsSuccess(
                        hyprBaseActivity, HyprEvent.HyprEventType.FallbackAuthenticator);
            }
        }

        // Cases that return leave the processing flag as they set it, while cases that break reach
        // the setProcessActivityResult(true) at the end of the method.
        switch (requestCode) {
            case HyprActivityResultData.HYPR_ACT_DISCOVER_REQ_CODE:
            case HyprActivityResultData.HYPR_ACT_DISCOVER_REG_REQ_CODE:
                // Activity result from Discovery event.
                HyprPerf.getInstance().addTimestamp(fidoClient.getBaseActivity(),
                        HyprTimestampType.FINISH_DISCOVERY, 16777216L, null,
                        this.logTag, "Discovery End", "");
                // A true result from handleResult means it has fully dealt with this result, so
                // nothing more is done here.
                if (handleResult(fidoClient, resultCode, data)) {
                    return;
                }
                // The result is marked ready before the extras are read, so it counts as processed
                // even when no discovery results come back.
                fidoClient.getActivityResultData().setProcessActivityResult(true);

                if (data != null) {
                    if (data.hasExtra("INTENT_KEY_DISCOVER_RESULTS")) {
                        final DiscoverIntentInfo discoverIntentInfo = (DiscoverIntentInfo) data.getSerializableExtra(
                                "INTENT_KEY_DISCOVER_RESULTS");
                        if (discoverIntentInfo != null) {
                            // Stores the discovered ASM intent infos together with this build's
                            // SDK version string from resources.
                            fidoClient.getClientDataModel().setAaidAsmIntentInfos(discoverIntentInfo.getAaidAsmIntentInfos());
                            final String sdkVersion = fidoClient.getBaseActivity().getString(R.string.hypr_sdk_version);
                            fidoClient.getClientDataModel().setDiscoverySdkVersion(fidoClient.getBaseActivity(), sdkVersion);
                        }
                    }
                }
                return;

            case HyprActivityResultData.HYPR_ACT_CHOOSE_AAID_REQ_CODE:
                // Activity result from the AAID pick UI.
                HyprPerf.getInstance().addTimestamp(fidoClient.getBaseActivity(),
                        HyprTimestampType.FINISH_UI_AAID_PICK, 16777216L, null,
                        this.logTag, "Finish UI AAID Pick", "");
                if (handleResult(fidoClient, resultCode, data)) {
                    return;
                }
                break;

            /*
             * Return from activity after an operation is cancelled by the user.
             */
            case HyprActivityResultData.HYPR_ACT_COMP_STATUS_FC_REQ_CODE:
                // TextUtils.isEmpty is true for both null and "". A completion-status AAID sends a
                // UAF_OPERATION_COMPLETION_STATUS finish; without one, a bare FIDO_CLIENT status
                // is set and the result is marked not to be processed.
                if (!TextUtils.isEmpty(fidoClient.getClientDataModel().getCompletionStatusMessage().getAaid())) {
                    fidoClient.processActivityFinishResult(
                            UafIntentType.UAF_OPERATION_COMPLETION_STATUS.name(), null, null, null);
                } else {
                    fidoClient.getActivityResultData().setHyprStatusResult(new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT));
                    fidoClient.getActivityResultData().setProcessActivityResult(false);
                }
                return;

            case HyprActivityResultData.HYPR_ACT_GETREG_POLICY_REQ_CODE:
                // The perf line is logged only in test mode or in debug mode.
                if (HyprTestDataModel.getInstance().isTestModeOn()
                        || App.isShowDebug(fidoClient.getBaseActivity(), -1L)) {
                    Log.e(this.logTag, "PERF - GetRegistrations End");
                }
                if (handleResult(fidoClient, resultCode, data)) {
                    return;
                }
                break;

            case HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE:
            case HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE:
                if (handleResult(fidoClient, resultCode, data)) {
                    return;
                }
                break;

            case HyprActivityResultData.HYPR_FIDO_MULTI_AUTH_INTENT_REQ_CODE:
                if (handleResult(fidoClient, resultCode, data)) {
                    return;
                }
                // The picked AAID is read from the extra. A null value (113016) or a missing extra
                // (113017) sets a failure status and finishes the base activity, and the break
                // still marks the result ready at the end.
                if (data != null && data.hasExtra("INTENT_KEY_AAID")) {
                    // Get selected AAID.
                    final String selectedAaid = data.getStringExtra("INTENT_KEY_AAID");
                    if (selectedAaid == null) {
                        HyprStatusResult hyprStatusResult = new HyprStatusResult(
                                HyprStatusResult.StatusType.FIDO_CLIENT,
                                255,
                                "Null AAID returned from HyprMultiAuthActivity",
                                113016,
                                fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_actres_mai_keyaaid_null),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                        fidoClient.getActivityResultData().setHyprStatusResult(hyprStatusResult);
                        fidoClient.getBaseActivity().finish();
                        break;
                    }
                    // Stores the chosen AAID, and the marker string tells the later handling not
                    // to process ASM output for this result.
                    fidoClient.getClientDataModel().setAaidFromMultiAuthDisplay(selectedAaid);

                    // Mark the ASM output as not to be processed.
                    fidoClient.getActivityResultData().setMessageExtra("HYPR_DO_NOT_PROCESS_ASM_OUT");
                    break;
                } else {
                    HyprStatusResult hyprStatusResult = new HyprStatusResult(
                            HyprStatusResult.StatusType.FIDO_CLIENT,
                            255,
                            "No AAID returned from HyprMultiAuthActivity",
                            113017,
                            fidoClient.getBaseActivity().getString(R.string.hypr_error_display_fc_imclient_actres_mai_aaid_null),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                    fidoClient.getActivityResultData().setHyprStatusResult(hyprStatusResult);
                    fidoClient.getBaseActivity().finish();
                    break;
                }

            case HyprActivityResultData.HYPR_DEREG_AAID_CLEANUP_ACT_REQ_CODE:
                // Dereg cleanup clears the list to verify and the current AAIDs, then returns
                // without marking a result to process.
                fidoClient.getClientDataModel().resetAaidMatchListToVerify();
                fidoClient.getClientDataModel().resetCurrentOpAaids(fidoClient.getBaseActivity());
                App.isShowDebug(fidoClient.getBaseActivity(), -1L);
                return;

            case HyprActivityResultData.HYPR_FCA_RESET_ACT_REQ_CODE:
                // Clears all client data before reporting the reset finish.
                fidoClient.getClientDataModel().resetAll(fidoClient.getBaseActivity());
                fidoClient.processResetActivityFinishResult();
                return;

            default:
                // Unknown request codes are ignored and leave the processing flag unchanged.
                return;

        }

        // Mark the activity result as ready to be processed.
        fidoClient.getActivityResultData().setProcessActivityResult(true);
    }

    /**
     * Returns the name of the child intent type.
     *
     * @return String.
     */
    @Override
    @NonNull
    public final String getIntentTypeName() {
        // The fallback name keeps returnFailFinish calls non-null in the onSetup failure paths,
        // which can run before any handler exists.
        return intentType != null ? intentType.getIntentTypeName() : "error - ReturnIntentTypeNameNull";
    }

}
