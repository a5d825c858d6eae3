package app.data;

import app.model.SessionState;

public interface SessionStore {
    public SessionState getSession();

    public void clearSession();

    boolean isActive();

    public void setActive(boolean active);

    /**
     * The unit of delay is not fixed by this interface.
     */
    public void extendSession(long delay);
}
