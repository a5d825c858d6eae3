/*
 * Five steps a caller can request: registering or deregistering the user or biometrics, and
 * authorizing; getEntries returns them in declaration order.
 */
package app.auth2;

import org.jetbrains.annotations.NotNull;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum RegistrationStep {
    REGISTRATION,
    REGISTER_BIOMETRIC,
    DEREGISTRATION,
    DEREGISTER_BIOMETRIC,
    AUTHORIZATION;

    @NotNull
    public static EnumEntries<RegistrationStep> getEntries() {
        return entries;
    }

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

}
