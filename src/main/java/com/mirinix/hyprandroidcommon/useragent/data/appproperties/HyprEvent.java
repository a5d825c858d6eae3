/*
 * Keeps one SDK event as a whole serialized object in settings, under a key built from its
 * database id, so it lasts until its audit is sent. The long constructor fills the fields and
 * saves at once, and the Context-and-id constructor reloads a stored copy. Each setter that takes
 * a Context writes the whole object back. The cert-expiry and SSL-pin setters change memory only
 * and reach storage with the next save. setCurHyprEventByStatusResult folds a status result into
 * the event, and getAuditAdditionalDetails combines the event with device facts into the audit
 * payload.
 */
package com.mirinix.hyprandroidcommon.useragent.data.appproperties;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuditAdditionalDetails;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuditMobileDevice;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuditOfflineMode;
import com.mirinix.hyprandroidcommon.fidomodel.data.AuditPasskey;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One event of the SDK (registration, authentication, unlock, ...) kept in settings under its
 * database id until it is sent to the server as an audit.
 */
public final class HyprEvent implements Serializable {

    /**
     * Java serialization compares this value when it reads an object back, so a changed value
     * rejects copies written before the change.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Under Java serialization, enum constants are written by name, so renaming one stops stored
     * events of that type from loading; adding or reordering constants does not. Constants that
     * differ only in letter case, such as OOBDeviceReg and OobDeviceReg, are distinct values.
     */
    public enum HyprEventType {
        NotSet,
        Fido,
        FidoOnlyReg,
        FidoOnlyAuth,
        FidoOnlyDereg,
        FidoOnlyTrans,
        FallbackAuthenticator,
        OOBDeviceReg,
        OobDeviceReg,
        OobDeviceUnpaired,
        OOBWebsiteReg,
        OOBWorkstationReg,
        OOBWebsiteTransaction,
        WebsiteAuth,
        SessionWebsiteAuth,
        WorkstationAuth,
        WorkstationAuthQrJson,
        WorkstationAuthQrScan,
        WorkstationLock,
        WorkstationInitiatedDelete,
        MobileInitiatedWebsiteDelete,
        MobileInitiatedWorkstationDelete,
        MobileCertificateReenrollment,
        MobileCertRenewalExpiryCheck,
        OfflineTokenAccess,
        UniversalQrScan,
        AuthDeniedLowVersion,
        RegDeniedLowVersion,
        ApiTokenExchangeFailed,
        CustomerCreated,
        SslPinsUpdated,
        Fido2Reset,
        Fido2ResetComplete,
        Fido2DeviceReg,
        Fido2DeviceRegComplete,
        Fido2Webauthn,
        Fido2WebauthnComplete,
        Fido2DeviceDereg
    }

    /**
     * Empty until set, and also the suffix of the settings key; an empty id makes
     * isValidToSendToServer false.
     */
    private String hyprEventDbId = "";
    private HyprEventType hyprEventType = HyprEventType.NotSet;
    /**
     * Zero until set, and a time of zero or less makes the event invalid to send.
     */
    private long eventTimeInUTC;
    private String deviceId = "";
    private String sessionId = "";
    private String traceId = "";
    private String appProfileDbId = "";
    private String rpAppId = "";
    private String fidoUser = "";
    private String message = "";
    private boolean successful;
    private String machineId = "";
    private String machineUserName = "";
    private String tokensAvailable = "";
    private String tokensRemaining = "";
    private String sharedTraceId = "";
    private String errorCode = "";
    /**
     * Null unless set; when present it is serialized with the event and added to the audit.
     */
    private HyprEventMetadataCertExpiry hyprEventMetadataCertExpiry;
    private String credentialId = "";
    private String fido2RpId = "";
    private String fido2UserName = "";
    /**
     * Null unless setSslPins is called; the audit receives it as it is, null included.
     */
    private ArrayList<String> sslPins;

    public HyprEvent() {
    }

    /** Loads the event stored under the database id; a missing one stays empty and invalid. */
    public HyprEvent(@NonNull Context context, @NonNull String dbId) {
        // The id is set before loading so that later saves and delete still use this id's key even
        // when nothing is stored. Such an event keeps type NotSet and time 0, so it is not valid
        // to send.
        hyprEventDbId = dbId;
        String stored = HyprPrefs.getSettingsParam(context, prefsKey(dbId), "");
        if (!TextUtils.isEmpty(stored)) {
            // Anything that does not deserialize to a HyprEvent is ignored, and the defaults stay.
            Object o = ObjectSerializer.deserialize(context, stored);
            if (o instanceof HyprEvent) {
                // copyFrom skips the id, so the id passed in wins over the one inside the stored
                // copy.
                copyFrom((HyprEvent) o);
            }
        }
    }

