/*
 * Navigation and UI requests a screen can make: going back, opening screens by name or with an
 * action and extras, messages, dialogs, toasts, loading state, login, session clearing, URLs,
 * reload, home and finish.
 */
package app.navigation4;

public interface ScreenNavigator {
    void goBack();
    void openScreen(String screenName);
    void startScreenWith(String screenName, String action, String extras);
    void showMessage(String message);
    void showDialog(String title, String message, String action);
    void dismissDialog();
    void showLoading();
    void hideLoading();
    void showToast(String message);
    void refresh();
    void navigateToLogin();
    void clearSession();
    void openUrl(String url);
    void reload();
    void finish();
    void showHome();

}
