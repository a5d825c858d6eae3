package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.text.TextUtils;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import java.io.Serializable;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Hypr Add App Data
 *
 * <p>Data used to add app profiles</p>
 */
@Keep
public final class HyprAddAppData implements Serializable {

    /**
     * Changing this value makes stored instances of this class unreadable.
     */
    private static final long serialVersionUID = 42L;


    private HyprRpAppType rpAppType;
    private String appProfileName;
    private String serverUrl;
    private int rpApiVersion;
    private String rpAppId;
    private String actionIdReg;
    private String actionIdAuth;
    private String actionIdTransaction;
    private String gcmSenderId;
    private boolean samsungOnlyMode;


    /**
     * C'tor w/o params
     */
    public HyprAddAppData() {

        // Every constructor calls this first. Any field a constructor does not set ends up as "",
        // 0, false or HyprRpAppType.None rather than null.
        initFields();
    }

    /**
     * C'tor w/ URL Only
     */
    public HyprAddAppData(HyprRpAppType rpAppType, String appProfileName, String serverUrl) {

        initFields();

        this.rpAppType = rpAppType;
        this.appProfileName = appProfileName;
        this.serverUrl = serverUrl;
    }

    /**
     * C'tor w/ URL and App ID Only
     */
    public HyprAddAppData(HyprRpAppType rpAppType, String appProfileName, String serverUrl, String rpAppId) {

        initFields();

        this.rpAppType = rpAppType;
        this.appProfileName = appProfileName;
        this.serverUrl = serverUrl;
        this.rpAppId = rpAppId;
    }

    /**
     * C'tor w/ essential params
     */
    public HyprAddAppData(HyprRpAppType rpAppType, String appProfileName, String serverUrl, String rpAppId, String gcmSenderId) {

        initFields();

        this.rpAppType = rpAppType;
        this.appProfileName = appProfileName;
        this.serverUrl = serverUrl;
        this.rpAppId = rpAppId;
        this.gcmSenderId = gcmSenderId;
    }

    /**
     * C'tor w/ advanced params
     */
    public HyprAddAppData(HyprRpAppType rpAppType, String appProfileName, String serverUrl, int rpApiVersion, String rpAppId, String actionIdReg, String actionIdAuth, String actionIdTransaction, String gcmSenderId, boolean isSamsungOnlyEnabled) {

        initFields();

        this.rpAppType = rpAppType;
        this.appProfileName = appProfileName;
        this.serverUrl = serverUrl;
        this.rpApiVersion = rpApiVersion;
        this.rpAppId = rpAppId;
        this.actionIdReg = actionIdReg;
        this.actionIdAuth = actionIdAuth;
        this.actionIdTransaction = actionIdTransaction;
        this.gcmSenderId = gcmSenderId;
        samsungOnlyMode = isSamsungOnlyEnabled;
    }


    /**
     * Init fields
     */
    private void initFields() {

        // The type defaults to None. For None, only the profile name is needed to pass
        // getInvalidCause.
        rpAppType = HyprRpAppType.None;
        appProfileName = "";
        serverUrl = "";
        rpApiVersion = 0;
        rpAppId = "";
        actionIdReg = "";
        actionIdAuth = "";
        actionIdTransaction = "";
        gcmSenderId = "";
        samsungOnlyMode = false;
    }


    /**
     * Get action ID for authentication
     *
     * @return Action ID for authentication
     */
    public final String getActionIdAuth() { return actionIdAuth; }

    /**
     * Get action ID for registration
     *
     * @return Action ID for registration
     */
    public final String getActionIdReg() { return actionIdReg; }

    /**
     * Get action ID for transaction
     *
     * @return Action ID for transaction
     */
    public final String getActionIdTransaction() { return actionIdTransaction; }

    /**
     * Get app profile name
     *
     * @return App profile name
     */
    public final String getAppProfileName() { return appProfileName; }

    /**
     * Get FCM: Gcm Sender Id
     *
     * @return Gcm Sender Id
     */
    public final String getGcmSenderId() { return gcmSenderId; }

