/*
 * Holds and persists the profile of one paired remote machine: its identity and user names,
 * web-registration state, default actions, certificates and offline tokens, FIDO2 flags and two
 * HMAC seeds. Every value sits in a field and is mirrored to storage under a key that starts with
 * this profile's dbId, so several profiles can be stored side by side. The context constructor and
 * softReset first clear the fields in memory and then reload them from storage, generating fresh
 * random HMAC seeds when none are stored. Setters update the field before writing it to storage,
 * while delete removes the account data, then the stored keys, then clears the fields.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.crypto.HMAC;
import com.mirinix.hyprandroidcommon.crypto.OfflineMode;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fido2.HyprFido2DataSessionCred;
import com.mirinix.hyprandroidcommon.fidomodel.BaseJsonObject;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobFidoInitResponse;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveAuthentication;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobPushPayloadShoveTransaction;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobRpConfigOfflineAccessV3;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprAccessData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprMachineProfileData;
import com.mirinix.hyprandroidcommon.uiadapter.adapters.HyprOfflineData;
import com.mirinix.hyprandroidcommon.useragent.HyprSetup;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.useragent.data.appproperties.HyprAppProperties;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineState;
import com.mirinix.hyprandroidcommon.useragent.data.constants.HyprMachineWebRegState;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprOffline;
import com.mirinix.hyprandroidcommon.useragent.data.datastruct.HyprRpAppType;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;
import com.mirinix.hyprandroidcommon.useragent.data.user.account.HyprAccountData;

import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;
import java.util.Objects;

import org.apache.commons.lang3.builder.ToStringBuilder;

/**
 * Define the Remote Device Type available for the user.
 */
@Keep
public class HyprRemoteDevice extends BaseData implements HyprMachineProfileData {
    /**
     * Static counters shared by every instance. Most methods pre-increment one counter and store
     * that value modulo 128 in the other, so each stays within 0..127 after it is assigned.
     */
    private static int logCode = 0, operationCode = 1;
    private static final long serialVersionUID = 42;

    /**
     * A profile still in INIT is never reported as set up by isValidAndSetup, whatever its other
     * fields hold.
     */
    private HyprMachineState machineState = HyprMachineState.INIT;

    private String machine = "";
    private String namedUser = "";

    private String machineId = "";
    private String machineName = "";
    /**
     * getMachineDisplayName returns this name when it is non-empty and falls back to
     * machineUserName otherwise.
     */
    private String machineLocalDisplayName = "";  // The name displayed to user.
    private String machineType = "";

    /**
     * compare matches push payloads against this name ignoring case. isValidAndSetup requires it
     * to be non-empty.
     */
    private String machineUserName = "";

    /**
     * For a valid web-type machine, an empty value here makes isSetToRetrieveCertInfo return true.
     */
    @NonNull
    private String machineUserNameWs = "";

    @NonNull
    private String machineUserPrincipalName = "";

    @NonNull
    private HyprMachineWebRegState hyprMachineWebRegState = HyprMachineWebRegState.None;

    @NonNull
    private String correspondingWebRegWebsiteDbId = "";

    @NonNull
    private String defaultAuthAction = "";

    /**
     * WS_AUTH_ACTION_DEFAULT is a compile-time constant, so this initializer can use it even
     * though it is declared below. resetFields and resetCertRetrieveInfo both put this default
     * back.
     */
    @NonNull
    private String defaultAuthWsAction = WS_AUTH_ACTION_DEFAULT;

    /**
     * Also used as the default value when the WS auth action is read from encrypted storage, so a
     * missing entry restores to this same string.
     */
    public static final String WS_AUTH_ACTION_DEFAULT = "defaultWsAuthAction";


    @NonNull
    private String defaultRegAction = "";

    /**
     * Owned by this profile: delete removes its stored data first. The constructors, resetFields
     * and restorePersist each replace it with a new instance.
     */
    @NonNull
    private HyprAccountData accountData;

    /**
     * A non-empty login cert is required for domain setup, FIDO2 hybrid mode and offline setup
     * alike.
     */
    @NonNull
    private String loginCert = "";

    @NonNull
    private String signingCert = "";

    @NonNull
    private String keyAgreementPublicKey = "";

    /**
     * isOfflineValidAndSetup needs these tokens, and toDisplayText passes them to OfflineMode to
     * count how many remain.
     */
    @NonNull
    private String offlineTokens = "";

    /**
     * restorePersist reads this with a default of "0", but resetFields and resetCertRetrieveInfo
     * set it to "". As a result, a freshly restored profile has a non-empty counter even if none
     * was ever stored.
     */
    @NonNull
    private String encCounter = "";

    @NonNull
    private String offlineUnlockUafRequest = "";

    private int oobNegotiatedVersion = 0;

    /**
     * Persisted as a boolean setting and deleted together with the other settings.
     */
    private boolean rpAppOfflineEnabledPerformedSuccessfully;
    private boolean fido2EnabledRp;
    /**
     * Reported by isFido2RegComplete. It only changes through setFido2RegComplete or a restore.
     */
    private boolean fido2RegComplete;
    /**
     * Field initializers leave this null, but both constructors run resetFields, so it is "" after
     * construction. The setter accepts null.
     */
    private String fido2DataUserDbId;
    /**
     * Also null until resetFields runs. getNegRelVer returns it as stored.
     */
    private String negRelVer;

    /**
     * Final and used as the prefix of every storage key. The no-arg constructor leaves it "", so
     * its keys would all begin with "_HyprRemoteDeviceData_PrefsKey_".
     */
    @NonNull
    private final String dbId;

    /**
     * Both seeds are stored as db entries rather than encrypted data or settings. restorePersist
     * generates a new random one whenever the read yields an empty value.
     */
    @NonNull
    private String hmacAuthenticationSeed = "";

    @NonNull
    private String hmacDeviceSeed = "";


    /**
     * Builds a profile in memory only: nothing is read from or written to storage, and accountData
     * is an empty HyprAccountData.
     */
    public HyprRemoteDevice() {
        dbId = "";
        resetFields();
    }