    public HyprEvent(@NonNull Context context, @NonNull String dbId, @NonNull HyprEventType eventType,
                     long eventTimeInUTC, String deviceId, String sessionId, String traceId,
                     String appProfileDbId, String rpAppId, String fidoUser, String message,
                     boolean successful, String machineId, String machineUserName,
                     String tokensAvailable, String tokensRemaining, String sharedTraceId) {
        this.hyprEventDbId = dbId;
        this.hyprEventType = eventType;
        this.eventTimeInUTC = eventTimeInUTC;
        this.deviceId = deviceId;
        this.sessionId = sessionId;
        // An empty trace id falls back to the shared one: traceId "" with sharedTraceId "t1"
        // stores "t1" in both fields.
        this.traceId = TextUtils.isEmpty(traceId) ? sharedTraceId : traceId;
        this.appProfileDbId = appProfileDbId;
        this.rpAppId = rpAppId;
        this.fidoUser = fidoUser;
        this.message = message;
        this.successful = successful;
        this.machineId = machineId;
        this.machineUserName = machineUserName;
        this.tokensAvailable = tokensAvailable;
        this.tokensRemaining = tokensRemaining;
        this.sharedTraceId = sharedTraceId;
        // Saving here overwrites any event already stored under the same id.
        save(context);
    }

    private static String prefsKey(String dbId) {
        // Changing this prefix leaves events saved under the old key unreachable; id "42" gives
        // "HyprEvent_PrefsKey_42".
        return "HyprEvent_PrefsKey_" + dbId;
    }

    /**
     * Copies every field except the id; a field added to the class must be copied here too, or it
     * is lost on load. The cert-expiry object and the pin list are shared with the loaded copy,
     * not duplicated.
     */
    private void copyFrom(HyprEvent o) {
        hyprEventType = o.hyprEventType;
        eventTimeInUTC = o.eventTimeInUTC;
        deviceId = o.deviceId;
        sessionId = o.sessionId;
        traceId = o.traceId;
        appProfileDbId = o.appProfileDbId;
        rpAppId = o.rpAppId;
        fidoUser = o.fidoUser;
        message = o.message;
        successful = o.successful;
        machineId = o.machineId;
        machineUserName = o.machineUserName;
        tokensAvailable = o.tokensAvailable;
        tokensRemaining = o.tokensRemaining;
        sharedTraceId = o.sharedTraceId;
        errorCode = o.errorCode;
        hyprEventMetadataCertExpiry = o.hyprEventMetadataCertExpiry;
        credentialId = o.credentialId;
        fido2RpId = o.fido2RpId;
        fido2UserName = o.fido2UserName;
        sslPins = o.sslPins;
    }

    private void save(@NonNull Context context) {
        // Writes the whole object, so values set in memory through the non-saving setters are
        // stored here as well.
        HyprPrefs.setSettingsParam(context, prefsKey(hyprEventDbId), ObjectSerializer.serialize(context, this));
    }

    public void delete(@NonNull Context context) {
        // Only the stored copy is removed; this object keeps its values, and any later save would
        // write it again.
        HyprPrefs.deleteSettingsParam(context, prefsKey(hyprEventDbId));
    }

    /** Only events with an id, a type and a time are sent to the server. */
    public boolean isValidToSendToServer() {
        // An event loaded from an id with nothing stored fails here because of its NotSet type and
        // zero time.
        return !TextUtils.isEmpty(hyprEventDbId) && hyprEventType != HyprEventType.NotSet && eventTimeInUTC > 0;
    }

    /** Takes the error code and, when no message was set, the text of the lowest-level result. */
    public void setCurHyprEventByStatusResult(@NonNull Context context, @NonNull HyprStatusResult statusResult) {
        // The error code and message come from the deepest nested result, while the trace id comes
        // from the result passed in.
        HyprStatusResult lowest = statusResult.getLowestLevelHyprStatusResult();
        // The error code is always replaced, even when one was set before.
        errorCode = String.valueOf(lowest.getErrorCode());
        // A message already set is kept; the result's text fills only an empty one.
        if (TextUtils.isEmpty(message) && !TextUtils.isEmpty(lowest.getExtraInfo())) {
            message = lowest.getExtraInfo();
        }
        if (TextUtils.isEmpty(traceId) && !TextUtils.isEmpty(statusResult.getTraceId())) {
            traceId = statusResult.getTraceId();
        }
        save(context);
    }

