/*
 * Holds push-notification state: the push channel token, the push id, the last used push session
 * id, a flag that asks for a token refresh, and a pending authentication payload map. The
 * constructor loads all five from storage, and each setter updates its field and then writes it
 * back, so the getters return the cached values without reading storage. Incoming payload maps are
 * judged by isValidHyprPushPayloadAvailable, which combines a registration test, the current
 * session's out-of-band authorization state, payload validity, session reuse against
 * lastPushSessionId and a registered-machine lookup.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprPushNotificationAdapter;
import com.mirinix.hyprandroidcommon.useragent.HyprInit;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

@Keep
public class HyprPnaData extends BaseData {
    /**
     * Fixed version for Java serialization; changing it makes previously serialized instances fail
     * to deserialize.
     */
    private static final long   serialVersionUID                    = 42L;
    private String              pushChannelId                       = null;
    private String              pushId                              = null;
    private String              lastPushSessionId                   = null;
    private boolean             updateFirebaseTokenNeeded           = false;

    /**
     * A push payload kept for later authentication; when it holds INTENT_KEY_PUSH_EXPIRE_TIME,
     * that value is an epoch time in milliseconds written as a decimal string.
     */
    private Map<String, String>  pendingAuthenticationData          = null;


    /**
     * Empty-string, false and empty-map defaults are passed for keys that have no stored value.
     */
    private void loadState(@NonNull final Context ctx) {
        pushChannelId            = getEncDataUpgradeSp(ctx, pushChannelIdKey(), "");
        pushId                   = getEncDataUpgradeSp(ctx, pushIdKey(),        "");

        updateFirebaseTokenNeeded  = HyprPrefs.getSettingsParam(ctx, updateFirebaseTokenNeededKey(), false);

        pendingAuthenticationData  = HyprPrefs.getSettingsParam(ctx, pendingAuthenticationDataKey(), new HashMap<>());

        lastPushSessionId        = getEncDataUpgradeSp(ctx, lastPushSessionIdKey(), "");
    } // loadState


    /**
     * State is read once here; a setter called on another instance writes storage but does not
     * refresh this instance's fields.
     */
    public HyprPnaData(@NonNull final Context ctx) {
        loadState(ctx);
    } // constructor


    // Getters and setters
    public void clearPendingAuthenticationData(@NonNull final Context ctx) {
        // Clearing stores an empty map rather than null, and it goes through the setter, so it is
        // logged and persisted too.
        setPendingAuthenticationData(ctx, new HashMap<>());
    } // clearPendingAuthenticationData


    @NonNull
    public String getLastPushSessionId(@NonNull final Context ctx) {
        // Returns the cached field; ctx is not used.
        return lastPushSessionId;
    } // getLastPushSessionId


    @Override
    @NonNull
    public String getLogTag() {
        return "HYPR_CM_" + this.getClass().getSimpleName();
    } // getLogTag


    @Nullable
    public HyprMachineProfileData getMachineFromPayload(@NonNull final Context ctx, @NonNull final Map<String, String> dicPayload) {
        // Returns HyprMachine object from payload. Returns null if there is no registered machine for that sgid/isv combo or if the payload is invalid.
        final String sgid = HyprPushPayloadAdapter.getPushPayloadIdFromMap(ctx, dicPayload);
        final String isv  = HyprPushPayloadAdapter.getPushPayloadFromMap(ctx, dicPayload);

        // Both identifiers are required; if either is empty or null, null is returned without
        // querying the database.
        if(TextUtils.isEmpty(sgid) || TextUtils.isEmpty(isv)) {
            return null;
        } // if

        return HyprInit.getInstance().getHyprDbAdapter().getHyprMachineProfileDataFromPushPayload(ctx, sgid, isv);
    } // getMachineFromPayload


    @NonNull
    public Map<String, String> getPendingAuthenticationData(@NonNull final Context ctx) {
        // Returns the cached map itself, so callers that change it change this object's state
        // without persisting it.
        return pendingAuthenticationData;
    } // getPendingAuthenticationData


    @NonNull
    public String getPushChannelId() {
        return pushChannelId;
    } // getPushChannelId


    @NonNull
    public String getPushId() {
        return pushId;
    } // getPushId


    public boolean isPendingAuthenticationAvailableAndActive(@NonNull final Context ctx) {
        Map<String, String> dicpendingAuthenticationData = getPendingAuthenticationData(ctx);
        // An empty map is rewritten as empty in storage before returning false.
        if(dicpendingAuthenticationData.isEmpty()) {
            clearPendingAuthenticationData(ctx);
            return false;
        } // if

        // If the pendingAuthenticationData has an expire time in it and its session was not used yet, check if it has not timed out.
        if(dicpendingAuthenticationData.containsKey("INTENT_KEY_PUSH_EXPIRE_TIME")) {
            // The result is compared with equals, so this session id must not be null.
            final String slastPushSessionId = HyprPushPayloadAdapter.getPushSessionIdFromMap(ctx, dicpendingAuthenticationData);

            // If the pending payload's session id equals the last used one, the block is skipped
            // and the data is cleared below.
            if(!slastPushSessionId.equals(getLastPushSessionId(ctx))) {
                // The stored value must parse as a long; Long.parseLong throws on anything else,
                // and nothing here catches it.
                final long milliseconds = Long.parseLong(dicpendingAuthenticationData.get("INTENT_KEY_PUSH_EXPIRE_TIME"));
                // Example: with an expiry of 1,000,060,000 and a current time of 1,000,000,000,
                // the data is still active and true is returned.
                if(System.currentTimeMillis() < milliseconds) {
                    return true;
                } // if

                // Expired data is reported as inactive but, unlike the other false paths, it is
                // left in place.
                return false;
            } // if
        } // if

        // Reached when there is no expiry key or the session id was already used; both cases drop
        // the pending data.
        clearPendingAuthenticationData(ctx);
        return false;
    } // isPendingAuthenticationAvailableAndActive


    public boolean isUpdateFirebaseTokenNeeded() {
        return updateFirebaseTokenNeeded;
    } // isUpdateFirebaseTokenNeeded


    public boolean isValidHyprPushPayloadAvailable(@NonNull final Context ctx, @NonNull final Map<String, String> dicPayload) {
        boolean isRegistration              = isRegistrationPayload(ctx, dicPayload);
        boolean isOobPushAuthStarted        = HyprSetup.getHyprDataModel(ctx).getUserData().getRemoteDeviceDatas().getCurSessionData().isOobPushAuthorizationStarted();
        boolean isPayloadValid              = HyprPushPayloadAdapter.isPayloadValidFromMap(ctx, dicPayload);

        boolean isSessionIdAlreadyUsed = false;

        // Session reuse is only checked while no out-of-band push authorization is running.
        // Otherwise the payload is rejected anyway and the flag stays false and is only logged.
        if(!isOobPushAuthStarted) {
            final String slastPushSessionId = HyprPushPayloadAdapter.getPushSessionIdFromMap(ctx, dicPayload);
            if(slastPushSessionId.equals(getLastPushSessionId(ctx))) {
                isSessionIdAlreadyUsed = true;
            } // if
        } // if

        // The machine lookup runs on every call, even when the registration test alone already
        // decides the result.
        boolean doesMachineFromPayloadExist = isValidMachineFromPayload(ctx, dicPayload);

        // A registration payload passes whatever the other flags say. Otherwise all four must
        // hold: for example, valid payload, unused session and existing machine give true, but the
        // same payload while out-of-band authorization has started gives false.
        boolean isValid = isRegistration || (!isOobPushAuthStarted && isPayloadValid && !isSessionIdAlreadyUsed && doesMachineFromPayloadExist);

        // Logs every input of the decision so that a rejected payload can be traced.
        addSupportLog(ctx, 1024L, "isValidHyprPushPayloadAvailable: "                           + isValid +
                                               "\n\tisOobPushAuthorizationStarted: "                         + isOobPushAuthStarted +
                                               "\n\tisPayloadValid:                "                          + isPayloadValid +
                                               "\n\tisSessionIdAlreadyUsed:        "                            + isSessionIdAlreadyUsed +
                                               "\n\tdoesMachineFromPayloadExist:   "                     + doesMachineFromPayloadExist, 2049L, null);

        return isValid;
    } // isValidHyprPushPayloadAvailable


    public boolean isValidMachineFromPayload(@NonNull final Context ctx, @NonNull final Map<String, String> dicPayload) {
        // Returns true if there is a registered machine for that sgid/isv combo of the payload. Otherwise false.
        final String sgid = HyprPushPayloadAdapter.getPushPayloadIdFromMap(ctx, dicPayload);
        final String isv  = HyprPushPayloadAdapter.getPushPayloadFromMap(ctx, dicPayload);

        if(TextUtils.isEmpty(sgid) || TextUtils.isEmpty(isv)) {
            return false;
        } // if

        final HyprMachineProfileData machineFromPayload = HyprInit.getInstance().getHyprDbAdapter().getHyprMachineProfileDataFromPushPayload(ctx, sgid, isv);
        // The machine must exist and also report isValidAndSetup.
        if((machineFromPayload == null) || !machineFromPayload.isValidAndSetup()) {
            return false;
        } // if

        return true;
    } // isValidMachineFromPayload


    public void setIsUpdateFirebaseTokenNeeded(@NonNull final Context ctx, final boolean isUpdateFirebaseTokenNeeded) {
        // The field is updated before the write, so later reads on this instance see the new value
        // at once.
        updateFirebaseTokenNeeded = isUpdateFirebaseTokenNeeded;

        HyprPrefs.setSettingsParam(ctx, updateFirebaseTokenNeededKey(), isUpdateFirebaseTokenNeeded);
    } // setIsUpdateFirebaseTokenNeeded


    public void setLastPushSessionId(@NonNull final Context ctx, @NonNull final String lastPushSessionId) {
        try {
            this.lastPushSessionId = lastPushSessionId;

            // If this write throws, the exception is swallowed and the field keeps the new value,
            // while a later load returns what was previously stored.
            setEncDataUpgradeSp(ctx, lastPushSessionIdKey(), lastPushSessionId);
        }catch (Exception e) {
            // The exception is logged only when App.isShowRelease returns true; otherwise it is
            // silently ignored.
            if (App.isShowRelease(ctx, -1L) == true) {
                Log.e(getLogTag(), "setLastPushSessionId exception", e);
            } // if
        } // catch
    } // setLastPushSessionId


    public void setPendingAuthenticationData(@NonNull final Context ctx, @NonNull final Map<String, String> dicPendingAuthenticationData) {
        String valuesPutIntoHM = "";
        // Builds a single log line listing every key and value of the new map.
        for (Iterator<String> it = dicPendingAuthenticationData.keySet().iterator(); it.hasNext(); ) {
            String key = it.next();
            valuesPutIntoHM += " || Key: " + key + " Value: " + dicPendingAuthenticationData.get(key);
        }
        addSupportLog(ctx, 1024L, " setPendingAuthenticationData: " + valuesPutIntoHM, 2049L, null);

        // The caller's map reference is kept as is, not copied.
        pendingAuthenticationData = dicPendingAuthenticationData;

        HyprPrefs.setSettingsParam(ctx, pendingAuthenticationDataKey(), pendingAuthenticationData);
    } // setPendingAuthenticationData


    public void setPendingAuthenticationDataWithTimestamp(@NonNull final Context ctx, @NonNull final Map<String, String> dicPendingAuthenticationData) {
        // Changes the caller's map in place. The expiry is now plus the adapter timeout: at
        // 1,000,000 ms with a 30,000 ms timeout, "1030000" is stored.
        dicPendingAuthenticationData.put("INTENT_KEY_PUSH_EXPIRE_TIME", String.valueOf(System.currentTimeMillis() + HyprPushNotificationAdapter.getInstance().getTimeoutInMs()));

        setPendingAuthenticationData(ctx, dicPendingAuthenticationData);
    } // setPendingAuthenticationDataWithTimestamp


    public void setPushChannelId(@NonNull final Context ctx, @NonNull final String pushChannelId) {
        this.pushChannelId = pushChannelId;

        // An empty token requests a refresh through the persisted flag; the empty value is still
        // stored below.
        if(pushChannelId.isEmpty()) {
            addSupportLog(ctx, 1024L, "pushToken empty, will refresh on next session", 2049L, null);
            setIsUpdateFirebaseTokenNeeded(ctx, true); // start the push token refresh action
        } // if

        try {
            setEncDataUpgradeSp(ctx, pushChannelIdKey(), pushChannelId);
        }catch (Exception e) {
            if (App.isShowRelease(ctx, -1L) == true) {
                Log.e(getLogTag(), "setPushChannelId exception", e);
            } // if
        } // catch
    } // setPushChannelId


    public void setPushId(@NonNull final Context ctx, @NonNull final String pushId) {
        try {
            // As with the other setters, the field is assigned before the write, so a failed write
            // leaves memory and storage different.
            this.pushId = pushId;

            setEncDataUpgradeSp(ctx, pushIdKey(), pushId);
        }catch (Exception e) {
            if (App.isShowRelease(ctx, -1L) == true) {
                Log.e(getLogTag(), "setPushId exception", e);
            } // if
        } // catch
    } // setPushId



    // Class methods
    private static @NonNull String pushIdKey() {
        // Storage key names; renaming any of them leaves previously stored values unreachable.
        return "HyprPnaData_PushId";
    } // pushIdKey


    private static @NonNull String pushChannelIdKey() {
        return "HyprPnaData_PushChannelId";
    } // pushChannelIdKey


    private static @NonNull String lastPushSessionIdKey() {
        return "HyprPnaData_LastPushSessionId";
    } // lastPushSessionIdKey


    private static @NonNull String pendingAuthenticationDataKey() {
        return "HyprPnaData_PendingAuthenticationData";
    } // pendingAuthenticationDataKey


    private static @NonNull String updateFirebaseTokenNeededKey() {
        // Uses a different prefix from the other keys; the flag is read and written under exactly
        // this name.
        return "HYPR_APP_IsUpdateFirebaseTokenNeeded";
    } // updateFirebaseTokenNeededKey


    /**
     * Requires the payload id to equal the fixed registration identifier and the second payload
     * field to be non-empty; machine lookup and session checks play no part.
     */
    private static boolean isRegistrationPayload(@NonNull final Context ctx, @NonNull final Map<String, String> dicPayload) {
        final String sgid = HyprPushPayloadAdapter.getPushPayloadIdFromMap(ctx, dicPayload);
        final String isv  = HyprPushPayloadAdapter.getPushPayloadFromMap(ctx, dicPayload);

        if (!TextUtils.isEmpty(sgid)) {
            if (sgid.equals("com.mirinix.shove.registration")) {
                if (!TextUtils.isEmpty(isv)) {
                    return true;
                } // if
            } // if
        } // if

        return false;
    } // isRegistrationPayload
} // class
