/*
 * Enumerates the kinds of authentication failure as a plain enum with no fields or behaviour of
 * its own.
 */
package app.auth;

import org.jetbrains.annotations.NotNull;

public enum AuthFailureType {
    IS_YOUR_NUMBER_FAILED,
    ONETIMEPASSWORD_GENERIC_FAILED,
    ONETIMEPASSWORD_TRIGGER_FAILED,
    ONETIMEPASSWORD_VALIDATION_NETWORK_FAILED,
    ONETIMEPASSWORD_PIN_EXPIRED,
    HYPR_PIN_REGISTRATION_FAILED,
    HYPR_BIOMETRIC_REGISTRATION_FAILED,
    HYPR_PIN_AUTHORIZATION_FAILED,
    HYPR_BIOMETRIC_AUTHORIZATION_FAILED,
    HYPR_PIN_DID_NOT_MATCH,
    HYPR_BIOMETRIC_NOT_RECOGNIZED,
    HYPR_REGISTRATION_BIOMETRIC_NOT_RECOGNIZED,
    HYPR_DEREGISTRATION_FAILED;

    /**
     * Built once at class load from values(), so getEntries returns the same shared list, in
     * declaration order, on every call instead of the fresh array values() allocates each time.
     */
    private static final /* synthetic */ kotlin.enums.EnumEntries $ENTRIES = kotlin.enums.EnumEntriesKt.enumEntries(values());

    @NotNull
    public static kotlin.enums.EnumEntries getEntries() {
        return $ENTRIES;
    }
}
