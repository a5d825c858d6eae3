/*
 * Runs one UAF client operation request carried as a JSON message in the intent data, from
 * choosing the request to act on until a result or failure is returned through the client
 * interface. On its first call, execute parses the protocol message, keeps the valid request with
 * the highest header version and checks an https app ID against trusted facets. processMessage
 * then dispatches by operation to an operation manager, or launches an ASM or registrations
 * activity. complete receives ASM output: Reg and Auth data is collected into the shared responses
 * list, which either builds the final message or loops back to processMessage, and queued Dereg
 * requests are sent one at a time. The chosen request, its index, the manager, a header copy and
 * the facet ID are instance state shared by these calls, so a request must have been dispatched
 * before complete gets real ASM output.
 */
package com.mirinix.hyprandroidcommon.fidoclient.client;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Binder;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.BasicTlvUtils;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmAuthToDereg;
import com.mirinix.hyprandroidcommon.fidoclient.model.AsmIntentInfo;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.constants.UafIntentType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.ASMResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuthenticateOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.Operation;
import com.mirinix.hyprandroidcommon.fidomodel.data.OperationHeader;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegisterOut;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetFacetsResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.TrustedFacets;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprActivityResultData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.utils.HyprConformanceLogger;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;
import com.mirinix.hyprandroidcommon.utils.NetworkUtils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Handles UAF operations: Registration, Authentication, Deregistration
 */
@Keep
public class IntentTypeOperation extends IntentTypeBase {
    /**
     * Position of the chosen request inside the parsed protocol message array; -1 means none has
     * been chosen yet. processMessage parses the same array again with an operation-specific
     * element type and takes the element at this index, so the index only holds for the same
     * message text that was used to choose it.
     */
    private int requestIndex;
    /**
     * Valid request with the highest header version, used for its operation, version and app ID;
     * null until selection succeeds, and processMessage refuses to dispatch without it.
     */
    private BaseHeaderRequest currentRequest;
    /**
     * Set on the first execute before any parsing, so selection and the trusted facets check run
     * at most once per instance; every later execute goes straight to processMessage, even when
     * the first selection failed.
     */
    private boolean initialized = false;
    /**
     * Created anew by processMessage for Reg, Auth, Dereg, GetInfo and OpenSettings; complete
     * reads its operation to decide how to treat ASM output, so it has to be set before complete
     * receives anything but the do-not-process marker.
     */
    private OperationManagerBase operationManager;

    /**
     * ASM response data gathered over the rounds of processMessage and complete; the whole list
     * goes into the final response once the client data model reports the match list as complete.
     */
    private final ArrayList<BaseJsonObject> responses = new ArrayList<>();
    /**
     * Copy of the header of the request most recently prepared by updateHeader, passed to
     * buildResponseMessage for the final response.
     */
    private OperationHeader operationHeader;
    /**
     * Facet used for the operation: the header's app ID, or the calling app's Android facet ID
     * when the app ID is empty.
     */
    private String facetId;
    
    private static final long serialVersionUID = 42L;
    /**
     * Built from the runtime class, so a subclass logs under its own simple name.
     */
    private final String logTag = "HYPR_CM_" + this.getClass().getSimpleName();

    /**
     * Names the result type UAF_OPERATION_RESULT; every failure this class reports through
     * returnFailFinish is tagged with this name.
     */
    @NonNull
    @Override
    public String getIntentTypeName() {
        return UafIntentType.UAF_OPERATION_RESULT.name();
    }

    /**
     * Entry point. The first call resets the index and runs processBaseHeaderRequests, which
     * returns true only when execute should dispatch now; false means a failure was already
     * reported, or the message was already dispatched, or the facets callback has taken over.
     * Calls after the first skip selection and dispatch directly.
     */
    @Override
    public void execute(@NonNull HyprFidoClientInterface hfci) {
        if (!initialized) {
            initialized = true;
            requestIndex = -1;
            boolean validVal = processBaseHeaderRequests(hfci);
            if (!validVal) {
                return;
            }
        }
        // Reached on every later call, and on the first call only when selection and the facets
        // check both allowed synchronous continuation.
        processMessage(hfci);
    }

