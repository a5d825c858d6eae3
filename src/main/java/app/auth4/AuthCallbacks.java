package app.auth4;

import org.jetbrains.annotations.NotNull;

public interface AuthCallbacks {
    void onLoadingStart();
    void onLoadingEnd();
    void onAuthSuccess();
    void onAuthError();
    void onTimeout();
    void onMethodSelected(AuthMethod method);
    void onPinSubmit(boolean fromVerification);
    void onVerifyTap(String messageId);
    void onPinDismiss();
    void onLogout();
    void onNavigateBack();
    void onVerifyEnd(boolean success);
    void onNavigateToLogin();
    void onNavigateToHome();
    void onLogin(String userId);
    void onMethodConfirmed(AuthMethod method);
    void onVerifyStart();

    /**
     * Each constant carries a fixed string, "pin" or "twofactor". Renaming a constant does not
     * change what getMethod() returns.
     */
    enum AuthMethod{
        PIN("pin"), TWO_FACTOR("twofactor");
        @NotNull
        private final String method;
        AuthMethod(String value){
            this.method = value;
        }

        @NotNull
        public final String getMethod() {
            return method;
        }

    }

    /**
     * getStatus() yields "success" or "error", independent of the constant names.
     */
    enum ResultStatus {
        SUCCESS("success"), ERROR("error");

        @NotNull
        private final String status;
        ResultStatus(String value) {
            this.status= value;
        }

        @NotNull
        public final String getStatus() {
            return this.status;
        }
    }
}
