package app.data;

import kotlin.coroutines.Continuation;

/**
 * Interface providing Stripe-related configuration such as keys,
 * encrypted payment data and amounts.
 */
public interface StripeConfig {
    String getEncryptedKey();

    void setTimestamp(long ms);

    void setExpiry(long ms);

    byte[] getInitializationVector();

    String getClientSecret();

    /**
     * The only suspending member here; every other accessor is synchronous.
     */
    Object publicKey(Continuation continuation);

    void clear();

    String getAccessToken();

    /**
     * Stores type and token together as one Authorization value.
     */
    void saveAccessToken(String tokenType, String accessToken);

    String getJwtToken();

    void saveJwtToken(String token);

    String savedToken();

    void saveRefreshToken(String refreshToken);

    void saveTokenExpiry(long expiry);

    /** The server time last set, or this store's creation time. */
    Long getTimestampMillis();

    void setEffectiveDate(long effectiveDate);

    String getClientId();

    String getUserId();

    boolean isLoggedIn();

    void setAuthState(boolean enabled);
}
