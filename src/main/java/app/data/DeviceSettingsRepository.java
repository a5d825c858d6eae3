package app.data;

import app.model.DarkModeSetting;

/**
 * Repository abstraction for device setting operations required by the app.
 */
public interface DeviceSettingsRepository {
    /**
     * Synchronous setter and getter for the same setting.
     */
    public void saveDarkModeSetting(DarkModeSetting setting);

    public DarkModeSetting getDarkModeSetting();
}
