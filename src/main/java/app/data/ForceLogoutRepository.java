package app.data;

/**
 * Ends the member's session when the tokens can no longer be refreshed.
 */
public interface ForceLogoutRepository {
    void logout();
}
