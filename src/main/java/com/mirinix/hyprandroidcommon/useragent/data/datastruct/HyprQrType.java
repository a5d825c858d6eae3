package com.mirinix.hyprandroidcommon.useragent.data.datastruct;

/**
 * What a scanned QR code asks for: an authentication or a registration.
 */
public enum HyprQrType {
    AUTH,
    REG,
    NONE;

    public static HyprQrType getHyprQrType(String name) {
        for (HyprQrType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return NONE;
    }
}
