/*
 * Mirrors one server feature flag into four settings entries keyed by the feature's name: its
 * recognised name, release version, enabled flag and involved components. The server-taking
 * constructor and update write these entries, the Context-and-name constructor reads them back,
 * and delete removes them. Components are kept as upper-case names, so the checks can tell whether
 * the feature involves mobile, server or workstation.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedFeaturesRespFeatureV4;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One server feature flag of an app profile, stored in settings under its generated name.
 */
public final class HyprFeatureData implements Serializable {

    private static final long serialVersionUID = 42L;

    public enum HyprFeatureName {
        NONE,
        FIDO,
        ASYNC_REGISTRATION,
        BLOCK_DYNAMIC_LINK_AUTH_MOBILE,
        DEVICE_LOGS_SUBMISSION,
        ENABLE_MOBILE_FALLBACK_AUTHENTICATOR,
        ENABLE_MOBILE_PIN_COMPLEXITY,
        ENABLE_PROTECTED_QR_DEVICE_ENDPOINT,
        ENDPOINT_API_SECURITY_TOKEN_DEVICE,
        FIDO2_MOBILE_AUTHENTICATOR,
        MOBILE_AUTO_CERT_RENEWAL,
        MOBILE_INITIATED_WORKSTATION_WEB_LOGON,
        PENDING_AUTHENTICATION_APP_LAUNCH,
        SEND_DEVICE_SIGNAL_DURING_AUTHENTICATION,
        VERSION_CONTROL,
        WEB_LOGIN_WITH_WFA_REGISTRATION,
        WINDOWS_WEB_ENROLLMENT;

        /** Unknown names give NONE. */
        @NonNull
        public static HyprFeatureName getHyprFeatureNameFromString(String name) {
            for (HyprFeatureName value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return NONE;
        }
    }

    private static final String MOBILE = "MOBILE";
    private static final String SERVER = "SERVER";
    private static final String WORKSTATION = "WORKSTATION";

    /**
     * Prefix of all four settings keys, so two instances with the same name read and write the
     * same entries.
     */
    private final String featureName;
    private HyprFeatureName hyprFeatureName = HyprFeatureName.NONE;
    private String releaseVersion = "";
    private boolean enabled;
    private List<String> components = new ArrayList<>();

    public HyprFeatureData(@NonNull Context context, @NonNull String featureName) {
        this.featureName = featureName;
        // A name that was never stored, or is not among the constants, loads as NONE; the other
        // fields default to "", false and an empty list.
        hyprFeatureName = HyprFeatureName.getHyprFeatureNameFromString(HyprPrefs.getSettingsParam(context, key("name"), ""));
        releaseVersion = HyprPrefs.getSettingsParam(context, key("releaseVersion"), "");
        enabled = HyprPrefs.getSettingsParam(context, key("enabled"), false);
        String stored = HyprPrefs.getSettingsParam(context, key("components"), "");
        if (!TextUtils.isEmpty(stored)) {
            // The joined string is split on commas: "MOBILE,SERVER" gives two components, and an
            // empty string is skipped so the list stays empty.
            for (String c : stored.split(",")) {
                components.add(c);
            }
        }
    }

    public HyprFeatureData(@NonNull Context context, @NonNull String featureName,
                           @NonNull ServerOobVersionedFeaturesRespFeatureV4 feature) {
        this.featureName = featureName;
        update(context, feature);
    }

    private String key(String field) {
        // Name "fido" with field "enabled" gives the key "fido_HyprFeatureData_enabled".
        return featureName + "_HyprFeatureData_" + field;
    }

    public void update(@NonNull Context context, @NonNull ServerOobVersionedFeaturesRespFeatureV4 feature) {
        hyprFeatureName = HyprFeatureName.getHyprFeatureNameFromString(feature.getName());
        // A null release version is stored as an empty string.
        releaseVersion = feature.getReleaseVersion() == null ? "" : feature.getReleaseVersion();
        enabled = feature.isEnabled();
        // Components are rebuilt, not merged, so any the server no longer names disappear.
        components = new ArrayList<>();
        if (feature.getInvolvedComponents() != null) {
            for (String c : feature.getInvolvedComponents()) {
                // Upper-casing with Locale.ROOT lets "mobile" match MOBILE on any device locale,
                // since locale-specific rules can change letters such as i.
                components.add(c.toUpperCase(java.util.Locale.ROOT));
            }
        }
        // The enum name is stored instead of the server's text, so an unrecognised name is saved
        // as NONE.
        HyprPrefs.setSettingsParam(context, key("name"), hyprFeatureName.name());
        HyprPrefs.setSettingsParam(context, key("releaseVersion"), releaseVersion);
        HyprPrefs.setSettingsParam(context, key("enabled"), enabled);
        // An empty list joins to "", which the loading constructor reads back as an empty list.
        HyprPrefs.setSettingsParam(context, key("components"), TextUtils.join(",", components));
    }

    public void delete(@NonNull Context context) {
        for (String field : new String[]{"name", "releaseVersion", "enabled", "components"}) {
            // Only the stored entries are removed; this object keeps its values in memory.
            HyprPrefs.deleteSettingsParam(context, key(field));
        }
    }

    public HyprFeatureName getHyprFeatureName() { return hyprFeatureName; }
    public String getReleaseVersion() { return releaseVersion; }
    public boolean isEnabled() { return enabled; }

    /** The server names the components a feature involves; without any, none are checked. */
    public boolean isHyprComponentsSupported() { return !components.isEmpty(); }
    /**
     * These checks need an exact upper-case match in the list, which update and the stored values
     * provide.
     */
    public boolean isMobile() { return components.contains(MOBILE); }
    public boolean isServer() { return components.contains(SERVER); }
    public boolean isWorkstation() { return components.contains(WORKSTATION); }
}