    /**
     * Get the invalid cause string, or a blank string if valid data
     *
     * @return Invalid cause
     */
    public final String getInvalidCause() {

        String cause = "";

        // The checks run in order and only the first failure is reported. A null type produces
        // "Invalid RpAppType: null".
        if (rpAppType == null) {

            cause = "Invalid RpAppType: " + rpAppType;
        }
        else if (TextUtils.isEmpty(appProfileName)) {

            cause = "App Profile Name is empty";
        }
        else if (TextUtils.isEmpty(serverUrl) && (rpAppType == HyprRpAppType.OobOff || HyprRpAppType.isWeb(rpAppType) || HyprRpAppType.isWorkstation(rpAppType))) {

            cause = "Server Url is empty";
        }
        else if (TextUtils.isEmpty(rpAppId) && (rpAppType == HyprRpAppType.OobOff || HyprRpAppType.isWeb(rpAppType) || HyprRpAppType.isWorkstation(rpAppType))) {

            cause = "Rp App Id is empty for RpAppType: " + rpAppType;
        }
        else if (TextUtils.isEmpty(gcmSenderId) && HyprRpAppType.isWeb(rpAppType)) {

            cause = "GcmSenderId is empty for RpAppType: " + rpAppType;
        }

        // An empty string means the data are valid. isValid relies on this.
        return cause;
    }

    /**
     * Get RP API version
     *
     * @return RP API version
     */
    public final int getRpApiVersion() { return rpApiVersion; }

    /**
     * Get RP App ID
     *
     * @return RP App ID
     */
    public final String getRpAppId() { return rpAppId; }

    /**
     * Get RP App Type
     *
     * @return RP App Type
     */
    public final HyprRpAppType getRpAppType() { return rpAppType; }

    /**
     * Get server URL
     *
     * @return Server URL
     */
    public final String getServerUrl() { return serverUrl; }

    /**
     * Is this configured for a Samsung only device?
     *
     * @return Flag indicating result
     */
    public final boolean isSamsungOnlyMode() { return samsungOnlyMode; }

    /**
     * Is this data valid?
     *
     * @return Flag indicating result
     */
    public final boolean isValid() { return TextUtils.isEmpty(getInvalidCause()); }

    /**
     * Set action ID for authentication
     *
     * @param actionIdAuth Action ID for authentication
     */
    public final void setActionIdAuth(String actionIdAuth) { this.actionIdAuth = actionIdAuth; }

    /**
     * Set action ID for registration
     *
     * @param actionIdReg Action ID for registration
     */
    public final void setActionIdReg(String actionIdReg) { this.actionIdReg = actionIdReg; }

    /**
     * Set action ID for transaction
     *
     * @param actionIdTransaction Action ID for transaction
     */
    public final void setActionIdTransaction(String actionIdTransaction) { this.actionIdTransaction = actionIdTransaction; }

    /**
     * Set app profile name
     *
     * @param appProfileName App profile name
     */
    public final void setAppProfileName(String appProfileName) { this.appProfileName = appProfileName; }

    /**
     * Set FCM: Gcm Sender Id
     *
     * @param gcmSenderId Gcm Sender Id
     */
    public final void setGcmSenderId(String gcmSenderId) { this.gcmSenderId = gcmSenderId; }

    /**
     * Set RP API version
     *
     * @param rpApiVersion RP API version
     */
    public final void setRpApiVersion(int rpApiVersion) { this.rpApiVersion = rpApiVersion; }

    /**
     * Set RP App ID
     *
     * @param rpAppId RP App ID
     */
    public final void setRpAppId(String rpAppId) { this.rpAppId = rpAppId; }

    /**
     * Set RP App Type
     *
     * @param rpAppType RP App Type
     */
    public final void setRpAppType(HyprRpAppType rpAppType) { this.rpAppType = rpAppType; }

    /**
     * Set Samsung Only Enabled
     *
     * @param samsungOnlyMode Samsung Only Enabled
     */
    public final void setSamsungOnlyMode(boolean samsungOnlyMode) { this.samsungOnlyMode = samsungOnlyMode; }

    /**
     * Set server URL
     *
     * @param serverUrl Server URL
     */
    public final void setServerUrl(String serverUrl) { this.serverUrl = serverUrl; }


    /**
     * Lists every field by reflection, so fields added later are included without changing this
     * method.
     */
    @NonNull
    @Override
    public final String toString() { return ToStringBuilder.reflectionToString(this); }
}
