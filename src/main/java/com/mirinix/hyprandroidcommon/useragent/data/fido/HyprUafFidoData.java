/*
 * Holds one relying party's FIDO UAF configuration: domain URLs, SSL settings, relying-party
 * identifiers, session type and OOB flag, along with per-operation state such as discovery results
 * and AAID lists. initialize fills every field, either from hard-coded defaults when no Context is
 * given or from HyprPrefs using keys built from the dbId prefix plus a fixed name. Setters that
 * take a Context write through to preferences, and the rest change memory only. rpDisplayName and
 * rpAppId go through the inherited getEncDataUpgradeSp/setEncDataUpgradeSp helpers instead of
 * plain settings. URL getters check the stored base or license URL and throw HyprException with
 * status 1016 when it is malformed.
 */
package com.mirinix.hyprandroidcommon.useragent.data.fido;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.App;
import com.mirinix.hyprandroidcommon.R;
import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.authenticator.ObjectSerializer;
import com.mirinix.hyprandroidcommon.exceptions.HyprException;
import com.mirinix.hyprandroidcommon.fidoclient.client.HyprFidoClientActivity;
import com.mirinix.hyprandroidcommon.fidomodel.data.DiscoveryData;
import com.mirinix.hyprandroidcommon.fidomodel.data.RelyingPartyType;
import com.mirinix.hyprandroidcommon.fidomodel.data.SessionType;
import com.mirinix.hyprandroidcommon.fidomodel.data.Version;
import com.mirinix.hyprandroidcommon.test.HyprTestDataModel;
import com.mirinix.hyprandroidcommon.useragent.data.BaseData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprLogDiagnosticData;
import com.mirinix.hyprandroidcommon.useragent.data.error.HyprStatusResult;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.apache.commons.lang3.builder.ToStringBuilder;

@Keep
public class HyprUafFidoData extends BaseData {

    @SuppressWarnings("unused") private static final long serialVersionUID = 42L;

    /**
     * Unmodifiable single-entry lists holding version 1.0, so an add or remove call on them throws
     * UnsupportedOperationException instead of changing the advertised versions.
     */
    public static final List<Version> SUPPORTED_UPV_VERSIONS =
            Collections.unmodifiableList(Arrays.asList(new Version((short) 1, (short) 0)));
    public static final List<Version> SUPPORTED_CLIENT_VERSIONS =
            Collections.unmodifiableList(Arrays.asList(new Version((short) 1, (short) 0)));
    public static final Version HYPR_ASM_VERSION =
            new Version((short) 1, (short) 0);

    public static final String DEFAULT_RP_APP_ID = "HYPRDefaultApplication";
    /**
     * Prefix for every preference key this object reads or writes, so instances with different
     * dbId values keep separate stored settings. The constructors without an id use "", which
     * makes each key the bare constant name.
     */
    private final String dbId;

    /**
     * Discovery results, the discovery flag, the AAID lists, fidoClientClass,
     * aaidOnlyUsedInPolicy, fidoAppId, appSessionData and apiEndpoints are never read from
     * preferences, so initialize and delete return them to fresh defaults.
     */
    private DiscoveryData discoveryData;
    private boolean discoveryDone;
    private List<String> validAaids;
    private Class fidoClientClass;
    private List<String> currentOpAaids;

    /**
     * Kept as the setter received it, after trimming; getBaseDomainUrl and getBaseDomainUrlHost
     * derive their results from this raw value on each call.
     */
    private String baseDomainUrl;
    private boolean sslOn;
    private String aaidOnlyUsedInPolicy;

    private String sslPattern;
    /**
     * Persisted as one string produced by ObjectSerializer from an ArrayList, not as separate
     * entries.
     */
    private List<String> sslPins;

    private String fidoAppId;

    private String rpDisplayName;
    private String rpAppId;
    private String rpAppActionIdReg;
    private String rpAppActionIdAuth;
    private String rpAppActionIdAuthStepUp;

    private String licenseDomainUrl;

    private RelyingPartyType relyingPartyType;
    private boolean aaidAddData;

    private SessionType sessionType;
    /**
     * Defaults to false when built without a Context but to true when loaded from preferences with
     * nothing stored.
     */
    private boolean oobEnabled;

    private HyprAppSessionData appSessionData;
    private HyprApiEndpoints apiEndpoints;

    /* Http Request Headers */
    private HyprRpHeaders rpHeaders;

    // Branch counters advanced by most members of this class
    private static int flowState = 1;
    private static int flowStep;

