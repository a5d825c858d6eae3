/*
 * Keeps the relying-party HTTP settings for one record: headers to send, headers expected back and
 * a read timeout. Each value lives in a field and is also written to HyprPrefs under a key built
 * from dbId. The context constructor loads the stored values. Each setter, reset or add call
 * updates the field and then writes it through. delete removes the stored entries and returns the
 * fields to defaults. dbId must be set before any key is built, because every key starts with it.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the class from being removed or renamed by code shrinking.
 */
@Keep
public final class HyprRpHeaders extends BaseData {

    /**
     * Used by init, as the fallback when loading, and by resetReadTimeout.
     */
    public static final int DEFAULT_READ_TIMEOUT_SEC = 60;
    public static final String HEADER_KEY_ASYNC_REG_STATE = "HYPR-Registration-State";
    public static final String HEADER_KEY_SESSION_ID = "HYPR-Session-Id";
    /**
     * The B3 trace header names, as used for distributed tracing.
     */
    public static final String HEADER_KEY_SPAN_ID = "X-B3-SpanId";
    public static final String HEADER_KEY_TRACE_ID = "X-B3-TraceId";
    public static final int DEFAULT_WS_REG_ENTRY_READ_TIMEOUT_SEC = 180;
    private static final long serialVersionUID = 42L;
    // Shared counters that decide the opaque branches below
    private static int stateIndex = 0;
    private static int stateCode = 1;
    /**
     * Starts every preference key, so instances with different dbId values keep separate stored
     * settings; init resets it to an empty string.
     */
    private String dbId;
    /**
     * clearSettings must run before init, because init blanks dbId and the keys would then point
     * at different entries.
     */
    public final void delete(@NonNull Context context) {
        int i = stateIndex + 13;
        stateCode = i % 128;
        if (i % 2 == 0) {
            clearSettings(context);
            init();
            throw null;
        }
        clearSettings(context);
        init();
    }

    /**
     * Removes the three stored entries for this dbId; the in-memory fields are left for the caller
     * to reset.
     */
    private void clearSettings(@NonNull Context context) {
        stateIndex = (stateCode + 111) % 128;
        HyprPrefs.deleteSettingsParam(context, sendHeadersKey());
        HyprPrefs.deleteSettingsParam(context, receiveHeadersKey());
        HyprPrefs.deleteSettingsParam(context, readTimeoutKey());
        stateCode = (stateIndex + 105) % 128;
    }


    @NonNull
    private Map<String, String> sendHeaders;
    @NonNull
    private Map<String, String> receiveHeaders;
    private int readTimeoutSec;

    public HyprRpHeaders() {
        init();
    }

    /**
     * init runs first so every field has a default; dbId is assigned before the key methods run,
     * since they read it through getDbId. Values never stored fall back to an empty map or 60
     * seconds.
     */
    public HyprRpHeaders(@NonNull Context context, @NonNull String dbId) {
        init();
        this.dbId = dbId;
        sendHeaders = HyprPrefs.getSettingsParam(context, sendHeadersKey(), new HashMap());
        receiveHeaders = HyprPrefs.getSettingsParam(context, receiveHeadersKey(), new HashMap());
        readTimeoutSec = HyprPrefs.getSettingsParam(context, readTimeoutKey(), DEFAULT_READ_TIMEOUT_SEC);
    }

    /**
     * Resets to an empty, unsaved state; used by both constructors and by delete.
     */
    private void init() {
        dbId = "";
        sendHeaders = new HashMap<>();
        receiveHeaders = new HashMap<>();
        readTimeoutSec = DEFAULT_READ_TIMEOUT_SEC;
        stateCode = (stateIndex + 105) % 128;
    }

    @NonNull
    private String prefsKeyPrefix() {
        // For dbId "abc" this gives "abc_HyprRpHeaders_PrefsKey_", and sendHeadersKey then yields
        // "abc_HyprRpHeaders_PrefsKey_RpSendHeaders".
        String prefix = getDbId() + "_HyprRpHeaders_PrefsKey_";
        int i = stateIndex + 19;
        stateCode = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return prefix;
    }

    @NonNull
    private String sendHeadersKey() {
        String key = prefsKeyPrefix() + "RpSendHeaders";
        int i = stateIndex + 59;
        stateCode = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    @NonNull
    private String receiveHeadersKey() {
        String key = prefsKeyPrefix() + "RpReceiveHeaders";
        stateIndex = (stateCode + 19) % 128;
        return key;
    }

    @NonNull
    private String readTimeoutKey() {
        String key = prefsKeyPrefix() + "ReadTimeout";
        int i = stateCode + 119;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int j = 70 / 0;
        }
        return key;
    }

