/*
 * Holds a user profile's session progress in memory. It keeps one state enum per flow: adding,
 * unlocking, locking, offline unlocking, deleting, and logging in to a remote device. It also
 * keeps the ids, nonces, HMAC, links, transaction, deregistration data and certificate the flows
 * collect. Callers move each flow forward through its setter and use the in-progress and
 * created-yet checks to see where it stands. reset keeps the session id, session type, QR unlock
 * counter, negotiated version and cleanup flag; hardReset clears all of these except the session
 * type.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.fidomodel.data.Link;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobNewCert;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprTransactionData;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * In-memory state of the current out-of-band session of a user profile: which step of adding,
 * unlocking, locking, logging in to or deleting a remote device is running, and the nonces,
 * links and transaction the server sent for it.
 */
public final class HyprSessionData implements Serializable {

    /**
     * Fixed id, so serialized data is matched against this value rather than one computed from the
     * class.
     */
    private static final long serialVersionUID = 42L;

    /** Steps of adding a remote device, in the order they run. */
    public enum AddRemoteDeviceState {
        /**
         * The order of these constants matters: hasNewRemoteDeviceBeenCreatedYet and
         * isFidoUserCreatedYet compare ordinals, so inserting or moving a constant changes which
         * states count as past a step.
         */
        None, Init, Start, GetCode, VerifyCode, QrData, QrFallback,
        StartTokenEndpointExchange, TokenEndpointExchangeStarted, StartSettings, SettingsStarted,
        GetFeatureFlags, GetFeatureFlagsStarted, StartReg, RegStarted,
        GetFidoRegistrations, GetFidoRegistrationsStarted, GetRegDeregFido, DeregFido,
        StartFido, FidoStarted, StartRegistrationComplete, RegistrationCompleteStarted,
        WebStatusReg, WebStatusRegStarted
    }

    /**
     * Synchronous is the starting type, and reset restores it.
     */
    public enum AddRemoteDeviceType { Synchronous, Asynchronous, PIN }

    /**
     * Complete counts as not in progress, just like None.
     */
    public enum UnlockRemoteDeviceState {
        None, GetCode, StartFido, FidoStarted, StartAuthorizeUnlock, AuthorizeUnlockStarted,
        StartAuthorizeComplete, AuthorizeCompleteStarted, Complete
    }

    /**
     * Lock and login flows have no in-progress check here; their state is read through the
     * getters.
     */
    public enum LockRemoteDeviceState { None, StartLock, LockStarted, Complete }

    public enum OfflineUnlockRemoteDeviceState { None, StartFido, FidoStarted, Complete }

    /**
     * Has no Complete state, so the delete flow counts as in progress until it is set back to
     * None.
     */
    public enum DeleteRemoteDeviceState {
        None, GetFidoRegistrations, GetFidoRegistrationsStarted, StartFido, FidoStarted,
        StartDeregistration, DeregistrationStarted, StatusInitiatedDereg
    }

    public enum LoginToRemoteDeviceState {
        None, Start, RequestApproximateLocation, RequestingApproximateLocation,
        RequestPreciseLocation, SendSignals, SendingSignals, StartFido, FidoRetry, FidoStarted
    }

    private AddRemoteDeviceState addRemoteDeviceState = AddRemoteDeviceState.None;
    private AddRemoteDeviceType addRemoteDeviceType = AddRemoteDeviceType.Synchronous;
    private UnlockRemoteDeviceState unlockRemoteDeviceState = UnlockRemoteDeviceState.None;
    private LockRemoteDeviceState lockRemoteDeviceState = LockRemoteDeviceState.None;
    private OfflineUnlockRemoteDeviceState offlineUnlockRemoteDeviceState = OfflineUnlockRemoteDeviceState.None;
    private DeleteRemoteDeviceState deleteRemoteDeviceState = DeleteRemoteDeviceState.None;
    private LoginToRemoteDeviceState loginToRemoteDeviceState = LoginToRemoteDeviceState.None;
    /**
     * Session id and session type never hold null, because their setters turn null into "".
     */
    private String sessionId = "";
    private String sessionType = "";
    private String actionId = "";
    /**
     * The other string fields start as "", but their setters store null as given.
     */
    private String sessionNonce = "";
    private String deviceNonce = "";
    private String serviceNonce = "";
    private String serviceHmac = "";
    private String requestedByName = "";
    private String registrationPin = "";
    private String qrUnlockEncCounter = "";
    /**
     * Stays 0 until a version is negotiated; hardReset sets it back to 0.
     */
    private int oobNegotiatedVersion;
    /**
     * Starts empty and is never null, because setLatestLinks turns null into an empty list.
     */
    private List<Link> latestLinks = new ArrayList<>();
    private HyprTransactionData transactionData = new HyprTransactionData();
    private HyprDeregisterData hyprDeregisterData = new HyprDeregisterData();
    /**
     * Null until the server sends a new certificate; reset sets it back to null.
     */
    private ServerOobNewCert serverOobNewCert;
    private boolean oobFidoComplete;
    private boolean oobPushAuthorizationStarted;
    private boolean oobMobileInitiatedMachineUnlockStarted;
    private boolean prevRegFailedReqFidoCleanup;
    private boolean showDeeplinkAccept;