    static {
        int i = flowState + 75;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Loads all persisted settings from preferences under the empty dbId prefix.
     */
    public HyprUafFidoData(Context context) {
        dbId = "";
        initialize(context);
    }

    /**
     * Without a Context nothing is read from preferences; every field gets its hard-coded default.
     */
    public HyprUafFidoData() {
        dbId = "";
        initialize(null);
    }

    /**
     * Creates and/or loads from SharedPreferences
     */
    public HyprUafFidoData(String dbId, Context context) {
        // dbId must be assigned before initialize runs, because every key method reads it through
        // prefsPrefix.
        this.dbId = dbId;
        initialize(context);
    }


    /**
     * @param baseDomainUrl default base domain url if none is stored
     */
    public HyprUafFidoData(Context context, String baseDomainUrl) {
        dbId = "";
        initialize(context);
        this.baseDomainUrl = HyprPrefs.getSettingsParam(context, baseDomainUrlKey(), baseDomainUrl);
    }

    /**
     * @param baseDomainUrl default base domain url if none is stored
     */
    public HyprUafFidoData(Context context, String baseDomainUrl, HyprApiEndpoints apiEndpoints) {
        dbId = "";
        initialize(context);
        this.baseDomainUrl = HyprPrefs.getSettingsParam(context, baseDomainUrlKey(), baseDomainUrl);
        // Replaces the fresh HyprApiEndpoints that initialize created; this value is never
        // persisted.
        this.apiEndpoints = apiEndpoints;

    }

    /**
     * @param baseDomainUrl default base domain url if none is stored
     */
    public HyprUafFidoData(Context context, String baseDomainUrl, RelyingPartyType relyingPartyType) {
        dbId = "";
        initialize(context);
        this.baseDomainUrl = HyprPrefs.getSettingsParam(context, baseDomainUrlKey(), baseDomainUrl);
        // A stored name wins over the argument. RelyingPartyType.valueOf throws
        // IllegalArgumentException if the stored text matches no constant, and a null argument
        // fails on name() before any lookup.
        this.relyingPartyType = RelyingPartyType.valueOf(HyprPrefs.getSettingsParam(context, relyingPartyTypeKey(), relyingPartyType.name()));
    }

    /**
     * Transient fields are reset first on both paths, so a second call from delete also clears
     * discovery results and AAID lists.
     */
    private void initialize(Context context) {
        apiEndpoints = new HyprApiEndpoints();
        discoveryData = new DiscoveryData();
        discoveryDone = false;
        validAaids = new ArrayList<>();
        fidoClientClass = HyprFidoClientActivity.class;
        currentOpAaids = new ArrayList<>();
        aaidOnlyUsedInPolicy = "";
        fidoAppId = "";
        appSessionData = new HyprAppSessionData();
        // The null-Context path sets every persisted field to a fixed default and returns without
        // touching preferences or HyprRpHeaders storage.
        if (context == null) {
            licenseDomainUrl = "";
            baseDomainUrl = "";
            sslOn = false;
            sslPattern = "";
            sslPins = new ArrayList<>();
            rpDisplayName = "";
            relyingPartyType = RelyingPartyType.RelayFido;
            rpAppId = "";
            rpAppActionIdReg = "";
            rpAppActionIdAuth = "";
            rpAppActionIdAuthStepUp = "";
            aaidAddData = true;
            sessionType = SessionType.CLIENT_INITIATED;
            oobEnabled = false;
            rpHeaders = new HyprRpHeaders();
            int i = flowState + 81;
            flowStep = i % 128;
            if (i % 2 != 0) {
                throw null;
            }
            return;
        }
        licenseDomainUrl = HyprPrefs.getSettingsParam(context, licenseDomainUrlKey(), "");
        baseDomainUrl = HyprPrefs.getSettingsParam(context, baseDomainUrlKey(), "");
        sslOn = HyprPrefs.getSettingsParam(context, sslOnKey(), false);
        sslPattern = HyprPrefs.getSettingsParam(context, sslPatternKey(), "");
        // Must run with a non-null Context; it deserializes the stored pin list or falls back to
        // an empty one.
        loadSslPins(context);
        // The display name and app id are read through the encrypted-data helper, which the
        // matching setters and deleteAllPrefs also use.
        rpDisplayName = getEncDataUpgradeSp(context, rpDisplayNameKey(), "");
        // Enum-valued settings are stored by constant name, so renaming a constant makes an older
        // stored value fail in valueOf.
        relyingPartyType = RelyingPartyType.valueOf(HyprPrefs.getSettingsParam(context, relyingPartyTypeKey(), RelyingPartyType.RelayFido.name()));
        rpAppId = getEncDataUpgradeSp(context, rpAppIdKey(), "");
        rpAppActionIdReg = HyprPrefs.getSettingsParam(context, rpAppActionIdRegKey(), "");
        rpAppActionIdAuth = HyprPrefs.getSettingsParam(context, rpAppActionIdAuthKey(), "");
        rpAppActionIdAuthStepUp = HyprPrefs.getSettingsParam(context, rpAppActionIdAuthStepUpKey(), "");
        aaidAddData = HyprPrefs.getSettingsParam(context, aaidAddDataKey(), true);
        sessionType = SessionType.valueOf(HyprPrefs.getSettingsParam(context, sessionTypeKey(), SessionType.CLIENT_INITIATED.name()));
        oobEnabled = HyprPrefs.getSettingsParam(context, oobEnabledKey(), true);
        // Headers are loaded under the same dbId, so they follow this object's key namespace.
        rpHeaders = new HyprRpHeaders(context, dbId);
    }

    /**
     * The order matters: preferences are removed first, so the following initialize finds no
     * stored values and falls back to the context defaults, for example oobEnabled becomes true.
     */
    public void delete(Context context) {
        flowState = (flowStep + 73) % 128;
        deleteAllPrefs(context);
        initialize(context);
        int i = flowStep + 49;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 31 / 0;
        }
    }

