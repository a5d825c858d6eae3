/*
 * Callback contract for a UI flow: toggling a button and visibility, switching between method
 * selection and the PIN screen, showing loading, titles and errors, and finishing. Two enums pair
 * each auth method and each result status with a fixed lowercase string.
 */
package app.auth4;

import org.jetbrains.annotations.NotNull;

public interface AuthCallbacks {
    void setButtonEnabled(boolean enabled);
    void setVisible(boolean visible);
    void selectMethod(AuthMethod signUpMethod);
    void showPinScreen();
    void clearInput();
    void navigateBack();
    void showMessage(String errorMessage);
    void finish();
    void showMethodSelection(AuthMethod signUpMethod);
    void clearError();
    void retry();
    void submit();
    void resetForm();
    void hideLoading();
    void showLoading();
    void showTitle(String target);
    void showError();

    /**
     * getMethod returns the string passed to the constructor unchanged; for example, TWO_FACTOR
     * gives "twofactor".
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
     * Each constant keeps its constructor string, so SUCCESS maps to "success" and ERROR to
     * "error".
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
