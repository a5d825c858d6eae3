package app.data;

import app.model.RatingState;

public interface SessionStore {
    RatingState getRatingState();

    void markAppRated();

    boolean isOneTimeNotificationDialog();

    void setOneTimeNotificationDialog(boolean shown);

    void setLastTimeUserRatedApp(long time);
}
