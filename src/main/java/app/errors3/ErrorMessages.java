package app.errors3;

import java.util.HashMap;

import nv.w;

import ov.n0_2;

public final class ErrorMessages {

    public static final ErrorMessages instance;

    /**
     * Keys are codes 9007 to 9012, so get() with any other code returns null.
     */
    public static final HashMap<Integer, String> messages;

    static {
        instance = new ErrorMessages();
        messages = n0_2.k(
                w.a(9010,    "Pin not allowed to be empty"),
                w.a(9011,    "Service should be setup for the correct action before checking the response."),
                w.a(9012,    "Service should be setup for the correct action before attempting to start a new intent."),
                w.a(9007,    "Jwt Token is invalid."),
                w.a(9008,    "Invalid token data provided"),
                w.a(9009,    "Invalid refresh token provided")
                );
    }

    /**
     * This returns the shared map itself, so changes made through it affect every caller.
     */
    public final HashMap getMessages() {
        return ErrorMessages.messages;
    }
}