    /**
     * The cast requires sslPins to be an ArrayList at runtime; another List type raises
     * ClassCastException before anything is written.
     */
    private void saveSslPins(@NonNull Context context) {
        int i = flowState + 19;
        flowStep = i % 128;
        if (i % 2 != 0) {
            HyprPrefs.setSettingsParam(context, sslPinsKey(), ObjectSerializer.serialize(context, (ArrayList) this.sslPins));
            throw null;
        }
        HyprPrefs.setSettingsParam(context, sslPinsKey(), ObjectSerializer.serialize(context, (ArrayList) this.sslPins));
    }

    @SuppressWarnings("unchecked")
    private void loadSslPins(@NonNull Context context) {
        // The fallback is a serialized empty list, so a missing key still deserializes to an empty
        // list. Only an empty stored string takes the explicit new ArrayList branch below.
        String pinsSerialized = HyprPrefs.getSettingsParam(context, sslPinsKey(), ObjectSerializer.serialize(context, new ArrayList<>()));
        if (!TextUtils.isEmpty(pinsSerialized)) {
            sslPins = (List<String>) ObjectSerializer.deserialize(context, pinsSerialized);
            flowState = (flowStep + 115) % 128;
            return;
        }
        sslPins = new ArrayList<>();
        flowState = (flowStep + 91) % 128;
    }

    /**
     * Deletes all prefs associated with this object
     *
     * @param context associated context
     */
    private void deleteAllPrefs(Context context) {
        // Every key that initialize reads with a Context is removed here, each through the same
        // mechanism used to write it: plain settings, encrypted helper, or HyprRpHeaders.delete.
        flowState = (flowStep + 67) % 128;
        HyprPrefs.deleteSettingsParam(context, licenseDomainUrlKey());
        HyprPrefs.deleteSettingsParam(context, baseDomainUrlKey());
        HyprPrefs.deleteSettingsParam(context, sslOnKey());
        HyprPrefs.deleteSettingsParam(context, sslPatternKey());
        HyprPrefs.deleteSettingsParam(context, sslPinsKey());
        deleteEncDataUpgradeSp(context, rpDisplayNameKey());
        HyprPrefs.deleteSettingsParam(context, relyingPartyTypeKey());
        deleteEncDataUpgradeSp(context, rpAppIdKey());
        HyprPrefs.deleteSettingsParam(context, rpAppActionIdRegKey());
        HyprPrefs.deleteSettingsParam(context, rpAppActionIdAuthKey());
        HyprPrefs.deleteSettingsParam(context, rpAppActionIdAuthStepUpKey());
        HyprPrefs.deleteSettingsParam(context, aaidAddDataKey());
        HyprPrefs.deleteSettingsParam(context, sessionTypeKey());
        HyprPrefs.deleteSettingsParam(context, oobEnabledKey());
        // Uses the current rpHeaders instance; delete calls this before initialize replaces that
        // instance.
        rpHeaders.delete(context);
        flowState = (flowStep + 13) % 128;
    }

    /**
     * Every key method concatenates this prefix with its constant name.
     */
    private String prefsPrefix() {
        int i = flowState + 15;
        flowStep = i % 128;
        String str;
        if (i % 2 != 0) {
            str = dbId;
            int trap = 97 / 0;
        } else {
            str = dbId;
        }
        return str;
    }

    private String licenseDomainUrlKey() {
        // With dbId "user1" the key is "user1PREFS_FIDO_DATA_LICENSE_DOMAIN_URL"; changing any
        // constant name here orphans values already stored under the old key.
        String key = prefsPrefix() + "PREFS_FIDO_DATA_LICENSE_DOMAIN_URL";
        int i = flowStep + 63;
        flowState = i % 128;
        if (i % 2 == 0) {
            int trap = 18 / 0;
        }
        return key;
    }

