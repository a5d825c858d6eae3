/*
 * Holds the request behind one SDK action: the action itself, the app, user and machine profile
 * ids, the RP URL, the token, the transaction text and extra values. Strings start empty and lists
 * start as new empty lists. reset returns every field to those defaults so one instance can carry
 * the next action, and isActionValid tells whether an action has been set since.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprEvent;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * What the app asked the SDK to do: the action and the profiles, URL and extra values it runs with.
 */
public final class HyprApiActionData implements Serializable {

    /**
     * Java serialization compares this value when it reads an object back, so changing it rejects
     * copies written before.
     */
    private static final long serialVersionUID = 42L;

    /** How an out-of-band device set-up was entered. */
    public enum OobEntryType { QrCode, QrFallback, Pin, Direct, DirectEnc, MagicLink }

    /** Why QR scanning fell back to typing the code. */
    public enum QRFallbackCause { Default, Permission }

    private HyprApiAction action = HyprApiAction.None;
    private String appProfileDbId = "";
    private String appProfileName = "";
    private String userProfileDbId = "";
    private String machineProfileDbId = "";
    private String rpUrl = "";
    private String extraInfo = "";
    /**
     * Never null through its setter, which swaps null for a new empty list; aaids works the same
     * way.
     */
    private List<String> extraInfos = new ArrayList<>();
    /**
     * Null by default and after reset, unlike the string fields.
     */
    private OobEntryType oobEntryType;
    private HyprAddAppData addAppData;
    private String dbId = "";
    private String userProfileName = "";
    private String token = "";
    private String transactionText = "";
    private String rpAppId = "";
    private List<String> aaids = new ArrayList<>();
    private HyprEvent.HyprEventType eventType = HyprEvent.HyprEventType.NotSet;
    /**
     * Unlike the lists, its setter stores null as given.
     */
    private HyprDbIdsDatas hyprDbIdsDatas = new HyprDbIdsDatas();

    public HyprApiActionData() {
    }

    public HyprApiActionData(@NonNull HyprApiAction action) {
        this.action = action;
    }

    public void reset() {
        action = HyprApiAction.None;
        appProfileDbId = "";
        appProfileName = "";
        userProfileDbId = "";
        machineProfileDbId = "";
        rpUrl = "";
        extraInfo = "";
        // Lists are replaced, not cleared, so a list obtained earlier from getExtraInfos or
        // getAaids keeps its contents after reset.
        extraInfos = new ArrayList<>();
        oobEntryType = null;
        addAppData = null;
        dbId = "";
        userProfileName = "";
        token = "";
        transactionText = "";
        rpAppId = "";
        aaids = new ArrayList<>();
        eventType = HyprEvent.HyprEventType.NotSet;
        // reset must name every field; a field added later and left out here would carry over into
        // the next action.
        hyprDbIdsDatas = new HyprDbIdsDatas();
    }

    /** An action is valid once one was set: None is what a reset or an empty intent leaves. */
    public boolean isActionValid() {
        // Both null, which setAction accepts, and None count as no action.
        return action != null && action != HyprApiAction.None;
    }

    public HyprApiAction getAction() { return action; }
    public void setAction(HyprApiAction action) { this.action = action; }
    public String getAppProfileDbId() { return appProfileDbId; }
    public void setAppProfileDbId(String value) { appProfileDbId = value; }
    public String getAppProfileName() { return appProfileName; }
    public void setAppProfileName(String value) { appProfileName = value; }
    public String getUserProfileDbId() { return userProfileDbId; }
    public void setUserProfileDbId(String value) { userProfileDbId = value; }
    public String getMachineProfileDbId() { return machineProfileDbId; }
    public void setMachineProfileDbId(String value) { machineProfileDbId = value; }
    public String getRpUrl() { return rpUrl; }
    public void setRpUrl(String value) { rpUrl = value; }
    public String getExtraInfo() { return extraInfo; }
    public void setExtraInfo(String value) { extraInfo = value; }
    public List<String> getExtraInfos() { return extraInfos; }
    public void setExtraInfos(List<String> values) { extraInfos = values == null ? new ArrayList<>() : values; }
    @Nullable
    public OobEntryType getOobEntryType() { return oobEntryType; }
    public void setOobEntryType(OobEntryType value) { oobEntryType = value; }
    @Nullable
    public HyprAddAppData getAddAppData() { return addAppData; }
    public void setAddAppData(HyprAddAppData value) { addAppData = value; }
    public String getDbId() { return dbId; }
    public String getUserProfileName() { return userProfileName; }
    public void setUserProfileName(String value) { userProfileName = value; }
    public String getToken() { return token; }
    public void setToken(String value) { token = value; }
    public String getTransactionText() { return transactionText; }
    public void setTransactionText(String value) { transactionText = value; }
    public String getRpAppId() { return rpAppId; }
    public void setRpAppId(String value) { rpAppId = value; }
    public List<String> getAaids() { return aaids; }
    public void setAaids(List<String> values) { aaids = values == null ? new ArrayList<>() : values; }
    public HyprEvent.HyprEventType getEventType() { return eventType; }
    public void setEventType(HyprEvent.HyprEventType value) { eventType = value; }
    public HyprDbIdsDatas getHyprDbIdsDatas() { return hyprDbIdsDatas; }
    public void setHyprDbIdsDatas(HyprDbIdsDatas value) { hyprDbIdsDatas = value; }

    @NonNull
    @Override
    public String toString() {
        // Only the action, the three profile ids, the RP URL and the entry type appear here;
        // token, transaction text and extras are left out.
        return "HyprApiActionData{action=" + action + ", appProfileDbId=" + appProfileDbId
                + ", userProfileDbId=" + userProfileDbId + ", machineProfileDbId=" + machineProfileDbId
                + ", rpUrl=" + rpUrl + ", oobEntryType=" + oobEntryType + "}";
    }
}
