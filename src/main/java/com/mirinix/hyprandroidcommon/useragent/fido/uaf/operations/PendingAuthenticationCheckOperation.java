/*
 * Asks the relying party server whether an out-of-band authentication is pending for the current
 * remote device. initiateOperation checks the operation data and reads the negotiated version from
 * the app profile. It signs rpAppId, deviceId, machineId and machineUserName with a key from the
 * remote device, builds the JSON body in buildInitialRequest, and posts it only when the version
 * is 4 or higher. The reply goes to the callback built in buildCallback, which either stores the
 * pending-authentication data or reports a failure to the user agent callback.
 */
package com.mirinix.hyprandroidcommon.useragent.fido.uaf.operations;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedDevicePendingAuthenticationCheck;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseFidoRelyingPartyAdapter;
import com.mirinix.hyprandroidcommon.relyingpartyadapter.BaseJsonObjectCallback;
import com.mirinix.hyprandroidcommon.ui.activities.HyprBaseActivity;
import com.mirinix.hyprandroidcommon.useragent.HyprUserAgentCallback;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafOperationData;
import com.mirinix.hyprandroidcommon.useragent.data.profiles.HyprAppProfile;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPnaData;
import com.mirinix.hyprandroidcommon.utils.perf.HyprPerf;
import com.mirinix.hyprandroidcommon.utils.perf.HyprTimestampType;

import java.util.AbstractMap;
import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONException;

/**
 * Sends an OOB pending authentication check to the relying party server.
 */
public final class PendingAuthenticationCheckOperation extends BaseOperation {
    /**
     * Prefix for log tags and perf timestamps; the anonymous callback reads it through getTag.
     */
    private final String tag = "HYPR_CM_" + PendingAuthenticationCheckOperation.class.getSimpleName();

    private static final long serialVersionUID = 42L;
    private static int sequence = 1;
    private static int counter;

