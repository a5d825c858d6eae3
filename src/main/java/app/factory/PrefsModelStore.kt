/*
 * Keeps the dark mode setting in AppPreferences: a read returns the stored value and a save
 * assigns it, with no caching or conversion here.
 */
package app.factory

import app.data.DeviceSettingsRepository
import app.model.DarkModeSetting
import app.preferences.AppPreferences

class PrefsModelStore(private val sharedPrefsWrapper: AppPreferences) : DeviceSettingsRepository {

    override fun getDarkModeSetting():  DarkModeSetting= sharedPrefsWrapper.darkModeSetting

    override fun saveDarkModeSetting(model:  DarkModeSetting) {
        sharedPrefsWrapper.darkModeSetting = model
    }
}
