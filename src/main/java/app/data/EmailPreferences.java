package app.data;

import kotlin.coroutines.Continuation;

/**
 * Repository for managing user preferences related to email communications.
 */
public interface EmailPreferences {


    public void setEmail(String email);

    public String getEmail();

    /**
     * Suspends, unlike setEmail, which returns immediately.
     */
    public Object setUserMgmtAuthenticated(boolean isAuth, Continuation continuation);
}