    /**
     * Wraps the user agent callback in a relying party callback. On success, the server JSON is
     * flattened into a string map and stored as pending-authentication data if it is a valid push
     * payload. Otherwise the user agent callback gets a failure. The version is captured so a
     * server failure can be passed to checkVersionOrFail with the same value the request was sent
     * with.
     */
    @NonNull
    private BaseJsonObjectCallback buildCallback(@NonNull final HyprBaseActivity activity,
                                                 @NonNull final HyprUafOperationData hyprUafOperationData,
                                                 @NonNull final HyprUserAgentCallback callback,
                                                 final int version) {
        BaseJsonObjectCallback baseJsonObjectCallback;
        // Keeps the outer operation reachable from inside the anonymous class for getTag,
        // onCallbackFail and checkVersionOrFail.
        final PendingAuthenticationCheckOperation pendingAuthenticationCheckOperation = this;
        baseJsonObjectCallback = new BaseJsonObjectCallback() {
            private static int counter;
            private static int sequence = 1;

            @Override
            public final void onSuccess(final BaseJsonObject result) {
                // Records the time the response arrived before any parsing; onFail records the
                // same timestamp type, so both outcomes are measured.
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null, PendingAuthenticationCheckOperation.getTag(pendingAuthenticationCheckOperation), "Pending Authentication Response From Server", "");
                try {
                    // Each top-level key of the response becomes a map entry, with its value read
                    // through getString. A read that raises JSONException skips the payload check
                    // and goes to the catch block.
                    final AbstractMap<String, String> data = new HashMap<>();
                    for (final Iterator iterator = result.getJsonObject().keys(); iterator.hasNext(); ) {
                        final String next = (String) iterator.next();
                        data.put(next, result.getJsonObject().getString(next));
                    }
                    final HyprPnaData hyprPnaData = BaseOperation.createPnaData(activity);
                    final Context context = activity;
                    // Only a payload that passes this check is stored and reported as success; any
                    // other payload falls through to the "payload not available" failure below.
                    if (hyprPnaData.isValidHyprPushPayloadAvailable(context, data)) {
                        hyprPnaData.setPendingAuthenticationDataWithTimestamp(context, data);
                        // The return keeps a stored payload from also reaching the failure path
                        // after the try block.
                        callback.onSuccess(activity);
                        return;
                    }
                } catch (final JSONException jsonException) {
                    final String jsonMessage = "getBaseJsonObjectCallback onSuccess jsonException: " + String.valueOf(jsonException);
                    if (App.isShowRelease(activity, 66561L)) {
                        Log.e(PendingAuthenticationCheckOperation.getTag(pendingAuthenticationCheckOperation), jsonMessage, jsonException);
                    }
                    // JSON read errors are reported with detail code 114510, and the support
                    // action is offered.
                    pendingAuthenticationCheckOperation.onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1115, jsonMessage, 114510, activity.getString(R.string.hypr_error_display_op_pending_auth_check_json_exception), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
                    int i = counter + 37;
                    sequence = i % 128;
                    if (i % 2 == 0) {
                        throw null;
                    }
                    return;
                }
                // Reached only when parsing succeeded but the map was not a valid push payload;
                // the whole result object is put in the message.
                final String message = "getBaseJsonObjectCallback onSuccess push payload not available: " + String.valueOf(result);
                if (App.isShowRelease(activity, 66561L)) {
                    int i = counter + 77;
                    sequence = i % 128;
                    Log.e(PendingAuthenticationCheckOperation.getTag(pendingAuthenticationCheckOperation), message);
                    if (i % 2 == 0) {
                        throw new ArithmeticException("/ by zero");
                    }
                }
                // Reports detail code 114511, separate from the JSON error code so the two cases
                // can be told apart.
                pendingAuthenticationCheckOperation.onCallbackFail(activity, callback, new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1115, message, 114511, activity.getString(R.string.hypr_error_display_op_pending_auth_check_payload_invalid), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
            }

            // A server failure is not reported directly; after the timestamp, checkVersionOrFail
            // receives the status and the captured version.
            @Override
            public final void onFail(@NonNull final HyprStatusResult hyprStatusResult) {
                counter = (sequence + 83) % 128;
                HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_FROM_SERVER,
                        16777216L,
                        null, PendingAuthenticationCheckOperation.getTag(pendingAuthenticationCheckOperation), "Pending Authentication Response From Server", "");
                pendingAuthenticationCheckOperation.checkVersionOrFail(activity, hyprUafOperationData, callback, hyprStatusResult, version);
                counter = (sequence + 77) % 128;
            }
        };
        int i2 = counter + 75;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return baseJsonObjectCallback;
    }

    /**
     * Static accessor for an operation's tag, used from the anonymous callback.
     */
    public static String getTag(PendingAuthenticationCheckOperation operation) {
        int i = sequence + 103;
        counter = i % 128;
        int i1 = i % 2;
        String tag = operation.tag;
        if (i1 != 0) {
            throw null;
        }
        return tag;
    }

    /**
     * Checks the five inputs in a fixed order and throws HyprException with code 1305 for the
     * first one that is null or empty (TextUtils.isEmpty treats both alike). Detail codes run from
     * 114512 for rpAppId to 114516 for msgHmac. For example, if both machineId and msgHmac are
     * empty, only 114514 is raised. When all pass, the method returns the model as a Gson tree.
     */
    @NonNull
    private JsonObject buildInitialRequest(@NonNull final Context context,
                                          @NonNull final String rpAppId,
                                          @NonNull final String deviceId,
                                          @NonNull final String machineId,
                                          @NonNull final String machineUserName,
                                          @NonNull final String msgHmac,
                                          final int version) throws HyprException, JSONException {
        ServerOobVersionedDevicePendingAuthenticationCheck serverOobVersionedDevicePendingAuthenticationCheck;
        if (TextUtils.isEmpty(rpAppId)) {
            String message = "getInitialRequest invalid rpAppId";
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, message);
                counter = (sequence + 47) % 128;
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114512, context.getString(R.string.hypr_error_display_op_pending_auth_check_rpAppId_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(deviceId)) {
            String message = "getInitialRequest invalid deviceId";
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, message);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114513, context.getString(R.string.hypr_error_display_op_pending_auth_check_deviceId_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(machineId)) {
            String message = "getInitialRequest invalid machineId";
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, message);
                counter = (sequence + 123) % 128;
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114514, context.getString(R.string.hypr_error_display_op_pending_auth_check_machineId_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(machineUserName)) {
            String message = "getInitialRequest invalid machineUserName";
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, message);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114515, context.getString(R.string.hypr_error_display_op_pending_auth_check_machineUserName_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else if (TextUtils.isEmpty(msgHmac)) {
            String message = "getInitialRequest invalid msgHmac";
            if (App.isShowRelease(context, 66561L)) {
                Log.e(tag, message);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114516, context.getString(R.string.hypr_error_display_op_pending_auth_check_msgHmac_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // Built only after every field has passed its check, so the model never holds an empty
        // field from this path.
        serverOobVersionedDevicePendingAuthenticationCheck = new ServerOobVersionedDevicePendingAuthenticationCheck(rpAppId, deviceId, machineId, machineUserName, msgHmac);
        // The version is set separately from the constructor and must happen before getGsonObject
        // so it appears in the serialized body.
        serverOobVersionedDevicePendingAuthenticationCheck.setVersion(version);
        JsonObject jsonObject = serverOobVersionedDevicePendingAuthenticationCheck.getGsonObject();
        int i2 = counter + 75;
        sequence = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
        return jsonObject;
    }

    /**
     * @see BaseOperation#initiateOperation(HyprBaseActivity, HyprUafOperationData, HyprUserAgentCallback)
     */
    @Override
    public final void initiateOperation(@NonNull final HyprBaseActivity activity,
                                         @NonNull final HyprUafOperationData hyprUafOperationData,
                                         @NonNull final HyprUserAgentCallback callback) throws HyprException, JSONException {
        // Either the adapter or the FIDO data may be null; both are checked together below.
        BaseFidoRelyingPartyAdapter fidoRelyingPartyAdapter = getRelyingParty();
        HyprUafFidoData hyprUafFidoData = hyprUafOperationData.getFidoData();
        if (fidoRelyingPartyAdapter != null) {
            int i2 = sequence + 15;
            counter = i2 % 128;
            if (i2 % 2 != 0) {
                throw null;
            }
        }
        // A missing adapter or missing FIDO data gives the same code 1305 and detail code 114300.
        if (fidoRelyingPartyAdapter == null || hyprUafFidoData == null) {
            String message = "initiateOperation relying party or fidoData null";
            if (App.isShowRelease(activity, 66561L)) {
                Log.e(tag, message);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, message, 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        HyprRemoteDevice remoteDevice = hyprUafOperationData.getHyprUserData().getRemoteDeviceDatas().getCurRemoteDevice();
        String str3;
        // Only the current remote device is checked here; without it there is no machine id, user
        // name or HMAC key, so the operation stops with detail code 114303.
        if (remoteDevice == null) {
            str3 = "initiateOperation deviceData null";
            if (App.isShowRelease(activity, 66561L)) {
                int i1 = counter + 117;
                sequence = i1 % 128;
                if (i1 % 2 == 0) {
                    Log.e(tag, str3);
                    throw null;
                }
                Log.e(tag, str3);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, str3, 114303, activity.getString(R.string.hypr_error_display_op_init_machine_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        HyprAppProfile appProfile = hyprUafOperationData.getHyprAppProfile();
        String str4;
        // A missing profile reuses detail code 114300, the same as a missing adapter or FIDO data.
        if (appProfile == null) {
            str4 = "initiateOperation hyprAppProfile null";
            if (App.isShowRelease(activity, 66561L)) {
                sequence = (counter + 111) % 128;
                Log.e(tag, str4);
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1305, str4, 114300, activity.getString(R.string.hypr_error_display_op_init_null), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        // Read once and passed to both the callback and the request body, so the version the
        // server sees matches the one used when handling a failure.
        int negotiatedRpVersion = appProfile.getNegotiatedRpVersion(activity);
        BaseJsonObjectCallback baseJsonObjectCallback = buildCallback(activity, hyprUafOperationData, callback, negotiatedRpVersion);

        // Get the device id from HyprAppProperties
        HyprAppProperties hyprAppProperties = new HyprAppProperties(activity);
        // Build the request
        String deviceId = hyprAppProperties.getDeviceId();
        String rpAppId = hyprUafOperationData.getFidoData().getRpAppId();
        String machineId = remoteDevice.getMachineId();
        String machineUserName = remoteDevice.getMachineUserName();
        // Key derived by the remote device; it keys the hash of the concatenated fields below.
        String hmacKey = remoteDevice.generateHmacDeviceKey();
        // Fields are joined with no separator in the order rpAppId, deviceId, machineId,
        // machineUserName; for example "app", "d1", "m1", "u" give "appd1m1u".
        StringBuilder sb = new StringBuilder();
        sb.append(rpAppId);
        sb.append(deviceId);
        sb.append(machineId);
        sb.append(machineUserName);
        // The joined string is first encoded by getHmacKeyEncoded, and that result is hashed with
        // the device key to form msgHmac.
        String hmac = HMAC.getHmacKeyEncoded(sb.toString());
        String msgHmac = HMAC.getHash(hmacKey, hmac);
        // May throw HyprException here if any field is empty, before any network request is made.
        JsonObject gsonObject = buildInitialRequest(activity, rpAppId, deviceId, machineId, machineUserName, msgHmac, negotiatedRpVersion);
        StringBuilder sb2 = new StringBuilder();
        // URL is the base domain, a slash, then the versioned pending-auth endpoint path, giving
        // "base/endpoint".
        sb2.append(hyprUafFidoData.getBaseDomainUrl(activity));
        sb2.append("/");
        sb2.append(hyprUafFidoData.getApiEndpoints().getOobVersionedDevicePendingAuthCheckEndpoint());
        String endpointUrl = sb2.toString();
        // Marks the outgoing request so it can be paired with the REQ_FROM_SERVER timestamps in
        // the callback.
        HyprPerf.getInstance().addTimestamp(activity, HyprTimestampType.REQ_TO_SERVER,
                16777216L,
                null, tag, "Pending Authentication Req To Server", "");
        // Only versions of 4 and above are sent; for example, version 4 posts the request, while
        // version 3 skips the send and throws below.
        if (negotiatedRpVersion >= 4) {
            fidoRelyingPartyAdapter.sendPendingAuthenticationCheck(activity, baseJsonObjectCallback, gsonObject, endpointUrl);
            return;
        }
        // Reached for versions below 4 after the request was built but not sent; reported with
        // code 1020 and detail code 114302.
        str3 = "initiateOperation invalid version: " + String.valueOf(negotiatedRpVersion);
        if (App.isShowRelease(activity, 66561L)) {
            Log.e(tag, str3);
        }
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_USER_AGENT, 1020, str3, 114302, activity.getString(R.string.hypr_error_display_op_init_low_version), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
}