    public HyprSessionData() {
    }

    public HyprSessionData(@NonNull Context context) {
    }

    /** Ends the current session: every step goes back to None and the server data is dropped. */
    public void reset(@NonNull Context context) {
        addRemoteDeviceState = AddRemoteDeviceState.None;
        addRemoteDeviceType = AddRemoteDeviceType.Synchronous;
        unlockRemoteDeviceState = UnlockRemoteDeviceState.None;
        lockRemoteDeviceState = LockRemoteDeviceState.None;
        offlineUnlockRemoteDeviceState = OfflineUnlockRemoteDeviceState.None;
        deleteRemoteDeviceState = DeleteRemoteDeviceState.None;
        loginToRemoteDeviceState = LoginToRemoteDeviceState.None;
        actionId = "";
        sessionNonce = "";
        deviceNonce = "";
        serviceNonce = "";
        serviceHmac = "";
        requestedByName = "";
        registrationPin = "";
        // New objects replace the list, transaction and deregistration data rather than clearing
        // them, so a caller still holding an old one keeps its contents.
        latestLinks = new ArrayList<>();
        transactionData = new HyprTransactionData();
        hyprDeregisterData = new HyprDeregisterData();
        serverOobNewCert = null;
        oobFidoComplete = false;
        oobPushAuthorizationStarted = false;
        oobMobileInitiatedMachineUnlockStarted = false;
        showDeeplinkAccept = false;
    }

    /** Like reset, and also forgets the session id, negotiated version and cleanup flag. */
    public void hardReset(@NonNull Context context) {
        // reset runs first, so hardReset clears everything reset does plus the four fields below.
        reset(context);
        sessionId = "";
        qrUnlockEncCounter = "";
        oobNegotiatedVersion = 0;
        prevRegFailedReqFidoCleanup = false;
    }

    public boolean isAddRemoteDeviceStateInProgress() {
        // Any state other than None counts, including the last one, WebStatusRegStarted.
        return addRemoteDeviceState != AddRemoteDeviceState.None;
    }

    public boolean isDeleteRemoteDeviceStateInProgress() {
        return deleteRemoteDeviceState != DeleteRemoteDeviceState.None;
    }

    public boolean isUnlockRemoteDeviceStateInProgress() {
        // For example, StartFido gives true, while both None and Complete give false.
        return unlockRemoteDeviceState != UnlockRemoteDeviceState.None
                && unlockRemoteDeviceState != UnlockRemoteDeviceState.Complete;
    }

    public boolean isOfflineUnlockRemoteDeviceStateInProgress() {
        return offlineUnlockRemoteDeviceState != OfflineUnlockRemoteDeviceState.None
                && offlineUnlockRemoteDeviceState != OfflineUnlockRemoteDeviceState.Complete;
    }

    /** The remote device is created by the device set-up request (RegStarted). */
    public boolean hasNewRemoteDeviceBeenCreatedYet() {
        // True only from GetFidoRegistrations onward; at RegStarted itself the device does not yet
        // count as created.
        return addRemoteDeviceState.ordinal() > AddRemoteDeviceState.RegStarted.ordinal();
    }

    /** The FIDO user exists once the FIDO registration has run (FidoStarted). */
    public boolean isFidoUserCreatedYet() {
        // True only from StartRegistrationComplete onward; FidoStarted itself gives false.
        return addRemoteDeviceState.ordinal() > AddRemoteDeviceState.FidoStarted.ordinal();
    }

    /** True when the last registrations lookup found authenticators to deregister. */
    public boolean isAnyAaidRegistered() {
        // Null data, a null key list and an empty list all give false.
        return hyprDeregisterData != null && hyprDeregisterData.getDeregAaidKeys() != null
                && !hyprDeregisterData.getDeregAaidKeys().isEmpty();
    }

