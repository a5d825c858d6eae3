package app.data;

/** Retrieves remote configuration for multiline claiming features. */
public interface MultilineClaimingRemoteConfig {
    /**
     * Synchronous accessor that returns the config directly.
     */
    public app.claims.model.MultilineClaimingRemoteConfig getClaimsConfig();
}
