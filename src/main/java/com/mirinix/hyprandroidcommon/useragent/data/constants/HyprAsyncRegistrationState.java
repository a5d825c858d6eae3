package com.mirinix.hyprandroidcommon.useragent.data.constants;

/**
 * State of an asynchronous registration, read from the HYPR-Registration-State response header.
 */
public enum HyprAsyncRegistrationState {
    DEVICE_REG_INITIATED,
    PENDING_REG,
    PENDING_ACK,
    FIDO_SEND,
    COMPLETE,
    TIMEOUT,
    CANCELED,
    INVALID_STATUS;

    /** A missing or unknown header value gives INVALID_STATUS. */
    public static HyprAsyncRegistrationState getAsyncRegistrationState(String value) {
        for (HyprAsyncRegistrationState state : values()) {
            if (state.name().equalsIgnoreCase(value)) {
                return state;
            }
        }
        return INVALID_STATUS;
    }
}
