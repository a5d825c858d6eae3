/*
 * Builds two int arrays, once when the class is initialized, that turn an enum constant into a
 * case number for the switch statements of HyprActionAdapter. Each array has one slot per
 * constant, indexed by ordinal(). A switch reads table[constant.ordinal()] and jumps to the case
 * with that number, so the order in which constants are declared in the enums never matters here.
 * The static block sets each known entry in its own try block, so one failed entry does not stop
 * the others.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprApiAction;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;

/**
 * Ordinal lookup tables for the enum switches in {@link HyprActionAdapter}: processAction (one case
 * a HyprApiAction, by the step each case runs) and onAddAppProfile (relying-party app type). A
 * constant without a case keeps 0 and takes the default branch.
 */
final class HyprActionAdapter$20 {

    /**
     * Indexed by HyprApiAction.ordinal(). Each entry holds a case number between 1 and 34 for
     * processAction's switch.
     */
    static final int[] $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction;

    /**
     * Indexed by HyprRpAppType.ordinal(). Each entry holds case 1, 3 or 4.
     */
    static final int[] $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType;

    static {
        // The array is sized from values() at initialization time, so every constant present at
        // run time has a slot even if it gets no entry below. Reading it with any ordinal
        // therefore cannot go out of bounds.
        $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction = new int[HyprApiAction.values().length];
        // Each assignment sits in its own try. If the named constant is missing from HyprApiAction
        // when this runs, the lookup throws NoSuchFieldError, only that entry is skipped, and the
        // remaining ones are still filled.
        try {
            // Example: if ResetAppProfile had ordinal 7, slot 7 would get 1, and a switch on
            // ResetAppProfile would read 1 and run the case labelled 1.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.ResetAppProfile.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.ResetApp.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            // The numbers are case labels, not positions in this listing. DeleteUserProfile gets
            // 26 and DeleteAppProfile 29 even though both are set before Register gets 3, so a new
            // entry must reuse the number of the case it should run.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.DeleteUserProfile.ordinal()] = 26;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.DeleteAppProfile.ordinal()] = 29;
        } catch (NoSuchFieldError e) {}
        try {
            // Register through AddUserProfile take 3 to 24, in the order they are listed here.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.Register.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.Authenticate.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AuthenticateOffline.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AuthenticateTransaction.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.Deregister.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.GetRegistrations.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.InitialOobDeviceSetup.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AddOobDeviceSetup.ordinal()] = 10;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.UnlockWorkstation.ordinal()] = 11;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.LockWorkstation.ordinal()] = 12;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.UnlockWorkstationQrScan.ordinal()] = 13;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.UnlockWorkstationQrJson.ordinal()] = 14;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.DeleteWorkstation.ordinal()] = 15;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.StatusInitiatedDeleteWorkstation.ordinal()] = 16;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.UpdateWorkstationStatus.ordinal()] = 17;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.OfflineUnlockWorkstation.ordinal()] = 18;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.DeleteWebsite.ordinal()] = 19;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.PushNotification.ordinal()] = 20;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.PendingAuthenticationCheck.ordinal()] = 21;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AuthenticateWithSessionId.ordinal()] = 22;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.QrScan.ordinal()] = 23;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AddUserProfile.ordinal()] = 24;
        } catch (NoSuchFieldError e) {}
        try {
            // RefreshFeatureFlags and AddAppProfile take 27 and 28, and LogSubmission through
            // QrFallback then take 30 to 34.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.RefreshFeatureFlags.ordinal()] = 27;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.AddAppProfile.ordinal()] = 28;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.LogSubmission.ordinal()] = 30;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.UpdatePushToken.ordinal()] = 31;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.RetrieveAllPendingCerts.ordinal()] = 32;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.RefreshAccounts.ordinal()] = 33;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$constants$HyprApiAction[HyprApiAction.QrFallback.ordinal()] = 34;
        } catch (NoSuchFieldError e) {}

        // This second table is built the same way, for onAddAppProfile's switch on the
        // relying-party app type.
        $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType = new int[HyprRpAppType.values().length];
        try {
            // OobOff maps to case 1, and no app type here maps to 2.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.OobOff.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            // Workstation, WorkstationOnly, WorkstationDomain and Vdi all map to 3, so the switch
            // sends these four types down one branch.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.Workstation.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.WorkstationOnly.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.WorkstationDomain.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.Vdi.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            // WebsiteOnly alone gets case 4.
            $SwitchMap$com$hypr$hyprandroidcommon$useragent$data$datastruct$HyprRpAppType[HyprRpAppType.WebsiteOnly.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