    private String baseDomainUrlKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_BASE_URL";
        flowStep = (flowState + 67) % 128;
        return key;
    }

    private String sslOnKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_IS_SSL_ON";
        flowState = (flowStep + 97) % 128;
        return key;
    }

    private String sslPatternKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_SSL_PATTERN";
        int i = flowState + 101;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    private String sslPinsKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_SSL_PINS";
        flowStep = (flowState + 61) % 128;
        return key;
    }

    private String rpDisplayNameKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_DISPLAY_NAME";
        flowState = (flowStep + 35) % 128;
        return key;
    }

    private String relyingPartyTypeKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_TYPE";
        flowStep = (flowState + 71) % 128;
        return key;
    }

    private String rpAppIdKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_APP_ID";
        int i = flowStep + 5;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    private String rpAppActionIdRegKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_APP_ACTION_ID_REG";
        int i = flowStep + 63;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return key;
    }

    private String rpAppActionIdAuthKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_APP_ACTION_ID_AUTH";
        flowState = (flowStep + 49) % 128;
        return key;
    }

    private String rpAppActionIdAuthStepUpKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_RP_APP_ACTION_ID_AUTH_STEP_UP";
        int i = flowState + 37;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    private String aaidAddDataKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_IS_AAID_ADD_DATA";
        int i = flowState + 13;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    private String sessionTypeKey() {
        String key = prefsPrefix() + "PREFS_FIDO_DATA_SESSION_TYPE";
        int i = flowState + 33;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    private String oobEnabledKey() {
        // This key uses the PREFS_FIDO_RP prefix instead of PREFS_FIDO_DATA like the others;
        // existing stored values depend on the exact text.
        String key = prefsPrefix() + "PREFS_FIDO_RP_IS_OOB";
        int i = flowState + 119;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return key;
    }

    // ------------------------------------------------------------------------
    // other methods
    // ------------------------------------------------------------------------

    // strips a trailing "/" and then a trailing "/rp"
    public static String getUrlHostNoTrailSlash(@NonNull String urlStr) {
        flowStep = (flowState + 43) % 128;
        if (!urlStr.isEmpty() && urlStr.endsWith("/")) {
            flowState = (flowStep + 63) % 128;
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }

        if (!urlStr.isEmpty() && urlStr.endsWith("/rp")) {
            int i = flowState + 63;
            flowStep = i % 128;
            int urlLen = i % 2 != 0 ? urlStr.length() % 3 : urlStr.length() - 3;
            urlStr = urlStr.substring(0, urlLen);
        }

        return urlStr;
    }

    /**
     * Applies the same slash and "/rp" stripping to baseDomainUrl with no pattern or URL parsing,
     * so an invalid or empty stored value comes back unchanged except for those suffixes.
     */
    public String getRpUrlNoCheckNoTrailSlash() {
        String urlStr = baseDomainUrl;
        // The getLogTag results here are discarded, so these debug blocks have no visible effect.
        if (App.isDebug()) {
            getLogTag();
        }
        if (!urlStr.isEmpty() && urlStr.endsWith("/")) {
            urlStr = urlStr.substring(0, urlStr.length() - 1);
        }
        if (!urlStr.isEmpty() && urlStr.endsWith("/rp")) {
            urlStr = urlStr.substring(0, urlStr.length() - 3);
        }
        if (App.isDebug()) {
            flowState = (flowStep + 115) % 128;
            getLogTag();
        }
        int i = flowState + 55;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return urlStr;
    }

    /**
     * No validation happens on write; a malformed value is stored and only rejected later by
     * getLicenseDomainUrl.
     */
    public void setLicenseDomainUrl(Context context, String licenseDomainUrl) {
        int i = flowState + 59;
        flowStep = i % 128;
        if (i % 2 != 0) {
            this.licenseDomainUrl = licenseDomainUrl;
            HyprPrefs.setSettingsParam(context, licenseDomainUrlKey(), licenseDomainUrl);
            throw null;
        }
        this.licenseDomainUrl = licenseDomainUrl;
        HyprPrefs.setSettingsParam(context, licenseDomainUrlKey(), licenseDomainUrl);
    }

    // returns licence domain url, or test location if it is in test
    public String getLicenseDomainUrl(@NonNull Context context) throws HyprException {
        // Once HyprTestDataModel has been saved at least once, its license URL replaces the stored
        // one and no pattern check is applied to it.
        flowState = (flowStep + 31) % 128;
        if (HyprTestDataModel.getInstance().isSavedAtLeastOnce(context)) {
            int i = flowStep + 71;
            flowState = i % 128;
            if (i % 2 == 0) {
                HyprTestDataModel.getInstance().getLicenseUrl(context);
                throw null;
            }
            return HyprTestDataModel.getInstance().getLicenseUrl(context);
        } else {
            // An empty stored value fails Patterns.WEB_URL, so an unset license URL ends in the
            // HyprException below.
            if (Patterns.WEB_URL.matcher(licenseDomainUrl).matches()) {
                return licenseDomainUrl;
            } else {
                if (App.isShowRelease(context, 66561L)) {
                    Log.e(getLogTag(), "getLicenseDomainUrl invalid pattern matcher");
                }

                // Status 1016 with a localized malformed-URL message and the CONTACT_SUPPORT
                // action; getBaseDomainUrl builds the same status for its failures.
                HyprStatusResult statusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1016,
                        "getLicenseDomainUrl invalid pattern matcher",
                        114071,
                        context.getString(R.string.hypr_error_display_malformed_url),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                throw new HyprException(statusResult);
            }
        }
    }

    public void setBaseDomainUrl(Context context, String baseDomainUrl) {
        // trim throws NullPointerException on a null argument before anything is stored.
        // Preferences are written before the diagnostic step, so a parse failure below still
        // leaves the new URL saved.
        this.baseDomainUrl = baseDomainUrl.trim();
        HyprPrefs.setSettingsParam(context, baseDomainUrlKey(), this.baseDomainUrl);
        // also stores the matching rpUrl in the diagnostic data
        HyprLogDiagnosticData logDiagnosticData = new HyprLogDiagnosticData();
        try {
            // The diagnostic rpUrl is derived from the argument as passed, not from the trimmed
            // field, and is reduced to protocol, host and port by toBaseUrl.
            logDiagnosticData.setRpUrl(context, toBaseUrl(baseDomainUrl));
            return;
        } catch (MalformedURLException e) {
            // A MalformedURLException here is only logged; the caller gets no signal that the
            // diagnostic URL was not updated.
            if (App.isShowRelease(context, 66561L)) {
                Log.e(getLogTag(), "setBaseDomainUrl failed to set rpUrl in logDiagnosticData");
                flowState = (flowStep + 13) % 128;
            }
            int i = flowStep + 77;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return;
        }
    }

    // keeps only protocol, host and port
    @NonNull
    private static String toBaseUrl(@NonNull String baseUrl) throws MalformedURLException {

        URL url = new URL(baseUrl);
        int portNumber = url.getPort();
        String port;
        if (portNumber >= 0) {
            flowStep = (flowState + 107) % 128;
            port = ":".concat(String.valueOf(portNumber));
        } else {
            port = "";
        }
        String result = url.getProtocol() + "://" + url.getHost() + port;
        flowStep = (flowState + 51) % 128;
        return result;
    }

    /**
     * Assigns a new list instead of clearing, so a list a caller obtained earlier from
     * getCurrentOpAaids keeps its contents.
     */
    public void resetCurrentOpAaids() {
        currentOpAaids = new ArrayList<>();
        flowState = (flowStep + 5) % 128;
    }

    public String getBaseDomainUrl(@NonNull Context context) throws HyprException {
        int i = flowStep + 115;
        flowState = i % 128;
        if (i % 2 == 0) {
            Patterns.WEB_URL.matcher(baseDomainUrl).matches();
            throw null;
        }
        // Two checks apply in order: the Patterns.WEB_URL match, then java.net.URL parsing inside
        // toBaseUrl. A string can pass the pattern and still fail parsing, for example when it has
        // no scheme, which URL requires.
        if (Patterns.WEB_URL.matcher(baseDomainUrl).matches()) {
            flowState = (flowStep + 43) % 128;
            try {
                return (toBaseUrl(baseDomainUrl));
            } catch (MalformedURLException exception) {
                // The parse-failure message carries the exception text, while the pattern-failure
                // message below carries the raw stored URL; both use the same status code and
                // display string.
                String errMsg = "getBaseDomainUrl exception: " + exception.toString();
                if (App.isShowRelease(context, 66561L)) {
                    Log.e(getLogTag(), errMsg, exception);
                }

                HyprStatusResult statusResult = new HyprStatusResult(
                        HyprStatusResult.StatusType.HYPR_USER_AGENT,
                        1016,
                        errMsg,
                        114071,
                        context.getString(R.string.hypr_error_display_malformed_url),
                        HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
                throw new HyprException(statusResult);
            }
        } else {
            String errMsg = "getBaseDomainUrl  invalid pattern matcher: " + baseDomainUrl;
            if (App.isShowRelease(context, 66561L)) {
                Log.e(getLogTag(), errMsg);
            }

            HyprStatusResult statusResult = new HyprStatusResult(
                    HyprStatusResult.StatusType.HYPR_USER_AGENT,
                    1016,
                    errMsg,
                    114071,
                    context.getString(R.string.hypr_error_display_malformed_url),
                    HyprStatusResult.ResolveAction.CONTACT_SUPPORT);
            throw new HyprException(statusResult);
        }
    }

    /**
     * Returns true exactly when getBaseDomainUrl succeeds; the failure is swallowed, although
     * getBaseDomainUrl may already have logged it.
     */
    public boolean isValidBaseDomainUrl(@NonNull Context context) {
        flowState = (flowStep + 85) % 128;
        try {
            getBaseDomainUrl(context);
        } catch (HyprException he) {
            return false;
        }
        flowStep = (flowState + 89) % 128;
        return true;
    }

    /**
     * Please use isValidBaseDomainUrl to verify domain.
     *
     * @return true if baseUrl is set.
     */
    public boolean isValid() {
        // Checks only for a non-empty value, so "not a url" counts as valid here yet fails
        // isValidBaseDomainUrl.
        if (TextUtils.isEmpty(baseDomainUrl)) {
            int i = flowStep + 33;
            flowState = i % 128;
            if (i % 2 == 0) {
                throw null;
            }
            return false;
        }
        flowState = (flowStep + 71) % 128;
        return true;
    }

    // Access
    @NonNull
    public HyprAppSessionData getHyprAppSessionData() {
        flowState = (flowStep + 43) % 128;
        return appSessionData;
    }

    public void setHyprAppSessionData(@NonNull HyprAppSessionData data) {
        int step = flowStep;
        appSessionData = data;
        int i = step + 109;
        flowState = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    public boolean isSslOn(Context context) {
        // As with the license URL, a saved test model takes precedence over the stored flag.
        if (HyprTestDataModel.getInstance().isSavedAtLeastOnce(context)) {
            int i = flowState + 29;
            flowStep = i % 128;
            if (i % 2 != 0) {
                HyprTestDataModel.getInstance().isSslOn(context);
                throw null;
            }
            return HyprTestDataModel.getInstance().isSslOn(context);
        } else {
            boolean on = sslOn;
            flowStep = (flowState + 65) % 128;
            return on;
        }
    }

    /**
     * Updates the field and then the preference, so the value survives the next load.
     */
    public void setSslOn(Context context, boolean sslOn) {
        int i = flowState + 117;
        flowStep = i % 128;
        if (i % 2 != 0) {
            this.sslOn = sslOn;
            HyprPrefs.setSettingsParam(context, sslOnKey(), sslOn);
            int trap = 77 / 0;
        } else {
            this.sslOn = sslOn;
            HyprPrefs.setSettingsParam(context, sslOnKey(), sslOn);
        }
    }

    public String getSslPattern() {
        int i = flowState + 79;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sslPattern;
    }

    public void setSslPattern(Context context, String sslPattern) {
        int i = flowStep + 13;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.sslPattern = sslPattern;
            HyprPrefs.setSettingsParam(context, sslPatternKey(), sslPattern);
            throw null;
        }
        this.sslPattern = sslPattern;
        HyprPrefs.setSettingsParam(context, sslPatternKey(), sslPattern);
        int c = flowStep + 119;
        flowState = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the live list; changing it alters this object but not preferences until setSslPins
     * saves it.
     */
    public List<String> getSslPins() {
        int i = flowState + 1;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return sslPins;
    }

    /**
     * Keeps the caller's list by reference and then serializes it, so it must be an ArrayList for
     * saveSslPins to succeed.
     */
    public void setSslPins(Context context, List<String> sslPins) {
        int i = flowStep + 9;
        flowState = i % 128;
        if (i % 2 == 0) {
            this.sslPins = sslPins;
            saveSslPins(context);
            throw null;
        }
        this.sslPins = sslPins;
        saveSslPins(context);
    }

    public String getRpDisplayName() {
        int step = flowStep;
        int i = step + 43;
        flowState = i % 128;
        String name;
        if (i % 2 == 0) {
            name = rpDisplayName;
            int trap = 59 / 0;
        } else {
            name = rpDisplayName;
        }
        step += 83;
        flowState = step % 128;
        return name;
    }

    public RelyingPartyType getRelyingPartyType() {
        int step = flowStep;
        RelyingPartyType type = relyingPartyType;
        flowState = (step + 107) % 128;
        return type;
    }

    /**
     * The field is assigned before name() is called, so a null argument updates memory and then
     * throws NullPointerException without saving.
     */
    public void setRelyingPartyType(Context context, RelyingPartyType relyingPartyType) {
        flowStep = (flowState + 89) % 128;
        this.relyingPartyType = relyingPartyType;
        HyprPrefs.setSettingsParam(context, relyingPartyTypeKey(), relyingPartyType.name());
        flowStep = (flowState + 99) % 128;
    }

    /**
     * Memory is updated before the encrypted write; if that write throws, the exception is logged
     * and swallowed, and memory and storage disagree until the next load.
     */
    public void setRpDisplayName(Context context, String rpDisplayName) {
        this.rpDisplayName = rpDisplayName;
        try {
            setEncDataUpgradeSp(context, this.rpDisplayNameKey(), rpDisplayName);
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setRpDisplayName exception", ex);
                flowStep = (flowState + 69) % 128;
            }
            return;
        }
        int i = flowState + 67;
        flowStep = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
    }

    /**
     * Trims on every read, so a value loaded from preferences with surrounding spaces is still
     * returned trimmed.
     */
    public String getRpAppId() {
        flowState = (flowStep + 65) % 128;
        String appId = rpAppId.trim();
        flowStep = (flowState + 117) % 128;
        return appId;
    }

    /**
     * Changes memory only; the Context overload below also persists the trimmed value through the
     * encrypted helper.
     */
    public void setRpAppId(String rpAppId) {
        int c = flowStep + 61;
        flowState = c % 128;
        int parity = c % 2;
        this.rpAppId = rpAppId.trim();
        if (parity == 0) {
            int trap = 3 / 0;
        }
    }

    public void setRpAppId(Context context, String rpAppId) {
        this.rpAppId = rpAppId.trim();
        try {
            // A write failure is logged and swallowed, with the trimmed value already held in
            // memory.
            this.setEncDataUpgradeSp(context, this.rpAppIdKey(), rpAppId.trim());
            return;
        } catch (Exception ex) {
            if (App.isShowRelease(context, -1L)) {
                Log.e(getLogTag(), "setRpAppId exception", ex);
                flowState = (flowStep + 87) % 128;
            }
            flowStep = (flowState + 43) % 128;
            return;
        }
    }

    /**
     * The three action-id values are plain settings read in initialize and written by their
     * Context setters.
     */
    public String getRpAppActionIdReg() {
        int c = flowState = (flowStep + 85) % 128;
        String actionId = rpAppActionIdReg;
        flowStep = (c + 27) % 128;
        return actionId;
    }

    public void setRpAppActionIdReg(Context context, String rpAppActionIdReg) {
        int c = flowStep + 59;
        flowState = c % 128;
        if (c % 2 == 0) {
            this.rpAppActionIdReg = rpAppActionIdReg;
            HyprPrefs.setSettingsParam(context, rpAppActionIdRegKey(), rpAppActionIdReg);
            int trap = 36 / 0;
        } else {
            this.rpAppActionIdReg = rpAppActionIdReg;
            HyprPrefs.setSettingsParam(context, rpAppActionIdRegKey(), rpAppActionIdReg);
        }
    }

    public String getRpAppActionIdAuth() {
        int c = flowStep = (flowState + 121) % 128;
        String actionId = rpAppActionIdAuth;
        flowState = (c + 95) % 128;
        return actionId;
    }

    public void setRpAppActionIdAuth(Context context, String rpAppActionIdAuth) {
        int c = flowState + 117;
        flowStep = c % 128;
        if (c % 2 != 0) {
            this.rpAppActionIdAuth = rpAppActionIdAuth;
            HyprPrefs.setSettingsParam(context, rpAppActionIdAuthKey(), rpAppActionIdAuth);
            throw null;
        }
        this.rpAppActionIdAuth = rpAppActionIdAuth;
        HyprPrefs.setSettingsParam(context, rpAppActionIdAuthKey(), rpAppActionIdAuth);
    }

    public String getRpAppActionIdAuthStepUp() {
        int state = flowState = (flowStep + 57) % 128;
        String actionId = rpAppActionIdAuthStepUp;
        int c = state + 113;
        flowStep = c % 128;
        if (c % 2 != 0) {
            int trap = 66 / 0;
        }
        return actionId;
    }

    public void setRpAppActionIdAuthStepUp(Context context, String rpAppActionIdAuthStepUp) {
        int c = flowStep + 121;
        flowState = c % 128;
        if (c % 2 == 0) {
            this.rpAppActionIdAuthStepUp = rpAppActionIdAuthStepUp;
            HyprPrefs.setSettingsParam(context, rpAppActionIdAuthStepUpKey(), rpAppActionIdAuthStepUp);
            int trap = 11 / 0;
        } else {
            this.rpAppActionIdAuthStepUp = rpAppActionIdAuthStepUp;
            HyprPrefs.setSettingsParam(context, rpAppActionIdAuthStepUpKey(), rpAppActionIdAuthStepUp);
        }
    }

    /**
     * Held in memory only and reset to "" by initialize.
     */
    public String getFidoAppId() {
        int state = flowState;
        int c = state + 71;
        flowStep = c % 128;
        String returningVal;
        if (c % 2 != 0) {
            returningVal = fidoAppId;
            int trap = 46 / 0;
        } else {
            returningVal = fidoAppId;
        }
        state += 3;
        flowStep = state % 128;
        return (returningVal);
    }

    public void setFidoAppId(String fidoAppId) {
        int c = flowStep + 59;
        flowState = c % 128;
        int parity = c % 2;
        this.fidoAppId = fidoAppId;
        if (parity == 0) {
            throw null;
        }
    }

    public SessionType getSessionType() {
        int c = flowState + 5;
        flowStep = c % 128;
        if (c % 2 != 0) {
            throw null;
        }
        return sessionType;
    }

    /**
     * Stored by enum constant name, matching the SessionType.valueOf read in initialize.
     */
    public void setSessionType(Context context, SessionType sessionType) {
        int c = flowStep + 19;
        flowState = c % 128;
        if (c % 2 == 0) {
            this.sessionType = sessionType;
            HyprPrefs.setSettingsParam(context, sessionTypeKey(), sessionType.name());
            int trap = 24 / 0;
        } else {
            this.sessionType = sessionType;
            HyprPrefs.setSettingsParam(context, sessionTypeKey(), sessionType.name());
        }
    }


    /**
     * Defaults to HyprFidoClientActivity.class; the raw Class value is neither checked nor
     * persisted.
     */
    public Class getFidoClientClass() {
        int step = flowStep;
        Class fidoClientClass = this.fidoClientClass;
        int c = step + 125;
        flowState = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
        return fidoClientClass;
    }

    public void setFidoClientClass(Class fidoClientClass) {
        int step = flowStep = (flowState + 13) % 128;
        this.fidoClientClass = fidoClientClass;
        int c = step + 113;
        flowState = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns the live list, so a caller's changes show up in later reads until
     * resetCurrentOpAaids or setCurrentOpAaids replaces it.
     */
    public List<String> getCurrentOpAaids() {
        int state = flowState;
        List<String> aaids = currentOpAaids;
        flowStep = (state + 125) % 128;
        return aaids;
    }

    public void setCurrentOpAaids(List<String> currentOpAaids) {
        int c = flowState + 51;
        flowStep = c % 128;
        int parity = c % 2;
        this.currentOpAaids = currentOpAaids;
        if (parity != 0) {
            throw null;
        }
    }

    public DiscoveryData getDiscoveryData() {
        int c = flowState + 29;
        flowStep = c % 128;
        DiscoveryData data;
        if (c % 2 != 0) {
            data = discoveryData;
            int trap = 45 / 0;
        } else {
            data = discoveryData;
        }
        return data;
    }

    public void setDiscoveryData(DiscoveryData discoveryData) {
        int c = flowStep + 11;
        flowState = c % 128;
        int parity = c % 2;
        this.discoveryData = discoveryData;
        if (parity == 0) {
            throw null;
        }
    }

    public List<String> getValidAaids() {
        int c = flowState + 43;
        int step = c % 128;
        flowStep = step;
        if (c % 2 != 0) {
            throw null;
        }
        List<String> aaids = validAaids;
        step += 101;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return (aaids);
    }

    public void setValidAaids(List<String> validAaids) {
        int state = flowState = (flowStep + 79) % 128;
        // Keeps the caller's list by reference; initialize and delete replace it with an empty
        // list.
        this.validAaids = validAaids;
        flowStep = (state + 1) % 128;
    }

    public boolean isDiscoveryDone() {
        int c = flowState + 55;
        int step = c % 128;
        flowStep = step;
        if (c % 2 != 0) {
            throw null;
        }
        boolean isDiscoveryDone = discoveryDone;
        step += 63;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return (isDiscoveryDone);
    }

    public void setDiscoveryDone(boolean discoveryDone) {
        int c = flowStep + 53;
        int state = c % 128;
        flowState = state;
        int parity = c % 2;
        this.discoveryDone = discoveryDone;
        if (parity == 0) {
            int trap = 78 / 0;
        }
        state += 27;
        flowStep = state % 128;
    }

    /**
     * The prefix used in every preference key; "" for the constructors without an id.
     */
    public String getDbId() {
        int c = flowStep + 89;
        int state = c % 128;
        flowState = state;
        if (c % 2 == 0) {
            throw null;
        }
        String id = dbId;
        state += 67;
        flowStep = state % 128;
        if (state % 2 != 0) {
            int trap = 16 / 0;
        }
        return id;
    }

    /**
     * Returns the field as stored, with no pattern check and no reduction to protocol, host and
     * port.
     */
    public String getBaseDomainUrlNoChecks() {
        int step = flowStep;
        String baseUrl = baseDomainUrl;
        flowState = (step + 35) % 128;
        return (baseUrl);
    }

    // host of the base domain url, or "" if it cannot be parsed
    @NonNull
    public String getBaseDomainUrlHost() {
        String host;
        try {
            URL url = new URL(baseDomainUrl);
            host = url.getHost();
        } catch (Exception ex) {
            return "";
        }
        flowState = (flowStep + 57) % 128;
        return host;
    }

    public HyprRpHeaders getRpHeaders() {
        int c = flowState + 21;
        flowStep = c % 128;
        HyprRpHeaders headers;
        if (c % 2 != 0) {
            headers = rpHeaders;
            int trap = 95 / 0;
        } else {
            headers = rpHeaders;
        }
        return headers;
    }

    /**
     * Changes memory only; the new headers are not saved here, and deleteAllPrefs will call delete
     * on whichever instance is current.
     */
    public void setRpHeaders(HyprRpHeaders rpHeaders) {
        int step = flowStep;
        this.rpHeaders = rpHeaders;
        flowState = (step + 107) % 128;
    }

    public String getAaidOnlyUsedInPolicy() {
        int step = flowStep;
        int c = step + 19;
        flowState = c % 128;
        String str;
        if (c % 2 == 0) {
            str = aaidOnlyUsedInPolicy;
            int trap = 64 / 0;
        } else {
            str = aaidOnlyUsedInPolicy;
        }
        step += 45;
        flowState = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return str;
    }

    public void setAaidOnlyUsedInPolicy(String aaidOnlyUsedInPolicy) {
        int step = flowStep = (flowState + 125) % 128;
        this.aaidOnlyUsedInPolicy = aaidOnlyUsedInPolicy;
        flowState = (step + 119) % 128;
    }

    public boolean isAaidAddData() {
        int state = flowState;
        boolean addData = aaidAddData;
        int c = state + 111;
        flowStep = c % 128;
        if (c % 2 != 0) {
            throw null;
        }
        return (addData);
    }

    /**
     * Updates the field and the preference; both initialize paths default this flag to true.
     */
    public void setAaidAddData(Context context, boolean aaidAddData) {
        int c = flowStep + 53;
        flowState = c % 128;
        if (c % 2 == 0) {
            this.aaidAddData = aaidAddData;
            HyprPrefs.setSettingsParam(context, aaidAddDataKey(), aaidAddData);
            int trap = 52 / 0;
        } else {
            this.aaidAddData = aaidAddData;
            HyprPrefs.setSettingsParam(context, aaidAddDataKey(), aaidAddData);
        }
    }

    public boolean isOobEnabled() {
        int step = flowStep;
        int c = step + 37;
        flowState = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
        boolean enabled = oobEnabled;
        step += 91;
        flowState = step % 128;
        return (enabled);
    }

    /**
     * Persists the flag, so later loads return it instead of the context-path default of true.
     */
    public void setOobEnabled(Context context, boolean oobEnabled) {
        int c = flowStep + 53;
        flowState = c % 128;
        if (c % 2 == 0) {
            this.oobEnabled = oobEnabled;
            HyprPrefs.setSettingsParam(context, oobEnabledKey(), oobEnabled);
            throw null;
        }

        this.oobEnabled = oobEnabled;
        HyprPrefs.setSettingsParam(context, oobEnabledKey(), oobEnabled);
    }

    public HyprApiEndpoints getApiEndpoints() {
        int step = flowStep = (flowState + 97) % 128;
        HyprApiEndpoints endPoints = apiEndpoints;
        int c = step + 77;
        flowState = c % 128;
        if (c % 2 == 0) {
            throw null;
        }
        return (endPoints);
    }

    public void setApiEndpoints(HyprApiEndpoints apiEndpoints) {
        int c = flowStep + 59;
        int state = c % 128;
        flowState = state;
        int parity = c % 2;
        this.apiEndpoints = apiEndpoints;
        if (parity == 0) {
            throw null;
        }
        state += 73;
        flowStep = state % 128;
    }

    @NonNull
    @Override
    public String getLogTag() {
        // Uses the runtime class name, so a subclass gets its own tag, for example
        // "HYPR_CM_HyprUafFidoData" for this class.
        String tag = "HYPR_CM_" + this.getClass().getSimpleName();
        flowState = (flowStep + 55) % 128;
        return tag;
    }

    @NonNull
    @Override
    public String toString() {
        int c = flowStep + 33;
        flowState = c % 128;
        if (c % 2 == 0) {
            ToStringBuilder.reflectionToString(this);
            throw null;
        }

        // Reflection covers every non-static field, including URLs, pins and identifiers, so the
        // result grows with each field added to this class.
        String str = ToStringBuilder.reflectionToString(this);
        int d = flowState + 39;
        flowStep = d % 128;
        if (d % 2 != 0) {
            throw null;
        }
        return (str);
    }

}
