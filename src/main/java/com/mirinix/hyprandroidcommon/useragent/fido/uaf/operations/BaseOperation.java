/*
 * Runs one FIDO UAF operation from start to finish for a subclass, and keeps the state and
 * server-message handling that all operations share. startOperation stores the operation data,
 * picks or builds a relying-party adapter, runs a root check and then hands control to the
 * subclass's initiateOperation. The callback from getInitResponseCallback turns the server's init
 * reply into a UAF request, adds an AAID policy, a negotiated version or deregister entries as
 * needed, and passes it to sendToAuthenticator. getCompRespJson wraps the authenticator's result
 * for the server, and the callback from getCompResponseCallback reads the server's completion
 * reply, stores links and the session ID, and reports status. The instance fields operationData,
 * relyingParty and the lazily built offlineMode are shared by these steps, so startOperation has
 * to run before anything that reads operationData.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.BaseHeaderRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregAaidKey;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregisterAuthenticator;
import com.mirinix.hyprandroidcommon.fidomodel.data.DeregistrationInitialRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.MatchCriteria;
import com.mirinix.hyprandroidcommon.fidomodel.data.Policy;
import com.mirinix.hyprandroidcommon.fidomodel.data.RegistrationRequest;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.Request;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfBaseResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfGetResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerConfSend;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoCompResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoCompV1;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoCompV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoInitNoIdSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoInitResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoInitVdiSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoRegNoSetupSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoSetupSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoUnlockAuthInitSessionV4;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobSession;
import com.mirinix.hyprandroidcommon.fidomodel.data.UafMessage;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprUafOobRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.HyprUafRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfiles;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.fidoclientadapter.HyprFidoClientManager;
import com.mirinix.hyprandroidcommon.useragent.fido.uaf.ops.BaseOp;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;

@Keep
public abstract class BaseOperation implements Serializable {
    private static final long serialVersionUID = 42L;
    
    // counters driving the parity checks spread through this class
    private static int counterA = 0;
    private static int counterB = 1;
    
    /**
     * Holds the data of the running operation. startOperation sets it, and getOperationData
     * returns null until that happens.
     */
    private HyprUafOperationData operationData;
    /**
     * Created on first use by getOfflineMode and then reused, so every offline certificate call on
     * this operation shares one OfflineMode.
     */
    private OfflineMode offlineMode;
    /**
     * The adapter that talks to the relying-party server. startOperation sets it, and onDestroy
     * releases it and sets it back to null.
     */
    private BaseFidoRelyingPartyAdapter relyingParty;
    
    /**
     * Static accessor for a handler's operationData, used by the anonymous callbacks below, which
     * hold the operation in a local variable instead of reaching the field through this.
     */
    public static HyprUafOperationData getOperationData(BaseOperation handler) {
        int next = counterA + 37;
        counterB = next % 128;
        int parity = next % 2;
        HyprUafOperationData hyprFidoOperationData = handler.operationData;
        if (parity == 0) {
            int trap = 90 / 0;
        }
        return hyprFidoOperationData;
    }
    
    /**
     * Static entry to the private buildCmName, used by the anonymous callbacks as a log tag and a
     * perf label.
     */
    public static String buildCmName(BaseOperation handler) {
        counterB = (counterA + 15) % 128;
        String cmName = handler.buildCmName();
        int next = counterB + 47;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 41 / 0;
        }
        return cmName;
    }
    
    /**
     * Static entry to the private addAaidPolicy. The init callback uses it to narrow a
     * registration request to one AAID.
     */
    public static String addAaidPolicy(BaseOperation handler, String regUafRequest) {
        counterA = (counterB + 95) % 128;
        String policyRequest = handler.addAaidPolicy(regUafRequest);
        counterB = (counterA + 115) % 128;
        return policyRequest;
    }
    
    /**
     * Static entry to the private matchesAaidRequest. The init callback uses it to decide whether
     * addAaidPolicy should run.
     */
    public static boolean matchesAaidRequest(BaseOperation handler) {
        int next = counterB + 23;
        counterA = next % 128;
        if (next % 2 != 0) {
            handler.matchesAaidRequest();
            throw null;
        }
        boolean aaidRequest = handler.matchesAaidRequest();
        int next1 = counterB + 83;
        counterA = next1 % 128;
        if (next1 % 2 != 0) {
            throw null;
        }
        return aaidRequest;
    }
    
    /**
     * Returns the profile's token when the flag is true and an empty string when it is false, so
     * callers always get a non-null String as long as the profile gives one.
     */
    @NonNull
    public static String getTokenOrEmpty(@NonNull final HyprAppProfile appProfile, final boolean isFidoDataNull) {
        if (isFidoDataNull) {
            int next = counterA + 79;
            counterB = next % 128;
            if (next % 2 == 0) {
                appProfile.getToken();
                throw null;
            }
            return appProfile.getToken();
        }
        else {
            counterB = (counterA + 51) % 128;
            return "";
        }
    }
    
    /**
     * Looks up the data model for the context and returns the app profile currently selected
     * there. Any HyprException from the lookup reaches the caller unchanged.
     */
    @NonNull
    public static HyprAppProfile getAppProfile(@NonNull final Context context) throws HyprException {
        int next = counterA + 65;
        counterB = next % 128;
        int parity = next % 2;
        HyprAppProfiles appProfiles = HyprSetup.getHyprDataModel(context).getAppProfiles();
        if (parity == 0) {
            appProfiles.getCurAppProfile();
            throw null;
        }
        return appProfiles.getCurAppProfile();
    }
    
    /**
     * Returns false when there is no FIDO data; otherwise it returns the OOB flag of that data.
     */
    public final boolean isOobEnabled() {
        if (operationData.getFidoData() != null) {
            counterB = (counterA + 55) % 128;
            if (operationData.getFidoData().isOobEnabled()) {
                int nextEnabled = counterB + 15;
                counterA = nextEnabled % 128;
                if (nextEnabled % 2 != 0) {
                    throw null;
                }
                return true;
            }
        }
        int nextDisabled = counterB + 37;
        counterA = nextDisabled % 128;
        if (nextDisabled % 2 != 0) {
            throw null;
        }
        return false;
    }
    
    /**
     * Returns true only when FIDO data exists and its relying-party type is RelayFido. This is the
     * same test startOperation uses to choose the OOB adapter.
     */
    public final boolean isRelayFido() {
        int next = counterA + 103;
        counterB = next % 128;
        if (next % 2 == 0) {
            HyprUafFidoData fidoData = operationData.getFidoData();
            int trap = 36 / 0;
            if (fidoData == null) {
                return false;
            }
        } else if (operationData.getFidoData() == null) {
            return false;
        }
        counterA = (counterB + 75) % 128;
        if (operationData.getFidoData().getRelyingPartyType() == RelyingPartyType.RelayFido) {
            counterA = (counterB + 67) % 128;
            return true;
        }
        return false;
    }
    
    /**
     * True only when all three hold: the operation has a non-empty AAID, that AAID equals the
     * policy AAID stored in the FIDO data, and the request is Register or Authenticate. For
     * example, a matching AAID with request GetInfo or Deregister still returns false. An empty
     * AAID skips the comparison and returns false.
     */
    private boolean matchesAaidRequest() {
        // NOTE: when specifying only the AAID then it has to match the AAID used in the policy
        if (!TextUtils.isEmpty(operationData.getAaid())) {
            counterB = (counterA + 25) % 128;
            if (operationData.getAaid().equals(operationData.getFidoData().getAaidOnlyUsedInPolicy())) {
                int next = counterA + 23;
                counterB = next % 128;
                if (next % 2 == 0) {
                    operationData.getRequest();
                    Request infoRequest = Request.GetInfo;
                    throw null;
                }
                if (operationData.getRequest() == Request.Register || operationData.getRequest() == Request.Authenticate) {
                    return true;
                }
            }
        }
        return false;
    }
    
    // restricts the first registration request to the AAID used in the policy
    @NonNull
    private String addAaidPolicy(@NonNull String regUafRequestStr) {
        try {
            Gson gson = new Gson();
            ArrayList<RegistrationRequest> registrationRequests = gson.fromJson(regUafRequestStr, new TypeToken<ArrayList<RegistrationRequest>>(){}.getType());
            RegistrationRequest registrationRequest = registrationRequests.get(0);
    
            Policy policy = new Policy();
    
            MatchCriteria matchCriteria = new MatchCriteria();
            List<String> aaidList = new ArrayList<String>();
            aaidList.add(operationData.getFidoData().getAaidOnlyUsedInPolicy());
            matchCriteria.setAaid(aaidList);
    
            List<MatchCriteria> firstListItem = new ArrayList<MatchCriteria>();
            firstListItem.add(matchCriteria);
    
            List<List<MatchCriteria>> policyList = new ArrayList<List<MatchCriteria>>();
            policyList.add(firstListItem);
    
            policy.setAccepted(policyList);
            registrationRequest.setPolicy(policy);
    
            // put it back in a list to conform to the expected format
            regUafRequestStr = "[" + registrationRequest.getJsonObject().toString() + "]";
        } catch (Exception e) {
            // Falls back to the request as received, so a request that can't be narrowed is still
            // sent to the authenticator without the added policy.
            return regUafRequestStr;
        }
        
        int next = counterB + 37;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 9 / 0;
        }
        return regUafRequestStr;
    }
    
    @NonNull
    public final OfflineMode getOfflineMode() {
        int next = counterA + 25;
        counterB = next % 128;
        if (next % 2 == 0) {
            OfflineMode currentMode = offlineMode;
            int trap = 17 / 0;
            if (currentMode != null) {
                return offlineMode;
            }
        } else if (offlineMode != null) {
            return offlineMode;
        }
        offlineMode = new OfflineMode();
        counterA = (counterB + 27) % 128;
        return offlineMode;
    }
    
    /**
     * Derives the V3 login certificate through OfflineMode from the remote device's machine user
     * name and device ID, the three cert values, the counter and the key-agreement key. Only after
     * that does it store the signing cert, key-agreement key, counter and login cert on the
     * device. Because the certificate is computed first, a HyprException from that step leaves all
     * four device values unchanged.
     */
    public final void setLoginCertRegV3(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String certValue, @NonNull final String certValue1, @NonNull final String certValue2, @NonNull final String encCounter, @NonNull final String keyAgreementPublicKey, @NonNull final String signingCert) throws HyprException {
        counterA = (counterB + 9) % 128;
        String loginCertRegV3 = getOfflineMode().getLoginCertRegV3(context, remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context), certValue, certValue1, certValue2, encCounter, keyAgreementPublicKey);
        remoteDevice.setSigningCert(context, signingCert);
        remoteDevice.setKeyAgreementPublicKey(context, keyAgreementPublicKey);
        remoteDevice.setEncCounter(context, encCounter);
        remoteDevice.setLoginCert(context, loginCertRegV3);
        counterA = (counterB + 31) % 128;
    }
    
    /**
     * Hands the three payload parts to the shared OfflineMode and returns its verdict unchanged.
     */
    public final boolean isValidRegLoginCertKeyAgreementPayloadV3(@NonNull final Context context, @NonNull final String payload, @NonNull final String payload1, @NonNull final String payload2) {
        counterA = (counterB + 37) % 128;
        boolean isValid = getOfflineMode().isValidRegLoginCertKeyAgreementPayloadV3(context, payload, payload1, payload2);
        int next = counterB + 31;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return isValid;
    }
    
    /**
     * Subclass step that starts the real work. startOperation calls it only after operationData
     * and relyingParty are set and the root check has passed, and it turns a HyprException or
     * JSONException thrown here into an onCallbackFail.
     */
    public abstract void initiateOperation(@NonNull final HyprBaseActivity childActivity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException;
    
    /**
     * The base version holds no completion logic; subclasses that must act on the authenticator's
     * final response override it.
     */
    public void completeOperation(@NonNull final HyprBaseActivity childActivity, @Nullable final HyprUserAgentCallback callback, @Nullable final HyprUafOperationData operationData, @NonNull final String fidoCompResponse) throws HyprException, JSONException {
        int next = counterB + 99;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * Lets the adapter release its own resources, then clears the field so that a second call, or
     * getRelyingParty, sees null and skips it.
     */
    public void onDestroy() {
        int current = counterB;
        counterA = (current + 45) % 128;
        BaseFidoRelyingPartyAdapter adapter = relyingParty;
        if (adapter != null) {
            current += 41;
            counterA = current % 128;
            if (current % 2 != 0) {
                adapter.onDestroy();
                throw null;
            }
            adapter.onDestroy();
        }
        
        relyingParty = null;
        int next = counterB + 107;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
    }
    
    /**
     * A new client manager is made for each request. It is given the current operationData, so
     * startOperation must already have stored it.
     */
    public void sendToAuthenticator(@NonNull final HyprBaseActivity activity, @NonNull final HyprUserAgentCallback callback, @NonNull String fidoUafRequest, @NonNull String aaid) {
        HyprFidoClientManager fidoClientManager = new HyprFidoClientManager();
        fidoClientManager.operationStartActivityForResult(activity, callback, fidoUafRequest, aaid, operationData);
        counterA = (counterB + 45) % 128;
    }
    
    /**
     * Reads the appID from the header of the first request inside the UAF message and copies it to
     * both the operation data and its FIDO data. The outer parse is outside the try, so malformed
     * outer JSON throws to the caller. Inner failures, such as an empty list or a missing header,
     * return silently; if the first setter succeeds and the second fails, only the first value
     * changes.
     */
    public void setFidoAppIdFromCompResp(@NonNull final HyprBaseActivity childActivity, @NonNull final String finalResponse) {
        final Gson gson = new Gson();
        final UafMessage uafMessage = gson.fromJson(finalResponse, UafMessage.class);
        
        try {
            Type type = new TypeToken<List<RegistrationRequest>>(){}.getType();
            List list = gson.fromJson(uafMessage.getUafProtocolMessage(), type);
            BaseHeaderRequest headerRequest = (BaseHeaderRequest) list.get(0);
            operationData.setFidoAppId(headerRequest.getHeader().getAppID());
            operationData.getFidoData().setFidoAppId(headerRequest.getHeader().getAppID());
        }
        catch (Exception e) {
            return;
        }
        int next = counterA + 5;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }
    
    public void onCallbackFail(@NonNull final HyprBaseActivity childActivity, @NonNull final HyprUserAgentCallback callback, @NonNull final HyprStatusResult statusResult) {
        int next = counterA + 101;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // A null callback is skipped, so failures on an operation with no listener are dropped
        // instead of throwing.
        if (callback != null) {
            callback.onFail(childActivity, statusResult);
            counterA = (counterB + 67) % 128;
        }
    }
    
    @NonNull
    public static HyprPnaData createPnaData(@NonNull Context context) {
        HyprPnaData hyprPnaData = new HyprPnaData(context);
        
        counterA = (counterB + 113) % 128;
        
        return hyprPnaData;
    }
    
    @NonNull
    public static HyprDbAdapter createDbAdapter() {
        HyprDbAdapter hyprDbAdapter = new HyprDbAdapter();
        
        counterA = (counterB + 85) % 128;
        
        return hyprDbAdapter;
    }
    
    @NonNull
    private String buildCmName() {
        StringBuilder sb = new StringBuilder("HYPR_CM_").append(getClass().getSimpleName());
        String name = sb.toString();
        int next = counterB + 123;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return name;
    }
    
    /**
     * Asks VersionUtils for the highest version supported by both sides, using the failure's extra
     * info and the version tried. A negative result means no shared version, and the original
     * failure is reported. Otherwise that version is stored as the session's OOB negotiated
     * version and the whole operation restarts through startOperation. If storing it throws, the
     * error is only logged, and only when debug output is on, and the restart still happens.
     */
    public final void checkVersionOrFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, @NonNull final HyprStatusResult statusResult, final int negotiatedVersion) {
        counterB = (counterA + 33) % 128;
        final int maxSupportedVersion = VersionUtils.getSupportedVersion(statusResult.getExtraInfo(), negotiatedVersion);
    
        if (maxSupportedVersion < 0) {
            onCallbackFail(activity, callback, statusResult);
            counterA = (counterB + 11) % 128;
            return;
        }
        
        try {
            getAppProfile(activity)
                    .getCurUserProfile()
                    .getRemoteDeviceDatas()
                    .getCurSessionData()
                    .setOobNegotiatedVersion(maxSupportedVersion);
        } catch (final HyprException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(buildCmName(), "checkVersionErrorRestartOnUserFailAction", e);
            }
        }
        
        startOperation(activity, operationData, callback);
    }
    
    /**
     * Behaves the same as checkVersionOrFail: a negative supported version reports the failure,
     * and any other value is stored on the current session before startOperation restarts the
     * operation.
     */
    public final void checkVersionAndFail(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, @NonNull final HyprStatusResult statusResult, final int negotiatedVersion) {
        final int maxSupportedVersion = VersionUtils.getSupportedVersion(statusResult.getExtraInfo(), negotiatedVersion);
    
        if (maxSupportedVersion < 0) {
            counterA = (counterB + 49) % 128;
            onCallbackFail(activity, callback, statusResult);
            return;
        }
    
        try {
            getAppProfile(activity)
                    .getCurUserProfile()
                    .getRemoteDeviceDatas()
                    .getCurSessionData()
                    .setOobNegotiatedVersion(maxSupportedVersion);
        } catch (final HyprException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(buildCmName(), "checkVersionErrorRestartOnUserFailAction", e);
                counterB = (counterA + 53) % 128;
            }
        }
    
        startOperation(activity, operationData, callback);
        int next = counterB + 37;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 35 / 0;
        }
    }
    
    /**
     * Differs from the two methods above on a negative supported version: there it reports success
     * to the callback and does not restart. Otherwise it stores the version on the current session
     * and restarts through startOperation, as they do.
     */
    public final void checkVersionThenStart(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, @NonNull final HyprStatusResult statusResult, final int negotiatedVersion) {
        int next = counterA + 83;
        counterB = next % 128;
        if (next % 2 == 0) {
            VersionUtils.getSupportedVersion(statusResult.getExtraInfo(), negotiatedVersion);
            throw null;
        }
        final int maxSupportedVersion = VersionUtils.getSupportedVersion(statusResult.getExtraInfo(), negotiatedVersion);
    
        if (maxSupportedVersion < 0) {
            callback.onSuccess(activity);
            return;
        }
    
        try {
            getAppProfile(activity)
                    .getCurUserProfile()
                    .getRemoteDeviceDatas()
                    .getCurSessionData()
                    .setOobNegotiatedVersion(maxSupportedVersion);
        } catch (final HyprException e) {
            if (App.isShowDebug(activity, -1L)) {
                Log.e(buildCmName(), "checkVersionErrorRestartOnUserFailAction", e);
                counterB = (counterA + 93) % 128;
            }
        }

        startOperation(activity, operationData, callback);
    }
    
    /**
     * Picks the V1 or V2 completion payload by the app profile's negotiated relying-party version.
     * The V2 payload is stamped with that same version, which is read again from the data model. A
     * null session is passed through as is.
     */
    private static JsonObject buildCompJsonObject(@NonNull final Context context, @Nullable final ServerOobSession serverOobSession, @NonNull final ServerConfSend serverConfSend) throws HyprException, JSONException {
        int next = counterB + 79;
        counterA = next % 128;
        if (next % 2 != 0
                ? HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(context) == 0
                : HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(context) == 1) {
            JsonObject gsonObject = new ServerOobFidoCompV1(serverOobSession, serverConfSend).getGsonObject();
            int next1 = counterB + 53;
            counterA = next1 % 128;
            if (next1 % 2 != 0) {
                throw null;
            }
            return gsonObject;
        }
        
        final ServerOobFidoCompV2 serverOobFidoCompV2 = new ServerOobFidoCompV2(serverOobSession, serverConfSend);
        serverOobFidoCompV2.setVersion(HyprSetup.getHyprDataModel(context).getAppProfiles().getCurAppProfile().getNegotiatedRpVersion(context));
    
        return serverOobFidoCompV2.getGsonObject();
    }
    
    @NonNull
    public JsonObject getCompRespJson(@NonNull final Context context, @NonNull final String fidoCompResponse, final boolean isOobEnabled, final boolean isTransactionOperation, @NonNull final String sessionId) throws HyprException, JSONException {
        final Gson gson = new Gson();
        final UafMessage uafMessage = gson.fromJson(fidoCompResponse, UafMessage.class);
    
        final ServerConfSend serverConfSend = new ServerConfSend(uafMessage.getUafProtocolMessage());
        
        if (!isOobEnabled) {
            return serverConfSend.getGsonObject();
        }

        int current = counterB;
        counterA = (current + 85) % 128;
        
        if (isTransactionOperation) {
            current += 37;
            counterA = current % 128;
            if (current % 2 != 0) {
                boolean isEmpty = TextUtils.isEmpty(sessionId);
                int trap = 10 / 0;
                if (isEmpty) {
                    return buildCompJsonObject(context, null, serverConfSend);
                }
            } else if (TextUtils.isEmpty(sessionId)) {
                return buildCompJsonObject(context, null, serverConfSend);
            }
            
            ServerOobSession serverOobSession = new ServerOobSession(sessionId);
            return buildCompJsonObject(context, serverOobSession, serverConfSend);
        }
    
        return buildCompJsonObject(context, null, serverConfSend);
    }
    
    @NonNull
    public BaseJsonObjectCallback getCompResponseCallback(@NonNull final HyprBaseActivity childActivity, @NonNull final HyprUserAgentCallback callback, final int statusCodeNetwork, @NonNull final String requestName) {
        final BaseOperation baseFidoOperation = this;
        final BaseJsonObjectCallback jsonCallback = new BaseJsonObjectCallback() {
            private static int localCounterB = 1;
            private static int localCounterA;

            @Override
            public final void onFail(@NonNull final HyprStatusResult statusResult) {
                // A network failure is still timestamped as the reply arriving, then reported both
                // as completion status and to the callback with the server's own status result.
                HyprPerf.getInstance().addTimestamp(childActivity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, BaseOperation.buildCmName(baseFidoOperation), "Comp Response From Server", "");
                new HyprFidoClientManager().completionStatusStartActivity(childActivity, callback, requestName, statusCodeNetwork, BaseOperation.getOperationData(baseFidoOperation));
                baseFidoOperation.onCallbackFail(childActivity, callback, statusResult);
                int next = localCounterA + 19;
                localCounterB = next % 128;
                if (next % 2 == 0) {
                    int trap = 44 / 0;
                }
            }

            @Override
            public final void onSuccess(BaseJsonObject baseJsonObject) {
                int next = localCounterB + 85;
                localCounterA = next % 128;
                if (next % 2 != 0) {
                    boolean showDebug = App.isShowDebug(childActivity, -1L);
                    int trap = 31 / 0;
                    if (showDebug) {
                        BaseOperation.buildCmName(baseFidoOperation);
                    }
                } else if (App.isShowDebug(childActivity, -1L)) {
                    BaseOperation.buildCmName(baseFidoOperation);
                }
                // The arrival time is recorded before the reply type is checked, so invalid
                // replies are timestamped too.
                HyprPerf.getInstance().addTimestamp(childActivity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, BaseOperation.buildCmName(baseFidoOperation), "Comp Response From Server", "");
                HyprFidoClientManager fidoClientManager = new HyprFidoClientManager();

                // A confirmation reply that is valid is reported with status 0 and success. An
                // invalid one is reported with the network status code and error 114291.
                if (baseJsonObject instanceof ServerConfBaseResponse) {
                    final ServerConfBaseResponse confResponse = (ServerConfBaseResponse) baseJsonObject;
                    if (confResponse.isValid()) {
                        fidoClientManager.completionStatusStartActivity(childActivity, callback, requestName, 0, BaseOperation.getOperationData(baseFidoOperation));
                        callback.onSuccess(childActivity);
                        return;
                    }
                    final String confMessage = new StringBuilder("getCompResponseCallback ServerConfBaseResponse error:").append(confResponse.getStatusCode()).toString();
                    fidoClientManager.completionStatusStartActivity(childActivity, callback, requestName, statusCodeNetwork, BaseOperation.getOperationData(baseFidoOperation));
                    baseFidoOperation.onCallbackFail(childActivity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, statusCodeNetwork, confMessage, 114291, childActivity.getString(R.string.hypr_error_display_op_invalid_server_conf_resp), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }

                // An OOB completion reply: when valid, the OOB session state is updated before
                // status 0 is reported. This branch does not call callback.onSuccess itself; it
                // reports only through completionStatusStartActivity.
                if (baseJsonObject instanceof ServerOobFidoCompResponse) {
                    int next1 = localCounterB + 45;
                    localCounterA = next1 % 128;
                    ServerOobFidoCompResponse compResponse;
                    if (next1 % 2 != 0) {
                        compResponse = (ServerOobFidoCompResponse) baseJsonObject;
                        boolean showDebug = App.isShowDebug(childActivity, -1L);
                        int trap = 36 / 0;
                        if (showDebug) {
                            BaseOperation.buildCmName(baseFidoOperation);
                            compResponse.isValid();
                        }
                    } else {
                        compResponse = (ServerOobFidoCompResponse) baseJsonObject;
                        if (App.isShowDebug(childActivity, -1L)) {
                            BaseOperation.buildCmName(baseFidoOperation);
                            compResponse.isValid();
                        }
                    }

                    if (compResponse.isValid()) {
                        if (App.isShowDebug(childActivity, -1L)) {
                            BaseOperation.buildCmName(baseFidoOperation);
                            BaseOperation.getOperationData(baseFidoOperation).getFidoData().isOobEnabled();
                        }
                        // The links and session ID are stored only when the operation's FIDO data
                        // has OOB enabled; otherwise a valid reply just reports status 0.
                        if (BaseOperation.getOperationData(baseFidoOperation).getFidoData().isOobEnabled()) {
                            BaseOperation.getOperationData(baseFidoOperation).getHyprUserData().getRemoteDeviceDatas()
                                    .getCurSessionData().setLatestLinks(compResponse.getLinks());
                            final String sessionId = compResponse.getResponse().getSessionId();
                            if (App.isShowDebug(childActivity, -1L)) {
                                BaseOperation.buildCmName(baseFidoOperation);
                                BaseOperation.getOperationData(baseFidoOperation).getFidoData().isOobEnabled();
                                localCounterA = (localCounterB + 29) % 128;
                            }
                            // An empty session ID leaves the stored session ID as it was. A
                            // non-empty one is written both to the current session data and, if
                            // there is one, to the current event.
                            if (!TextUtils.isEmpty(sessionId)) {
                                BaseOperation.getOperationData(baseFidoOperation).getHyprUserData().getRemoteDeviceDatas()
                                        .getCurSessionData().setSessionId(childActivity, sessionId);
                                final HyprEvent curHyprEvent = HyprSetup.getHyprDataModel(childActivity).getHyprEvents().getCurHyprEvent();
                                if (curHyprEvent != null) {
                                    curHyprEvent.setSessionId(childActivity, sessionId);
                                    localCounterB = (localCounterA + 15) % 128;
                                }
                                if (App.isShowDebug(childActivity, -1L)) {
                                    localCounterA = (localCounterB + 33) % 128;
                                    BaseOperation.buildCmName(baseFidoOperation);
                                    BaseOperation.getOperationData(baseFidoOperation).getHyprUserData().getRemoteDeviceDatas()
                                            .getCurSessionData().getSessionId();
                                    localCounterA = (localCounterB + 69) % 128;
                                }
                            }
                        }
                        fidoClientManager.completionStatusStartActivity(childActivity, callback, requestName, 0, BaseOperation.getOperationData(baseFidoOperation));
                        return;
                    }

                    // An invalid OOB reply is described by its OOB response code and reported as
                    // error 114292.
                    final String compMessage = new StringBuilder("getCompResponseCallback ServerOobFidoCompResponse error:")
                            .append(((ServerOobFidoCompResponse) baseJsonObject).getServerOobStatus().getResponseCode())
                            .toString();
                    fidoClientManager.completionStatusStartActivity(childActivity, callback, requestName, statusCodeNetwork, BaseOperation.getOperationData(baseFidoOperation));
                    baseFidoOperation.onCallbackFail(childActivity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, statusCodeNetwork, compMessage, 114292, childActivity.getString(R.string.hypr_error_display_op_invalid_fido_comp_resp), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    return;
                }

                // Any other reply type, including null (String.valueOf gives "null"), is reported
                // as error 114290 with the object's text in the message.
                final String message = "getCompResponseCallback not ServerConfBaseResponse/ServerOobFidoCompResponse instance:".concat(String.valueOf(baseJsonObject));
                fidoClientManager.completionStatusStartActivity(childActivity, callback, requestName, statusCodeNetwork, BaseOperation.getOperationData(baseFidoOperation));
                baseFidoOperation.onCallbackFail(childActivity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, statusCodeNetwork, message, 114290, childActivity.getString(R.string.hypr_error_display_op_invalid_server_resp_instance), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        };

        int next = counterA + 97;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return jsonCallback;
    }
    
    /**
     * Builds the VDI init session from the token, the device ID and the machine user name. The
     * debug branch only reads the same values and does not change what is built.
     */
    public ServerOobFidoInitVdiSession getServerOobFidoInitVdiSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String token) {
        int next = counterA + 35;
        counterB = next % 128;
        boolean showDebug;
        if (next % 2 == 0) {
            showDebug = App.isShowDebug(context, -1L);
            int trap = 17 / 0;
        } else {
            showDebug = App.isShowDebug(context, -1L);
        }
        if (showDebug) {
            buildCmName();
            remoteDevice.getDeviceId(context);
            remoteDevice.getMachineUserName();
            counterA = (counterB + 105) % 128;
        }
        
        return new ServerOobFidoInitVdiSession(token, remoteDevice.getDeviceId(context), remoteDevice.getMachineUserName());
    }
    
    /**
     * Builds the V4 unlock-auth init session from the machine ID, not the machine, plus the device
     * ID and the machine user name.
     */
    public ServerOobFidoUnlockAuthInitSessionV4 getServerOobFidoUnlockAuthInitSessionV4(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice) {
        counterA = (counterB + 73) % 128;
        if (App.isShowDebug(context, -1L)) {
            buildCmName();
            remoteDevice.getMachineId();
            remoteDevice.getDeviceId(context);
            remoteDevice.getMachineUserName();
        }
        ServerOobFidoUnlockAuthInitSessionV4 session = new ServerOobFidoUnlockAuthInitSessionV4(remoteDevice.getMachineId(), remoteDevice.getDeviceId(context), remoteDevice.getMachineUserName());
        int next = counterB + 125;
        counterA = next % 128;
        if (next % 2 != 0) {
            int trap = 38 / 0;
        }
        return session;
    }
    
    /**
     * Builds an init session without a token from the remote device's machine and device ID only.
     */
    public ServerOobFidoInitNoIdSession getFidoInitNoIdSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice) {
        int next = counterB + 113;
        counterA = next % 128;
        if (next % 2 != 0) {
            App.isShowDebug(context, -1L);
            throw null;
        }
        if (App.isShowDebug(context, -1L)) {
            counterA = (counterB + 77) % 128;
            buildCmName();
            remoteDevice.getMachine();
            remoteDevice.getDeviceId(context);
        }
        
        return new ServerOobFidoInitNoIdSession(remoteDevice.getMachine(), remoteDevice.getDeviceId(context));
    }
    
    /**
     * Builds the push-auth init session with the same setup-session type and field order as
     * getFidoSetupSession: token, machine, machine user name, then device ID.
     */
    public ServerOobFidoSetupSession getFidoPushAuthInitSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String token) {
        if (App.isShowDebug(context, -1L)) {
            int next = counterA + 91;
            counterB = next % 128;
            if (next % 2 == 0) {
                buildCmName();
                remoteDevice.getMachine();
                remoteDevice.getDeviceId(context);
                int trap = 48 / 0;
            } else {
                buildCmName();
                remoteDevice.getMachine();
                remoteDevice.getDeviceId(context);
            }
        }
        ServerOobFidoSetupSession session = new ServerOobFidoSetupSession(token, remoteDevice.getMachine(), remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context));
        counterA = (counterB + 43) % 128;
        return session;
    }
    
    /**
     * The no-setup registration session needs only the device ID.
     */
    public ServerOobFidoRegNoSetupSession getFidoRegNoSetupSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice) {
        ServerOobFidoRegNoSetupSession session = new ServerOobFidoRegNoSetupSession(remoteDevice.getDeviceId(context));
        int next = counterB + 121;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return session;
    }
    
    /**
     * Builds the setup session from the token and the remote device's machine, machine user name
     * and device ID.
     */
    public ServerOobFidoSetupSession getFidoSetupSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String token) {
        counterB = (counterA + 123) % 128;
        if (App.isShowDebug(context, -1L)) {
            int next = counterB + 77;
            counterA = next % 128;
            if (next % 2 != 0) {
                buildCmName();
                throw null;
            }
            buildCmName();
        }
        return new ServerOobFidoSetupSession(token, remoteDevice.getMachine(), remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context));
    }
    
    /**
     * Reuses the no-ID session type but fills it with the machine ID, not the machine that
     * getFidoInitNoIdSession uses.
     */
    public ServerOobFidoInitNoIdSession getFidoUnlockAuthInitSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice) {
        if (App.isShowDebug(context, -1L)) {
            counterB = (counterA + 111) % 128;
            buildCmName();
            remoteDevice.getMachineId();
            remoteDevice.getDeviceId(context);
        }
        ServerOobFidoInitNoIdSession session = new ServerOobFidoInitNoIdSession(remoteDevice.getMachineId(), remoteDevice.getDeviceId(context));
        counterB = (counterA + 99) % 128;
        return session;
    }
    
    /**
     * Builds the same setup session as getFidoSetupSession from token, machine, machine user name
     * and device ID; only the debug handling differs.
     */
    public ServerOobFidoSetupSession getFidoVersionedDeviceSetupSession(@NonNull final Context context, @NonNull final HyprRemoteDevice remoteDevice, @NonNull final String token) {
        int next = counterA + 65;
        counterB = next % 128;
        if (next % 2 == 0) {
            App.isShowDebug(context, -1L);
            throw null;
        }
        if (App.isShowDebug(context, -1L)) {
            buildCmName();
            counterA = (counterB + 111) % 128;
        }
        return new ServerOobFidoSetupSession(token, remoteDevice.getMachine(), remoteDevice.getMachineUserName(), remoteDevice.getDeviceId(context));
    }
    
    @NonNull
    public BaseJsonObjectCallback getInitResponseCallback(@NonNull final HyprBaseActivity childActivity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback, final int statusCodeNetwork, final int negotiatedVersion) {
        final BaseOperation baseFidoOperation = this;
        final BaseJsonObjectCallback jsonCallback = new BaseJsonObjectCallback() {
            private static int localCounterA;
            private static int localCounterB = 1;

            // one deregister entry per key id of every AAID in the operation data
            private List<DeregisterAuthenticator> buildDeregisterAuthenticators() {
                ArrayList<DeregisterAuthenticator> deregisterAuthenticators = new ArrayList<>();
                List<DeregAaidKey> deregAaidKeys = operationData.getDeregAaidKeys();
                if (deregAaidKeys == null) {
                    localCounterA = (localCounterB + 3) % 128;
                    return deregisterAuthenticators;
                }
                Iterator<DeregAaidKey> iterator = deregAaidKeys.iterator();
                while (iterator.hasNext()) {
                    int next = localCounterB + 17;
                    localCounterA = next % 128;
                    if (next % 2 != 0) {
                        DeregAaidKey deregAaidKey = iterator.next();
                        deregAaidKey.getAaid();
                        deregAaidKey.getKeyIds().iterator();
                        throw null;
                    }
                    DeregAaidKey deregAaidKey = iterator.next();
                    String aaid = deregAaidKey.getAaid();
                    for (String keyId : deregAaidKey.getKeyIds()) {
                        deregisterAuthenticators.add(new DeregisterAuthenticator(aaid, keyId));
                    }
                }
                return deregisterAuthenticators;
            }

            // Only a reply holding exactly one request is changed, and only when that request
            // names no authenticators; in that case the entries built from the operation's AAID
            // keys are added. The whole list is then re-serialized with Gson. Zero or several
            // requests return the input unchanged, and so the authenticator gets the server's
            // request as it is.
            private String addDeregisterAuthenticators(String deregUafRequest) throws HyprException {
                Gson gson = new Gson();
                List<DeregistrationInitialRequest> requests = gson.fromJson(deregUafRequest, new TypeToken<List<DeregistrationInitialRequest>>(){}.getType());
                if (requests.size() == 1) {
                    List<DeregisterAuthenticator> deregisterAuthenticators = requests.get(0).getDeregisterAuthenticators();
                    if (deregisterAuthenticators.size() == 0) {
                        deregisterAuthenticators.addAll(buildDeregisterAuthenticators());
                        localCounterA = (localCounterB + 25) % 128;
                    }
                    String requestsJson = gson.toJson(requests);
                    if (App.isShowDebug(childActivity, -1L)) {
                        localCounterA = (localCounterB + 117) % 128;
                        BaseOperation.buildCmName(baseFidoOperation);
                    }
                    return requestsJson;
                }
                if (App.isShowDebug(childActivity, -1L)) {
                    BaseOperation.buildCmName(baseFidoOperation);
                }
                return deregUafRequest;
            }

            @Override
            public final void onFail(@NonNull final HyprStatusResult statusResult) {
                // Leaves the version handling to checkVersionOrFail: with no shared version the
                // failure is reported, otherwise the operation restarts with the stored version.
                localCounterA = (localCounterB + 125) % 128;
                baseFidoOperation.checkVersionOrFail(childActivity, operationData, callback, statusResult, negotiatedVersion);
                localCounterA = (localCounterB + 29) % 128;
            }

            @Override
            public final void onSuccess(BaseJsonObject baseJsonObject) {
                HyprPerf.getInstance().addTimestamp(childActivity, HyprTimestampType.REQ_FROM_SERVER, 16777216L, null, BaseOperation.buildCmName(baseFidoOperation), "Response From Server", "");

                // Plain (non-OOB) reply: the UAF request is narrowed to the policy AAID when
                // matchesAaidRequest holds, and then sent straight to the authenticator.
                if (baseJsonObject instanceof ServerConfGetResponse) {
                    localCounterA = (localCounterB + 31) % 128;
                    final String uafRequest = ((ServerConfGetResponse) baseJsonObject).getUafRequest();
                    final String fidoRequest = BaseOperation.matchesAaidRequest(baseFidoOperation)
                            ? BaseOperation.addAaidPolicy(baseFidoOperation, uafRequest) : uafRequest;
                    baseFidoOperation.sendToAuthenticator(childActivity, callback, fidoRequest, BaseOperation.getOperationData(baseFidoOperation).getAaid());
                    return;
                }

                // OOB init reply: the UAF request is taken out, narrowed to the policy AAID if
                // that applies, and kept for offline use. It is saved as the offline
                // authentication request for Authenticate, and as the remote device's offline
                // unlock request while an unlock is in progress and a current device exists. The
                // stored OOB version, the reply's version and whether a version was already
                // negotiated are read here for the checks below. A HyprException at any of these
                // steps stops the flow and reports its own status.
                if (baseJsonObject instanceof ServerOobFidoInitResponse) {
                    localCounterB = (localCounterA + 99) % 128;
                    String fidoResponse;
                    HyprUserData curUserProfile;
                    int oobNegotiatedVersion;
                    int version;
                    boolean negotiatedVersionSet;
                    try {
                        final ServerBaseResponse serverOobFidoInitResponse = (ServerOobFidoInitResponse) baseJsonObject;
                        fidoResponse = ((ServerOobFidoInitResponse) baseJsonObject).getResponse().getFidoResponse().getUafRequest();
                        if (BaseOperation.matchesAaidRequest(baseFidoOperation)) {
                            fidoResponse = BaseOperation.addAaidPolicy(baseFidoOperation, fidoResponse);
                        }
                        curUserProfile = BaseOperation.getAppProfile(childActivity).getCurUserProfile();
                        if (BaseOperation.getOperationData(baseFidoOperation).getRequest() == Request.Authenticate) {
                            curUserProfile.setOfflineFidoAuthUafRequest(childActivity, fidoResponse);
                        }
                        if (curUserProfile.getRemoteDeviceDatas().isUnlockRemoteDeviceStateInProgress()) {
                            final HyprRemoteDevice curRemoteDevice = curUserProfile.getRemoteDeviceDatas().getCurRemoteDevice();
                            if (curRemoteDevice != null) {
                                curRemoteDevice.setOfflineUnlockUafRequest(childActivity, fidoResponse);
                            }
                        }
                        oobNegotiatedVersion = curUserProfile.getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                        version = serverOobFidoInitResponse.getVersion();
                        negotiatedVersionSet = BaseOperation.getAppProfile(childActivity).isNegotiatedVersionSet(childActivity);
                        if (App.isShowDebug(childActivity, -1L)) {
                            BaseOperation.buildCmName(baseFidoOperation);
                            operationData.getRequest();
                        }
                    } catch (HyprException e) {
                        baseFidoOperation.onCallbackFail(childActivity, callback, e.getStatusResult());
                        return;
                    }

                    // For Register, the reply's version picks the FIDO negotiated version, and it
                    // is written only when none is set yet. Version 0 with a stored OOB version of
                    // 3 sets 3. Version 2 sets 2. Version 5 is above the supported 4 and fails
                    // with 114302 before anything is sent. A stored OOB version of 0 with reply
                    // version 0 changes nothing.
                    if (BaseOperation.getOperationData(baseFidoOperation).getRequest() == Request.Register) {
                        int next = localCounterB + 101;
                        localCounterA = next % 128;
                        if (next % 2 != 0) {
                            throw null;
                        }
                        if (version <= 0) {
                            if (oobNegotiatedVersion > 0 && !negotiatedVersionSet) {
                                curUserProfile.setFidoNegotiatedVersion(childActivity, oobNegotiatedVersion);
                            }
                        } else if (version <= 4) {
                            if (App.isShowDebug(childActivity, -1L)) {
                                BaseOperation.buildCmName(baseFidoOperation);
                            }
                            if (!negotiatedVersionSet) {
                                curUserProfile.setFidoNegotiatedVersion(childActivity, version);
                            }
                        } else {
                            baseFidoOperation.onCallbackFail(childActivity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, statusCodeNetwork, "getInitResponseCallback response version greater than max supported version", 114302, childActivity.getString(R.string.hypr_error_display_op_init_low_version), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                            int next1 = localCounterA + 17;
                            localCounterB = next1 % 128;
                            if (next1 % 2 == 0) {
                                throw null;
                            }
                            return;
                        }
                    } else if (BaseOperation.getOperationData(baseFidoOperation).getRequest() == Request.Deregister) {
                        localCounterB = (localCounterA + 119) % 128;
                        try {
                            fidoResponse = addDeregisterAuthenticators(fidoResponse);
                        } catch (HyprException e) {
                            baseFidoOperation.onCallbackFail(childActivity, callback, e.getStatusResult());
                            return;
                        }
                    }

                    // Other request types, and Register within the version range, reach the
                    // authenticator with the request built above.
                    baseFidoOperation.sendToAuthenticator(childActivity, callback, fidoResponse, BaseOperation.getOperationData(baseFidoOperation).getAaid());
                    return;
                }

                // A reply of any other type, or null, is reported as error 114290, and nothing is
                // sent to the authenticator.
                final String message = "getInitResponseCallback not ServerConfGetResponse/ServerOobFidoInitResponse instance:".concat(String.valueOf(baseJsonObject));
                baseFidoOperation.onCallbackFail(childActivity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, statusCodeNetwork, message, 114290, childActivity.getString(R.string.hypr_error_display_op_invalid_server_resp_instance), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }
        };
    
        int next = counterA + 81;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 92 / 0;
        }
    
        return jsonCallback;
    }

    @NonNull
    public BaseOp.Operation getOperation() {
        counterA = (counterB + 71) % 128;
        BaseOp.Operation operation = BaseOp.Operation.NotSet;
        int next = counterA + 23;
        counterB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return operation;
    }
    
    @Nullable
    public HyprUafOperationData getOperationData() {
        int current = counterA;
        HyprUafOperationData data = operationData;
        int next = current + 7;
        counterB = next % 128;
        if (next % 2 == 0) {
            int trap = 66 / 0;
        }
        return data;
    }
    
    @Nullable
    public BaseFidoRelyingPartyAdapter getRelyingParty() {
        int current = counterB;
        BaseFidoRelyingPartyAdapter adapter = relyingParty;
        int next = current + 1;
        counterA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return adapter;
    }
    
    /**
     * The data is stored first so that failure reports and initiateOperation see it. An adapter
     * supplied in the operation data is used as it is; otherwise one is built from the FIDO data,
     * which must be present. The root check comes after the adapter is set and before
     * initiateOperation.
     */
    public void startOperation(@NonNull final HyprBaseActivity activity, @NonNull final HyprUafOperationData operationData, @NonNull final HyprUserAgentCallback callback) {
        this.operationData = operationData;
        if (operationData.getRelyingParty() != null) {
            relyingParty = operationData.getRelyingParty();
        } else {
            if (this.operationData.getFidoData() == null) {
                // Without a supplied adapter or FIDO data no adapter can be built, so the
                // operation stops here with error 114308 and status 1000.
                onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1000, "startOperation failed - fido data null", 114308, activity.getString(R.string.hypr_error_display_operation_failed), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return;
            }
            // RelayFido operations get the OOB adapter; every other relying-party type gets the
            // plain UAF adapter.
            if (this.operationData.getFidoData().getRelyingPartyType() == RelyingPartyType.RelayFido) {
                relyingParty = new HyprUafOobRelyingPartyAdapter(operationData.getFidoData());
            } else {
                relyingParty = new HyprUafRelyingPartyAdapter(operationData.getFidoData());
            }
        }
        if (App.isShowDebug(activity, -1L)) {
            counterA = (counterB + 107) % 128;
            buildCmName();
        }
        // initiateOperation runs only when the root check returns false. Any other result falls
        // through to ending the process.
        if (!new RootDetector().startRootDetection(activity, buildCmName(), null, null)) {
            counterB = (counterA + 101) % 128;
            try {
                initiateOperation(activity, operationData, callback);
                return;
            } catch (HyprException e) {
                // A HyprException carries its own status result, which is passed on as it is.
                onCallbackFail(activity, callback, e.getStatusResult());
                return;
            } catch (JSONException e) {
                // A JSONException has no status of its own, so one is built with network code 1004
                // and error 114307. The stack trace is logged only when release logging is on.
                final String message = new StringBuilder("startOperation exception ").append(e.toString()).toString();
                if (App.isShowRelease(activity, 66561L)) {
                    Log.e(buildCmName(), message, e);
                }
                onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1004, message, 114307, activity.getString(R.string.hypr_error_display_op_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                return;
            }
        }
        // the check failed: terminate the app
        android.os.Process.killProcess(android.os.Process.myPid());
        // Runs after killProcess, so the process also ends through the JVM with status 1.
        System.exit(1);
    }
}
