/*
 * Holds one relying party app profile: its settings, the user profiles that belong to it, and
 * which of those is current. Each value lives in a field and in storage. Plain values go through
 * HyprPrefs, and the token and IdP/white-label values go through BaseData's encrypted helpers, all
 * under keys that start with this profile's db id. The loading constructor fills most fields from
 * storage, and each persisting setter writes the field and then storage, so the two match after a
 * normal call. User profiles are tracked twice, as the serialized userProfileDbIds list and as the
 * loaded userProfiles list, and add and remove keep both lists in the same order. Version lookups
 * fall back from session, to remote device, to FIDO client, to the customer default, and then to
 * the RP default.
 */
package com.mirinix.hyprandroidcommon.useragent.data.profiles;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.barcode.ui.activities.QrFallbackData;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidomodel.data.QrCodePayload;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigOfflineAccessV3;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigV2;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobUiConfigV1;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAppProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprDbAdapter;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprUserProfileData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprApiActionData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureData;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprFeatureDatas;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprGlobalSettingsDatas;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprVersionRules;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprApiEndpoints;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprRemoteDevice;
import com.mirinix.hyprandroidcommon.useragent.data.fido.HyprUafFidoData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppData;
import com.mirinix.hyprandroidcommon.useragent.data.pushnotifications.HyprPushAppType;
import com.mirinix.hyprandroidcommon.useragent.data.user.HyprUserData;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Persisted data of one relying party app profile together with its user profiles.
 */
@Keep
public final class HyprAppProfile extends BaseData implements HyprAppProfileData {

    /**
     * Fallback RP API version: the constructor uses it when no version is stored, and clearFields
     * resets rpDefaultApiVersion to it.
     */
    public static final int MIN_SUPPORTED_RP_API_VERSION_4 = 4;
    public static final int MIN_SUPPORTED_AUDIT_EVENT_VERSION = 4;

    /** This is the API used to communicate with RP. */
    public static final int MAX_SUPPORTED_RP_API_VERSION = 4;
    public static final int MAX_SUPPORTED_LICENSE_SERVER_VERSION = 3;

    /**
     * Every per-operation minimum below is 4, the same value as MAX_SUPPORTED_RP_API_VERSION, so a
     * version that meets one of these minimums within that range meets all of them.
     */
    public static final int MIN_SUPPORTED_AUTH_CANCEL_VERSION = 4;
    public static final int MIN_SUPPORTED_REFRESH_FEATURES_VERSION = 4;
    public static final int MIN_SUPPORTED_REG_CANCEL_VERSION = 4;
    public static final int MIN_SUPPORTED_WORKSTATION_LOCK_VERSION = 4;
    public static final int MIN_SUPPORTED_PENDING_AUTH_CHECK_VERSION = 4;
    public static final int MIN_SUPPORTED_AUTH_FAILED_VERSION = 4;
    public static final int MIN_SUPPORTED_GET_AUTH_FROM_SESSION_ID_VERSION = 4;
    public static final int MIN_SUPPORTED_UPDATE_PUSH_TOKEN_VERSION = 4;

    
    /**
     * Fixed stream id for Java serialization, so instances written before a field change can still
     * be read if BaseData makes this class serializable.
     */
    private static final long serialVersionUID = 42L;

    /**
     * Db id of this app profile. prefsKeyPrefix builds every storage key from it, so it must be
     * set before any key is built, and it must still be set when persisted settings are deleted.
     */
    @NonNull
    private String dbId;
    @NonNull
    private String appProfileName;

    /**
     * Push settings; the Urban Airship, Firebase sender and push type setters hand this profile's
     * db id to it.
     */
    @NonNull
    private HyprPushAppData pushAppData;
    /**
     * FIDO data that the SSL, OOB, relying party type, RP app id, base URL and RP header methods
     * delegate to.
     */
    @NonNull
    private HyprUafFidoData uafFidoData;

    /**
     * Db id of the current user profile. An empty value means no profile is current, and
     * getCurUserProfile then throws. Nothing checks that the id is in userProfiles when it is set.
     */
    @NonNull
    private String curUserProfileDbId;

    /**
     * Persisted order of user profile db ids. Entry i belongs to userProfiles entry i, because
     * loadUserProfiles builds userProfiles from this list in order, addUserProfileImpl appends to
     * both, and removeUserProfile removes the same index from both.
     */
    @NonNull
    private List<String> userProfileDbIds;

    /**
     * Loaded user profiles, kept in the same order as userProfileDbIds.
     */
    @NonNull
    private List<HyprUserProfile> userProfiles;

    /**
     * Flag persisted as a plain setting, default false.
     */
    private boolean showOobRegSettingsEnabled;

    /**
     * License flag persisted as a plain setting, default false.
     */
    private boolean licenseEnabled;

    /**
     * Setup PIN; written and read through plain HyprPrefs settings.
     */
    private String initialOobDeviceSetupPin;
    /**
     * Second setup PIN value, also stored as a plain setting. It is cleared together with the
     * first one in resetInitialOobDeviceSetup.
     */
    private String initialOobDeviceSetupPinEnc;
    
    /**
     * Token and token id are read and written through the encrypted upgrade helpers, not through
     * plain HyprPrefs.
     */
    private String token;
    private String tokenId;

    /**
     * Kept only in memory. The constructor starts it at an empty string and nothing here writes it
     * to storage.
     */
    private String webAuthInfo;

    /**
     * QR payload and fallback data are held only in memory and start as fresh empty objects after
     * construction.
     */
    @NonNull
    private QrCodePayload qrCodePayload;
    @NonNull
    private QrFallbackData qrFallbackData;

    /**
     * In-memory only. It starts as Default in both constructors.
     */
    @NonNull
    private HyprApiActionData.QRFallbackCause qrFallbackCause;

    /** Pushed from server to customize the app, this one is version 1. */
    @NonNull
    private ServerOobUiConfigV1 customerConfigV1;

    /** Pushed from server to customize the app, this one is version 2. */
    @NonNull
    private ServerOobRpConfigV2 customerConfigV2;

    /**
     * Offline access config. It is built from storage for this db id, and isOfflineModeEnabled
     * reads its enabled flag.
     */
    @NonNull
    private ServerOobRpConfigOfflineAccessV3 serverOobRpConfigOfflineAccessV3;

    /** Default RP API version, used when nothing was negotiated or configured. */
    private int rpDefaultApiVersion;

    /**
     * Zero means not configured. When above zero it wins over rpDefaultApiVersion in the version
     * lookups, except that test mode replaces it in the getter.
     */
    private int customerConfiguredDefaultRpVersion;
    /**
     * Persisted by name through HyprRpAppType.getName and turned back into a type with getAppType
     * on load.
     */
    @NonNull
    private HyprRpAppType hyprRpAppType;
    
    /**
     * Built from storage in the loading constructor; setHyprFeatureDatas replaces it in memory
     * only.
     */
    @NonNull
    private HyprFeatureDatas hyprFeatureDatas;
    
    /**
     * Built from storage in the loading constructor; setHyprGlobalSettingsDatas replaces it in
     * memory only.
     */
    @NonNull
    private HyprGlobalSettingsDatas hyprGlobalSettingsDatas;
    
    /**
     * Built from storage in the loading constructor; setVersionRules replaces it in memory only.
     */
    @NonNull
    private HyprVersionRules versionRules;
    
    /** Offline PIN prompt interval in seconds, defaults to 5. */
    private int offlinePinPromptSecs;

    /**
     * Read and written through the encrypted helpers, default false.
     */
    private boolean idpConfigEnabled;

    /**
     * The restrict-domains flag and the domain list are both stored encrypted; the list defaults
     * to empty.
     */
    private boolean idpConfigEnableRestrictDomains;
    private List<String> idpConfigRestrictedDomains;

    /**
     * White-label URLs stored encrypted; the default is an empty list.
     */
    private List<String> whiteLabelUrls;
    
    // Counters updated by the members below; they carry no profile data.
    private static int phase = 1;
    private static int nextPhase;
    
    /**
     * Creates an empty, unpersisted profile. Every string is empty, so isValid returns false until
     * fields are set.
     */
    public HyprAppProfile () {
        clearFields();
    }
    
    /**
     * Loads a profile from storage. Steps run in a set order: the db id comes first because every
     * key depends on it, and the id list is loaded before the current id falls back to its first
     * entry and before the user profiles are built from it.
     */
    public HyprAppProfile(@NonNull final Context context, @NonNull final String profileDbId) {

        // Must be assigned before any key method runs, since each key starts with getDbId().
        dbId = profileDbId;
        // Falls back to the literal name AppProfileName when nothing is stored.
        appProfileName = HyprPrefs.getSettingsParam(context, appProfileNameKey(), "AppProfileName");
        pushAppData = new HyprPushAppData(context, profileDbId);
        uafFidoData = new HyprUafFidoData(profileDbId, context);
        loadUserProfileDbIds(context);
        // If nothing is stored, the default is the first loaded id, or an empty string when the
        // list is empty.
        curUserProfileDbId = HyprPrefs.getSettingsParam(context, curUserProfileDbIdKey(), getDefaultCurUserProfileDbId());
        loadUserProfiles(context);
        
        // Every app profile gets at least one user profile.
        if(getUserProfileSize() <= 0) {
            try {
                // With an empty name this creates a profile named User Profile 1, or the next free
                // number, and makes it current, replacing the id loaded above. A failure is only
                // logged, so the profile can end up with no user profile.
                addUserProfileImpl(context, "");
            } catch (HyprException ex) {
                if (App.isShowRelease(context, 66561L)) {
                    Log.e(getLogTag(), "HyprAppProfile hyprException", ex);
                }
            }
        }

        showOobRegSettingsEnabled = HyprPrefs.getSettingsParam(context, showOobRegSettingsEnabledKey(), false);
        licenseEnabled = HyprPrefs.getSettingsParam(context, licenseEnabledKey(), false);
        initialOobDeviceSetupPin = HyprPrefs.getSettingsParam(context, initialOobDeviceSetupPinKey(), "");
        initialOobDeviceSetupPinEnc = HyprPrefs.getSettingsParam(context, initialOobDeviceSetupPinEncKey(), "");
        // Token and token id are read through the upgrade helper with an empty string as default.
        token = getEncDataUpgradeSp(context, tokenKey(), "");
        tokenId = getEncDataUpgradeSp(context, tokenIdKey(), "");
        webAuthInfo = "";
        qrCodePayload = new QrCodePayload();
        qrFallbackData = new QrFallbackData();
        qrFallbackCause = HyprApiActionData.QRFallbackCause.Default;
        customerConfigV1 = new ServerOobUiConfigV1(context, profileDbId);
        customerConfigV2 = new ServerOobRpConfigV2(context, profileDbId);
        serverOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3(context, getDbId());
        // Stored under the OobVersion key; it defaults to 4 when unset.
        rpDefaultApiVersion = HyprPrefs.getSettingsParam(context, oobVersionKey(), MIN_SUPPORTED_RP_API_VERSION_4);
        // Zero when unset, which the version lookups treat as not configured.
        customerConfiguredDefaultRpVersion = HyprPrefs.getSettingsParam(context, customerConfiguredDefaultRpVersionKey(), 0);
        hyprRpAppType = HyprRpAppType.getAppType(HyprPrefs.getSettingsParam(context, hyprRpAppTypeKey(), ""));
        hyprFeatureDatas = new HyprFeatureDatas(context, profileDbId);
        hyprGlobalSettingsDatas = new HyprGlobalSettingsDatas(context, profileDbId);
        versionRules = new HyprVersionRules(context, profileDbId);
        // Offline PIN prompt interval defaults to 5 seconds when unset.
        offlinePinPromptSecs = HyprPrefs.getSettingsParam(context, offlinePinPromptSecsKey(), 5);
        // The IdP values and white-label URLs come from encrypted storage, each with its own
        // default.
        idpConfigEnabled = getEncData(context, idpConfigEnabledKey(), false);
        idpConfigEnableRestrictDomains = getEncData(context, idpConfigEnableRestrictDomainsKey(), false);
        idpConfigRestrictedDomains = getEncData(context, idpConfigRestrictedDomainsKey(), new ArrayList<String>());
        whiteLabelUrls = getEncData(context, whiteLabelUrlsKey(), new ArrayList<String>());
    }

