/*
 * Holds one static map from integer error codes to message text. The map is filled once when the
 * class loads and shared by every caller.
 */
package app.errors3;

import java.util.HashMap;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;

public final class ErrorMessages {

    public static final ErrorMessages instance;

    public static final HashMap<Integer, String> messages;

    static {
        instance = new ErrorMessages();
        messages = MapsKt.hashMapOf(
                TuplesKt.to(9010,    "Pin not allowed to be empty"),
                TuplesKt.to(9011,    "Service should be setup for the correct action before checking the response."),
                TuplesKt.to(9012,    "Service should be setup for the correct action before attempting to start a new intent."),
                TuplesKt.to(9007,    "Jwt Token is invalid."),
                TuplesKt.to(9008,    "Invalid token data provided"),
                TuplesKt.to(9009,    "Invalid refresh token provided")
                );
    }

    /**
     * Returns the shared map itself, which is a mutable HashMap, so any put or remove made through
     * it changes what every other caller sees.
     */
    public final HashMap<Integer, String> getMessages() {
        return ErrorMessages.messages;
    }
}
