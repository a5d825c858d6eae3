package app.auth2;

import org.jetbrains.annotations.NotNull;

import app.collections.a_2;
import app.collections.b_2;

public enum RegistrationStep {
    REGISTRATION,
    REGISTER_BIOMETRIC,
    DEREGISTRATION,
    DEREGISTER_BIOMETRIC,
    AUTHORIZATION;

    @NotNull
    public static a_2<RegistrationStep> getEntries() {
        return entries;
    }

    /**
     * Built once from values(), which lists the steps in declaration order, when the enum
     * initialises.
     */
    private static final a_2 entries = b_2.a(values());

}
