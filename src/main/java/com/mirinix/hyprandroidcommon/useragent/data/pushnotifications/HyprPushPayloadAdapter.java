/*
 * Parses push message data, delivered as a string map, into server payload objects using Gson. The
 * map helpers look for the authentication, transaction and registration keys in that order and use
 * the first one present, either as the payload id or as the raw JSON, while title and body come
 * from the separate notification key. isPayloadValidFromMap passes those two lookups into
 * getPayloadJsonObject, so a message passes only when a known key's JSON parses to a non-null
 * object. Each parse builds its own Gson, logs a JsonParseException through HyprSupportLog and
 * returns null instead of throwing.
 */
package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadNotification;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveAuthentication;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveRegistration;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveTransaction;
import com.mirinix.hyprandroidcommon.utils.HyprSupportLog;

import java.util.Map;

/**
 * Helper class to parse payload from push message data.
 */
@SuppressLint("LongLogTag")
@Keep
public final class HyprPushPayloadAdapter {
    /**
     * Key of the notification entry, read only by the title and body helpers and never treated as
     * a payload id.
     */
    public final static String HYPR_PUSH_PAYLOAD_NOTIFICATION = "notification";

    /**
     * These three values act both as message map keys and as the payload ids matched in
     * getPayloadJsonObject, so a value changed here changes both lookups at once.
     */
    public final static String HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION = "com.mirinix.shove.registration";
    public final static String HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION = "com.mirinix.shove.authentication";
    public final static String HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION = "com.mirinix.shove.transaction";

    public static final String PUSH_ACTION_WS_CERT_UPDATE = "WS_CERT_UPDATE";

    @Nullable
    public static ServerOobPushPayloadNotification getNotificationJsonObject(@NonNull Context context, final String jsonObjectStr) {
        ServerOobPushPayloadNotification jsonObject = null;

        try {
            final Gson gson = new Gson();
            // Gson returns null rather than throwing for null or empty input, so a null result can
            // mean missing input as well as a logged parse failure.
            jsonObject = gson.fromJson(jsonObjectStr, ServerOobPushPayloadNotification.class);
        } catch ( final JsonParseException e ) {
            // Only JsonParseException is caught here; any other runtime exception from parsing
            // reaches the caller.
            HyprSupportLog.addEntry(context, 1L, "getNotificationJsonObject exception", "HYPR_CM_HyprPushPayloadAdapter", 67585L, e);

        }

        return (jsonObject);
    }

    @Nullable
    public static ServerOobPushPayloadShoveRegistration getRegistrationJsonObject(@NonNull Context context, @NonNull final String jsonObjectStr) {
        ServerOobPushPayloadShoveRegistration jsonObject = null;

        try {
            final Gson gson = new Gson();
            jsonObject = gson.fromJson(jsonObjectStr, ServerOobPushPayloadShoveRegistration.class);
        } catch ( final JsonParseException e ) {
            HyprSupportLog.addEntry(context, 1L, "getRegistrationJsonObject exception", "HYPR_CM_HyprPushPayloadAdapter", 67585L, e);
        }

        return (jsonObject);
    }

    @Nullable
    public static ServerOobPushPayloadShoveTransaction getTransactionJsonObject(@NonNull Context context, final String jsonObjectStr) {
        ServerOobPushPayloadShoveTransaction jsonObject = null;

        try {
            final Gson gson = new Gson();
            jsonObject = gson.fromJson(jsonObjectStr, ServerOobPushPayloadShoveTransaction.class);
        } catch ( final JsonParseException e ) {
            HyprSupportLog.addEntry(context, 1L, "getTransactionJsonObject exception", "HYPR_CM_HyprPushPayloadAdapter", 67585L, e);
        }

        return (jsonObject);
    }

    @Nullable
    public static ServerOobPushPayloadShoveAuthentication getAuthenticationJsonObject(@NonNull Context context, final String jsonObjectStr) {
        ServerOobPushPayloadShoveAuthentication jsonObject = null;

        try {
            final Gson gson = new Gson();
            jsonObject = gson.fromJson(jsonObjectStr, ServerOobPushPayloadShoveAuthentication.class);
        } catch ( final JsonParseException e ) {
            HyprSupportLog.addEntry(context, 1L, "getAuthenticationJsonObject exception", "HYPR_CM_HyprPushPayloadAdapter", 67585L, e);
        }

        return (jsonObject);
    }

    @Nullable
    public static BaseJsonObject getPayloadJsonObject(@NonNull Context context, final String pushPayloadId, final String pushPayloadJsonStr) {
        BaseJsonObject baseObj = null;

        try {
            final Gson gson = new Gson();
            if (pushPayloadId.equals(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION)) {
                baseObj = gson.fromJson(pushPayloadJsonStr, ServerOobPushPayloadShoveAuthentication.class);
            } else if (pushPayloadId.equals(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION)) {
                baseObj = gson.fromJson(pushPayloadJsonStr, ServerOobPushPayloadShoveTransaction.class);
            } else if (pushPayloadId.equals(HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION)) {
                baseObj = gson.fromJson(pushPayloadJsonStr, ServerOobPushPayloadShoveRegistration.class);
            } else {
                // An unknown id leaves baseObj null, so callers cannot tell it apart from a JSON
                // parse failure except through the log.
                HyprSupportLog.addEntry(context, 1L,"getPayloadJsonObject payloadId was not valid: " + pushPayloadId, "HYPR_CM_HyprPushPayloadAdapter", 67585L, null);
            }
        } catch ( final JsonParseException e ) {
            HyprSupportLog.addEntry(context, 1L, "getPayloadJsonObject exception", "HYPR_CM_HyprPushPayloadAdapter", 67585L, e);
        }

        return (baseObj);
    }

