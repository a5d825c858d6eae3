package com.mirinix.hyprandroidcommon.useragent.data.pushnotifications;

/**
 * Push service an app or user profile is registered with.
 */
public enum HyprPushAppType {
    None,
    Firebase,
    UrbanAirship
}
