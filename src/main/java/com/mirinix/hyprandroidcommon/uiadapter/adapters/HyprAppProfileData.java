/*
 * Declares a serializable app profile that holds lists of machine and user profiles, and tracks a
 * current user profile by its database id. It also carries relying-party send and receive headers,
 * API endpoints, version rules and timeouts, along with SSL, push, screen and action-id settings.
 * Most setters take a Context together with the new value. Many methods declare HyprException,
 * which is the only failure signal for the non-null getters.
 */
package com.mirinix.hyprandroidcommon.uiadapter.adapters;

import android.content.Context;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprApiEndpoints;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppType;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

@Keep
public interface HyprAppProfileData extends Serializable {
    @NonNull List<HyprMachineProfileData> getHyprMachineProfileDatas();

    @NonNull List<HyprUserProfileData> getHyprUserProfileDatas();

    /**
     * Pairs with the two methods below: the current profile is chosen by database id and read back
     * either whole or as its id.
     */
    @NonNull HyprUserProfileData getCurHyprUserProfileData() throws HyprException;

    String getCurHyprUserProfileDataDbId() throws HyprException;

    /**
     * Selection is by database id, the same key that getHyprUserProfileDataByDbId uses.
     */
    void setCurHyprUserProfileDataByDbId(@NonNull final Context appContext, @NonNull final String HyprUserProfileDataDbId) throws HyprException;

    void resetRpReceiveHeaders(@NonNull final Context appContext) throws HyprException;

    void resetRpSendHeaders(@NonNull final Context appContext) throws HyprException;

    /**
     * Sits beside the separate receive and send resets, so callers can clear either map or both.
     */
    void resetRpAllHeaders(@NonNull final Context appContext) throws HyprException;

    @NonNull Map<String, String> getRpSendHeaders() throws HyprException;

    /**
     * Send headers can be replaced as a whole here, or extended one pair at a time with
     * addRpSendHeader; receive headers only have get and reset.
     */
    void setRpSendHeaders(@NonNull final Context appContext, @NonNull Map<String, String> rpSendHeaders) throws HyprException;

    @NonNull Map<String, String> getRpReceiveHeaders() throws HyprException;

    void addRpSendHeader(@NonNull final Context appContext, @NonNull String headerName, @NonNull String headerVal) throws HyprException;

    /**
     * Needs a Context and declares no exception, unlike the header methods;
     * setCustomerConfiguredDefaultRpVersion sets a related int.
     */
    int getNegotiatedRpVersion(@NonNull Context context);

    /**
     * Returns the newly added user profile.
     */
    HyprUserProfileData addUserProfile(@NonNull Context context, @NonNull String userProfileName) throws HyprException;

    @NonNull
    HyprUserProfileData getHyprUserProfileDataByDbId(String userDbId) throws HyprException;

    HyprApiEndpoints getHyprApiEndpoints();

    @NonNull
    String getDbId();
    @NonNull
    String getAppProfileName();

    void setAppProfileName(@NonNull Context context, @NonNull String appProfileName);

    boolean isOfflineModeEnabled();

    int getOfflinePINPromptSecs();

    /**
     * The read timeout is in seconds and may throw, while getOfflinePINPromptSecs, also in
     * seconds, declares no exception.
     */
    int getReadTimeoutSec() throws HyprException;

    void setReadTimeoutSec(@NonNull Context context, int readTimeoutSec) throws HyprException;
    /**
     * The base domain and the SSL pattern, pins and enabled flag are set separately, each with a
     * Context.
     */
    void setBaseDomainUrl(@NonNull Context context, @NonNull String baseDomainUrl);
    void setSslPattern(@NonNull Context context, @NonNull String sslPattern);
    void setSslPins(@NonNull Context context, @NonNull List<String> sslPins);

    void setSslEnabled(@NonNull Context context, boolean isSslEnabled);

    void setRpAppId(@NonNull Context context, @NonNull String rpAppId);

    void setRelyingPartyType(@NonNull Context context, @NonNull RelyingPartyType relyingPartyType);

    void setFirebaseGcmSender(@NonNull Context context, @NonNull String firebaseGcmSender);

    /**
     * The three screen flags declare HyprException, but setOobEnabled does not.
     */
    void setPostOobSetupScreenEnabled(@NonNull Context context, boolean postOobSetupScreenEnabled) throws HyprException;

    void setPreOobSetupScreenEnabled(@NonNull Context context, boolean preOobSetupScreenEnabled) throws HyprException;
    void setStartScreenEnabled(@NonNull Context context, boolean startScreenEnabled) throws HyprException;
    void setOobEnabled(@NonNull Context context, boolean oobEnabled);

    void setHyprRpAppType(@NonNull Context context, @NonNull HyprRpAppType hyprRpAppType);

    /**
     * Separate action ids are stored for Reg, Auth and AuthStepUp.
     */
    void setRpAppActionIdReg(@NonNull Context context, @NonNull String rpAppActionId);

    void setRpAppActionIdAuth(@NonNull Context context, @NonNull String rpAppActionId);

    void setRpAppActionIdAuthStepUp(@NonNull Context context, @NonNull String rpAppActionId);

    void setPushAppType(@NonNull Context context, @NonNull HyprPushAppType hyprPuPushAppType);

    void setCustomerConfiguredDefaultRpVersion(@NonNull Context context, int customerConfiguredDefaultRpVersion);

    /**
     * Takes no Context and accepts null.
     */
    void setFidoClientClass(@Nullable Class fidoClientClass);

    void setOfflinePINPromptSecs(@NonNull Context context, int offlinePINPromptSecs);

    HyprVersionRules getVersionRules();

    HyprRpAppType getHyprRpAppType();
}