    //This checks to see if entire message is there (more of a complete message check)
    public static boolean isPayloadValidFromMap(@NonNull Context context, final Map<String, String> messageMap) {
        boolean ret;

        // Both map helpers use the same key priority, so the id and the JSON always come from the
        // same entry. For example, a map holding only the transaction key yields that key as the
        // id and its value as the JSON, which is then parsed as a transaction. A null map makes
        // both helpers log and return "", and the result is false.
        ret = isPayloadValid(context, getPushPayloadIdFromMap(context, messageMap), getPushPayloadFromMap(context, messageMap));

        return ret;
    }

    public static boolean isPayloadValid(@NonNull Context context, String payloadId, String jsonStr) {
        boolean isValid = false;

        // The emptiness checks stop a null id from reaching equals and keep empty JSON from being
        // parsed, which Gson would turn into null anyway.
        if (!TextUtils.isEmpty(payloadId) && !TextUtils.isEmpty(jsonStr)) {
            if (getPayloadJsonObject(context, payloadId, jsonStr) != null) {
                isValid = true;
            }
        }

        return (isValid);
    }

    public static String getPushSessionIdFromMap(@NonNull Context context, final Map<String, String> messageMap) {
        String ret = "";
        ServerOobPushPayloadShoveAuthentication authentication;
        ServerOobPushPayloadShoveTransaction transaction;

        if (messageMap != null) {
            // The registration key is not checked here, so a map holding only a registration
            // payload gives "", and authentication wins when both the authentication and
            // transaction keys are present.
            if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION)) {
                authentication = getAuthenticationJsonObject(context, messageMap.get(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION));
                if (authentication != null) {
                    ret = authentication.getSessionId();
                }
            } else if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION)) {
                transaction = getTransactionJsonObject(context, messageMap.get(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION));
                if (transaction != null) {
                    ret = transaction.getSessionId();
                }
            }
        }

        return (ret);
    }

    public static String getPushPayloadIdFromMap(@NonNull Context context, @Nullable final Map<String, String> messageMap) {
        String ret = "";

        if (messageMap != null) {
            // Authentication is checked first, then transaction, then registration; a map with
            // several payload keys reports only the first match.
            if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION)) {
                ret = HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION;
            } else if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION)) {
                ret = HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION;
            } else if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION)) {
                ret = HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION;
            } else {
                // The result stays "" in this case, which isPayloadValid treats as invalid.
                HyprSupportLog.addEntry(context, 1L, "getPushPayloadIdFromMap - valid PushPayloadId does not exist in map", "HYPR_CM_HyprPushPayloadAdapter", 67585L, null);
            }
        } else {
            HyprSupportLog.addEntry(context, 1L, "getPushPayloadIdFromMap - map was null", "HYPR_CM_HyprPushPayloadAdapter", 67585L, null);
        }

        return (ret);
    }

    public static String getPushPayloadFromMap(@NonNull Context context, final Map<String, String> messageMap) {
        String ret = "";

        if (messageMap != null) {
            if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION)) {
                // containsKey being true does not rule out a null value, so this can return null
                // instead of "" when the key maps to null.
                ret = messageMap.get(HYPR_PUSH_PAYLOAD_SHOVE_AUTHENTICATION);
            } else if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION)) {
                ret = messageMap.get(HYPR_PUSH_PAYLOAD_SHOVE_TRANSACTION);
            } else if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION)) {
                ret = messageMap.get(HYPR_PUSH_PAYLOAD_SHOVE_REGISTRATION);
            } else {
                HyprSupportLog.addEntry(context, 1L, "getPushPayloadFromMap - valid PushPayload does not exist in map", "HYPR_CM_HyprPushPayloadAdapter", 67585L, null);
            }
        } else {
            HyprSupportLog.addEntry(context, 1L, "getPushPayloadFromMap - map was null", "HYPR_CM_HyprPushPayloadAdapter", 67585L, null);
        }

        return (ret);
    }

    public static String getPushNotificationTitleFromMap(@NonNull Context context, final Map<String, String> messageMap) {
        String ret = "";
        ServerOobPushPayloadNotification notification;

        if (messageMap != null) {
            if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_NOTIFICATION)) {
                // The notification JSON is parsed on every call, so fetching both title and body
                // parses it twice.
                notification = getNotificationJsonObject(context, messageMap.get(HYPR_PUSH_PAYLOAD_NOTIFICATION));
                if (notification != null) {
                    ret = notification.getTitle();
                }
            }
        }

        return (ret);
    }

    public static String getPushNotificationBodyFromMap(@NonNull Context context, final Map<String, String> messageMap) {
        String ret = "";
        ServerOobPushPayloadNotification notification;

        if (messageMap != null) {
            if (messageMap.containsKey(HYPR_PUSH_PAYLOAD_NOTIFICATION)) {
                notification = getNotificationJsonObject(context, messageMap.get(HYPR_PUSH_PAYLOAD_NOTIFICATION));
                if (notification != null) {
                    ret = notification.getBody();
                }
            }
        }

        return ret;
    }

}
