/*
 * Keeps one server-set minimum-version rule both in memory and in settings, with each of its three
 * fields stored under a key built from the rule name. One constructor rebuilds the rule from
 * settings. The other takes a server rule and writes it through update, and delete clears the
 * stored keys. isAboveMinVersion compares the running version of the rule's platform with
 * minVersion, and isGracePeriodOver compares the current time with effectiveOn.
 */
package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.content.Context;

import androidx.annotation.NonNull;

import com.mirinix.hyprandroidcommon.authenticator.HyprPrefs;
import com.mirinix.hyprandroidcommon.fidomodel.data.ServerOobVersionedVersionControlRule;
import com.mirinix.hyprandroidcommon.utils.VersionUtils;

import java.io.Serializable;

/**
 * A minimum-version rule the server sets for one platform, stored in settings under its name.
 */
public final class HyprVersionRule implements Serializable {

    private static final long serialVersionUID = 42L;

    public enum HyprVersionRulePlatform {
        NONE, ANDROID, HYPR;

        @NonNull
        public static HyprVersionRulePlatform getPlatformFromString(String name) {
            // Matches case-insensitively, so "android" and "Android" both give ANDROID; a null or
            // unknown name matches nothing and falls back to NONE.
            for (HyprVersionRulePlatform value : values()) {
                if (value.name().equalsIgnoreCase(name)) {
                    return value;
                }
            }
            return NONE;
        }
    }

    private final String ruleName;
    private HyprVersionRulePlatform platform;
    private String minVersion;
    private long effectiveOn;

    public HyprVersionRule(@NonNull Context context, @NonNull String ruleName) {
        this.ruleName = ruleName;
        // A rule that was never saved reads as platform NONE, minVersion "" and effectiveOn 0.
        platform = HyprVersionRulePlatform.getPlatformFromString(HyprPrefs.getSettingsParam(context, key("platform"), ""));
        minVersion = HyprPrefs.getSettingsParam(context, key("minVersion"), "");
        effectiveOn = HyprPrefs.getSettingsParam(context, key("effectiveOn"), 0L);
    }

    public HyprVersionRule(@NonNull Context context, @NonNull String ruleName,
                           @NonNull ServerOobVersionedVersionControlRule rule) {
        this.ruleName = ruleName;
        update(context, rule);
    }

    private String key(String field) {
        // For ruleName "minApp" the platform key is "minApp_HyprVersionRule_platform", so two
        // rules with the same name share their stored keys.
        return ruleName + "_HyprVersionRule_" + field;
    }

    public void update(@NonNull Context context, @NonNull ServerOobVersionedVersionControlRule rule) {
        platform = HyprVersionRulePlatform.getPlatformFromString(rule.getPlatform());
        minVersion = rule.getMinVersion();
        effectiveOn = rule.getEffectiveOn();
        // Stores the parsed platform's name rather than the server string, so a later load gets
        // back the same constant, or NONE for an unknown platform.
        HyprPrefs.setSettingsParam(context, key("platform"), platform.name());
        HyprPrefs.setSettingsParam(context, key("minVersion"), minVersion);
        HyprPrefs.setSettingsParam(context, key("effectiveOn"), effectiveOn);
    }

    public void delete(@NonNull Context context) {
        // Only the stored keys go; this object's fields keep their values.
        HyprPrefs.deleteSettingsParam(context, key("platform"));
        HyprPrefs.deleteSettingsParam(context, key("minVersion"));
        HyprPrefs.deleteSettingsParam(context, key("effectiveOn"));
    }

    /** True when the running version of the rule's platform (Android OS or the SDK) is at least the minimum. */
    public boolean isAboveMinVersion(@NonNull Context context) {
        VersionUtils versionUtils = new VersionUtils();
        // NONE and HYPR both compare against getHyprVersion; only ANDROID uses the OS version.
        String curVersion = platform == HyprVersionRulePlatform.ANDROID
                ? versionUtils.getAndroidVersion() : versionUtils.getHyprVersion(context);
        // Equal versions count as meeting the minimum.
        return VersionUtils.versionCompare(curVersion, minVersion) >= 0;
    }

    /** The rule is enforced from the day it takes effect on. */
    public boolean isGracePeriodOver() {
        return VersionUtils.setTimestampToMidnight(System.currentTimeMillis())
                >= VersionUtils.setTimestampToMidnight(effectiveOn);
    }

    public HyprVersionRulePlatform getPlatform() { return platform; }
    public String getMinVersion() { return minVersion; }
    public long getEffectiveOn() { return effectiveOn; }
}
