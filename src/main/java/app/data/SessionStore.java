/*
 * Tracks the app-rating state and whether the one-time notification-settings dialog should still
 * be shown.
 */
package app.data;

import app.model.RatingState;

public interface SessionStore {
    RatingState getRatingState();

    void markAppRated();

    boolean shouldShowOneTimeNotificationSettingDialog();

    void setShouldShowOneTimeNotificationSettingDialog(boolean shouldShow);

    void setLastTimeUserRatedApp(long time);
}