    /**
     * Parses the message, selects the request to run and decides whether execute should continue.
     * It returns false after every reported failure, after dispatching directly in the
     * check-policy case, and whenever processTrustedFacets hands off or fails; only a true from
     * processTrustedFacets makes execute call processMessage.
     */
    private boolean processBaseHeaderRequests(@NonNull HyprFidoClientInterface hfci) {
        String messageExtra = hfci.getClientDataModel().getIntentData().getMessageExtra();
        try {
            Gson gson = new Gson();
            // The message extra is a JSON wrapper whose protocol message field holds a JSON array
            // of requests.
            UafMessage uafMessage = gson.fromJson(messageExtra, UafMessage.class);

            // Only header fields matter for selection, so the array is read with the
            // BaseHeaderRequest upper bound; processMessage later reads it again as the full
            // request type of the chosen operation.
            List<BaseHeaderRequest> baseHeaderRequestList = gson.fromJson(uafMessage.getUafProtocolMessage(),
                    new TypeToken<ArrayList<? extends BaseHeaderRequest>>() {
                    }.getType());

            // Cleared again so that no selection from an earlier parse survives into this one.
            requestIndex = -1;
            currentRequest = null;

            BaseHeaderRequest tmpHeaderRequest;
            for (int i = 0; i < baseHeaderRequestList.size(); i++) {
                tmpHeaderRequest = baseHeaderRequestList.get(i);
                // A single entry without a header or operation fails the whole message, even when
                // other entries are valid.
                if (tmpHeaderRequest.getHeader() == null || tmpHeaderRequest.getHeader().getOp() == null) {
                    String erreur = "processBaseHeaderRequest - no valid BaseHeaderRequest operation";
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);

                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113050,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procbase_head_null),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return false;
                }
                Operation op = tmpHeaderRequest.getHeader().getOp();
                // isValid receives true only for Reg and Auth entries and false for every other
                // operation.
                boolean isMatchOp = op == Operation.Reg || op == Operation.Auth;

                // Entries that fail isValid are skipped without error. Among valid ones the
                // highest version wins: for versions 1.0, 1.1, 1.0 the first sets index 0, 1.1 is
                // higher and moves it to index 1, and the last 1.0 is neither higher than nor
                // equal to 1.1, so it is skipped.
                if (tmpHeaderRequest.isValid(isMatchOp)) {
                    // keep the request with the highest header version
                    if (currentRequest != null
                            && !currentRequest.getHeader().getVersion().isLower(tmpHeaderRequest.getHeader().getVersion())) {
                        // An entry whose version equals the current best fails the message: with
                        // 1.1 followed by another 1.1, the second entry lands here.
                        if (currentRequest.getHeader().getVersion().equals(tmpHeaderRequest.getHeader().getVersion())) {
                            String erreur = "processBaseHeaderRequest - duplicate header versions: "
                                    + currentRequest.getHeader().getVersion();
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 4,
                                            erreur, 113051,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procbase_head_ver),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            return false;
                        }
                        // A valid entry with a lower version than the current best is ignored and
                        // the search goes on.
                        continue;
                    }
                    currentRequest = tmpHeaderRequest;
                    requestIndex = i;
                }
            }

            // Reached when the array is empty or no entry passed isValid.
            if (currentRequest == null) {
                String erreur = "UPV Version Not Supported.";
                HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);

                hfci.returnFailFinish(getIntentTypeName(),
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 4,
                                erreur, 113052,
                                hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procbase_upv_ver),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return false;
            }
            // In the check-policy flow the trusted facets check is skipped and the message is
            // dispatched at once; returning false stops execute from dispatching it a second time.
            if (hfci.getReturnIntentTypeName().equals(UafIntentType.CHECK_POLICY_RESULT.name())) {
                processMessage(hfci);
                return false;
            }
            // True here only when no asynchronous facets check was started and no failure was
            // reported.
            return processTrustedFacets(hfci);
        } catch (ActivityNotFoundException e) {
            String erreur = "processBaseHeaderRequest headerRequest ActivityNotFoundException - no FIDO ASM Activity found.";
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113053,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procbase_actnotfound_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return false;
        } catch (Exception e) {
            // Catches anything else from parsing, such as malformed JSON, or a null message extra
            // whose null parse result is then dereferenced, and reports it as a generic failure.
            String erreur = "processBaseHeaderRequest Exception exception: " + e.toString();
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113054,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procbase_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            return false;
        }
    }

    /**
     * Decides from the chosen request's app ID whether the caller may go on. True means continue
     * now: there is no base activity, the app ID is empty, or it is neither https nor http. False
     * means the facets callback now owns continuation, or a failure has been reported.
     */
    private boolean processTrustedFacets(@NonNull final HyprFidoClientInterface hfci) {
        Activity baseActivity = hfci.getBaseActivity();
        if (baseActivity == null) {
            return true;
        }
        // The app ID is stored in the client data model before any check, so it is recorded even
        // when the check later fails.
        hfci.getClientDataModel().setCurrentOpAppId(baseActivity, currentRequest.getHeader().getAppID());
        if (App.isShowDebug(baseActivity, -1L)) {
            hfci.getClientDataModel().getCurrentOpAppId();
        }
        if (TextUtils.isEmpty(currentRequest.getHeader().getAppID())) {
            return true;
        }
        // An https app ID makes this method return false in every branch, so processMessage then
        // runs only from FacetsCallback.onSuccess.
        if (currentRequest.getHeader().getAppID().startsWith("https://")) {
            // https app IDs are resolved through the trusted facets list
            final BaseJsonObjectCallback callback = new FacetsCallback(baseActivity, hfci);
            TrustedFacetsAdapter trustedFacetsAdapter = new TrustedFacetsAdapter();
            // Online, the adapter fetches the facets list and the callback continues later;
            // offline, the cached facets response kept in the client data model is parsed here and
            // fed to the same callback synchronously.
            if (NetworkUtils.isNetworkConnected(baseActivity)) {
                trustedFacetsAdapter.getTrustedFacets(baseActivity,
                        callback,
                        currentRequest.getHeader().getAppID());
            } else {
                String resultTrustedFacets = hfci.getClientDataModel().getFacetsResponse();

                App.isShowDebug(baseActivity, -1L);
                // An empty or missing cache cannot be checked, so the callback's failure path ends
                // the operation.
                if (TextUtils.isEmpty(resultTrustedFacets)) {
                    String erreur = "TrustedFacets Offline Cached Response Empty.";
                    HyprSupportLog.addEntry(baseActivity, 1L, erreur, logTag, 65665L, null);

                    callback.onFail(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 7,
                            erreur, 113057,
                            baseActivity.getString(R.string.hypr_error_display_fc_itop_proctf_empty_cache),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                } else {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<ServerConfGetFacetsResponse>() {
                        }.getType();

                        // On success the callback may run processMessage before this method
                        // returns; the false returned afterwards still keeps execute from
                        // dispatching again.
                        callback.onSuccess((ServerConfGetFacetsResponse) gson.fromJson(resultTrustedFacets, type));
                    } catch (Exception e) {
                        // A cache that does not parse as a facets response fails the operation
                        // rather than being skipped.
                        String erreur = "TrustedFacets Offline JSON Parsing Exception: " + e.toString();
                        HyprSupportLog.addEntry(baseActivity, 1L, erreur, logTag, 65665L, e);

                        callback.onFail(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 7,
                                erreur, 113056,
                                baseActivity.getString(R.string.hypr_error_display_fc_itop_proctf_json),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        // onFail has already ended the operation, so false only stops execute.
                        return false;
                    }
                }
            }
            //this option will continue processing in the Callback once response is returned
            return false;
        } else {
            // Plain http app IDs are refused; any other non-empty form is accepted without a
            // facets check.
            if (currentRequest.getHeader().getAppID().startsWith("http://")) {
                String erreur = "processTrustedFacet starts with http://";
                HyprSupportLog.addEntry(baseActivity, 1L, erreur, logTag, 65665L, null);

                hfci.returnFailFinish(getIntentTypeName(),
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 7,
                                erreur, 113058,
                                baseActivity.getString(R.string.hypr_error_display_fc_itop_proctf_not_https),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return false;
            }
            return true;
        }
    }

    /**
     * Continues after the trusted facets list is available. It is created only after a request has
     * been chosen and reads the enclosing currentRequest; both outcomes end in either
     * processMessage or returnFailFinish.
     */
    private class FacetsCallback implements BaseJsonObjectCallback {
        private final HyprFidoClientInterface hfci;

        FacetsCallback(final Activity baseActivity, final HyprFidoClientInterface hfci) {
            this.hfci = hfci;
        }

        /**
         * The caller's facet ID comes from the calling UID of the current binder call. The first
         * trusted facets entry that has the request's version and lists that ID dispatches the
         * message: for a request at 1.1, with entries at 1.0 and 1.1 both listing it, the second
         * one matches. No match ends in onFail.
         */
        @Override
        public void onSuccess(BaseJsonObject result) {
            // trusted facets received: continue with the message only when the caller's facet is
            // listed for the request's protocol version
            String callerFacetId = BasicTlvUtils.getAndroidFacetID(hfci.getBaseActivity(), Binder.getCallingUid());
            // The result is cast to the facets response type, so any other result type throws
            // ClassCastException here.
            for (TrustedFacets trustedFacets : ((ServerConfGetFacetsResponse) result).getTrustedFacets()) {
                if (currentRequest.getHeader().getVersion().equals(trustedFacets.getVersion())
                        && trustedFacets.getIds().contains(callerFacetId)) {
                    processMessage(hfci);
                    return;
                }
            }
            String erreur = "processTrustedFacet caller facet not trusted: " + callerFacetId;
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
            onFail(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 7,
                    erreur, 113055,
                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_proctf_type_invalid),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        @Override
        public void onFail(@NonNull HyprStatusResult hyprStatusResult) {
            // A rejected facet, an empty or bad cache, and a failed fetch all end the whole
            // operation with the given status.
            hfci.returnFailFinish(getIntentTypeName(), hyprStatusResult);
        }
    }

    /**
     * Prepares per-request state before an operation manager runs: a new header with a new Version
     * built from major and minor, plus the operation, app ID and server data, and the facetId
     * field. Each Reg, Auth and Dereg dispatch calls it, so both values follow the most recent
     * dispatch.
     */
    private void updateHeader(@NonNull HyprFidoClientInterface hfci, @NonNull BaseHeaderRequest headerRequest) {
        operationHeader = new OperationHeader(new Version(headerRequest.getHeader().getVersion().getMajor(),
                headerRequest.getHeader().getVersion().getMinor()),
                headerRequest.getHeader().getOp(),
                headerRequest.getHeader().getAppID(),
                headerRequest.getHeader().getServerData());
        // An empty app ID falls back to the calling app's Android facet ID; that value is not
        // written back into the request header.
        if (TextUtils.isEmpty(headerRequest.getHeader().getAppID())) {
            facetId = BasicTlvUtils.getAndroidFacetID(hfci.getBaseActivity(), Binder.getCallingUid());
        } else {
            facetId = headerRequest.getHeader().getAppID();
            headerRequest.getHeader().setAppID(facetId);
        }
    }

    /**
     * Dispatches the chosen request by operation, and complete re-enters it for further rounds. It
     * parses the message again on each call and needs valid discovery data, a chosen request and a
     * non-negative index. Failures go through returnFailFinish, except background-check
     * exceptions, which go to the base activity's exception handler.
     */
    private void processMessage(@NonNull HyprFidoClientInterface hfci) {
        String messageExtra = hfci.getClientDataModel().getIntentData().getMessageExtra();

        try {
            // Without valid discovery data nothing is dispatched; discovery is started instead.
            if (hfci.getClientDataModel().isDiscoveryValid(hfci.getBaseActivity())) {
                Gson gson = new Gson();
                UafMessage uafMessage = gson.fromJson(messageExtra, UafMessage.class);

                if (App.isShowDebug(hfci.getBaseActivity(), -1L)) {
                    uafMessage.getUafProtocolMessage();
                }

                if (currentRequest == null) {
                    String erreur = "processMessage - no valid BaseHeaderRequest";
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113059,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_headreqhigh_null),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }
                // Selection always sets the index together with the request, so this guards calls
                // made before any selection succeeded.
                if (requestIndex < 0) {
                    String erreur = "processMessage - index invalid:" + requestIndex;
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113060,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_index_invalid),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }

                // Dispatch follows the operation of the selected request only, whatever the other
                // entries in the array hold.
                switch (currentRequest.getHeader().getOp()) {
                    case Reg: {
                        operationManager = new OperationManagerReg();
                        // The array is parsed again as RegistrationRequest elements and the
                        // element at requestIndex is taken, so the manager receives the full
                        // request, not just the header read during selection.
                        BaseHeaderRequest regHeaderReq = (BaseHeaderRequest) ((ArrayList) gson.fromJson(uafMessage.getUafProtocolMessage(),
                                new TypeToken<ArrayList<RegistrationRequest>>() {
                                }.getType())).get(requestIndex);
                        // Has to run before processOperation, which receives the facetId computed
                        // here.
                        updateHeader(hfci, regHeaderReq);
                        try {
                            // Conformance logging is wrapped so that a failure in it cannot stop
                            // the operation.
                            if (HyprConformanceLogger.isOn())
                                HyprConformanceLogger.logToFile(hfci.getBaseActivity(),
                                        "HyprFidoServerClientLogs.txt",
                                        "RegReq:" + uafMessage.getUafProtocolMessage());
                        } catch (Exception ignored) {
                        }
                        // The manager carries the operation on; when ASM output comes back,
                        // complete uses this manager's operation to interpret it.
                        operationManager.processOperation(hfci, uafMessage, regHeaderReq, facetId);
                    }
                    break;
                    case Auth: {
                        operationManager = new OperationManagerAuth();
                        // Same steps as the Reg branch, with AuthenticationRequest elements and
                        // the Auth manager.
                        BaseHeaderRequest authHeaderReq = (BaseHeaderRequest) ((ArrayList) gson.fromJson(uafMessage.getUafProtocolMessage(),
                                new TypeToken<ArrayList<AuthenticationRequest>>() {
                                }.getType())).get(requestIndex);
                        updateHeader(hfci, authHeaderReq);
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hfci.getBaseActivity(),
                                        "HyprFidoServerClientLogs.txt",
                                        "AuthReq:" + uafMessage.getUafProtocolMessage());
                            }
                        } catch (Exception ignored) {
                        }
                        operationManager.processOperation(hfci, uafMessage, authHeaderReq, facetId);
                    }
                    break;
                    case Dereg: {
                        operationManager = new OperationManagerDereg();
                        // Same steps as the Reg branch with DeregistrationRequest elements;
                        // complete sends any further queued deregistrations one by one.
                        BaseHeaderRequest deregHeaderReq = (BaseHeaderRequest) ((ArrayList) gson.fromJson(uafMessage.getUafProtocolMessage(),
                                new TypeToken<ArrayList<DeregistrationRequest>>() {
                                }.getType())).get(requestIndex);
                        updateHeader(hfci, deregHeaderReq);
                        try {
                            if (HyprConformanceLogger.isOn()) {
                                HyprConformanceLogger.logToFile(hfci.getBaseActivity(),
                                        "HyprFidoServerClientLogs.txt",
                                        "DeregReq:" + uafMessage.getUafProtocolMessage());
                            }
                        } catch (Exception ignored) {
                        }
                        operationManager.processOperation(hfci, uafMessage, deregHeaderReq, facetId);
                    }
                    break;

                    case GetInfo: {
                        // Builds a GetInfo ASM request at the fixed ASM version and launches the
                        // ASM activity of the first available AAID directly. An empty AAID list
                        // throws IndexOutOfBoundsException, which the catch-all below reports as a
                        // generic failure.
                        operationManager = new OperationManagerGetInfo();
                        ASMRequest getInfoRequest = new ASMRequest<>();
                        getInfoRequest.setRequestType(Request.GetInfo);
                        getInfoRequest.setAsmVersion(HyprUafFidoData.HYPR_ASM_VERSION);

                        try {
                            // use the ASM activity of the first available authenticator
                            List<String> validAaids = hfci.getClientDataModel().getAvailAaids();
                            AsmIntentInfo asmIntentInfo = hfci.getClientDataModel().getAsmIntentInfo(validAaids.get(0));
                            if (asmIntentInfo != null) {
                                String packageName = asmIntentInfo.getPackageName();
                                String activityName = asmIntentInfo.getActivityName();

                                Intent authIntent = new Intent();
                                // Persona data is attached only when it is valid.
                                if (hfci.getClientDataModel().getHyprPersona().isValid()) {
                                    authIntent.putExtra("INTENT_KEY_PERSONA_DATA", hfci.getClientDataModel().getHyprPersona());
                                }
                                authIntent.setClassName(packageName, activityName);
                                // The ASM request travels as a JSON string under the "message"
                                // extra; building it can throw JSONException, handled below.
                                authIntent.putExtra("message", getInfoRequest.getJsonObject().toString());

                                try {
                                    // If the background check throws, the base activity's
                                    // exception handler takes over and no activity is started.
                                    HyprException.throwIfBackgrounded(hfci.getBaseActivity());
                                    // Uses the same request code as the Dereg sends in complete.
                                    hfci.getBaseActivity().startActivityForResult(authIntent, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
                                } catch (HyprException e) {
                                    hfci.getBaseActivity().handleHyprException(e);
                                }
                            } else {
                                String erreur = "sendAsmRequest GetInfo asmIntentInfo null";
                                HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113061,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_intent_null),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            }
                        } catch (JSONException e) {
                            String erreur = "sendAsmRequest GetInfo JSONException:" + e.toString();
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113062,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_json_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (ActivityNotFoundException e) {
                            String erreur = "sendAsmRequest GetInfo ActivityNotFoundException - no FIDO ASM Activity found.";
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113063,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_actnotfound_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (SecurityException e) {
                            // Thrown when the ASM activity cannot be started from this app;
                            // reported with its own status.
                            String erreur = "sendAsmRequest GetInfo SecurityException - target activity not exported in manifest";
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113064,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_sec_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (Exception e) {
                            String erreur = "sendAsmRequest GetInfo Exception:" + e.toString();
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113065,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    }
                    break;

                    case OpenSettings: {
                        // Same flow as GetInfo, but with request type OpenSettings and
                        // authenticator index 0; the manager created here is the GetInfo one.
                        operationManager = new OperationManagerGetInfo();
                        ASMRequest getInfoRequest = new ASMRequest<>();
                        getInfoRequest.setRequestType(Request.OpenSettings);
                        getInfoRequest.setAsmVersion(HyprUafFidoData.HYPR_ASM_VERSION);

                        try {
                            // use the ASM activity of the first available authenticator
                            List<String> validAaids = hfci.getClientDataModel().getAvailAaids();
                            getInfoRequest.setAuthenticatorIndex(0);
                            AsmIntentInfo asmIntentInfo = hfci.getClientDataModel().getAsmIntentInfo(validAaids.get(0));
                            if (asmIntentInfo != null) {
                                String packageName = asmIntentInfo.getPackageName();
                                String activityName = asmIntentInfo.getActivityName();

                                Intent authIntent = new Intent();
                                authIntent.setClassName(packageName, activityName);
                                authIntent.putExtra("message", getInfoRequest.getJsonObject().toString());

                                if (hfci.getClientDataModel().getHyprPersona().isValid()) {
                                    authIntent.putExtra("INTENT_KEY_PERSONA_DATA", hfci.getClientDataModel().getHyprPersona());
                                }

                                try {
                                    // The background check returns before the launch, so in that
                                    // case no result is reported through returnFailFinish.
                                    HyprException.throwIfBackgrounded(hfci.getBaseActivity());
                                } catch (HyprException e) {
                                    hfci.getBaseActivity().handleHyprException(e);
                                    return;
                                }
                                hfci.getBaseActivity().startActivityForResult(authIntent, HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
                            } else {
                                String erreur = "sendAsmRequest OpenSettings asmIntentInfo null";
                                HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                                throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113061,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_intent_null),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            }
                        } catch (JSONException e) {
                            String erreur = "sendAsmRequest OpenSettings JSONException:" + e.toString();
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113062,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_json_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (ActivityNotFoundException e) {
                            String erreur = "sendAsmRequest OpenSettings ActivityNotFoundException - no FIDO ASM Activity found.";
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113063,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_actnotfound_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (SecurityException e) {
                            String erreur = "sendAsmRequest OpenSettings SecurityException - target activity not exported in manifest";
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113064,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_sec_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        } catch (Exception e) {
                            String erreur = "sendAsmRequest OpenSettings Exception:" + e.toString();
                            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                            hfci.returnFailFinish(getIntentTypeName(),
                                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                            erreur, 113065,
                                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_exception),
                                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        }
                    }
                    break;

                    case GetReg: {
                        // Launches the registrations activity with the whole client data model.
                        // Unlike the other branches, it creates no operation manager, so
                        // operationManager keeps whatever value it had before.
                        Intent intent = new Intent(hfci.getBaseActivity(), HyprGetRegistrationsActivity.class);
                        intent.putExtra("INTENT_KEY_CLIENT_DATA_MODEL", hfci.getClientDataModel());

                        if (hfci.getClientDataModel().getHyprPersona().isValid()) {
                            intent.putExtra("INTENT_KEY_PERSONA_DATA", hfci.getClientDataModel().getHyprPersona());
                        }

                        try {
                            HyprException.throwIfBackgrounded(hfci.getBaseActivity());
                            hfci.getBaseActivity().startActivityForResult(intent, HyprActivityResultData.HYPR_ACT_GETREG_REQ_CODE);
                        } catch (HyprException e) {
                            hfci.getBaseActivity().handleHyprException(e);
                        }
                    }
                    break;

                    default: {
                        // Any operation not handled above ends the request with a failure.
                        String erreur = "processMessage invalid operation:" + currentRequest.getHeader().getOp();
                        HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                        hfci.returnFailFinish(getIntentTypeName(),
                                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113066,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_op_invalid),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    }
                }
            } else {
                // discovery data is not valid: start discovery
                App.isShowDebug(hfci.getBaseActivity(), -1L);
                hfci.startDiscovery();
            }
        } catch (JSONException e) {
            // The outer handlers catch what escapes the branches: JSON errors from parsing or from
            // the Reg, Auth and Dereg paths, missing ASM activities, and the client's own
            // exceptions.
            String erreur = "processMessage JSONException: " + e.toString();
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113062,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_json_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } catch (ActivityNotFoundException e) {
            String erreur = "processMessage processMessage ActivityNotFoundException - no FIDO ASM Activity found.";
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113063,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_actnotfound_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } catch (HyprException hypr) {
            // An exception carrying a status result is returned with that status unchanged, while
            // the other handlers build a generic one.
            String erreur = "sendAsmRequest Exception exception: " + hypr.toString();
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, hypr);
            hfci.returnFailFinish(getIntentTypeName(), hypr.getStatusResult());
        } catch (Exception e) {
            String erreur = "processMessage Exception exception: " + e.toString();
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113065,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procmsg_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Receives each ASM result string. The marker skips parsing and runs another dispatch round;
     * otherwise the manager's operation decides the handling. Reg and Auth output is parsed and
     * collected, Dereg sends the next queued request, and GetInfo, GetReg and OpenSettings finish
     * successfully with no message.
     */
    @Override
    public void complete(@NonNull HyprFidoClientInterface hfci, @NonNull String messageExtra) {
        // ASM output marked as not to be processed: continue with the message
        if (messageExtra.equals("HYPR_DO_NOT_PROCESS_ASM_OUT")) {
            // Dispatches the same chosen request again, with a new manager.
            processMessage(hfci);
            return;
        }
        // operationManager is assumed non-null here; the last processMessage dispatch sets it.
        switch (operationManager.getOperation()) {
            case Reg: {
                processAsmResponse(hfci, messageExtra, Operation.Reg, "RegResp:");
            }
            break;

            case Auth: {
                processAsmResponse(hfci, messageExtra, Operation.Auth, "AuthResp:");
            }
            break;

            case Dereg: {
                // Each call removes one queued entry: with three queued, three further requests
                // are sent, and the next call after that finishes. The content of each Dereg ASM
                // output is not read.
                if (hfci.getClientDataModel().getAsmAuthToDeregs().size() > 0) {
                    AsmAuthToDereg asmAuthToDereg = hfci.getClientDataModel().getAsmAuthToDeregs().remove(0);

                    //dereg the next request
                    try {
                        operationManager.sendAsmRequestForResult(hfci,
                                asmAuthToDereg.getAaid(),
                                asmAuthToDereg.getAsmRequest(),
                                HyprActivityResultData.HYPR_FIDO_ASM_INTENT_REQ_CODE);
                    } catch (Exception e) {
                        // failures of further deregistrations are ignored
                        if (App.isShowDebug(hfci.getBaseActivity(), -1L))
                            Log.e(logTag, "processActivityResult ignoring Dereg exception", e);
                        // Calling complete again with the same output moves on to the next entry;
                        // recursion depth is bounded by the queue size, because every call removes
                        // an entry before sending.
                        complete(hfci, messageExtra);
                    }
                } else {
                    //done processing
                    hfci.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                            "", "", null);
                }
            }
            break;

            case GetInfo: {
                // finish as successful
                hfci.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                        "", "", null);
            }
            break;

            case GetReg: {
                // finish as successful
                hfci.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                        "", "", null);
            }
            break;

            case OpenSettings: {
                // finish as successful
                hfci.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                        "", "", null);
            }
            break;

            default: {
                // Reached for an operation not handled above, which ends the operation with a
                // failure.
                String erreur = "processActivityResult invalid operation:" + operationManager.getOperation();
                HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);

                hfci.returnFailFinish(getIntentTypeName(),
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                erreur, 113067,
                                hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procactres_op_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }
    }

    /**
     * Turns one Reg or Auth ASM output into response data and decides whether the operation is
     * finished. Status 0 stores the response data; any other status, or a parse error, ends the
     * operation. When the client data model reports the match list complete, the manager builds
     * the final UAF message from all collected responses; otherwise processMessage runs another
     * round.
     */
    @SuppressWarnings("ConstantConditions")
    private void processAsmResponse(@NonNull HyprFidoClientInterface hfci, @NonNull String messageExtra,
                                    @NonNull Operation operation, @NonNull String logPrefix) {
        Gson gson = new Gson();
        BaseJsonObject baseJsonObject = null;

        switch (operation) {
            case Reg: {
                try {
                    // The generic TypeToken lets Gson fill the response data as RegisterOut rather
                    // than a plain map.
                    ASMResponse<RegisterOut> asmResponse = gson.fromJson(messageExtra,
                            new TypeToken<ASMResponse<RegisterOut>>() {
                            }.getType());

                    // Only status code 0 counts as success; for example, a status of 1 ends the
                    // operation, and the status appears in the log text.
                    if (asmResponse.getStatusCode() == 0) {
                        baseJsonObject = asmResponse.getResponseData();
                    } else {
                        String erreur = "processRegAuthAsmResp reg invalid status code:" + asmResponse.getStatusCode();
                        HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                        hfci.returnFailFinish(getIntentTypeName(),
                                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113068,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_reg_fail),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return;
                    }
                } catch (Exception e) {
                    String erreur = "processRegAuthAsmResp reg gson exception";
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113069,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_reg_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }
            }
            break;

            case Auth: {
                try {
                    // Same as the Reg case, with AuthenticateOut as the response data type.
                    ASMResponse<AuthenticateOut> asmResponse = (gson.fromJson(messageExtra,
                            new TypeToken<ASMResponse<AuthenticateOut>>() {
                            }.getType()));

                    if (asmResponse.getStatusCode() == 0) {
                        baseJsonObject = asmResponse.getResponseData();
                    } else {
                        String erreur = "processRegAuthAsmResp auth invalid status code:" + asmResponse.getStatusCode();
                        HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                        hfci.returnFailFinish(getIntentTypeName(),
                                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113070,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_auth_fail),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return;
                    }
                } catch (Exception e) {
                    String erreur = "processRegAuthAsmResp auth gson exception";
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);
                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113071,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_auth_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }
            }
            break;

            default: {
                // complete, the only caller of this private method, passes only Reg or Auth.
                String erreur = "processRegAuthAsmResp invalid op";
                HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);
                hfci.returnFailFinish(getIntentTypeName(),
                        new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                erreur, 113072,
                                hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_op_invalid),
                                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        }

        try {
            // Responses accumulate in the field across rounds, in the order the ASM results
            // arrived.
            responses.add(baseJsonObject);

            //check to see if we need to process any remaining responses
            if (hfci.getClientDataModel().isMatchListVerifiedComplete()) {
                // Built with the header and facetId left by the most recent updateHeader.
                String finalResponse = operationManager.buildResponseMessage(hfci, responses, operationHeader, facetId);
                UafMessage uafMessage = new UafMessage(finalResponse, null);

                try {
                    if (HyprConformanceLogger.isOn())
                        HyprConformanceLogger.logToFile(hfci.getBaseActivity(),
                                "HyprFidoServerClientLogs.txt", logPrefix + finalResponse);
                } catch (Exception ignored) {
                }

                try {
                    if (App.isShowDebug(hfci.getBaseActivity(), -1L))
                        uafMessage.getUafProtocolMessage();
                    // The wrapper is serialized to JSON and becomes the "message" extra of the
                    // result.
                    messageExtra = uafMessage.getJsonObject().toString();
                    if (TextUtils.isEmpty(messageExtra)) {
                        String erreur = "processRegAuthAsmResp messageExtra was null";
                        HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, null);

                        hfci.returnFailFinish(getIntentTypeName(),
                                new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                        erreur, 113073,
                                        hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_msgextra_empty),
                                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                        return;
                    }
                } catch (JSONException e) {
                    String erreur = "processRegAuthAsmResp json exception: " + e;
                    HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);

                    hfci.returnFailFinish(getIntentTypeName(),
                            new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                                    erreur, 113074,
                                    hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_msgextra_json_exception),
                                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }

                // The result status carries only the extra data, if any, from the activity
                // result's status.
                HyprStatusResult hsRes = new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT);
                @SuppressWarnings("ConstantConditions") HyprStatusResult asmRes = hfci.getActivityResultData().getHyprStatusResult();

                if (asmRes != null) {
                    hsRes.setStatusExtraData(asmRes.getStatusExtraData());
                }
                // Success ends the operation with the final UAF message under the "message" key.
                hfci.processActivityFinishResult(UafIntentType.UAF_OPERATION_RESULT.name(),
                        "message", messageExtra, hsRes);
            } else {
                processMessage(hfci);
            }
        } catch (Exception e) {
            // Any failure while storing the response or building or returning the final message
            // ends the operation.
            String erreur = "processRegAuthAsmResp gson exception: " + e.toString();
            HyprSupportLog.addEntry(hfci.getBaseActivity(), 1L, erreur, logTag, 65665L, e);
            hfci.returnFailFinish(getIntentTypeName(),
                    new HyprStatusResult(HyprStatusResult.StatusType.FIDO_CLIENT, 255,
                            erreur, 113075,
                            hfci.getBaseActivity().getString(R.string.hypr_error_display_fc_itop_procasmresp_msgextra_exception),
                            HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Null until processMessage dispatches Reg, Auth, Dereg, GetInfo or OpenSettings; a GetReg
     * dispatch leaves it unchanged.
     */
    @Override
    @Nullable
    public OperationManagerBase getOperationManager() {
        return operationManager;
    }
}