    /**
     * Reads every persisted value back into its field. Each encrypted read sits in its own try
     * block, so a failing read is logged and leaves that field at whatever it held before, which
     * is the reset value when this runs after resetFields. The plain settings reads have no try
     * block. HyprException escapes only from seed generation, and when it does, the fields read
     * after that point are not restored.
     */
    private void restorePersist(@NonNull Context context) throws HyprException {
        try {
            // Uses the upgrade-SP variant of the encrypted reader, like the four identity fields
            // below. The WS and web-registration values use the plain encrypted reader.
            machine = getEncDataUpgradeSp(context, machineKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }

	    // In case of some problem, we must be sure this is initialized.
        try {
            // The device seed is read before the authentication seed. If generating it throws,
            // restorePersist stops here and the authentication seed and all later fields keep
            // their earlier values.
            hmacDeviceSeed = getHyprDbEntry(context, deviceSeedKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }
        // The field is empty both when nothing is stored and when the read threw, and either case
        // leads to a new seed being generated and persisted under the same key.
        if (TextUtils.isEmpty(hmacDeviceSeed)) {
            generateDeviceSeed(context);
        }

        try {
            hmacAuthenticationSeed = getHyprDbEntry(context, authenticationSeedKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }
        if (TextUtils.isEmpty(hmacAuthenticationSeed)) {
            generateAuthenticationSeed(context);
        }


        // These four reads share one try block, so if machineName fails, machineUserName and
        // machineLocalDisplayName are skipped and keep their previous values.
        try {
            machineId = getEncDataUpgradeSp(context, machineIdKey(), "");
            machineName = getEncDataUpgradeSp(context, machineNameKey(), "");
            machineUserName = getEncDataUpgradeSp(context, machineUserNameKey(), "");
            machineLocalDisplayName = getEncDataUpgradeSp(context, machineLocalDisplayNameKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }

        try {
            // Unlike the block above, each of these values is read in a separate try block, so one
            // failing read does not stop the next.
            machineUserNameWs = getEncData(context, machineUserNameWsKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }
        try {
            machineUserPrincipalName = getEncData(context, machineUserPrincipalNameKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }

        try {
            // valueOf throws IllegalArgumentException for a stored name that matches no constant.
            // The catch then leaves the state at its previous value, None after a reset.
            hyprMachineWebRegState = HyprMachineWebRegState.valueOf(getEncData(context, webRegStateKey(), HyprMachineWebRegState.None.name()));
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }


        try {
            correspondingWebRegWebsiteDbId = getEncData(context, correspondingWebRegWebsiteDbIdKey(), "");
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }


        // Read from plain settings with no try block, as are the other HyprPrefs reads below.
        machineType = HyprPrefs.getSettingsParam(context, machineTypeKey(), "");

        defaultAuthAction = HyprPrefs.getSettingsParam(context, defaultAuthActionKey(), "");
        try {
            defaultAuthWsAction = getEncData(context, defaultAuthWsActionKey(), WS_AUTH_ACTION_DEFAULT);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "restorePersist exception", e);
            }
        }

        defaultRegAction = HyprPrefs.getSettingsParam(context, defaultRegActionKey(), "");
        // The stored text is mapped back through getHyprMachineState. INIT's name is the default
        // when nothing is stored.
        machineState = HyprMachineState.getHyprMachineState(HyprPrefs.getSettingsParam(context, machineStateKey(), HyprMachineState.INIT.name()));

        // Replaces the account data built by the constructor with one loaded for this dbId.
        accountData = new HyprAccountData(context, getDbId());

        loginCert = HyprPrefs.getSettingsParam(context, loginCertKey(), "");
        signingCert = HyprPrefs.getSettingsParam(context, signingCertKey(), "");
        keyAgreementPublicKey = HyprPrefs.getSettingsParam(context, keyAgreementPublicKeyKey(), "");
        offlineTokens = HyprPrefs.getSettingsParam(context, offlineTokensKey(), "");
        // With the "0" default, a missing counter still passes the non-empty check in
        // isOfflineValidAndSetup.
        encCounter = HyprPrefs.getSettingsParam(context, encCounterKey(), "0");
        offlineUnlockUafRequest = HyprPrefs.getSettingsParam(context, offlineUnlockUafRequestKey(), "");
        // The int overload of getSettingsParam is used, matching the int overload that
        // setOobNegotiatedVersion writes.
        oobNegotiatedVersion = HyprPrefs.getSettingsParam(context, oobNegotiatedVersionKey(), 0);
        rpAppOfflineEnabledPerformedSuccessfully = HyprPrefs.getSettingsParam(context, rpAppOfflineEnabledPerformedSuccessfullyKey(), false);

        fido2EnabledRp = HyprPrefs.getSettingsParam(context, fido2EnabledRpKey(), false);
        fido2RegComplete = HyprPrefs.getSettingsParam(context, fido2RegCompleteKey(), false);
        fido2DataUserDbId = HyprPrefs.getSettingsParam(context, fido2DataUserDbIdKey(), "");

        negRelVer = HyprPrefs.getSettingsParam(context, negRelVerKey(), "");
        namedUser = HyprPrefs.getSettingsParam(context, namedUserKey(), "");
    }


    @NonNull
    public String getNegRelVer() {
        operationCode = (++logCode) % 128;
        return negRelVer;
    }

    /**
     * Clears every field in memory only and touches no storage. The seeds become "", so an HMAC
     * key generated before the next restore would use an empty seed.
     */
    private void resetFields() {
        machine = "";
        // The seeds are cleared along with everything else. Only restorePersist refills them,
        // generating new ones if storage has none.
        hmacDeviceSeed = "";
        hmacAuthenticationSeed = "";
        namedUser = "";

        machineId = "";
        machineName = "";
        machineType = "";
        machineUserName = "";
        machineUserNameWs = "";
        machineUserPrincipalName = "";
        hyprMachineWebRegState = HyprMachineWebRegState.None;
        correspondingWebRegWebsiteDbId = "";

        defaultAuthAction = "";
        defaultAuthWsAction = WS_AUTH_ACTION_DEFAULT;
        defaultRegAction = "";
        machineLocalDisplayName = "";
        machineState = HyprMachineState.INIT;

        accountData = new HyprAccountData();
        loginCert = "";
        signingCert = "";
        keyAgreementPublicKey = "";
        offlineTokens = "";
        // Set to "" here, whereas restorePersist's default is "0". After reset alone,
        // isOfflineValidAndSetup is therefore false.
        encCounter = "";
        offlineUnlockUafRequest = "";
        oobNegotiatedVersion = 0;
        rpAppOfflineEnabledPerformedSuccessfully = false;
        fido2EnabledRp = false;
        fido2RegComplete = false;
        fido2DataUserDbId = "";
        negRelVer = "";

    }

    /**
     * Resets the fields, loads the account data and then restores from storage. A HyprException
     * from restore is swallowed. For example, if generating the device seed fails, only machine
     * and the device seed were attempted, and every other field keeps its reset value.
     */
    public HyprRemoteDevice(Context context, @NonNull String dbId) {
        this.dbId = dbId;

        // Must run before restorePersist so that any field whose read fails falls back to a
        // defined default rather than an earlier value.
        resetFields();
        // restorePersist builds this object again for the same dbId, so this instance is replaced
        // there.
        accountData = new HyprAccountData(context, dbId);

        try {
            // softReset calls the same method but lets the HyprException propagate.
            restorePersist(context);
        } catch (HyprException ignore) {
        }
    }

    /**
     * Each key helper joins prefsKeyPrefix with a fixed suffix. For a dbId of "abc" this gives
     * "abc_HyprRemoteDeviceData_PrefsKey_PREFS_FIDO_MACHINE". Changing any suffix orphans values
     * already stored under the old key.
     */
    @NonNull
    private String machineKey() {
        // Read and written with the upgrade-SP encrypted helpers, as are the keys for machine id,
        // name, user name and local display name.
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE";

        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String machineIdKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE_ID";

        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String machineNameKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE_NAME";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String machineTypeKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE_TYPE";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String authenticationSeedKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_AUTHENTICATION_SEED";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String deviceSeedKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_DEVICE_SEED";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String machineUserPrincipalNameKey() {
        // This suffix has no "PREFS_" segment, so the key ends in
        // "_PrefsKey_MachineUserPrincipalName". Keep it as it is to find existing data.
        final String ret = prefsKeyPrefix() + "MachineUserPrincipalName";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String machineUserNameWsKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE_USER_NAME_WS";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String machineStateKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "MACHINE_STATE";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String defaultAuthActionKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "DEFAULT_AUTH_ACTION";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String defaultAuthWsActionKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "DEFAULT_AUTH_WS_ACTION";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String webRegStateKey() {
        final String ret = prefsKeyPrefix() + "PREFS_FIDO_MACHINE_WEB_REG_STATE";

        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String correspondingWebRegWebsiteDbIdKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_CORRESPONDING_WEB_REG_WEBSITE_DB_ID";

        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String hyprUserIdKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "HYPR_USER_ID";

        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String defaultRegActionKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "DEFAULT_REG_ACTION";

        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String machineLocalDisplayNameKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "MACHINE_LOCAL_DISPLAY_NAME";

        operationCode = (++logCode) % 128;

        return ret;
    }


    @NonNull
    private String loginCertKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "LOGIN_CERT";

        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String signingCertKey() {
        // Here "PREFS_" is part of the same literal as the name, which produces the same form as
        // the split concatenation used elsewhere.
        final String ret = prefsKeyPrefix() + "PREFS_SigningCert";

        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String keyAgreementPublicKeyKey() {
        final String ret = prefsKeyPrefix() + "PREFS_KeyAgreementPublicKey";

        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String offlineTokensKey() {
        final String ret = prefsKeyPrefix() + "PREFS_OfflineTokens";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String encCounterKey() {
        final String ret = prefsKeyPrefix() + "PREFS_EncCounter";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String machineUserNameKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "FIDO_MACHINE_USER_NAME";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String offlineUnlockUafRequestKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "OFFLINE_UNLOCK_UAF_REQUEST";
        logCode = (++operationCode) % 128;

        return ret;
    }

    @NonNull
    private String oobNegotiatedVersionKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "NEGOTIATION_VERSION";
        operationCode = (++logCode) % 128;

        return ret;
    }

    @NonNull
    private String namedUserKey() {
        final String ret = prefsKeyPrefix() + "PREFS_" + "NAMED_USER";
        operationCode = (++logCode) % 128;

        return ret;
    }

    /**
     * Every storage key comes from this value through prefsKeyPrefix, so two profiles with the
     * same dbId would share all their stored data.
     */
    @Override
    @NonNull
    public String getDbId() {
        operationCode = (++logCode) % 128;

        return dbId;
    }


    /**
     * Delegates directly to the account data's getReverseAccessDatas and returns whatever list it
     * gives back.
     */
    @Override
    @NonNull
    public final List<HyprAccessData> getHyprAccessDatas() {
        logCode = (++operationCode) % 128;

        return accountData.getReverseAccessDatas();
    }

    /**
     * Common start of every key in this class: the dbId followed by a fixed class marker.
     */
    @NonNull
    private String prefsKeyPrefix() {
        // Calls getDbId rather than reading the field, so a subclass overriding getDbId also
        // changes every key.
        final String ret = getDbId() + "_HyprRemoteDeviceData_PrefsKey_";
        operationCode = (++logCode) % 128;

        return ret;
    }


    /**
     * Creates a random authentication seed and persists it through the setter. Any Throwable
     * becomes a HyprException with a short code, which restorePersist lets through to its caller.
     */
    private void generateAuthenticationSeed(@NonNull Context context) throws HyprException {
        try {
            // BigInteger(130, SecureRandom) is uniform over 0 to 2^130-1, and base 32 carries 5
            // bits per digit, so the text is at most 26 digits from 0-9 and a-v. For example, 1023
            // renders as "vv"; small values give shorter strings.
            final String authenticationSeed = new BigInteger(130, new SecureRandom()).toString(32);
            if (App.isDebug()) {
                operationCode = (++logCode) % 128;

                getLogTag();
                logCode = (++operationCode) % 128;

            }
            setHmacAuthenticationSeed(context, authenticationSeed);
        } catch (Throwable thr) {
            throw new HyprException("gHAS", thr);
        }
    }

    /**
     * Same procedure as generateAuthenticationSeed, but it fills the device seed and uses its own
     * error code.
     */
    private void generateDeviceSeed(@NonNull Context context) throws HyprException {
        try {
            final String deviceSeed = new BigInteger(130, new SecureRandom()).toString(32);
            if (App.isDebug()) {
                operationCode = (++logCode) % 128;

                getLogTag();
                logCode = (++operationCode) % 128;

            }
            setHmacDeviceSeed(context, deviceSeed);
        } catch (Throwable thr) {
            throw new HyprException("gHDS", thr);
        }
    }

    /**
     * @return Key used to build message digest for supplemental authentication information.
     * @throws HyprException if the HMAC Security wrapper fails
     */
    @NonNull
    public String generateHmacAuthenticationKey() throws HyprException {
        operationCode = (++logCode) % 128;

        try {
            // Derives the key from the current authentication seed through HMAC.getHmacKeyEncoded.
            // If restorePersist has not run, the seed is "". Any Throwable, including one from
            // HMAC, is rethrown as a HyprException.
            final String key = HMAC.getHmacKeyEncoded(hmacAuthenticationSeed);
            operationCode = (++logCode) % 128;

            if (App.isDebug()) {
                getLogTag();
                logCode = (++operationCode) % 128;

            }

            return key;
        } catch (Throwable thr) {
            throw new HyprException("gHAK", thr);
        }
    }


    /**
     * @return Key used to build message digest for supplemental authentication information.
     * @throws HyprException if the HMAC Security wrapper fails
     */
    @NonNull
    public String generateHmacDeviceKey() throws HyprException {
        operationCode = (++logCode) % 128;

        try {
            // Same derivation as the authentication key, but from the device seed, with its own
            // error code on failure.
            final String key = HMAC.getHmacKeyEncoded(hmacDeviceSeed);
            if (App.isDebug()) {
                operationCode = (++logCode) % 128;

                getLogTag();
                logCode = (++operationCode) % 128;

            }

            return key;
        } catch (Throwable thr) {
            throw new HyprException("gHDK", thr);
        }
    }

    /**
     * Returns true only for an authentication or transaction push payload whose machine user name
     * equals this profile's ignoring case and whose machine id matches exactly. For example,
     * "User1" against stored "user1" with the same id matches, while the same name with ids
     * differing only in case does not. Any other type, or null, fails the instanceof checks and
     * returns false.
     */
    public boolean compare(BaseJsonObject ret) {
        if (ret instanceof ServerOobPushPayloadShoveAuthentication) {
            ServerOobPushPayloadShoveAuthentication shove1 = (ServerOobPushPayloadShoveAuthentication) ret;
            // The user-name comparison ignores case but the machine-id comparison below does not,
            // so ids must match character for character.
            if (shove1.getMachineUserName().equalsIgnoreCase(getMachineUserName())) {
                if (shove1.getMachineId().equals(getMachineId())) {
                    logCode = (++operationCode) % 128;

                    return true;
                }
            }
        } else if (ret instanceof ServerOobPushPayloadShoveTransaction) {
            // The transaction branch applies the same two checks as the authentication branch.
            operationCode = (++logCode) % 128;

            ServerOobPushPayloadShoveTransaction shove2 = (ServerOobPushPayloadShoveTransaction) ret;
            if (shove2.getMachineUserName().equalsIgnoreCase(getMachineUserName())) {
                operationCode = (++logCode) % 128;

                if (shove2.getMachineId().equals(getMachineId())) {
                    logCode = (++operationCode) % 128;

                    return true;
                }
            }
        }
        // Reached for non-matching payloads of both types, as well as for unrelated types.
        logCode = (++operationCode) % 128;

        return false;
    }


    /**
     * @param context The Application Context
     */
    public void delete(@NonNull Context context) throws HyprException {
        // Order matters: account data first, then the stored keys, then the in-memory fields. If
        // accountData.delete throws, nothing else is removed and the fields stay as they were.
        operationCode = (++logCode) % 128;

        // Removes the account data's own storage before this profile's keys are dropped.
        accountData.delete(context);
        // resetFields runs only after storage is cleared, so the object ends up empty but still
        // tied to the same dbId.
        deletePersist(context);
        resetFields();
        logCode = (++operationCode) % 128;

    }

    /**
     * Deletes every key this class writes, plus two that it only ever deletes. Encrypted deletions
     * are grouped in try blocks, and a failure skips the rest of its group. The plain settings
     * deletions at the end are not wrapped.
     */
    private void deletePersist(@NonNull Context context) throws HyprException {
        try {
            // These five keys share one try block, so a failure on an early one leaves the later
            // ones stored.
            deleteEncDataUpgradeSp(context, machineKey());
            deleteEncDataUpgradeSp(context, machineIdKey());
            deleteEncDataUpgradeSp(context, machineNameKey());
            deleteEncDataUpgradeSp(context, machineUserNameKey());
            deleteEncDataUpgradeSp(context, machineLocalDisplayNameKey());
            logCode = (++operationCode) % 128;

        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }

        // Each remaining encrypted key has its own try block, so one failure does not keep the
        // others.
        try {
            deleteEncData(context, machineUserPrincipalNameKey());
            operationCode = (++logCode) % 128;

        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }

        try {
            deleteEncData(context, machineUserNameWsKey());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }

        try {
            deleteEncData(context, webRegStateKey());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }


        try {
            deleteEncData(context, correspondingWebRegWebsiteDbIdKey());

        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }


        try {
            deleteEncData(context, hyprUserIdKey());
            operationCode = (++logCode) % 128;
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }

        // With both seeds gone, a later restore for the same dbId generates new random seeds. The
        // keys derived from them then differ from before.
        try {
            deleteHyprDbEntry(context, deviceSeedKey());
            deleteHyprDbEntry(context, authenticationSeedKey());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }

        // Settings deletions have no try block, so an exception here would stop the remaining
        // deletions and reach the caller.
        HyprPrefs.deleteSettingsParam(context, machineTypeKey());
        HyprPrefs.deleteSettingsParam(context, defaultAuthActionKey());
        try {
            deleteEncData(context, defaultAuthWsActionKey());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
            }
        }
        HyprPrefs.deleteSettingsParam(context, defaultRegActionKey());
        HyprPrefs.deleteSettingsParam(context, machineStateKey());
        HyprPrefs.deleteSettingsParam(context, loginCertKey());

        HyprPrefs.deleteSettingsParam(context, signingCertKey());
        HyprPrefs.deleteSettingsParam(context, keyAgreementPublicKeyKey());
        HyprPrefs.deleteSettingsParam(context, offlineTokensKey());
        HyprPrefs.deleteSettingsParam(context, encCounterKey());
        HyprPrefs.deleteSettingsParam(context, offlineUnlockUafRequestKey());
        HyprPrefs.deleteSettingsParam(context, rpAppOfflineEnabledPerformedSuccessfullyKey());
        HyprPrefs.deleteSettingsParam(context, fido2EnabledRpKey());
        HyprPrefs.deleteSettingsParam(context, fido2RegCompleteKey());
        HyprPrefs.deleteSettingsParam(context, fido2DataUserDbIdKey());
        HyprPrefs.deleteSettingsParam(context, negRelVerKey());
        HyprPrefs.deleteSettingsParam(context, workstationWaitingForWebRegCertKey());
        HyprPrefs.deleteSettingsParam(context, namedUserKey());
    }

    /**
     * Keys from here down have no "PREFS_" segment. The suffix follows the prefix directly, for
     * example "abc_HyprRemoteDeviceData_PrefsKey_IsFido2RegComplete".
     */
    @NonNull
    private String fido2RegCompleteKey() {
        final String ret = prefsKeyPrefix() + "IsFido2RegComplete";
        logCode = (++operationCode) % 128;
        return ret;
    }

    @NonNull
    private String fido2EnabledRpKey() {
        final String ret = prefsKeyPrefix() + "IsFido2EnabledRp";
        operationCode = (++logCode) % 128;
        return ret;
    }


    @NonNull
    private String negRelVerKey() {
        final String ret = prefsKeyPrefix() + "NegRelVer";
        logCode = (++operationCode) % 128;
        return ret;
    }

    @NonNull
    private String workstationWaitingForWebRegCertKey() {
        final String ret = prefsKeyPrefix() + "IsWorkstationWaitingForWebRegCert";
        operationCode = (++logCode) % 128;
        return ret;
    }

    @NonNull
    private String rpAppOfflineEnabledPerformedSuccessfullyKey() {
        final String ret = prefsKeyPrefix() + "IsRpAppOfflineEnabledPerformedSuccessfully";
        logCode = (++operationCode) % 128;
        return ret;
    }

    @NonNull
    private String fido2DataUserDbIdKey() {
        final String ret = prefsKeyPrefix() + "Fido2DataUserDbId";
        operationCode = (++logCode) % 128;
        return ret;
    }

    /**
     * Discards any unsaved in-memory changes by clearing the fields and reloading them from
     * storage. Unlike the constructor, it lets a seed-generation HyprException reach the caller,
     * with the fields after that point left at their reset values.
     */
    public void softReset(@NonNull Context context) throws HyprException {
        operationCode = (++logCode) % 128;

        resetFields();
        // Runs after resetFields so that a field whose read fails ends up at its default, not at
        // the value it held before.
        restorePersist(context);
        logCode = (++operationCode) % 128;

    }


    /**
     * @return Remote Device information in text based format
     */
    @NonNull
    public String toDisplayText(@NonNull Context context) {
        // Stays -1 when OfflineMode cannot count the tokens, and that value is what the text
        // shows.
        int remainingTokenCount = -1;
        OfflineMode offlineMode = new OfflineMode();
        try {
            // The count is taken in every build, even though only debug builds use it.
            remainingTokenCount = offlineMode.getOfflineTokenCount(context, offlineTokens);
            operationCode = (++logCode) % 128;
        } catch (Exception e) {
            // The count stays -1 when it cannot be read.
        }

        String tx = "";
        // In non-debug builds the method returns "".
        if (App.isDebug()) {
            tx += "MachineState: " + machineState + "\n";
            tx += "LocalDisplayName: " + machineLocalDisplayName + "\n";
            tx += "Machine: " + machine + "\n";
            tx += "NamedUser: " + namedUser + "\n";

            tx += "MachineId: " + machineId + "\n";
            tx += "MachineName: " + machineName + "\n";
            tx += "MachineType: " + machineType + "\n";

            tx += "MachineUserName: " + machineUserName + "\n";
            tx += "MachineUserNameWs: " + machineUserNameWs + "\n";
            tx += "MachineUserPrincipalName: " + machineUserPrincipalName + "\n";


            tx += "HyprMachineWebRegState: " + hyprMachineWebRegState + "\n";

            tx += "CorrespondingWebRegWebsiteDbId: " + correspondingWebRegWebsiteDbId + "\n";

            tx += "DefaultAuthAction: " + defaultAuthAction + "\n";
            tx += "DefaultAuthWsAction: " + defaultAuthWsAction + "\n";
            tx += "DefaultRegAction: " + defaultRegAction + "\n";
            tx += "OobNegotiatedVersion: " + oobNegotiatedVersion + "\n";

            tx += "EncCounter: " + encCounter + "\n";

            tx += "RemainingOfflineTokenCount: " + remainingTokenCount + "\n";
            // Boolean and FIDO2 entries put their value on the line after the label, unlike the
            // other entries.
            tx += "IsRpAppOfflineEnabledPerformedSuccessfully: " + "\n" + rpAppOfflineEnabledPerformedSuccessfully + "\n";
            tx += "IsFido2EnabledRp: " + "\n" + fido2EnabledRp + "\n";
            tx += "IsFido2RegComplete: " + "\n" + fido2RegComplete + "\n";
            tx += "Fido2DataUserDbId: " + "\n" + fido2DataUserDbId + "\n";
            tx += "NegRelVer: " + "\n" + negRelVer + "\n";

            tx += "OfflineUnlockUafRequest: " + offlineUnlockUafRequest + "\n";
            tx += "\n";
            tx += "LoginCert: " + loginCert + "\n";
            tx += "\n";
            tx += "SigningCert: " + signingCert + "\n";
            tx += "\n";
            tx += "KeyAgreementPublicKey: " + keyAgreementPublicKey + "\n";
            tx += "\n";
            tx += "OfflineTokens: " + offlineTokens + "\n";
        }

        return tx;
    }


    @NonNull
    @Override
    public String toString() {
        operationCode = (++logCode) % 128;

        // Reflection lists every field, including the HMAC seeds, certificates and offline tokens.
        return ToStringBuilder.reflectionToString(this);
    }

    /**
     * Like the other setters, it updates the field before persisting. If the encrypted write
     * throws, the error is logged and the field keeps the new value while storage still holds the
     * old one, which a softReset would bring back.
     */
    public void setMachine(@NonNull Context context, @NonNull String machine) {
        this.machine = machine;

        try {
            setEncDataUpgradeSp(context, machineKey(), machine);
            logCode = (++operationCode) % 128;

        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachine exception", e);
            }
        }
    }


    /**
     * Writes with the upgrade-SP variant, so restorePersist reads it back from the same place.
     */
    public void setMachineId(@NonNull Context context, @NonNull String machineId) {
        this.machineId = machineId;

        try {
            setEncDataUpgradeSp(context, machineIdKey(), machineId);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineId exception", e);
            }
        }
        logCode = (++operationCode) % 128;

    }

    public void setMachineName(@NonNull Context context, @NonNull String machineName) {
        this.machineName = machineName;

        try {
            setEncDataUpgradeSp(context, machineNameKey(), machineName);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineName exception", e);
            }
        }
        operationCode = (++logCode) % 128;

    }

    /**
     * Persisted as a plain setting with no try block, so a failure here reaches the caller.
     */
    public void setMachineType(@NonNull Context context, @NonNull String machineType) {
        this.machineType = machineType;

        HyprPrefs.setSettingsParam(context, machineTypeKey(), machineType);
        logCode = (++operationCode) % 128;
    }

    public void setMachineUserName(@NonNull Context context, @NonNull String machineUserName) {
        this.machineUserName = machineUserName;

        try {
            setEncDataUpgradeSp(context, machineUserNameKey(), machineUserName);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineUserName exception", e);
            }
        }
        operationCode = (++logCode) % 128;

    }

    /**
     * Uses the plain encrypted writer, matching the getEncData read in restorePersist.
     */
    public void setMachineUserNameWs(@NonNull Context context, @NonNull String machineUserNameWs) {
        logCode = (++operationCode) % 128;

        this.machineUserNameWs = machineUserNameWs;
        try {
            setEncData(context, machineUserNameWsKey(), machineUserNameWs);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineUserNameWs exception", e);
            }
        }
        operationCode = (++logCode) % 128;
    }

    /**
     * Stored under the key without the "PREFS_" segment. deletePersist removes that same key.
     */
    public void setMachineUserPrincipalName(@NonNull Context context, @NonNull String machineUserPrincipalName) {
        this.machineUserPrincipalName = machineUserPrincipalName;
        try {
            setEncData(context, machineUserPrincipalNameKey(), machineUserPrincipalName);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineUserPrincipalName exception", e);
            }
        }
        operationCode = (++logCode) % 128;
    }

