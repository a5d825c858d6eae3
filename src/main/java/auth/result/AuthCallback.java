/*
 * Declares start and completion hooks for authentication, each keyed by an AuthMethod, plus an
 * AuthResult enum. Each enum constant carries a fixed lowercase string that its getter returns.
 */
package auth.result;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

import org.jetbrains.annotations.NotNull;

/**
 * Callback definitions for authentication lifecycle.
 */
public interface AuthCallback {
    void onAuthStarted(AuthMethod method);
    void onAuthCompleted(AuthMethod method);

    enum AuthResult {
        /**
         * getStatus returns these strings rather than name(): SUCCESS gives "success", while
         * SUCCESS.name() gives "SUCCESS".
         */
        SUCCESS("success"), ERROR("error");

        /**
         * Built once from values(), so it lists the constants in declaration order, SUCCESS then
         * ERROR.
         */
        private static final EnumEntries<AuthResult> entries =
                EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String status;

        AuthResult(String status) {
            this.status = status;
        }

        @NotNull
        public static EnumEntries<AuthResult> getEntries() {
            return entries;
        }

        @NotNull
        public final String getStatus() {
            return status;
        }
    }

    enum AuthMethod {
        /**
         * PASSWORD is the only constant, so getEntries holds one entry and getMethod returns
         * "password".
         */
        PASSWORD("password");

        private static final EnumEntries<AuthMethod> entries =
                EnumEntriesKt.enumEntries(values());

        @NotNull
        private final String method;

        AuthMethod(String method) {
            this.method = method;
        }

        @NotNull
        public static EnumEntries<AuthMethod> getEntries() {
            return entries;
        }

        @NotNull
        public final String getMethod() {
            return method;
        }
    }
}
