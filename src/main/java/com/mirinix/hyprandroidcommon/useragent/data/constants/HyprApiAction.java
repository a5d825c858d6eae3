/*
 * Lists the actions the SDK runs and tells which of them add a remote device.
 */
package com.mirinix.hyprandroidcommon.useragent.data.constants;

import androidx.annotation.NonNull;

/**
 * Action the SDK is running on behalf of the app.
 */
public enum HyprApiAction {
    None,
    InitialOobDeviceSetup,
    AddOobDeviceSetup,
    AddAppProfile,
    AddUserProfile,
    DeleteAppProfile,
    DeleteUserProfile,
    ResetUserProfile,
    ResetApp,
    ResetAppProfile,
    Register,
    RegisterComplete,
    Authenticate,
    AuthenticateComplete,
    AuthenticateOffline,
    AuthenticateTransaction,
    AuthenticateWithSessionId,
    Deregister,
    GetRegistrations,
    DeleteWebsite,
    DeleteWorkstation,
    StatusInitiatedDeleteWorkstation,
    LockWorkstation,
    UnlockWorkstation,
    OfflineUnlockWorkstation,
    UnlockWorkstationQrJson,
    UnlockWorkstationQrScan,
    UpdateWorkstationStatus,
    UpdatePushToken,
    PendingAuthenticationCheck,
    PushNotification,
    QrFallback,
    QrScan,
    RefreshAccounts,
    RefreshFeatureFlags,
    RetrieveAllPendingCerts,
    LogSubmission,
    BLUETOOTH_HID_USER_DEREGISTRATION,
    BLUETOOTH_HID_USER_LOGOUT;

    /** True for the actions that pair a new remote device. */
    public static boolean isAddingRemoteDevice(@NonNull HyprApiAction action) {
        // The action's ordinal is translated through a switch table, and only the entries it maps
        // to case 1 or 2 return true; every other action returns false. A null action throws when
        // ordinal() is called.
        switch (HyprApiAction$2.$SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[action.ordinal()]) {
            case 1:
            case 2:
                return true;
            default:
                return false;
        }
    }
}