    @NonNull
    public AuditAdditionalDetails getAuditAdditionalDetails(@NonNull Context context) {
        // Device facts come from the running OS (release and model) and the SDK version string
        // resource; offline mode is a new, empty AuditOfflineMode.
        AuditAdditionalDetails details = new AuditAdditionalDetails(new AuditMobileDevice(
                String.valueOf(Build.VERSION.RELEASE), String.valueOf(Build.MODEL), context.getString(R.string.hypr_sdk_version), new AuditOfflineMode()));
        if (hyprEventMetadataCertExpiry != null) {
            details.setAuditMetadataCertExpiry(hyprEventMetadataCertExpiry.toAuditMetadataCertExpiry());
        }
        // A passkey event carries the FIDO2 credential it was about.
        if (!TextUtils.isEmpty(credentialId)) {
            // The arguments go in the order credential id, user name, RP id, which differs from
            // the order in which the fields are declared.
            details.setAuditPasskey(new AuditPasskey(credentialId, fido2UserName, fido2RpId));
        }
        details.setSslPins(sslPins);
        return details;
    }

    public String getHyprEventDbId() { return hyprEventDbId; }
    public HyprEventType getHyprEventType() { return hyprEventType; }
    public long getEventTimeInUTC() { return eventTimeInUTC; }
    public String getDeviceId() { return deviceId; }
    public String getSessionId() { return sessionId; }
    public String getTraceId() { return traceId; }
    public String getAppProfileDbId() { return appProfileDbId; }
    public String getRpAppId() { return rpAppId; }
    public String getFidoUser() { return fidoUser; }
    public String getMessage() { return message; }
    public boolean isSuccessful() { return successful; }
    public String getMachineId() { return machineId; }
    public String getMachineUserName() { return machineUserName; }
    public String getErrorCode() { return errorCode; }

    @Nullable
    public HyprEventMetadataCertExpiry getHyprEventMetadataCertExpiry() { return hyprEventMetadataCertExpiry; }

    /**
     * Changes memory only; the value is stored with the next save, made by any Context-taking
     * setter or by setCurHyprEventByStatusResult.
     */
    public void setHyprEventMetadataCertExpiry(@Nullable HyprEventMetadataCertExpiry certExpiry) {
        this.hyprEventMetadataCertExpiry = certExpiry;
    }

    /**
     * Each of these setters saves the whole object, so setting several fields serializes and
     * writes it once per call.
     */
    public void setHyprEventType(@NonNull Context context, @NonNull HyprEventType type) { hyprEventType = type; save(context); }
    public void setSessionId(@NonNull Context context, String value) { sessionId = value; save(context); }
    public void setTraceId(@NonNull Context context, String value) { traceId = value; save(context); }
    public void setAppProfileDbId(@NonNull Context context, String value) { appProfileDbId = value; save(context); }
    public void setRpAppId(@NonNull Context context, String value) { rpAppId = value; save(context); }
    public void setFidoUser(@NonNull Context context, String value) { fidoUser = value; save(context); }
    public void setMessage(@NonNull Context context, String value) { message = value; save(context); }
    public void setSuccessful(@NonNull Context context, boolean value) { successful = value; save(context); }
    public void setMachineId(@NonNull Context context, String value) { machineId = value; save(context); }
    public void setMachineUserName(@NonNull Context context, String value) { machineUserName = value; save(context); }
    public void setTokensAvailable(@NonNull Context context, String value) { tokensAvailable = value; save(context); }
    public void setTokensRemaining(@NonNull Context context, String value) { tokensRemaining = value; save(context); }
    public void setCredentialId(@NonNull Context context, String value) { credentialId = value; save(context); }
    public void setFido2RpId(@NonNull Context context, String value) { fido2RpId = value; save(context); }
    public void setFido2UserName(@NonNull Context context, String value) { fido2UserName = value; save(context); }

    /** The pins of an SSL pins update; kept with the event in memory until its audit is sent. */
    public void setSslPins(@Nullable ArrayList<String> pins) { sslPins = pins; }
}