    /**
     * @param correspondingWebRegWebsiteDbId not Null
     */
    public void setCorrespondingWebRegWebsiteDbId(@NonNull Context context, @NonNull String correspondingWebRegWebsiteDbId) {
        this.correspondingWebRegWebsiteDbId = correspondingWebRegWebsiteDbId;

        try {
            setEncData(context, correspondingWebRegWebsiteDbIdKey(), correspondingWebRegWebsiteDbId);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setCorrespondingWebRegWebsiteDbId exception", e);
            }
        }
        operationCode = (++logCode) % 128;

    }

    public void setDefaultAuthAction(@NonNull Context context, @NonNull String defaultAuthAction) {
        operationCode = (++logCode) % 128;

        this.defaultAuthAction = defaultAuthAction;

        HyprPrefs.setSettingsParam(context, defaultAuthActionKey(), defaultAuthAction);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getDefaultAuthAction() {
        operationCode = (++logCode) % 128;

        return defaultAuthAction;
    }

    /**
     * Stored as encrypted data, unlike defaultAuthAction and defaultRegAction, which are plain
     * settings.
     */
    public void setDefaultAuthWsAction(@NonNull Context context, @NonNull String defaultAuthWsAction) {
        logCode = (++operationCode) % 128;

        this.defaultAuthWsAction = defaultAuthWsAction;
        try {
            setEncData(context, defaultAuthWsActionKey(), defaultAuthWsAction);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setDefaultAuthWsAction exception", e);
                operationCode = (++logCode) % 128;

            }
        }
        operationCode = (++logCode) % 128;
    }

    @NonNull
    public String getDefaultAuthWsAction() {
        logCode = (++operationCode) % 128;

        return defaultAuthWsAction;
    }

    public void setDefaultRegAction(@NonNull Context context, @NonNull String defaultRegAction) {
        operationCode = (++logCode) % 128;

        this.defaultRegAction = defaultRegAction;

        HyprPrefs.setSettingsParam(context, defaultRegActionKey(), defaultRegAction);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getDefaultRegAction() {
        operationCode = (++logCode) % 128;

        return defaultRegAction;
    }

    /**
     * Plain settings write. restorePersist reads it back with a default of "".
     */
    public void setNegRelVer(@NonNull Context context, @NonNull String negRelVer) {
        logCode = (++operationCode) % 128;

        this.negRelVer = negRelVer;
        HyprPrefs.setSettingsParam(context, negRelVerKey(), this.negRelVer);
        operationCode = (++logCode) % 128;

    }

    public void setMachineLocalDisplayName(@NonNull Context context, @NonNull String machineLocalDisplayName) {
        operationCode = (++logCode) % 128;

        this.machineLocalDisplayName = machineLocalDisplayName;
        try {
            setEncDataUpgradeSp(context, machineLocalDisplayNameKey(), machineLocalDisplayName);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setMachineLocalDisplayName exception", e);
            }
        }
        operationCode = (++logCode) % 128;

    }

    /**
     * Stores the constant's name. restorePersist maps it back through getHyprMachineState.
     */
    public void setMachineState(@NonNull Context context, @NonNull HyprMachineState machineState) {
        logCode = (++operationCode) % 128;

        this.machineState = machineState;

        HyprPrefs.setSettingsParam(context, machineStateKey(), machineState.name());
        logCode = (++operationCode) % 128;

    }

    @Override
    public boolean isFido2RegComplete() {
        operationCode = (++logCode) % 128;

        return fido2RegComplete;
    }

    /**
     * Persisted as a boolean setting and reported by isFido2RegComplete.
     */
    public void setFido2RegComplete(@NonNull Context context, boolean fido2RegComplete) {
        logCode = (++operationCode) % 128;

        this.fido2RegComplete = fido2RegComplete;
        HyprPrefs.setSettingsParam(context, fido2RegCompleteKey(), this.fido2RegComplete);
        logCode = (++operationCode) % 128;
    }

    @Override
    public boolean isFido2EnabledRp() {
        logCode = (++operationCode) % 128;

        return fido2EnabledRp;
    }

    /**
     * Hybrid mode requires the relying party to be FIDO2-enabled and a non-empty login cert. For
     * example, FIDO2 enabled with loginCert "" returns false.
     */
    @Override
    public boolean isFido2HybridMode() {
        operationCode = (++logCode) % 128;

        // The enabled flag is checked first, so the cert is only examined for FIDO2-enabled
        // relying parties.
        if (!isFido2EnabledRp()) {
            return false;
        }
        // resetCertRetrieveInfo clears the login cert, which turns hybrid mode off until a cert is
        // set again.
        if (TextUtils.isEmpty(getLoginCert())) {
            return false;
        }
        logCode = (++operationCode) % 128;

        return true;
    }

    public void setFido2EnabledRp(@NonNull Context context, boolean fido2EnabledRp) {
        operationCode = (++logCode) % 128;

        this.fido2EnabledRp = fido2EnabledRp;
        HyprPrefs.setSettingsParam(context, fido2EnabledRpKey(), this.fido2EnabledRp);
        operationCode = (++logCode) % 128;
    }

    /**
     * Builds the message that isValidServiceHmac signs.
     */
    @NonNull
    public String getAuthenticationMessage(HyprSessionData hyprSessionData) {
        operationCode = (++logCode) % 128;

        if (App.isDebug()) {
            getLogTag();
            hyprSessionData.getServiceNonce();
            hyprSessionData.getDeviceNonce();
            hyprSessionData.getSessionNonce();
        }
        // The three nonces are joined with no separator, service first. For example, "ab", "cd"
        // and "ef" give "abcdef", so the order must match the server's.
        final String ret = hyprSessionData.getServiceNonce() + hyprSessionData.getDeviceNonce() + hyprSessionData.getSessionNonce();
        logCode = (++operationCode) % 128;

        return ret;
    }

    /**
     * Plain settings write. This key is cleared by both deletePersist and resetCertRetrieveInfo.
     */
    public void setKeyAgreementPublicKey(@NonNull Context context, @NonNull String keyAgreementPublicKey) {
        operationCode = (++logCode) % 128;

        this.keyAgreementPublicKey = keyAgreementPublicKey;
        HyprPrefs.setSettingsParam(context, keyAgreementPublicKeyKey(), keyAgreementPublicKey);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getKeyAgreementPublicKey() {
        operationCode = (++logCode) % 128;

        return keyAgreementPublicKey;
    }

    public void setLoginCert(@NonNull Context context, @NonNull String loginCert) {
        operationCode = (++logCode) % 128;

        this.loginCert = loginCert;
        HyprPrefs.setSettingsParam(context, loginCertKey(), loginCert);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getLoginCert() {
        logCode = (++operationCode) % 128;

        return loginCert;
    }

    /**
     * resetCertRetrieveInfo leaves these tokens alone. Only deletePersist removes them from
     * storage.
     */
    public void setOfflineTokens(@NonNull Context context, @NonNull String offlineTokens) {
        operationCode = (++logCode) % 128;

        this.offlineTokens = offlineTokens;
        HyprPrefs.setSettingsParam(context, offlineTokensKey(), offlineTokens);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getOfflineTokens() {
        logCode = (++operationCode) % 128;

        return offlineTokens;
    }

    /**
     * Unlike most setters, the value is not marked NonNull, and it is passed to storage as given.
     */
    public void setEncCounter(@NonNull Context context, String encCounter) {
        logCode = (++operationCode) % 128;

        this.encCounter = encCounter;
        HyprPrefs.setSettingsParam(context, encCounterKey(), encCounter);
        operationCode = (++logCode) % 128;

    }

    @NonNull
    public String getEncCounter() {
        logCode = (++operationCode) % 128;

        return encCounter;
    }

    public void setOfflineUnlockUafRequest(@NonNull Context context, @NonNull String offlineUnlockUafRequest) {
        operationCode = (++logCode) % 128;

        this.offlineUnlockUafRequest = offlineUnlockUafRequest;
        HyprPrefs.setSettingsParam(context, offlineUnlockUafRequestKey(), offlineUnlockUafRequest);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getOfflineUnlockUafRequest() {
        logCode = (++operationCode) % 128;

        return offlineUnlockUafRequest;
    }


    /**
     * Recomputes the HMAC of the joined nonces with the authentication seed and compares it to the
     * server's value.
     */
    public boolean isValidServiceHmac(@NonNull Context context, @NonNull HyprSessionData hyprSessionData) {
        operationCode = (++logCode) % 128;

        // Uses the raw seed string as the HMAC key. It does not use the encoded key from
        // generateHmacAuthenticationKey.
        String authenticationMessageDigest = HMAC.getHash(getHmacAuthenticationSeed(), getAuthenticationMessage(hyprSessionData));
        String expectedServiceHmac = hyprSessionData.getServiceHmac();

        if (App.isShowDebug(context, -1L)) {
            operationCode = (++logCode) % 128;

            getLogTag();
            getLogTag();
        }

        // An exact, case-sensitive string comparison, so the digest encoding must match the
        // server's exactly. A null server HMAC returns false.
        boolean ret = authenticationMessageDigest.equals(expectedServiceHmac);
        logCode = (++operationCode) % 128;

        return ret;
    }


    /**
     * Returns "" after resetFields until restorePersist or the setter fills it.
     */
    @NonNull
    public String getHmacAuthenticationSeed() {
        if (App.isDebug()) {
            operationCode = (++logCode) % 128;

            getLogTag();
            logCode = (++operationCode) % 128;

        }
        return hmacAuthenticationSeed;
    }

    /**
     * Updates the field before writing. A storage exception is logged and swallowed, so the method
     * returns normally even when the db entry was not written.
     */
    public void setHmacAuthenticationSeed(@NonNull Context context, @NonNull String hmacAuthenticationSeed) throws HyprException {
        operationCode = (++logCode) % 128;

        this.hmacAuthenticationSeed = hmacAuthenticationSeed;
        // Stored as a db entry under authenticationSeedKey. deletePersist removes it, and
        // restorePersist regenerates it when missing.
        try {
            setHyprDbEntry(context, authenticationSeedKey(), hmacAuthenticationSeed);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setHmacAuthenticationSeed exception", e);
            }
        }
        logCode = (++operationCode) % 128;
    }

    /**
     * Returns "" after resetFields until a restore or the setter fills it.
     */
    @NonNull
    public String getHmacDeviceSeed() {
        logCode = (++operationCode) % 128;

        if (App.isDebug()) {
            getLogTag();
            operationCode = (++logCode) % 128;

        }
        return hmacDeviceSeed;
    }

    /**
     * Handles storage failures the same way as setHmacAuthenticationSeed, but for the device seed
     * key.
     */
    public void setHmacDeviceSeed(@NonNull Context context, @NonNull String hmacDeviceSeed) throws HyprException {
        operationCode = (++logCode) % 128;

        this.hmacDeviceSeed = hmacDeviceSeed;
        try {
            setHyprDbEntry(context, deviceSeedKey(), hmacDeviceSeed);
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setHmacDeviceSeed exception", e);
                operationCode = (++logCode) % 128;

            }
        }
        logCode = (++operationCode) % 128;

    }

    public String getFido2DataUserDbId() {
        operationCode = (++logCode) % 128;

        return fido2DataUserDbId;
    }

    /**
     * Accepts null. getHyprFido2DataSessionCred passes the value through as stored.
     */
    public void setFido2DataUserDbId(@NonNull Context context, String fido2DataUserDbId) {
        logCode = (++operationCode) % 128;

        this.fido2DataUserDbId = fido2DataUserDbId;
        HyprPrefs.setSettingsParam(context, fido2DataUserDbIdKey(), this.fido2DataUserDbId);
        operationCode = (++logCode) % 128;

    }

    /**
     * A domain profile must first pass isValidAndSetup, then have a non-empty login cert and a
     * machine type that HyprRpAppType classes as a domain account.
     */
    @Override
    public boolean isValidAndSetupDomain() {
        operationCode = (++logCode) % 128;

        if (App.isDebug()) {
            operationCode = (++logCode) % 128;

            getLogTag();
        }

        // Both the cert and the type checks sit inside this branch, so an unset profile returns
        // false without examining them.
        if (isValidAndSetup()) {
            String cert = loginCert;

            logCode = (++operationCode) % 128;

            //noinspection RedundantIfStatement
            if (!TextUtils.isEmpty(cert) && HyprRpAppType.isDomainAccount(machineType)) {
                operationCode = (++logCode) % 128;

                return true;
            }
        }

        operationCode = (++logCode) % 128;

        return false;
    }

    /**
     * Set up means the state has left INIT and the machine id, name, type and user name are all
     * non-empty. For example, a non-INIT state with machineType "" returns false.
     */
    @Override
    public boolean isValidAndSetup() {
        if (App.isDebug()) {
            getLogTag();
            Objects.toString(machineState);
        }

        // machineUserNameWs, the certificates and the display name play no part in this check.
        if (machineState != HyprMachineState.INIT && !TextUtils.isEmpty(machineId) && !TextUtils.isEmpty(machineName) && !TextUtils.isEmpty(machineType) && !TextUtils.isEmpty(machineUserName)) {
            logCode = (++operationCode) % 128;

            return true;
        }
        logCode = (++operationCode) % 128;

        return false;
    }


    @NonNull
    public String getMachine() {
        operationCode = (++logCode) % 128;

        return machine;
    }

    /**
     * True only for a set-up, web-type machine whose WS user name is still empty. Any other
     * combination returns false.
     */
    public boolean isSetToRetrieveCertInfo() {
        operationCode = (++logCode) % 128;

        if (isValidAndSetup()) {
            operationCode = (++logCode) % 128;

            // The type is judged by HyprRpAppType.isWeb on the stored machine type string.
            if (HyprRpAppType.isWeb(getMachineType())) {
                operationCode = (++logCode) % 128;

                if (TextUtils.isEmpty(getMachineUserNameWs())) {
                    logCode = (++operationCode) % 128;

                    return true;
                }
            }
        }
        logCode = (++operationCode) % 128;

        return false;
    }

    /**
     * Removes the login and signing certs, the key-agreement key, the counter and the WS auth
     * action from storage and memory. Offline tokens and the unlock request stay, but
     * isOfflineValidAndSetup now fails because loginCert is empty.
     */
    public void resetCertRetrieveInfo(@NonNull Context context) {
        logCode = (++operationCode) % 128;

        HyprPrefs.deleteSettingsParam(context, loginCertKey());
        HyprPrefs.deleteSettingsParam(context, signingCertKey());
        HyprPrefs.deleteSettingsParam(context, keyAgreementPublicKeyKey());
        HyprPrefs.deleteSettingsParam(context, encCounterKey());

        try {
            deleteEncData(context, defaultAuthWsActionKey());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "deletePersist exception", e);
                operationCode = (++logCode) % 128;

            }
        }

        // Fields are reset after the storage deletions. A failing settings delete above would
        // throw before this point and leave the fields unchanged.
        loginCert = "";
        signingCert = "";
        keyAgreementPublicKey = "";
        encCounter = "";
        defaultAuthWsAction = WS_AUTH_ACTION_DEFAULT;
        operationCode = (++logCode) % 128;

    }

    /**
     * The device id comes from a new HyprAppProperties built from the context on each call, and
     * does not depend on this profile's dbId.
     */
    @NonNull
    public String getDeviceId(@NonNull Context context) {
        operationCode = (++logCode) % 128;

        // Nothing here caches the properties object.
        HyprAppProperties hyprAppProperties = new HyprAppProperties(context);
        final String ret = hyprAppProperties.getDeviceId();
        logCode = (++operationCode) % 128;

        return ret;
    }

    /**
     * A non-empty local display name wins. Otherwise machineUserName is returned, even if it is
     * also "".
     */
    @Override
    @NonNull
    public final String getMachineDisplayName() {
        operationCode = (++logCode) % 128;

        if (!TextUtils.isEmpty(machineLocalDisplayName)) {
            operationCode = (++logCode) % 128;

            return machineLocalDisplayName;
        }
        logCode = (++operationCode) % 128;

        return machineUserName;
    }


    /**
     * Accepts any response while the session is not adding a remote device. Otherwise, the
     * session's id must be non-empty and equal to the response's. For example, "s1" against "s1"
     * is true, and an empty session id is false.
     */
    public boolean isValidSessionId(@NonNull ServerOobFidoInitResponse res, @NonNull HyprSessionData hyprSessionData) {
        operationCode = (++logCode) % 128;

        // The non-empty check runs first, so an empty session id returns false before equals is
        // reached.
        if ((hyprSessionData.getAddRemoteDeviceState() == HyprSessionData.AddRemoteDeviceState.None) || (hyprSessionData.getAddRemoteDeviceState() != HyprSessionData.AddRemoteDeviceState.None && !TextUtils.isEmpty(hyprSessionData.getSessionId()) && hyprSessionData.getSessionId().equals(res.getResponse().getSessionId()))) {
            return true;
        }
        operationCode = (++logCode) % 128;

        return false;
    }

    /**
     * Check if this machine is enabled for offline.
     *
     * @return true if offline enabled
     */
    @Override
    public boolean isOfflineValidAndSetup() {
        // All five values must be non-empty. After a plain restore the counter defaults to "0", so
        // in practice the certificates, key and tokens decide the result.
        operationCode = (++logCode) % 128;

        if (!TextUtils.isEmpty(loginCert)) {
            operationCode = (++logCode) % 128;

            if (!TextUtils.isEmpty(signingCert) && !TextUtils.isEmpty(keyAgreementPublicKey) && !TextUtils.isEmpty(offlineTokens)) {
                logCode = (++operationCode) % 128;

                // Checked last and separately from the other values.
                if (!TextUtils.isEmpty(encCounter)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * When the machine is offline enabled, get the current offline request data for the machine.
     *
     * @return An empty HyprOffline object if this machine does not have Offline access
     */
    @Override
    @NonNull
    public HyprOfflineData getHyprOfflineData(@NonNull Context context) {
        // Builds the offline data only for an offline-ready profile.
        operationCode = (++logCode) % 128;

        if (isOfflineValidAndSetup()) {
            try {
                // Finds the app profile linked to this dbId and takes its offline access
                // configuration. A HyprException anywhere in the lookup is logged and falls
                // through to the empty result.
                ServerOobRpConfigOfflineAccessV3 offlineAccess = HyprSetup.getHyprDataModel(context).getAppProfiles().getAppProfileByMachineProfileDbId(getDbId()).getServerOobRpConfigOfflineAccessV3();
                return new HyprOffline(context, this, offlineAccess);
            } catch (HyprException e) {
                if(App.isShowRelease(context, -1L)) {
                    Log.e(getLogTag(), "getHyprOfflineData failed", e);
                }
            }
        } else {
            if(App.isShowDebug(context, -1L)) {
                operationCode = (++logCode) % 128;

                Log.e(getLogTag(), "getHyprOfflineData isOfflineValidAndSetup not setup");
                logCode = (++operationCode) % 128;

            }
        }
        // Reached both when offline is not set up and when the lookup failed.
        return new HyprOffline();
    }

    /**
     * Plain settings write. restorePersist reads it back with a default of "".
     */
    public void setNamedUser(@NonNull Context context, @NonNull String namedUser) {
        operationCode = (++logCode) % 128;

        this.namedUser = namedUser;
        HyprPrefs.setSettingsParam(context, namedUserKey(), namedUser);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getNamedUser() {
        operationCode = (++logCode) % 128;

        return namedUser;
    }

    @Override
    @NonNull
    public String getMachineId() {
        operationCode = (++logCode) % 128;

        return machineId;
    }

    /**
     * Rejects an empty or null name with an exception. Otherwise it stores the name as the local
     * display name, whose storage errors are only logged.
     */
    @Override
    public final void setMachineDisplayName(@NonNull Context context, @NonNull String machineProfileName) throws HyprException {
        operationCode = (++logCode) % 128;

        // TextUtils.isEmpty treats null as empty, so null also takes the exception branch.
        if (!TextUtils.isEmpty(machineProfileName)) {
            setMachineLocalDisplayName(context, machineProfileName);
            logCode = (++operationCode) % 128;

        } else {
            // The status carries a localized message and asks the user to contact support.
            throw new HyprException(new HyprStatusResult(HyprStatusResult.StatusType.HYPR_UI_ADAPTER, 1305, "setMachineDisplayName empty machineProfileName", 115308, context.getString(R.string.hypr_error_display_rd_set_machine_display_name_empty), HyprStatusResult.ResolveAction.CONTACT_SUPPORT));
        }
    }

    @Override
    @NonNull
    public String getMachineLocalDisplayName() {
        operationCode = (++logCode) % 128;

        return machineLocalDisplayName;
    }

    @Override
    @NonNull
    public String getMachineName() {
        logCode = (++operationCode) % 128;

        return machineName;
    }

    @Override
    @NonNull
    public String getMachineUserName() {
        logCode = (++operationCode) % 128;

        return machineUserName;
    }

    @NonNull
    public String getMachineUserNameWs() {
        operationCode = (++logCode) % 128;

        return machineUserNameWs;
    }

    @Override
    @NonNull
    public String getMachineUserPrincipalName() {
        operationCode = (++logCode) % 128;

        return machineUserPrincipalName;
    }

    @Override
    @NonNull
    public String getMachineType() {
        operationCode = (++logCode) % 128;

        return machineType;
    }

    /**
     * Updates the field, then stores the constant's name as encrypted data. A failed write is
     * logged and the field keeps the new value.
     */
    @Override
    public void setHyprMachineWebRegState(@NonNull Context context, @NonNull HyprMachineWebRegState hyprMachineWebRegState) {
        operationCode = (++logCode) % 128;

        this.hyprMachineWebRegState = hyprMachineWebRegState;
        try {
            // Stored by name so that restorePersist can rebuild it with valueOf.
            setEncData(context, webRegStateKey(), hyprMachineWebRegState.name());
        } catch (Exception e) {
            if(App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setCorrespondingWebRegWebsiteDbId exception", e);
                logCode = (++operationCode) % 128;

            }
        }
    }

    @Override
    @NonNull
    public HyprMachineWebRegState getHyprMachineWebRegState() {
        logCode = (++operationCode) % 128;

        return hyprMachineWebRegState;
    }

    @Override
    @NonNull
    public String getCorrespondingWebRegWebsiteDbId() {
        logCode = (++operationCode) % 128;

        return correspondingWebRegWebsiteDbId;
    }

    @Override
    @NonNull
    public HyprMachineState getMachineState() {
        operationCode = (++logCode) % 128;

        return machineState;
    }

    public void setSigningCert(@NonNull Context context, @NonNull String signingCert) {
        operationCode = (++logCode) % 128;

        this.signingCert = signingCert;
        HyprPrefs.setSettingsParam(context, signingCertKey(), signingCert);
        logCode = (++operationCode) % 128;

    }

    @NonNull
    public String getSigningCert() {
        logCode = (++operationCode) % 128;

        return signingCert;
    }

    /**
     * Stored through the int overload of the settings writer and restored with a default of 0.
     */
    public void setOobNegotiatedVersion(@NonNull Context context, int oobNegotiatedVersion) {
        operationCode = (++logCode) % 128;

        if (App.isShowDebug(context, -1L)) {
            operationCode = (++logCode) % 128;

            getLogTag();
            logCode = (++operationCode) % 128;

        }
        this.oobNegotiatedVersion = oobNegotiatedVersion;
        HyprPrefs.setSettingsParam(context, oobNegotiatedVersionKey(), this.oobNegotiatedVersion);
        operationCode = (++logCode) % 128;

    }

    public int getOobNegotiatedVersion() {
        logCode = (++operationCode) % 128;

        return oobNegotiatedVersion;
    }

    /**
     * Persisted as a boolean setting and removed by deletePersist.
     */
    public void setRpAppOfflineEnabledPerformedSuccessfully(@NonNull Context context, boolean rpAppOfflineEnabledPerformedSuccessfully) {
        logCode = (++operationCode) % 128;

        this.rpAppOfflineEnabledPerformedSuccessfully = rpAppOfflineEnabledPerformedSuccessfully;
        HyprPrefs.setSettingsParam(context, rpAppOfflineEnabledPerformedSuccessfullyKey(), this.rpAppOfflineEnabledPerformedSuccessfully);
        operationCode = (++logCode) % 128;

    }

    public boolean isRpAppOfflineEnabledPerformedSuccessfully() {
        logCode = (++operationCode) % 128;

        return rpAppOfflineEnabledPerformedSuccessfully;
    }

    /**
     * Looks up the FIDO2 session credential for the stored user db id and returns the result
     * unchanged, which may be null.
     */
    @Override
    @Nullable
    public HyprFido2DataSessionCred getHyprFido2DataSessionCred(@NonNull Context context) {
        logCode = (++operationCode) % 128;

        // Passes fido2DataUserDbId as it is, which is "" after a reset or null if set that way.
        final HyprFido2DataSessionCred hyprFido2DataSessionCred = HyprSetup.getHyprFido2(context).getHyprFido2DataSessionCred(context, fido2DataUserDbId);
        logCode = (++operationCode) % 128;

        return hyprFido2DataSessionCred;
    }

    /**
     * Changes memory only. restorePersist, softReset and resetFields each replace this object
     * again.
     */
    public void setAccountData(@NonNull HyprAccountData accountData) {
        logCode = (++operationCode) % 128;

        this.accountData = accountData;
    }

    @NonNull
    public HyprAccountData getAccountData() {
        operationCode = (++logCode) % 128;

        return accountData;
    }

    /**
     * Tag used by every log call in this class.
     */
    @Override
    @NonNull
    public String getLogTag() {
        // Built from the runtime class's simple name, so a subclass logs under its own tag.
        final String ret = "HYPR_CM_" + getClass().getSimpleName();

        logCode = (++operationCode) % 128;

        return ret;
    }

}
