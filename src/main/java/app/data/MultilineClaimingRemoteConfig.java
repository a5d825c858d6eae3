package app.data;

import app.claiming.MultilineClaimingConfig;

/** Retrieves remote configuration for multiline claiming features. */
public interface MultilineClaimingRemoteConfig {
    /**
     * Synchronous accessor that returns the config directly.
     */
    public MultilineClaimingConfig getMultilineConfig();
}