    /**
     * The caller's map object itself becomes the field, so later changes the caller makes to it
     * show up here without being saved.
     */
    public final void setRpSendHeaders(@NonNull Context context, @NonNull Map<String, String> headers) {
        int i = stateCode + 39;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            sendHeaders = headers;
            HyprPrefs.setSettingsParam(context, sendHeadersKey(), headers);
            throw null;
        }
        sendHeaders = headers;
        HyprPrefs.setSettingsParam(context, sendHeadersKey(), headers);
    }




    /**
     * Stores and saves a new empty map, dropping every send header.
     */
    public final void resetRpSendHeaders(@NonNull Context context) {
        setRpSendHeaders(context, new HashMap<>());
        int i = stateCode + 97;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Adds to the current map and then saves the whole map; an existing key gets the new value, so
     * "Accept" set twice keeps only the last value.
     */
    public final void addRpSendHeader(@NonNull Context context, @NonNull String key, @NonNull String value) {
        stateIndex = (stateCode + 117) % 128;
        sendHeaders.put(key, value);
        HyprPrefs.setSettingsParam(context, sendHeadersKey(), sendHeaders);
        int i = stateCode + 105;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            int j = 25 / 0;
        }
    }

    /**
     * Works like setRpSendHeaders, but for the receive-header field and key.
     */
    public final void setRpReceiveHeaders(@NonNull Context context, @NonNull Map<String, String> headers) {
        stateIndex = (stateCode + 51) % 128;
        receiveHeaders = headers;
        HyprPrefs.setSettingsParam(context, receiveHeadersKey(), headers);
        stateIndex = (stateCode + 111) % 128;
    }

    /**
     * Stores and saves a new empty map in place of the receive headers.
     */
    public final void resetRpReceiveHeaders(@NonNull Context context) {
        setRpReceiveHeaders(context, new HashMap<>());
        stateIndex = (stateCode + 57) % 128;
    }

    /**
     * Updates the current receive map and saves all of it, with the same overwrite rule as
     * addRpSendHeader.
     */
    public final void addRpReceiveHeader(@NonNull Context context, @NonNull String key, @NonNull String value) {
        int i = stateCode + 99;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            receiveHeaders.put(key, value);
            HyprPrefs.setSettingsParam(context, receiveHeadersKey(), receiveHeaders);
            int j = 54 / 0;
        } else {
            receiveHeaders.put(key, value);
            HyprPrefs.setSettingsParam(context, receiveHeadersKey(), receiveHeaders);
        }
        int i2 = stateCode + 13;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * The value is stored and saved exactly as passed in.
     */
    public final void setReadTimeoutSec(@NonNull Context context, int seconds) {
        int i = stateIndex + 23;
        stateCode = i % 128;
        if (i % 2 == 0) {
            readTimeoutSec = seconds;
            HyprPrefs.setSettingsParam(context, readTimeoutKey(), seconds);
            int j = 51 / 0;
        } else {
            readTimeoutSec = seconds;
            HyprPrefs.setSettingsParam(context, readTimeoutKey(), seconds);
        }
        int i2 = stateCode + 107;
        stateIndex = i2 % 128;
        if (i2 % 2 != 0) {
            throw null;
        }
    }

    /**
     * Saves the 60-second default through setReadTimeoutSec, so the stored entry is overwritten
     * rather than deleted.
     */
    public final void resetReadTimeout(@NonNull Context context) {
        stateIndex = (stateCode + 125) % 128;
        setReadTimeoutSec(context, DEFAULT_READ_TIMEOUT_SEC);
        int i = stateIndex + 45;
        stateCode = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Read by prefsKeyPrefix, so the value returned here decides which stored entries this
     * instance uses.
     */
    public final String getDbId() {
        int i = stateCode + 47;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return this.dbId;
    }

    @Override
    @NonNull
    public final String getLogTag() {
        // Produces "HYPR_CM_HyprRpHeaders".
        StringBuilder sb = new StringBuilder();
        sb.append("HYPR_CM_");
        sb.append(HyprRpHeaders.class.getSimpleName());
        String tag = sb.toString();
        stateIndex = (stateCode + 115) % 128;
        return tag;
    }

    @NonNull
    public final Map<String, String> getRpSendHeaders() {
        stateCode = (stateIndex + 115) % 128;
        Map<String, String> headers = sendHeaders;
        int i = stateCode + 67;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return headers;
    }

    @NonNull
    public final Map<String, String> getRpReceiveHeaders() {
        stateIndex = (stateCode + 37) % 128;
        Map<String, String> headers = receiveHeaders;
        stateCode = (stateIndex + 23) % 128;
        return headers;
    }

    public final int getReadTimeoutSec() {
        int i = stateIndex + 41;
        stateCode = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return readTimeoutSec;
    }

    /**
     * Adds content only when App.isDebug() is true; otherwise the result is an empty string.
     */
    public final String toDisplayText() {
        StringBuilder sb = new StringBuilder();
        if (App.isDebug()) {
            sb.append("ReadTimeoutSec: ");
            sb.append(readTimeoutSec);
            sb.append("\n");
            sb.append("RpSendHeaders:\n");
            // Each entry becomes one line with a two-space indent, for example "  Accept  :
            // json".
            for (String key : sendHeaders.keySet()) {
                stateIndex = (stateCode + 31) % 128;
                sb.append("  ");
                sb.append(key);
                sb.append("  :  ");
                sb.append(sendHeaders.get(key));
                sb.append("\n");
            }
            sb.append("RpReceiveHeaders:\n");
            stateIndex = (stateCode + 97) % 128;
            for (String key : receiveHeaders.keySet()) {
                stateIndex = (stateCode + 49) % 128;
                sb.append("  ");
                sb.append(key);
                sb.append("  :  ");
                sb.append(receiveHeaders.get(key));
                sb.append("\n");
            }
        }
        String text = sb.toString();
        int i = stateCode + 125;
        stateIndex = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return text;
    }
}
