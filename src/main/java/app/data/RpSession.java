package app.data;

import app.auth2.HyprAuthData;
import app.auth2.RegistrationStep;

import java.util.Map;

import kotlin.coroutines.Continuation;

/**
 * Mixes synchronous state accessors with two suspend calls, validate and fetchSession. The headers
 * come back as a raw Map, so key and value types are unchecked and callers must cast.
 */
public interface RpSession {
    /** Updates the number of retry attempts. */
    public void setRetryCount(int count);

    /** Returns the number of retry attempts. */
    public int getRetryCount();

    /** Returns the headers received from the RP. */
    public Map getRpReceiveHeaders();

    public void resetHeaders();

    public boolean hasRpSession();

    public int getTimeout();

    public void clear();

    boolean isExpired();

    public void reset();

    public void refresh();

    public void start();

    public void stop();

    public boolean isConnected();

    public void invalidate();

    void setAutoRefresh(boolean autoRefresh);

    void setDebug(boolean debug);

    void flush();

    public Object validate(Continuation continuation);

    public String buildAuthUrl(HyprAuthData authData, RegistrationStep step);

    public boolean isSecure();

    public Object fetchSession(String code, Continuation continuation);

    public boolean isLoggedIn();
}