    /**
     * Updates the field first, then the plain setting under showOobRegSettingsEnabledKey.
     */
    public final void setShowOobRegSettingsEnabled (@NonNull final Context context, final boolean showOobRegSettingsEnabled) {
        phase = (nextPhase + 93) % 128;
        this.showOobRegSettingsEnabled = showOobRegSettingsEnabled;
        HyprPrefs.setSettingsParam(context, showOobRegSettingsEnabledKey(), showOobRegSettingsEnabled);
        phase = (nextPhase + 41) % 128;
    }

    public final boolean isShowOobRegSettingsEnabled () {
        phase = (nextPhase + 113) % 128;
        return showOobRegSettingsEnabled;
    }

    /** Sets and persists whether a license is enabled for this app.
     * @param context Context to help save settings data.
     * @param licenseEnabled Whether this app has a license enabled.
     * */
    public final void setLicenseEnabled (@NonNull final Context context, final boolean licenseEnabled) {
        // The field changes before storage is written, so a later isLicenseEnabled call sees the
        // new value either way.
        nextPhase = (phase + 65) % 128;
        this.licenseEnabled = licenseEnabled;
        HyprPrefs.setSettingsParam(context, licenseEnabledKey(), licenseEnabled);
        phase = (nextPhase + 23) % 128;

    }

    /** Gets whether this app has a license enabled.
     * */
    public final boolean isLicenseEnabled () {
        phase = (nextPhase + 95) % 128;
        return licenseEnabled;
    }

    public final void setInitialOobDeviceSetupPin (@NonNull final Context context, @NonNull final String initialOobDeviceSetupPin) {
        phase = (nextPhase + 21) % 128;
        // The PIN is stored as a plain setting under initialOobDeviceSetupPinKey.
        this.initialOobDeviceSetupPin = initialOobDeviceSetupPin;
        HyprPrefs.setSettingsParam(context, initialOobDeviceSetupPinKey(), initialOobDeviceSetupPin);
        nextPhase = (phase + 85) % 128;
    }

    @NonNull
    public final String getInitialOobDeviceSetupPin () {
        nextPhase = (phase + 121) % 128;
        return initialOobDeviceSetupPin;
    }

    public final void setInitialOobDeviceSetupPinEnc (@NonNull final Context context, @NonNull final String initialOobDeviceSetupPinEnc) {
        nextPhase = (phase + 63) % 128;
        // Stored as a plain setting under its own key, separate from the first PIN.
        this.initialOobDeviceSetupPinEnc = initialOobDeviceSetupPinEnc;
        HyprPrefs.setSettingsParam(context, initialOobDeviceSetupPinEncKey(), initialOobDeviceSetupPinEnc);
        nextPhase = (phase + 51) % 128;
    }

    @NonNull
    public final String getInitialOobDeviceSetupPinEnc () {
        nextPhase = (phase + 113) % 128;
        String tmp = this.initialOobDeviceSetupPinEnc;
        phase = (nextPhase + 109) % 128;
        return tmp;
    }

