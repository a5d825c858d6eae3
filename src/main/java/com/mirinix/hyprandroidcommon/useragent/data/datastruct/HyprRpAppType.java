package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

import android.text.TextUtils;

/**
 * Kind of relying-party app or remote device, stored and sent by its enum name.
 */
public enum HyprRpAppType {
    None,
    OobOff,
    WebsiteOnly,
    Workstation,
    WorkstationOnly,
    WorkstationDomain,
    Vdi;

    public static String getName(HyprRpAppType type) {
        return type == null ? None.name() : type.name();
    }

    /** Unknown or empty names map to None. */
    public static HyprRpAppType getAppType(String name) {
        if (!TextUtils.isEmpty(name)) {
            for (HyprRpAppType type : values()) {
                if (type.name().equalsIgnoreCase(name)) {
                    return type;
                }
            }
        }
        return None;
    }

    public static boolean isValid(HyprRpAppType type) {
        return type != null && type != None;
    }

    public static boolean isWeb(HyprRpAppType type) {
        return type == WebsiteOnly;
    }

    public static boolean isWeb(String name) {
        return isWeb(getAppType(name));
    }

    public static boolean isWorkstation(HyprRpAppType type) {
        return type == Workstation || type == WorkstationOnly || type == WorkstationDomain || type == Vdi;
    }

    public static boolean isWorkstation(String name) {
        return isWorkstation(getAppType(name));
    }

    /** Domain workstations and VDI sessions are accounts keyed by machine user name. */
    public static boolean isDomainAccount(String name) {
        HyprRpAppType type = getAppType(name);
        return type == WorkstationDomain || type == Vdi;
    }

    public static boolean isLocalWorkstation(String name) {
        HyprRpAppType type = getAppType(name);
        return type == Workstation || type == WorkstationOnly;
    }

    /** A VDI session does not persist; every other workstation does. */
    public static boolean isNonPersistedWorkstation(String name) {
        return getAppType(name) == Vdi;
    }

    public static boolean isPersistedWorkstation(String name) {
        return isWorkstation(name) && !isNonPersistedWorkstation(name);
    }
}