    public AddRemoteDeviceState getAddRemoteDeviceState() { return addRemoteDeviceState; }
    public void setAddRemoteDeviceState(AddRemoteDeviceState state) { addRemoteDeviceState = state; }
    public AddRemoteDeviceType getAddRemoteDeviceType() { return addRemoteDeviceType; }
    public void setAddRemoteDeviceType(AddRemoteDeviceType type) { addRemoteDeviceType = type; }
    public UnlockRemoteDeviceState getUnlockRemoteDeviceState() { return unlockRemoteDeviceState; }
    public void setUnlockRemoteDeviceState(UnlockRemoteDeviceState state) { unlockRemoteDeviceState = state; }
    public LockRemoteDeviceState getLockRemoteDeviceState() { return lockRemoteDeviceState; }
    public void setLockRemoteDeviceState(LockRemoteDeviceState state) { lockRemoteDeviceState = state; }
    public OfflineUnlockRemoteDeviceState getOfflineUnlockRemoteDeviceState() { return offlineUnlockRemoteDeviceState; }
    public void setOfflineUnlockRemoteDeviceState(OfflineUnlockRemoteDeviceState state) { offlineUnlockRemoteDeviceState = state; }
    public DeleteRemoteDeviceState getDeleteRemoteDeviceState() { return deleteRemoteDeviceState; }
    public void setDeleteRemoteDeviceState(DeleteRemoteDeviceState state) { deleteRemoteDeviceState = state; }
    public LoginToRemoteDeviceState getLoginToRemoteDeviceState() { return loginToRemoteDeviceState; }
    public void setLoginToRemoteDeviceState(LoginToRemoteDeviceState state) { loginToRemoteDeviceState = state; }
    public String getSessionId() { return sessionId; }
    public void setSessionId(@NonNull Context context, String value) { sessionId = value == null ? "" : value; }
    public void setSessionType(String value) { sessionType = value == null ? "" : value; }
    public String getActionId() { return actionId; }
    public void setActionId(String value) { actionId = value; }
    public String getSessionNonce() { return sessionNonce; }
    public void setSessionNonce(String value) { sessionNonce = value; }
    public String getDeviceNonce() { return deviceNonce; }
    public void setDeviceNonce(String value) { deviceNonce = value; }
    public String getServiceNonce() { return serviceNonce; }
    public void setServiceNonce(String value) { serviceNonce = value; }
    public String getServiceHmac() { return serviceHmac; }
    public void setServiceHmac(String value) { serviceHmac = value; }
    public String getRequestedByName() { return requestedByName; }
    public void setRequestedByName(String value) { requestedByName = value; }
    public String getRegistrationPin() { return registrationPin; }
    public void setRegistrationPin(@NonNull Context context, String value) { registrationPin = value; }
    public String getQrUnlockEncCounter() { return qrUnlockEncCounter; }
    public void setQrUnlockEncCounter(String value) { qrUnlockEncCounter = value; }
    public int getOobNegotiatedVersion() { return oobNegotiatedVersion; }
    public void setOobNegotiatedVersion(int value) { oobNegotiatedVersion = value; }
    /**
     * Returns the stored list itself, so changes made through it show up in this session.
     */
    public List<Link> getLatestLinks() { return latestLinks; }
    public void setLatestLinks(List<Link> links) { latestLinks = links == null ? new ArrayList<>() : links; }
    public HyprTransactionData getTransactionData() { return transactionData; }
    public void setTransactionData(HyprTransactionData value) { transactionData = value; }
    public HyprDeregisterData getHyprDeregisterData() { return hyprDeregisterData; }
    public void setHyprDeregisterData(HyprDeregisterData value) { hyprDeregisterData = value; }
    @Nullable
    public ServerOobNewCert getServerOobNewCert() { return serverOobNewCert; }
    public void setServerOobNewCert(ServerOobNewCert value) { serverOobNewCert = value; }
    public void setOobFidoComplete(boolean value) { oobFidoComplete = value; }
    public boolean isOobPushAuthorizationStarted() { return oobPushAuthorizationStarted; }
    public void setOobPushAuthorizationStarted(boolean value) { oobPushAuthorizationStarted = value; }
    public boolean isOobMobileInitiatedMachineUnlockStarted() { return oobMobileInitiatedMachineUnlockStarted; }
    /** Marks that a mobile-initiated unlock has reached its authorize-complete step. */
    public void setOobMobileInitiatedMachineUnlockComplete(boolean value) { oobMobileInitiatedMachineUnlockStarted = value; }
    public boolean isPrevRegFailedReqFidoCleanup() { return prevRegFailedReqFidoCleanup; }
    public void setPrevRegFailedReqFidoCleanup(@NonNull Context context, boolean value) { prevRegFailedReqFidoCleanup = value; }
    public boolean isShowDeeplinkAccept() { return showDeeplinkAccept; }
    public void setShowDeeplinkAccept(boolean value) { showDeeplinkAccept = value; }

    @NonNull
    public String toDisplayText() {
        // Shows only the session id, the action id, three of the flow states and the negotiated
        // version.
        return "sessionId: " + sessionId + "\nactionId: " + actionId
                + "\naddRemoteDeviceState: " + addRemoteDeviceState
                + "\nunlockRemoteDeviceState: " + unlockRemoteDeviceState
                + "\ndeleteRemoteDeviceState: " + deleteRemoteDeviceState
                + "\noobNegotiatedVersion: " + oobNegotiatedVersion + "\n";
    }
}
