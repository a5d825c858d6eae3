package com.mirinix.hyprandroidcommon.fidomodel.data;

/** Which side starts a session with a paired machine: the client on the machine or the server. */
public enum SessionType {
    CLIENT_INITIATED, SERVER_INITIATED;

    /** The type named by the server's value (any case); a missing or unknown one is client initiated. */
    public static SessionType getSessiontype(String name) {
        for (SessionType type : values()) {
            if (type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return CLIENT_INITIATED;
    }
}
