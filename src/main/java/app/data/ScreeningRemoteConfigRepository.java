package app.data;

import app.model.ScreeningRemoteConfig;

/**
 * Repository interface for screening remote configuration.
 */
public interface ScreeningRemoteConfigRepository {
    /**
     * Synchronous read that returns the config directly.
     */
    public ScreeningRemoteConfig getConfig();
}
