package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

/**
 * How a workstation unlock was started: from the mobile app or from a scanned QR code.
 */
public enum HyprUnlockType {
    MOBILE,
    QR
}
