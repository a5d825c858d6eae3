/*
 * Records one access attempt of an account in settings as six entries, each under the access key
 * plus a suffix; for key "acc1" the type is stored under "acc1_type". The key-only constructor
 * reads those entries back. The other constructors take the values and write them at once, and
 * delete removes the same six entries. The getters serve the HyprAccessData interface.
 */
package com.mirinix.hyprandroidcommon.useragent.data.user.account;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAccessData;

/**
 * One recorded access (login, unlock, registration) of an account, stored in settings under its key.
 */
@Keep
public final class HyprAccess implements HyprAccessData {

    private static final long serialVersionUID = 42L;

    public enum HyprAccessDataType {
        NotSet,
        WorkstationOnlineAuth,
        WorkstationOfflineAuth,
        MachineRegistration,
        WebAuthentication,
        WebTransaction,
        Fido2Reg,
        Fido2Auth
    }

    private final String key;
    private HyprAccessDataType type = HyprAccessDataType.NotSet;
    private boolean success;
    private long timestamp;
    private String traceId = "";
    private String errorMessage = "";
    private long errorCode;

    /** Loads the access stored under the key; a missing one reads as an invalid NotSet entry. */
    public HyprAccess(@NonNull Context context, @NonNull String key) {
        this.key = key;
        // valueOf needs the stored name exactly, so a stored name with no matching constant throws
        // IllegalArgumentException instead of falling back to NotSet.
        type = HyprAccessDataType.valueOf(HyprPrefs.getSettingsParam(context, key + "_type", HyprAccessDataType.NotSet.name()));
        success = HyprPrefs.getSettingsParam(context, key + "_success", false);
        // An access that was never saved reads timestamp 0, which isValid reports as invalid.
        timestamp = HyprPrefs.getSettingsParam(context, key + "_timestamp", 0L);
        traceId = HyprPrefs.getSettingsParam(context, key + "_traceId", "");
        errorMessage = HyprPrefs.getSettingsParam(context, key + "_errorMessage", "");
        errorCode = HyprPrefs.getSettingsParam(context, key + "_errorCode", 0L);
    }

    public HyprAccess(@NonNull Context context, HyprAccessDataType type, @NonNull String key, boolean success,
                      long timestamp, String traceId, String errorMessage, long errorCode) {
        this.key = key;
        // A null type, trace id or error message becomes NotSet or "" before saving, so a later
        // load finds real values.
        this.type = type == null ? HyprAccessDataType.NotSet : type;
        this.success = success;
        this.timestamp = timestamp;
        this.traceId = traceId == null ? "" : traceId;
        this.errorMessage = errorMessage == null ? "" : errorMessage;
        this.errorCode = errorCode;
        // Saving in the constructor overwrites any access already stored under the same key.
        save(context);
    }

    public HyprAccess(@NonNull Context context, HyprAccessDataType type, @NonNull String key, boolean success,
                      long timestamp, String traceId) {
        // Records the access with an empty error message and error code 0.
        this(context, type, key, success, timestamp, traceId, "", 0L);
    }

    private void save(@NonNull Context context) {
        HyprPrefs.setSettingsParam(context, key + "_type", type.name());
        HyprPrefs.setSettingsParam(context, key + "_success", success);
        HyprPrefs.setSettingsParam(context, key + "_timestamp", timestamp);
        HyprPrefs.setSettingsParam(context, key + "_traceId", traceId);
        HyprPrefs.setSettingsParam(context, key + "_errorMessage", errorMessage);
        HyprPrefs.setSettingsParam(context, key + "_errorCode", errorCode);
    }

    public void delete(@NonNull Context context) {
        // Uses the same suffixes that save writes; this object's own fields keep their values.
        for (String suffix : new String[]{"_type", "_success", "_timestamp", "_traceId", "_errorMessage", "_errorCode"}) {
            HyprPrefs.deleteSettingsParam(context, key + suffix);
        }
    }

    /** An access is valid once it has a timestamp. */
    public boolean isValid() {
        // Negative timestamps also count as invalid.
        return timestamp > 0;
    }

    @Override
    public boolean isAccessSuccess() {
        return success;
    }

    @Override
    public String getTraceId() {
        return traceId;
    }

    @Override
    public long getErrorCode() {
        return errorCode;
    }

    @Override
    public String getErrorMessage() {
        return errorMessage;
    }

    @Override
    public HyprAccessDataType getHyprAccessDataType() {
        return type;
    }

    @Override
    public long getAccessTimestamp() {
        return timestamp;
    }
}
