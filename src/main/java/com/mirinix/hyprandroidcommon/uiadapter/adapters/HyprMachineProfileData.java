/*
 * Declares a serializable view of one machine profile. It covers the profile's state and
 * web-registration state, access entries, ids and display names, offline data, and FIDO2 status.
 * The only setters are for the web-registration state and the display name, and each takes a
 * Context.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fido2.HyprFido2DataSessionCred;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineWebRegState;

import java.io.Serializable;
import java.util.List;

@Keep
public interface HyprMachineProfileData extends Serializable {
    @NonNull HyprMachineState getMachineState();

    HyprMachineWebRegState getHyprMachineWebRegState();

    /**
     * Paired with getCorrespondingWebRegWebsiteDbId, which links the machine to a website record
     * by database id.
     */
    void setHyprMachineWebRegState(@NonNull Context context, @NonNull HyprMachineWebRegState state);

    String getCorrespondingWebRegWebsiteDbId();

    @NonNull
    List<HyprAccessData> getHyprAccessDatas();

    boolean isFido2EnabledRp();

    @NonNull
    String getMachineId();
    @NonNull
    String getDbId();
    @NonNull
    String getMachineDisplayName();
    @NonNull
    String getMachineLocalDisplayName();
    @NonNull
    String getMachineName();
    @NonNull
    String getMachineUserName();
    @NonNull
    String getMachineUserPrincipalName();
    @NonNull
    String getMachineType();

    /**
     * Needs a Context and is declared never null, so callers can use the result without a check.
     */
    @NonNull
    HyprOfflineData getHyprOfflineData(@NonNull Context context);

    void setMachineDisplayName(@NonNull Context context, @NonNull String displayName) throws HyprException;

    /**
     * These checks take no arguments and return only booleans.
     */
    boolean isValidAndSetup();
    boolean isValidAndSetupDomain();
    boolean isFido2RegComplete();
    boolean isOfflineValidAndSetup();
    boolean isFido2HybridMode();

    /**
     * May be null, unlike the offline-data getter above.
     */
    @Nullable
    HyprFido2DataSessionCred getHyprFido2DataSessionCred(@NonNull Context context);

}