    /**
     * Sets the authentication token and stores it encrypted.
     * A failure to store it is logged.
     * @param context Context helps managing the file settings.
     * @param token Authentication token data.
     */
    public final void setToken(@NonNull final Context context, @NonNull final String token) throws HyprException {
        // The field is assigned before the encrypted write. If that write fails, the exception is
        // logged and swallowed, so the field holds the new token while storage keeps the old one,
        // and the caller sees no HyprException.
        phase = (nextPhase + 51) % 128;
        this.token = token;
        try {
            setEncDataUpgradeSp(context, tokenKey(), token);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setToken exception", ex);
            }
            return;
        }
        nextPhase = (phase + 47) % 128;
    }
    
    public final String getToken() {
        nextPhase = (phase + 89) % 128;
        return token;
    }

    /**
     * Sets the token id and stores it encrypted.
     * A failure to store it is logged.
     * @param context Context helps managing shared prefs.
     * @param tokenId Token id of the current token.
     */
    public final void setTokenId(@NonNull final Context context, @NonNull final String tokenId) throws HyprException {
        nextPhase = (phase + 37) % 128;
        // Same pattern as setToken: the field is updated first, and any storage failure is logged
        // and swallowed, not rethrown.
        this.tokenId = tokenId;
        try {
            setEncDataUpgradeSp(context, tokenIdKey(), tokenId);
        } catch (Exception e) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setTokenId exception", e);
            }
            nextPhase = (phase + 101) % 128;
            return;
        }
        nextPhase = (phase + 7) % 128;
    }
    
    @NonNull
    public final String getTokenId() {
        nextPhase = (phase + 63) % 128;
        String tmp = tokenId;
        return tmp;
    }
    
    public final void setWebAuthInfo (@NonNull final String webAuthInfo) {
        nextPhase = (phase + 117) % 128;
        // Memory only; nothing is written to storage.
        this.webAuthInfo = webAuthInfo;
    }

    @NonNull
    public final String getWebAuthInfo() {
        phase = (nextPhase + 53) % 128;
        String tmp = webAuthInfo;
        nextPhase = (phase + 113) % 128;
        return tmp;
    }
    
    @Override
    public final void setSslEnabled (@NonNull final Context context, final boolean sslOn) {
        nextPhase = (phase + 65) % 128;
        // SSL on/off is kept by the FIDO data, not by this class.
        getUafFidoData().setSslOn(context, sslOn);
        phase = (nextPhase + 9) % 128;
    }

    
    public final void setUrbanAirship (@NonNull final Context context,
            @NonNull final String urbanAirshipKey,
            @NonNull final String urbanAirshipSecret,
            @NonNull final String urbanAirshipBaseUrl) {
        phase = (nextPhase + 115) % 128;
        // Passes this profile's db id along so the push data stores the values under it.
        pushAppData.setUrbanAirship(context, getDbId(), urbanAirshipKey,
                urbanAirshipSecret, urbanAirshipBaseUrl);
    }
    
    /**
     * Forgets all user profiles: clears the current id and the id list in memory and in storage.
     * Unlike delete, it does not call delete on each HyprUserProfile, so their own stored data is
     * left in place.
     */
    public final void resetAllUsersWhenDeregFails(@NonNull final Context context) {
        // The current id is cleared first, so later getCurUserProfile calls throw instead of
        // finding a profile.
        curUserProfileDbId = "";
        HyprPrefs.deleteSettingsParam(context, curUserProfileDbIdKey());
        
        userProfileDbIds = new ArrayList<>();
        HyprPrefs.deleteSettingsParam(context, userProfileDbIdsKey());
        userProfiles = new ArrayList<>();
        nextPhase = (phase + 125) % 128;
    }

    /**
     * Removes everything stored for this profile: FIDO data, each user profile, push data, both
     * customer configs, then the settings keyed by the prefix. The in-memory fields are cleared
     * only at the end.
     */
    public final void delete(@NonNull final Context context) throws HyprException {
        nextPhase = (phase + 3) % 128;

        uafFidoData.delete(context);
        nextPhase = (phase + 1) % 128;
        // A HyprException from any user profile's delete stops the method here, and later steps
        // such as push data removal are skipped.
        for (final HyprUserProfile up : userProfiles) {
            up.delete(context);
        }
        pushAppData.delete(context, getDbId());
        customerConfigV1.delete(context, getDbId());
        customerConfigV2.delete(context, getDbId());
        // Must run before clearFields, because each key is built from dbId and clearFields empties
        // it.
        deletePersistedSettings(context);
        clearFields();
    }

    /**
     * Partial reset: drops both customer configs and the initial setup data, but keeps user
     * profiles, tokens' keys aside, and other settings.
     */
    public final void reset(@NonNull final Context context) {
        phase = (nextPhase + 93) % 128;
        customerConfigV1.delete(context, getDbId());
        customerConfigV2.delete(context, getDbId());
        resetInitialOobDeviceSetup(context);
        nextPhase = (phase + 19) % 128;
    }

    /**
     * Resets the initial OOB device setup data: token, token id, setup PINs,
     * web auth info, QR code payload and the current user profile's setup data.
     */
    public final void resetInitialOobDeviceSetup(@NonNull final Context context) {
        // setToken and setTokenId already catch storage failures, so this catch only sees
        // exceptions thrown outside the storage write.
        try {
            setToken(context, "");
            setTokenId(context, "");
        } catch (Exception e) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(getLogTag(), "resetInitialOobDeviceSetup exception", e);
            }
        }
        // Each PIN setter writes an empty string to its plain setting.
        setInitialOobDeviceSetupPin(context, "");
        setInitialOobDeviceSetupPinEnc(context, "");
        setWebAuthInfo("");
        // A fresh payload replaces the old one in memory only.
        setQrCodePayload(new QrCodePayload());

        try {
            // Throws when no current user profile can be found. Everything above has already been
            // cleared by then, so only the user profile's part is skipped.
            getCurUserProfile().resetInitialOobDeviceSetup(context);
        } catch (Exception ex) {
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
            }
            phase = (nextPhase + 9) % 128;
            return;
        }

        phase = (nextPhase + 57) % 128;
    }

    /**
     * Valid only when name, db id and current user profile id are all non-empty. It does not check
     * that the current id is in userProfiles.
     */
    public final boolean isValid() {
        if (!TextUtils.isEmpty(appProfileName) && !TextUtils.isEmpty(dbId)) {
            nextPhase = (phase + 23) % 128;
            if (!TextUtils.isEmpty(curUserProfileDbId)) {
                return true;
            }
        }
        phase = (nextPhase + 5) % 128;
        return false;
    }

    /**
     * Returns true when this profile is valid, web registration features are enabled,
     * the RP app type is web, the FIDO data and its base domain URL are valid
     * and an RP app id is set.
     */
    public final boolean isValidWebReg (@NonNull final Context context) {
        phase = (nextPhase + 45) % 128;

        // Checks run from general to specific and stop at the first failure; only the feature
        // check reads the db adapter.
        if (!isValid())
            return false;

        if (!isFeatureEnabledWebReg(context))
            return false;

        nextPhase = (phase + 1) % 128;

        if (!HyprRpAppType.isWeb(getHyprRpAppType()))
            return false;

        if (!getUafFidoData().isValid())
            return false;
        
        if (!getUafFidoData().isValidBaseDomainUrl(context))
            return false;
        
        if (TextUtils.isEmpty(getUafFidoData().getRpAppId()))
            return false;
        
        phase = (nextPhase + 43) % 128;
        return true;
    }

    @Override
    public final void resetRpAllHeaders(@NonNull final Context context) throws HyprException {
        nextPhase = (phase + 59) % 128;
        resetRpSendHeaders(context);
        resetRpReceiveHeaders(context);
        phase = (nextPhase + 37) % 128;
    }

    @Override
    public final void resetRpReceiveHeaders(@NonNull final Context context) throws HyprException {
        // Delegates to the RP headers of the FIDO data, and any HyprException reaches the caller.
        nextPhase = (phase + 63) % 128;
        getUafFidoData().getRpHeaders().resetRpReceiveHeaders(context);
        phase = (nextPhase + 93) % 128;
    }

    @Override
    public final void resetRpSendHeaders(@NonNull final Context context) throws HyprException {
        nextPhase = (phase + 75) % 128;
        getUafFidoData().getRpHeaders().resetRpSendHeaders(context);
    }

    @Override
    public final int getNegotiatedRpVersion(@NonNull final Context context) {
        try {
            // getCurUserProfile throws when no current profile is found; the catch then moves on
            // to the next source.
            if (getCurUserProfile().getRemoteDeviceDatas().getCurSessionData() != null
                    && getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion() > 0) {
                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                    getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                }
                return getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
            }
        } catch (HyprException he) {
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
            }
        }

        // Remote device source; reached when the session is missing or its version is not
        // positive.
        try {
            if (getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice() != null
                    && getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice().getOobNegotiatedVersion() > 0) {
                if (App.isShowDebug(context, -1L)) {
                    nextPhase = (phase + 107) % 128;
                    getLogTag();
                    getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice().getOobNegotiatedVersion();
                }
                return getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice().getOobNegotiatedVersion();
            }
        } catch (HyprException he) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(getLogTag(), "getNegotiatedRpVersion getCurRemoteDevice hyprException", he);
            }
        }

        // FIDO negotiated version of the current user profile; third in precedence.
        try {
            if (getCurUserProfile().getFidoNegotiatedVersion() > 0) {
                if (App.isShowDebug(context, -1L)) {
                    getLogTag();
                    getCurUserProfile().getFidoNegotiatedVersion();
                }
                return getCurUserProfile().getFidoNegotiatedVersion();
            }
            nextPhase = (phase + 117) % 128;
        } catch (HyprException he) {
            if (App.isShowDebug(context, -1L)) {
                Log.e(getLogTag(), "getNegotiatedRpVersion getFidoNegotiatedVersion hyprException", he);
            }
        }

        // The getter is used here, not the field, so test mode can supply the value.
        if (getCustomerConfiguredDefaultRpVersion(context) > 0) {
            nextPhase = (phase + 43) % 128;
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
                getCustomerConfiguredDefaultRpVersion(context);
            }
            return getCustomerConfiguredDefaultRpVersion(context);
        }
        if (App.isShowDebug(context, -1L)) {
            phase = (nextPhase + 95) % 128;
            getLogTag();
            getRpDefaultApiVersion();
        }
        // Last fallback. This can be 0 if the customer default was set to 0, because that setter
        // also writes the RP default.
        return getRpDefaultApiVersion();
    }

    /**
     * Returns true when the current remote device or the FIDO client has a negotiated version,
     * or a customer configured default RP version is set.
     */
    public final boolean isNegotiatedVersionSet (@NonNull final Context context) {
        boolean remoteDeviceVersionSet = false;
        try {
            // Any HyprException leaves remoteDeviceVersionSet false.
            final HyprRemoteDevice curRemoteDevice = getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice();
            if (curRemoteDevice != null) {
                phase = (nextPhase + 85) % 128;
                if (getCurUserProfile().getRemoteDeviceDatas().getCurRemoteDevice().getOobNegotiatedVersion() > 0) {
                    nextPhase = (phase + 67) % 128;
                    remoteDeviceVersionSet = true;
                }
            }
            if (!remoteDeviceVersionSet) {
                nextPhase = (phase + 85) % 128;
            }
        } catch (HyprException he) {
            if (App.isDebug()) {
                getLogTag();
            }
        }

        boolean fidoVersionSet;
        try {
            // No current user profile counts as no FIDO version.
            fidoVersionSet = getCurUserProfile().getFidoNegotiatedVersion() > 0;
        } catch (HyprException he) {
            if (App.isDebug()) {
                getLogTag();
            }
            fidoVersionSet = false;
        }

        boolean customerVersionSet = false;
        if (getCustomerConfiguredDefaultRpVersion(context) > 0) {
            nextPhase = (phase + 109) % 128;
            customerVersionSet = true;
        }

        if (App.isDebug()) {
            phase = (nextPhase + 17) % 128;
            getLogTag();
        }

        // The customer default only matters when neither negotiated version is set.
        if (!remoteDeviceVersionSet && !fidoVersionSet) {
            phase = (nextPhase + 27) % 128;
            return customerVersionSet;
        }
        return true;
    }

    /**
     * Returns the version negotiated for the current session, falling back to the
     * customer configured default and then to the RP default version.
     * @param context Context used to determine the debug flag and settings.
     * @return int OOB version.
     */
    public final int getOobVersionFromOobSetup(@NonNull final Context context) {
        try {
            // A missing current profile or session falls through to the configured defaults.
            if (getCurUserProfile().getRemoteDeviceDatas().getCurSessionData() != null) {
                phase = (nextPhase + 119) % 128;
                if (getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion() > 0) {
                    if (App.isDebug()) {
                        getLogTag();
                        getCurUserProfile().getRemoteDeviceDatas().getCurSessionData().getOobNegotiatedVersion();
                    }
                    final int oobNegotiatedVersion = getCurUserProfile().getRemoteDeviceDatas().getCurSessionData()
                            .getOobNegotiatedVersion();
                    phase = (nextPhase + 109) % 128;
                    return oobNegotiatedVersion;
                }
            }
        } catch (HyprException he) {
            if (App.isDebug()) {
                getLogTag();
            }
        }

        if (getCustomerConfiguredDefaultRpVersion(context) > 0) {
            nextPhase = (phase + 57) % 128;
            if (App.isDebug()) {
                nextPhase = (phase + 121) % 128;
                getLogTag();
                getCustomerConfiguredDefaultRpVersion(context);
            }
            return getCustomerConfiguredDefaultRpVersion(context);
        }
        if (App.isDebug()) {
            getLogTag();
            getRpDefaultApiVersion();
        }
        return getRpDefaultApiVersion();
    }
    
    /**
     * For types that are neither web nor workstation, the result is just HyprRpAppType.isValid.
     * For web or workstation types it also needs at least one user profile with a valid set-up
     * remote device or domain remote device; an empty profile list gives false.
     */
    public final boolean hasValidRpTypeWithSetupMachines() {
        if (!HyprRpAppType.isWeb(getHyprRpAppType())) {
            phase = (nextPhase + 69) % 128;
            if (!HyprRpAppType.isWorkstation(getHyprRpAppType())) {
                return HyprRpAppType.isValid(getHyprRpAppType());
            }
        }
        for (HyprUserData up : getUserProfiles()) {
            // The domain check runs only when the plain remote device check fails, so a profile
            // passes if either check holds.
            if (!up.getRemoteDeviceDatas().isAnyValidSetupRemoteDevices()) {
                phase = (nextPhase + 29) % 128;
                if (!up.getRemoteDeviceDatas().isAnyValidSetupDomainRemoteDevices()) {
                    continue;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * In test mode the stored value is ignored and the test API version plus one is returned, so a
     * test version of 3 yields 4.
     */
    public final int getCustomerConfiguredDefaultRpVersion(@NonNull final Context context) {
        if (HyprTestDataModel.getInstance().isTestModeOn()) {
            nextPhase = (phase + 111) % 128;
            return HyprTestDataModel.getInstance().getApiVersion(context) + 1;
        } else {
            nextPhase = (phase + 109) % 128;
            return customerConfiguredDefaultRpVersion;
        }
    }

    @Override
    public final void setCustomerConfiguredDefaultRpVersion(@NonNull final Context context, final int version) {
        phase = (nextPhase + 121) % 128;
        this.customerConfiguredDefaultRpVersion = version;
        HyprPrefs.setSettingsParam(context, customerConfiguredDefaultRpVersionKey(), this.customerConfiguredDefaultRpVersion);
        setRpDefaultApiVersion(context, version);
        phase = (nextPhase + 63) % 128;
    }

    @Override
    public final void addRpSendHeader(@NonNull final Context context,
            @NonNull final String header, @SuppressWarnings("NullableProblems") @NonNull final String val) throws HyprException {
        nextPhase = (phase + 53) % 128;
        getUafFidoData().getRpHeaders().addRpSendHeader(context, header, val);
        nextPhase = (phase + 65) % 128;
    }
    
    @Override
    public final void setRpSendHeaders(@NonNull final Context context,
            @NonNull final Map<String, String> headers) throws HyprException {
        nextPhase = (phase + 3) % 128;
        getUafFidoData().getRpHeaders().setRpSendHeaders(context, headers);
        nextPhase = (phase + 121) % 128;
    }

    @Override
    public final void setReadTimeoutSec(@NonNull final Context context, final int readTimeoutSec) throws HyprException {
        phase = (nextPhase + 57) % 128;
        getUafFidoData().getRpHeaders().setReadTimeoutSec(context, readTimeoutSec);
    }

    @Override
    public final void setStartScreenEnabled(@NonNull final Context context, final boolean startScreenEnabled) throws HyprException {
        nextPhase = (phase + 49) % 128;
        getCurUserProfile().setStartScreenEnabled(context, startScreenEnabled);
    }

    @Override
    public final void setPreOobSetupScreenEnabled(@NonNull final Context context, final boolean preOobSetupScreenEnabled)
        throws HyprException {
        phase = (nextPhase + 101) % 128;
        getCurUserProfile().setPreOobSetupScreenEnabled(context, preOobSetupScreenEnabled);
        nextPhase = (phase + 21) % 128;
    }

    @Override
    public final void setPostOobSetupScreenEnabled(@NonNull final Context context, final boolean postOobSetupScreenEnabled) throws HyprException {
        phase = (nextPhase + 17) % 128;
        getCurUserProfile().setPostOobSetupScreenEnabled(context, postOobSetupScreenEnabled);
        phase = (nextPhase + 43) % 128;
    }

    @Override
    public final int getReadTimeoutSec() throws HyprException {
        nextPhase = (phase + 11) % 128;
        final int tmp = getUafFidoData().getRpHeaders().getReadTimeoutSec();
        nextPhase = (phase + 65) % 128;
        return tmp;
    }

    @Override
    public final void setOobEnabled(@NonNull final Context context, final boolean oobEnabled) {
        nextPhase = (phase + 105) % 128;
        getUafFidoData().setOobEnabled(context, oobEnabled);
        phase = (nextPhase + 69) % 128;
    }

    @Override
    public final void setRelyingPartyType(@NonNull final Context context, @NonNull final RelyingPartyType tenantType) {
        nextPhase = (phase + 97) % 128;
        getUafFidoData().setRelyingPartyType(context, tenantType);
        nextPhase = (phase + 77) % 128;
    }
    
    @Override
    public final void setSslPins(@NonNull final Context context, @NonNull final List<String> sslPins) {
        phase = (nextPhase + 111) % 128;
        getUafFidoData().setSslPins(context, sslPins);
        phase = (nextPhase + 81) % 128;
    }

    @Override
    public final void setSslPattern(@NonNull final Context context, @NonNull final String sslPattern) {
        nextPhase = (phase + 15) % 128;
        getUafFidoData().setSslPattern(context, sslPattern);
        phase = (nextPhase + 87) % 128;
    }

    @Override
    public final void setRpAppActionIdAuth(@NonNull final Context context, @NonNull final String rpAppActionIdAuth) {
        phase = (nextPhase + 45) % 128;
        getUafFidoData().setRpAppActionIdAuth(context, rpAppActionIdAuth);
        phase = (nextPhase + 23) % 128;
    }

    @Override
    public final void setRpAppActionIdAuthStepUp(@NonNull final Context context, @NonNull final String rpAppActionIdAuthStepUp) {
        nextPhase = (phase + 37) % 128;
        getUafFidoData().setRpAppActionIdAuthStepUp(context, rpAppActionIdAuthStepUp);
        nextPhase = (phase + 23) % 128;
    }

    @Override
    public final void setRpAppActionIdReg(@NonNull final Context context, @NonNull final String rpAppActionIdReg) {
        phase = (nextPhase + 71) % 128;
        getUafFidoData().setRpAppActionIdReg(context, rpAppActionIdReg);
        nextPhase = (phase + 19) % 128;
    }

    @Override
    public final void setRpAppId(@NonNull final Context context, @NonNull final String rpAppId) {
        phase = (nextPhase + 67) % 128;
        getUafFidoData().setRpAppId(context, rpAppId);
        nextPhase = (phase + 99) % 128;
    }

    @Nullable
    public final HyprRemoteDevice getMachineWithMatchingInfo(@NonNull final String ip, @NonNull final String authKeyHash, @NonNull final String macAddress) {
        nextPhase = (phase + 37) % 128;
        
        if (userProfiles != null) {
            for (final HyprUserProfile userProfile : userProfiles) {
                final HyprRemoteDevice machine = userProfile.getRemoteDeviceDatas().getRemoteDeviceWithMatchingInfo(ip, authKeyHash, macAddress);
                if (machine != null) {
                    nextPhase = (phase + 121) % 128;
                    return machine;
                }
                phase = (nextPhase + 123) % 128;
            }
        }
        return null;
    }

    @Nullable
    public final HyprRemoteDevice getMachineByMachineUserNameAndType(@NonNull final String machineUserName, @NonNull final String machineType) {
        phase = (nextPhase + 119) % 128;
        if (userProfiles != null) {
            nextPhase = (phase + 3) % 128;
            for (final HyprUserProfile userProfile : userProfiles) {
                final HyprRemoteDevice machine = userProfile.getRemoteDeviceDatas().getMachineByMachineUserNameAndType(machineUserName, machineType);
                if (machine != null) {
                    return machine;
                }
            }
        }
        return null;
    }

    /**
     * Returns the stored default; getNegotiatedRpVersion uses it as its last fallback.
     */
    public final int getRpDefaultApiVersion() {
        phase = (nextPhase + 53) % 128;
        nextPhase = (phase + 89) % 128;
        return rpDefaultApiVersion;
    }

    /**
     * Persists under oobVersionKey, the same key the constructor reads into this field.
     */
    public final void setRpDefaultApiVersion(@NonNull final Context context, final int defaultApiVersion) {
        phase = (nextPhase + 115) % 128;
        rpDefaultApiVersion = defaultApiVersion;
        HyprPrefs.setSettingsParam(context, oobVersionKey(), rpDefaultApiVersion);
        phase = (nextPhase + 125) % 128;
    }

    @NonNull
    public final String getFirebaseGcmSender() {
        nextPhase = (phase + 63) % 128;
        final String tmp = pushAppData.getFirebaseGcmSender();
        nextPhase = (phase + 27) % 128;
        return tmp;
    }

    @Override
    public final void setFirebaseGcmSender(@NonNull final Context context, @NonNull final String firebaseGcmSender) {
        phase = (nextPhase + 41) % 128;
        // Passes this profile's db id so the push data stores the sender under it.
        pushAppData.setFirebaseGcmSender(context, getDbId(), firebaseGcmSender);
        phase = (nextPhase + 125) % 128;
    }

    @Override
    public final void setPushAppType(@NonNull final Context context, @NonNull final HyprPushAppType pushAppType) {
        phase = (nextPhase + 53) % 128;
        pushAppData.setPushAppType(context, getDbId(), pushAppType);
        phase = (nextPhase + 65) % 128;
    }

    @NonNull
    public final HyprPushAppData getPushAppData() {
        phase = (nextPhase + 9) % 128;
        final HyprPushAppData tmp = pushAppData;
        nextPhase = (phase + 123) % 128;
        return tmp;
    }

    @Override
    @NonNull
    public final String getAppProfileName() {
        phase = (nextPhase + 27) % 128;
        return appProfileName;
    }

    @Override
    public final void setAppProfileName(@NonNull final Context context, @NonNull final String appProfileName) {
        nextPhase = (phase + 107) % 128;
        this.appProfileName = appProfileName;
        HyprPrefs.setSettingsParam(context, appProfileNameKey(), appProfileName);
        phase = (nextPhase + 97) % 128;
    }

    @Override
    public final void setBaseDomainUrl(@NonNull final Context context, @NonNull final String baseDomainUrl) {
        phase = (nextPhase + 37) % 128;
        getUafFidoData().setBaseDomainUrl(context, baseDomainUrl);
    }

    @Override
    public final void setFidoClientClass(@SuppressWarnings("NullableProblems") @Nullable final Class fidoClientClass) {
        phase = (nextPhase + 73) % 128;
        getUafFidoData().setFidoClientClass(fidoClientClass);
        phase = (nextPhase + 29) % 128;
    }

    @Override
    public final HyprApiEndpoints getHyprApiEndpoints() {
        nextPhase = (phase + 91) % 128;
        final HyprApiEndpoints tmp = getUafFidoData().getApiEndpoints();
        nextPhase = (phase + 51) % 128;
        return tmp;
    }

    /**
     * Returns the field itself, not a copy, so changing the list changes this profile in memory
     * but not in storage.
     */
    @NonNull
    public final List<String> getWhiteLabelUrls() {
        phase = (nextPhase + 95) % 128;
        final List<String> tmp = whiteLabelUrls;
        nextPhase = (phase + 111) % 128;
        return tmp;
    }

    /**
     * Keeps the caller's list as the field and then stores it encrypted. A storage failure is only
     * logged, so memory and storage can differ.
     */
    public final void setWhiteLabelUrls(@NonNull final Context context, @NonNull final List<String> whiteLabelUrls) {
        this.whiteLabelUrls = whiteLabelUrls;
        
        try {
            setEncData(context, whiteLabelUrlsKey(), whiteLabelUrls);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setWhiteLabelUrls exception", ex);
                nextPhase = (phase + 27) % 128;
            }
            phase = (nextPhase + 33) % 128;
        }
    }

    @NonNull
    public final HyprUafFidoData getUafFidoData() {
        final HyprUafFidoData tmp = uafFidoData;
        nextPhase = (phase + 25) % 128;
        return tmp;
    }

    @Override
    public final int getOfflinePINPromptSecs() {
        phase = (nextPhase + 55) % 128;
        final int tmp = offlinePinPromptSecs;
        nextPhase = (phase + 23) % 128;
        return tmp;
    }

    @Override
    public final void setOfflinePINPromptSecs (@NonNull final Context context, final int offlinePINPromptSecs) {
        phase = (nextPhase + 5) % 128;
        // Persisted as a plain setting under offlinePinPromptSecsKey.
        this.offlinePinPromptSecs = offlinePINPromptSecs;
        HyprPrefs.setSettingsParam(context, offlinePinPromptSecsKey(), this.offlinePinPromptSecs);
        nextPhase = (phase + 33) % 128;
    }

    /**
     * Memory only, like the QR fallback setters below.
     */
    public final void setQrCodePayload(@NonNull final QrCodePayload qrCodePayload) {
        nextPhase = (phase + 9) % 128;

        this.qrCodePayload = qrCodePayload;
    }

    @NonNull
    public final QrCodePayload getQrCodePayload() {
        phase = (nextPhase + 65) % 128;

        final QrCodePayload tmp = qrCodePayload;
        return tmp;
    }

    public final void setQrFallbackData(@NonNull final QrFallbackData qrFallbackData) {
        this.qrFallbackData = qrFallbackData;
        nextPhase = (phase + 115) % 128;
    }
        
    @NonNull
    public final QrFallbackData getQrFallbackData() {
        nextPhase = (phase + 27) % 128;

        final QrFallbackData tmp = qrFallbackData;
        phase = (nextPhase + 43) % 128;
        return tmp;
    }

    @NonNull
    public final HyprApiActionData.QRFallbackCause getQRFallbackCause() {
        phase = (nextPhase + 5) % 128;
        final HyprApiActionData.QRFallbackCause tmp = qrFallbackCause;
        nextPhase = (phase + 49) % 128;
        return tmp;
    }

    public final void setQRFallbackCause(@NonNull final HyprApiActionData.QRFallbackCause qrFallbackCause) {
        nextPhase = (phase + 93) % 128;
        this.qrFallbackCause = qrFallbackCause;
        phase = (nextPhase + 93) % 128;
    }

    /**
     * Database id of this app profile; {@link #isValid()} requires it to be non-empty.
     */
    @Override
    @NonNull
    public final String getDbId() {
        phase = (nextPhase + 81) % 128;

        final String tmp = dbId;
        nextPhase = (phase + 75) % 128;
        return tmp;
    }

    /**
     * Finds the first user profile that owns a device with the given machine db id, makes that
     * device current in it, and makes that user profile current. If none matches, nothing changes
     * and no error is raised.
     */
    public final void setAllCurProfilesByMachineDbId(@NonNull final Context context, @NonNull final String dbId) throws HyprException {
        phase = (nextPhase + 103) % 128;

        for (final HyprUserProfile up : getUserProfiles()) {
            for (final HyprRemoteDevice machine : up.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                phase = (nextPhase + 7) % 128;
                // Here dbId is the parameter, which hides the field of the same name; it is not
                // this app profile's id.
                if (machine.getDbId().equals(dbId)) {
                    up.getRemoteDeviceDatas().setCurRemoteDeviceByDbId(context, dbId);
                    setCurUserProfileDbId(context, up.getDbId());
                    return;
                }
                phase = (nextPhase + 65) % 128;
            }
        }
    }

    /**
     * Key prefix for this profile; a db id of A1 gives A1_HyprAppProfile_PrefsKey_, so the name
     * key is A1_HyprAppProfile_PrefsKey_AppProfileName.
     */
    @NonNull
    private String prefsKeyPrefix() {
        String tmp = getDbId() + "_HyprAppProfile_PrefsKey_";
        
        nextPhase = (phase + 71) % 128;
        return tmp;
    }

    /**
     * Preference key of the app profile name.
     */
    @NonNull
    private String appProfileNameKey() {
        final String tmp = prefsKeyPrefix() + "AppProfileName";
        phase = (nextPhase + 5) % 128;
        return tmp;
    }

    /**
     * Preference key of the serialized user profile db id list.
     */
    @NonNull
    private String userProfileDbIdsKey() {
        final String tmp = prefsKeyPrefix() + "UserProfileDbIds";
        nextPhase = (phase + 41) % 128;
        return tmp;
    }

    /**
     * Preference key of the current user profile db id.
     */
    @NonNull
    private String curUserProfileDbIdKey() {
        final String tmp = prefsKeyPrefix() + "CurUserProfileDbId";
        nextPhase = (phase + 105) % 128;
        return tmp;
    }

    /**
     * Preference key of the showOobRegSettingsEnabled flag.
     */
    @NonNull
    private String showOobRegSettingsEnabledKey() {
        final String tmp = prefsKeyPrefix() + "ShowOobRegSettingsEnabled";
        phase = (nextPhase + 95) % 128;
        return tmp;
    }

    /**
     * Preference key of the licenseEnabled flag.
     */
    @NonNull
    private String licenseEnabledKey() {
        final String tmp = prefsKeyPrefix() + "IsLicenseEnabled";
        nextPhase = (phase + 67) % 128;
        return tmp;
    }

    /**
     * Plain-setting key for the setup PIN.
     */
    @NonNull
    private String initialOobDeviceSetupPinKey() {
        final String tmp = prefsKeyPrefix() + "InitialOobDeviceSetupPin";
        phase = (nextPhase + 41) % 128;
        return tmp;
    }

    /**
     * Plain-setting key for the second setup PIN value.
     */
    @NonNull
    private String initialOobDeviceSetupPinEncKey() {
        final String tmp = prefsKeyPrefix() + "InitialOobDeviceSetupPinEnc";
        nextPhase = (phase + 125) % 128;
        return tmp;
    }

    /**
     * Used only with the encrypted upgrade helpers, for the token.
     */
    @NonNull
    private String tokenKey() {
        final String tmp = prefsKeyPrefix() + "nekot";
        phase = (nextPhase + 115) % 128;
        return tmp;
    }

    /**
     * Used only with the encrypted upgrade helpers, for the token id.
     */
    @NonNull
    private String tokenIdKey() {
        final String tmp = prefsKeyPrefix() + "dInekot";
        nextPhase = (phase + 23) % 128;
        return tmp;
    }

    /**
     * Key of rpDefaultApiVersion, despite its OobVersion suffix.
     */
    @NonNull
    private String oobVersionKey() {
        final String tmp = prefsKeyPrefix() + "OobVersion";
        nextPhase = (phase + 45) % 128;
        return tmp;
    }

    /**
     * Key of the customer default RP version, where 0 means unset.
     */
    @NonNull
    private String customerConfiguredDefaultRpVersionKey() {
        final String tmp = prefsKeyPrefix() + "CustomerConfiguredDefaultRpVersion";
        phase = (nextPhase + 69) % 128;
        return tmp;
    }

    /**
     * Key of the RP app type, stored by name.
     */
    @NonNull
    private String hyprRpAppTypeKey() {
        final String tmp = prefsKeyPrefix() + "HyprRpAppType";
        phase = (nextPhase + 85) % 128;
        return tmp;
    }

    /**
     * Key of the offline PIN prompt interval.
     */
    @NonNull
    private String offlinePinPromptSecsKey() {
        final String tmp = prefsKeyPrefix() + "OfflinePINPromptSecs";
        phase = (nextPhase + 117) % 128;
        return tmp;
    }

    /**
     * The IdP and white-label keys are used with the encrypted helpers, not with plain HyprPrefs.
     */
    @NonNull
    private String idpConfigEnabledKey() {
        final String tmp = prefsKeyPrefix() + "IdpConfigEnabled";
        nextPhase = (phase + 49) % 128;
        return tmp;
    }

    @NonNull
    private String idpConfigEnableRestrictDomainsKey() {
        final String tmp = prefsKeyPrefix() + "IdpConfigEnableRestrictDomains";
        nextPhase = (phase + 33) % 128;
        return tmp;
    }

    @NonNull
    private String idpConfigRestrictedDomainsKey() {
        final String tmp = prefsKeyPrefix() + "IdpConfigRestrictedDomains";
        nextPhase = (phase + 71) % 128;
        return tmp;
    }

    @NonNull
    private String whiteLabelUrlsKey() {
        final String tmp = prefsKeyPrefix() + "WhiteLabelUrls";
        phase = (nextPhase + 103) % 128;
        return tmp;
    }

    @NonNull
    @Override
    public final String getLogTag() {
        // Yields HYPR_CM_HyprAppProfile.
        String tmp = "HYPR_CM_" + HyprAppProfile.class.getSimpleName();
        nextPhase = (phase + 79) % 128;
        return tmp;
    }
    
    /**
     * Removes every key this class writes, plus the offline access config. Each encrypted deletion
     * has its own try, so one failure does not stop the rest, except that the token and token id
     * share one try and a token failure skips the token id.
     */
    private void deletePersistedSettings(@NonNull final Context context) {
        HyprPrefs.deleteSettingsParam(context, appProfileNameKey());
        HyprPrefs.deleteSettingsParam(context, curUserProfileDbIdKey());
        HyprPrefs.deleteSettingsParam(context, userProfileDbIdsKey());
        HyprPrefs.deleteSettingsParam(context, showOobRegSettingsEnabledKey());
        HyprPrefs.deleteSettingsParam(context, licenseEnabledKey());
        HyprPrefs.deleteSettingsParam(context, initialOobDeviceSetupPinKey());
        HyprPrefs.deleteSettingsParam(context, initialOobDeviceSetupPinEncKey());
        try {
            deleteEncDataUpgradeSp(context, tokenKey());
            deleteEncDataUpgradeSp(context, tokenIdKey());
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", ex);
                phase = (nextPhase + 89) % 128;
            }
        }
        // Plain keys again after the encrypted token keys; these deletions are not wrapped in a
        // try.
        HyprPrefs.deleteSettingsParam(context, hyprRpAppTypeKey());
        HyprPrefs.deleteSettingsParam(context, oobVersionKey());
        HyprPrefs.deleteSettingsParam(context, customerConfiguredDefaultRpVersionKey());
        // The offline access config is deleted here; the V1 and V2 configs are deleted by the
        // caller.
        serverOobRpConfigOfflineAccessV3.delete(context, getDbId());
        HyprPrefs.deleteSettingsParam(context, offlinePinPromptSecsKey());
        try {
            deleteEncData(context, idpConfigEnabledKey());
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", ex);
            }
        }
        try {
            deleteEncData(context, idpConfigEnableRestrictDomainsKey());
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", ex);
            }
        }
        try {
            deleteEncData(context, idpConfigRestrictedDomainsKey());
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", ex);
            }
        }
        try {
            deleteEncData(context, whiteLabelUrlsKey());
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", ex);
                nextPhase = (phase + 97) % 128;
            }
        }
    }
    
    /**
     * Static lookup of the shared db adapter; the feature checks below read from it by this
     * profile's db id.
     */
    @NonNull
    private static HyprDbAdapter getDbAdapter() {
        nextPhase = (phase + 39) % 128;
        final HyprDbAdapter tmp = HyprSetup.getHyprDbAdapter();
        phase = (nextPhase + 109) % 128;
        return tmp;
    }
    
    /**
     * Reads one feature flag with false as the default. A HyprException also gives false, so
     * callers cannot tell a failure from a disabled feature.
     */
    public final boolean isFeatureEnabledMobileFallbackAuth(@NonNull final Context context) {
        phase = (nextPhase + 31) % 128;
        final boolean featureEnabled;
        try {
            featureEnabled = getDbAdapter().isFeatureEnabled(
                    context, getDbId(), HyprFeatureData.HyprFeatureName.ENABLE_MOBILE_FALLBACK_AUTHENTICATOR, false);
        } catch (HyprException ex) {
            return false;
        }
        nextPhase = (phase + 101) % 128;
        return featureEnabled;
    }

    /**
     * Indicates whether the FIDO2 mobile authenticator feature is enabled.
     * @param context Context for settings.
     * @return true when the feature is enabled, false otherwise or on error.
     */
    public final boolean isFeatureEnabledFido2Auth(@NonNull final Context context) {
        phase = (nextPhase + 123) % 128;
        final boolean featureEnabled;
        try {
            featureEnabled = getDbAdapter().isFeatureEnabled(
                    context, getDbId(), HyprFeatureData.HyprFeatureName.FIDO2_MOBILE_AUTHENTICATOR, false);
        } catch (HyprException ex2) {
            return false;
        }
        nextPhase = (phase + 39) % 128;
        return featureEnabled;
    }

    /**
     * Indicates whether both the windows web enrollment and the endpoint API security token device features are enabled.
     * @param context Context for settings.
     * @return true when both features are enabled, false otherwise or on error.
     */
    public final boolean isFeatureEnabledWebReg(@NonNull final Context context) {
        phase = (nextPhase + 97) % 128;
        try {
            // Both features must be on; the second lookup runs only when the first one is true.
            if (getDbAdapter().isFeatureEnabled(
                    context, getDbId(), HyprFeatureData.HyprFeatureName.WINDOWS_WEB_ENROLLMENT, false) &&
                getDbAdapter().isFeatureEnabled(
                    context, getDbId(), HyprFeatureData.HyprFeatureName.ENDPOINT_API_SECURITY_TOKEN_DEVICE, false)) {
                return true;
            }
        } catch (HyprException ex2) {
            return false;
        }
        phase = (nextPhase + 11) % 128;
        return false;
    }
    
    /**
     * Indicates whether the web login with WFA registration feature is enabled.
     */
    public final boolean isFeatureEnabledSingleWsWebReg(@NonNull final Context context) {
        nextPhase = (phase + 69) % 128;
        try {
            // Single feature lookup; a HyprException counts as disabled.
            return getDbAdapter().isFeatureEnabled(
                    context, getDbId(), HyprFeatureData.HyprFeatureName.WEB_LOGIN_WITH_WFA_REGISTRATION, false);
        } catch (HyprException ex2) {
            return false;
        }
    }

    public final boolean isQRAuthProtectedEnabled(@NonNull final Context context) {
        nextPhase = (phase + 29) % 128;
        try {
            // A lookup failure counts as disabled.
            return getDbAdapter().isFeatureEnabled(context, getDbId(), HyprFeatureData.HyprFeatureName.ENABLE_PROTECTED_QR_DEVICE_ENDPOINT, false);
        } catch (final HyprException e) {
            return false;
        }
    }

    /** True when FIDO2 auth is enabled and any user profile has a valid set up remote device. */
    public final boolean isFido2AuthWithQrPairedMachine(@NonNull final Context context) {
        nextPhase = (phase + 7) % 128;
        // Feature check first. The profile scan stops at the first user profile with a valid
        // set-up remote device.
        if (isFeatureEnabledFido2Auth(context) && userProfiles != null) {
            nextPhase = (phase + 81) % 128;
            for (final HyprUserProfile up : userProfiles) {
                phase = (nextPhase + 115) % 128;
                if (up.getRemoteDeviceDatas().isAnyValidSetupRemoteDevices()) {
                    return true;
                }
            }
        }
        return false;
    }
    
    @NonNull
    public final HyprFeatureDatas getHyprFeatureDatas() {
        final HyprFeatureDatas ret = hyprFeatureDatas;
        
        phase = (nextPhase + 27) % 128;
        return ret;
    }

    /**
     * Exact, case-sensitive name match; a null list counts as no match.
     */
    public final boolean isUserProfileExists(@NonNull final String userProfileName) {
        if (userProfiles != null) {
            phase = (nextPhase + 47) % 128;
            for (final HyprUserProfile hup : userProfiles) {
                if (hup.getUserProfileName().equals(userProfileName)) {
                    nextPhase = (phase + 31) % 128;
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Exact db id match over the loaded user profiles.
     */
    public final boolean isUserProfileExistsByDbId(@NonNull final String userProfileDbId) {
        if (userProfiles != null) {
            for (final HyprUserProfile hup : userProfiles) {
                nextPhase = (phase + 105) % 128;
                if (hup.getDbId().equals(userProfileDbId)) {
                    phase = (nextPhase + 89) % 128;
                    return true;
                }
            }
        }
        nextPhase = (phase + 29) % 128;
        return false;
    }

    /**
     * Returns the user profile that owns the device with this db id. It throws one message for an
     * empty id and another when no profile owns it, both with the same status type and code.
     */
    public final HyprUserProfile getUserProfileByMachineProfileDbId(@NonNull final String machineProfileDbId) throws HyprException {
        nextPhase = (phase + 27) % 128;
        if (!TextUtils.isEmpty(machineProfileDbId)) {
            for (final HyprUserProfile hup : getUserProfiles()) {
                for (final HyprRemoteDevice machine : hup.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                    phase = (nextPhase + 11) % 128;
                    if (machine.getDbId().equals(machineProfileDbId)) {
                        return hup;
                    }
                    nextPhase = (phase + 39) % 128;
                }
            }
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getUserProfileByMachineProfileDbId MachineProfile with DbId: "+machineProfileDbId+" not found.",
                    115378,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        } else {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getUserProfileByMachineProfileDbId machineProfileDbId was empty.",
                    115377,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
    
    /**
     * Memory only; the stored feature data is not rewritten here.
     */
    public final void setHyprFeatureDatas(@NonNull final HyprFeatureDatas hyprFeatureDatas) {
        nextPhase = (phase + 123) % 128;
        this.hyprFeatureDatas = hyprFeatureDatas;
        phase = (nextPhase + 29) % 128;
    }

    @NonNull
    public final HyprGlobalSettingsDatas getHyprGlobalSettingsDatas() {
        nextPhase = (phase + 15) % 128;
        final HyprGlobalSettingsDatas ret = hyprGlobalSettingsDatas;
        nextPhase = (phase + 13) % 128;
        return ret;
    }

    /**
     * Replaces the settings object in memory only.
     */
    public final void setHyprGlobalSettingsDatas(@NonNull final HyprGlobalSettingsDatas hyprGlobalSettingsDatas) {
        phase = (nextPhase + 29) % 128;
        this.hyprGlobalSettingsDatas = hyprGlobalSettingsDatas;
        nextPhase =  (phase + 39) % 128;
    }

    /**
     * Returns the held config object, not a copy.
     */
    @NonNull
    public final ServerOobUiConfigV1 getCustomerConfigV1() {
        final ServerOobUiConfigV1 ret = customerConfigV1;
        nextPhase = (phase + 121) % 128;
        return ret;
    }

    /**
     * Deletes the stored old config first, then builds a new one for this profile's db id from the
     * given config.
     */
    public final void setCustomerConfigV1(@NonNull final Context context, @NonNull final ServerOobUiConfigV1 config) {
        customerConfigV1.delete(context, getDbId());
        customerConfigV1 = new ServerOobUiConfigV1(context, getDbId(), config);
        phase = (nextPhase + 91) % 128;
    }

    @NonNull
    public final ServerOobRpConfigV2 getCustomerConfigV2() {
        nextPhase = (phase + 81) % 128;
        final ServerOobRpConfigV2 ret = customerConfigV2;
        phase = (nextPhase + 73) % 128;
        return ret;
    }

    /**
     * Same delete-then-rebuild order as setCustomerConfigV1.
     */
    public final void setCustomerConfigV2(@NonNull final Context context, @NonNull final ServerOobRpConfigV2 config) {
        customerConfigV2.delete(context, getDbId());
        customerConfigV2 = new ServerOobRpConfigV2(context, getDbId(), config);
        phase = (nextPhase + 63) % 128;
    }
    
    @NonNull
    public final List<HyprRemoteDevice> getWebStatusRegMachines(@NonNull final Context context) {
        phase = (nextPhase + 23) % 128;

        if (App.isShowDebug(context, -1L)) {
            phase = (nextPhase + 45) % 128;
            HyprSetup.getHyprDataModel(context).logProfileTree(context, getLogTag(), "getAllFido2Machines");
        }

        final List<HyprRemoteDevice> machineList = new ArrayList<>();

        if (App.isShowDebug(context, -1L)) {
            getLogTag();
        }
        
        // A feature lookup failure counts as disabled, so no device is collected.
        if (isFeatureEnabledSingleWsWebReg(context)) {
            for (HyprUserProfile up : getUserProfiles()) {
                // Null user profile entries are skipped.
                if (up != null) {
                    if (App.isShowDebug(context, -1L)) {
                        getLogTag();
                        up.getDbId();
                    }
                    
                    if (up.getRemoteDeviceDatas().getHyprRemoteDeviceData().size() > 0) {
                        phase = (nextPhase + 39) % 128;
                        for (HyprRemoteDevice device : up.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                            nextPhase = (phase + 63) % 128;
                            
                            if (App.isShowDebug(context, -1L)) {
                                getLogTag();
                                device.getDbId();
                                device.getMachineType();
                                getLogTag();
                                device.isValidAndSetup();
                                getLogTag();
                                HyprRpAppType.isPersistedWorkstation(device.getMachineType());
                            }
                            
                            // Both checks must pass; any other device type is left out even when
                            // set up.
                            if (device.isValidAndSetup()
                                    && HyprRpAppType.isPersistedWorkstation(device.getMachineType())) {
                                if (App.isShowDebug(context, -1L)) {
                                    phase = (nextPhase + 25) % 128;
                                    getLogTag();
                                    device.getDbId();
                                }
                                
                                machineList.add(device);
                            }
                        }
                    }
                }
            }
        }
        
        // Only logs in debug; it does not change the list.
        for (final HyprMachineProfileData machine : machineList) {
            nextPhase = (phase + 45) % 128;
            if (App.isShowDebug(context, -1L)) {
                getLogTag();
                machine.getMachineUserName();
                machine.getMachineType();
                machine.getMachineName();
            }
        }
        
        return machineList;
    }

    @Override
    @NonNull
    public final List<HyprMachineProfileData> getHyprMachineProfileDatas() {
        final ArrayList<HyprMachineProfileData> machineProfileDatas = new ArrayList<>();
        final List<HyprUserProfile> profiles = getUserProfiles();
        phase = (nextPhase + 95) % 128;
        for (final HyprUserData userData : profiles) {
            if (userData.getRemoteDeviceDatas().getHyprRemoteDeviceData().size() > 0) {
                phase = (nextPhase + 23) % 128;
                for (final HyprRemoteDevice device : userData.getRemoteDeviceDatas().getHyprRemoteDeviceData()) {
                    if (device.isValidAndSetup()) {
                        machineProfileDatas.add(device);
                        phase = (nextPhase + 123) % 128;
                    }
                }
            }
        }
        phase = (nextPhase + 95) % 128;
        return machineProfileDatas;
    }
    
    @Override
    @NonNull
    public final HyprVersionRules getVersionRules() {
        // Returns the held rules object.
        phase = (nextPhase + 81) % 128;
        final HyprVersionRules ret = versionRules;
        nextPhase = (phase + 93) % 128;
        return ret;
    }

    /**
     * Memory only; the stored rules are not rewritten here.
     */
    public final void setVersionRules(@NonNull final HyprVersionRules versionRules) {
        nextPhase = (phase + 123) % 128;
        this.versionRules = versionRules;
        phase = (nextPhase + 51) % 128;
    }
    
    @Override
    @NonNull
    public final HyprUserProfileData addUserProfile(@NonNull final Context context, @NonNull final String userProfileName) throws HyprException {
        // Adds the profile through addUserProfileImpl, so it throws on a duplicate name and makes
        // the new profile current.
        nextPhase = (phase + 65) % 128;
        
        HyprUserProfileData up = addUserProfileImpl(context, userProfileName);
        
        nextPhase = (phase + 81) % 128;
        return up;
    }
    
    @Nullable
    public final HyprRemoteDevice getDomainMachineByMachineUserName(@NonNull final String machineUserName) {
        nextPhase = (phase + 95) % 128;

        if (userProfiles != null) {
            for (final HyprUserProfile userProfile : userProfiles) {
                phase = (nextPhase + 67) % 128;
                final HyprRemoteDevice machine = userProfile.getRemoteDeviceDatas().getDomainMachineByMachineUserName(machineUserName);
                if (machine != null) {
                    return machine;
                }
            }
        }
        return null;
    }

    /**
     * Stores the id without checking that a profile has it; getCurUserProfile throws later if none
     * does.
     */
    public final void setCurUserProfileDbId(@NonNull final Context context, @NonNull final String userProfileDbId) {
        phase = (nextPhase + 35) % 128;
        this.curUserProfileDbId = userProfileDbId;
        HyprPrefs.setSettingsParam(context, curUserProfileDbIdKey(), userProfileDbId);
        phase = (nextPhase + 105) % 128;
    }

    @NonNull
    public final String getCurUserProfileDbId(){
        // May be empty, meaning no current user profile.
        nextPhase = (phase + 3) % 128;
        return curUserProfileDbId;
    }

    @Override
    public final String getCurHyprUserProfileDataDbId() throws HyprException {
        phase = (nextPhase + 115) % 128;
        final String tmp = getCurUserProfileDbId();
        nextPhase = (phase + 63) % 128;
        return tmp;
    }

    /**
     * Linear search by db id. It throws when the list is null, when the current id is empty, or
     * when no profile has that id, with the same status code in every case.
     */
    @NonNull
    public final HyprUserProfile getCurUserProfile() throws HyprException {
        if (userProfiles == null) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304, "getCurUserProfile UserProfiles was null.",
                    115347,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
        if (TextUtils.isEmpty(curUserProfileDbId)) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304, "getCurUserProfile CurUserProfileDbId was empty.",
                    115347,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        nextPhase = (phase + 33) % 128;
        for (final HyprUserProfile up : userProfiles) {
            phase = (nextPhase + 53) % 128;
            if (up.getDbId().equals(curUserProfileDbId)) {
                nextPhase = (phase + 9) % 128;
                return up;
            }
        }
        
        String msg = "getCurUserProfile CurUserProfile: " + curUserProfileDbId + " not found.";
        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304, msg,
                115347,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
    
    @Override
    @NonNull
    public final HyprUserProfileData getCurHyprUserProfileData() throws HyprException {
        
        phase = (nextPhase + 71) % 128;
        
        HyprUserProfileData ret = getCurUserProfile();

        phase = (nextPhase + 75) % 128;
        
        return ret;
    }

    /**
     * Builds the persona from the current profile's name, or from an empty name when no current
     * profile is found.
     */
    @NonNull
    public final HyprPersona getHyprPersona() {
        final HyprPersona persona;
        try {
            persona = new HyprPersona(getDbId(), appProfileName, curUserProfileDbId,
                    getCurUserProfile().getUserProfileName());
        } catch (HyprException e) {
            return new HyprPersona(getDbId(), appProfileName, curUserProfileDbId, "");
        }
        phase = (nextPhase + 63) % 128;
        return persona;
    }

    @NonNull
    public final List<HyprUserProfile> getUserProfiles() {
        nextPhase = (phase + 123) % 128;
        return userProfiles;
    }

    /**
     * Returns -1 for a null list, which the loading constructor's size check treats like empty.
     */
    public final int getUserProfileSize() {
        phase = (nextPhase + 31) % 128;
        if (userProfiles != null) {
            final int tmp = userProfiles.size();
            nextPhase = (phase + 109) % 128;
            return tmp;
        }
        return -1;
    }
    
    /**
     * Index of the current id in the id list, or -1 when the list is empty or the id is missing.
     * Because the two lists share an order, the index also points into userProfiles, which is what
     * setUserProfilePosition expects.
     */
    public final int getUserProfilePosition() {
        if (userProfileDbIds != null) {
            nextPhase = (phase + 29) % 128;
            if (userProfileDbIds.size() > 0) {
                nextPhase = (phase + 37) % 128;
                return userProfileDbIds.indexOf(curUserProfileDbId);
            }
        }
        return -1;
    }
    
    @Override
    @NonNull
    public final List<HyprUserProfileData> getHyprUserProfileDatas() {
        // Returns a new list, so changes to it do not touch userProfiles.
        final List<HyprUserProfileData> tmp = new ArrayList<>();
        tmp.addAll(userProfiles);
        phase = (nextPhase + 9) % 128;
        return tmp;
    }

    @Override
    @NonNull
    public final HyprUserProfileData getHyprUserProfileDataByDbId(@NonNull final String userDbId) throws HyprException {
        
        if (TextUtils.isEmpty(userDbId)) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1304,
                    "getHyprUserProfileDataByDbId dbId was empty.",
                    115345,
                    "Operation Failed. Please try again or contact your support for more detail.",
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        nextPhase = (phase + 121) % 128;
        for (HyprUserProfile hup : userProfiles) {
            nextPhase = (phase + 25) % 128;
            if (hup.getDbId().equals(userDbId)) {
                return hup;
            }
        }

        throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                1304,
                "getHyprUserProfileDataByDbId UserProfile: " + userDbId + " not found.",
                115346,
                "Operation Failed. Please try again or contact your support for more detail.",
                HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
    }
    
    @NonNull
    public final ArrayList<String> getUserProfileNames() {
        ArrayList<String> userProfileNames = new ArrayList<>();
        
        if (userProfiles != null) {
            nextPhase = (phase + 111) % 128;
            if(userProfiles.size() > 0) {
                for(HyprUserProfile up : userProfiles) {
                    nextPhase = (phase + 91) % 128;
                    userProfileNames.add(up.getUserProfileName()); 
                }
            }
        }
        phase = (nextPhase + 109) % 128;
        return userProfileNames;
    }

    /**
     * Deletes the user profile with the given db id and makes the first remaining one current.
     * @param context Context for settings.
     * @param userProfileDbId Db id of the user profile to delete.
     * @throws HyprException when no user profile has that db id.
     */
    public final void deleteUserProfileByDbId(@NonNull final Context context, @NonNull final String userProfileDbId)
            throws HyprException {
        nextPhase = (phase + 95) % 128;
        nextPhase = (phase + 117) % 128;

        boolean deleted = false;
        
        // The loop must stop right after a removal, since removeUserProfile changes userProfiles
        // while the for-each is iterating it.
        for (HyprUserProfile hup : userProfiles) {
            nextPhase = (phase + 75) % 128;
            if (hup.getDbId().equals(userProfileDbId)) {
                removeUserProfile(context, hup);
                deleted = true;
                // The first remaining id becomes current, even if the deleted profile was not
                // current. With no profiles left the current id is emptied.
                if(userProfileDbIds.size() > 0) {
                    setCurUserProfileDbId(context, userProfileDbIds.get(0));
                } else {
                    setCurUserProfileDbId(context, "");
                }
                break;
            }
        }
        
        // Throws only when no profile had the id; the current profile is then left unchanged.
        if (!deleted) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1301,
                    context.getString(R.string.hypr_error_profile_not_exist),
                    115342,
                    context.getString(R.string.hypr_error_display_apppro_deluser_byid_notexists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
    
    /**
     * Deletes the user profile with the given name and makes the first remaining one current.
     * @param context Context for settings.
     * @param userProfileName Name of the user profile to delete.
     * @throws HyprException when no user profile has that name.
     */
    public final void deleteUserProfile(@NonNull final Context context, @NonNull final String userProfileName)
            throws HyprException {
        
        boolean deleted = false;
        
        // Same flow as deleteUserProfileByDbId, but matches by exact name; only the first match is
        // deleted.
        for (HyprUserProfile hup : userProfiles) {
            phase = (nextPhase + 41) % 128;
            if (hup.getUserProfileName().equals(userProfileName)) {
                removeUserProfile(context, hup);
                deleted = true;
                // The first remaining profile becomes current, or none when the list is empty.
                if(userProfileDbIds.size() > 0) {
                    phase = (nextPhase + 37) % 128;
                    setCurUserProfileDbId(context, userProfileDbIds.get(0));
                } else {
                    setCurUserProfileDbId(context, "");
                }
                break;
            }
            nextPhase = (phase + 61) % 128;
        }
        if (!deleted) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1301,
                    context.getString(R.string.hypr_error_profile_not_exist),
                    115341,
                    context.getString(R.string.hypr_error_display_apppro_deluser_byname_notexists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    /**
     * Makes the user profile with the given name current.
     * @throws HyprException when the name is empty or no user profile has it.
     */
    public final void setCurUserProfileByName(@NonNull final Context context, @NonNull final String userProfileName)
            throws HyprException {
        phase = (nextPhase + 95) % 128;
        
        boolean cured = false;
        
        // An empty name, or a null or empty list, skips the search and ends in the exception
        // below.
        if (userProfiles != null && userProfiles.size() > 0 && !TextUtils.isEmpty(userProfileName)) {
            
            phase = (nextPhase + 117) % 128;
            
            for (HyprUserProfile hup : userProfiles) {
                // The first profile with this exact name wins.
                if (hup.getUserProfileName().equals(userProfileName)) {
                    setCurUserProfileDbId(context, hup.getDbId());
                    cured = true;
                    nextPhase = (phase + 105) % 128;
                    break;
                }
            }
        }
        
        if (!cured) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setCurUserProfileByName dbId does not exist or invalid userProfileName:"+userProfileName,
                    115343,
                    context.getString(R.string.hypr_error_display_apppro_setcuruser_byname_notexists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
    
    @Override
    public final void setCurHyprUserProfileDataByDbId(@NonNull final Context context, @NonNull final String userProfileDbId) throws HyprException {
        nextPhase = (phase + 39) % 128;

        // No existence check; the id is stored as given.
        setCurUserProfileDbId(context, userProfileDbId);

        phase = (nextPhase + 101) % 128;
    }

    /**
     * Makes the user profile at the given position current.
     * @param userProfilePosition Index into the user profile list.
     */
    public final void setUserProfilePosition(@NonNull final Context context, final int userProfilePosition) throws HyprException {
        boolean cured = false;
        // Accepts only positions from 0 to size minus 1. For example, with 2 profiles position 2
        // throws and position 1 makes the second profile current.
        if (userProfilePosition >= 0) {
            nextPhase = (phase + 57) % 128;
            if (userProfiles != null && userProfiles.size() > 0) {
                nextPhase = (phase + 125) % 128;
                if (userProfilePosition < userProfiles.size()) {
                    HyprUserProfile up = userProfiles.get(userProfilePosition);
                    setCurUserProfileDbId(context, up.getDbId());
                    cured = true;
                    phase = (nextPhase + 7) % 128;
                }
            }
        }
        
        if (!cured) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1000,
                    "setUserProfileByPosition mUserProfiles null or empty or position ("+userProfilePosition+") invalid. Not setting.",
                    115344,
                    context.getString(R.string.hypr_error_display_apppro_setcuruser_bypos_notexists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }
    
    /**
     * Field first, then encrypted write. A storage failure is only logged, and the other IdP
     * setters do the same.
     */
    public final void setIdpConfigEnabled(@NonNull final Context context, final boolean idpConfigEnabled) {
        phase = (nextPhase + 77) % 128;
        this.idpConfigEnabled = idpConfigEnabled;
        
        try {
            setEncData(context, idpConfigEnabledKey(), this.idpConfigEnabled);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setIdpConfigEnabled exception", ex);
                phase = (nextPhase + 65) % 128;
            }
        }
    }

    public final boolean isIdpConfigEnabled() {
        phase = (nextPhase + 105) % 128;
        return idpConfigEnabled;
    }

    public final void setIdpConfigEnableRestrictDomains(@NonNull final Context context, final boolean idpConfigEnableRestrictDomains) {
        nextPhase = (phase + 101) % 128;
        this.idpConfigEnableRestrictDomains = idpConfigEnableRestrictDomains;
        
        try {
            setEncData(context, idpConfigEnableRestrictDomainsKey(), this.idpConfigEnableRestrictDomains);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setIdpConfigEnableRestrictDomains exception", ex);
            }
            phase = (nextPhase + 101) % 128;
        }
    }

    public final boolean isIdpConfigEnableRestrictDomains() {
        phase = (nextPhase + 65) % 128;
        final boolean tmp = idpConfigEnableRestrictDomains;
        nextPhase = (phase + 37) % 128;
        return tmp;
    }
    
    /**
     * Keeps the caller's list as the field, then stores it encrypted.
     */
    public final void setIdpConfigRestrictedDomains(@NonNull final Context context, @NonNull final List<String> idpConfigRestrictedDomains) {
        phase = (nextPhase + 31) % 128;
        this.idpConfigRestrictedDomains = idpConfigRestrictedDomains;
        
        try {
            setEncData(context, idpConfigRestrictedDomainsKey(), this.idpConfigRestrictedDomains);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setIdpConfigRestrictedDomains exception", ex);
                nextPhase = (phase + 9) % 128;
            }
        }
    }

    @NonNull
    public final List<String> getIdpConfigRestrictedDomains() {
        nextPhase = (phase + 81) % 128;
        final List<String> tmp = idpConfigRestrictedDomains;
        phase = (nextPhase + 5) % 128;
        return tmp;
    }
    
    @Override
    @NonNull
    public final String toString() {
        phase = (nextPhase + 3) % 128;
        // In debug builds this lists fields by reflection; otherwise it uses the superclass's
        // toString.
        if (App.isDebug()) {
            return ToStringBuilder.reflectionToString(this);
        } else {
            final String tmp = HyprAppProfile.super.toString();
            nextPhase = (phase + 29) % 128;
            return tmp;
        }
    }
    
    @NonNull
    public final String toDisplayText(@NonNull final Context context){
        nextPhase = (phase + 73) % 128;

        StringBuilder sb = new StringBuilder();
        @NonNull
        final String appProfileName = "AppProfileName: ";
        @NonNull
        final String appProfileDbId = "AppProfileDbId: ";
        @NonNull
        final String curUserProfileDbId = "CurUserProfileDbId: ";
        @NonNull
        final String userProfileDbIds = "UserProfileDbIds: ";
        @NonNull
        final String isShowOobRegSettingsEnabled = "IsShowOobRegSettingsEnabled: ";
        @NonNull
        final String isLicenseEnabled = "IsLicenseEnabled: ";
        @NonNull
        final String oobDefaultVersion = "OobDefaultVersion: ";
        @NonNull
        final String oobVersion = "OobVersion: ";
        @NonNull
        final String hyprRpAppType = "HyprRpAppType: ";
        @NonNull
        final String customerConfiguredDefaultRpVersion = "CustomerConfiguredDefaultRpVersion: ";
        @NonNull
        final String serverOobRpConfigOfflineAccessV3 = "ServerOobRpConfigOfflineAccessV3: ";
        if (App.isShowDebug(context, -1L)) {
            sb.append("").append(appProfileName).append(this.appProfileName).append("\n");
            sb.append(appProfileDbId).append(this.dbId).append("\n");
            sb.append(curUserProfileDbId).append(this.curUserProfileDbId).append("\n");
            sb.append(userProfileDbIds).append(this.userProfileDbIds.toString()).append("\n");
            sb.append(isShowOobRegSettingsEnabled).append(this.showOobRegSettingsEnabled).append("\n");
            sb.append(isLicenseEnabled).append(this.licenseEnabled).append("\n");
            sb.append(oobDefaultVersion).append(this.rpDefaultApiVersion).append("\n");
            // Shows the version the fallback chain picks, not only the stored default.
            sb.append(oobVersion).append(getNegotiatedRpVersion(context)).append("\n");
            sb.append(hyprRpAppType).append(this.hyprRpAppType).append("\n");
            sb.append(customerConfiguredDefaultRpVersion).append(this.customerConfiguredDefaultRpVersion).append("\n");
            // The offline access config adds its own lines after its label.
            sb.append(serverOobRpConfigOfflineAccessV3).append("\n").append(this.serverOobRpConfigOfflineAccessV3.toDisplayText()).append("\n");
        }
        phase = (nextPhase + 63) % 128;
        return sb.toString();
    }

    @Override
    public final void setHyprRpAppType(@NonNull final Context context, @NonNull final HyprRpAppType hyprRpAppType) {
        nextPhase = (phase + 89) % 128;
        this.hyprRpAppType = hyprRpAppType;
        
        // Stored by name; the loading constructor turns it back with HyprRpAppType.getAppType.
        HyprPrefs.setSettingsParam(context, hyprRpAppTypeKey(), HyprRpAppType.getName(hyprRpAppType));
        nextPhase = (phase + 77) % 128;
    }

    @Override
    @NonNull
    public final HyprRpAppType getHyprRpAppType() {
        nextPhase = (phase + 33) % 128;
        final HyprRpAppType tmp = hyprRpAppType;
        return tmp;
    }

    /**
     * A new id is the prefix DbIdUserProfile plus 130 random bits from SecureRandom written in
     * base 32, which is at most 26 digits, since 130 divided by 5 bits per digit is 26. Leading
     * zero digits are not written, so an id can be shorter.
     */
    @NonNull
    private static String generateUserProfileDbId() {
        String tmp = "DbIdUserProfile"
        + new BigInteger(130, new SecureRandom()).toString(32);
        phase = (nextPhase + 105) % 128;
        return tmp;
    }
    
    /**
     * The first stored user profile id, or an empty string when there is none.
     */
    @NonNull
    public final String getDefaultCurUserProfileDbId() {
        phase = (nextPhase + 89) % 128;
        if (userProfileDbIds != null) {
            nextPhase = (phase + 53) % 128;
            if (userProfileDbIds.size() > 0) {
                final String tmp = userProfileDbIds.get(0);
                phase = (nextPhase + 99) % 128;
                return tmp;
            }
        }
        return "";
    }
    
    /**
     * Adds a new user profile and makes it current.
     * @param context Context for settings.
     * @param userProfileName User profile name; an empty name gets a numbered default name.
     * @return HyprUserProfile the created user profile
     * @throws HyprException when a user profile with this name already exists
     */
    @NonNull
    public final HyprUserProfile addUserProfileImpl(@NonNull final Context context, @NonNull final String userProfileName) throws HyprException {
        nextPhase = (phase + 101) % 128;

        HyprUserProfile uP = null;

        if (isUserProfileExists(userProfileName)) {
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER,
                    1302,
                    context.getString(R.string.hypr_error_profile_already_exist),
                    115340,
                    context.getString(R.string.hypr_error_display_apppro_adduser_exists),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }

        if(userProfiles == null) {
            userProfiles = new ArrayList<>();
        }
       
        // The new id is appended to the id list before the profile object exists, and the profile
        // is appended to userProfiles later in the same order.
        String UserProfileDbId = generateUserProfileDbId();
        userProfileDbIds.add(UserProfileDbId);
        // The default number starts at the new position plus one and goes up until no profile has
        // that name. For example, a third profile gets User Profile 3, or User Profile 4 if User
        // Profile 3 is already taken.
        int defaultNameNumber = userProfileDbIds.indexOf(UserProfileDbId) + 1;
        while (isUserProfileExists("User Profile " + defaultNameNumber)) {
            defaultNameNumber++;
        }
        uP = new HyprUserProfile(context, UserProfileDbId);
        uP.setUserProfileName(context,
                TextUtils.isEmpty(userProfileName) ? "User Profile " + defaultNameNumber : userProfileName);
        userProfiles.add(uP);
        
        // The id list is persisted only after both lists hold the new entry.
        saveUserProfileDbIds(context);
        
        // The new profile always becomes current.
        setCurUserProfileDbId(context, UserProfileDbId);
        
        nextPhase = (phase + 115) % 128;
        
        return uP;
    }

    /**
     * Takes the index from the id list and removes that index from both lists, which relies on
     * their matching order. The profile must be in the list, since an index of -1 would make
     * remove throw.
     */
    private void removeUserProfile(@NonNull final Context context, @NonNull final HyprUserProfile profile) throws HyprException {
        phase = (nextPhase + 65) % 128;
        final int index = userProfileDbIds.indexOf(profile.getDbId());

        // The profile's own data is deleted first. If that throws, both lists and the stored ids
        // stay unchanged.
        profile.delete(context);

        userProfileDbIds.remove(index);
        saveUserProfileDbIds(context);

        userProfiles.remove(index);
        nextPhase = (phase + 111) % 128;
    }
    
    /**
     * Stores the id list as one string setting through ObjectSerializer, which
     * loadUserProfileDbIds reverses.
     */
    private void saveUserProfileDbIds(@NonNull final Context context) {
        nextPhase = (phase + 125) % 128;
        HyprPrefs.setSettingsParam(context, userProfileDbIdsKey(),
                ObjectSerializer.serialize(context, (ArrayList) userProfileDbIds));
        phase = (nextPhase + 39) % 128;
    }
    
    private void loadUserProfileDbIds(@NonNull final Context context) {
        // With no stored value, the default is a serialized empty list, which deserializes to an
        // empty list.
        String str = HyprPrefs.getSettingsParam(context, userProfileDbIdsKey(),
                ObjectSerializer.serialize(context,
                        (ArrayList<String>) new ArrayList<String>()));
        // An empty stored string gives a new empty list instead of a deserialize call.
        if (!TextUtils.isEmpty(str)) {
            userProfileDbIds = (List<String>) ObjectSerializer.deserialize(context, str);
            phase = (nextPhase + 45) % 128;
        } else {
            userProfileDbIds = new ArrayList<>();
            nextPhase = (phase + 15) % 128;
        }
    }

    /**
     * Builds one HyprUserProfile per stored id, in stored order, which sets up the index match
     * with userProfileDbIds.
     */
    private void loadUserProfiles(@NonNull final Context context) {
        userProfiles = new ArrayList<>();
        for(String userProfileDbId : userProfileDbIds) {
            userProfiles.add(new HyprUserProfile(context, userProfileDbId));
            phase = (nextPhase + 125) % 128;
        }
    }

    /**
     * Resets every field to the same defaults the loading constructor uses when nothing is stored,
     * such as version 4 and 5 seconds, without touching storage.
     */
    private void clearFields() {
        dbId = "";
        appProfileName = "";
        pushAppData = new HyprPushAppData();
        uafFidoData = new HyprUafFidoData();
        curUserProfileDbId = "";
        userProfileDbIds = new ArrayList<>();
        userProfiles = new ArrayList<>();
        showOobRegSettingsEnabled = false;
        licenseEnabled = false;
        initialOobDeviceSetupPin = "";
        initialOobDeviceSetupPinEnc = "";
        webAuthInfo = "";
        token = "";
        tokenId = "";
        qrCodePayload = new QrCodePayload();
        qrFallbackData = new QrFallbackData();
        qrFallbackCause = HyprApiActionData.QRFallbackCause.Default;
        customerConfigV1 = new ServerOobUiConfigV1();
        customerConfigV2 = new ServerOobRpConfigV2();
        serverOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3();
        rpDefaultApiVersion = MIN_SUPPORTED_RP_API_VERSION_4;
        customerConfiguredDefaultRpVersion = 0;
        hyprRpAppType = HyprRpAppType.None;
        hyprFeatureDatas = new HyprFeatureDatas();
        hyprGlobalSettingsDatas = new HyprGlobalSettingsDatas();
        versionRules = new HyprVersionRules();
        offlinePinPromptSecs = 5;
        idpConfigEnabled = false;
        idpConfigEnableRestrictDomains = false;
        idpConfigRestrictedDomains = new ArrayList<>();
        whiteLabelUrls = new ArrayList<>();

        phase = (nextPhase + 15) % 128;
    }

    @Override
    @NonNull
    public final Map<String, String> getRpSendHeaders() throws HyprException {
        // Reads the send headers from the FIDO data's RP headers; a HyprException reaches the
        // caller.
        phase = (nextPhase + 123) % 128;
        
        Map<String, String> tmp = getUafFidoData().getRpHeaders().getRpSendHeaders();

        return tmp;
    }

    @Override
    @NonNull
    public final Map<String, String> getRpReceiveHeaders() throws HyprException {
        
        // Receive headers come from the same RP headers object as the send headers.
        phase = (nextPhase + 81) % 128;
        
        Map<String, String> tmp = getUafFidoData().getRpHeaders().getRpReceiveHeaders();

        return tmp;
    }

    @Nullable
    public final HyprRemoteDevice getMachineByMachineDbId(@NonNull final String machineDbId) {
        try {
            if (userProfiles != null) {
                nextPhase = (phase + 19) % 128;
                for(HyprUserProfile userProfile : userProfiles) {
                    HyprRemoteDevice machine = userProfile.getRemoteDeviceDatas().getRemoteDevice(machineDbId);
                    if (machine != null) {
                        nextPhase = (phase + 113) % 128;
                        return machine;
                    }
                }
            }
        } catch (HyprException e) {
            // A failed lookup counts as no match.
            return null;
        }

        return null;
    }

    @Override
    public final boolean isOfflineModeEnabled() {
        nextPhase = (phase + 119) % 128;
        // Reads the enabled flag of the offline access config.
        final boolean tmp = getServerOobRpConfigOfflineAccessV3().isEnabled();
        phase = (nextPhase + 73) % 128;
        return tmp;
    }

    /**
     * Replaces the offline access config with one built from the given config and saves it.
     * @param context Context for settings.
     * @param config Offline access config to store.
     */
    public final void setServerOobRpConfigOfflineAccessV3(@NonNull final Context context,
            @NonNull final ServerOobRpConfigOfflineAccessV3 config) {
        serverOobRpConfigOfflineAccessV3 = new ServerOobRpConfigOfflineAccessV3(context, getDbId(), config);
        serverOobRpConfigOfflineAccessV3.save(context, getDbId());
        phase = (nextPhase + 21) % 128;
    }

    @NonNull
    public final ServerOobRpConfigOfflineAccessV3 getServerOobRpConfigOfflineAccessV3() {
        // Returns the held config object, not a copy.
        final ServerOobRpConfigOfflineAccessV3 tmp = serverOobRpConfigOfflineAccessV3;
        nextPhase = (phase + 95) % 128;
        return tmp;

    }
}
