package app.storage;

import androidx.annotation.Nullable;

/**
 * Keeps the refresh token, the token expiry and the ids read from the id token. The getters return
 * null for a value never stored.
 */
public interface JwtTokenLocalStore {
    @Nullable
    String getPartnerId();

    @Nullable
    String getRefreshToken();

    @Nullable
    String getGroupSchemeId();

    @Nullable
    String getGroupId();

    void setGroupSchemeId(@Nullable String groupSchemeId);

    void setRefreshToken(@Nullable String refreshToken);

    void setExpirationTimestamp(long timestamp);

    void setGroupId(@Nullable String groupId);

    void setPartnerId(@Nullable String partnerId);
}
