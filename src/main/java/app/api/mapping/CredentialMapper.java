/*
 * Declares a mapping from an access token and a refresh token to HyprTokens.
 */
package app.api.mapping;

import app.model.HyprTokens;

public interface CredentialMapper {
   HyprTokens mapSession(String accessToken, String refreshToken);
}
